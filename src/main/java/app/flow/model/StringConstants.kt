package app.flow.model

/** The event (EventBus) a host posts when its content page closes. */
class StringConstants
