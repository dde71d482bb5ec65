/*
 * Supplies ViewModelProvider with WifiDetailViewModel instances, each built on a new
 * WifiRepository.
 */
package app.wifi.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wifi.repository.WifiRepository

class WifiDetailViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that cannot take a WifiDetailViewModel ends in
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(WifiDetailViewModel::class.java)) {
            throw IllegalArgumentException(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 209))
        }

        // The unchecked cast holds because of the check above.
        return WifiDetailViewModel(WifiRepository()) as T
    }
}
