/*
 * Builds an UpdateInfo from just an update type, with timestamp defaulting to 0 and both flags to
 * false.
 */
package app.wire.packet.item

import android.annotation.SuppressLint
import app.cache.model.UpdateInfo

@SuppressLint("ParcelCreator")
class DefaultPacket(
    updateType: Int,
    timestamp: Long = 0,
    isSupported: Boolean = false,
    requiresFullInstall: Boolean = false,
) : UpdateInfo(
    updateType = updateType,
    timestamp = timestamp,
    isSupported = isSupported,
    requiresFullInstall = requiresFullInstall
)
