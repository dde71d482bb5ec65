package app.config.model

/** The online config's feature section (`b`). */
class RemoteConfig2
