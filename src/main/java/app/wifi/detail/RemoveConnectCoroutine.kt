package app.wifi.detail

import app.network.receiver.ConnectionInfo

class RemoveConnectCoroutine(private val viewModel: WifiDetailViewModel, private val connect: ConnectionInfo) {
    suspend fun invoke() {
        if (viewModel.repository.appComponent.removeConnect(connect)) {
            viewModel.finishEvent.value = true
        }
    }
}
