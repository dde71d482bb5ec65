// Kotlin's lazy() under the helper names the code calls it by (LazyFactory.create, Lazies.create,
// LazyUtils.lazyValue, ...); files import this object under their own name for it.
package app.obfuscated

object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun <T> createDeferred(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
}
