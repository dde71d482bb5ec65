package app.wifi.connecting

import androidx.lifecycle.Observer

internal class CountObserver<T>(val viewModel: ConnectingDialogFragment) : Observer<T> {

    override fun onChanged(it: T) {
        val count = it as Int?
        viewModel.apply {
            connectionViewModel.notifyDataSetChanged()
        }
    }
}
