package app.chain

import app.util.model.ViewState
import app.util.codec.StringDecoder

/**
 * A step in an interceptor chain.
 */
fun interface AdScheduler {

    /**
     * Handles the request carried by [chain] and may pass it on to the next step.
     */
    @Throws(Exception::class)
    fun intercept(chain: Chain)

    /**
     * Chain of responsibility over [interceptors], positioned at [index].
     */
    class Chain(
        var interceptors: List<AdScheduler>,
        var index: Int,
        var request: ViewState
    ) {
        fun intercept(request: ViewState) {
            check(index < interceptors.size) { StringDecoder.decode(byteArrayOf(), 133) }
            val nextChain = Chain(interceptors, index + 1, request)
            val interceptor = interceptors[index]
            interceptor.intercept(nextChain)
        }
    }
}
