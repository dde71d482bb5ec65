package app.device.rom.info

/** The vendor ROM the device runs: MIUI, read from its version property ("V11" → 11). */
object RomInfo {

    private fun property(name: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, name) as? String ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun isVendorRom(): Boolean = property("ro.miui.ui.version.name").isNotEmpty()

    @JvmStatic
    fun version(): Int = property("ro.miui.ui.version.name").filter { it.isDigit() }.toIntOrNull() ?: 0
}
