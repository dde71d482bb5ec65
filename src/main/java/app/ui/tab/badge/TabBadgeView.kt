/*
 * Displays one tab item with an icon, a title and one of two badge forms: a badge container or a
 * number. Each setter first stores its value in a field and changes the views only once the
 * binding exists. The first attach inflates the layout, styles the title from the shared
 * TabConfig, then applies the stored values. The two setBadge overloads exclude each other, since
 * each clears the other's field.
 */
package app.ui.tab.badge

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.tab.R
import app.ui.tab.databinding.KitsItemTabBinding

class TabBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, null, defStyleAttr), ConnectingUiState {

    var mBadgeShow = false
    private lateinit var mBinding: KitsItemTabBinding
    var mBadgeNumber: Int = 0
    var mResId: Int = 0
    var mName: CharSequence = ""

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A later attach keeps the existing binding instead of inflating the layout into this view
        // a second time.
        if (this::mBinding.isInitialized) return
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.kits_item_tab, this, true
        )

        val config = TabConfig.DEFAULT.value
        // A negative size keeps the layout's own text size, and a zero color resource keeps the
        // layout's own color.
        if (config.textSize.value >= 0) {
            mBinding.tvTitle.setTextSize(config.textSize.value)
        }
        if (config.colorResId != 0) {
            val colorStateList = ContextCompat.getColorStateList(context, config.colorResId)
            mBinding.tvTitle.setTextColor(colorStateList)
        }
        mBinding.tvTitle.setTypeface(Typeface.DEFAULT) // Normal Font Weight by Default
        mBinding.ivIcon.setImageResource(mResId)
        mBinding.tvTitle.setText(mName)
        mBinding.root.setSelected(isSelected)
        // Applies whichever badge mode was set last; setBadge(3) before attach leaves mBadgeShow
        // false, so the number 3 is shown.
        if (mBadgeShow) setBadge(true) else setBadge(this@TabBadgeView.mBadgeNumber)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding.unbind()
    }

    override fun setBadge(number: Int) {
        this.mBadgeNumber = number
        this.mBadgeShow = false
        // Before the first attach only the fields change, and onAttachedToWindow applies them.
        if (!this::mBinding.isInitialized) return
        mBinding.badgeContainer.visibility = GONE

        // Number mode always hides the container, so zero or a negative number leaves no badge
        // shown.
        if (number > 0) {
            mBinding.tvBadgeNumber.visibility = VISIBLE
            mBinding.tvBadgeNumber.text = number.toString()
        } else mBinding.tvBadgeNumber.visibility = GONE
    }

    fun setImageResource(resId: Int) {
        this.mResId = resId
        if (!this::mBinding.isInitialized) return
        mBinding.ivIcon.setImageResource(resId)
    }

    fun setText(name: CharSequence) {
        this.mName = name
        if (!this::mBinding.isInitialized) return
        mBinding.tvTitle.text = name
    }

    override fun setBadge(show: Boolean) {
        this.mBadgeShow = show
        this.mBadgeNumber = 0
        if (!this::mBinding.isInitialized) return
        mBinding.tvBadgeNumber.visibility = GONE
        if (show) mBinding.badgeContainer.visibility = VISIBLE
        else mBinding.badgeContainer.visibility = GONE
    }
}
