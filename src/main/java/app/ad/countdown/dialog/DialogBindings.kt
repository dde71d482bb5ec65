package app.ad.countdown.dialog

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.lib.res.databinding.LotteryRedPacketBinding
import app.common.lib.res.databinding.PhraseWrongTipsDialogBinding

// The red-packet and tip dialogs hold their binding as a plain ViewDataBinding; their listeners
// name its views directly.

val ViewDataBinding.awardButton: TextView
    get() = (this as LotteryRedPacketBinding).awardButton

val ViewDataBinding.messageView: TextView
    get() = (this as LotteryRedPacketBinding).messageView

val ViewDataBinding.countdownText: TextView
    get() = (this as PhraseWrongTipsDialogBinding).countdownText

val ViewDataBinding.container: View
    get() = (this as PhraseWrongTipsDialogBinding).container
