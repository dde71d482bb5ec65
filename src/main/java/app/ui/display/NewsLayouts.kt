/*
 * Re-exports the news layout resource ids under their own names. @JvmField turns each into a plain
 * static field on the object, so Java code reads NewsLayouts.news_item_news directly, without a
 * getter or INSTANCE.
 */
package app.ui.display

import cn.wpandroideb.lictsalloy.vs.R

/** The news pages' layouts, by the names the pages use. */
object NewsLayouts {
    /**
     * Each value is the same int as the R.layout entry it copies.
     */
    @JvmField
    val news_fragment_tt = R.layout.news_fragment_tt

    @JvmField
    val news_ad_tmpl_image_text = R.layout.news_ad_tmpl_image_text

    @JvmField
    val news_ad_tmpl_media_pic = R.layout.news_ad_tmpl_media_pic

    @JvmField
    val news_ad_tmpl_media_video = R.layout.news_ad_tmpl_media_video

    @JvmField
    val news_fragment_container = R.layout.news_fragment_container

    @JvmField
    val news_item_news = R.layout.news_item_news

    @JvmField
    val news_item_news_ad = R.layout.news_item_news_ad

    @JvmField
    val news_item_news_image3 = R.layout.news_item_news_image3

    @JvmField
    val news_item_news_video = R.layout.news_item_news_video
}
