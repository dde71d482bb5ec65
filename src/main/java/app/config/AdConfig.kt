package app.config

/** The ad config: [matchConfig] holds the match check's interval (seconds, as text). */
class AdConfig(val matchConfig: Entry? = null) {
    class Entry(val value: String)
}
