package app.ads.guard

/** The app's tools by name; a popup card looks up the tool it reports on. */
class ToolRegistry private constructor() {
    private val tools = HashMap<String, Any>()

    fun findTool(name: String): Any? = tools[name]

    companion object {
        private val instance = ToolRegistry()

        @JvmStatic
        fun getInstance(): ToolRegistry = instance
    }
}
