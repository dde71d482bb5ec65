/*
 * Builds the home menu's Group2 from five lists read through the data source. Each list is
 * filtered first, so removed items never get a typeConfig lookup. Then every kept item gets its
 * typeConfig from the data source by its type. The day count passed last to Group2 comes from a
 * stored long.
 */
package app.wifi.repository

import app.analytics.throttle.AppProxy
import app.cache.model.UpdateInfo
import app.crash.report.DayCounter
import app.wifi.repository.HomeDataRepository as HomeDataSource
import app.wire.packet.item.Group2
import java.lang.Long.valueOf as o00O0oO

class HomeRepository(private val dataSource: HomeDataSource) {

    /**
     * Null or empty input is returned as is. Otherwise a copy is filtered, so the caller's list
     * keeps its size, though kept items are still changed in place.
     */
    private fun <T : UpdateInfo> filterItems(list: List<T>?): List<T>? {
        return if (list.isNullOrEmpty()) {
            list
        } else {
            val itemList = list.toMutableList()

            // Drop items that must not be shown, flag the rest that are at least a day old
            val iterator = itemList.iterator()
            while (iterator.hasNext()) {
                val update = iterator.next()
                if (update.isInstallAllowed && AppProxy.isTrackingAllowed()) {
                    iterator.remove()
                } else if (update.isResumable) {
                    update.pendingApply = DayCounter.daysBetween(update.updateTime) >= 1
                }
            }

            itemList
        }
    }

    suspend fun getHomeMenuData(): Group2 {
        var day: Int
        val first = filterItems(dataSource.getFirst())
        val second = filterItems(dataSource.getSecond())
        val fourth = filterItems(dataSource.getFourth())
        val fifth = filterItems(dataSource.getFifth())
        val third = filterItems(dataSource.getThird())

        fillTypeConfig(first)
        fillTypeConfig(second)
        fillTypeConfig(fourth)
        fillTypeConfig(fifth)
        fillTypeConfig(third)

        // Any exception here is printed and yields 0, so the menu still loads.
        day = try {
            DayCounter.daysBetween(o00O0oO(AppProxy.getStoredLong()))

        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        return Group2(first, second, fourth, fifth, third, day)
    }

    private fun <T : UpdateInfo> fillTypeConfig(list: List<T>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        for (item in list) {
            item.typeConfig = dataSource.getTypeConfig(item.type)
        }
    }
}
