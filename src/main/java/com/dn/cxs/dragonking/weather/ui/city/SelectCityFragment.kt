/*
 * Shows two lists fed by an AdScheduler view model: a three-column grid of hot cities and a
 * one-column list of search results. Each list has its own ItemAdapter, whose click listener is
 * built around a holder that wraps this fragment. Both lists observe the model's LiveData with the
 * view's lifecycle and replace their items wholesale on every emission.
 */
package com.dn.cxs.dragonking.weather.ui.city

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.city.state.AdScheduler
import app.city.ui.CitySelectClickListener
import app.city.ui.HotCityAdapter
import app.city.ui.HotCityClickListener
import app.ui.list.ItemAdapter
import cn.wpandroideb.lictsalloy.vs.R
import com.dn.cxs.dragonking.base.network.entity.city.ResultPopularSearchEntity
import com.dn.cxs.dragonking.weather.ui.city.entity.HotCityEntity
import com.drakeet.multitype.ItemViewBinder

/**
 * The select-city page: hot cities ([HotCityAdapter] rows) and search results; a tap on either posts the city,
 * makes it the weather's city ([AdScheduler.selectCity]) and closes the page.
 */
class SelectCityFragment : Fragment() {

    /** The page as its row listeners reach it. */
    class SelectCityInnerHolder(val fragment: SelectCityFragment)

    /**
     * Declared as ViewModel but built as an AdScheduler scoped to this fragment, so it survives
     * configuration changes; onViewCreated casts it back. lazy creates it on first read.
     */
    val mModel: ViewModel by lazy { ViewModelProvider(this).get(AdScheduler::class.java) }

    val hotAdapter = ItemAdapter()
    val resultAdapter = ItemAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.weather_select_city, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val holder = SelectCityInnerHolder(this)
        // Hot cities render through HotCityAdapter with the hot-city row layout. Taps go to the
        // adapter's listener, not to the binder.
        hotAdapter.register(HotCityEntity::class.java, HotCityAdapter(0, R.layout.weather_item_hot_city))
        hotAdapter.onItemClickListener = HotCityClickListener(holder)
        resultAdapter.register(ResultPopularSearchEntity::class.java, ResultBinder())
        resultAdapter.onItemClickListener = CitySelectClickListener(holder)
        view.findViewById<RecyclerView>(R.id.select_city_hot).apply {
            // Three hot cities per row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = hotAdapter
        }
        view.findViewById<RecyclerView>(R.id.select_city_results).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = resultAdapter
        }
        val model = mModel as AdScheduler
        // viewLifecycleOwner removes both observers when the view is destroyed, so a recreated
        // view registers fresh ones without duplicates.
        model.hotCities.observe(viewLifecycleOwner) { show(hotAdapter, it) }
        model.searchResults.observe(viewLifecycleOwner) { show(resultAdapter, it) }
    }

    /**
     * Replaces the items and redraws the whole list, with no diffing.
     */
    private fun show(adapter: ItemAdapter, items: List<Any>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /** A search result's row: its full name. */
    private class ResultBinder : ItemViewBinder<ResultPopularSearchEntity, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        /**
         * The cast holds because the root of simple_list_item_1 is a TextView.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ResultPopularSearchEntity) {
            (holder.itemView as TextView).text = item.fullName()
        }
    }
}
