/*
 * Runs one online-config step. It first calls o0O0oOo on the callback's referenced element, then
 * reads and logs the stored response status. It compares that status with a fixed string. If they
 * differ, it broadcasts one event and stops. If they match, it saves an empty session on the main
 * thread and broadcasts a different event.
 */
package app.online.config

import app.analytics.throttle.EventDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchOnlineConfig(configHolder: ConfigLoadCallback) {
    // The safe call skips this step when the referenced element is null.
    configHolder.ref.element?.o0O0oOo()

    val statusCode = OnlinePersistence.getRespStatus()
    SessionManager.getApi().log(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 143) + statusCode + ")")

    if (statusCode != OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 215)) {
        EventDispatcher.broadcast(
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 136),
            QueryParams.toQueryMap(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 227))
        )
        // Returning here means the session is left unsaved.
        return
    }

    // 在主线程保存会话
    withContext(Dispatchers.Main) {
        SessionManager.saveSession(SessionManager.emptySession)
    }
    // This broadcast runs only after the save finishes, because withContext suspends until its
    // block completes.
    EventDispatcher.broadcast(
        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 87),
        QueryParams.toQueryMap(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 5))
    )
}
