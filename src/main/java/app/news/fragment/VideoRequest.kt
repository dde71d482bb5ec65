package app.news.fragment

import app.config.model.SceneInfo
import o0O0OO0.oOO00Oo.ooO00.o00Ooo0o.o00Ooo0o.o0O0OO0.TabHost

class VideoRequest(
    val source: TabHost,
    val target: SceneInfo.TabEntry?
)
