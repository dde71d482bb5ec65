/*
 * A fragment, routed at /cl/fragment/point, that lists TypeKey menu entries from PointViewModel in
 * a RecyclerView. initView sets the activity title, a vertical layout manager and a divider.
 * initData then observes menuLiveData and calls getMenuList to load the list. Each emitted list
 * goes into a single lazily built MultiTypeAdapter, and its size is shown in countView.
 */
package com.vellafen.module.cleanup.ui.point

import OOO0O00.oOOo00oO.o00Ooo0o
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.mvvm.BaseBindingFragment
import app.cache.model.TypeKey
import com.cleaner.module.cleanup.R
import app.module.cleanup.resources.databinding.PasswordDialogFragment
import app.cleanup.ui.item.CleanupItemDelegate
import app.cleanup.point.viewmodel.MenuClickHandler
import app.cleanup.point.viewmodel.PointViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.framework.base.core.app.widget.drawable.LineDrawable
import app.util.codec.StringDecoder

@Route(path = "/cl/fragment/point")
class PointFragment : BaseBindingFragment<PasswordDialogFragment, PointViewModel>() {

    /**
     * Built on first use. It registers CleanupItemDelegate for TypeKey items and sends item clicks
     * to a MenuClickHandler bound to this fragment.
     */
    val serviceLazy = lazy {
        val adapter = MultiTypeAdapter()
        val binder = CleanupItemDelegate()
        binder.onItemClickListener = MenuClickHandler(this@PointFragment)
        adapter.register(TypeKey::class.java, binder)
        adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_point
    }

    override fun getViewModel(): PointViewModel {
        return ViewModelProvider(this).get(PointViewModel::class.java)
    }

    override fun initData() {
        // The fragment is the lifecycle owner, so updates arrive only while it is active.
        mModel.menuLiveData.observe(this) { data ->
            mBinding.recyclerView.apply {
                adapter = serviceLazy.value
                serviceLazy.value.items = data
                // No diff is computed, so every row is rebound on each emission.
                serviceLazy.value.notifyDataSetChanged()
            }
            mBinding.countView.text = data.size.toString()
            // For an empty list, countView shows "0" and emptyView gets its text. Nothing here
            // clears that text when a later list has items.
            if (data.isEmpty()) {
                mBinding.emptyView.setText(StringDecoder.decode(byteArrayOf(), 68))
            }
        }
        mModel.getMenuList()
    }

    override fun initView() {
        activity?.title = o00Ooo0o.oo0OoOOo(byteArrayOf(), 18)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(mBinding.recyclerView.context, DividerItemDecoration.VERTICAL
        ).apply {
            setDrawable(DividerDrawableProvider() as Drawable)
        })
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Produces a new LineDrawable(1) whose color is 0xFFC8C8C8, an opaque light grey in ARGB.
     */
    object DividerDrawableProvider : () -> Any {
        override fun invoke(): Any {
            return LineDrawable(1).apply { color = 0xFFC8C8C8.toInt() }
        }
    }
}
