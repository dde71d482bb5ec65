package app.wifi.connecting

import androidx.lifecycle.Observer
import app.wire.packet.item.Token
import app.util.codec.StringDecoder as ReflectInvoker

internal class ConnectingListObserver<T>(val viewModel: ConnectingDialogFragment) : Observer<T> {

    override fun onChanged(it: T) {
        viewModel.run {
            val items = it as List<Token>
            if (ReflectInvoker.invoke(byteArrayOf(), 85, binding.recyclerView) == null) {
                binding.recyclerView.adapter = connectionViewModel
            }
            connectionViewModel.setItems(items)
            connectionViewModel.notifyDataSetChanged()
        }
    }
}
