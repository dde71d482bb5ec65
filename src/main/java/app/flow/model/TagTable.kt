package app.flow.model

/** Host tags that [app.host.FragmentHostActivity] treats apart. */
object TagTable {
    /** A host with this tag whose page is missing also tracks that (no opener in the tree sets it). */
    const val TRACKED_TAG = "tracked"
}
