package app.base.adapter

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.Linker
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.Type
import kotlin.reflect.KClass

/** The feed list's adapter (MultiType): the item types with their row binders, and the list the page shows. */
class FeedAdapterHolder : MultiTypeAdapter() {

    /** Rows of [clazz] are shown by [binder]. */
    @JvmName("registerRow")
    fun register(clazz: KClass<*>, binder: ItemViewDelegate<*, *>) = register(clazz, listOf(binder)) { _, _ -> 0 }

    /** Rows of [clazz] are shown by the one of [binders] whose index [linker] gives. */
    @Suppress("UNCHECKED_CAST")
    fun register(clazz: KClass<*>, binders: List<ItemViewDelegate<*, *>>, linker: (Int, Any) -> Int) {
        val link = object : Linker<Any> {
            override fun index(position: Int, item: Any): Int = linker(position, item)
        }
        for (binder in binders) {
            types.register(Type(clazz.java as Class<out Any>, binder as ItemViewDelegate<Any, *>, link))
        }
    }

    /** Shows [list] in place of the current rows. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Any?>?) {
        items = list.orEmpty().filterNotNull()
        notifyDataSetChanged()
    }
}
