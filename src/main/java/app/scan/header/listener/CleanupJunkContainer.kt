/*
 * Builds a card view holding a collapsible list of BatchConfig rows, a second list of
 * RoutingTarget menu entries, and a clean button. createView inflates and binds the layout,
 * registers one row adapter per list, and wires the expand toggle and clean button. It must run
 * before anything touches binding or the adapters, since both are lateinit. Afterwards, the
 * expanded flag shows or hides the first list, and updateItemsByType writes new tokens into
 * matching menu entries.
 */
package app.scan.header.listener

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppGraph
import common.widget.decoration.DividerDecoration
import app.list.adapter.ItemAdapter
import app.ui.context.getAppResources
import app.scan.cleanup.R
import app.module.clean.databinding.ViewModelStore
import app.cleanup.adapter.CleanupMenuAdapter
import app.cleanup.adapter.JunkClassifyAdapter
import app.config.model2.BatchConfig
import app.config.model2.RoutingTarget
import app.screen.model.MenuItem
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as ReflectCalls
import com.vellafen.module.viewContainer.BaseViewContainer
import androidx.databinding.DataBindingUtil
import common.widget.decoration.ItemGroup
import kotlin.properties.Delegates

/**
 * onCleanClick fires on every clean-button tap; the two toggle and click callbacks are public, and
 * the listeners built in createView receive this container.
 */
class CleanupJunkContainer(
    context: Context,
    private val onCleanClick: () -> Unit,
    val onItemToggle: (Boolean, BatchConfig) -> Unit,
    val onItemClick: (RoutingTarget) -> Unit
) : BaseViewContainer<Any>(context) {

    lateinit var binding: ViewModelStore
    lateinit var detailAdapter: ItemAdapter
    private lateinit var itemAdapter: ItemAdapter

    val items = ArrayList<BatchConfig>()
    var containerType = 0
    var textConfig: app.config.model2.TextConfig? = null

    /**
     * The observer runs only on assignments, not for the initial true, so before the first toggle
     * the arrow and visibility are whatever the layout declares. Going from true to false shows
     * the up arrow and sets the list to GONE, so it takes no space.
     */
    private var expanded by Delegates.observable(true) { _, _, newValue ->
        if (newValue) {
            binding.arrowIcon.setBackgroundResource(R.drawable.cleanup_icon_arrow_down)
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.arrowIcon.setBackgroundResource(R.drawable.cleanup_icon_arrow_up)
            binding.recyclerView.visibility = View.GONE
        }
    }


    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context)

            .inflate(R.layout.cleanup_tx_junk_container, null, false)

        attachView(view)

        val rootLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The card spans the full parent width, and its height wraps content so it grows and
        // shrinks with both lists.
        rootView.layoutParams = rootLayoutParams

        // The !! throws if the inflated layout carries no data binding.
        binding = DataBindingUtil.bind<ViewModelStore>(rootView)!! as ViewModelStore

        detailAdapter = ItemAdapter()
        itemAdapter = ItemAdapter()

        // Each ItemAdapter renders only the type registered on it: BatchConfig rows here,
        // RoutingTarget entries below.
        detailAdapter.register(BatchConfig::class, JunkClassifyAdapter().apply {
            onItemClickListener = ToggleItemListener(this@CleanupJunkContainer)
        })

        itemAdapter.register(RoutingTarget::class, CleanupMenuAdapter().apply {
            onItemClickListener = CardClickListener(this@CleanupJunkContainer)
        })

        setupRecyclerView(binding.recyclerView, detailAdapter)
        setupRecyclerView(binding.itemsRecycler, itemAdapter)

        binding.expandToggle.setOnClickListener {
            expanded = !expanded
        }

        binding.cleanButton.setOnClickListener {
            onCleanClick.invoke()
        }

        // The clean button starts disabled and dimmed
        binding.cleanButton.text = Base64KeyDecoder.decrypt2(byteArrayOf(), 79)
        binding.cleanButton.alpha = 0.5f
        // Android's setOnClickListener marks a view clickable, so this must come after the
        // listener is set above or the button would stay tappable.
        binding.cleanButton.isClickable = false

        return rootView
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItemsByType(type: Int, item: MenuItem) {
        (itemAdapter.items as List<RoutingTarget>).forEach {
            if (type == it.type) {
                it.token = item
            }
        }

        // The whole list is redrawn because the changed positions are not tracked.
        itemAdapter.notifyDataSetChanged()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, adapter: ItemAdapter) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = RecyclerView.VERTICAL
        }

        val itemGroup = ItemGroup(recyclerView.context, 1)
        // Divider height: 1dp converted to pixels, rounded
        (ReflectCalls.metricsOf(
            byteArrayOf(),
            200,
            AppGraph.baseAppComponent.application().resources
        ).density * 1.0f + 0.5f).toInt()
                .let {
                    // The rounded pixel count goes to DividerDecoration. For example, density 2.75
                    // gives 2.75 + 0.5 = 3.25, which truncates to 3 px. The divider drawable comes
                    // from a color resource.
                    DividerDecoration(it).apply {
                        divider = ResourcesCompat.getDrawable(
                            getAppResources(),
                            R.color.cleanup_divider,
                            null
                        )
                    }
                }.let {
                    itemGroup.setDecoration(it)
                }

        recyclerView.addItemDecoration(itemGroup)

        // The adapter is attached last, after the layout manager and decoration are in place.
        recyclerView.adapter = adapter
    }

}
