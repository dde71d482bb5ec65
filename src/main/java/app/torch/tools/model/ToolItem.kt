/*
 * Tool menu entry that passes its type code through to UpdateInfo, defaults time, install and
 * apply to zero or false, and adds a mutable selection flag.
 */
package app.torch.tools.model

import android.annotation.SuppressLint
import app.cache.model.UpdateInfo

@SuppressLint(value = ["ParcelCreator"])
class ToolItem(type: Int, time: Long = 0L, install: Boolean = false, apply: Boolean = false): UpdateInfo(
    type, time, install, apply
) {
    var selected: Boolean = false
}
