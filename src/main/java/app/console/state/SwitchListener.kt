/*
 * One shared listener that saves every switch toggle under StringConfig.stateKey in PrefsStore, so
 * the last checked state is kept.
 */
package app.console.state

import android.widget.CompoundButton
import app.settings.prefs.PrefsStore
import app.lanvebex.StringConfig

object SwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        PrefsStore.putBoolean(StringConfig.stateKey, isChecked)
    }
}
