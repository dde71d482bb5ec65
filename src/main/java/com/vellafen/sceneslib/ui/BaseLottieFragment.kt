package com.vellafen.sceneslib.ui

import androidx.databinding.ViewDataBinding
import app.base.mvvm.BaseBindingFragment
import app.base.mvvm.UiEventViewModel
import app.screen.model.ValueConsumer

/**
 * Scene screen that plays its animation in phases once it is first shown: prepare, start, run and
 * end. Each phase is a hook that gets a callback and reports `true` when it is done (the next
 * phase follows) or `false` when it cannot go on (the scene stops). The loading hook is on while
 * the run and end phases play; the result hook gets whether all phases went through.
 *
 * The scenes name their hooks differently, so each phase has several names; a scene overrides one
 * name per phase and the others pass the phase on:
 * - prepare: [onPrepare]
 * - start: [onStartAnimation], [showScan], [onStartScene], [bindContent], [bindLottieAnimation],
 *   [startOpenAnimation], [playLottie], [onStartAnim], [startAnimation]
 * - run: [onRunningAnimation], [showClean], [onConnecting], [playAnimation], [startBoostAnimation],
 *   [loadEnvelopes], [runningAnim], [onProcessAnim], [setupTasks]
 * - end: [onEndAnimation], [showEnd], [onConnect], [bindResult], [bindStaticAnimation],
 *   [onStateChanged], [playLottieReverse], [onEndAnim]
 * - result: [onResult], [updateDisplay], [onBoostChanged], [notifyResult]
 * - loading: [notifyLoading], [showProgress], [setLoadingState], [onVisibilityChanged]
 */
abstract class BaseLottieFragment<T : ViewDataBinding, VM : UiEventViewModel> : BaseBindingFragment<T, VM>() {

    override fun initData() {
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        playScene()
    }

    private fun playScene() {
        runPhase({ onPrepare(it) }) {
            runPhase({ onStartAnimation(it) }) {
                notifyLoading(true)
                runPhase({ onRunningAnimation(it) }) {
                    runPhase({ onEndAnimation(it) }) {
                        finishScene(true)
                    }
                }
            }
        }
    }

    /** Runs [phase]; its first report decides: `true` runs [next], `false` ends the scene. */
    private fun runPhase(phase: (ValueConsumer<Boolean>) -> Unit, next: () -> Unit) {
        var reported = false
        phase(ValueConsumer { done ->
            if (reported || view == null) return@ValueConsumer
            reported = true
            if (done) next() else finishScene(false)
        })
    }

    private fun finishScene(result: Boolean) {
        notifyLoading(false)
        onResult(result)
    }

    // prepare
    open fun onPrepare(callback: ValueConsumer<Boolean>) {
        callback.accept(true)
    }

    // start
    open fun onStartAnimation(listener: ValueConsumer<Boolean>) = showScan(listener)

    open fun showScan(callback: ValueConsumer<Boolean>) = onStartScene(callback)

    open fun onStartScene(consumer: ValueConsumer<Boolean>) = bindContent(consumer)

    open fun bindContent(consumer: ValueConsumer<Boolean>) = bindLottieAnimation(consumer)

    open fun bindLottieAnimation(valueConsumer: ValueConsumer<Boolean>) = startOpenAnimation(valueConsumer)

    open fun startOpenAnimation(callback: ValueConsumer<Boolean>) = playLottie(callback)

    open fun playLottie(callback: ValueConsumer<Boolean>) = onStartAnim(ValueConsumer { callback.accept(it != false) })

    open fun onStartAnim(callback: ValueConsumer<Any>) = startAnimation(ValueConsumer { callback.accept(it != false) })

    open fun startAnimation(finishCallback: ValueConsumer<Boolean?>) {
        finishCallback.accept(true)
    }

    // run
    open fun onRunningAnimation(listener: ValueConsumer<Boolean>) = showClean(listener)

    open fun showClean(callback: ValueConsumer<Boolean>) = onConnecting(callback)

    open fun onConnecting(consumer: ValueConsumer<Boolean>) = playAnimation(consumer)

    open fun playAnimation(consumer: ValueConsumer<Boolean>) = startBoostAnimation(consumer)

    open fun startBoostAnimation(adLoaded: ValueConsumer<Boolean>) = loadEnvelopes(adLoaded)

    open fun loadEnvelopes(callback: ValueConsumer<Boolean>) = runningAnim(callback)

    open fun runningAnim(callback: ValueConsumer<Boolean>) = onProcessAnim(ValueConsumer { callback.accept(it != false) })

    open fun onProcessAnim(callback: ValueConsumer<Any>) = setupTasks(ValueConsumer { callback.accept(it != false) })

    open fun setupTasks(finishCallback: ValueConsumer<Boolean?>) {
        finishCallback.accept(true)
    }

    // end
    open fun onEndAnimation(listener: ValueConsumer<Boolean>) = showEnd(listener)

    open fun showEnd(callback: ValueConsumer<Boolean>) = onConnect(callback)

    open fun onConnect(consumer: ValueConsumer<Boolean>) = bindResult(consumer)

    open fun bindResult(consumer: ValueConsumer<Boolean>) = bindStaticAnimation(consumer)

    open fun bindStaticAnimation(valueConsumer: ValueConsumer<Boolean>) = onStateChanged(valueConsumer)

    open fun onStateChanged(callback: ValueConsumer<Boolean>) = playLottieReverse(callback)

    open fun playLottieReverse(callback: ValueConsumer<Boolean>) = onEndAnim(ValueConsumer { callback.accept(it != false) })

    open fun onEndAnim(callback: ValueConsumer<Any>) {
        callback.accept(true)
    }

    // result
    open fun onResult(result: Boolean) = updateDisplay(result)

    open fun updateDisplay(b: Boolean) = onBoostChanged(b)

    open fun onBoostChanged(result: Boolean) = notifyResult(result)

    /** Who started the scene and waits for its result (see [notifyResult]). */
    var onSceneResult: ValueConsumer<Boolean>? = null

    open fun notifyResult(result: Boolean) {
        onSceneResult?.accept(result)
    }

    // loading
    open fun notifyLoading(loading: Boolean) = showProgress(loading)

    open fun showProgress(isShow: Boolean) = setLoadingState(isShow)

    open fun setLoadingState(loading: Boolean) = onVisibilityChanged(loading)

    open fun onVisibilityChanged(visible: Boolean) {
    }
}
