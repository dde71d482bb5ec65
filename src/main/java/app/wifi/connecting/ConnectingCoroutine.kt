package app.wifi.connecting

import app.network.receiver.ConnectionInfo

suspend fun ConnectingViewModel.connectingCoroutine(
    connectionInfo: ConnectionInfo,
    strategy: String,
    fragment: ConnectingDialogFragment
) {
    val defaultCount = ConnectingViewModel.DEFAULT_COUNT

    // Before connecting, items of type 1 are set to state 2
    getItems()?.forEach {
        if (it.type == 1) {
            it.flags = 2
            resultIds.value = it.index
        }
    }
    val result = repository.appComponent.connect(connectionInfo, strategy)
    if (result) {
        // On success, types 1 and 2 move to state 3 and type 3 to state 2
        getItems()?.forEach {
            when (it.type) {
                1,
                2 -> {
                    it.flags = 3
                    it.flags = 3
                    resultIds.value = it.index
                }

                3 -> {
                    it.flags = 2
                    resultIds.value = it.index
                }

                else -> {}
            }
        }
    } else {
        connectFinish(fragment, false)
    }
}
