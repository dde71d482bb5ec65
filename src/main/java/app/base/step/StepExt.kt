package app.base.step

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import app.base.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/** Adds a step to [runner] that goes on when [step] resumes the continuation it is given. */
fun <T> addStep(owner: LifecycleOwner, runner: StepRunner, step: (Continuation<T>) -> Unit) {
    runner.add { suspendCoroutine<T> { step(it) } }
}

/** Runs [runner]'s steps in this scope. */
fun CoroutineScope.runner(runner: StepRunner) = launch { runner.run() }
