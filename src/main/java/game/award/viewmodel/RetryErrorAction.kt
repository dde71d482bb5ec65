/*
 * On load failure, falls back to a default Tuning, sets progress and loading from it, posts the
 * message, then logs the throwable's message.
 */
package game.award.viewmodel

import app.sync.tuning.Tuning
import io.reactivex.rxjava3.functions.Consumer

class RetryErrorAction(val viewModel: AwardViewModel) : Consumer<Any> {
    override fun accept(o: Any) {
        val throwable: Throwable = o as Throwable
        viewModel.result = Tuning()
        viewModel.progress = viewModel.result.threshold
        viewModel.loading.setValue(viewModel.result.active)
        viewModel.message.setValue(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 83) + viewModel.progress + "")
        viewModel.obtainViewModel().error(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 194) + throwable.message)
    }
}
