package app.wifi.connect.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wifi.repository.WifiRepository

class WifiViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(WifiViewModel::class.java)) {
            throw IllegalArgumentException(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 212))
        }
        return WifiViewModel(WifiRepository()) as T
    }
}
