/*
 * A horizontal row that shows a count as text beside an on/off switch, with setters the host calls
 * and one listener slot for the switch's changes.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

/** The wheel's foot: the spins left and the auto-spin switch. */
class LotterySwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val numberView = TextView(context)
    val switchButton = Switch(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(numberView)
        addView(switchButton)
    }

    fun setAutoNum(num: Int) {
        numberView.text = num.toString()
    }

    /**
     * Setting the checked state calls the listener passed to setSwitchListener whenever the state
     * actually changes, so a listener that is already set also hears changes made from code.
     */
    fun setAutoLottery(auto: Boolean) {
        switchButton.isChecked = auto
    }

    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?) {
        switchButton.setOnCheckedChangeListener(listener)
    }
}
