package app.news.api.impl

import cn.wpandroideb.lictsalloy.vs.R

/** The news pages' colours, by the names the pages use. */
object NewsColors {
    @JvmField
    val news_color_tab = R.color.news_color_tab
}
