package wechat.oauth.model

import com.google.gson.annotations.SerializedName

/**
 * 微信 api 呼叫 失敗時回傳的格式
 */
open class WechatApiResult(
        @SerializedName("errcode")
        val errCode: Int? = 0,
        @SerializedName("errmsg")
        val errMsg: String? = ""
)
