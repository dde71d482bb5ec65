package app.wire.packet.item

import androidx.databinding.ObservableField
import app.cache.ad.loader.AdLoader

data class ConnectingViewModel(
    val adLoader: ObservableField<AdLoader> = ObservableField()
)
