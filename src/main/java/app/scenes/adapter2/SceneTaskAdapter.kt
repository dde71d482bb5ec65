/*
 * Shows a list of NamedAction entries as scene task rows. Each row shows the action's name and,
 * depending on its revision number, either an action button, a badge or neither. The adapter
 * inflates one row layout, and each view holder binds a single item into the SceneTaskBinding
 * generated for that layout. No click handling is set up here.
 */
package app.scenes.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.main.scenes.databinding.SceneTaskBinding
import app.cache.model.NamedAction

class SceneTaskAdapter : BindingRecyclerAdapter<NamedAction>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder =
        TaskViewHolder(inflater.inflate(LayoutIds.scenes_item_task, group, false))

    inner class TaskViewHolder(itemView: View) : BindingViewHolder(itemView) {

        override fun bindData(dat: NamedAction) {
            val item = dat as NamedAction
            with(binding as SceneTaskBinding) {
                title.text = item.name
                // Only one of the action button and the badge is shown, depending on the revision
                when (item.revision) {
                    2 -> {
                        actionButton.visibility = View.GONE
                        badge.visibility = View.VISIBLE
                    }
                    3 -> {
                        actionButton.visibility = View.VISIBLE
                        badge.visibility = View.GONE
                    }
                    else -> {
                        actionButton.visibility = View.GONE
                        badge.visibility = View.GONE
                    }
                }
            }
        }
    }

}
