package com.host.common.vip

import android.content.Context
import app.core.log.Logs

/**
 * Opens the VIP page. The app holds no VIP page (no screen, route or billing in the tree), so
 * there is nothing to open: the request is logged.
 */
class VipLauncher private constructor() {

    fun launch(context: Context) {
        Logs.tag(TAG).w("no VIP page in this app; request from ${context.javaClass.simpleName} ignored")
    }

    companion object {
        private const val TAG = "VipLauncher"

        @JvmStatic
        val instance: VipLauncher by lazy { VipLauncher() }
    }
}
