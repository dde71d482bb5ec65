package app.wifi.connecting

import androidx.lifecycle.Observer

internal class ProgressObserver<T>(val viewModel: ConnectingDialogFragment) : Observer<T> {

    override fun onChanged(it: T) {
        var progress = it as Float
        viewModel.binding.progressBar.progress = progress.toInt()
    }
}
