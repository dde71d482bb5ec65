/*
 * Launches the block in the ViewModel's scope, printing any failure instead of letting it reach
 * the scope.
 */
package app.util2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun <T> ViewModel.launchCatching(
    block: suspend () -> T
): Job = viewModelScope.launch {
    runCatching { block() }
        .onFailure { it.printStackTrace() }
}
