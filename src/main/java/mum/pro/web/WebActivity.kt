/*
 * Hosts a two-pane web screen. On creation it looks up route parameters in
 * RouteServiceHolder.greenChannel and closes itself if none exist. Otherwise it registers them
 * again under a second key and fills a toolbar container and a web container with fragments
 * obtained from ARouter. Activity results go to a lazily created WebViewController view model.
 */
package mum.pro.web

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.util.codec.StringDecoder
import com.pipe.page.web.R
import app.browser.webview.WebViewController
import app.browser.webview.RouteNavigator.RouteParams
import app.base.ui.route.RouteServiceHolder
import com.pipeline.page.android.kit.ui.PageFragment
import app.framework.core.base.common.ui.TabHost
import app.util.codec.StringDecoder as StringCipher

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/pipe/page/web")
class WebActivity : TabHost() {

    init {
        // The decoded value is not used.
        StringCipher.decode(byteArrayOf(), 170)
    }

    /**
     * Built on first access through NewInstanceFactory, so WebViewController needs a public
     * no-argument constructor; it is scoped to this activity and survives configuration changes.
     */
    val viewModel: WebViewController by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewController::class.java)
    }

    override fun initContentView() {
        setContentView(R.layout.pi__activity_toolbar_web)
    }

    private val toolbarContainerId = R.id.toolbarContainer
    private val webContainerId = R.id.webContainer

    /**
     * replace swaps out any fragment already in the container instead of stacking, and the
     * transaction is not added to the back stack.
     */
    private fun addFragment(page: PageFragment, containerID: Int) {
        supportFragmentManager.commit {
            replace(containerID, page)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val paramsKey = StringDecoder.decode(byteArrayOf(), 126)
        var  params = RouteServiceHolder.greenChannel.getParams<RouteParams>(paramsKey)
        // Finishing and returning here means no fragments are created when parameters are absent.
        if (params == null) {
            finish()
            return
        }
        RouteServiceHolder.greenChannel.register(StringDecoder.decode(byteArrayOf(), 208), params)
        // The non-null cast throws if navigation returns null or a non-PageFragment.
        val toolbarPage = ARouter.getInstance().build(StringCipher.decode(byteArrayOf(), 107)).navigation() as PageFragment
        val webPage = ARouter.getInstance().build(StringCipher.decode(byteArrayOf(), 159)).navigation() as PageFragment
        addFragment(toolbarPage, toolbarContainerId)
        addFragment(webPage, webContainerId)
    }

    /**
     * Every result is passed on after super has run.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }
}
