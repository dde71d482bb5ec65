package app.online.time

import java.util.concurrent.atomic.AtomicBoolean

/** The network-time fetch's state ([OnlineTimeTool.updateTime]): one fetch runs at a time. */
class ConnectingUiState {
    val isRunning = AtomicBoolean(false)
}
