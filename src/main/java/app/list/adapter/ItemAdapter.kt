package app.list.adapter

import android.annotation.SuppressLint
import com.drakeet.multitype.MultiTypeAdapter

/** MultiType's [MultiTypeAdapter] with the list calls the screens make: [setItems] and [submitList]. */
open class ItemAdapter : MultiTypeAdapter() {

    /** Registers [binder], which takes any item, for the items of [clazz]. */
    @Suppress("UNCHECKED_CAST")
    fun register(clazz: kotlin.reflect.KClass<*>, binder: BaseItemAdapter) = register(clazz.java as Class<Any>, binder)

    fun setItems(items: Collection<Any?>) {
        this.items = items.filterNotNull()
    }

    fun updateItems(items: Collection<Any?>) = setItems(items)
    fun setData(items: Collection<Any?>) = setItems(items)
    fun submit(items: Collection<Any?>) = setItems(items)

    /** Shows [list] in place of the current items. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: Collection<Any?>?) {
        setItems(list ?: emptyList())
        notifyDataSetChanged()
    }
}

/** The items the adapter shows. */
fun MultiTypeAdapter.getItems(): List<Any> = items
