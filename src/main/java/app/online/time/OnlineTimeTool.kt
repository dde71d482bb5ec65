/*
 * Fetches network time by sending an HTTP request to a randomly chosen server and reading the Date
 * header of a 200 response, and falls back to a second address if the first request throws.
 * updateTime uses an atomic flag in a lazily created ConnectingUiState to stop runs from
 * overlapping. It runs the request on the IO dispatcher and collects the result on the main
 * dispatcher. A positive result updates PreciseTimeEngine.prevApiTime and is written to
 * PrefsStore. Under a lock on AdScheduler, it is also recorded once as AdScheduler.textKeyOne when
 * no earlier value exists.
 */
package app.online.time

import app.settings.prefs.PrefsStore
import app.core.log.Logs
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

object OnlineTimeTool {
    /**
     * The state holder is created on the first updateTime call and then shared by every later
     * call, so its isRunning flag spans runs.
     */
    private val lazyHolder = lazy { ConnectingUiState() }

    private val timeServers = listOf<String>()

    init {
        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 252)
    }

    /**
     * 请求指定地址，响应成功时返回响应头中的时间，否则返回0
     */
    private fun fetchServerTime(url: String): Long {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 83)
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.connect()
            val date: Long
            // Only status 200 yields a time. Any other status returns 0, which collect treats as
            // no result, while exceptions propagate so the caller can try the backup address.
            if (connection.responseCode == 200) {
                connection.disconnect()
                date = connection.date
            } else {
                connection.disconnect()
                date = 0L
            }
            return date
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * 获取网络时间并更新缓存
     */
    @Synchronized
    fun updateTime() {
        val state = lazyHolder.value
        // 原子操作检查并设置运行状态
        if (!state.isRunning.compareAndSet(false, true)) {
            // A run already in progress makes this call return at once. The flag is cleared only
            // inside collect.
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            flow {
                // Picks one server at random from timeServers for each run.
                val server = timeServers[Random.nextInt(timeServers.size)]
                try {
                    val networkTime = fetchServerTime(server)
                    emit(networkTime)
                } catch (e: Exception) {
                    // 主服务器失败，记录异常并尝试备用服务器
                    val builder = StringBuilder()
                    o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.o00o0OO(byteArrayOf(), 115, builder, server)
                    Logs.log(
                        builder.append(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 12))
                            .append(e.message).toString()
                    )
                    // An exception from this backup fetch is not caught here and reaches the catch
                    // operator below.
                    val backupServer = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 117)
                    val backupTime = fetchServerTime(backupServer)
                    emit(backupTime)
                }
            }
                .catch { e ->
                    // 处理流中的任何异常，返回安全的默认值
                    Logs.log(
                        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 100) + e.message
                    )
                    // Emitting 0 makes collect still run and clear isRunning when both fetches
                    // fail.
                    emit(0L)
                }
                .flowOn(Dispatchers.IO)
                .collect { newTime ->
                    if (newTime > 0) {
                        val elapsed = PreciseTimeEngine.prevApiTime
                        elapsed.update(newTime)
                        // 若首次记录当前时间，同步时间存储
                        synchronized(AdScheduler) {
                            // Holding the AdScheduler lock means textKeyOne is set at most once.
                            // It is set only when both this field and the stored preference are
                            // still 0.
                            if (AdScheduler.textKeyOne == 0L) {
                                val key1Time = PrefsStore.getLong(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 104), 0L)
                                if (key1Time == 0L) {
                                    PrefsStore.putLong(
                                        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 207),
                                        newTime
                                    )
                                    AdScheduler.textKeyOne = newTime
                                }
                            }
                        }
                        // Every positive result overwrites this preference, unlike the preference
                        // written above, which is written only once.
                        PrefsStore.putLong(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 140), newTime)
                    }
                    // 重置运行状态
                    state.isRunning.set(false)
                }
        }
    }
}
