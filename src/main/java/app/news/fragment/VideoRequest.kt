package app.news.fragment

import app.config.model.TabSettings as SceneInfo
import app.framework.core.base.common.ui.TabHost

class VideoRequest(
    val source: TabHost,
    val target: SceneInfo.TabEntry?
)
