/*
 * Holds ad code identifiers that Gson fills from the JSON keys named in each SerializedName, with
 * every field starting as an empty string.
 */
package app.config.model

import com.google.gson.annotations.SerializedName

/**
 * 广告代码ID配置
 */
class AdCodeIds {
    @SerializedName("interstitialCodeId")
    private var interstitialCodeId: String = ""
    @SerializedName("preAdCodeId")
    private var preAdCodeId: String = ""
    @SerializedName("excitingAdCodeId")
    private var excitingAdCodeId: String = ""
    @SerializedName("bannerCodeId")
    private var bannerCodeId: String = ""
    @SerializedName("minAdCodeId")
    private var minAdCodeId: String = ""
    /**
     * The JSON key "sdkAppid" differs in case from the field name sdkAppId, so the annotation is
     * what links them.
     */
    @SerializedName("sdkAppid")
    private var sdkAppId: String = ""
}
