/*
 * Replaces the adapter's items with each new list and redraws every row. If the list has no
 * adapter yet, it attaches one first.
 */
package app.scenes.task.ui

import androidx.lifecycle.Observer

class TaskListObserver(
    private val fragment: TaskFragment
) : Observer<List<Any>> {
    override fun onChanged(dataList: List<Any>) {
        val taskList = fragment.binding.taskList
        if (taskList.adapter == null) {
            fragment.binding.taskList.adapter = fragment.parentViewModel
        }
        fragment.parentViewModel.items = dataList
        fragment.parentViewModel.notifyDataSetChanged()
    }
}
