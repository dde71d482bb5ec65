/*
 * Holds an observable AdLoader, empty until set, for data binding.
 */
package app.wire.packet.item

import androidx.databinding.ObservableField
import app.ad.loader.impl.AdLoader

data class ConnectingViewModel(
    val adLoader: ObservableField<AdLoader> = ObservableField()
)
