/*
 * Handles a loaded Tuning by storing it in the view model, setting progress from its threshold and
 * loading from its active flag, then posting a built string followed by progress.
 */
package game.award.viewmodel

import app.sync.tuning.Tuning
import io.reactivex.rxjava3.functions.Consumer

class LoadSuccessAction(val viewModel: AwardViewModel) : Consumer<Any> {
    override fun accept(o: Any) {
        if (o != null) {
            val tuning: Tuning = o as Tuning

            viewModel.result = tuning
            viewModel.progress = tuning.threshold
            viewModel.loading.setValue(tuning.active)
            viewModel.message.setValue(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 27) + viewModel.progress + "")
        } else {
            // The fallback branch uses a default Tuning, so progress and loading come from its
            // defaults.
            viewModel.result = Tuning()
            viewModel.progress = viewModel.result.threshold
            viewModel.loading.setValue(viewModel.result.active)
            viewModel.message.setValue(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 240) + viewModel.progress + "")
        }
    }
}
