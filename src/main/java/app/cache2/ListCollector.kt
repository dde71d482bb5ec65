package app.cache2

import android.content.Context
import app.catalog.model.RecordDetail
import app.storage2.UriGrant
import oOOoo00O.o00Ooo0o.o00Ooo0o.oO0OoOo0.o0O0OO0_2

class ListCollector<T>(
    scanner: AppScanner,
    context: Context,
    val indexes: Map<String, List<RecordDetail>>,
    val entries: MutableList<UriGrant>
) : o0O0OO0_2<Any?> {
    override fun accept(item: Any?) {
        entries.add(item as UriGrant)
    }
}
