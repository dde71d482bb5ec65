/*
 * Handles a tap on a child view of a location row: if the entry already has a province, it asks
 * the holder's fragment for a permission; otherwise it starts locating.
 */
package app.city.ui

import android.os.Build
import android.view.View
import app.city.location.CityLocationEntity
import app.ui.base.OnItemClickListener
import app.util.permission.PermissionHelper

class CityLocationClickListener(val holder: CityManagementFragmentHolder) : Any(),
    OnItemClickListener<Any> {
    override fun onItemChildClick(view: View, position: Int, item: Any) {
        val data = item as CityLocationEntity
        //当前定位城市
        if (data.cityInfo.province().isNotEmpty()) {
            PermissionHelper.requestPermission(
                holder.fragment,
                ""
            )
        } else {
            val f = holder.fragment
            // Runtime permission prompts exist only from API 23, so older devices skip the request
            // and locate at once.
            if (Build.VERSION.SDK_INT >= 23) {
                f.requestLocationPermission()
            } else {
                f.locate()
            }
        }
    }
}
