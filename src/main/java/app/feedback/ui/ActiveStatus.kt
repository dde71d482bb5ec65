package app.feedback.ui

/** A UI event a view model posts to its screen through [MessageViewModel.messages]. */
open class ActiveStatus
