package app.framework.base.core.helper.task

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs its steps one after another; a step that answers `false` stops the run. [onFinished]
 * hears whether every step went through.
 */
class TaskRunner(private val onFinished: ((Boolean) -> Unit)?) {
    private val steps = mutableListOf<Task>()

    fun add(task: Task) {
        steps.add(task)
    }

    suspend fun run(): Boolean {
        for (step in steps) {
            if (step.execute() == false) {
                onFinished?.invoke(false)
                return false
            }
        }
        onFinished?.invoke(true)
        return true
    }

    abstract class Task {
        abstract suspend fun execute(): Any
    }

    /** A step's continuation that resumes only once: later answers of the step are dropped. */
    class StepContinuation<T>(private val delegate: Continuation<T>) : Continuation<T> {
        private var resumed = false

        override val context: CoroutineContext get() = delegate.context

        override fun resumeWith(result: Result<T>) {
            if (resumed) return
            resumed = true
            delegate.resumeWith(result)
        }
    }
}
