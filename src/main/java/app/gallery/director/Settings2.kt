package app.gallery.director

/** Build settings of the start. */
object Settings2 {
    /** Whether this build asks for runtime permissions at start. */
    @JvmField
    val APPLY: Boolean = false
}
