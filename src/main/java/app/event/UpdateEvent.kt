package app.event

/** The event after which [app.online.config.ConfigUpdateCallback] reads the config again. */
class UpdateEvent
