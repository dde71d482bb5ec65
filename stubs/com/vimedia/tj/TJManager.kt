package com.vimedia.tj

import android.content.Context
import android.util.Log

/**
 * Stand-in for the vimedia analytics SDK's event manager (not served). It takes each event with
 * its params as the SDK would and writes it to the log under the tag [TAG]; nothing is sent.
 */
class TJManager private constructor() {

    fun event(context: Context, event: String, params: Map<String, String>) {
        Log.i(TAG, "$event $params")
    }

    companion object {
        const val TAG = "TJManager"
        private val manager = TJManager()

        @JvmStatic
        fun getInstance(): TJManager = manager
    }
}
