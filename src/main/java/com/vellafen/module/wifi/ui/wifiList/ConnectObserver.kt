/*
 * Turns every change of the observed connection info into a true value on the given mediator; the
 * info itself is ignored.
 */
package com.vellafen.module.wifi.ui.wifiList

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.vellafen.sceneslib.manager.network.ConnectInfo

class ConnectObserver(private val disconnectTab: MediatorLiveData<Boolean>) : Observer<ConnectInfo> {

    override fun onChanged(t: ConnectInfo?) {
        disconnectTab.value = true
    }

}
