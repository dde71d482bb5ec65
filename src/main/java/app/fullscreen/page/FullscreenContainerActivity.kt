package app.fullscreen.page

import base.page.container.BaseContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 全屏容器 Activity
 */
@Route(path = "/app/page/fullscreen/container")
class FullscreenContainerActivity : BaseContainerActivity()
