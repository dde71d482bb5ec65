package app.config.model

/** The online config's user section (`d`): the deep-link tasks. */
class NameRules {
    var entries: List<TaskInfo>? = null

    fun hasEntries(): Boolean = !entries.isNullOrEmpty()
}
