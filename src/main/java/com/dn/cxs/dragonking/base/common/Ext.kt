/*
 * Helper that collects a Flow in a new coroutine of the given scope, passing each value to action.
 */
package com.dn.cxs.dragonking.base.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// 在给定作用域里启动协程收集该 Flow，每个值交给 action 处理。
fun <T> Flow<T>.launch(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch {
        // The Job stays active until the flow completes or is cancelled.
        collect(object : FlowCollector<T> {
            // Values are handled one at a time, because emission waits for action to return.
            override suspend fun emit(value: T) {
                action(value)
            }
        })
    }
