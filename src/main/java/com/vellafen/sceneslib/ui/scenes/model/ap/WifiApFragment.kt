/*
 * Runs a scene screen that checks whether the app may write system settings, asks for that
 * permission when needed, then shows a fixed checklist and starts an operation on a shared view
 * model. onAttach works out the permission state, resets loadingFlag and may store a pending task
 * on the activity-scoped WifiApViewModel. runningAnim starts the animation and chains four steps
 * on a StepRunner that use that state in order. The runner's onStop hook plays the animation back,
 * while its onStart hook logs and reports false to the callback.
 */
package com.vellafen.sceneslib.ui.scenes.model.ap

import OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ItemAdapter
import app.di.AppGraph
import app.framework.core.base.common.ui.TabHost
import app.common.lib.base.core.state.types.Loading
import app.common.lib.base.core.state.types.Success
import app.base.helper.StepRunner
import app.util.text.SpanUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import app.screen.model.ValueConsumer
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.databinding.WifiApBinding
import app.cache.model.TypedLabel
import com.vellafen.sceneslib.ui.BaseLottieFragment
import app.scenes.adapter2.SecurityCheckAdapter
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.ui.scene.dialog.AppDetailsRunnable
import app.ui.scene.dialog.RequireSettingDialog
import app.ui.scene.dialog.ResultHandler
import app.ui.scene.dialog.UnsetCodeMapper
import app.ui.scene.dialog.BooleanContinuation
import app.ui.scene.dialog.WifiApViewModel
import com.tools.sdk.app.step.ext.log
import com.tools.sdk.app.step.ext.step
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch

class WifiApFragment : BaseLottieFragment<WifiApBinding, ScenesViewModel>() {

    /**
     * Scoped to the activity, so the pendingTask and loadingFlag set in onAttach are the same ones
     * the steps in runningAnim read later.
     */
    val apViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            WifiApViewModel::class.java
        )
    }
    /**
     * Non-null only on API 23 and above when the app cannot write settings; it then holds the same
     * runnable stored as pendingTask, and the first step only checks whether it is null.
     */
    private var writeSettingsHelper: Any? = null
    /**
     * The AdapterFactory object is the lazy initializer, so the adapter is built on the first read
     * of value in the third step.
     */
    val adapter = lazy(AdapterFactory)

    override fun getLayoutId(): Int {
        return R.layout.scenes_layout_ap_share
    }

    /**
     * Created through ScenesViewModelFactory and scoped to the activity, so this fragment shares
     * mModel with other fragments of that activity.
     */
    override fun getViewModel(): ScenesViewModel {
        return ViewModelProvider(
            this.requireActivity(),
            ScenesViewModelFactory()
        ).get(
            ScenesViewModel::class.java
        )
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {

        mBinding.headerBinding.tipText.text = SpanUtils.highlight(
            oo0OoOOo(byteArrayOf(), 131),
            arrayOf(oo0OoOOo(byteArrayOf(), 107)),
            Color.parseColor(oo0OoOOo(byteArrayOf(), 150))
        )
        // apInfo changes go to an ApStateObserver that holds this fragment, and the fragment is
        // the lifecycle owner.
        mModel.apInfo.observe(this, ApStateObserver(this))

        mBinding.toolbar.run {
            title = mModel.currentScene().title
            setNavigationOnClickListener {
                (activity as? TabHost)?.back()
            }
        }
    }


    override fun playLottie(callback: ValueConsumer<Boolean>) {
        mModel.playLottie(mBinding.lottie, callback)
    }

    override fun runningAnim(
        callback: ValueConsumer<Boolean>
    ) {
        mModel.runAnimation(mBinding.lottie, callback)
        // The steps below run in the order they are registered, once runner.start() is called at
        // the end of this method.
        val runner = StepRunner(null)
        runner.onStart = Runnable {
            log(oo0OoOOo(byteArrayOf(), 45))
            callback.accept(false)
        }
        runner.onStop = Runnable {
            mModel.runBack(mBinding.lottie, callback)
        }

        // without the write-settings permission a dialog is shown first
        step(runner) {
            // A missing permission opens RequireSettingDialog; UnsetCodeMapper maps its result and
            // BooleanContinuation hands it to this step, which otherwise resumes with true at
            // once.
            if (writeSettingsHelper != null) {
                val bundle = Bundle()
                val dialog = RequireSettingDialog()
                dialog.arguments = bundle
                dialog.showDialog(
                    this@WifiApFragment.childFragmentManager,
                    oo0OoOOo(byteArrayOf(), 136)
                ).map(UnsetCodeMapper).subscribeBy(onNext = BooleanContinuation(this))
            } else {
                resumeWith(Result.success(true))
            }
        }

        // This step never calls resumeWith itself; it runs the pending task, which is null when
        // the permission is held, and leaves EventObserver, given this continuation, to resume it
        // from loadingFlag changes.
        step(runner) {
            this@WifiApFragment.apViewModel.pendingTask?.run()
            this@WifiApFragment.apViewModel.loadingFlag.observe(
                this@WifiApFragment,
                EventObserver(
                    this@WifiApFragment, this
                )
            )
        }
        step(runner) {
            mModel.sceneConfig().onResult?.invoke(true)
            // Three labels, all with id 0, are posted as a Success value, and the adapter renders
            // them as TypedLabel rows.
            val list = listOf(
                TypedLabel(0, title = o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 178)),
                TypedLabel(0, title = o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 163)),
                TypedLabel(0, title = o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 184))
            )
            apViewModel.items.value = Success(list)
            mBinding.recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // change animations are switched off before the animator is removed
                val animator = itemAnimator as? DefaultItemAnimator
                    ?: DefaultItemAnimator().also { itemAnimator = it }
                animator.supportsChangeAnimations = false
                // With no animator set, list updates are applied without any item animation.
                itemAnimator = null
                adapter = this@WifiApFragment.adapter.value
            }
            // The observer is added after the adapter is attached, so LiveData's delivery of the
            // value already set above reaches a ready list.
            apViewModel.items.observe(this@WifiApFragment, ListObserver(this@WifiApFragment))
            resumeWith(Result.success(true))
        }
        step(runner) {
            // The step resumes only after startOp returns inside the fragment scope, and that ends
            // the chain.
            this@WifiApFragment.scope.launch {
                this@WifiApFragment.apViewModel.startOp()
                this@step.resumeWith(Result.success(true))
            }
        }

        scope.launch {
            runner.start()
        }

    }


    override fun playLottieReverse(
        callback: ValueConsumer<Boolean>
    ) {
        mModel.playLottieReverse(mBinding.lottie, callback)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // loadingFlag is reset on each attach, so a Success left from an earlier attach cannot let
        // the second step finish before the permission result arrives.
        apViewModel.loadingFlag.setValue(Loading(false))
        writeSettingsHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val application = AppGraph.baseAppComponent.application()
            if (!Settings.System.canWrite(application)) {
                AppDetailsRunnable(
                    application, registerForActivityResult(
                        ActivityResultContracts.StartActivityForResult(),
                        ResultHandler(apViewModel)
                    )
                ).apply {
                    apViewModel.pendingTask = this
                }
            } else {
                apViewModel.loadingFlag.value = Success(true)
                null
            }
        } else {
            apViewModel.loadingFlag.value = Success(true)
            null
        }
    }

    /**
     * Assigned from outside this fragment; when it is null, notifyResult drops the result.
     */
    var resultCallback: ValueConsumer<Boolean>? = null
    override fun notifyResult(result: Boolean) {
        resultCallback?.accept(result)
    }

    companion object {}

    /**
     * Implements Function0 so it can be passed straight to lazy as the adapter's initializer.
     */
    private object AdapterFactory : Function0<ItemAdapter> {
        override fun invoke(): ItemAdapter {
            return ItemAdapter().apply {
                register(TypedLabel::class, SecurityCheckAdapter())
            }
        }
    }
}
