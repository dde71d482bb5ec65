/*
 * Shows a full-screen clean-up screen for images, videos or documents, chosen by an integer intent
 * extra. initViews sets the window to draw edge to edge, fills the shared GalleryViewModel from
 * the intent and the route service, then adds the matching fragment to the container.
 * onActivityResult passes results on to whichever fragment was added. When the activity is
 * destroyed, the shared selection store is cleared.
 */
package app.cylelor

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import app.base.ui.route.RouteServiceHolder
import app.base.mvvm.BindingActivity
import app.base.mvvm.UiEventViewModel
import app.gallery.model.GalleryViewModel
import app.clean.document.sort.ImgCleanFragment
import app.clean.document.sort.MainTabsFragment
import app.selection.SelectionStore
import app.main.cleanup.R
import app.module.clean.databinding.ActiveStatus
import app.screen.model.MenuItem
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder

@Route(path = "/mc/activity/cyleLor")
class CyleLorActivity : BindingActivity<ActiveStatus, UiEventViewModel>() {
    /**
     * Set only by initViews. It stays null when the type extra is not 2, 3 or 4; then no fragment
     * is added and onActivityResult forwards nothing.
     */
    var currentFragment: Fragment? = null
        private set

    override fun createViewModel(): UiEventViewModel {
        // The factory creates a GalleryViewModel scoped to this activity's view model store.
        return ViewModelProvider(viewModelStore, GalleryViewModel.Factory()).get(GalleryViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_activity_media_clean
    }

    override fun initViews() {
        val window = window
        // A transparent status bar plus the flags below let the content draw behind the system
        // bars.
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        // LAYOUT_STABLE | LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = 1280
        // layoutInDisplayCutoutMode exists only from API 28. Short edges lets the window extend
        // into a cutout on the short edges of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes are assigned back so that the window applies the changed mode.
            window.attributes = attributes
        }
        val intent = this.intent
        var type: ChildFragment = ChildFragment.IMG
        if (intent != null) {
            (sharedViewModel as GalleryViewModel).count = intent.getIntExtra(Base64KeyDecoder.decode(byteArrayOf(), 232), 0)
            val type2 = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 6), 0)
            // The !! throws if no local route service instance exists. A result that is not a
            // MenuItem is stored as null.
            val model = RouteServiceHolder.localInstance!!.get(StringDecoder.decode(byteArrayOf(), 148))
            (sharedViewModel as GalleryViewModel).model = model as? MenuItem
            // 2: images, 3: videos, 4: documents
            if (type2 == 2) {
                binding.header.toolbar.title = StringDecoder.decode(byteArrayOf(), 104)
                binding.actionView.visibility = View.VISIBLE
                currentFragment = ImgCleanFragment()
                type = ChildFragment.IMG
            } else if (type2 == 3) {
                binding.header.toolbar.title = Base64KeyDecoder.decode(byteArrayOf(), 57)
                binding.actionView.visibility = View.VISIBLE
                currentFragment = VideoCleanFragment()
                type = ChildFragment.VIDEO
            } else if (type2 == 4) {
                binding.header.toolbar.title = Base64KeyDecoder.decode(byteArrayOf(), 129)
                binding.actionView.visibility = View.GONE
                currentFragment = MainTabsFragment()
                type = ChildFragment.DOCUMENT
            }
            // The local copy allows a smart cast, which the mutable property does not.
            val currentFragment = currentFragment
            if (currentFragment != null) {
                supportFragmentManager.beginTransaction()
                        .add(R.id.container, currentFragment)
                        .commit()
            }
        }
        // Opens a routed page with no extras. The button is hidden for the document type.
        binding.actionView.setOnClickListener(NavigateClickListener)
        binding.header.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fragment = currentFragment
        // Only the request and result codes are forwarded, not the data intent. A null listener or
        // remove manager drops the result.
        if (fragment is ImgCleanFragment) {
            fragment.listener?.onActivityResult(requestCode, resultCode)
        } else if (fragment is VideoCleanFragment) {
            fragment.removeManager?.onActivityResult(requestCode, resultCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A stateless singleton, so the same instance serves every activity.
     */
    object NavigateClickListener : View.OnClickListener  {
        override fun onClick(view: View) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 28)).navigation()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Runs after super, so selections do not carry over to the next time the screen is opened.
        SelectionStore.getInstance().clearSelection()
    }

    /**
     * All input is read from the intent in initViews, so the bundle is ignored.
     */
    override fun initBundle(bundle: Bundle?) {
    }

}
