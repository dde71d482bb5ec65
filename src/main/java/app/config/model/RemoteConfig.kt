/*
 * Holds a remote configuration that Gson fills from JSON; each of its fifteen fields is a nullable
 * string that stays null when its key is absent. Callers mostly read it through boolean checks
 * that compare one field with a fixed string. The checks treat missing values differently: some
 * count null, or null and empty, as a match, some turn empty into null before comparing, and the
 * rest need an exact match. A second set of methods offers several checks under other names.
 * equals and hashCode cover all fifteen raw fields.
 */
package app.config.model

import com.google.gson.annotations.SerializedName
import app.online.config.model.ConfigKey

/**
 * 远程配置模型
 */
class RemoteConfig {

    @SerializedName("r_report")
    private var report: String? = null

    /**
     * isSourceIdMatched is true for null or "" and otherwise needs the fixed string. The elvis
     * binds tighter than the `||`, so null gives (true) || ..., which is true.
     */
    @SerializedName("yx")
    var sourceId: String? = null
        private set

    /**
     * webDomain has no accessor. In this class it is read only by equals and hashCode.
     */
    @SerializedName("wd")
    private var webDomain: String? = null

    /**
     * 工具配置
     */
    @SerializedName("tool")
    var tool: String? = null
        private set

    @SerializedName("ggl")
    private var googleId: String? = null

    @SerializedName("c_enable")
    private var cEnable: String? = null

    /**
     * 上报开关2
     */
    @SerializedName("r_enable2")
    private var reportEnable2: String? = null

    /**
     * Like n1 and o1, p1 uses ConfigKey instead of SerializedName, so Gson matches it by its field
     * name.
     */
    @ConfigKey("p1")
    private var p1: String? = null

    /**
     * 上报开关
     */
    @SerializedName("r_enable")
    private var reportEnable: String? = null

    /**
     * 手机配置
     */
    @SerializedName("phone")
    private var phone: String? = null

    @ConfigKey("n1")
    var n1: String? = null
        private set

    @SerializedName("csy")
    private var csy: String? = null

    /**
     * 彩票配置
     */
    @SerializedName("lottery")
    private var lottery: String? = null

    @ConfigKey("o1")
    private var o1: String? = null

    @SerializedName("ccy")
    private var ccy: String? = null

    // Helper methods to compare with constants
    val isPhoneMatched: Boolean get() = phone == OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 65)
    /**
     * An exact comparison with no null or empty allowance, unlike the sourceId, report and csy
     * checks. The same holds for phone, ccy, p1 and googleId.
     */
    val isLotteryMatched: Boolean get() = lottery == OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 202)

    // 为空时视为匹配
    val isSourceIdMatched: Boolean
        get() = sourceId?.isEmpty() ?: true || sourceId == OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 173)

    // 空字符串按 null 比较
    val isReportMatched: Boolean
        get() = (if (report.isNullOrEmpty()) null else report) ==
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 122)
    /**
     * Only null is forgiven here; an empty string still has to equal the fixed string. So a JSON
     * value of "" can fail this check while a missing key passes.
     */
    val isReportEnable2Matched: Boolean
        get() = reportEnable2 == null || reportEnable2 == OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 82)
    val isCcyMatched: Boolean
        get() = ccy == o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 37)

    // 空字符串按 null 比较
    val isCsyMatched: Boolean
        get() = (if (csy.isNullOrEmpty()) null else csy) ==
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 231)
    /**
     * Same rule as reportEnable2: an absent r_enable counts as matched, and any present value, ""
     * included, must equal the fixed string.
     */
    val isReportEnableMatched: Boolean
        get() = reportEnable == null ||
                reportEnable == o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 171)
    val isP1Matched: Boolean get() = p1 == OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 137)
    val isGoogleIdMatched: Boolean get() = googleId == OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 73)

    // The tab pages ask for these under their other names.
    fun isCsyBlank(): Boolean = isCsyMatched
    /**
     * This returns isCcyMatched unchanged, so it is true only when ccy equals the fixed string. It
     * is not a test of whether ccy is empty.
     */
    fun isCcyBlank(): Boolean = isCcyMatched

    // The mine page's menu asks for these (its first action is on when `c_enable` is set).
    fun isDefaultActionEnabled(): Boolean = !cEnable.isNullOrEmpty()
    fun isLotteryBlank(): Boolean = isLotteryMatched
    /**
     * True when sourceId is null, empty, or the fixed string, following isSourceIdMatched.
     */
    fun isSourceIdBlank(): Boolean = isSourceIdMatched
    fun isGoogleIdBlank(): Boolean = isGoogleIdMatched

    /**
     * Prints ten fields, with null shown as "null". It leaves out webDomain, reportEnable,
     * reportEnable2, report and cEnable.
     */
    override fun toString(): String {
        return o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 232) +
                tool + OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 131) + n1 +
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 162) + o1 +
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 63) + phone +
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 72) + lottery +
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 112) + googleId +
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 112) + ccy +
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 45) + sourceId +
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 214) + p1 +
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 7) + csy
    }

    /**
     * The comparison uses raw values, so a config with report "" differs from one with report
     * null, even though isReportMatched treats them alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteConfig) return false
        return tool == other.tool &&
                n1 == other.n1 &&
                o1 == other.o1 &&
                phone == other.phone &&
                googleId == other.googleId &&
                ccy == other.ccy &&
                webDomain == other.webDomain &&
                lottery == other.lottery &&
                sourceId == other.sourceId &&
                p1 == other.p1 &&
                csy == other.csy &&
                reportEnable == other.reportEnable &&
                reportEnable2 == other.reportEnable2 &&
                report == other.report &&
                cEnable == other.cEnable
    }

    /**
     * Folds the same fields as equals with the usual 31 multiplier, counting null as 0; any field
     * added to equals must be added here too. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = tool?.hashCode() ?: 0
        result = 31 * result + (n1?.hashCode() ?: 0)
        result = 31 * result + (o1?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (googleId?.hashCode() ?: 0)
        result = 31 * result + (ccy?.hashCode() ?: 0)
        result = 31 * result + (webDomain?.hashCode() ?: 0)
        result = 31 * result + (lottery?.hashCode() ?: 0)
        result = 31 * result + (sourceId?.hashCode() ?: 0)
        result = 31 * result + (p1?.hashCode() ?: 0)
        result = 31 * result + (csy?.hashCode() ?: 0)
        result = 31 * result + (reportEnable?.hashCode() ?: 0)
        result = 31 * result + (reportEnable2?.hashCode() ?: 0)
        result = 31 * result + (report?.hashCode() ?: 0)
        result = 31 * result + (cEnable?.hashCode() ?: 0)
        return result
    }
}
