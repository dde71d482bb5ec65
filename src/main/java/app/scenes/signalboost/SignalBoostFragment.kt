/*
 * Drives a boost screen from two view models: the activity-scoped scenes model plays the Lottie
 * animations and owns the current scene, while a fragment-scoped progress model supplies a float
 * progress shown as a percentage. startBoostAnimation starts the scene's animation, cancels any
 * earlier loadJob and launches StartCheckLambda with a consumer that calls finishBoostAnimation
 * using the same adLoaded consumer. onBoostChanged rewrites the scene title with a random figure,
 * then hands the result to resultCallback, which of() sets when creating the fragment.
 */
package app.scenes.signalboost

import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.vellafen.sceneslib.ui.BaseLottieFragment
import java.util.Locale
import kotlin.random.Random
import app.scenes.R
import app.scenes.databinding.ScenesFragmentSignalBoostBinding
import app.scenes.landing.vm.ScenesViewModelFactory
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.signalboost.SignalBoostViewModel as BoostProgressViewModel
import app.scenes.signalboost.SignalBoostViewModelFactory as BoostProgressViewModelFactory
import app.screen.model.ValueConsumer
import app.util2.applySizeSpans
import app.base.util.scope.launchTask as launchCatching
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as BuilderStrings
import app.util.text.SpanUtils
import app.util.codec.StringDecoder

class SignalBoostFragment : BaseLottieFragment<ScenesFragmentSignalBoostBinding, ScenesViewModel>() {

    /**
     * Created on first access and owned by this fragment, so the progress model lives as long as
     * the fragment, unlike the activity-scoped model from getViewModel.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            this@SignalBoostFragment, BoostProgressViewModelFactory()
        ).get(BoostProgressViewModel::class.java)
    }

    companion object {
        /** The signal boost screen; [callback] gets its result. */
        fun of(callback: ValueConsumer<Boolean>) = SignalBoostFragment().apply { resultCallback = callback }

        init {
            // Decoded once when the class loads; the result is not kept
            StringDecoder.decode(byteArrayOf(), 58)
        }
    }

    /**
     * Every read returns the same lazily created instance.
     */
    val viewModelInstance: BoostProgressViewModel
        get() {
            var result: BoostProgressViewModel

            val current =
                viewModelLazy.value
            val item = current
            result = item
            return result
        }

    override fun bindLottieAnimation(valueConsumer: ValueConsumer<Boolean>) {
        (mModel as ScenesViewModel).bindLottieAnimation(mBinding.lottieView, valueConsumer)
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_signal_boost

    override fun getViewModel(): ScenesViewModel {
        // Scoped to the activity, so fragments of the same activity that ask for it with this
        // class get one shared instance.
        return ViewModelProvider(
            requireActivity(),
            ScenesViewModelFactory()
        ).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        viewModelInstance.progress.observe(
            this, object : Observer<Float> {
                override fun onChanged(value: Float) {
                    // toInt truncates, so 45.8 shows as "45%", with the size span applied to the
                    // "45" part only.
                    var s = value.toInt().toString()
                    mBinding.progressText.text =
                        (s + "%").applySizeSpans(arrayOf(s), 67)
                }
            })
    }

    override fun initView() {
        var tipText = SpanUtils.highlight(

            Base64KeyDecoder.decrypt2(byteArrayOf(), 164),
            arrayOf(
                StringDecoder.decode(byteArrayOf(), 186)
            ), Color.parseColor(
                (
                    Base64KeyDecoder.decrypt2(byteArrayOf(), 239)
                )
            )
        )

        mBinding.contentLayout.contentText.text = tipText
        (mModel as ScenesViewModel).stateHolder.observe(
            this, LoadingStateObserver(
                this
            )

        )
        // Clears the toolbar background so the content behind it shows through.
        mBinding.toolbarLayout.backgroundView.setBackgroundResource(android.R.color.transparent)

        mBinding.toolbarLayout.toolbar.let {
            var instance: ScenesViewModel =
                mModel
            it.title = instance.currentScene().name
            // Removes the back arrow, leaving the toolbar with only the scene name as its title.
            it.navigationIcon = null
        }

    }

    override fun onBoostChanged(result: Boolean) {
        // Picks a whole number from 10 to 20 inclusive, for example 14, and formats it as a float
        // with the device locale.
        var percentText = String.format(
            Locale.getDefault(),
            Base64KeyDecoder.decrypt2(byteArrayOf(), 151),
            IntRange(10, 20).random(Random.Default).toFloat()
        )
        var scene = (mModel as ScenesViewModel).currentScene()
        var sb = StringBuilder()
        // The decoded text and percentText go into sb first, then the decoded suffix is appended
        // before the result becomes the scene title.
        BuilderStrings.appendDecoded(byteArrayOf(), 124, sb, percentText)
        sb.append(
            Base64KeyDecoder.decrypt2(byteArrayOf(), 119)
        )

        scene.setTitle(sb.toString())

        // Skipped when the fragment was not built through of() and no callback was set.
        resultCallback?.accept(result)

    }

    override fun bindStaticAnimation(valueConsumer: ValueConsumer<Boolean>) {

        (mModel as ScenesViewModel).bindStaticAnimation(mBinding.lottieView, valueConsumer)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun startBoostAnimation(adLoaded: ValueConsumer<Boolean>) {
        (mModel as ScenesViewModel).startBoostAnimation(mBinding.lottieView, adLoaded)
        var instance: BoostProgressViewModel =
            viewModelInstance
        var consumer = object : ValueConsumer<Boolean> {
            override fun accept(value: Boolean) {
                (this@SignalBoostFragment.mModel as ScenesViewModel).finishBoostAnimation(
                    mBinding.lottieView, adLoaded
                )
            }
        }
        // Restart the check; when it reports back, the final animation plays
        val job = instance.loadJob
        // Cancelling the previous job keeps two checks from both calling finishBoostAnimation.
        if (job != null) {
            job.cancel()
        }
        instance.loadJob = launchCatching(
            instance,
            StartCheckLambda(instance, consumer)

        )

    }

    /**
     * Exposed as a plain field for Java callers.
     */
    @JvmField
    var resultCallback: ValueConsumer<Boolean>? = null

    // the loading observer's names for the boost's model and the binding
    val viewModel get() = viewModelInstance
    fun requireBinding() = mBinding

}
