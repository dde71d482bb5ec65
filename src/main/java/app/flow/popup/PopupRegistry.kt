package app.flow.popup

/**
 * The popup scenes a flow's popup page may pick from ([popup.flow.scenes.PopupFragmentProvider]),
 * by scene id. Nothing in the tree registers a popup scene in it yet, so the pick finds none.
 */
class PopupRegistry private constructor() {

    /** A popup scene: its [info], its [priority] among the others and whether it [matches] now. */
    interface Popup {
        fun info(): Info
        fun priority(): Int
        fun matches(state: Any?): Boolean
    }

    class Info(val id: Int, val type: Int)

    private val popups = LinkedHashMap<Int, Popup>()

    fun popups(): Map<Int, Popup> = popups

    fun find(id: Int): Popup? = popups[id]

    companion object {
        private val registry = PopupRegistry()

        fun instance(): PopupRegistry = registry
    }
}

/** Orders popup scenes by priority, the highest first. */
class PriorityComparator : Comparator<PopupRegistry.Popup> {
    override fun compare(a: PopupRegistry.Popup, b: PopupRegistry.Popup): Int = b.priority().compareTo(a.priority())
}
