package cn.wpandroideb.lictsalloy.vs

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import app.analytics.throttle.AppProxy
import app.analytics.throttle.EventDispatcher
import app.core.api.event.ILifecycleSceneListener
import app.common.core.api.options.AppOptions
import app.core.log.Logs
import app.crash.report.ProcessUtils
import app.di.AppGraph
import app.gallery.director.AppFuncDirector
import app.lifecycle.AppLifeCallbacks
import app.lifecycle.BaseApplication
import app.lifecycle.DefaultAppDelegate
import app.lifecycle.DelayedTaskCoroutine
import app.lifecycle2.LifecycleDispatcher
import app.router.callback.IntentHandler
import app.startup.init.AutoSizeInitializer
import app.ui.display.ActivityLifecycleListener
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.callback.IAppCallback
import androidx.work.Configuration
import com.tencent.mmkv.MMKV
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The app's Application. It sets up what the code expects at start (the app graph, MMKV, ARouter,
 * AppProxy, the activity trackers, AutoSize's adapt listener, the analytics sinks) and calls the app's modules
 * ([IAppCallback]), the highest priority first. The manifest lists the modules and the sinks under
 * `<application>` as `<meta-data android:name="<class>" android:value="IAppCallback" />` and
 * `… android:value="ILifecycleSceneListener" />`; a class not in the build is skipped.
 * It also hands its life to the app's delegate ([BaseApplication]: options, log setup, the crash
 * handler) and registers the activity bookkeeping ([LifecycleDispatcher] with [AppLifeCallbacks],
 * [DefaultAppDelegate]); [DelayedTaskCoroutine] runs the delayed start tasks 3 s later.
 */
class App : Application(), Configuration.Provider {

    private var modules: List<IAppCallback> = emptyList()

    /** The app's delegate: a debug run when the build is debuggable, named by its process. */
    private val delegate = object : BaseApplication(this@App) {
        override val intentHandler: IntentHandler? = AppFuncDirector()

        override fun provideOptions() = AppOptions(
            applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
            Callable { ProcessUtils.getProcessName() },
        )
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        delegate.attachContext(base)
        modules = listed<IAppCallback>(base, MODULE)
            .sortedWith(compareByDescending<IAppCallback> { it.getPriority() }.thenBy { it.javaClass.name })
        modules.forEach { it.attachBaseContext(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        AppGraph.init(this)
        AppGraph.baseAppComponent.disabledState = delegate
        delegate.onCreate()
        delegate.initServices()
        registerActivityLifecycleCallbacks(LifecycleDispatcher.getInstance())
        val lifeCallbacks = AppLifeCallbacks()
        LifecycleDispatcher.getInstance().registerCallback(lifeCallbacks)
        DefaultAppDelegate.getInstance().register(this)
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch(Dispatchers.Main) { DelayedTaskCoroutine(delegate, lifeCallbacks).start() }
        MMKV.initialize(this)
        ARouter.init(this)
        // AppProxy counts the activities, so it registers before the other trackers
        AppProxy.init(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleListener())
        // an androidx.startup initializer; run here, as the startup library's provider needs
        // androidx.tracing, which the build doesn't have
        AutoSizeInitializer().create(this)
        listed<ILifecycleSceneListener>(this, EVENT_SINK).forEach { EventDispatcher.addListener(it) }
        for (module in modules) {
            if (module.isAsync()) {
                moduleExecutor.execute { module.onCreate(this) }
            } else {
                module.onCreate(this)
            }
        }
    }

    /** WorkManager starts on first use with this configuration (the manifest has no startup provider). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onTerminate() {
        super.onTerminate()
        delegate.onTerminate()
        modules.forEach { it.onTerminate(this) }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        modules.forEach { it.onLowMemory(this) }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        modules.forEach { it.onTrimMemory(this, level) }
    }

    /** New instances of the classes the manifest lists with the value [kind]. */
    private inline fun <reified T> listed(context: Context, kind: String): List<T> {
        val metaData: Bundle = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            ?: return emptyList()
        val found = ArrayList<T>()
        for (name in metaData.keySet()) {
            if (metaData.getString(name) != kind) continue
            try {
                found.add(Class.forName(name).getDeclaredConstructor().newInstance() as T)
            } catch (e: ClassNotFoundException) {
                Logs.tag(TAG).w("$kind not in the build: $name")
            }
        }
        return found
    }

    private companion object {
        const val TAG = "App"
        const val MODULE = "IAppCallback"
        const val EVENT_SINK = "ILifecycleSceneListener"
        val moduleExecutor by lazy { Executors.newSingleThreadExecutor() }
    }
}
