package app.news.ui.main

import cn.wpandroideb.lictsalloy.vs.R

/** The news pages' view ids, by the names the pages use. */
object ViewIds {
    @JvmField
    val container_layout = R.id.container_layout
}
