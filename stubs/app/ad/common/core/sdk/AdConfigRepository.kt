package app.ad.common.core.sdk

import app.ad.common.core.sdk.model.position.PositionConfig
import app.ad.common.result.Resource

/**
 * Stand-in for the ad SDK core's ad-config repository (the SDK and its config server are not served): the state
 * of its position config. With no server here nothing is fetched, so its state stays empty; [update] is how the
 * SDK hands a fetched config in (a test's own call only).
 */
class AdConfigRepository private constructor() {
    class State {
        @Volatile
        private var value: Resource<PositionConfig>? = null

        fun latest(): Resource<PositionConfig>? = value

        internal fun set(value: Resource<PositionConfig>?) {
            this.value = value
        }
    }

    val configState = State()

    val initialized: Boolean get() = configState.latest()?.isSuccess() == true

    fun currentConfig(): PositionConfig? = configState.latest()?.data

    fun update(config: PositionConfig?) {
        configState.set(config?.let { Resource(it, null) })
    }

    companion object {
        private val repository = AdConfigRepository()

        @JvmStatic
        fun getInstance(): AdConfigRepository = repository
    }
}
