/*
 * Shows NamedPredicate tasks as rows with a name and a state indicator that is either an icon or a
 * progress bar. Binding reads generation: 3 shows the icon and every other value shows the
 * progress bar. onBindViewHolder casts both the holder and the item, so holders must come from
 * onCreateViewHolder and items must be NamedPredicate, or a ClassCastException is thrown.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.cache.store.NamedPredicate
import cn.wpandroideb.lictsalloy.vs.R.id as IdRes
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutRes

import app.list.adapter.BaseItemAdapter

internal class TaskAdapter : BaseItemAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated without attaching, since RecyclerView adds the row to the parent.
        return TaskViewHolder(inflater.inflate(LayoutRes.nf_item_scenes_task, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as TaskViewHolder).run {
            val task = (item as NamedPredicate)
            nameText.text = task.name
            // Each branch sets both visibilities because a recycled holder keeps the previous
            // row's state. For example, a holder last bound to generation 3 and rebound to
            // generation 2 must hide the icon again.
            when (task.generation) {
                2 -> {
                    stateIcon.visibility = View.GONE
                    stateProgress.visibility = View.VISIBLE
                }
                3 -> {
                    stateIcon.visibility = View.VISIBLE
                    stateProgress.visibility = View.GONE
                }
                else -> {
                    stateIcon.visibility = View.GONE
                    stateProgress.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Caches the three views, found once when the holder is created.
     */
    internal inner class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nameText: TextView = itemView.findViewById(IdRes.task_name_tv)
        val stateIcon: ImageView = itemView.findViewById(IdRes.task_state_iv)
        val stateProgress: ProgressBar = itemView.findViewById(IdRes.task_state_pb)
    }
}
