package app.device

import app.device.rom.info.RomInfo

/**
 * Device quirks the activity bookkeeping allows for: the vendor ROM ([RomInfo]) keeps finished
 * activities a moment longer, so closing them all waits a little there.
 */
object DeviceCompat {

    @JvmStatic
    fun isCompatibleDevice(): Boolean = RomInfo.isVendorRom()

    @JvmStatic
    fun needsFinishDelay(): Boolean = RomInfo.isVendorRom()
}
