package app.config

import app.livedata.GoldLiveData

/** The ad config now (none until one is set). */
object AdConfigHolder {
    val configData = GoldLiveData<AdConfig?>()
}
