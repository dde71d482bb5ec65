/*
 * Asks the repository's appComponent to remove a connection, and sets finishEvent only when that
 * call returns true.
 */
package app.wifi.detail

import kotlin.coroutines.Continuation
import app.network.receiver.ConnectionInfo

class RemoveConnectCoroutine(private val viewModel: WifiDetailViewModel, private val connect: ConnectionInfo) {
    /**
     * The continuation argument is accepted but not stored. Only the view model and connection are
     * forwarded.
     */
    constructor(viewModel: WifiDetailViewModel, connect: ConnectionInfo, continuation: Continuation<*>?) : this(viewModel, connect)

    suspend fun invoke() {
        if (viewModel.repository.appComponent.removeConnect(connect)) {
            viewModel.finishEvent.value = true
        }
    }
}
