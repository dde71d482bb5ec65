package app.flow.model

/** The argument names under which the flow hands its values to the page it opens. */
object StringTable {
    /** The flow's [com.tz.gg.appproxy.config.bean.FlowPath]. */
    const val KEY_FLOW_PATH = "flow_path"
}
