/*
 * Reduces a holder of a word list to a holder of its first word, with blank-item Loading or Error
 * holders otherwise.
 */
package app.search

import androidx.arch.core.util.Function
import app.common.ui.data.Holder
import app.search.SearchQuery as HotWordItem

class HotwordsMapFunction : Function<Holder<List<HotWordItem>>?, Holder<HotWordItem>> {

    override fun apply(data: Holder<List<HotWordItem>>?): Holder<HotWordItem> {
        if (data == null) {
            return Holder.Error("", HotWordItem())
        }
        if (data.isLoaded() && !data.value.isNullOrEmpty()) {
            return Holder.Loaded(data.value!!.first())
        }
        // A loaded but empty list also lands here; isEmpty() picks Loading or Error.
        return if (data.isEmpty()) {
            Holder.Loading(HotWordItem())
        } else {
            Holder.Error("", HotWordItem())
        }
    }

}
