package com.vellafen.apiimpl.news.entity

/** The news server's answer: a code, a message and the data. */
open class HttpResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}

/** An answer whose data is itself wrapped ([data] holds a [HttpResponse]). */
class HttpResponseWarp<T> {
    var code: Int = 0
    var msg: String? = null
    var data: HttpResponse<T>? = null
}

/** A news category: its name, its code [c] and whether it is offered. */
class NewsCate {
    var name: String = ""
    var c: String = ""
    var available: Boolean = false
}

/** A news article. */
class News {
    var title: String? = null
    var from: String? = null
    var timestamp: String? = null
    var imageUrls: List<String>? = null
    var url: String? = null
}
