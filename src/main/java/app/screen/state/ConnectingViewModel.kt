package app.screen.state

import java.util.Stack
import kotlinx.coroutines.Job

/** The pages waiting for a host: a new host takes the last one off [stack] and cancels its job. */
class ConnectingViewModel private constructor() {
    val stack = Stack<Entry>()

    class Entry(val job: Job)

    companion object {
        private val instance by lazy { ConnectingViewModel() }

        @JvmStatic
        fun instance(): ConnectingViewModel = instance
    }
}
