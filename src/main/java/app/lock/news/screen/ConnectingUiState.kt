package app.lock.news.screen

/** The empty lock screen as its popup, battery and dialog listeners name their host. */
typealias ConnectingUiState = EmptyScreenFragment
