package com.vellafen.module.cyleLor

import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.BaseBindingFragment
import app.clean.action.GalleryRemoveManager
import app.clean.document.sort.ClassLoadTask
import app.clean.document.sort.CleanStatusAction
import app.clean.document.sort.CyleLorFragment
import app.clean.document.sort.FragmentStatusLambda
import app.clean.document.sort.SelectAllStateObserver
import app.clean.document.sort.TabSelectHandler
import app.clean.document.sort.TypeLabelLambda
import app.clean.document.sort.VideoCleanDialogAction
import app.clean.document.sort.VideoFragmentObserver
import app.common.util.TabDialogHelper
import app.gallery.model.GalleryViewModel
import app.module.clean.databinding.CleanupFragmentVideoCleanBinding
import app.selection.SelectionStore
import cn.wpandroideb.lictsalloy.vs.R

/**
 * The media clean screen's video page (type 3), built as the image page is: the videos' grid
 * (a [CyleLorFragment] that follows all four sort codes), two sort tabs (time and size) whose
 * options set the grid's sort code, and the clean button, which asks first and then moves the
 * chosen videos to the recycle bin ([ClassLoadTask]). Both buttons are dimmed while nothing is chosen.
 */
class VideoCleanFragment : BaseBindingFragment<CleanupFragmentVideoCleanBinding, GalleryViewModel>() {
    var removeManager: GalleryRemoveManager? = null
    var pageObserver: (() -> Unit)? = null
    private val helper = TabDialogHelper()

    @get:JvmName("galleryModel")
    val model get() = mModel
    fun getModel() = mModel
    fun getBinding() = mBinding

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_video_clean

    override fun getViewModel(): GalleryViewModel =
        ViewModelProvider(requireActivity(), GalleryViewModel.Factory()).get(GalleryViewModel::class.java)

    override fun initData() {
        SelectionStore.getInstance().selectedLiveData.observe(this, SelectAllStateObserver(this))
        mModel.state.observe(this, VideoFragmentObserver(this))
    }

    override fun initView() {
        val tabs = mBinding.sortTabs
        tabs.addTab(tabs.newTab().setCustomView(helper.createTab("", helper.buildTabItems(VideoCleanDialogAction(this), TypeLabelLambda(this)))))
        tabs.addTab(tabs.newTab().setCustomView(helper.createTab("", helper.buildSecondaryTabItems({ CleanStatusAction(this).invoke() }, FragmentStatusLambda(this)))))
        tabs.addOnTabSelectedListener(TabSelectHandler())
        if (childFragmentManager.findFragmentById(R.id.video_container) == null) {
            childFragmentManager.commit {
                add(R.id.video_container, CyleLorFragment.newInstance(arrayListOf(1, 2, 4, 8), true, ""))
            }
        }
        mBinding.cleanButton.setOnClickListener {
            val chosen = SelectionStore.getInstance().selectedItems
            if (chosen.isNotEmpty()) {
                helper.showConfirmDialog(requireActivity(), chosen, {
                    showLoading()
                    ClassLoadTask(this).run()
                }, {}, "")
            }
        }
    }

    companion object {
        fun getModel(fragment: VideoCleanFragment) = fragment.mModel
    }
}
