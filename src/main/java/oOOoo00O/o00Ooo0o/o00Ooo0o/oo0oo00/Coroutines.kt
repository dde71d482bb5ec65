// Obfuscated names the code uses under this package: kotlinx-coroutines-rx3's await of a SingleSource
// (kept for SessionChecker, which is left untouched), and a class holding a dp to px helper.
@file:Suppress("ClassName", "FunctionName")

package oOOoo00O.o00Ooo0o.o00Ooo0o.oo0oo00

import android.content.Context
import io.reactivex.rxjava3.core.SingleSource
import kotlinx.coroutines.rx3.await

/** SingleSource.await() */
suspend fun <T : Any> SingleSource<T>.o00O0oO(): T = await()

object o00Ooo0o {
    /** [dp] density-independent pixels in pixels, rounded */
    @JvmStatic
    fun o00o0OO(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
