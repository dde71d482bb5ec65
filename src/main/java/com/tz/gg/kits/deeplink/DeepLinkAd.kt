package com.tz.gg.kits.deeplink

/**
 * The ad placements a deep link `/x/<position>/<arg>` may open, by position. The first commit
 * names none of them, so there are no entries: such a link finds none and closes.
 */
enum class DeepLinkAd(private val position: String) {
    ;

    fun getPosition(): String = position
}
