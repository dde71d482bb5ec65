package app.news.core.data.common

import app.fragment.pager.PagerTitle
import app.image.loader.logging.LogRecord

/** The news pages' log, by the name the list observers give it: the pager's log ([PagerTitle]). */
object NewsLogger {
    @JvmField
    val instance: LogRecord = PagerTitle
}
