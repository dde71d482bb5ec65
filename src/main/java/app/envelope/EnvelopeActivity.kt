/*
 * Shows a message through two steps that run in order. initBundle reads a TypedMessage from the
 * intent into ScenesViewModel and queues two steps on a StepRunner: an envelope view inside the
 * binding's container, then a dialog. The runner starts once the lifecycle reaches STARTED. Each
 * step passes its continuation to a callback wrapper that it hands to the view or dialog. Whether
 * the runner is cancelled or completes, it logs and sets finishEvent to true. initViews lays the
 * window out full screen with a transparent status bar and lets it extend into short-edge display
 * cutouts.
 */
package app.envelope

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import app.base.helper.StepRunner
import app.base.mvvm.SimpleBindingActivity
import app.base.mvvm.UiEventViewModel
import com.feature.scenes.R
import com.feature.scenes.databinding.ScenesActivityEnvelopeTestBinding
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.envelopetest.callbacks.ContinuationCallback
import app.envelopetest.callbacks.ResumeWithBoolean
import app.core.log.Logs
import app.cache.model.TypedMessage
import com.toolkit.ui.activity.step.ext.addStep

class EnvelopeActivity : SimpleBindingActivity() {

    /**
     * The unchecked cast throws ClassCastException if sharedViewModel holds anything other than a
     * ScenesViewModel.
     */
    private val scenesViewModel: ScenesViewModel
        get() = sharedViewModel as ScenesViewModel

    override fun getLayoutId(): Int = R.layout.scenes_activity_envelope_test

    override fun createViewModel(): UiEventViewModel =
        ViewModelProvider(this, ScenesViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initBundle(savedInstanceState: Bundle?) {
        // getParcelableExtra returns null when the extra is absent, so setMessage can receive
        // null.
        val envelope = intent.getParcelableExtra<TypedMessage>(
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 139)
        )
        scenesViewModel.setMessage(envelope)

        val stepRunner = StepRunner(null)
        // Shared action for both runner callbacks
        val finishAction = Runnable {
            Logs.logError(
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 244),
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 19)
            )
            scenesViewModel.finishEvent.setValue(true)
        }
        stepRunner.onCancel = finishAction
        stepRunner.onComplete = finishAction

        addStep(stepRunner) { continuation ->
            Logs.logError(
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 99),
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 230)
            )
            val vm = scenesViewModel
            // markShown runs as soon as showWithCallback returns, not when the continuation is
            // resumed.
            vm.envelopeAdapter()
                .showWithCallback(
                    this@EnvelopeActivity,
                    (binding as ScenesActivityEnvelopeTestBinding).container,
                    ContinuationCallback(continuation)
                )
            vm.markShown()
        }

        addStep(stepRunner) { continuation ->
            Logs.logError(
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 197),
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 217)
            )
            val vm = scenesViewModel
            // This step is queued second, so it runs after the envelope step and receives the same
            // runner's continuation through a Boolean wrapper.
            vm.showDialog(supportFragmentManager, ResumeWithBoolean<Boolean>(continuation))
        }

        // launchWhenStarted suspends the runner whenever the activity drops below STARTED and
        // cancels it when the lifecycle is destroyed.
        lifecycleScope.launchWhenStarted { stepRunner.run() } // the base sets the content after initBundle
    }

    override fun initViews() {
        window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

            // layoutInDisplayCutoutMode exists only from API 28. Writing attributes back applies
            // the changed copy to the window.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val attrs = attributes
                attrs.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = attrs
            }
        }
    }
}
