/*
 * Resumes a suspended coroutine from a Boolean callback, logging each received value as an error
 * entry built from decoded text before resuming.
 */
package app.envelopetest.callbacks

import app.screen.model.ValueConsumer
import app.core.log.Logs
import app.util.codec.StringDecoder as Base64KeyDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationCallback<T>(@JvmField val continuation: Continuation<T>) :
        ValueConsumer<Boolean> {

        override fun accept(result: Boolean?) {
            val prefix = Base64KeyDecoder.decrypt2(byteArrayOf(), 91)

            Logs.logError(
                ObfuscationKeys.StringDecoder.StringDecoder.decryptString(byteArrayOf(), 20),
                "$prefix$result"
            )
            // Unchecked cast: the possibly null Boolean is passed on as T.
            continuation.resume(result as T)
        }
    }
