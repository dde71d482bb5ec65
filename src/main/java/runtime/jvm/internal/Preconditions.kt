// Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics) under the names the decompiled Java files
// call them by.
package runtime.jvm.internal

import kotlin.jvm.internal.Intrinsics

object Preconditions {
    /** Intrinsics.checkNotNull(value, message) */
    @JvmStatic
    fun checkNotNull(value: Any?, message: String) = Intrinsics.checkNotNull(value, message)

    /** Intrinsics.checkNotNullParameter */
    @JvmStatic
    fun checkNotNullParameter(value: Any?, paramName: String) = Intrinsics.checkNotNullParameter(value, paramName)

    /** Intrinsics.checkNotNullExpressionValue */
    @JvmStatic
    fun checkNotNullValue(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

    /** Intrinsics.stringPlus: [prefix] followed by [value] as text */
    @JvmStatic
    fun formatMessage(prefix: String?, value: Any?): String = Intrinsics.stringPlus(prefix, value)
}
