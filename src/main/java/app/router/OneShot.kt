package app.router

/** Something that runs once, when triggered ([app.screen.state.SingleShotCallback]). */
interface OneShot {
    fun trigger()
}
