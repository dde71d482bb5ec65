// Obfuscated name of kotlin.ranges.IntRange as the code names it.
@file:Suppress("ClassName")

package o0OOO00.o0OOOoo0

typealias oo0oo00 = IntRange
