/*
 * Button that dims to 0.8 alpha while pressed or selected and returns to full opacity otherwise.
 */
package com.vellafen.baselib.view.selector

import android.content.Context

import androidx.appcompat.widget.AppCompatButton

class SelectorButton : AppCompatButton {
    constructor(context: Context) : super(context, null, 0)

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // 按下效果
        alpha = if (pressed) 0.8f else 1f
    }

    /**
     * Shares alpha with setPressed, so whichever call came last decides the opacity.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        alpha = if (selected) 0.8f else 1f
    }
}
