/*
 * Builds the app's ongoing weather notification from the values currently held in WeatherStore and
 * CityStore. It also offers a bare placeholder notification that shows only AppState.secondaryId.
 * updateNotification first merges the realtime, detail and forecast results into one
 * WeatherDisplay off the calling thread, then fills a RemoteViews layout with city, temperature,
 * alert, time and temperature range. After that it prepares the notification channels on API 26
 * and later, posts the notification under id 23841 and reports an event.
 */
package app.weather.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.di.AppGraph
import app.analytics.throttle.EventDispatcher
import app.core.weather.base.data.store.CityStore
import app.core.weather.base.data.store.WeatherStore
import app.core.weather.base.ui.R
import app.core.weather.base.ui.display.WeatherDisplay
import app.core.weather.base.ui.display.WeatherDisplayMapper
import app.core.weather.base.ui.display.WeatherIcons
import app.settings.data.local.AppState
import app.util.codec.StringDecoder
import app.util.text.SpanUtils
import common.android.notification.NotificationHelper
import app.util.codec.StringDecoder as TextDecoder
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.obfuscated.O0OOOO0
import app.obfuscated.oo0oo00

class WeatherNotification {
    /**
     * Converts raw realtime, detail and forecast store data into WeatherDisplay values; every
     * updateNotification call shares this one instance.
     */
    @JvmField
    val weatherRepository = WeatherDisplayMapper()
    /**
     * SimpleDateFormat keeps mutable internal state, so updateNotification formats only inside
     * synchronized(dateFormat).
     */
    @JvmField
    val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 2))

    /**
     * Resolved from the app graph on every access, so this class never holds a Context of its own.
     */
    private val context: Context
        get() = AppGraph.baseAppComponent.context()

    /**
     * Builds the notification but does not post it, and returns it typed as Any, so callers must
     * cast it.
     */
    fun createPlaceholderNotification(): Any {
        val context: Context = context

        NotificationHelper(context)

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(
            this.context,
            StringDecoder.decode(byteArrayOf(), 101)
        )

        builder.setContentTitle(StringDecoder.decode(byteArrayOf(), 165))

        val appState = AppState

        // Content text and ticker both show secondaryId converted with toString.
        builder.setContentText(appState.secondaryId.toString())

        builder.setTicker(appState.secondaryId.toString())

        builder.O0OOOO0.icon = R.drawable.ic_launcher

        builder.oo0oo00(2, false)

        builder.setShowWhen(false)

        val notification = builder.build()

        return notification
    }

    /**
     * Each mapping step runs only if the previous store value loaded. No realtime gives a blank
     * WeatherDisplay. Realtime without detail keeps only the realtime fields. The forecast only
     * adds the min and max temperature. The bundle is optional and only supplies the date label.
     */
    suspend fun updateNotification(bundle: Bundle?): Notification {
        val display = withContext(Dispatchers.Default) {
            val realtimeResource = WeatherStore.realtime.value
            // A resource counts only when it is present and successful, so loading or failed
            // values are treated the same as null.
            val realtime = if (realtimeResource != null && realtimeResource.isSuccess()) realtimeResource.data!! else null
            if (realtime != null) {
                val current = weatherRepository.mapRealtime(realtime)
                val detailResource = WeatherStore.detail.value
                val detail = if (detailResource != null && detailResource.isSuccess()) detailResource.data!! else null
                if (detail != null) {
                    current.detail = weatherRepository.mapDetail(detail).text
                    val forecastResource = WeatherStore.forecast.value
                    val forecast = if (forecastResource != null && forecastResource.isSuccess()) forecastResource.data!! else null
                    if (forecast != null) {
                        val days = weatherRepository.mapForecast(forecast).days
                        if (days != null) {
                            // Today's entry supplies the temperature range
                            val today = days.firstOrNull()
                            if (today != null) {
                                current.minTemperature = today.minTemperature
                                current.maxTemperature = today.maxTemperature
                            }
                        }
                    }
                }
                current
            } else null
        }

        // An empty WeatherDisplay stands in when realtime data is missing, so the rest of the
        // notification still builds.
        val weather = display ?: WeatherDisplay()

        val notificationHelper = NotificationHelper(context)

        val skyCode = weather.skyCode
        // A null or empty skyCode falls back to the sunny small icon.
        val smallIcon = if (!skyCode.isNullOrEmpty()) {
            WeatherIcons.smallIconOf(weather.skyCode.toString())
        } else {
            R.drawable.ic_sunny_small
        }

        // The intent action is the package name with a fixed suffix appended. NEW_TASK is required
        // to start an activity from a notification, and CLEAR_TOP brings an existing instance to
        // the front. Request code 23841 matches the notification id, and FLAG_UPDATE_CURRENT
        // refreshes the existing pending intent instead of adding another one.
        val actionBuilder = StringBuilder().append(context.packageName)
        val action = SpanUtils.appendDecoded(byteArrayOf(), 99, actionBuilder)
        val intent = Intent(action)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val activity = PendingIntent.getActivity(context, 23841, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = NotificationCompat.Builder(context, TextDecoder.decode(byteArrayOf(), 57))

        val cityResource = CityStore.currentCity.value
        // The city is null when the store has no value, a fixed fallback text when loading failed,
        // and the city name otherwise.
        val cityName: String? = if (cityResource != null) {
            if (cityResource.isSuccess()) {
                cityResource.data!!.name
            } else {
                StringDecoder.decode(byteArrayOf(), 41)
            }
        } else {
            null
        }

        // An alert that is null or empty is replaced by a fixed text.
        val alertText = weather.alert?.takeIf { it.isNotEmpty() }
            ?: TextDecoder.decode(byteArrayOf(), 35)

        val largeIcon = WeatherIcons.iconOf(weather.skyCode.toString())

        val views = RemoteViews(context.packageName, R.layout.notification_weather_real)
        views.setImageViewResource(R.id.ic_weather, largeIcon)
        val appState = AppState
        // When useSecondaryId is set, the city row shows secondaryId instead of the city name.
        val cityText = if (appState.useSecondaryId) appState.secondaryId else cityName
        views.setTextViewText(R.id.city, cityText)
        views.setTextViewText(R.id.temperature, weather.temperature)
        views.setTextViewText(R.id.weather_alert, alertText)

        val time = synchronized(dateFormat) {
            dateFormat.format(Date())
        }
        val label = bundle?.getString(StringDecoder.decode(byteArrayOf(), 149))
        // Without a label, the date row is the time plus a fixed suffix. With a label such as
        // "Auto", it becomes the time, a fixed text, "Auto" and a closing ")".
        if (label.isNullOrEmpty()) {
            views.setTextViewText(
                R.id.date,
                SpanUtils.builderOf(time)
                    .append(TextDecoder.decode(byteArrayOf(), 85))
                    .toString()
            )
        } else {
            views.setTextViewText(
                R.id.date,
                SpanUtils.builderOf(time)
                    .append(StringDecoder.decode(byteArrayOf(), 91))
                    .append(label)
                    .append(')')
                    .toString()
            )
        }
        views.setTextViewText(R.id.weather_sky, weather.skyDescription)
        val maxTemperature = weather.maxTemperature
        val minTemperature = weather.minTemperature
        // Shown as min~max; for example, a min of 12 and a max of 20 gives "12~20".
        views.setTextViewText(
            R.id.weather_temp_range,
            StringBuilder().append(minTemperature).append('~').append(maxTemperature).toString()
        )

        builder.O0OOOO0.contentView = views
        builder.setContentTitle(TextDecoder.decode(byteArrayOf(), 221))
        builder.O0OOOO0.icon = smallIcon
        // The flag passed here is the inverse of useSecondaryId, whereas the placeholder always
        // passes false.
        builder.oo0oo00(2, !appState.useSecondaryId)
        builder.setContentIntent(activity)
        builder.setShowWhen(false)
        val notification = builder.build()

        // getNotificationChannel exists only from API 26, so on older versions both channel checks
        // see null and no channel work happens.
        val sdkInt = Build.VERSION.SDK_INT
        // Removes the old channel when it is still registered
        val oldChannelId = StringDecoder.decode(byteArrayOf(), 56)
        if ((if (sdkInt >= 26) notificationHelper.manager.getNotificationChannel(oldChannelId) else null) != null) {
            val deletedChannelId = TextDecoder.decode(byteArrayOf(), 160)
            if (sdkInt >= 26) {
                notificationHelper.manager.deleteNotificationChannel(deletedChannelId)
            }
        }
        // Creates the silent channel if it is missing
        val channelId = StringDecoder.decode(byteArrayOf(), 5)
        if ((if (sdkInt >= 26) notificationHelper.manager.getNotificationChannel(channelId) else null) == null && sdkInt >= 26) {
            val channel = NotificationChannel(
                TextDecoder.decode(byteArrayOf(), 99),
                TextDecoder.decode(byteArrayOf(), 103),
                4
            )
            // Importance 4 is IMPORTANCE_HIGH, so the channel can still pop up on screen while
            // playing no sound.
            channel.setSound(null, null)
            if (sdkInt >= 26) {
                notificationHelper.manager.createNotificationChannel(channel)
            }
        }
        // Reusing id 23841 replaces the previous weather notification instead of stacking a new
        // one.
        notificationHelper.notify(23841, notification)
        EventDispatcher.report(StringDecoder.decode(byteArrayOf(), 116))
        return notification
    }

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 30)
            TextDecoder.decode(byteArrayOf(), 72)
        }
    }
}
