package app.clean.action

import android.content.Context
import app.screen.model.ValueConsumer

/** The remove callback as [ConfirmCleanAction] reads it: the task it runs, its manager, context and consumer. */
internal interface LotteryPageHolder {
    val item: GalleryRemoveManager.RemoveTask
    val manager: GalleryRemoveManager
    val context: Context
    val consumer: ValueConsumer<Boolean>
}
