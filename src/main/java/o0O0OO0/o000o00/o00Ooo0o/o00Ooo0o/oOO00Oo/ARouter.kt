// Obfuscated name of ARouter (com.alibaba.android.arouter.launcher.ARouter) as the code names it, and
// build(path) (import the member to use it).
@file:Suppress("ClassName", "FunctionName")

package o0O0OO0.o000o00.o00Ooo0o.o00Ooo0o.oOO00Oo

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object o00Ooo0o {
    /** ARouter.getInstance() */
    @JvmStatic
    fun oOO00Oo(): ARouter = ARouter.getInstance()
}

/** ARouter.build(path) */
fun ARouter.o00Ooo0o(path: String): Postcard = build(path)
