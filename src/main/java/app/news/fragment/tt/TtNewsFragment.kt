/*
 * Shows the news container and makes sure the SDK is initialised before the news widget is used.
 * initData reads the pager position from the arguments and starts SDK setup if needed.
 * initObserver then watches the SDK's initialized LiveData through NewsWidgetObserver.
 */
package app.news.fragment.tt

import OOO0O00.oOOo00oO.o00Ooo0o
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.UiEventViewModel
import app.base.mvvm.SimpleBindingFragment
import app.ui.display.NewsLayouts
import app.main.feature.news.databinding.NewsFragmentTtBinding
import app.sdk.init.SdkInitializer
import app.util.codec.StringDecoder as StringDecryptorRoot

class TtNewsFragment: SimpleBindingFragment() {

    companion object {
        // The decoded strings are not stored
        init {
            StringDecryptorRoot.decrypt(byteArrayOf(), 149)
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 51)
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 120)
        }
    }

    var position = 0

    override fun getLayoutId(): Int {
        return NewsLayouts.news_fragment_tt
    }

    override fun initData() {
        // With no arguments, or no value under the key, position keeps its current value, which
        // starts at 0.
        position = arguments?.getInt(o00Ooo0o.oo0OoOOo(byteArrayOf(), 99), position) ?: position
        // The string read here is discarded.
        arguments?.getString(StringDecryptorRoot.decrypt(byteArrayOf(), 249), "")
        (mBinding as NewsFragmentTtBinding).newsContainer.visibility = View.VISIBLE
        // A null value counts as not initialised, so init runs.
        if (!(SdkInitializer.initialized.value ?: false)) {
            SdkInitializer.init(requireContext())
        }
    }

    override fun createViewModel(): UiEventViewModel {
        // Scoped to this fragment, unlike the activity-scoped model in NewsContainerFragment.
        return ViewModelProvider(this)[NewsParamsFactory::class.java]
    }

    override fun initObserver() {
        SdkInitializer.initialized.observe(viewLifecycleOwner, NewsWidgetObserver(this))
    }

    override fun initView() {

    }
}
