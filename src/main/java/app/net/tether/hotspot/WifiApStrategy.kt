/*
 * Defines what each hotspot backend provides: a state number from isEnabled, and from enable the
 * config on success or null on failure.
 */
package app.net.tether.hotspot

import app.net.tether.hotspot.WifiHotspot.HotspotConfig

internal abstract class WifiApStrategy {
    abstract fun disable()

    abstract fun isEnabled(): Int

    abstract fun enable(config: HotspotConfig): HotspotConfig?
}
