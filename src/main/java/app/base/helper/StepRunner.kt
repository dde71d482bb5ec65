package app.base.helper

import kotlinx.coroutines.CancellationException

/**
 * Runs steps one after another: each step suspends until it resumes its continuation. [onComplete]
 * runs once every step is done; [onFinish] when the run is cancelled before that.
 */
class StepRunner(private val name: String?) {
    var onComplete: Runnable? = null
    var onFinish: Runnable? = null

    /** [onFinish] under the name the red-envelope runner sets it. */
    var onCancel: Runnable?
        get() = onFinish
        set(value) { onFinish = value }

    private val steps = ArrayList<suspend () -> Unit>()

    fun add(step: suspend () -> Unit) {
        steps.add(step)
    }

    suspend fun run() {
        try {
            for (step in steps) {
                step()
            }
        } catch (e: CancellationException) {
            onFinish?.run()
            throw e
        }
        onComplete?.run()
    }
}
