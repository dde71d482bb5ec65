package com.tz.gg.pipe

/** An ad step that can't go on, with its reason [code] (the flow pages throw it when no page can be made). */
class AdsException(val code: Int, message: String?) : RuntimeException(message)
