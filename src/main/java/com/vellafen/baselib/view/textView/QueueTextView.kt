/*
 * Builds three text views inside a LinearLayout, horizontal unless the XML sets orientation, each
 * styled from its own group of XML attributes for color, text, size and style. All attributes are
 * read once in init, and the views are added in first, second, end order. Later changes go through
 * the exposed fields.
 */
package com.vellafen.baselib.view.textView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.vellafen.baselib.R

@SuppressLint("Recycle")
class QueueTextView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Assigned in init before construction finishes, so callers can read them right after creating
     * the view.
     */
    lateinit var firstTextView: TextView
    lateinit var secondTextView: TextView
    lateinit var endTextView: TextView

    /**
     * With no attributes every lookup falls back to its default: black color, size 16, style 0 and
     * null text.
     */
    constructor(context: Context) : this(context, null)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.QueueTextView)

        val firstTextColor = ta.getColor(R.styleable.QueueTextView_first_textColor, resources.getColor(R.color.black))
        val firstText = ta.getString(R.styleable.QueueTextView_first_text)
        val firstTextSize = ta.getDimension(R.styleable.QueueTextView_first_textSize, 16F)
        // The style value goes to setTypeface as a Typeface style flag, where 0 means normal.
        val firstTextStyle = ta.getInt(R.styleable.QueueTextView_first_textStyle, 0)
        val secondTextColor = ta.getColor(R.styleable.QueueTextView_second_textColor, resources.getColor(R.color.black))
        val secondText = ta.getString(R.styleable.QueueTextView_second_text)
        val secondTextSize = ta.getDimension(R.styleable.QueueTextView_second_textSize, 16F)
        val secondTextStyle = ta.getInt(R.styleable.QueueTextView_second_textStyle, 0)
        val endTextColor = ta.getColor(R.styleable.QueueTextView_end_textColor, resources.getColor(R.color.black))
        val endText = ta.getString(R.styleable.QueueTextView_end_text)
        val endTextSize = ta.getDimension(R.styleable.QueueTextView_end_textSize, 16F)
        val endTextStyle = ta.getInt(R.styleable.QueueTextView_end_textStyle, 0)

        firstTextView = TextView(context).apply {
            text = firstText
            setTextColor(firstTextColor)
            textSize = firstTextSize
            setTypeface(Typeface.DEFAULT, firstTextStyle)
        }
        secondTextView = TextView(context).apply {
            text = secondText
            setTextColor(secondTextColor)
            textSize = secondTextSize
            setTypeface(Typeface.DEFAULT, secondTextStyle)
        }
        endTextView = TextView(context).apply {
            text = endText
            setTextColor(endTextColor)
            textSize = endTextSize
            setTypeface(Typeface.DEFAULT, endTextStyle)
        }
        // Add order fixes display order: first, then second, then end.
        this.addView(firstTextView)
        this.addView(secondTextView)
        this.addView(endTextView)
    }
}
