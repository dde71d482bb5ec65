package app.landing.ui

/** The landing list's click event ([LandingItemClickListener] reads its type and reports under the scene's own names). */
object LandingEvents {
    const val clickType = 0
}
