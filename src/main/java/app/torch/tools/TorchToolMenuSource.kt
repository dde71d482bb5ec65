/*
 * Supplies a fixed, non-persistent tool menu: loadMenuItems builds eight ToolItem entries from
 * hard-coded type codes, and resolveType maps each code to its drawable. Both methods rely on the
 * same codes, so a new entry needs a ToolItem in the list and a matching when branch, or it shows
 * the weather icon.
 */
package app.torch.tools

import cn.wpandroideb.lictsalloy.vs.R.drawable as DrawableRes
import app.tools.menu.source.ToolMenuDataSource
import app.torch.tools.model.ToolItem
import app.util.codec.StringDecoder

class TorchToolMenuSource : ToolMenuDataSource {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 135)
        }
    }

    /**
     * Saving is unsupported: every call reports false and stores nothing, so loadMenuItems keeps
     * returning the same eight items.
     */
    override suspend fun saveMenuItems(items: List<ToolItem>): Boolean = false

    override suspend fun loadMenuItems(): List<ToolItem> {
        return ArrayList<ToolItem>().apply {
            add(ToolItem(111))
            add(ToolItem(211))
            add(ToolItem(311))
            add(ToolItem(411))
            add(ToolItem(511))
            add(ToolItem(611))
            add(ToolItem(711))
            add(ToolItem(811))
        }
    }

    /**
     * An unknown code, for example 911 or 0, reaches the else branch and gets the weather
     * drawable, the same as 111.
     */
    override fun resolveType(type: Int): Int {
        return when (type) {
            111 -> DrawableRes.cleanup_icon_tools_weather
            211 -> DrawableRes.cleanup_icon_tools_calendar
            311 -> DrawableRes.cleanup_icon_tools_flow
            411 -> DrawableRes.cleanup_icon_tools_parameter
            511 -> DrawableRes.cleanup_icon_tools_flashlight_open
            611 -> DrawableRes.cleanup_icon_tools_font
            711 -> DrawableRes.cleanup_icon_tools_alarm
            811 -> DrawableRes.cleanup_icon_tools_album
            else -> DrawableRes.cleanup_icon_tools_weather
        }
    }
}
