package app.di

import android.app.Application
import android.content.Context
import app.config.holder.AppContextHolder
import com.google.gson.Gson

/**
 * The app graph: one holder of the app-wide objects (the Application, its context, one Gson),
 * set at app start by the Application ([init]).
 */
object AppGraph {

    @Volatile
    private var component: BaseAppComponent? = null

    /**
     * Called by the Application when it starts. It also fills [AppContextHolder].
     */
    @JvmStatic
    fun init(application: Application) {
        AppContextHolder.application = application
        component = BaseAppComponent(application)
    }

    /**
     * The component of the running app. Before [init] ran, it is made from the process's
     * Application as Android (or Robolectric) holds it.
     */
    @get:JvmName("baseAppComponent")
    @JvmStatic
    val baseAppComponent: BaseAppComponent
        get() = component ?: synchronized(this) {
            component ?: BaseAppComponent(currentApplication()).also { component = it }
        }

    @JvmStatic
    fun getBaseAppComponent(): BaseAppComponent = baseAppComponent

    private fun currentApplication(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
            ?: throw IllegalStateException("AppGraph used before the Application started")

    /**
     * The app-wide objects, in the call forms the code uses (`application()`/`application`,
     * `context()`/`context`, `appContext()`, `gson()`).
     */
    class BaseAppComponent internal constructor(private val app: Application) {

        private val gson: Gson by lazy { Gson() }

        /** The app delegate the Application hands over at start (read as a HandlerProvider). */
        @Volatile
        var disabledState: Any? = null

        fun application(): Application = app

        fun getApplication(): Application = app

        @get:JvmName("applicationValue")
        val application: Application
            get() = app

        fun context(): Context = app

        fun getContext(): Context = app

        fun provideContext(): Context = app

        @get:JvmName("contextValue")
        val context: Context
            get() = app

        fun appContext(): Context = app.applicationContext ?: app

        fun gson(): Gson = gson
    }
}
