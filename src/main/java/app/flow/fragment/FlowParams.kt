/*
 * Holds a path rule plus naming data and converts it to a FlowPath.
 */
package app.flow.fragment

import app.config.model.AdConfigEntry
import com.tz.gg.appproxy.config.bean.FlowPath

data class FlowParams(
    val node: AdConfigEntry.PathRule,
    val name:String,
    val url: String = "",
    val enabled: Boolean = false
){
    fun toFlowPath():FlowPath{
        // A null pathSegments is passed on as an empty list.
        return FlowPath(name,node.pathPrefix,node.pathSegments?: emptyList(),url)
    }
}
