package app.ui.fragment.action

/**
 * Argument (Int) does not affect behavior; lambda does nothing.
 */
internal object DialogLauncherLambda : Function1<Int, Unit> {
    override fun invoke(p: Int) {
    }
}
