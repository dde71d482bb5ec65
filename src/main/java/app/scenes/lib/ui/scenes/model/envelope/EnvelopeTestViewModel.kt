package app.scenes.lib.ui.scenes.model.envelope

import androidx.lifecycle.MutableLiveData
import app.base.mvvm.UiEventViewModel
import app.cache.model.RankedItem
import app.util2.launchCatching
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetSocketAddress
import java.net.Socket

/**
 * The red-envelope test: each row names a host ([RankedItem.value]); opening a row reaches the host and
 * its delay in ms becomes the row's rank (-1 when it can't be reached). [progress] is the share of the
 * [pendingCount] rows done, 100 once the last is.
 */
class EnvelopeTestViewModel : UiEventViewModel() {

    var isNetworkConnected = false
    var visible = false
    val envelopeList = MutableLiveData<List<RankedItem>>()
    val progress = MutableLiveData<Int>()
    var startTime = 0L
    var pendingCount = 0
    private var doneCount = 0

    /** Measures row [index] of [list] and shows it measured. */
    fun openEnvelope(list: MutableList<RankedItem>, index: Int) {
        launchCatching {
            val row = list[index]
            val delay = withContext(Dispatchers.IO) { hostDelay(row.value) }
            list[index] = RankedItem(row.code, row.label, row.value, delay).apply { version = 2 }
            envelopeList.value = list.toList()
            pendingCount--
            doneCount++
            val total = doneCount + pendingCount
            progress.value = if (pendingCount <= 0) 100 else doneCount * 100 / total
            if (pendingCount <= 0) doneCount = 0
        }
    }

    private fun hostDelay(host: String): Int = try {
        val start = System.currentTimeMillis()
        Socket().use { it.connect(InetSocketAddress(host, 80), 3000) }
        (System.currentTimeMillis() - start).toInt()
    } catch (e: Exception) {
        -1
    }
}
