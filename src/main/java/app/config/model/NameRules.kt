package app.config.model

/** The online config's user section (`d`). */
class NameRules
