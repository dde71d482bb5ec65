/*
 * Watches view-state changes for the Wi-Fi AP fragment; on success it logs a message and submits
 * the delivered list to the fragment's item adapter, while loading and failure states do nothing.
 */
package app.ui.scene.dialog

import androidx.lifecycle.Observer
import app.list.adapter.ItemAdapter
import app.common.lib.base.core.state.ViewState
import app.common.lib.base.core.state.types.Failure
import app.common.lib.base.core.state.types.Loading
import app.common.lib.base.core.state.types.Success
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import app.util.codec.StringDecoder.decode as stringDec

class EventObserver<T>(val owner: WifiApFragment) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // The cast assumes every emitted value is a ViewState, so any other value throws a
        // ClassCastException here.
        when (val state = o as ViewState) {
            is Success<*> -> {
                owner.apViewModel.logger.i(
                    stringDec(byteArrayOf(), 247)
                )
                (owner.adapter.value as ItemAdapter).submitList(state.value as List<*>)
            }
            is Failure -> Unit
            is Loading -> Unit
            else -> Unit
        }
    }
}
