package runtime.collections

import popup.flow.scenes.FlowPopupArgs

/** The popup's event parameters as a map a page may add to. */
fun FlowPopupArgs.paramsMap(): MutableMap<String, String> = toMutableMap()
