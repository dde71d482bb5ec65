/*
 * Hosts one news tab: newInstance stores the pager position and category in the arguments, and
 * initData reads them back. FragmentCache's observers are watched through TabContentObserver for
 * the view's lifetime. An optional child fragment is held in child and removed through
 * FragmentNavigator when the view is destroyed.
 */
package app.news.fragment2

import OOO0O00.oOOo00oO.o00Ooo0o
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.UiEventViewModel
import app.base.mvvm.SimpleBindingFragment
import app.prefs.FragmentNavigator
import app.fragment.pager.FragmentCache
import app.ui.display.NewsLayouts
import app.news.ui.main.binding.NewsContainerBinding
import app.util.codec.StringDecoder as StringDecryptorRoot

class NewsContainerFragment: SimpleBindingFragment() {

    companion object {
        /** The news page for the pager's [position] and news [category] ([app.ui.display.AppFragmentProvider]). */
        @JvmStatic
        fun newInstance(position: Int, category: String) = NewsContainerFragment().apply {
            // These keys must match the ones read in initData, or position falls back to 0 and
            // category to empty.
            arguments = android.os.Bundle().apply { putInt(StringDecryptorRoot.decrypt(byteArrayOf(), 3), position); putString(o00Ooo0o.oo0OoOOo(byteArrayOf(), 116), category) }
        }

        // The decoded strings are not stored
        init {
            StringDecryptorRoot.decrypt(byteArrayOf(), 75)
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 118)
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 109)
        }
    }

    @JvmField var position = 0
    @JvmField var category = ""
    /**
     * Null when no child fragment is held.
     */
    @JvmField var child: Fragment? = null

    override fun getLayoutId(): Int {
        return NewsLayouts.news_fragment_container
    }

    override fun initData() {
        position = arguments?.getInt(StringDecryptorRoot.decrypt(byteArrayOf(), 3), 0) ?: 0
        category = arguments?.getString(o00Ooo0o.oo0OoOOo(byteArrayOf(), 116), "") ?: ""
    }

    override fun createViewModel(): UiEventViewModel {
        // Scoped to the activity, so every container in the same activity shares one
        // NewsViewModel.
        return ViewModelProvider(requireActivity())[NewsViewModel::class.java]
    }

    override fun initObserver() {
        FragmentCache.instance.observers.observe(viewLifecycleOwner, TabContentObserver(this))
    }

    override fun initView() {
        (mBinding as NewsContainerBinding).newsContainer.visibility = View.VISIBLE
    }

    /**
     * Does nothing when child is null, and clearing it afterwards makes repeated calls harmless.
     */
    fun removeChildFragment() {
        child?.let {
            FragmentNavigator.removeFragment(childFragmentManager, it)
        }
        this.child = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the child here means a recreated view does not find an old child still
        // registered.
        removeChildFragment()
    }
}
