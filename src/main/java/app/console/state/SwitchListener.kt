package app.console.state

import android.widget.CompoundButton
import app.settings.prefs.PrefsStore as KvStore
import app.lanvebex.StringConfig

object SwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        KvStore.putBoolean(StringConfig.stateKey, isChecked)
    }
}
