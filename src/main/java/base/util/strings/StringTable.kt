package base.util.strings

/**
 * The report and refusal texts of the news tab's device checks (`app.news.fragment.FragmentFactory`).
 * They are hidden strings in the tree: none is here, each reads as the decoder stand-in's "".
 */
object StringTable {
    @JvmStatic fun hookReportText(): String = ""
    @JvmStatic fun debuggerReportText(): String = ""
    @JvmStatic fun rootReportText(): String = ""
    @JvmStatic fun rejectionText(): String = ""
}
