package app.online.config

import o0O0OO0.O000O0O.oO0OoOo0.o00Ooo0o.ooO00

class ApiResponse<T>(
    @ooO00("status")  val status: String = "",
    @ooO00("code")    val code: Int = 0,
    @ooO00("message") val message: String = "",
    @ooO00("data")    val data: T? = null,
)
