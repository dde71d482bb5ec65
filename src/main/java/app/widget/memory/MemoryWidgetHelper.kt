/*
 * Drives a home-screen widget. It creates click PendingIntents that broadcast to ActionReceiver,
 * renders a RemoteViews with a number and a matching circle drawable, checks whether widget
 * instances exist, and asks the launcher to pin one. hasPinnedWidget and requestPinWidget both use
 * getAppWidgetManager and hasWidgetInstances with a ComponentName for MemoryWidgetProvider, and
 * they act only on API 26 (O) and above. Because buildRemoteViews calls createClickIntent, every
 * render also sends an event through EventDispatcher.
 */
package app.widget.memory

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import cn.wpandroideb.lictsalloy.vs.R.drawable as DrawableRes
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import cn.wpandroideb.lictsalloy.vs.R.id as ViewIds
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as ObfuscationKeys
import app.receiver2.ActionReceiver
import app.core.log.Logs
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as BuilderStrings
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetProvider

object MemoryWidgetHelper {

    init {
        // 类加载时解码一次，结果未使用
        ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 23)
    }

    /**
     * 上报点击事件，并创建广播到 ActionReceiver 的点击 PendingIntent
     *
     * @param context Any Context
     * @param action  String Intent 动作
     * @return PendingIntent 对象，用于触发点击事件
     */
    @JvmStatic
    fun createClickIntent(context: Context, action: String): PendingIntent {
        val source = ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 67)
        // The same decoded source value is passed to newMap and also stored under its own key
        // before the map is sent with the event.
        val map = BuilderStrings.newMap(byteArrayOf(), 3, source)
        map[ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 131)] = source
        EventDispatcher.onEvent(ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 163), map)
        map.clear()
        val intent = Intent(action)
        intent.setClass(context, ActionReceiver::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT means that repeated calls with the same action
        // and receiver return one shared PendingIntent instead of separate ones.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * 检查是否有 MemoryWidgetProvider 的实例添加到了桌面
     *
     * @param manager AppWidgetManager
     * @param widget  ComponentName 小部件组件
     * @return Boolean 是否有实例添加到了桌面
     */
    @JvmStatic
    fun hasWidgetInstances(manager: AppWidgetManager, widget: ComponentName): Boolean {
        var hasInstances = false
        try {
            val appWidgetIds = manager.getAppWidgetIds(widget)
            // A null id array counts as no instances, and any exception also leaves the result
            // false.
            hasInstances = appWidgetIds?.isNotEmpty() ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hasInstances
    }

    /**
     * 构建 RemoteViews 对象
     *
     * @param context      Any Context
     * @param speedNumber Long
     * @return RemoteViews? RemoteViews 对象
     */
    @JvmStatic
    fun buildRemoteViews(context: Context, speedNumber: Long): RemoteViews? {
        return try {
            // An exception anywhere while building the views is printed and turned into a null
            // return, so callers must handle null.
            val views = RemoteViews(context.packageName, LayoutIds.scenes_widget_speed)
            views.setTextViewText(
                ViewIds.percent,
                speedNumber.toString() + ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 22)
            )
            views.setImageViewResource(
                ViewIds.percent_icon,
                when (speedNumber) {
                    0L -> DrawableRes.scenes_cir_1
                    in 1..9 -> DrawableRes.scenes_cir_2 // 1-9
                    in 10..19 -> DrawableRes.scenes_cir_3//10-19
                    in 20..29 -> DrawableRes.scenes_cir_4//20-29
                    in 30..39 -> DrawableRes.scenes_cir_5 //30-39
                    in 40..49 -> DrawableRes.scenes_cir_6 //40-49
                    in 50..59 -> DrawableRes.scenes_cir_7  //50-59
                    in 60..69 -> DrawableRes.scenes_cir_8  //60-69
                    in 70..79 -> DrawableRes.scenes_cir_9 //70-79
                    in 80..89 -> DrawableRes.scenes_cir_10 //80-89
                    in 90..99 -> DrawableRes.scenes_cir_11  //90-99
                    100L -> DrawableRes.scenes_cir_12    //100
                    else -> DrawableRes.scenes_cir_1    //默认
                }
            )

            // Tapping the root view broadcasts dismissScenesAction to ActionReceiver.
            views.setOnClickPendingIntent(
                ViewIds.rootView,
                createClickIntent(context, ActionReceiver.dismissScenesAction)
            )
            views
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The !! throws NullPointerException if the system returns no AppWidgetManager.
     */
    @JvmStatic
    fun getAppWidgetManager(context: Context): AppWidgetManager =
        context.getSystemService(AppWidgetManager::class.java)!!

    /**
     * 检测桌面是否已添加小部件
     *
     * @param context Context
     * @return Boolean 是否已添加小部件
     */
    @JvmStatic
    fun hasPinnedWidget(context: Context): Boolean {
        // Below API 26 the result is always false without any query.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hasWidgetInstances(getAppWidgetManager(context), ComponentName(context, MemoryWidgetProvider::class.java))
        } else {
            false
        }
    }

    /**
     * 请求固定桌面小部件
     *
     * @param context Context
     */
    @JvmStatic
    fun requestPinWidget(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getAppWidgetManager(context)
            val componentName = ComponentName(context, MemoryWidgetProvider::class.java)
            //判断小部件是否已存在
            if (hasWidgetInstances(manager, componentName)) {
                Logs.instance.logError(StringDecryptorRoot.StringDecoder.decode(byteArrayOf(), 57), StringDecryptorRoot.StringDecoder.decode(byteArrayOf(), 92))
                return
            }
            try {
                val intent = Intent()
                intent.action = StringDecryptorRoot.StringDecoder.decode(byteArrayOf(), 119)
                intent.setClass(context, ActionReceiver::class.java)
                // Request code 10086 keeps this callback PendingIntent separate from the code-0
                // click intents.
                val pendingIntent = PendingIntent.getBroadcast(context,10086, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                // requestPinAppWidget returns whether the launcher accepted the request. The
                // PendingIntent is sent only if the widget is actually pinned. The boolean is
                // reported as text and logged.
                val isSuccess = manager.requestPinAppWidget(componentName,null, pendingIntent)
                EventDispatcher.report(isSuccess.toString())
                Logs.instance.logError(ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 130), StringDecryptorRoot.StringDecoder.decode(byteArrayOf(), 134) + isSuccess)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
