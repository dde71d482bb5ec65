/*
 * Collects ad positions that are not yet tracked from the current ad config and queues a report
 * task for each one. It also wraps raw event data and config input into the shapes callers expect.
 * loadAdConfig checks the shared loading flag, the latest config state and ReportManager
 * readiness. It then launches a main-dispatcher coroutine that waits five seconds, gathers
 * positions through PositionResolver and enqueues PositionTask objects on TaskQueue. The flag is
 * raised before launch and cleared when the job completes, so a call made while a collection is
 * pending gets null. saveResponse and fetchAdPositions throw NullPointerException on null input.
 */
package app.ad.tracker.report

import app.ad.common.core.log.logD
import app.ad.common.core.log.logW
import app.ad.common.core.sdk.AdConfigRepository
import app.core.log.Logs
import app.ad.common.core.sdk.model.AdConfigResponse
import app.ad.common.core.sdk.model.position.Position
import app.ad.common.core.sdk.model.position.PositionRequest
import app.ad.common.result.Resource
import app.ad.common.core.sdk.model.position.PositionConfig
import app.ad.tracker.report.ReportManager
import app.ad.tracker.report.task.base.ReportTask
import app.ad.tracker.report.task.position.PositionResolver
import app.ad.tracker.report.task.position.PositionTask
import app.ad.tracker.report.task.queue.TaskQueue
import app.net.remote.api.model.AdEventType
import app.util.codec.StringDecoder as MessageBuilder
import app.util.codec.StringDecoder
import com.vimedia.core.kinetic.config.ADConfig
import app.util.codec.StringDecoder as TextCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

object ConfigHelper {

    init {
        StringDecoder.decode(byteArrayOf(), 41)
    }

    // 加载状态
    var loading: AtomicBoolean = AtomicBoolean(false)

    // 加载广告配置
    fun loadAdConfig(): Job? {
        // 已在加载
        if (loading.get()) {
            // A null return means no job was started, so callers cannot tell this case apart from
            // the not-ready and failed-state cases.
            return null
        }

        // latest() may give null when no state exists yet; both null and unsuccessful states fall
        // through to the warning below.
        val state: Resource<PositionConfig>? = AdConfigRepository.getInstance().configState.latest()
        if (state != null && state.isSuccess()) {
            val ready = ReportManager.instance.ready.get()
            // When the config is ready but the report manager is not, this path warns and returns
            // without changing the loading flag.
            if (!ready) {
                Logs.logW(
                    StringDecoder.decode(byteArrayOf(), 103),
                    MessageBuilder.appendTail(
                        byteArrayOf(), 115,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 153)).append(ready)
                    )
                )
                return null
            }
            // The flag is raised before launching so that calls made during the five-second delay
            // stop at the early return.
            loading.set(true)

            // 延迟 5 秒后收集尚未上报的广告位并加入上报队列
            val block: suspend () -> Unit? = {
                delay(5000L)
                val resolver = PositionResolver.getInstance()
                val tasks: ArrayList<ReportTask>?
                if (!AdConfigRepository.getInstance().initialized) {
                    Logs.logD(
                        StringDecoder.decode(byteArrayOf(), 211),
                        TextCipher.decrypt(byteArrayOf(), 77)
                    )
                    tasks = null
                } else {
                    val config = AdConfigRepository.getInstance().currentConfig()
                    if (config == null) {
                        Logs.logD(
                            StringDecoder.decode(byteArrayOf(), 160),
                            StringDecoder.decode(byteArrayOf(), 211)
                        )
                        tasks = null
                    } else {
                        // The set removes positions that appear in more than one of the three
                        // lookups while keeping first-seen order. For example, if lookup 0 gives
                        // A,B and lookup 1 gives B,C, the set holds A,B,C.
                        val positions = LinkedHashSet<Position>()
                        val first = resolver.positionsOf(config, 0)
                        if (first != null) {
                            positions.addAll(first)
                        }
                        val second = resolver.positionsOf(config, 1)
                        if (second != null) {
                            positions.addAll(second)
                        }
                        val third = resolver.positionsOf(config, 2)
                        if (third != null) {
                            positions.addAll(third)
                        }
                        if (!positions.isEmpty()) {
                            tasks = ArrayList()
                            for (position in positions) {
                                // Already-tracked positions are skipped. If every position is
                                // tracked, tasks becomes an empty list rather than null, so the
                                // logged size is 0 and nothing is enqueued.
                                if (!resolver.isTracked(position)) {
                                    val request = PositionRequest(position.id)
                                    tasks.add(PositionTask(request, position, null))
                                }
                            }
                        } else {
                            tasks = null
                        }
                    }
                }
                Logs.logD(
                    TextCipher.decrypt(byteArrayOf(), 194),
                    "${TextCipher.decrypt(byteArrayOf(), 14)}${tasks?.size}]"
                )
                if (tasks != null) {
                    for (task in tasks) {
                        TaskQueue.getInstance().enqueue(task)
                    }
                    // The Unit or null result only ends the lambda, because launch discards it.
                    Unit
                } else {
                    null
                }
            }
            // GlobalScope ties the job to no caller lifecycle, so the returned Job is the only
            // handle for cancelling it.
            return GlobalScope.launch(Dispatchers.Main) {
                block()
            }.also { it.invokeOnCompletion { loading.set(false) } }
        }

        // When state is null, the appended value is the text null, because the safe call yields
        // null.
        Logs.logW(
            StringDecoder.decode(byteArrayOf(), 32),
            MessageBuilder.appendSuffix(
                byteArrayOf(), 200,
                StringBuilder().append(TextCipher.decrypt(byteArrayOf(), 34)).append(state?.isSuccess())
            )
        )
        return null
    }

    suspend fun saveResponse(response: AdEventType?): AdConfigResponse {
        if (response == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), 94))
        }
        // Uses an empty-string default, so a missing field produces an empty AdConfigResponse
        // content instead of null.
        val content = response.getString(TextCipher.decrypt(byteArrayOf(), 227), "")
        Logs.logD(
            TextCipher.decrypt(byteArrayOf(), 81),
            StringDecoder.decode(byteArrayOf(), 56) + content
        )
        return AdConfigResponse(content)
    }

    suspend fun fetchAdPositions(params: ADConfig?): Any? {
        if (params == null) {
            throw NullPointerException(TextCipher.decrypt(byteArrayOf(), 78))
        }
        val positions = params.oOO00Oo
        // An empty collection is rejected the same way as a null one.
        if (positions == null || positions.isEmpty()) {
            throw NullPointerException(TextCipher.decrypt(byteArrayOf(), 145))
        }
        // The value was already read above, so switching to the IO dispatcher only changes the
        // thread on which it is returned.
        return withContext(Dispatchers.IO) {
            positions
        }
    }
}
