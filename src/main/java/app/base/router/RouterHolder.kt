package app.base.router

import com.alibaba.android.arouter.launcher.ARouter

/** The service or page registered under a route path (ARouter). */
object RouterHolder {
    @JvmStatic
    fun get(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
