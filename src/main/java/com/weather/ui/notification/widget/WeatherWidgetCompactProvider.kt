package com.weather.ui.notification.widget

import app.weather.notification.WeatherWidgetProvider

/** The small weather desktop widget, updated as the large one is. */
class WeatherWidgetCompactProvider : WeatherWidgetProvider()
