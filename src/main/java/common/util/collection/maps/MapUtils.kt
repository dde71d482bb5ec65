package common.util.collection.maps

/** Map helpers the config beans call. */
object MapUtils {
    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}
