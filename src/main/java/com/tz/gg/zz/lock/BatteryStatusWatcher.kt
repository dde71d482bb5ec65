package com.tz.gg.zz.lock

import app.livedata.GoldLiveData

/** The lock module's battery level, fed by the battery receiver's states ([app.battery.config.BatteryStatusCallback]). */
class BatteryStatusWatcher {
    @JvmField
    val levelSubject = GoldLiveData<Int>()
}
