package app.cache2

import app.storage2.UriGrant
import oOOoo00O.o00Ooo0o.o00Ooo0o.oO0OoOo0.o0O0OO0_2

class TotalSizeCollector<T>(val stats: UriGrant) : o0O0OO0_2<Any?> {
    override fun accept(t: Any?) {
        val size = t as Long
        stats.modifiedAt = stats.modifiedAt + size
    }
}
