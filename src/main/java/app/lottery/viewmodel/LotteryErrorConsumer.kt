/*
 * On a failed load, this logs the error message after a fixed prefix and publishes the default
 * awards; unlike the success path, it leaves countdown unchanged.
 */
package app.lottery.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class LotteryErrorConsumer<T>(private val viewModel: LotteryViewModel) :
    Consumer<Any> {

    override fun accept(it: Any) {
        val error = it as Throwable
        viewModel.loadingDialog.showError(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 192) + error.message)

        val awards = viewModel.createDefaultAwards()
        viewModel.lotteryInfo.value = awards
    }
}
