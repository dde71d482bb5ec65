/*
 * Opens a web page from a start intent in an embedded WebView, with an ad slot beneath it, and
 * keeps the toolbar, loading, progress and error views in step with the page. The companion's
 * startActivity stores a callback in a shared static field and starts the activity; onCreate reads
 * the title and URL back, sets up the window and WebView, and hands loading to the view model. The
 * view model's LiveData fields drive the on-screen state through observers tied to this lifecycle.
 * onDestroy tears down the WebView, then fires and clears the stored callback.
 */
package app.news.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.WebPageBindingBase
import ad.webview.client.AdChromeClient
import ad.webview.client.AdWebViewClient
import ad.webview.client.AdWebViewModel
import ad.webview.client.CloseClickListener
import ad.webview.client.ErrorVisibilityObserver
import ad.webview.client.LoadingVisibilityObserver
import ad.webview.client.NoopConsumer
import ad.webview.client.ProgressObserver
import ad.webview.client.ReloadClickListener
import ad.webview.client.TextZoomObserver
import ad.webview.client.TitleTextObserver
import ad.webview.client.WebViewLoadClickListener
import ad.webview.template.NewsAdSimpleView
import app.screen.model.ValueConsumer
import app.ad.loader.impl.AdLoader
import app.ui.overlay.holder.ViewHostFactory
import app.fragment.pager.PagerTitle
import app.fragment.pager.FragmentCache
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder
import app.fragment.log.debug
import app.fragment.log.error

/**
 * Shows a news page in an embedded WebView together with an ad container.
 */
internal class NewsDetailActivity : AppCompatActivity() {

    /**
     * Inflated at the start of onCreate, before any early finish, so onPause and onResume can use
     * it. onDestroy still checks whether it was set.
     */
    lateinit var binding: WebPageBindingBase
    /**
     * Filled from the start intent in onCreate, or an empty string when the extra is missing.
     */
    @JvmField var title: String = ""
    @JvmField var url: String = ""
    /**
     * Created on first use, so the ViewModelProvider lookup happens only after the activity
     * exists.
     */
    val viewModel by lazy { ViewModelProvider(this).get(AdWebViewModel::class.java) }

    companion object {
        /**
         * Shared by all instances. A second startActivity before the first page is destroyed
         * replaces the earlier callback, so only the latest caller is notified.
         */
        @JvmField var finishCallback: ValueConsumer<Boolean>? = null

        /** Opens the news detail page for [url]; [callback] receives true once the page is destroyed. */
        fun startActivity(context: Context, title: String, url: String, callback: ValueConsumer<Boolean>) {
            val intent = Intent(context, NewsDetailActivity::class.java)
            // A non-activity context has no task to join, so the activity must start in a new one.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(TextDecoder.decode(byteArrayOf(), 168), title)
            intent.putExtra(TextDecoder.decode(byteArrayOf(), 16), url)
            finishCallback = callback
            context.startActivity(intent)
        }
    }

    /**
     * Steps back through the WebView's history first and closes the screen only when there is
     * nowhere left to go back to.
     */
    fun navigateBack() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
    }

    override fun onBackPressed() { navigateBack() }

    /** Loads the page again (the reload button). */
    fun reload() { binding.webView.reload() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebPageBindingBase.inflate(layoutInflater, null, false)
        // Makes data-binding expressions follow this activity's lifecycle. onDestroy clears it
        // again.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        window.let {
            it.statusBarColor = Color.TRANSPARENT
            it.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The attributes are changed and then assigned back, because the window only
                // applies layout parameters that are set again.
                it.attributes.apply { layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES }.also { params -> it.attributes = params }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This replaces the flags set just above rather than adding to them, so on M and later
            // only light-status-bar and layout-fullscreen stay set.
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // Lets the page appear over the lock screen. The method covers O_MR1 and later, and the
        // window flag covers earlier releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) setShowWhenLocked(true)
        window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)

        title = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 178)) ?: ""
        url = intent?.getStringExtra(TextDecoder.decode(byteArrayOf(), 9)) ?: ""
        PagerTitle.debug(TextDecoder.decode(byteArrayOf(), 217),
                StringDecoder.decode(byteArrayOf(), 47) + title + StringDecoder.decode(byteArrayOf(), 51) + url)
        // With no URL there is nothing to load, so the activity finishes. onDestroy still runs and
        // notifies finishCallback.
        if (url.isEmpty()) {
            PagerTitle.error(StringDecoder.decode(byteArrayOf(), 211), TextDecoder.decode(byteArrayOf(), 157))
            finish()
        } else {
            binding.titleText.text = title

            val settings = binding.webView.settings
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(false)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.allowFileAccess = false
            settings.allowContentAccess = false
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadsImagesAutomatically = true
            settings.defaultTextEncodingName = TextDecoder.decode(byteArrayOf(), 189)
            settings.domStorageEnabled = true
            binding.webView.settings.blockNetworkImage = false
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            // Both clients get the view model, which is how page events reach the LiveData fields
            // observed at the end of onCreate.
            binding.webView.webViewClient = AdWebViewClient(viewModel)
            binding.webView.webChromeClient = AdChromeClient(viewModel)
            viewModel.loadUrl(binding.webView, url)

            // Requests an ad into the binding's container using the NewsAdSimpleView template. The
            // numeric arguments are passed through as given, and the result goes to a consumer
            // that does nothing with it.
            AdLoader.getInstance().requestAdWithDefaults(TextDecoder.decode(byteArrayOf(), 221),
                    ViewHostFactory.wrap(binding.container), this, NewsAdSimpleView(), 360, 0, NoopConsumer.INSTANCE)
        }
        // Hidden on both branches. It is shown again only through its observer.
        binding.loadingLayout.rootLayout.visibility = View.GONE
        binding.moreButton.setOnClickListener(ReloadClickListener(this))
        binding.closeButton.setOnClickListener(CloseClickListener(this))
        binding.loadingLayout.rootLayout.setOnClickListener(WebViewLoadClickListener(this))

        // Every observer is bound to this activity, so LiveData stops calling it once the activity
        // is destroyed.
        FragmentCache.getInstance().observers.observe(this, TextZoomObserver(this))

        viewModel.title.observe(this, TitleTextObserver(this))
        viewModel.loading.observe(this, LoadingVisibilityObserver(this))
        viewModel.progress.observe(this, ProgressObserver(this))
        viewModel.failed.observe(this, ErrorVisibilityObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against onCreate having failed before the binding was inflated.
        if (::binding.isInitialized) {
            binding.unbind()
            (binding.webView.parent as? ViewGroup)?.removeView(binding.webView)
            // Destroyed only after being removed from its parent, so it is already detached from
            // the view tree.
            binding.webView.destroy()
            binding.lifecycleOwner = null
        }
        // Called after every destroy, including the early finish for an empty URL. It is then
        // cleared so the static field does not keep the caller alive.
        finishCallback?.accept(true)
        finishCallback = null
    }

    /**
     * Forwards pause and resume so the WebView suspends and restarts its page activity together
     * with the screen.
     */
    override fun onPause() { super.onPause(); binding.webView.onPause() }
    override fun onResume() { super.onResume(); binding.webView.onResume() }
}
