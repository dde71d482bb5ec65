package app.deviceinfo

import app.core.log.Logs
import app.core.api.event.ILifecycleSceneListener
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder as ObfuscationKeys

class AnalyticsReporter : ILifecycleSceneListener {
    override fun onEvent(eventTag: String) {
        Logs.tagged(
            ObfuscationKeys.decrypt2(byteArrayOf(), 176)
        ).log(
            ObfuscationKeys.decrypt2(byteArrayOf(), 125) + eventTag
        )
    }

    override fun onEventWithParams(eventTag: String, params: Map<String, String>) {
        val tracker = Logs.tagged(
            ObfuscationKeys.decrypt2(byteArrayOf(), 176)
        )
        val builder = StringBuilder()
        BuilderStrings.appendDecoded(byteArrayOf(), 130, builder, eventTag)
        tracker.log(
            builder
                .append(ObfuscationKeys.decrypt2(byteArrayOf(), 102))
                .append(params)
                .append(']')
                .toString()
        )
    }
}
