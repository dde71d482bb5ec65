/*
 * Updates a DocumentSortFragment from an observed selection list. It rewrites the count text as
 * decoded text followed by the list size and 个, then sets the select-all background and select
 * mode by whether the selection covers every document. The adapter is refreshed in both cases.
 */
package app.clean.document.sort

import androidx.lifecycle.Observer
import app.clean.R
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder

class SelectionCountObserver(val owner: DocumentSortFragment) : Observer<Any> {

    override fun onChanged(o: Any) {
        // The value must be a List, because its size feeds the count; three items, for example,
        // append 3 and then 个.
        val list = o as List<Any>
        val countText = owner.getBinding().countText
        countText.setText(
            BuilderStrings.newBuilder(
                byteArrayOf(),
                135,
                countText
            ).append(StringDecoder.decode(byteArrayOf(), 84)).append(list.size).append('个')
                .toString()
        )
        // Every document selected: show the "all selected" state
        if (!list.isEmpty() && list.size == owner.getDocuments()?.size) {
            val selectAll = owner.getBinding().selectAll
            val cleanup_box_select_all_selet =
                R.drawable.cleanup_box_select_all_selet
            selectAll.setBackgroundResource(cleanup_box_select_all_selet)
            owner.setSelectMode(true)
            owner.getAdapter().notifyDataSetChanged()
        } else {
            val selectAll2 = owner.getBinding().selectAll
            val cleanup_box_select_all_nor =
                R.drawable.cleanup_box_select_all_nor
            selectAll2.setBackgroundResource(cleanup_box_select_all_nor)
            owner.setSelectMode(false)
            owner.getAdapter().notifyDataSetChanged()
        }
    }
}
