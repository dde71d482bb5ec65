package com.dn.cxs.dragonking.weather.ui.city

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Hosts one city page, which fills the screen and closes the activity when it is done. */
abstract class CityPageActivity : FragmentActivity() {
    abstract fun createPage(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, createPage()).commitNow()
        }
    }
}

/** The select-city page's screen. */
class SelectCityActivity : CityPageActivity() {
    override fun createPage(): Fragment = SelectCityFragment()
}

/** The city-management page's screen. */
class CityManagementActivity : CityPageActivity() {
    override fun createPage(): Fragment = CityManagementFragment()
}
