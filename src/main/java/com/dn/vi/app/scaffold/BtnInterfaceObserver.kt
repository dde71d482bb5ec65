package com.dn.vi.app.scaffold

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/**
 * The result a screen ([owner]) reports to whoever showed it, as a code in [state]
 * (e.g. -1 clicked, -2 failed, -3 closed).
 */
class BtnInterfaceObserver(val owner: Fragment) {

    val state = MutableLiveData<Int>()

    fun notifyResult(code: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            state.value = code
        } else {
            state.postValue(code)
        }
    }
}
