/*
 * A Runnable that reads the award fragment's goldValue when it runs, not when it is created, and
 * sets it on the binding's goldView.
 */
package app.ad.countdown.dialog

import app.common.lib.res.databinding.DialSucDialogBinding

class GoldNumTask(private val fragment: AwardDialogFragment) : Runnable {

    override fun run() {
        val goldValue = fragment.goldValue
        (fragment.binding as DialSucDialogBinding).goldView.setGoldNum(goldValue)
    }
}
