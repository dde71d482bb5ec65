package com.weather.app.android.client.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weather.base.core.common.result.Resource

/** The share card's state: loading while the card is saved for sharing, done once shown. */
class WeatherShareViewModel : ViewModel() {
    val shareState = MutableLiveData<Resource<String>>()
}
