/*
 * No-op base for AdListener, so subclasses override only the events they need.
 */
package app.ad.reward

/** [AdListener] 所有方法空实现，业务方按需覆写。 */
open class AdListenerAdapter : AdListener {
    override fun onReward() {}
    override fun onLoadEnd() {}
    override fun onClick() {}
    override fun onClose() {}
    /**
     * The message is ignored unless overridden.
     */
    override fun onError(message: String) {}
    override fun onLoadSuccess() {}
    override fun onNormal() {}

    companion object
}
