/*
 * Holds advertising settings that Gson fills from JSON; every field is a string that starts empty
 * or at a value returned by a helper call. The numeric news options are kept as text and read
 * through Int accessors with fallbacks: newsFirstAd "abc" gives 1 and newsAdInterval "" gives 3.
 * useNewsAd counts as on only when it parses to exactly 1, so "01" is on but " 1" or "2" is off.
 * sdkType is the one field with a public setter, and the two SDK-type checks compare it against
 * fixed strings at each read.
 */
package app.config.model

import com.google.gson.annotations.SerializedName
import app.online.config.model.ConfigKey

/**
 * 广告设置模型
 */
class AdSettings {

    /**
     * 代码
     */
    @SerializedName("code")
    var code: String = ""
        /**
         * The setter is private, as it is for most fields here. Gson writes the backing fields
         * reflectively, so parsing still fills them, while outside code can only read them.
         */
        private set

    /**
     * 应用密钥
     */
    @SerializedName("appkey")
    var appkey: String = ""
        private set

    /**
     * 应用ID
     */
    @SerializedName("appid")
    var appid: String = ""
        private set

    /**
     * 列表消息
     */
    @SerializedName("list_msg")
    var listMsg: String = ""
        private set

    /**
     * SDK类型
     */
    @SerializedName("sdkType")
    private var sdkType: String = ""

    /**
     * 标识1
     */
    @ConfigKey("s1")
    var s1: String = ""
        /**
         * s1 and t1 carry ConfigKey rather than SerializedName. With no SerializedName on them,
         * Gson's default naming matches each by its field name.
         */
        private set

    /**
     * 标识2
     */
    @ConfigKey("t1")
    var t1: String = ""
        private set

    /**
     * 视频返回
     */
    @SerializedName("video_back")
    var videoBack: String = ""
        private set

    /**
     * 视频基础
     */
    @SerializedName("video_base")
    var videoBase: String = ""
        private set

    /**
     * 相关消息
     */
    @SerializedName("related_msg")
    var relatedMsg: String = ""
        private set

    /**
     * 是否使用新闻广告
     */
    @SerializedName("useNewsAd")
    private var useNewsAd: String = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 78)

    /**
     * 新闻首屏广告
     */
    @SerializedName("newsFirstAd")
    private var newsFirstAd: String = o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 221)

    /**
     * 新闻广告间隔
     */
    @SerializedName("newsAdInterval")
    private var newsAdInterval: String = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 197)

    /**
     * 新闻字体
     */
    @SerializedName("newsFont")
    private var newsFont: String = o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 120)

    /**
     * 检查SDK类型是否为另一常量值
     */
    val isAlternateSdkType: Boolean
        get() = sdkType == o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 26)

    /**
     * 获取新闻首屏广告，无法解析时为1
     */
    val newsFirstAdValue: Int
        get() = newsFirstAd.toIntOrNull() ?: 1

    /**
     * The accessor and setter are written out because the field is private. Calling setSdkType
     * after parsing changes what isPrimarySdkType and isAlternateSdkType return, since both
     * compare on every read.
     */
    fun getSdkType(): String = sdkType

    fun setSdkType(sdkType: String) {
        this.sdkType = sdkType
    }

    /**
     * 获取新闻广告间隔，无法解析时为3
     */
    val newsAdIntervalValue: Int
        get() = newsAdInterval.toIntOrNull() ?: 3

    /**
     * 是否使用新闻广告
     */
    val isUseNewsAd: Boolean
        get() = useNewsAd.toIntOrNull() == 1

    /**
     * 检查SDK类型是否为常量值
     */
    val isPrimarySdkType: Boolean
        get() = sdkType == OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 194)

    /**
     * 获取新闻字体，无法解析时为1
     */
    val newsFontValue: Int
        get() = newsFont.toIntOrNull() ?: 1

    /**
     * The output holds only sdkType, appid and the four news fields. The news fields are shown as
     * their raw strings, not the parsed Int values with fallbacks.
     */
    override fun toString(): String {
        return (OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 217) + sdkType +
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 197) + appid +
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 143) + useNewsAd +
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 241) + newsFirstAd +
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 3) + newsAdInterval +
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 114) + newsFont + ']'
        )
    }

    companion object {
        // 类加载时解码，结果未使用
        init {
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 50)
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 68)
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 44)
        }
    }
}
