// Obfuscated names of Lottie (com.airbnb.lottie) as the code names them: LottieComposition, and the
// LottieAnimationView and LottieTask members call lines use (import the member to use it).
@file:Suppress("ClassName", "FunctionName")

package o0O0OO0.ooO0oO0o.o00Ooo0o

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask

typealias ooO0oO0o = LottieComposition

/** LottieAnimationView.playAnimation */
fun LottieAnimationView.o0OoOoO0() = playAnimation()

/** LottieAnimationView.cancelAnimation */
fun LottieAnimationView.oO0OoOo0() = cancelAnimation()

/** LottieAnimationView.isAnimating */
fun LottieAnimationView.oo0oo00(): Boolean = isAnimating

/** LottieAnimationView.removeAllAnimatorListeners */
fun LottieAnimationView.oOooo() = removeAllAnimatorListeners()

/** LottieAnimationView.addAnimatorListener */
fun LottieAnimationView.ooO00(listener: Animator.AnimatorListener) = addAnimatorListener(listener)

/** LottieTask.addListener */
fun <T> LottieTask<T>.ooO00(listener: LottieListener<T>): LottieTask<T> = addListener(listener)
