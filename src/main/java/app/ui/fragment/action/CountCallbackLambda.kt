package app.ui.fragment.action

/**
 * Lambda that receives an integer and performs no-op.
 */
internal object CountCallbackLambda : Function1<Int, Unit> {
    override fun invoke(p: Int) {
    }
}
