/*
 * A single shared click handler: any click sends an app-local broadcast through the application
 * context from AppGraph, whose action comes from Base64KeyDecoder.decrypt2. The private
 * constructor leaves instance as the only copy.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.di.AppGraph

class ClickListener private constructor() : View.OnClickListener {
    override fun onClick(view: View?) {
        LocalBroadcastManager.getInstance(AppGraph.baseAppComponent.context())
            .sendBroadcast(Intent(Base64KeyDecoder.decrypt2(byteArrayOf(), 168)))
    }

    companion object {
        @JvmField
        val instance=  ClickListener()
    }


}
