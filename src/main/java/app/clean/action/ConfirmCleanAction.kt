/*
 * Handles the yes/no answer given for a page holder's item. It first logs the item title together
 * with the answer. On true it asks the holder's manager to remove the item, passing the holder's
 * context and consumer along. On false it gives false straight to that consumer.
 */
package app.clean.action

import app.util.log.Logger
import app.util.codec.StringDecoder as TextCipher

/**
 * ☆☆ 结果为 true 时移除条目，否则回调 false
 */
internal class ConfirmCleanAction(
    private val owner: LotteryPageHolder
) : Function1<Boolean, Unit> {

    override fun invoke(flag: Boolean) {
        val logger = Logger
        val tag = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 0x0AE)
        val msgPrefix = TextCipher.decrypt(byteArrayOf(), 84)
        // The message is a decoded prefix, the item title, a second decoded piece and the flag, in
        // that order.
        Logger.logDebug(
            tag,
            msgPrefix + owner.item.request.title +
                    TextCipher.decrypt(byteArrayOf(), 143) + flag
        )

        if (flag) {
            val mgr = owner.manager
            GalleryRemoveManager.NONE
            mgr.removeItem(owner.context, owner.item, owner.consumer)
        } else {
            owner.consumer.accept(false)
        }
    }
}
