// The LRU cache of Lottie compositions as the code names it: trimToSize(-1) evicts every entry, as
// LruCache.evictAll() does.
@file:Suppress("ClassName")

package o0O0OO0.ooO0oO0o.o00Ooo0o.ooOo000.ooO0oO0o

import com.airbnb.lottie.model.LottieCompositionCache

object oOO00Oo {
    object o00Ooo0o {
        /** trimToSize(maxSize); the code calls it with -1, which evicts everything */
        @JvmStatic
        fun ooO00(maxSize: Int) {
            if (maxSize < 0) LottieCompositionCache.getInstance().clear() else LottieCompositionCache.getInstance().resize(maxSize)
        }
    }
}
