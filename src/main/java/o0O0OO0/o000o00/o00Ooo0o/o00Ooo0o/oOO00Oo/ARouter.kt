// ARouter's build(path) under the obfuscated name a call line that decodes its path still uses (import
// the member to use it).
@file:Suppress("ClassName", "FunctionName")

package o0O0OO0.o000o00.o00Ooo0o.o00Ooo0o.oOO00Oo

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter.build(path) */
fun ARouter.o00Ooo0o(path: String): Postcard = build(path)
