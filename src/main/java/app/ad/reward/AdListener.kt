/*
 * Callbacks for ad lifecycle events; only onError carries data, a message.
 */
package app.ad.reward

interface AdListener {
    fun onReward()
    fun onLoadEnd()
    fun onClick()
    fun onClose()
    fun onError(message: String)
    fun onLoadSuccess()
    fun onNormal()
}
