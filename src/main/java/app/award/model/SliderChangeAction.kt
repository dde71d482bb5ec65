/*
 * Float callback that writes each slider value into the owner's valueHolder raw value.
 */
package app.award.model

class SliderChangeAction(
    private val owner: GaugeController
) : Function1<Float, Unit> {

    override fun invoke(v: Float) {
        owner.valueHolder.value.rawValue = v
    }
}
