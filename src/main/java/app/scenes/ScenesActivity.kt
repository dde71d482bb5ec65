package app.scenes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.helper.StepRunner
import app.base.mvvm.BaseBindingActivity
import app.base.step.addStep
import app.base.ui.ActivityHelper
import cn.wpandroideb.lictsalloy.vs.R
import app.cache.model.TypedMessage
import app.scenes.databinding.ScenesActivityScenesContainerBinding
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.scenes.landing.ui.ScenesLandingFragment
import app.core.log.Logs
import app.crash.report.FragmentSwitcher
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/**
 * Full-screen activity that plays a scene and then shows the landing fragment, driving both
 * through a StepRunner whose steps run in order and wait on a Continuation before moving on.
 */
class ScenesActivity : BaseBindingActivity<ScenesActivityScenesContainerBinding, ScenesViewModel>() {

    /**
     * Holds the state observer registered by goToMe so that it can remove itself after its first
     * callback.
     */
    private var pendingState: Observer<Boolean>? = null

    private val activityHelper by lazy { ActivityHelper(this) }

    private var firstLaunch: Boolean = true

    /**
     * Cast of the base class's shared view model; every step and callback below reads and writes
     * scene data through it.
     */
    private val sharedViewModel: ScenesViewModel
        get() = getSharedViewModel() as ScenesViewModel

    override fun createViewModel(): ScenesViewModel {
        // Uses the activity's own viewModelStore, so the view model survives configuration changes
        // for this activity only.
        return ViewModelProvider(viewModelStore, ScenesViewModelFactory()).get(
            ScenesViewModel::class.java)
    }

    override fun initBundle(savedInstanceState: Bundle?) {
        // A missing extra yields null, which is passed unchanged to setSceneInfo.
        val sceneInfo = intent.getParcelableExtra<TypedMessage>(StringDecoder.decode(byteArrayOf(), 51))
        sharedViewModel.setSceneInfo(sceneInfo)
        val scope = lifecycleScope
        val runner = StepRunner(null)
        // One Runnable serves as both onComplete and onFinish, so either way the runner ends, the
        // view model's finished flag becomes true.
        val onFinish = Runnable {
            Logs.d(Base64KeyDecoder.decode(byteArrayOf(), 60), StringDecoder.decode(byteArrayOf(), 213))
            sharedViewModel.finished.value = true
        }
        runner.onComplete = onFinish
        runner.onFinish = onFinish
        // First step: it resumes only once the scene callback fires or the view model's state
        // reports back through goToMe.
        addStep(this, runner) { continuation: Continuation<Unit> ->
            Logs.i(Base64KeyDecoder.decode(byteArrayOf(), 75), Base64KeyDecoder.decode(byteArrayOf(), 17))
            animating = false
            val player = sharedViewModel.scenePlayer
            val container = (getBinding() as ScenesActivityScenesContainerBinding).sceneContainer
            // Set to true when play invokes its callback before returning, so the branches below
            // do not start the task again.
            var stopped = false
            // The callback resumes the step directly, so a synchronous end of playback completes
            // this step without goToMe.
            player.play(this, container) {
                stopped = true
                continuation.resumeWith(Result.success(Unit))
            }
            // 正在播放时等播放结束后再开始任务
            if (sharedViewModel.scenePlayer.isPlaying()) {
                sharedViewModel.scenePlayer.onPlayEnd = {
                    goToMe(continuation)
                }
            } else if (!stopped) {
                // Playback is not running and the callback has not fired, so the task starts at
                // once.
                goToMe(continuation)
            }
        }
        // Second step: it attaches ScenesLandingFragment to container_layout with an empty tag and
        // does not resume its continuation.
        addStep(this, runner) { _: Continuation<Unit> ->
            Logs.d(StringDecoder.decode(byteArrayOf(), 53), Base64KeyDecoder.decode(byteArrayOf(), 56))
            val fragment = ScenesLandingFragment.newInstance()
            FragmentSwitcher.switchFragment(supportFragmentManager, fragment, R.id.container_layout, "")
        }
        // The runner starts once the lifecycle is at least CREATED and is suspended while it falls
        // below that state.
        scope.launchWhenCreated {
            runner.run()
        }
    }

    /**
     * 启动任务，state 回调后继续下一步
     */
    private fun goToMe(continuation: Continuation<Unit>) {
        // The view model starts its work before the observer is attached, so a state value set by
        // start is still delivered, because LiveData replays its current value to a new active
        // observer.
        sharedViewModel.start()

        val pendingState = Observer<Boolean> { _ ->
            this.pendingState?.let { observer -> sharedViewModel.state.removeObserver(observer) }
            continuation.resumeWith(Result.success(Unit))
        }
        this.pendingState = pendingState
        sharedViewModel.state.observe(this, pendingState)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_activity_scenes_container
    }

    override fun initViews() {
        window.statusBarColor = Color.TRANSPARENT
        // Lets content draw behind the transparent status bar while keeping a stable layout.
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Display cutout modes exist only from API 28, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        // Registered with no lifecycle owner, so it stays enabled for as long as the dispatcher
        // lives.
        onBackPressedDispatcher.addCallback(BackPressCallback())
    }

    /**
     * 给 onBackPressedDispatcher 添加一个 enabled 的空 callback 就可以拦截返回键事件，其他回调就不会响应了
     */
    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    private var animating = false

    companion object LAUNCHER {

        init {
            StringDecoder.decode(byteArrayOf(), 30)
            StringDecoder.decode(byteArrayOf(), 122)
        }

        fun startActivity(context: Context, sceneInfo: TypedMessage) {
            val intent = Intent(context, ScenesActivity::class.java)
            intent.putExtra(Base64KeyDecoder.decode(byteArrayOf(), 220), sceneInfo)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

    }
}
