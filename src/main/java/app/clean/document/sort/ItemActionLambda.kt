package app.clean.document.sort

import app.screen.model.MediaItem

object ItemActionLambda : (MediaItem) -> Unit {

    override fun invoke(item: MediaItem) {
        // Does nothing with the item
    }
}
