package app.hardware.info.source

import android.os.Build

/** The device's hardware as the build names it. */
class HardwareInfo private constructor(val label: String) {
    companion object {
        @JvmStatic
        fun current(): HardwareInfo = HardwareInfo(Build.HARDWARE.orEmpty())
    }
}
