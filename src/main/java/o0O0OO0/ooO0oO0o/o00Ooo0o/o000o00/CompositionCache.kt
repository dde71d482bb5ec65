// Obfuscated name of Lottie's LottieCompositionCache (com.airbnb.lottie.model) as the code names it.
@file:Suppress("ClassName")

package o0O0OO0.ooO0oO0o.o00Ooo0o.o000o00

import com.airbnb.lottie.model.LottieCompositionCache

object o00Ooo0o {
    /** LottieCompositionCache.getInstance().clear(): drops every cached composition */
    @JvmStatic
    fun clear() = LottieCompositionCache.getInstance().clear()
}
