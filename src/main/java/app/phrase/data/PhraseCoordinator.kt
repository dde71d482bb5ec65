package app.phrase.data

import app.phrase.ui.counter.PhraseViewModel

/** Holds the crossword's view model for the pieces it starts. */
class PhraseCoordinator {
    var viewModel: PhraseViewModel? = null
}
