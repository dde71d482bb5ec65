package app.model.state

/** The crossword's progress: the day's counts ([left], the reward's [index]) and the answers ([right], its [count]). */
data class ResourcePair(val left: PhraseProgress, val right: Checkpoint) {
    val index: PhraseProgress get() = left
    val count: Checkpoint get() = right
}
