/*
 * Shows a fixed-size dialog listing Cookie items in a two-column grid. The layout is inflated
 * through data binding in createBinding, which wires up the close button, the grid, a spacing
 * decoration and the lazily built ItemAdapter. Width and height come from dp values scaled by
 * screen density.
 */
package app.album.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseRecyclerAdapter
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.cleanup.adapter2.BucketAdapter
import app.gallery.ui.binding.AdConfigEntry
import app.http.cookie.Cookie
import app.di.AppGraph
import app.base.ui.core.dialog.BaseDialogFragment
import app.util.codec.StringDecoder as ResourceCalls
import app.list.adapter.ItemAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import java.util.ArrayList

class AlbumDialogFragment() : BaseDialogFragment() {
    lateinit var binding: AdConfigEntry
    lateinit var adapter: BaseRecyclerAdapter.OnItemClickListener<Cookie>
    var items: MutableList<Cookie> = ArrayList()
    /**
     * Built once, on first access. It registers a BucketAdapter for Cookie items and sends their
     * clicks to a BucketSelectListener holding this fragment.
     */
    val viewModelHolder: Lazy<ItemAdapter> = lazy {
        ItemAdapter().apply {
            val binder: BaseRecyclerAdapter<Cookie, *> = BucketAdapter()
            binder.onItemClickListener = BucketSelectListener(this@AlbumDialogFragment)
            register(Cookie::class.java, binder)
        }
    }

    /**
     * Converts 312 dp to pixels, rounding to the nearest pixel: at density 2.0, 312 × 2.0 + 0.5 =
     * 624.5, truncated to 624.
     */
    override fun getDialogHeight(): Int =
        (ResourceCalls.displayMetrics(byteArrayOf(), 200, AppGraph.baseAppComponent.context().getResources()).density * 312.0f + 0.5f).toInt()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        val binding = DataBindingUtil.inflate<AdConfigEntry>(
            inflater,
            LayoutIds.cleanupx_dialog_album,
            container,
            false,
            null
        )
        this@AlbumDialogFragment.binding = binding
        binding.closeButton.setOnClickListener(CancelClickListener(this@AlbumDialogFragment))
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Orientation 0 is horizontal, so the 7 dp spacer is drawn between the columns, not the
        // rows.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                activity,
                0
            ).apply {
                setDrawable(
                    SpaceDrawable(
                        (ResourceCalls.displayMetrics(byteArrayOf(), 200, AppGraph.baseAppComponent.context().getResources()).density * 7.0f + 0.5f).toInt()
                    )
                )
            }
        )
        // The first call here builds the lazy adapter.
        binding.recyclerView.adapter = viewModel()
        return binding
    }

    /**
     * Uses the same dp-to-pixel rounding as the height, for 473 dp.
     */
    override fun getDialogWidth(): Int =
        (ResourceCalls.displayMetrics(byteArrayOf(), 200, AppGraph.baseAppComponent.context().getResources()).density * 473.0f + 0.5f).toInt()

    fun viewModel(): ItemAdapter {
        return viewModelHolder.value
    }

    companion object
}
