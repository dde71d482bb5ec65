/*
 * Adds terminal operations that drain a ReceiveChannel inside consume, so the channel is cancelled
 * when the loop ends or returns early.
 */
package kotlinx.coroutines.channels

suspend inline fun <E> ReceiveChannel<E>.singleOrNull(predicate: (E) -> Boolean): E? {
    var found = false
    var result: E? = null
    consume {
        for (element in this) {
            if (predicate(element)) {
                // A second match ends the search with null at once.
                if (found) return null
                found = true
                result = element
            }
        }
    }
    // The found flag separates a matching null element from no match.
    return if (found) result else null
}

suspend inline fun <E> ReceiveChannel<E>.sumBy(selector: (E) -> Int): Int {
    var sum = 0
    consume {
        for (element in this) {
            sum += selector(element)
        }
    }
    return sum
}

suspend inline fun <E> ReceiveChannel<E>.sumByDouble(selector: (E) -> Double): Double {
    var sum = 0.0
    consume {
        for (element in this) {
            sum += selector(element)
        }
    }
    return sum
}
