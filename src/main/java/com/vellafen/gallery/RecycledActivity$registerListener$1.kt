package com.vellafen.gallery

import android.view.View
import app.gallery.job.recycled.RecycledItemRemoveTask
import app.recycled.RecycledGalleryActivity
import app.video.selection.Readiness
import app.video.selection.TaskQueue
import app.video.selection.VideoSelection

/**
 * The recycle bin's restore button: each selected item of the shown tab goes back to the gallery
 * through [RecycledItemRemoveTask] on a [TaskQueue], then leaves the selection.
 */
class `RecycledActivity$registerListener$1`(private val activity: RecycledGalleryActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val items = ArrayList(activity.getDisplayList())
        val queue = TaskQueue()
        items.forEach { queue.submit(RecycledItemRemoveTask(Readiness.Holder(it))) }
        VideoSelection.instance.setSelected(items, true)
    }
}
