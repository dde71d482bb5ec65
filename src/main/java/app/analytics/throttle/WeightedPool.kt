package app.analytics.throttle

import kotlin.random.Random

/**
 * Picks one of its entries at random, each as often as its weight says: an entry of weight 60 in a
 * pool of total weight 100 comes up 60 times in 100. [random] is the source of the picks.
 */
class WeightedPool<T>(var random: Random = Random.Default) {

    /** A value of the pool; [weight] is set when it is added. */
    class Entry<T>(val value: T) {
        var weight: Int = 0

        /** The lottery's name for the weight: it tells the prize apart (60 gold, 15 red packet, 25 gift bag). */
        val prize: Int get() = weight
    }

    private val entries = mutableListOf<Entry<T>>()
    private var totalWeight = 0

    fun add(entry: Entry<T>, weight: Int): WeightedPool<T> {
        entry.weight = weight
        entries += entry
        totalWeight += weight
        return this
    }

    fun pick(): Entry<T> {
        var point = random.nextInt(totalWeight)
        for (entry in entries) {
            if (point < entry.weight) return entry
            point -= entry.weight
        }
        return entries.last()
    }

    fun pickValue(): T = pick().value

    fun next(): T = pickValue()
}
