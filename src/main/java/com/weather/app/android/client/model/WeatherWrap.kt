package com.weather.app.android.client.model

/** The weather a share card is made for: its city. */
class WeatherWrap(val city: String?)
