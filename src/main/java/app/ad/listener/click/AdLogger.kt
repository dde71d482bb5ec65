/*
 * Turns ad lifecycle callbacks into log lines, each sent through AdLog.LogRecord.logError with
 * AdConfig and a tag produced by the decoders. describeParam builds a one-line summary of an
 * ADParam that every callback reuses after its own decoded prefix. The status callback adds a
 * label chosen by state, the raw state in brackets and, for a load failure only, the fields of the
 * load error. One instance is created lazily on the first get() and shared after that.
 */
package app.ad.listener.click

import app.ad.loader.impl.AdConfig
import app.mediation.session.registry.AdLoadError
import app.ad.base.common.config.AdLog
import app.util.codec.StringDecoder
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import app.util.codec.StringDecoder as TextDecoder

class AdLogger : ADManager.o00Ooo0o {

    /**
     * Returns only a decoded text for null; otherwise it joins position name, type, strategy name,
     * platform name, id and eCPM in that fixed order, with a decoded separator before each field.
     */
    fun describeParam(param: ADParam?): String {
        return if (param == null) {
            TextDecoder.decode(byteArrayOf(), 73)
        } else {
            StringDecoder.decrypt2(byteArrayOf(), 232) + param.getPositionName() + StringDecoder.decrypt2(
                byteArrayOf(), 27
            ) + param.getType() + TextDecoder.decode(
                byteArrayOf(), 59
            ) + param.getStrategyName() + TextDecoder.decode(
                byteArrayOf(), 232
            ) + param.getPlatformName() + StringDecoder.decrypt2(
                byteArrayOf(), 31
            ) + param.getId() + TextDecoder.decode(
                byteArrayOf(), 172
            ) + param.getEcpm()
        }
    }

    companion object {
        /**
         * The default lazy delegate is synchronized, so concurrent first calls to get() still see
         * a single instance.
         */
        private val instance by lazy {
            AdLogger()
        }

        fun get(): AdLogger = instance
    }

    /**
     * Builds prefix, summary, a space, the state label, "[state]", a space and then the error
     * details, and logs the whole string whatever the state is.
     */
    override fun oOO00Oo(param: ADParam, state: Int) {
        val message = StringDecoder.decrypt2(
            byteArrayOf(), 171
        ) + describeParam(param) + " " + when (state) {
            // A state not listed below yields an empty label, so only the bracketed number
            // identifies it in the log.
            ADParam.ADItemStaus_Loading -> StringDecoder.decrypt2(byteArrayOf(), 27)
            ADParam.ADItemStaus_LoadFail -> TextDecoder.decode(
                byteArrayOf(), 70
            )
            ADParam.ADItemStaus_LoadSuccess -> StringDecoder.decrypt2(byteArrayOf(), 36)

            ADParam.ADItemStaus_LoadUnknow -> TextDecoder.decode(
                byteArrayOf(), 161
            )
            ADParam.ADItemStaus_Opening -> TextDecoder.decode(
                byteArrayOf(), 167
            )
            ADParam.ADItemStaus_Opened -> TextDecoder.decode(
                byteArrayOf(), 58
            )
            ADParam.ADItemStaus_Closing -> TextDecoder.decode(
                byteArrayOf(), 216
            )
            ADParam.ADItemStaus_Closed -> TextDecoder.decode(
                byteArrayOf(), 95
            )
            else -> ""
        } + "[" + state + "]" + " " + if (state == ADParam.ADItemStaus_LoadFail) {
            // Reached only for ADItemStaus_LoadFail; a null load error turns into an empty string
            // through the elvis operator.
            param.getLoadError()?.let {
                val errorMessage = StringBuilder()
                errorMessage.append(
                    StringDecoder.decrypt2(
                        byteArrayOf(), 210
                    )
                )
                // Each error field is appended only when it is neither null nor empty, wrapped in
                // its own decoded leading and trailing text. If only message is set, the result is
                // the header followed by just the message segment.
                if (!it.code.isNullOrEmpty()) {
                    errorMessage.append(
                        StringDecoder.decrypt2(
                            byteArrayOf(), 140
                        )
                    )
                    errorMessage.append(it.code)
                    errorMessage.append(
                        TextDecoder.decode(
                            byteArrayOf(), 161
                        )
                    )
                }

                if (!it.message.isNullOrEmpty()) {
                    errorMessage.append(
                        StringDecoder.decrypt2(
                            byteArrayOf(), 121
                        )
                    )
                    errorMessage.append(it.message)
                    errorMessage.append(
                        StringDecoder.decrypt2(
                            byteArrayOf(), 2
                        )
                    )
                }

                if (!it.platformCode.isNullOrEmpty()) {
                    errorMessage.append(
                        TextDecoder.decode(
                            byteArrayOf(), 235
                        )
                    )
                    errorMessage.append(it.platformCode)
                    errorMessage.append(
                        StringDecoder.decrypt2(
                            byteArrayOf(), 141
                        )
                    )
                }

                // platformMessage is the last segment, so it gets only leading text and nothing
                // after it.
                if (!it.platformMessage.isNullOrEmpty()) {
                    errorMessage.append(
                        StringDecoder.decrypt2(
                            byteArrayOf(), 93
                        )
                    )
                    errorMessage.append(it.platformMessage)
                }
                errorMessage.toString()
            } ?: ""
        } else ""
        AdLog.LogRecord.logError(
            AdConfig,
            TextDecoder.decode(
                byteArrayOf(), 120
            ), message
        )
    }

    /**
     * Does nothing; this callback produces no log line.
     */
    override fun oO0OoOo0(param: ADParam) {

    }

    /**
     * Logs a decoded prefix followed by the parameter summary, under its own decoded tag.
     */
    override fun o00Ooo0o(param: ADParam) {
        val message = StringDecoder.decrypt2(
            byteArrayOf(), 211
        ) + describeParam(param)
        AdLog.LogRecord.logError(
            AdConfig,
            StringDecoder.decrypt2(
                byteArrayOf(), 158
            ), message
        )
    }

    /**
     * SUCCESS logs only the summary. Any other result also appends msg?.describe(); with a null
     * msg, StringBuilder.append receives a null String and writes the text "null".
     */
    override fun ooO00(param: ADParam, result: ADDefine.ADResult, msg: AdLoadError?) {
        if (result == ADDefine.ADResult.SUCCESS) {
            AdLog.LogRecord.logError(
                AdConfig,
                TextDecoder.decode(
                    byteArrayOf(), 91
                ), TextDecoder.decode(
                    byteArrayOf(), 25
                ) + describeParam(param)
            )
        } else {
            AdLog.LogRecord.logError(
                AdConfig,
                StringDecoder.decrypt2(
                    byteArrayOf(), 77
                ),
                StringBuilder().append(
                    TextDecoder.decode(
                        byteArrayOf(), 52
                    )
                ).append(describeParam(param))
                    .append(
                        TextDecoder.decode(
                            byteArrayOf(), 95
                        )
                    )
                    .append(msg?.describe()).toString()
            )
        }
    }
}
