/*
 * Shows a list whose first row is the located city and whose other rows are the cities received as
 * CityEvent posts; refresh rebuilds the whole list after every change. The fragment registers for
 * events when its view is made and unregisters when the view goes. Picked cities are kept in
 * memory, and edit mode only changes whether each row's remove button and the done button show.
 * Locating asks for coarse location, reads the network provider's last fix and turns it into a
 * city on a worker thread, then updates the first row on the UI thread.
 */
package com.dn.cxs.dragonking.weather.ui.city

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.city.event.CityEvent
import app.city.location.CityLocationEntity
import app.city.ui.CityLocationClickListener
import app.city.ui.CityLongClickListener
import app.city.ui.CityManagementFragmentHolder
import app.data.model.CityInfo
import app.ui.base.OnItemClickListener
import app.ui.base.OnItemLongClickListener
import cn.wpandroideb.lictsalloy.vs.R
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException

/**
 * The city-management page: the located city first, then the cities the user picked on the select-city page
 * (posted as [CityEvent]s); a long press on a city starts the edit mode, in which a city can be removed.
 */
class CityManagementFragment : Fragment() {

    /**
     * One adapter holds both row types, and each item's class picks its binder as registered in
     * onViewCreated.
     */
    private val adapter = MultiTypeAdapter()
    /**
     * This is always the first row. Its CityInfo is replaced when locate finds an address, and
     * until then it holds a fresh CityInfo.
     */
    private val location = CityLocationEntity(CityInfo())
    /**
     * Picked cities in arrival order, unique by cityCode.
     */
    private val cities = ArrayList<CityEvent>()
    private lateinit var doneButton: View

    /**
     * CityBinder reads this when a row binds. The setter is private, so changes go through
     * setEditMode, which also refreshes the rows.
     */
    var editMode = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.weather_city_management, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val holder = CityManagementFragmentHolder(this)
        adapter.register(CityLocationEntity::class.java, LocationBinder(CityLocationClickListener(holder)))
        adapter.register(CityEvent::class.java, CityBinder(CityLongClickListener(holder)))
        view.findViewById<RecyclerView>(R.id.city_management_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CityManagementFragment.adapter
        }
        doneButton = view.findViewById(R.id.city_management_done)
        doneButton.setOnClickListener { setEditMode(false) }
        view.findViewById<View>(R.id.city_management_add).setOnClickListener {
            startActivity(Intent(requireContext(), SelectCityActivity::class.java))
        }
        // Registered with the view and unregistered in onDestroyView, so events arrive only while
        // the views that refresh touches exist.
        EventBus.getDefault().register(this)
        refresh()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** A city picked on the select-city page joins the list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCityPicked(city: CityEvent) {
        // A city whose cityCode is already listed is not added again. For example, a second post
        // for code A leaves one row for A, but the list is still refreshed.
        if (cities.none { it.cityCode == city.cityCode }) cities.add(city)
        refresh()
    }

    fun setEditMode(edit: Boolean) {
        editMode = edit
        doneButton.visibility = if (edit) View.VISIBLE else View.GONE
        refresh()
    }

    fun requestLocationPermission() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_LOCATION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty result array gives null, which is not PERMISSION_GRANTED, so nothing happens.
        if (requestCode == REQUEST_LOCATION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) locate()
    }

    /** Shows the city of the last known location in the first row. */
    fun locate() {
        val context = requireContext()
        // If there is no location service or no last fix from the network provider, the first row
        // is left as it is.
        val last = context.getSystemService(LocationManager::class.java)
            ?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) ?: return
        val geocoder = Geocoder(context.applicationContext)
        // Geocoder lookups block, so this runs on a plain thread. A failed lookup (IOException) or
        // no address ends the thread without touching the row.
        Thread {
            val address = try {
                geocoder.getFromLocation(last.latitude, last.longitude, 1)?.firstOrNull()
            } catch (e: IOException) {
                null
            } ?: return@Thread
            // activity is null once the fragment is detached, and then the result is dropped.
            // Otherwise the row is updated on the UI thread, where the adapter must be touched.
            activity?.runOnUiThread {
                location.cityInfo = CityInfo().apply {
                    cityName = address.locality
                    provinceID = address.adminArea
                }
                refresh()
            }
        }.start()
    }

    private fun refresh() {
        // The located city always leads. A new list is built each time and the whole list is
        // redrawn.
        adapter.items = listOf(location) + cities
        adapter.notifyDataSetChanged()
    }

    /** The located city's row; its locate button goes to [listener]. */
    private class LocationBinder(val listener: OnItemClickListener<Any>) :
        ItemViewBinder<CityLocationEntity, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.weather_item_city_location, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: CityLocationEntity) {
            val name = holder.itemView.findViewById<TextView>(R.id.city_location_name)
            // An empty city name shows the not-located text instead.
            name.text = item.cityInfo.cityName().ifEmpty { name.context.getString(R.string.other_city_not_located) }
            holder.itemView.findViewById<View>(R.id.city_location_locate).setOnClickListener {
                // adapterPosition is read at click time, so it reflects the row's current place.
                listener.onItemChildClick(it, holder.adapterPosition, item)
            }
        }
    }

    /** A picked city's row: a long press goes to [listener]; in edit mode its remove button takes it off. */
    private inner class CityBinder(val listener: OnItemLongClickListener<Any>) :
        ItemViewBinder<CityEvent, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.weather_item_city, parent, false)) {}

        /**
         * The binder is an inner class so rows can read editMode and change cities. The remove
         * button shows only in edit mode.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: CityEvent) {
            holder.itemView.findViewById<TextView>(R.id.city_item_name).text = item.cityName
            holder.itemView.setOnLongClickListener { listener.onItemLongClick(it, holder.adapterPosition, item) }
            val remove = holder.itemView.findViewById<View>(R.id.city_item_remove)
            remove.visibility = if (editMode) View.VISIBLE else View.GONE
            remove.setOnClickListener {
                // Removal goes straight to the list and refresh, not through the listener.
                cities.remove(item)
                refresh()
            }
        }
    }

    companion object {
        /**
         * The request code passed to requestPermissions and matched in onRequestPermissionsResult.
         */
        const val REQUEST_LOCATION = 0x3c2
    }
}
