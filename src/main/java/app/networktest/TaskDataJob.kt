/*
 * Suspends 200 ms, sets the view model's progress to 100, returns true.
 */
package app.networktest

import kotlinx.coroutines.delay

class TaskDataJob(private val viewModel: NetworkTestViewModel) {

    suspend fun execute(): Boolean {
        delay(200)
        viewModel.progress.value = 100f
        return true
    }
}
