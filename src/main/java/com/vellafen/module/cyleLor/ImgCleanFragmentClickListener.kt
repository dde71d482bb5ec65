/*
 * Acts on the selected media items when clicked: it logs an action whose label depends on the
 * fragment's sort type, shows loading, then runs three steps in order through a TaskRunner. These
 * steps are registering each item's media file, showing a second loading message, and hiding
 * loading. Each step suspends until its StepContinuation is resumed, so the runner only moves on
 * when a step calls resume.
 */
package com.vellafen.module.cyleLor

import android.view.View
import app.clean.document.sort.ImgCleanFragment
import app.selection.SelectionStore
import app.track.EventReporter
import app.media.video.MediaStoreHelper
import app.screen.model.MediaItem
import app.ui.context.getAppContext
import app.framework.base.core.helper.task.TaskRunner
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ImgCleanFragmentClickListener(private val loadingDialog: ImgCleanFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fileList: ArrayList<MediaItem> = SelectionStore.getInstance().selectedItems
        val selectedList = fileList
        // With nothing selected, nothing is logged and no loading is shown.
        if (selectedList.isEmpty()) {
            return
        }

        val modeSort = ImgCleanFragment.modelOf(loadingDialog).sortType

        val actionName = StringDecoder.decode(byteArrayOf(), 145)
        // Sort type 2 and 4 each pick their own label; every other value uses a shared default.
        val labelValue = when (modeSort) {
            2 -> Base64KeyDecoder.decrypt(byteArrayOf(), 33)
            4 -> StringDecoder.decode(byteArrayOf(), 140)
            else -> StringDecoder.decode(byteArrayOf(), 42)
        }

        //埋点
        EventReporter.instance.logAction(actionName, labelValue)

        //显示loading
        loadingDialog.showLoading(StringDecoder.decode(byteArrayOf(), 219))
        loadingDialog.setCanceledOnTouchOutside(false)

        val scope = loadingDialog.scope
        // 依次执行的步骤：删除文件、等待、关闭loading
        val runner = TaskRunner(null)
        // Steps run in the order added, so loading is hidden only after both earlier steps resume.
        runner.add(DeleteFilesJob(selectedList))
        runner.add(LoadingDelayJob(selectedList))
        runner.add(object : TaskRunner.Task() {
            override suspend fun execute(): Any = suspendCoroutine<Boolean> { continuation ->
                val step = TaskRunner.StepContinuation(continuation)
                loadingDialog.hideLoading()
                step.resume(true)
            }
        })
        scope.launch {
            runner.run()
        }

    }

    /**
     * Resumes only after the loop over all files finishes and two seconds pass.
     */
    inner class DeleteFilesJob(private val files: ArrayList<MediaItem>) : TaskRunner.Task() {

        override suspend fun execute(): Any = suspendCoroutine<Boolean> { continuation ->
            val step = TaskRunner.StepContinuation(continuation)
            loadingDialog.viewScope.launch(Dispatchers.IO) {
                for (item in files) {
                    val mediaHelper = MediaStoreHelper()
                    // Each item needs a non-null description, because the !! operator throws
                    // otherwise.
                    mediaHelper.registerMediaFile(getAppContext(), item.description!!)
                }
                delay(2000)
                step.resume(true)
            }
        }
    }

    /**
     * Replaces the loading message and holds it for one second before the runner continues.
     */
    inner class LoadingDelayJob(files: ArrayList<MediaItem>) : TaskRunner.Task() {
        override suspend fun execute(): Any = suspendCoroutine<Boolean> { continuation ->
            val step = TaskRunner.StepContinuation(continuation)
            loadingDialog.viewScope.launch {
                withContext(Dispatchers.Main) {
                    loadingDialog.showLoading(StringDecoder.decode(byteArrayOf(), 83))
                }
                delay(1000)
                step.resume(true)
            }
        }
    }
}
