package app.settings.data.local

/** App-wide state: when [useSecondaryId] is set, [secondaryId] replaces the city name and the notification is not ongoing. */
object AppState {
    var secondaryId: String? = null
    var useSecondaryId: Boolean = false
}
