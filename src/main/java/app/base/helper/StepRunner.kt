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

    /** [onComplete] under the name the popup page sets it. */
    var onDismiss: Runnable?
        get() = onComplete
        set(value) { onComplete = value }

    /** [onFinish] and [onComplete] under the names the hotspot share screen sets them. */
    var onStart: Runnable?
        get() = onFinish
        set(value) { onFinish = value }

    var onStop: Runnable?
        get() = onComplete
        set(value) { onComplete = value }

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

    /** [run] under the name the hotspot share screen calls. */
    suspend fun start() = run()
}
