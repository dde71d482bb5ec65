package core.common.shared.state

import app.livedata.GoldLiveData

/** A value shared across the app's pages: the float that the news pages read. */
class SharedState private constructor() {
    val floatData = GoldLiveData<Float>()

    companion object {
        private val shared by lazy { SharedState() }

        @JvmStatic
        fun getInstance(): SharedState = shared
    }
}
