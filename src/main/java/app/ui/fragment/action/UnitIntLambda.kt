package app.ui.fragment.action

/**
 * Takes an int argument and does nothing.
 */
internal object UnitIntLambda : Function1<Int, Unit> {
    override fun invoke(value: Int) {
    }
}
