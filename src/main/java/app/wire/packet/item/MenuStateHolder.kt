package app.wire.packet.item

import androidx.databinding.ObservableField
import app.network.receiver.ConnectionInfo

/** The network a dialog works on, as its layout binds it. */
class MenuStateHolder {
    @JvmField
    val value = ObservableField<ConnectionInfo>()
}
