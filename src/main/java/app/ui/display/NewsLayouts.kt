package app.ui.display

import cn.wpandroideb.lictsalloy.vs.R

/** The news pages' layouts, by the names the pages use. */
object NewsLayouts {
    @JvmField
    val news_fragment_tt = R.layout.news_fragment_tt
}
