// Obfuscated name of Lottie's network cache (com.airbnb.lottie.network.NetworkCache) as the code names
// it: the folder Lottie keeps downloaded animations in.
@file:Suppress("ClassName", "FunctionName")

package o0O0OO0.ooO0oO0o.o00Ooo0o.ooO00

import android.content.Context
import java.io.File

class oOO00Oo(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    /** parentDir(): Lottie's default network cache folder */
    fun oOO00Oo(): File = File(appContext.cacheDir, "lottie_network_cache")
}
