/*
 * RxJava error consumer that logs each throwable's message after a decoded prefix through the
 * owner's logger.
 */
package app.award.model

import OOO0O00.oOOo00oO.o00Ooo0o
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(private val owner: ConfigLoader) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        owner.getLogger().log(
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 20) + error.message
        )
    }
}
