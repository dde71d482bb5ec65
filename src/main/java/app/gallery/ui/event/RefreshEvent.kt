package app.gallery.ui.event

/** Posted on the EventBus when the recycle bin changed and the gallery lists should reload. */
class RefreshEvent(val refresh: Boolean)
