// Obfuscated names of androidx.localbroadcastmanager as the code names them: the manager's getInstance,
// and sendBroadcast (import the member to use it).
@file:Suppress("ClassName", "FunctionName")

package OOO0O00.o0OOO00.o00Ooo0o

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object o00Ooo0o {
    /** LocalBroadcastManager.getInstance */
    @JvmStatic
    fun o00Ooo0o(context: Context): LocalBroadcastManager = LocalBroadcastManager.getInstance(context)
}

/** LocalBroadcastManager.sendBroadcast */
fun LocalBroadcastManager.oOO00Oo(intent: Intent): Boolean = sendBroadcast(intent)
