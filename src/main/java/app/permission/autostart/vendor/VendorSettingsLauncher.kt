/*
 * Opens vendor settings screens by starting explicit component Intents, overriding each
 * DefaultSettingsOpener method. Every method follows the same pattern: build an Intent for a fixed
 * package and class, add launch flags, start it and return true. Any exception is printed, and the
 * inherited default opener is tried instead, with its result returned. openFallbackSettings
 * differs: its catch path still calls the default opener but returns false regardless.
 */
package app.permission.autostart.vendor

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.permission.autostart.DefaultSettingsOpener

class VendorSettingsLauncher : DefaultSettingsOpener() {

    override fun openBatterySaver(context: Context): Boolean {
        var opened: Boolean
        try {
            val intent = Intent()
            // Helper calls supply the package and class names. startActivity throws
            // ActivityNotFoundException when no matching activity exists, and that sends control
            // to the fallback.
            intent.setComponent(
                ComponentName(
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 57),
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 64)
                )
            )
            // 0x20000000 is Intent.FLAG_ACTIVITY_SINGLE_TOP. No FLAG_ACTIVITY_NEW_TASK is added,
            // so starting from a context that is not an Activity throws and ends in the catch.
            intent.addFlags(0x20000000)
            context.startActivity(intent)
            opened = true
        } catch (e: Exception) {
            e.printStackTrace()
            // The default opener's result is returned, so the caller gets true if either screen
            // opened.
            opened = super.openBatterySaver(context)
        }
        return opened
    }

    override fun openMediaStoreSettings(context: Context): Boolean {
        var opened: Boolean
        try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 76),
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 14)
                )
            )
            intent.addFlags(0x20000000)
            // 0x00080000 is Intent.FLAG_ACTIVITY_NEW_DOCUMENT, which opens the screen as its own
            // document in recents.
            intent.addFlags(0x00080000)
            context.startActivity(intent)
            opened = true
        } catch (e: Exception) {
            e.printStackTrace()
            // On any exception, including a missing-task-flag failure, the inherited opener
            // decides the result.
            opened = super.openMediaStoreSettings(context)
        }
        return opened
    }

    override fun openSecuritySettings(context: Context): Boolean {
        var opened: Boolean
        try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 98),
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 33)
                )
            )
            // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets this start from an
            // application or service context as well as from an Activity.
            intent.addFlags(0x10000000)
            context.startActivity(intent)
            opened = true
        } catch (e: Exception) {
            e.printStackTrace()
            opened = super.openSecuritySettings(context)
        }
        return opened
    }

    override fun openFallbackSettings(context: Context): Boolean {
        var opened: Boolean
        try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 158),
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 181)
                )
            )
            intent.addFlags(0x20000000)
            context.startActivity(intent)
            opened = true
        } catch (e: Exception) {
            e.printStackTrace()
            // The default opener is still tried, but this path always reports failure.
            super.openFallbackSettings(context)
            opened = false
        }
        return opened
    }

    override fun openAppNotificationSettings(context: Context): Boolean {
        var opened: Boolean
        try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 118),
                    o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 34)
                )
            )
            // Same flag as openSecuritySettings, so a non-Activity context can start this screen.
            intent.addFlags(0x10000000)
            context.startActivity(intent)
            opened = true
        } catch (e: Exception) {
            e.printStackTrace()
            opened = super.openAppNotificationSettings(context)
        }
        return opened
    }

    override fun openPowerSettings(context: Context): Boolean {
        var opened: Boolean
        try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 233),
                    o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 228)
                )
            )
            // The flag and fallback match openAppNotificationSettings; only the target component
            // differs.
            intent.addFlags(0x10000000)
            context.startActivity(intent)
            opened = true
        } catch (e: Exception) {
            e.printStackTrace()
            opened = super.openPowerSettings(context)
        }
        return opened
    }
}
