/*
 * Holds one ad configuration record whose fields are read by short @ConfigKey or @SerializedName
 * keys, start with decoded defaults, and are turned from raw strings into typed values on demand.
 * Numeric text is parsed lazily: getCachedExpire and PathRule.getCachedIndex store results in
 * @Transient fields, while the timeout and limit properties are built as FallbackValueDelegate
 * instances from a default Callable and a parsing Callable. Boolean switches compare stored text
 * with a decoded constant for exact equality. PathRule lists hold per-path rules whose key, scene
 * and close switch are read the same way. Outer setters are private, so outside code can read
 * values but not assign them.
 */
package app.config.model

import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.delegate.FallbackValueDelegate
import app.online.config.model.ConfigKey
import app.util.codec.StringDecoder as BuilderDecoder
import com.google.gson.annotations.SerializedName
import java.util.concurrent.Callable

class AdConfigEntry {

    @ConfigKey("q")
    var primaryHost: String? = null
        private set

    /**
     * The List<PathRule> fields start as null, so a reader must treat null as no rules rather than
     * expect an empty list.
     */
    @ConfigKey("l")
    var headRules: List<PathRule>? = null
        private set

    @ConfigKey("f2")
    var secondaryRules: List<PathRule>? = null
        private set

    @ConfigKey("j")
    var tailRules: List<PathRule>? = null
        private set

    @ConfigKey("h")
    var bodyRules: List<PathRule>? = null
        private set

    @ConfigKey("r")
    var fallbackHost: String? = null
        private set

    @ConfigKey("p")
    var backupHost: String? = null
        private set

    @ConfigKey("m")
    var mainRules: List<PathRule>? = null
        private set

    @ConfigKey("o")
    var channel: String? = null
        private set

    @ConfigKey("n")
    var extraRules: List<PathRule>? = null
        private set

    @ConfigKey("i")
    var cookieRules: List<PathRule>? = null
        private set

    @ConfigKey("e")
    var expireText: String? = StringDecoder.decode(ByteArray(0), 181)
        private set

    @ConfigKey("f")
    private var tag: String = ""

    // Parsed value of expireText, computed once; -1 means not computed yet
    @Transient
    private var cachedExpire: Long = -1
    /**
     * Parses expireText with toIntOrNull the first time and keeps the result, so later changes to
     * the text are not seen. Null or non-numeric text gives 0: "30" gives 30, and "3000000000",
     * which is outside Int range, also gives 0. Text that parses to -1 leaves the sentinel in
     * place, so parsing repeats on every call.
     */
    fun getCachedExpire(): Long {
        if (cachedExpire == -1L) {
            val text = expireText
            val raw = if (text != null) text.toIntOrNull() else null
            cachedExpire = raw?.toLong() ?: 0
        }
        return cachedExpire
    }

    @ConfigKey("g")
    var proxyHost: String = ""
        private set

    @ConfigKey("k")
    var apiHost: String = Base64KeyDecoder.decrypt2(ByteArray(0), 153)
        private set

    @ConfigKey("a4")
    var userAgent: String = StringDecoder.decode(ByteArray(0), 7)
        private set

    @ConfigKey("a5")
    var region: String = Base64KeyDecoder.decrypt2(ByteArray(0), 204)
        private set

    @ConfigKey("a6")
    var sessionKey: String = StringDecoder.decode(ByteArray(0), 185)
        private set

    @ConfigKey("a7")
    var deviceId: String = Base64KeyDecoder.decrypt2(ByteArray(0), 115)
        private set

    @ConfigKey("a8")
    var cdnHost: String = StringDecoder.decode(ByteArray(0), 233)
        private set

    @ConfigKey("a9")
    var version: String = StringDecoder.decode(ByteArray(0), 236)
        private set

    @ConfigKey("s")
    var refreshUrl: String = Base64KeyDecoder.decrypt2(ByteArray(0), 176)
        private set

    @ConfigKey("t")
    var statsUrl: String = Base64KeyDecoder.decrypt2(ByteArray(0), 131)
        private set

    @ConfigKey("u")
    var logUrl: String = Base64KeyDecoder.decrypt2(ByteArray(0), 169)
        private set

    @ConfigKey("v")
    var loginPath: String = StringDecoder.decode(ByteArray(0), 209)
        private set

    @ConfigKey("w")
    var pingPath: String = Base64KeyDecoder.decrypt2(ByteArray(0), 168)
        private set

    @ConfigKey("x")
    var configPath: String = StringDecoder.decode(ByteArray(0), 77)
        private set

    @ConfigKey("y")
    private var flag: String = Base64KeyDecoder.decrypt2(ByteArray(0), 236)

    @ConfigKey("z")
    private var enabledFlag: String = Base64KeyDecoder.decrypt2(ByteArray(0), 3)

    @ConfigKey("a1")
    var adPath: String = Base64KeyDecoder.decrypt2(ByteArray(0), 196)
        private set

    @ConfigKey("b1")
    var hostAlias: String = StringDecoder.decode(ByteArray(0), 53)
        private set

    @ConfigKey("c1")
    var emptyPath: String = ""
        private set

    @ConfigKey("d1")
    var retryText: String = Base64KeyDecoder.decrypt2(ByteArray(0), 19)
        private set

    @ConfigKey("e1")
    var retryLimitText: String = Base64KeyDecoder.decrypt2(ByteArray(0), 35)
        private set

    @ConfigKey("f1")
    var bootFlagText: String = StringDecoder.decode(ByteArray(0), 220)
        private set

    @ConfigKey("g1")
    var fallbackPath: String = ""
        private set

    @ConfigKey("h1")
    var refreshPath: String = StringDecoder.decode(ByteArray(0), 190)
        private set

    @ConfigKey("i1")
    var cachePath: String = Base64KeyDecoder.decrypt2(ByteArray(0), 70)
        private set

    @ConfigKey("j1")
    var sessionPath: String = Base64KeyDecoder.decrypt2(ByteArray(0), 104)
        private set

    @ConfigKey("a2")
    var sessionToken: String = Base64KeyDecoder.decrypt2(ByteArray(0), 180)
        private set

    @ConfigKey("a3")
    var bannerPath: String = StringDecoder.decode(ByteArray(0), 82)
        private set

    @ConfigKey("b2")
    var tokenKey: String = Base64KeyDecoder.decrypt2(ByteArray(0), 82)
        private set

    @ConfigKey("c2")
    var pollPath: String = StringDecoder.decode(ByteArray(0), 122)
        private set

    @ConfigKey("d2")
    var pollInterval: String = StringDecoder.decode(ByteArray(0), 135)
        private set

    @ConfigKey("e2")
    var pollText: String = StringDecoder.decode(ByteArray(0), 155)
        private set

    @ConfigKey("g2")
    private var pollLimit: String = Base64KeyDecoder.decrypt2(ByteArray(0), 213)

    /**
     * Both counts fall back to 3 when the text is not a plain integer, such as "" or "2x". Values
     * like "0" or "-1" pass through unchanged.
     */
    fun getRetryLimit(): Int = retryLimitText.toIntOrNull() ?: 3

    fun getRetryCount(): Int = retryText.toIntOrNull() ?: 3

    /**
     * Each switch is on only when its stored text equals its decoded constant exactly, so a
     * difference in case or whitespace reads as off.
     */
    fun isFlagEnabled(): Boolean = flag == StringDecoder.decode(ByteArray(0), 195)

    fun isEnabledFlagOn(): Boolean = enabledFlag == StringDecoder.decode(ByteArray(0), 158)

    fun isAdPathEnabled(): Boolean = adPath == StringDecoder.decode(ByteArray(0), 100)

    fun isBootFlagEnabled(): Boolean = bootFlagText == StringDecoder.decode(ByteArray(0), 10)

    fun isCachePathEnabled(): Boolean = cachePath == Base64KeyDecoder.decrypt2(ByteArray(0), 207)

    fun isSessionPathEnabled(): Boolean = sessionPath == Base64KeyDecoder.decrypt2(ByteArray(0), 66)

    fun isPollLimitEnabled(): Boolean = pollLimit == Base64KeyDecoder.decrypt2(ByteArray(0), 135)

    @delegate:Transient
    val refreshUrlTimeout: Long by ExpiringValue(Callable {
        val value = refreshUrl
        var parsed: Long? = null
        if (!(value == null || value.length == 0) && value != StringDecoder.decode(ByteArray(0), 86)) {
            parsed = value.toLongOrNull()
        }
        parsed
    })

    @delegate:Transient
    val statsUrlTimeout: Long by ExpiringValue(Callable {
        val value = statsUrl
        var parsed: Long? = null
        if (!(value == null || value.length == 0) && value != StringDecoder.decode(ByteArray(0), 211)) {
            parsed = value.toLongOrNull()
        }
        parsed
    })

    @delegate:Transient
    val logUrlTimeout: Long by ExpiringValue(Callable {
        val value = logUrl
        var parsed: Long? = null
        if (!(value == null || value.length == 0) && value != Base64KeyDecoder.decrypt2(ByteArray(0), 3)) {
            parsed = value.toLongOrNull()
        }
        parsed
    })

    @delegate:Transient
    private val sessionTokenTimeout: Long by ExpiringValue(Callable {
        val value = sessionToken
        var parsed: Long? = null
        if (!(value == null || value.length == 0) && value != Base64KeyDecoder.decrypt2(ByteArray(0), 216)) {
            parsed = value.toLongOrNull()
        }
        parsed
    })

    /** The ad request throttle's windows in seconds ([app.ads.core.pipe.config.remote.AdConfig]). */
    val apiPathTimeout: Long get() = emptyPathLoader

    /**
     * Reads emptyKeyLoader, which has the same always-null parsing side as emptyPathLoader.
     */
    val refreshInterval: Long get() = emptyKeyLoader

    /** The ad scheduler's gap in seconds after its last closed ad ([app.ads.bootstrap.SessionChecker]). */
    val startTime: Long get() = sessionTokenTimeout

    @delegate:Transient
    private val emptyKeyLoader: Long by ExpiringValue(EmptyKeyLongLoader<Long>())

    @delegate:Transient
    private val emptyPathLoader: Long by ExpiringValue(EmptyPathLongLoader<Long>())

    @delegate:Transient
    private val emptyHostLoader: Long by ExpiringValue(EmptyHostLongLoader<Long>())

    @delegate:Transient
    private val loginPathLimit: Int by FallbackValueDelegate(IntResultCallable<Int>(50), Callable {
        var value: String? = loginPath
        if (value == null || value.length == 0) value = null
        var parsed: Int? = null
        if (value != null) {
            val num = value.toIntOrNull()
            if (num != null) {
                parsed = Math.max(num, 1)
            }
        }
        parsed
    })

    @delegate:Transient
    var configPathLimit: Int by FallbackValueDelegate(IntResultCallable<Int>(50), Callable {
        var value: String? = configPath
        if (value == null || value.length == 0) value = null
        var parsed: Int? = null
        if (value != null) {
            val num = value.toIntOrNull()
            if (num != null) {
                parsed = Math.max(num, 1)
            }
        }
        parsed
    })

    @delegate:Transient
    var pingPathLimit: Int by FallbackValueDelegate(IntResultCallable<Int>(50), Callable {
        var value: String? = pingPath
        if (value == null || value.length == 0) value = null
        var parsed: Int? = null
        if (value != null) {
            val num = value.toIntOrNull()
            if (num != null) {
                parsed = Math.max(num, 1)
            }
        }
        parsed
    })

    @delegate:Transient
    private var tokenKeyLimit: Int by FallbackValueDelegate(IntResultCallable<Int>(50), Callable {
        var value: String? = tokenKey
        if (value == null || value.length == 0) value = null
        var parsed: Int? = null
        if (value != null) {
            val num = value.toIntOrNull()
            if (num != null) {
                parsed = Math.max(num, 1)
            }
        }
        parsed
    })

    @delegate:Transient
    val apiHostTimeout: Long by FallbackValueDelegate(LongCallable<Long>(120), Callable {
        var value: String? = apiHost
        if (value == null || value.length == 0) value = null
        var parsed: Long? = null
        if (value != null) {
            val num = value.toLongOrNull()
            if (num != null) {
                parsed = Math.max(num, 1)
            }
        }
        parsed
    })

    // Long delegate whose first source is ExpiryCallable
    inner class ExpiringValue internal constructor(delegate: Callable<Long?>) :
        FallbackValueDelegate<Long>(ExpiryCallable(), delegate)

    // Parses expireText, falling back to 60 when it cannot be parsed
    inner class ExpiryCallable internal constructor() : Callable<Long> {
        // Null or empty expireText is replaced by a decoded default before parsing. If the result
        // is not a Long, 60 is returned: "abc" gives 60 and "90" gives 90. Unlike getCachedExpire,
        // nothing is stored here, so each call reads the current text.
        override fun call(): Long {
            var value = expireText
            if (value == null || value.length == 0) value = null
            var default: String? = null
            default = if (value != null) value else Base64KeyDecoder.decrypt2(ByteArray(0), 99)
            val parsed = default.toLongOrNull()
            return parsed ?: 60
        }
    }

    /**
     * The tested value is an empty literal, so the length check short-circuits and call always
     * returns null. EmptyPathLongLoader and EmptyHostLongLoader below behave the same way.
     */
    private class EmptyKeyLongLoader<V> : Callable<Long?> {
        override fun call(): Long? {
            val value = ""
            var parsed: Long? = null
            if (!(value.length == 0) && value != Base64KeyDecoder.decrypt2(ByteArray(0), 3)) {
                parsed = value.toLongOrNull()
            }
            return parsed
        }
    }

    private class EmptyPathLongLoader<V> : Callable<Long?> {
        override fun call(): Long? {
            val value = ""
            var parsed: Long? = null
            if (!(value.length == 0) && value != Base64KeyDecoder.decrypt2(ByteArray(0), 57)) {
                parsed = value.toLongOrNull()
            }
            return parsed
        }
    }

    private class EmptyHostLongLoader<V> : Callable<Long?> {
        override fun call(): Long? {
            val value = ""
            var parsed: Long? = null
            if (!(value.length == 0) && value != StringDecoder.decode(byteArrayOf(-120), 184)) {
                parsed = value.toLongOrNull()
            }
            return parsed
        }
    }

    class PathRule {

        @SerializedName("path")
        var pathSegments: List<String>? = null
            private set

        /**
         * pathPrefix and matchValue keep public setters, unlike the outer fields, so callers can
         * edit a rule in place.
         */
        @ConfigKey("k1")
        var pathPrefix: String = ""

        @ConfigKey("l1")
        var matchValue: String = ""

        @SerializedName("outNewsSw")
        var outNewsFlag: String = ""
            private set

        @ConfigKey("m1")
        private var extraTag: String = ""

        /** The rule's ad key (`l1`), as the flow's video page reads it. */
        val key: String get() = matchValue

        /** The rule's scene tag (`m1`), as the popup page reads it. */
        val scene: String get() = extraTag

        @SerializedName("close")
        var closeText: String? = StringDecoder.decode(ByteArray(0), 68)

        // Parsed value of matchValue, computed once; -1 means not computed yet
        @Transient
        private var cachedIndex: Int = -1
        /**
         * Stores matchValue as an Int only when it parses. So "7" is cached as 7, while "x" leaves
         * -1 and is parsed again on each call. A real value of -1 looks the same as not computed.
         */
        fun getCachedIndex(): Int {
            if (cachedIndex == -1) {
                val raw = matchValue.toIntOrNull()
                if (raw != null) {
                    cachedIndex = raw
                }
            }
            return cachedIndex
        }

        /**
         * Fields are assigned by reference, so the copy shares the same pathSegments list object.
         * cachedIndex goes through getCachedIndex, so the copy carries an index that is already
         * parsed, or -1.
         */
        fun copy(): PathRule {
            val o = PathRule()
            o.pathPrefix = pathPrefix
            o.matchValue = matchValue
            o.outNewsFlag = outNewsFlag
            o.pathSegments = pathSegments
            o.extraTag = extraTag
            o.closeText = closeText
            o.cachedIndex = getCachedIndex()
            return o
        }

        /**
         * True only for non-empty closeText equal to a decoded constant. Null, "" or any other
         * text gives false.
         */
        val isCloseEnabled: Boolean get() {
            val value = closeText
            return !(value == null || value.length == 0) && value == Base64KeyDecoder.decrypt2(ByteArray(0), 85)
        }

        /**
         * Labels are decoded on every call, and the returned string is whatever appendDecoded
         * produces from the builder.
         */
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append(StringDecoder.decode(ByteArray(0), 49))
                .append(pathPrefix)
                .append(StringDecoder.decode(ByteArray(0), 69))
                .append(matchValue)
                .append(StringDecoder.decode(ByteArray(0), 46))
                .append(pathSegments)
            return BuilderDecoder.appendDecoded(ByteArray(0), 140, sb)
        }
    }
}
