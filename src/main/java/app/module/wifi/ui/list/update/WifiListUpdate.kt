package app.module.wifi.ui.list.update

import kotlin.Any
import com.vellafen.module.wifi.ui.wifiList.WifiListFragment
import kotlinx.coroutines.delay

suspend fun WifiListFragment.updateList(items: List<Any>) {

    // Waits 500 ms when the previous refresh is at least that old, otherwise only yields
    val now = System.currentTimeMillis()
    if ((now - lastUpdateTime) >= 500L) {
        delay(500L)
    } else {
        delay(0L)
    }

    if (binding.recyclerView.adapter == null) {
        binding.recyclerView.adapter = adapter
    }
    adapter.setItems(items)
    adapter.notifyDataSetChanged()
    lastUpdateTime = now

}
