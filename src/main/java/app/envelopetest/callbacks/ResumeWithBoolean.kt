/*
 * Bridges a ValueConsumer callback into a suspended coroutine: accept logs the Boolean, then
 * resumes the stored continuation with it, including null.
 */
package app.envelopetest.callbacks

import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as StringDecryptor
import app.screen.model.ValueConsumer
import app.core.log.Logs
import kotlin.coroutines.Continuation

class ResumeWithBoolean<T>(@JvmField val continuation: Continuation<Boolean?>) : ValueConsumer<Boolean> {
    // Logs the received value, then resumes the waiting coroutine with it
    override fun accept(result: Boolean?) {
        Logs.logError(StringDecoder.decode(byteArrayOf(), 242), StringDecryptor.decrypt(byteArrayOf(), 40) + result)
        // A continuation may be resumed only once, so a second accept on one instance fails.
        continuation.resumeWith(Result.success(result)) }
}
