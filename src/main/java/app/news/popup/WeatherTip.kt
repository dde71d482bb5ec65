/*
 * Decides whether to show a weather reminder card in the news popup flow, then fills that card
 * from live data. shouldShow checks the hour and a day-of-year stored in MMKV, then calls
 * fetchTipText. fetchTipText looks up the device position from an IP service, averages the two
 * returned points and fetches a daily forecast for that spot. It then picks a snow, rain or
 * temperature-drop tip. It leaves tipText and weatherType set for shouldShow, getIconRes and the
 * card text to read, so it must run first; buildFragment writes the day-of-year when its scene
 * callback fires.
 */
package app.news.popup

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.fragment.app.Fragment
import app.R
import app.cache.store.ChatMessage
import app.news.NewsPopupBase
import app.screen.model.PairConsumer
import app.ui.scenes.PreSceneFragment
import app.util.codec.StringDecoder
import app.util.log.Logger
import app.util.codec.StringDecoder as StringConcat
import app.weather.model.FloatStore
import app.weather.network.ApiServices
import app.weather.network.WeatherNetwork
import app.network.api.DailyService
import app.network.api.IpService
import app.util.codec.StringDecoder as TextDecoder
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import okhttp3.ResponseBody

/**
 * Popup with a fixed priority whose state lives in three mutable fields shared between shouldShow,
 * fetchTipText and getIconRes.
 */
class WeatherTip : NewsPopupBase() {
    /**
     * Shown after the label or extra prefix; fetchTipText overwrites it with either a
     * sky-condition phrase or a temperature text ending in ℃.
     */
    var tipText: String = TextDecoder.decode(byteArrayOf(), 211)
    /**
     * Only fetchTipText changes it: 1 comes from the temperature branch, 2 and 3 from the
     * sky-condition branch, and 0 when a sky value matched neither.
     */
    var weatherType: Int = 0 // 0: 未知, 1: 气温, 2: 降雨, 3: 降雪
    /**
     * Reset at the start of every shouldShow call and set true only on its success path.
     */
    var shown = false

    /**
     * Ignores obj and reports the flag left by the last shouldShow, logging it on the way.
     */
    override fun isShown(obj: Any?): Boolean {
        Log.d(TextDecoder.decode(byteArrayOf(), 92), StringDecoder.decode(byteArrayOf(), 15) + shown)

        return shown
    }

    override suspend fun shouldShow(obj: Any?): Boolean {
        shown = false

        // 判断是否需要显示天气提醒
        // 如果当前时间大于19:00，并且当天未刷新过天气提醒
        val lastUpdateDay = MMKV.defaultMMKV().decodeInt(TextDecoder.decode(byteArrayOf(), 151), -1)
        val timeStamp = System.currentTimeMillis()
        // Calendar.getInstance uses the default time zone, so the hour and day below are
        // device-local.
        val calendar = java.util.Calendar.getInstance(java.util.Locale.CHINA)
        calendar.timeInMillis = timeStamp
        val currentHour = calendar.get(java.util.Calendar.HOUR_OF_DAY)
        val currentDay = calendar.get(java.util.Calendar.DAY_OF_YEAR)
        // Example: stored day 119 and now 19:05 on day 120 gives true; 18:59 on day 120, or any
        // time on day 119, gives false. The default -1 never equals a DAY_OF_YEAR value (1 to
        // 366), so with nothing stored only the hour decides.
        var shouldUpdate = lastUpdateDay != currentDay && currentHour >= 19

        Logger.instance.logWarning(
            StringDecoder.decode(byteArrayOf(), 163),
            TextDecoder.decode(byteArrayOf(), 113)
        )

        if (shouldUpdate) {
            // A failed lookup returns before any card text is touched, leaving shown false.
            if (!this.fetchTipText()) return false

            this.getCard().let { card ->
                when (this.weatherType) {
                    1 -> StringDecoder.decode(byteArrayOf(), 40)
                    // For rain and snow the label is a prefix plus tipText, coloured from index 5
                    // to the end of the whole string.
                    2, 3 -> {
                        val hintTip: SpannableString =
                            SpannableString(TextDecoder.decode(byteArrayOf(), 189) + tipText)
                        hintTip.setSpan(
                            ForegroundColorSpan(Color.parseColor(TextDecoder.decode(byteArrayOf(), 12))),
                            5,
                            hintTip.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        hintTip
                    }

                    else -> StringDecoder.decode(byteArrayOf(), 128)
                }.let { card.setLabel(it) }

                // A second card lookup fills the extra line; every branch of the when below yields
                // a CharSequence for setExtra.
                this.getCard().let { card1 ->
                    when (this.weatherType) {
                        1 -> {
                            val hintExtra: SpannableString =
                                SpannableString(
                                    StringConcat.appendDecoded(
                                        byteArrayOf(), 217,
                                        StringBuilder()
                                            .append(TextDecoder.decode(byteArrayOf(), 48))
                                            .append(tipText)
                                    )
                                )
                            // The span covers tipText.length characters starting at index 4; for
                            // example, a 6-character tipText colours indices 4 to 9, with end 10
                            // exclusive.
                            hintExtra.setSpan(
                                ForegroundColorSpan(Color.parseColor(TextDecoder.decode(byteArrayOf(), 183))),
                                4,
                                tipText.length + 4,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            hintExtra
                        }

                        // Rain and snow use fixed extra text here; only their label carries
                        // tipText.
                        2 -> TextDecoder.decode(byteArrayOf(), 44)
                        3 -> TextDecoder.decode(byteArrayOf(), 206)
                        else -> {
                            val hintExtra: SpannableString =
                                SpannableString(TextDecoder.decode(byteArrayOf(), 69) + tipText)
                            hintExtra.setSpan(
                                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 204))),
                                6,
                                hintExtra.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            hintExtra
                        }
                    }.let { card1.setExtra(it) }

                }
            }.let {

                // Reached whenever fetchTipText succeeded; the card updates above run only for
                // their side effects.
                shown = true
                return true
            }
        } else {
            return false
        }
    }

    /**
     * Returns true only when a snow, rain or temperature-drop tip was found. Two network calls run
     * in sequence on Dispatchers.IO, and the second needs the coordinates from the first.
     */
    suspend fun fetchTipText(): Boolean {
        // 根据 IP 查询位置
        val ipData = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            var response: ResponseBody? = null
            try {
                // Any exception here leaves response null, which the isNullOrEmpty check after the
                // block treats as no data.
                val ipService =
                    ApiServices.getInstance().weatherService.value as IpService
                val url = StringDecoder.decode(byteArrayOf(), 180)
                response = ipService.fetchIp(url)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i(TextDecoder.decode(byteArrayOf(), 7), StringDecoder.decode(byteArrayOf(), 139) + e.message)
            }
            // string() reads the body stream, so it stays inside the IO context.
            response?.string()
        }

        // Starts with status 0; only the successful coordinate path below sets it to 1, and the
        // forecast call requires that.
        val detectedStation = WeatherNetwork.Station(0)

        if (ipData.isNullOrEmpty()) {
            Logger.instance.logWarning(
                TextDecoder.decode(byteArrayOf(), 174),
                StringDecoder.decode(byteArrayOf(), 53)
            )
        } else {
            Logger.instance.logWarning(
                TextDecoder.decode(byteArrayOf(), 124),
                TextDecoder.decode(byteArrayOf(), 133) + ipData
            )

            //从json对象里拿数据
            val obj = try {
                // Malformed JSON yields null and skips the field extraction.
                JsonParser.parseString(ipData)
            } catch (e: Exception) {
                Log.d(StringDecoder.decode(byteArrayOf(), 218), TextDecoder.decode(byteArrayOf(), 19) + e.message)
                null
            }
            if (obj != null) {
                val jsonObject = obj.asJsonObject
                val ip = jsonObject.get(TextDecoder.decode(byteArrayOf(), 237))?.asString
                val area = jsonObject.get(TextDecoder.decode(byteArrayOf(), 4))?.asString

                // Both fields must be non-empty; a missing key gives null through the safe call
                // and lands in the logging branch.
                if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(area)) {
                    detectedStation.validate(ip!!)

                    // area must split into exactly two points, and each point must split into
                    // exactly two numbers.
                    val latlongList = area!!.split(*charArrayOf())
                    if (latlongList.size != 2) {
                        Logger.instance.logWarning(
                            TextDecoder.decode(byteArrayOf(), 239),
                            StringDecoder.decode(byteArrayOf(), 146) + area
                        )
                    } else {
                        val lat1Long1 = latlongList[0].split(*arrayOf<String>())
                        val lat2Long2 = latlongList[1].split(TextDecoder.decode(byteArrayOf(), 220))

                        if (lat1Long1.size == 2 && lat2Long2.size == 2) {
                            // The position is the midpoint of the two points: latitudes 30.0 and
                            // 32.0 give 31.0, and longitudes 120.0 and 121.0 give 120.5.
                            detectedStation.latitude =
                                (lat1Long1[0].toDouble() + lat2Long2[0].toDouble()) / 2.0
                            detectedStation.longitude =
                                (lat1Long1[1].toDouble() + lat2Long2[1].toDouble()) / 2.0

                            detectedStation.status = 1
                        } else {
                            Logger.instance.logWarning(
                                StringDecoder.decode(byteArrayOf(), 37),
                                TextDecoder.decode(byteArrayOf(), 69) + area
                            )
                        }
                    }
                } else {
                    Logger.instance.logWarning(
                        StringDecoder.decode(byteArrayOf(), 216),
                        TextDecoder.decode(byteArrayOf(), 229) + ipData
                    )
                }
            }
        }

        if (detectedStation.status != 1) return false

        val forecastResultData =
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                var response: ResponseBody? = null
                try {
                    val apiService =
                        ApiServices.getInstance().forecastService.value as DailyService

                    // Coordinates are sent as Double.toString output, for example "31.0" and
                    // "120.5".
                    val lat = detectedStation.latitude.toString()
                    val lng = detectedStation.longitude.toString()

                    response = apiService.fetchDaily(lat, lng)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.i(TextDecoder.decode(byteArrayOf(), 103), StringDecoder.decode(byteArrayOf(), 90) + e.message)
                }
                response?.string()
            }

        // An empty or failed forecast response ends the lookup without changing tipText or
        // weatherType.
        if (forecastResultData.isNullOrEmpty()) return false

        // The TypeToken keeps the generic argument so Gson builds ApiResult<DailyForecast>. Parse
        // errors give null, and the safe calls below turn that into null lists.
        val forecastResult = try {
            val gson = com.google.gson.Gson()
            val type = object : com.google.gson.reflect.TypeToken<app.weather.model.ApiResult<app.weather.model.DailyForecast>>() {}.type
            gson.fromJson<app.weather.model.ApiResult<app.weather.model.DailyForecast>>(forecastResultData, type)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i(StringDecoder.decode(byteArrayOf(), 119), e.message.toString())
            null
        }

        val forecastData = forecastResult?.result?.daily

        //开始分析，天气预测
        var isHit = false
        val skyConList = forecastData?.skycon08h20h
        val temperatureList = forecastData?.temperature

        if (skyConList.isNullOrEmpty()) {
            Logger.instance.logWarning(
                StringDecoder.decode(byteArrayOf(), 73),
                StringDecoder.decode(byteArrayOf(), 177)
            )
        } else if (skyConList.size < 3) {
            Logger.instance.logWarning(
                TextDecoder.decode(byteArrayOf(), 85),
                TextDecoder.decode(byteArrayOf(), 66)
            )
        } else {
            // Index 2 of the sky-condition list is the one used, which is why fewer than 3 entries
            // is logged and skipped.
            val skyConValue = skyConList[2].value
            if (!TextUtils.isEmpty(skyConValue)) {
                // Maps the sky-condition code to display text, with a default for unknown codes.
                // tipText is set here even when no type matches, and the temperature branch may
                // replace it later.
                tipText = when (skyConValue!!) {
                    StringDecoder.decode(byteArrayOf(), 252) -> TextDecoder.decode(byteArrayOf(), 163)
                    TextDecoder.decode(byteArrayOf(), 175) -> TextDecoder.decode(byteArrayOf(), 161)
                    StringDecoder.decode(byteArrayOf(), 148) -> StringDecoder.decode(byteArrayOf(), 22)
                    StringDecoder.decode(byteArrayOf(), 95) -> StringDecoder.decode(byteArrayOf(), 2)
                    StringDecoder.decode(byteArrayOf(), 42) -> TextDecoder.decode(byteArrayOf(), 28)
                    TextDecoder.decode(byteArrayOf(), 204) -> TextDecoder.decode(byteArrayOf(), 10)
                    StringDecoder.decode(byteArrayOf(), 165) -> TextDecoder.decode(byteArrayOf(), 36)
                    TextDecoder.decode(byteArrayOf(), 161) -> StringDecoder.decode(byteArrayOf(), 187)
                    StringDecoder.decode(byteArrayOf(), 99) -> StringDecoder.decode(byteArrayOf(), 255)
                    StringDecoder.decode(byteArrayOf(), 33) -> StringDecoder.decode(byteArrayOf(), 162)
                    TextDecoder.decode(byteArrayOf(), 82) -> TextDecoder.decode(byteArrayOf(), 81)
                    TextDecoder.decode(byteArrayOf(), 72) -> TextDecoder.decode(byteArrayOf(), 7)
                    StringDecoder.decode(byteArrayOf(), 6) -> StringDecoder.decode(byteArrayOf(), 188)
                    TextDecoder.decode(byteArrayOf(), 137) -> TextDecoder.decode(byteArrayOf(), 73)
                    StringDecoder.decode(byteArrayOf(), 121) -> StringDecoder.decode(byteArrayOf(), 57)
                    StringDecoder.decode(byteArrayOf(), 57) -> StringDecoder.decode(byteArrayOf(), 216)
                    TextDecoder.decode(byteArrayOf(), 190) -> TextDecoder.decode(byteArrayOf(), 168)
                    TextDecoder.decode(byteArrayOf(), 72) -> TextDecoder.decode(byteArrayOf(), 100)
                    StringDecoder.decode(byteArrayOf(), 191) -> TextDecoder.decode(byteArrayOf(), 31)
                    StringDecoder.decode(byteArrayOf(), 129) -> StringDecoder.decode(byteArrayOf(), 148)
                    else -> StringDecoder.decode(byteArrayOf(), 139)
                }

                when {
                    // Snow is tested before rain, so a value containing both substrings becomes
                    // type 3.
                    skyConValue.contains(StringDecoder.decode(byteArrayOf(), 62)) -> {
                        weatherType = 3//雪
                        isHit = true
                    }

                    skyConValue.contains(TextDecoder.decode(byteArrayOf(), 44)) -> {
                        weatherType = 2//雨
                        isHit = true
                    }

                    else -> weatherType = 0
                }
            } else {
                Logger.instance.logWarning(
                    TextDecoder.decode(byteArrayOf(), 111),
                    TextDecoder.decode(byteArrayOf(), 243)
                )
            }
        }

        // Temperature is checked only when no snow or rain was found.
        if (!isHit) {
            if (temperatureList == null || temperatureList.isEmpty()) {
                Logger.instance.logWarning(
                    StringDecoder.decode(byteArrayOf(), 219),
                    TextDecoder.decode(byteArrayOf(), 163)
                )
            } else if (temperatureList.size < 3) {
                Logger.instance.logWarning(
                    StringDecoder.decode(byteArrayOf(), 116),
                    StringDecoder.decode(byteArrayOf(), 36)
                )
            } else {
                // Compares the minimum at index 1 with the minimum at index 2, and uses index 2's
                // maximum for the text.
                val currentTemp = (temperatureList[1] as FloatStore).min
                val tempRange = (temperatureList[2] as FloatStore)
                val minTemp = tempRange.min
                val maxTemp = tempRange.max
                if (currentTemp == null || minTemp == null) {
                    Logger.instance.logWarning(
                        TextDecoder.decode(byteArrayOf(), 24),
                        StringDecoder.decode(byteArrayOf(), 13)
                    )
                } else {
                    // A drop below 3 degrees is ignored. Example: 10.0 then 6.0 gives 4.0, which
                    // is a hit; 10.0 then 8.0 gives 2.0, which is logged and gives no tip.
                    if (currentTemp - minTemp < 3) {
                        Logger.instance.logWarning(
                            TextDecoder.decode(byteArrayOf(), 171),
                            TextDecoder.decode(byteArrayOf(), 215)
                        )
                    } else {
                        if (maxTemp == null) {
                            // toInt truncates toward zero, so 6.7 prints as 6 and -2.5 prints as
                            // -2.
                            tipText = "${StringDecoder.decode(byteArrayOf(), 170)}${minTemp.toInt()}℃"

                        } else {
                            tipText =
                                "${minTemp.toInt()}${StringDecoder.decode(byteArrayOf(), 161)}${maxTemp.toInt()}℃"
                        }
                        weatherType = 1
                        isHit = true
                    }
                }
            }
        }

        // On false, weatherType keeps its last value and tipText may already have been replaced.
        return isHit
    }

    /**
     * Wraps a PreSceneFragment whose callback stores today's day-of-year in MMKV before passing
     * the parent on with false.
     */
    override fun buildFragment(
        callback: PairConsumer<Fragment, Boolean>,
    ): Fragment {
        return PreSceneFragment.newInstance(
            PairConsumer { parent, _ ->
                val timeStamp = System.currentTimeMillis()
                val calendar =
                    java.util.Calendar.getInstance(java.util.Locale.CHINA)
                calendar.timeInMillis = timeStamp
                val currentDay = calendar.get(java.util.Calendar.DAY_OF_YEAR)

                // The day value comes from the same kind of Locale.CHINA calendar that shouldShow
                // uses.
                MMKV.defaultMMKV().encode(StringDecoder.decode(byteArrayOf(), 95), currentDay)
                callback.accept(parent, false)
            }
        )
    }

    /**
     * Card template that shouldShow later fills through getCard; position is set to 24 after
     * construction.
     */
    override fun createCard(): ChatMessage {
        return ChatMessage(
            1,
            TextDecoder.decode(byteArrayOf(), 149), StringDecoder.decode(byteArrayOf(), 69),
            "", StringDecoder.decode(byteArrayOf(), 89), TextDecoder.decode(byteArrayOf(), 151),
            TextDecoder.decode(byteArrayOf(), 207), "",
            "",
        ).apply {
            position = 24
        }
    }

    override fun getIconRes(): Int {
        Logger.instance.logDebug(
            TextDecoder.decode(byteArrayOf(), 129),
            TextDecoder.decode(byteArrayOf(), 158) + weatherType
        )
        // Unknown types fall back to the same temperature icon as type 1.
        return when (weatherType) {
            1 -> R.drawable.news_tp__pop_temp_down
            2 -> R.drawable.news_tp__pop_weather_rain
            3 -> R.drawable.news_tp__pop_weather_snow
            else -> R.drawable.news_tp__pop_temp_down
        }
    }

    /**
     * Fixed priority, independent of weatherType.
     */
    override fun getPriority(): Int {
        return 100
    }

    companion object {
        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            // 解码结果未被使用
            StringDecoder.decode(byteArrayOf(), 115)
            StringDecoder.decode(byteArrayOf(), 128)
        }
    }
}
