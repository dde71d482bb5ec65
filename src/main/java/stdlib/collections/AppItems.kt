package stdlib.collections

/** The collection helpers the code calls by this name. */
object AppItems {
    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
}
