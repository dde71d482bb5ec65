/*
 * Removes gallery media one item at a time. enqueue wraps each item's owning record in a
 * RemoveTask and queues it, and startNext takes tasks from that queue one by one. removeItem
 * submits each task as a MediaRemover job on a new TaskQueue, and the job reports its status
 * through a callback object. One status ends the task at once. Another stores a confirmation
 * action that a later onActivityResult call resolves through current.
 */
package app.clean.action

import app.util.codec.StringDecoder
import android.app.Activity
import android.content.Context
import app.util.log.Logger
import app.http.cookie.Record
import app.video.selection.TaskQueue
import app.video.selection.Readiness.Holder
import app.gallery.job.recycled.MediaRemover
import app.gallery.job.recycled.RemoveRequest
import app.screen.model.MediaItem
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder as StringOps
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue

class GalleryRemoveManager {

    /**
     * 待移除的任务队列
     */
    val pending: LinkedBlockingQueue<RemoveTask> = LinkedBlockingQueue()

    // 当前处理的任务
    var current: RemoveTask? = null

    /**
     * 启动下一个移除任务
     */
    fun startNext(context: Context, callback: ValueConsumer<Record>) {
        Logger.logDebug(TextDecoder.decode(byteArrayOf(), 36), TextDecoder.decode(byteArrayOf(), 59) + pending.size)
        if (pending.isNotEmpty()) {
            val next = pending.poll()
            // poll returns null on an empty queue, so this check stops a task from being started
            // with nothing to run.
            if (next != null) {
                Logger.logDebug(StringDecoder.decode(byteArrayOf(), 34), StringDecoder.decode(byteArrayOf(), 77) + next.request.recordId)
                // current is set before removal begins so that onActivityResult can reach this
                // task's onResult while a confirmation screen is open. It is not cleared
                // afterwards.
                current = next
                pending.remove(next)
                removeItem(context, next, object : ValueConsumer<Boolean> {
                    override fun accept(o: Boolean) {
                        Logger.logDebug(TextDecoder.decode(byteArrayOf(), 1), TextDecoder.decode(byteArrayOf(), 133) + next.request.recordId + TextDecoder.decode(byteArrayOf(), 7) + o)
                        // The caller gets the task's Record when the testFlag check on the outcome
                        // passes, and null otherwise.
                        if (StringOps.testFlag(byteArrayOf(), 185, o)) {
                            callback.accept(next.request)
                        } else {
                            callback.accept(null)
                        }
                        // Calling startNext from the completion callback chains the queue: each
                        // task starts only after the one before it reports. For example, three
                        // queued items give three caller callbacks, and then startNext finds
                        // pending empty and returns.
                        startNext(context, callback)
                    }

                })
            }
        }
    }

    /**
     * 从移除入口请求处理
     */
    fun enqueue(context: Context, items: List<MediaItem>, callback: ValueConsumer<Record>) {
        // Items whose owner is null are skipped. The queue accepts duplicates, so the same record
        // listed twice is processed twice.
        items.forEach() {
            val fileItem = it.owner
            if (null != fileItem) {
                val task = RemoveTask(fileItem)
                pending.add(task)
            }
        }
        startNext(context, callback)
    }


    /**
     * 页面Activity返回事件
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Only request code 100 is handled. RESULT_OK passes true to the stored onResult, and any
        // other result code passes false. If current or its onResult is null, only a log line is
        // written.
        if (requestCode == 100) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Logger.logDebug(TextDecoder.decode(byteArrayOf(), 145), StringDecoder.decode(byteArrayOf(), 49) + current?.request?.recordId)
                    current?.onResult?.invoke(true)  // 确认移除
                        ?: Logger.logDebug(StringDecoder.decode(byteArrayOf(), 161), StringDecoder.decode(byteArrayOf(), 44))
                }

                else -> {
                    Logger.logDebug(StringDecoder.decode(byteArrayOf(), 253), TextDecoder.decode(byteArrayOf(), 189) + current?.request?.recordId)
                    current?.onResult?.invoke(false) // 取消移除
                        ?: Logger.logDebug(StringDecoder.decode(byteArrayOf(), 114), StringDecoder.decode(byteArrayOf(), 180))
                }
            }
        }
    }

    /**
     * 移除文件项
     */
    fun removeItem(context: Context, task: RemoveTask, callback: ValueConsumer<Boolean>) {
        Logger.logDebug(StringDecoder.decode(byteArrayOf(), 96), TextDecoder.decode(byteArrayOf(), 74) + task.request.recordId)
        // 执行创建任务
        val queue = TaskQueue()
        // The anonymous object is both the status function given to RemoveRequest and a
        // LotteryPageHolder that carries the task, this manager, the context and the completion
        // callback, so an action built from it can reach all four.
        val request = RemoveRequest(
            task.request,
            context,
            object : ((RemoveStatus) -> Unit), LotteryPageHolder {
                override val item = task
                override val manager = this@GalleryRemoveManager
                override val context = context
                override val consumer = callback

                override fun invoke(state: RemoveStatus) {
                    // The first RemoveStatus constant finishes the task with true, which lets
                    // startNext move on. The second calls no callback; it stores a
                    // ConfirmCleanAction as onResult, and the task waits until onActivityResult
                    // invokes it. Any other ordinal does nothing here.
                    when (state.ordinal) {
                        0 -> {
                            Logger.logDebug(StringDecoder.decode(byteArrayOf(), 187), StringDecoder.decode(byteArrayOf(), 225))
                            callback.accept(true)
                        }
                        1 -> {
                            Logger.logDebug(TextDecoder.decode(byteArrayOf(), 59), TextDecoder.decode(byteArrayOf(), 167))
                            task.onResult = ConfirmCleanAction(this)
                        }
                    }
                }
            })
        queue.submit(MediaRemover(Holder(request.record), request.context, request.callback))
    }


    /**
     * 移除任务
     */
    data class RemoveTask(val request: Record, var onResult: ((Boolean) -> Unit)? = null) {
        /**
         * Equality and hashCode use only the record's recordId and ignore onResult, so two tasks
         * for the same record are equal even when their result handlers differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that: RemoveTask = other as RemoveTask
            return request.recordId == that.request.recordId
        }

        override fun hashCode(): Int {
            return Objects.hash(request.recordId)
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 252)).append(request)
                .append(StringDecoder.decode(byteArrayOf(), 57))
                .append(onResult)
            return StringOps.buildDecoded(byteArrayOf(36), 13, builder)
        }
    }

    companion object {
        const val NONE = 0

        init {
            // decoded once when the class is loaded
            StringDecoder.decode(byteArrayOf(), 109)
        }
    }
}
