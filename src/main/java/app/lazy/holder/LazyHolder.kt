/*
 * Lazily creates one shared LazyHolder; synchronized initialization stops concurrent first access
 * from building two.
 */
package app.lazy.holder

import java.util.concurrent.CopyOnWriteArraySet
import kotlin.LazyThreadSafetyMode

class LazyHolder {
    val listeners = CopyOnWriteArraySet<Any>()

    companion object {
        val singletonHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LazyHolder() }
    }
}
