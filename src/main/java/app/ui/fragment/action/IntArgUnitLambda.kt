package app.ui.fragment.action

/**
 * Accepts an int argument and does nothing else.
 */
internal object IntArgUnitLambda : Function1<Int, Unit> {
    override fun invoke(p: Int) {
    }
}
