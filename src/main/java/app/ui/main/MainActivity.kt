/*
 * Main tab-host screen: setupContent colours the status bar, fetches the home Fragment through an
 * ARouter path decoded at runtime, and puts it in android.R.id.content; the cast throws if the
 * route does not yield a Fragment.
 */
package app.ui.main

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.framework.core.base.common.ui.TabHost
import com.mirorio.ui.R
import app.util.codec.StringDecoder as StringCipher

/**
 * 主页面。
 *
 * 设置状态栏颜色，并把通过路由取得的主页 Fragment 挂到 android.R.id.content。
 */
@Route(path = "/mirorio/pages/main")
class MainActivity : TabHost() {

    override fun setupContent() {
        // 状态栏颜色
        val statusColor = ContextCompat.getColor(this, R.color.colorStatusBar)
        window.statusBarColor = statusColor

        // 拉取主页 Fragment
        val fragment = ARouter.getInstance()
            .build(StringCipher.decrypt(byteArrayOf(), 212))
            .navigation() as Fragment

        // 挂载 Fragment
        val ft = supportFragmentManager.beginTransaction()
        // replace drops any fragment already in the content container, so a second call swaps
        // fragments instead of stacking them.
        ft.replace(android.R.id.content, fragment)
        // commit only schedules the transaction on the main thread, and it throws if called after
        // the activity's state is saved.
        ft.commit()
    }
}
