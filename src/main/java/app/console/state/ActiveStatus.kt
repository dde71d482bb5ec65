package app.console.state

/**
 * A console page whose rows come from segments ([buildConsoleItems] with [addItem]): each row is the
 * segment's text, as it stands after its value ([Segment.nextChunk]) is taken.
 */
abstract class ActiveStatus : BaseBindingFragment() {

    class Entry(label: CharSequence, value: CharSequence) : Item(label, value)

    abstract class Segment(var sequence: CharSequence) {
        abstract suspend fun nextChunk(): CharSequence

        companion object {
            /** The value of a segment that has none. */
            const val NO_CHUNK = ""
        }
    }

    abstract suspend fun buildConsoleItems(): ArrayList<Entry>

    override suspend fun buildState(): ArrayList<Item> = ArrayList(buildConsoleItems())

    suspend fun addItem(items: ArrayList<Entry>, segment: Segment) {
        val value = segment.nextChunk()
        items.add(Entry(segment.sequence, value))
    }
}
