/*
 * Callback that receives the position of a selected lottery item.
 */
package app.lottery.wiring.listener

interface LotteryIndexListener {
    fun onIndexSelected(position: Int)
}
