// Obfuscated name of Gson's @SerializedName as the code names it.
@file:Suppress("ClassName")

package o0O0OO0.O000O0O.oO0OoOo0.o00Ooo0o

typealias ooO00 = com.google.gson.annotations.SerializedName
