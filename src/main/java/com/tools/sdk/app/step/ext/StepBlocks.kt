package com.tools.sdk.app.step.ext

import app.base.helper.StepRunner
import app.core.log.Logs
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Adds to [runner] a step that goes on once [block] resumes the continuation it runs on: `true` goes
 * on to the next step, `false` stops the run (the runner's onFinish/onStart runs).
 */
fun step(runner: StepRunner, block: Continuation<Boolean>.() -> Unit) {
    runner.add {
        if (!suspendCoroutine<Boolean> { it.block() }) throw CancellationException("step stopped")
    }
}

/** Logs a step's message under the runner's tag. */
fun log(message: Any?) {
    Logs.d("StepRunner", message)
}
