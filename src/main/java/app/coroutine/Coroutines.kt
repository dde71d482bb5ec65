package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The app's scope for work that outlives a page (preloads), on the IO threads. */
private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** Runs [block] on an IO thread. */
fun launchIO(block: suspend () -> Unit?): Job = ioScope.launch { block() }
