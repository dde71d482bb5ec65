package app.base.common.core.ad

import app.ad.countdown.dialog.BaseBindingDialogFragment

/** A reward dialog the games request for its result code ([BaseBindingDialogFragment.requestAd]). */
typealias AdProvider = BaseBindingDialogFragment<*>
