package com.toolkit.ui.activity.step.ext

import app.base.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/** Adds to [runner] a step that goes on once [step] resumes the continuation it is handed. */
fun addStep(runner: StepRunner, step: (Continuation<Boolean?>) -> Unit) {
    runner.add { suspendCoroutine<Boolean?> { step(it) } }
}
