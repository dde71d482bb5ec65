// Obfuscated name of MultiType's MultiTypeAdapter (com.drakeet.multitype) as the code names it, and
// the members call lines use (import the member to use it).
@file:Suppress("ClassName", "FunctionName")

package o0O0OO0.o0O0oOo.o00Ooo0o

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

typealias o000o00 = MultiTypeAdapter

/** MultiTypeAdapter.register(clazz, delegate) */
fun <T : Any> MultiTypeAdapter.o000o00(clazz: KClass<T>, delegate: ItemViewDelegate<T, *>) = register(clazz.java, delegate)

/** MultiTypeAdapter.setItems */
fun MultiTypeAdapter.oo0oo00(items: List<Any>) {
    this.items = items
}
