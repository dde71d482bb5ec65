package app.feed.list.ui.launcher

/** The keys under which [ActivityLauncher] hands its page to the host activity (RouteServiceHolder). */
object ActivityKeys {
    const val FRAGMENT = "host.fragment"
    const val CLEAR_TOP = "host.clear_top"
    const val DESTINATION = "host.destination"
    const val SHOW_TITLE = "host.show_title"
    const val ANIMATED = "host.animated"
    const val FLAG_A = "host.flag_a"
    const val FLAG_B = "host.flag_b"
    const val LAUNCH_MODE = "host.launch_mode"
    const val ICON_RES = "host.icon_res"
    const val PAGE_INDEX = "host.page_index"
    const val WINDOW_FLAGS = "host.window_flags"
    const val RESULT_CODE = "host.result_code"
    const val RESULT = "host.result"
}

/** The destinations [ActivityLauncher] treats apart. */
object ActiveStatus {
    /** A page opened on the home screen's task (through the launcher facade's receive path). */
    const val HOME_TASK_DESTINATION = "home_task"
}
