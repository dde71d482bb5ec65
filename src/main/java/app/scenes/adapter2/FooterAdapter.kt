/*
 * Shows one footer row in a RecyclerView list. onCreateViewHolder inflates the home footer layout
 * into a FooterViewHolder, and bindData turns the Int item into a line with the app name, a
 * decoded string and the count followed by 天, with the count coloured.
 */
package app.scenes.adapter2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import cn.wpandroideb.lictsalloy.vs.R.string as StringIds
import app.scenes.views.FooterViews
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.ui.context.getAppResources
import app.util2.applyColorSpans
import app.util.codec.StringDecoder as StringKeyDecoder

// ========== 脚部适配器 ==========
class   FooterAdapter : BindingRecyclerAdapter<Int>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val view = inflater.inflate(LayoutIds.scenes_item_home_footer, parent, false)
        return FooterViewHolder(view)
    }

    inner class FooterViewHolder(view: View) : BindingViewHolder(view) {

        override fun bindData(data: Int) {
            val count = data as Int
            val countStr = count.toString()

            // countStr is built once and used twice, so the coloured text matches the shown text;
            // for example, data 12 puts "12" in the line and also marks "12" for colouring.
            val footerText = "${getAppResources().getText(StringIds.app_name)}${StringKeyDecoder.decode(byteArrayOf(), 57)}${countStr}天"

            // 高亮天数
            (binding as FooterViews).footerText.text = footerText.applyColorSpans(
                arrayOf(countStr),
                Color.parseColor(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 58))
            )
        }
    }
}
