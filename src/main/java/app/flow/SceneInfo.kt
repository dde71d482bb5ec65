package app.flow

/** The path prefixes (`PathRule.pathPrefix`) of the two flow pages that the code names in plain text. */
object SceneInfo {
    /** A plain ad page ([app.flow.ui.ad.DefaultPageFactory]). */
    const val AD_SIMPLE = "ad_simple"

    /** A step with no ad ([app.ads.fragment.NoAdFragmentFactory]). */
    const val AD_CAN_NOT = "ad_can_not"
}
