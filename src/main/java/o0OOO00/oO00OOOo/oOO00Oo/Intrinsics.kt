// Obfuscated name of kotlin.jvm.internal.Intrinsics as the Java code names it, with the null checks it
// calls.
@file:Suppress("ClassName", "FunctionName")

package o0OOO00.oO00OOOo.oOO00Oo

import kotlin.jvm.internal.Intrinsics

object o000o00 {
    /** Intrinsics.checkNotNullParameter */
    @JvmStatic
    fun o0O0OO0(value: Any?, paramName: String) = Intrinsics.checkNotNullParameter(value, paramName)

    /** Intrinsics.checkNotNullExpressionValue */
    @JvmStatic
    fun oO0OoOo0(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)
}
