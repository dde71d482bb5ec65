package app.service

import com.alibaba.android.arouter.launcher.ARouter

/** The app's services (ARouter providers), by their route path. */
object ServiceLocator {
    fun getService(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
