package app.base.util.scope

import androidx.lifecycle.ViewModel
import app.util2.launchCatching
import kotlinx.coroutines.Job

/** Runs [block] in the view model's scope; a failure is logged, not thrown. */
fun launchTask(viewModel: ViewModel, block: suspend () -> Unit): Job = viewModel.launchCatching(block)
