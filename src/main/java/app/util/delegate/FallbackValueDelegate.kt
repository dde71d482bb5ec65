package app.util.delegate

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A config value read from [source] once, or from [fallback] when the source gives none; a set value wins. */
open class FallbackValueDelegate<V>(
    private val fallback: Callable<V>,
    private val source: Callable<V?>,
) : ReadWriteProperty<Any, V> {
    private var value: V? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): V =
        value ?: (source.call() ?: fallback.call()).also { value = it }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        this.value = value
    }
}
