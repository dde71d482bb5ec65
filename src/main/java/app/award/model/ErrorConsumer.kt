package app.award.model

import OOO0O00.oOOo00oO.o00Ooo0o
import oOOoo00O.o00Ooo0o.o00Ooo0o.oO0OoOo0.o0O0OO0_2

class ErrorConsumer(private val owner: ConfigLoader) : o0O0OO0_2<Throwable> {
    override fun accept(error: Throwable) {
        owner.getLogger().log(
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 20) + error.message
        )
    }
}
