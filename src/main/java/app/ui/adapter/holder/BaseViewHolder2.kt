/*
 * Base ViewHolder that declares a single bindData entry point taking an item that may be null.
 */
package app.ui.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder2<T>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * 需实现数据绑定的方法
     */
    abstract fun bindData(t : T?)
}
