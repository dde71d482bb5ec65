/*
 * Shows AppInfo items as rows inflated from nf_item_scenes_pre_apk, each with the app's icon and
 * its path. onBindViewHolder casts both the holder and the item, so it expects holders made by
 * onCreateViewHolder and a list holding only AppInfo; any other type throws ClassCastException.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.cache.store.AppInfo
import cn.wpandroideb.lictsalloy.vs.R.id as IdRes
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutRes

import app.list.adapter.BaseItemAdapter

internal class ApkAdapter : BaseItemAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return ApkViewHolder(inflater.inflate(LayoutRes.nf_item_scenes_pre_apk, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as ApkViewHolder).run {
            val info = (item as AppInfo)
            iconView.setImageDrawable(info.icon)
            // The view named for size receives the path, not a size.
            sizeText.text = info.path
        }
    }

    internal inner class ApkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both views are looked up once per holder, so rebinding does not search the view tree.
         */
        val iconView: ImageView = itemView.findViewById(IdRes.apk_icon_iv)
        val sizeText: TextView = itemView.findViewById(IdRes.apk_size_tv)
    }
}
