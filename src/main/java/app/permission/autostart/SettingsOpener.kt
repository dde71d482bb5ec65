/*
 * Contract for opening settings screens, one method per screen, each taking the Context to start
 * from and returning whether a launch was made.
 */
package app.permission.autostart

import android.content.Context

interface SettingsOpener {

    fun openAutoStart(context: Context): Boolean

    fun openBatterySaver(context: Context): Boolean

    fun openPowerSettings(context: Context): Boolean

    fun openAppNotificationSettings(context: Context): Boolean

    fun openFallbackSettings(context: Context): Boolean

    fun openSecuritySettings(context: Context): Boolean

    fun openMediaStoreSettings(context: Context): Boolean
}
