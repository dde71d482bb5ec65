/*
 * Sealed set of animation events emitted by the animators, each carrying an optional tag and an
 * optional Animator. Start and End hold the animator from the callback, Named holds a tag, and
 * Repeat and Cancel hold neither. isStart() is true only for Start, isEnd() only for End, and
 * isRepeat() only for Named.
 */
package app.animation.effect

import android.animation.Animator

sealed class AnimationEvent(
    val tag: String? = null,
    val animator: Animator? = null
) {
    abstract fun isRepeat(): Boolean
    abstract fun isEnd(): Boolean
    abstract fun isStart(): Boolean

    class Named(tag: String) : AnimationEvent(
        tag = tag
    ) {
        /**
         * Returns the named field, which is always true.
         */
        override fun isRepeat(): Boolean {
            return named
        }

        override fun isEnd(): Boolean {
            return false
        }

        override fun isStart(): Boolean {
            return false
        }

        /**
         * Constant true, making Named the one event kind whose isRepeat() reports true.
         */
        val named = true
    }

    /**
     * All three predicates return false here, so callers can tell Repeat apart only by its type.
     */
    class Repeat : AnimationEvent() {
        override fun isRepeat(): Boolean {
            return false
        }

        override fun isEnd(): Boolean {
            return false
        }

        override fun isStart(): Boolean {
            return false
        }

    }

    /**
     * Cancel also answers false to every predicate and must be recognised by type.
     */
    class Cancel : AnimationEvent() {
        override fun isRepeat(): Boolean {
            return false
        }

        override fun isEnd(): Boolean {
            return false
        }

        override fun isStart(): Boolean {
            return false
        }
    }

    /**
     * Holds the animator passed to onAnimationStart.
     */
    class Start(animator: Animator) : AnimationEvent(
        animator = animator
    ) {
        override fun isRepeat(): Boolean {
            return false
        }

        override fun isEnd(): Boolean {
            return false
        }

        override fun isStart(): Boolean {
            return true
        }
    }

    class End(animator: Animator) : AnimationEvent(
        animator = animator
    ) {
        override fun isRepeat(): Boolean {
            return false
        }

        override fun isEnd(): Boolean {
            return true
        }

        override fun isStart(): Boolean {
            return false
        }
    }
}
