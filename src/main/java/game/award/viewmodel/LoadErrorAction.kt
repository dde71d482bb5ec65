/*
 * Logs a received error through the view model's tagged tree as a built string followed by the
 * throwable's message; a value that is not a Throwable fails the cast with ClassCastException.
 */
package game.award.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class LoadErrorAction(val viewModel: AwardViewModel) : Consumer<Any> {
    override fun accept(o: Any) {
        val throwable: Throwable = o as Throwable
        viewModel.obtainViewModel().error(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 116) + throwable.message)
    }
}
