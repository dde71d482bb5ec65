/*
 * Builds a grouped list of junk entries from menu items held in a shared memory cache, shows it in
 * a recycler and hands the chosen entries to another scene for cleaning. initData reads the cached
 * MenuItem list, groups their MediaItem children first by parentId into SyncRecord groups and then
 * by name into SceneCacheKey rows, fills the view model's groupList and calls updateData.
 * initObserver feeds the view model's junkList into a MultiTypeAdapter and shows selectedSize on
 * the clean button. The clean button walks groupList back to the selected rows, caches their
 * children under another key and starts scene 10.
 */
package com.vellafen.sceneslib.ui.junkDetail

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.lib.common.data.cache.MemoryCache
import app.util.FileUtils
import app.base.mvvm.BaseBindingFragment
import app.network.throttle.setOnDebouncedClickFunction as click
import app.screen.model.MediaItem
import app.screen.model.MenuItem
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.lib.scenes.databinding.JunkDetailBinding
import app.cache.model.SceneCacheKey
import app.cache.model.SyncRecord
import app.scenes.adapter2.CleanupJunkDetailAdapter
import app.scenes.adapter2.JunkDetailAdapter
import app.lib.scenes.junk.detail.JunkDetailClickListener
import app.lib.scenes.junk.detail.JunkDetailViewModel
import app.lib.scenes.junk.detail.JunkDetailViewModelFactory
import app.lib.scenes.junk.detail.JunkItemClickListener
import app.util.codec.StringDecoder as ReflectHelper
import app.util.codec.StringDecoder as StringDecryptor
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.util.codec.StringDecoder as StringCodec

@Route(path = "/scene/fragment/junk_detail")
class JunkDetailFragment :
    BaseBindingFragment<JunkDetailBinding, JunkDetailViewModel>() {
    override fun getLayoutId(): Int = LayoutIds.cleanup_fragment_junk_detail

    override fun getViewModel(): JunkDetailViewModel =
        ViewModelProvider(this, JunkDetailViewModelFactory()).get(JunkDetailViewModel::class.java)

    override fun initData() {
        activity?.setTitle(StringCodec.decode(byteArrayOf(), 170))

        // Make sure the shared cache exists before reading from it
        MemoryCache.getInstance()
        val key = StringCodec.decode(byteArrayOf(), 76)
        @Suppress("UNCHECKED_CAST") val menuList =
            MemoryCache.getInstance().get(key) as? MutableList<MenuItem>
        val model = mModel
        // The list is cleared before the empty check, so a missing or empty cached list leaves no
        // groups and updateData is never called.
        model.groupList.clear()
        if (menuList.isNullOrEmpty()) {
            return
        }
        val children = mutableListOf<MediaItem>()
        menuList.forEach {
            it.children?.let { childItems ->
                children.addAll(childItems)
            }
        }

        // groupBy keeps first-seen key order, so children with parentId 1, 2, 1 give two groups, 1
        // then 2.
        val groupBy = children.groupBy {
            it.parentId
        }

        groupBy.entries.forEach { entry ->
            val sceneType = entry.key

            // parentId values 1 to 4 each get their own label; every other value shares the
            // fallback label.
            val sceneName = when (sceneType) {
                1 -> StringDecryptor.decrypt(byteArrayOf(), 207)
                2 -> StringCodec.decode(byteArrayOf(), 143)
                3 -> StringDecryptor.decrypt(byteArrayOf(), 159)
                4 -> StringCodec.decode(byteArrayOf(), 145)
                else -> StringCodec.decode(byteArrayOf(), 149)
            }

            // The group size covers all children with this parentId, including any whose name
            // later finds no matching menu.
            val synRecord = SyncRecord(sceneName, model.calculateSize(entry.value), pinned = false, dirty = true)
            val cacheKeys = arrayListOf<SceneCacheKey>()
            // Inside a group, children are split by name, and each name is matched to the first
            // cached menu whose title equals it.
            val groupedBy = entry.value.groupBy {
                it.name
            }
            groupedBy.forEach {
                // A new MenuItem with its own children list is built, so replacing children below
                // leaves the cached menu's list untouched.
                val menuItem = menuList.firstOrNull { ooo0o ->
                    it.key == ooo0o.title
                }?.let { ooo0o ->
                    val childrenData = arrayListOf<MediaItem>()
                    childrenData.addAll(ooo0o.children!!)
                    MenuItem(ooo0o.type, ooo0o.title, ooo0o.summary, ooo0o.icon, ooo0o.id, ooo0o.pair, childrenData)
                }
                // Names with no matching title produce no row.
                menuItem?.let { it1 ->
                    //分组
                    it1.children = it.value as MutableList<MediaItem>
                    it1.size = model.calculateSize(it.value)
                    cacheKeys.add(SceneCacheKey(true, it1, synRecord))
                }
            }
            synRecord.items = cacheKeys
            model.groupList.add(synRecord)
        }
        model.updateData()
    }

    override fun initObserver() {
        super.initObserver()
        // The adapter is attached to the recycler only on the first emission; later emissions just
        // swap items and refresh.
        mModel.junkList.observe(viewLifecycleOwner, Observer { list ->
            // Attach the adapter only once
            if (ReflectHelper.callMethod(byteArrayOf(), 85, mBinding.recycler) == null) {
                mBinding.recycler.adapter = adapter
            }
            adapter.items = list
            adapter.notifyDataSetChanged()
        })

        mModel.selectedSize.observe(viewLifecycleOwner, Observer {
            // The selected byte count is formatted by FileUtils.formatSize and appended to a fixed
            // prefix.
            mBinding.cleanButton.text = StringCodec.decode(byteArrayOf(), 177) + FileUtils.formatSize(it)
        })
    }

    override fun initView() {
        mBinding.recycler.layoutManager = LinearLayoutManager(context)
        mBinding.cleanButton.click {
            val model = mModel
            val context = requireContext()
            val junkList = arrayListOf<MediaItem>()
            val selectedMenus = arrayListOf<MenuItem>()
            // Only rows whose selected flag is set add their menu, and each of those menus then
            // contributes all of its children.
            for (record in model.groupList) {
                record.items?.forEach { item ->
                    if (item.selected) {
                        selectedMenus.add(item.data)
                    }
                }
            }
            for (menu in selectedMenus) {
                menu.children?.let { junkList.addAll(it) }
            }
            // The next scene starts only when at least one child was collected, while cleanStarted
            // is set either way.
            if (junkList.isNotEmpty()) {
                MemoryCache.getInstance().put(StringCodec.decode(byteArrayOf(), 244), junkList)
                ScenesManager.instance.startScene(context, 10)
            }
            model.cleanStarted.value = true
        }
    }

    /**
     * Created on first use; SyncRecord groups are drawn by JunkDetailAdapter and SceneCacheKey
     * rows by CleanupJunkDetailAdapter, each with a click listener built from this fragment.
     */
    val adapter: MultiTypeAdapter by lazy {
        val builder = MultiTypeAdapter()

        val groupBinder = JunkDetailAdapter()
        groupBinder.onItemClickListener = JunkDetailClickListener(this)
        builder.register(SyncRecord::class.java, groupBinder)

        val itemBinder = CleanupJunkDetailAdapter()
        itemBinder.onItemClickListener = JunkItemClickListener(this)
        builder.register(SceneCacheKey::class, itemBinder)
        builder
    }

    companion object {
        const val ZERO = 0

        init {
            // Runs once, when the companion object is initialised, and the returned value is not
            // kept.
            StringDecryptor.decrypt(byteArrayOf(), 153)
        }
    }

}
