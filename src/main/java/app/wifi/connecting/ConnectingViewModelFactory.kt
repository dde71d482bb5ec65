package app.wifi.connecting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wifi.repository.WifiRepository

class ConnectingViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(ConnectingViewModel::class.java)) {
            return ConnectingViewModel(WifiRepository()) as T
        }

        throw IllegalArgumentException(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 70))
    }
}
