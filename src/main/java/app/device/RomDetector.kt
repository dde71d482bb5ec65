package app.device

import android.os.Build
import app.device.rom.info.RomInfo

/** The vendor ROM the device runs, told from its maker (MIUI also from its version property). */
object RomDetector {

    enum class Rom { XIAOMI, HUAWEI, OPPO, VIVO, OTHER }

    fun currentRom(): Rom = when {
        RomInfo.isVendorRom() -> Rom.XIAOMI
        else -> when (Build.MANUFACTURER.lowercase()) {
            "xiaomi", "redmi" -> Rom.XIAOMI
            "huawei", "honor" -> Rom.HUAWEI
            "oppo", "realme", "oneplus" -> Rom.OPPO
            "vivo", "iqoo" -> Rom.VIVO
            else -> Rom.OTHER
        }
    }

    fun isFirstRom(): Boolean = currentRom() == Rom.XIAOMI
    fun isSecondRom(): Boolean = currentRom() == Rom.HUAWEI
    fun isThirdRom(): Boolean = currentRom() == Rom.OPPO
    fun isFourthRom(): Boolean = currentRom() == Rom.VIVO
}
