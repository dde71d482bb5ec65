/*
 * Hosts an image clean page that uses a data-binding layout and a GalleryViewModel shared with the
 * whole activity. initData creates the TabDialogHelper and starts watching SelectionStore's
 * selection through EmptyStateObserver, bound to this fragment's lifecycle. initView places a
 * CyleLorFragment into fra_container and connects the two click listeners. The listeners reach the
 * binding, model, helper and pending task through the public getters, so helper stays null until
 * initData has run.
 */
package app.clean.document.sort

import OOO0O00.oOOo00oO.o00Ooo0o
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.BaseBindingFragment
import app.common.util.TabDialogHelper
import app.gallery.model.GalleryViewModel
import app.selection.SelectionStore
import app.clean.module.R
import app.module.clean.databinding.ApiResponse
import app.clean.action.GalleryRemoveManager
import com.vellafen.module.cyleLor.ImgCleanFragmentClickListener
import java.util.ArrayList

class ImgCleanFragment : BaseBindingFragment<ApiResponse, GalleryViewModel>() {
    /**
     * This class only stores this value, and it is read and replaced through cleanupTask.
     */
    private var pendingRunnable: Runnable? = null
    private var stateHolder: TabDialogHelper? = null
    override fun getLayoutId(): Int = R.layout.cleanup_fragment_img_clean

    // The page's parts under the names its listeners use
    val binding get() = mBinding
    val model get() = mModel
    val helper get() = stateHolder
    /**
     * The listeners keep a runnable here between clicks, and this class never runs it itself.
     */
    var cleanupTask: Runnable?
        get() = pendingRunnable
        set(value) {
            pendingRunnable = value
        }

    /** The removal to the recycle bin under way (its system consent comes back to the activity). */
    var listener: GalleryRemoveManager? = null

    companion object {
        /**
         * Gives code that holds only the fragment reference access to mModel.
         */
        fun modelOf(fragment: ImgCleanFragment): GalleryViewModel = fragment.mModel
    }

    /**
     * The owner is requireActivity(), so every fragment of that activity asking this way gets the
     * same GalleryViewModel instance.
     */
    override fun getViewModel(): GalleryViewModel {
        return ViewModelProvider(
            requireActivity(),
            GalleryViewModel.Factory()
        ).get(GalleryViewModel::class.java)
    }

    override fun initData() {
        // Init helper
        stateHolder = TabDialogHelper()

        // Observe
        SelectionStore.getInstance()
            .selectedLiveData
            .observe(this, EmptyStateObserver(this))
    }

    override fun initView() {
        // The list holds the single selected item 1, and it goes to newInstance with true and a
        // decoded string.
        val selectItemList = ArrayList<Int>()
        selectItemList.add(1)
        val fragment = CyleLorFragment.newInstance(
            selectItemList,
            true,
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 3)
        )

        // The child manager can keep the child across view recreation, so this check stops a
        // second CyleLorFragment from being stacked in the container.
        if (childFragmentManager.findFragmentById(R.id.fra_container) == null) childFragmentManager.commit {
            add(R.id.fra_container, fragment)
        }
        mBinding.actionView.setOnClickListener(ActionClickListener(this))
        mBinding.optionView.setOnClickListener(ImgCleanFragmentClickListener(this))
    }
}
