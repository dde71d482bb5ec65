package app.common.base.core.util.store

import android.content.Context
import app.core.api.AppHolder

/** The device id of the app's registered [app.core.api.AppInfo] ("" while none is registered). */
object AppInfo {
    @JvmStatic
    fun describe(context: Context): String = AppHolder.instance.get()?.getDeviceId().orEmpty()
}
