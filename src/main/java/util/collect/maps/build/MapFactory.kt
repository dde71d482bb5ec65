package util.collect.maps.build

/** Builds event parameter maps from pairs. */
object MapFactory {
    @JvmStatic
    fun <K, V> fromPairs(pairs: Array<Pair<K, V>>): Map<K, V> = linkedMapOf(*pairs)
}
