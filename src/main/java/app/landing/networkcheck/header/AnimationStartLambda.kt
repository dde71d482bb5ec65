package app.landing.networkcheck.header

import app.screen.model.ValueConsumer

/**
 * Lambda that starts the view model's animation on the fragment's animation view; the Boolean argument is ignored
 */
class AnimationStartLambda(
    val fragment: NetworkCheckFragment,
    val consumer: ValueConsumer<Boolean>
) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.mModel.startAnimation(fragment.mBinding.animationView, consumer)
    }
}
