package app.util

/** The list helpers the speed scene (12) calls. */
object CollectionUtils {
    fun <T> shuffled(list: List<T>): List<T> = list.shuffled()
}
