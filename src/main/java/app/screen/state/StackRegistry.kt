package app.screen.state

/** The requests in flight, one entry each; an entry leaves when its request completes ([RequestCleanup]). */
class StackRegistry {
    val entries: MutableList<KeyedEntry> = java.util.Collections.synchronizedList(ArrayList())

    /** One request's place in [entries]. */
    class KeyedEntry
}
