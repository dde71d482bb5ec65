package app.flow.fragment

import app.config.model.AdConfigEntry as RemoteConfig2
import com.tz.gg.appproxy.config.bean.FlowPath

data class FlowParams(
    val node: RemoteConfig2.PathRule,
    val name:String,
    val url: String = "",
    val enabled: Boolean = false
){
    fun toFlowPath():FlowPath{
        return FlowPath(name,node.pathPrefix,node.pathSegments?: emptyList(),url)
    }
}
