/*
 * Holds the WeChat OAuth token and user-profile JSON, mapping each JSON key to a mutable property
 * through Gson's @SerializedName. It extends WechatApiResult, so a response's errcode and errmsg
 * land on the same object as the token and profile fields. Equality and hashing use only the
 * fields declared here, and toString builds a labelled text of all of them.
 */
package wechat.oauth.model

import com.google.gson.annotations.SerializedName
import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as StringCipher

/**
 * example :
 * {"access_token":"sdf32...","expires_in":7200,"refresh_token":"REFRESH_TOKEN","openid":"OPENID","scope":"snsapi_userinfo", "nickname": "NICKNAME", "sex": 2, "headimgurl":"http://...", "province":"Sichuan", "city":"Chengdu", "country":"CN"}
 *
 */
class WechatUserInfo(
        /**
         * 微信 oauth2 的 access_token
         */
        @SerializedName("access_token")
        var accessToken: String? = "",
        /**
         * access_token 期限
         */
        @SerializedName("expires_in")
        var expiresIn: Int? = 0,
        /**
         * 刷新用 Token
         */
        @SerializedName("refresh_token")
        var refreshToken: String? = "",
        /**
         * 微信程序中用于辨識相對應的使用者, 階段性識別碼
         */
        @SerializedName("openid")
        var openid: String? = "",
        @SerializedName("scope")
        var scope: String? = "",
        /**
         * 微信平台共通使用者識別碼 ( 需要綁定到公眾平台
         */
        @SerializedName("unionid")
        var unionid: String? = "",
        /**
         * 微信名稱
         */
        @SerializedName("nickname")
        var nickname: String? = "",
        /**
         * 1 = 男性 2 = 女性
         */
        @SerializedName("sex")
        var sex: Int? = 1,
        /**
         * 大頭貼網址
         */
        @SerializedName("headimgurl")
        var headimgurl: String? = "",
        /**
         * 省市
         */
        @SerializedName("province")
        var province: String? = "",
        /**
         * 市
         */
        @SerializedName("city")
        var city: String? = "",
        /**
         * 國家
         */
        @SerializedName("country")
        var country: String? = "",
        /**
         * 加入時間
         */
        @SerializedName("createdTime")
        var createdTime: Long = 0,
        @SerializedName("updateTime")
        var updateTime: Long = 0
) : WechatApiResult() {

    /**
     * Checks identity first. Otherwise the other object must be a WechatUserInfo with all fourteen
     * of its own fields equal. The String? fields use Kotlin's null-safe equals, so null matches
     * only null. The inherited errCode and errMsg are not compared, so two objects that differ
     * only in those fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // expiresIn and sex are Int? and use ==, which compares values and treats two nulls as
        // equal. createdTime and updateTime are plain Long values compared directly.
        if (
                other is WechatUserInfo
                && accessToken.equals(other.accessToken)
                && expiresIn == other.expiresIn
                && refreshToken.equals(other.refreshToken)
                && openid.equals(other.openid)
                && scope.equals(other.scope)
                && unionid.equals(other.unionid)
                && nickname.equals(other.nickname)
                && sex == other.sex
                && headimgurl.equals(other.headimgurl)
                && province.equals(other.province)
                && city.equals(other.city)
                && country.equals(other.country)
                && createdTime == other.createdTime
                && updateTime == other.updateTime
        ) {
            return true
        }

        return false
    }

    /**
     * Hashes the same fields that equals compares, in the same order, so objects equal under
     * equals always get the same hash. A null field adds 0. Each step multiplies the running
     * result by 31 and then adds the next field's hash, and Int overflow just wraps around. For
     * example, with every nullable field null and both times 0 the result is 0. Setting only
     * updateTime to 5 gives 5, since that value is added last without a further multiply.
     */
    override fun hashCode(): Int {
        var result = accessToken?.hashCode() ?: 0
        result = result * 31 + (expiresIn?.hashCode() ?: 0)
        result = result * 31 + (refreshToken?.hashCode() ?: 0)
        result = result * 31 + (openid?.hashCode() ?: 0)
        result = result * 31 + (scope?.hashCode() ?: 0)
        result = result * 31 + (unionid?.hashCode() ?: 0)
        result = result * 31 + (nickname?.hashCode() ?: 0)
        result = result * 31 + (sex?.hashCode() ?: 0)
        result = result * 31 + (headimgurl?.hashCode() ?: 0)
        result = result * 31 + (province?.hashCode() ?: 0)
        result = result * 31 + (city?.hashCode() ?: 0)
        result = result * 31 + (country?.hashCode() ?: 0)
        // Long.hashCode folds the high and low 32 bits together, so small non-negative times such
        // as 5L hash to themselves.
        result = result * 31 + createdTime.hashCode()
        result = result * 31 + updateTime.hashCode()
        return result
    }

    /**
     * Appends each field's value right after the text returned by a decode call with its own
     * number, in declaration order, so this append order fixes the field order in the output. A
     * null field is appended as the text "null". The builder is then handed to finish, whose
     * return value becomes the result of toString.
     */
    override fun toString(): String {
        val builder = StringBuilder()
                .append(StringCipher.decode(byteArrayOf(), 25)).append(accessToken)
                .append(StringCipher.decode(byteArrayOf(), 120)).append(expiresIn)
                .append(StringCipher.decode(byteArrayOf(), 40)).append(refreshToken)
                .append(StringDecoder.decode(byteArrayOf(), 224)).append(openid)
                .append(StringDecoder.decode(byteArrayOf(), 44)).append(scope)
                .append(StringDecoder.decode(byteArrayOf(), 136)).append(unionid)
                .append(StringCipher.decode(byteArrayOf(), 201)).append(nickname)
                .append(StringDecoder.decode(byteArrayOf(), 228)).append(sex)
                .append(StringCipher.decode(byteArrayOf(), 127)).append(headimgurl)
                .append(StringCipher.decode(byteArrayOf(), 73)).append(province)
                .append(StringCipher.decode(byteArrayOf(), 249)).append(city)
                .append(StringDecoder.decode(byteArrayOf(), 91)).append(country)
                .append(StringCipher.decode(byteArrayOf(), 230)).append(createdTime)
                .append(StringDecoder.decode(byteArrayOf(), 21)).append(updateTime)
        // appends the decoded closing text and returns the built string
        return BuilderDecoder.finish(byteArrayOf(92), 117, builder)
    }
}
