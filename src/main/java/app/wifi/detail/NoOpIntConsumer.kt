/*
 * Function1 over Int whose invoke ignores its argument and returns Unit.
 */
package app.wifi.detail

internal object NoOpIntConsumer : Function1<Int, Unit> {
    override fun invoke(value: Int) {
    }
}
