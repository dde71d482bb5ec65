package com.weather.app.android.data.repository

import app.core.weather.base.data.store.WeatherStore
import com.weather.app.android.data.model.weather.realtime.RealtimeWeather
import com.weather.base.core.common.result.Resource
import kotlin.math.roundToInt

/** The weather of the current city, read from [WeatherStore]. */
class WeatherRepository private constructor() {

    /** The current weather, or null while none has loaded. */
    fun currentWeather(): Resource<RealtimeWeather>? {
        val loaded = WeatherStore.realtime.value ?: return null
        val realtime = loaded.data
        return if (loaded.isSuccess() && realtime != null) {
            Resource.Success(RealtimeWeather(realtime.temperature.roundToInt().toString()))
        } else {
            Resource.Error(null)
        }
    }

    companion object {
        @JvmStatic
        val instance: WeatherRepository by lazy { WeatherRepository() }
    }
}
