/*
 * Picks the FragmentProvider for a flow by matching the path prefix of the rule in FlowParams
 * against fixed scene keys. Each branch builds its provider from the same FlowParams. One branch
 * also writes closeText onto the shared rule first. An unmatched prefix yields null, so callers
 * must handle a missing provider.
 */
package app.flow.fragment

import app.flow.SceneInfo
import app.ads.factory.AdFragmentFactory
import app.ads.factory.FlowFragmentProvider
import app.flow.ui.factory.FlowPageFactory
import app.ads.fragment.NoAdFragmentFactory
import app.flow.ui.ad.ArouterPageFactory
import app.flow.ui.ad.DefaultPageFactory
import popup.flow.scenes.PopupFragmentProvider

/**
 * 工厂函数：根据 PathRule 的路径前缀创建对应的 FragmentProvider，未匹配时返回 null
 */
fun createFragmentProvider(flowParams: FlowParams): FragmentProvider? {
    // Branch values are computed as the when runs and compared in order, so the first value equal
    // to the prefix wins.
    return when (flowParams.node.pathPrefix) {
        SceneInfo.AD_SIMPLE -> {
            DefaultPageFactory(flowParams)
        }
        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 204) -> PopupFragmentProvider(flowParams)
        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 48) -> PopupFragmentProvider(flowParams)
        // This is the FlowFragmentProvider from app.flow.popup, not the imported one used further
        // down.
        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 213) -> app.flow.popup.FlowFragmentProvider(flowParams)
        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 188) -> FlowPageFactory(flowParams)
        // These four keys share one branch and all map to the imported FlowFragmentProvider.
        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 4),
        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 97),
        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 95),
        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 133) -> {
            FlowFragmentProvider(flowParams)
        }
        SceneInfo.AD_CAN_NOT -> {
            NoAdFragmentFactory(flowParams)
        }
        // Same factory as the next branch, which differs only by setting closeText first.
        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 125) ->{
            ArouterPageFactory(flowParams)
        }
        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 216) -> {
            // Mutates the rule inside flowParams, so anything else holding that rule also sees the
            // new closeText.
            flowParams.node.closeText = o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 95)
            ArouterPageFactory(flowParams)
        }

        // Many distinct keys, here and above, all resolve to PopupFragmentProvider.
        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 93) -> PopupFragmentProvider(flowParams)
        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 66) -> PopupFragmentProvider(flowParams)
        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 228) -> PopupFragmentProvider(flowParams)
        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 45) -> PopupFragmentProvider(flowParams)
        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 228) -> PopupFragmentProvider(flowParams)

        // The only branch that yields AdFragmentFactory.
        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 145) -> AdFragmentFactory(flowParams)
        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 161) -> PopupFragmentProvider(flowParams)
        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 141) -> PopupFragmentProvider(flowParams)
        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 111) -> PopupFragmentProvider(flowParams)
        else -> null
    }
}
