package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/**
 * A module's hooks into the Application's life. The Application calls every module it lists, the
 * highest [getPriority] first; [onCreate] of a module whose [isAsync] is true runs off the main
 * thread.
 */
interface IAppCallback {

    fun attachBaseContext(application: Application, context: Context)

    fun onCreate(application: Application)

    fun onTerminate(application: Application)

    fun onLowMemory(application: Application)

    fun onTrimMemory(application: Application, level: Int)

    fun isAsync(): Boolean

    fun getPriority(): Int
}
