/*
 * Singleton Float callback that ignores its argument and does nothing.
 */
package app.award.model

object NoOpFloatAction : Function1<Float, Unit> {
    override fun invoke(value: Float) = Unit
}
