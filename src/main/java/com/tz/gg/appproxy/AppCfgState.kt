/*
 * Wraps an integer state that starts at -1 and answers the running, success and failure questions
 * by passing the current value to FeatureFlags checks; success holds if either of two checks
 * passes.
 */
package com.tz.gg.appproxy

import app.core.api.FeatureFlags
import java.util.concurrent.atomic.AtomicInteger

class AppCfgState(private val stateChecker: FeatureFlags)
    : AtomicInteger(-1) {

    fun isRunning(): Boolean {
        val st = get()
        return stateChecker.isEnabled(st)
    }

    fun isSuccess(): Boolean {
        val st = get()
        return stateChecker.isVisible(st) || stateChecker.isAllowed(st)
    }

    fun isFailure(): Boolean {
        val st = get()
        return stateChecker.isPaid(st)
    }

    override fun toByte(): Byte = get().toByte()

    override fun toChar(): Char = get().toChar()

    override fun toShort(): Short = get().toShort()
}
