/*
 * Opens system settings screens for autostart, battery saving, power, notifications, security and
 * media storage by building an Intent from strings returned by StringDecoder and starting it on
 * the given Context. Each attempting method returns true once startActivity returns and false if
 * anything throws. On a throw it prints the stack trace and shows the cleanup failure dialog, so
 * callers see one way of failing. openFallbackSettings starts nothing and only reports failure.
 * Subclasses can try their own screens first and call these methods as a last resort.
 */
package app.permission.autostart

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.ui.cleanup.dialog.CleanupDialogs
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

/**
 * Declared open so a subclass can override single methods and still reach these versions through
 * super.
 */
open class DefaultSettingsOpener : SettingsOpener {

    /**
     * Uses an action-only intent with just FLAG_ACTIVITY_SINGLE_TOP and no FLAG_ACTIVITY_NEW_TASK,
     * so the task the screen joins depends on the Context passed in.
     */
    override fun openAutoStart(context: Context): Boolean {
        return try {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 226)).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            CleanupDialogs.showCleanupFailureDialog(context)
            false
        }
    }

    override fun openBatterySaver(context: Context): Boolean {
        return try {
            Intent().apply {
                // An explicit component naming a package and class, so the launch throws and falls
                // into the catch whenever that activity is missing on the device.
                component = ComponentName(StringDecoder.decode(byteArrayOf(), 145), StringDecoder.decode(byteArrayOf(), 157))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                context.startActivity(it)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            CleanupDialogs.showCleanupFailureDialog(context)
            false
        }
    }

    override fun openMediaStoreSettings(context: Context): Boolean {
        return try {
            // The intent carries the external images content URI as its data, so only an activity
            // that accepts this action together with that URI can match.
            Intent(Base64KeyDecoder.decrypt2(byteArrayOf(), 39), MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }.also {
                context.startActivity(it)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            CleanupDialogs.showCleanupFailureDialog(context)
            false
        }
    }

    override fun openSecuritySettings(context: Context): Boolean {
        return try {
            Intent(Base64KeyDecoder.decrypt2(byteArrayOf(), 44)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                context.startActivity(it)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            CleanupDialogs.showCleanupFailureDialog(context)
            false
        }
    }

    /**
     * No launch is tried here: every call shows the failure dialog and returns false.
     */
    override fun openFallbackSettings(context: Context): Boolean {
        CleanupDialogs.showCleanupFailureDialog(context)
        return false
    }

    override fun openAppNotificationSettings(context: Context): Boolean {
        return try {
            Intent().apply {
                // Newer Android versions use a different settings action
                when {
                    // The check is strict: on API 29 and later the first action is used, while on
                    // P itself (API 28) the condition is false and the else action is chosen.
                    Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> {
                        action = Base64KeyDecoder.decrypt2(byteArrayOf(), 17)
                    }

                    else -> {
                        action = StringDecoder.decode(byteArrayOf(), 253)
                    }
                }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                context.startActivity(it)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            CleanupDialogs.showCleanupFailureDialog(context)
            false
        }
    }

    /**
     * Same pattern as the security screen: one action, FLAG_ACTIVITY_NEW_TASK, and false plus the
     * dialog on any exception.
     */
    override fun openPowerSettings(context: Context): Boolean {
        return try {
            Intent(Base64KeyDecoder.decrypt2(byteArrayOf(), 167)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                context.startActivity(it)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            CleanupDialogs.showCleanupFailureDialog(context)
            false
        }
    }
}
