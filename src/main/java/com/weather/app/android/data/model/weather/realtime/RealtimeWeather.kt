package com.weather.app.android.data.model.weather.realtime

/** The current weather as the share card shows it: the temperature in whole degrees. */
class RealtimeWeather(val temperature: String)
