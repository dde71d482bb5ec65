package app.lib.sdk.core.base.viewmodel

import android.app.Application
import android.content.Context

/**
 * The base of the app's delegate: the Application hands it its life ([attachContext], [onCreate],
 * [initServices], [onTerminate]); [mContext] is the context it was attached to.
 */
abstract class ConnectingViewModel(val application: Application) {

    lateinit var mContext: Context

    open fun attachContext(context: Context) {
        mContext = context
    }

    open fun onCreate() {}

    open fun initServices() {}

    open fun onTerminate() {}
}
