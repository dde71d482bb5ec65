// Obfuscated name of androidx.localbroadcastmanager's sendBroadcast as the code names it (import the
// member to use it). Kept for MirorioFragment, whose call line also holds a hidden-string decoder call.
@file:Suppress("FunctionName")

package OOO0O00.o0OOO00.o00Ooo0o

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** LocalBroadcastManager.sendBroadcast */
fun LocalBroadcastManager.oOO00Oo(intent: Intent): Boolean = sendBroadcast(intent)
