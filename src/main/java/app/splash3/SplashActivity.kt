/*
 * Runs a full-screen startup screen that shows loading progress, can show an ad, and then opens
 * MainActivity with the data URI from the launch intent. The overrides are hooks of
 * SimpleStartupActivity, which decides when each one runs. setupContentView inflates the layout
 * through data binding, sets the window to immersive mode, links the view model's progress to the
 * progress bar, and starts loading with a timeout taken from NetworkThrottle. The view model is
 * created lazily and belongs to this activity.
 */
package app.splash3

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.base.core.Switch
import app.common.base.ui.activity.recents.refreshExcludeFromRecents
import app.gallery.director.Settings2
import app.ui.main.databinding.DetailBaseBinding
import app.main.feature.splash.CreateDismissListener
import app.ui.splash.SplashViewModel
import app.screen.model.ValueConsumer
import app.network.throttle.NetworkThrottle
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.openlib.ui.SimpleStartupActivity
import app.main.MainActivity
import io.reactivex.rxjava3.kotlin.subscribeBy

@Route(path = "/app/activity/splash")
class SplashActivity : SimpleStartupActivity() {

    companion object {
        // Decodes a string once when the class is loaded
        init {
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 10)
        }
    }

    /**
     * Lazy, so the ViewModel is fetched on first use, once the activity exists; ViewModelProvider
     * keeps one instance per activity across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[SplashViewModel::class.java]
    }
    /**
     * Assigned in setupContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DetailBaseBinding

    override fun setupContentView() {
        binding = DataBindingUtil.setContentView(this, cn.project.app.vs.R.layout.detail_base)
        //全面屏 沉浸模式
        with(window) {
            // The LAYOUT flags let content draw behind the status and navigation bars, the HIDE
            // and FULLSCREEN flags hide those bars, and IMMERSIVE_STICKY brings them back only
            // briefly after a swipe.
            val immersiveMode = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView.systemUiVisibility = immersiveMode

            // layoutInDisplayCutoutMode exists only from API 28.
            if (Build.VERSION.SDK_INT >= 28) {
                //延伸区域到刘海
                val lp = attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // Assigning attributes back is what pushes the changed layout params to the
                // window.
                attributes = lp
            }
        }
        viewModel.progress.observe(this, Observer {
            // toInt drops any fractional part of the progress value.
            binding.progressBar.setProgress(it.toInt())
        })
        // The back-off is read at this point, so loading starts with whatever value
        // NetworkThrottle holds at that moment.
        val timeout = NetworkThrottle.value.computeBackoff()
        viewModel.loadCatching2(timeout)
    }

    override fun initBundle(bundle: Bundle?) {
        // The bundle is ignored; only the recents exclusion is refreshed.
        refreshExcludeFromRecents(this)
    }

    override fun launchNext(): Int {
        // Forwards the deep-link URI that opened the splash; when it is null, MainActivity gets an
        // intent with no data.
        val uri = intent.getData()
        val mainIntent = Intent(this, MainActivity::class.java).apply {
            data = uri
        }
        this.startActivity(mainIntent)
        return 0
    }

    override fun showAd(callback: ValueConsumer<Boolean>) {
        val ad = CreateDismissListener()
        // The callback runs with true on every onNext emission; if the stream completes or errors
        // without emitting, it is never called.
        ad.createScope(supportFragmentManager, Base64KeyDecoder.decrypt2(byteArrayOf(), 6)).subscribeBy(onNext = {
            callback.accept(true)
        })

    }

    /**
     * Switch.status() is checked first, then Settings2.APPLY and the SDK level, but every branch
     * returns an empty array.
     */
    override fun getPermissions(): Array<String> {
        if (Switch.status()) {
            return arrayOf()
        }
        if (Settings2.APPLY) {
            if (Build.VERSION.SDK_INT < 29) {
                return arrayOf()
            }
            return arrayOf()
        }
        return arrayOf()
    }
}
