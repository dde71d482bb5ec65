/*
 * Puts MineMenuAdapter, DetailMenuAdapter and ApkMenuAdapter into one MultiTypeAdapter on a
 * RecyclerView laid out at 1080 by 1920, then checks each row's text and icons and what a click
 * does. Rows are matched to adapters by the item's class: ContentItem, TypedValue2 or EmptyModel.
 * A click travels from the adapter's listener through MenuItemClickAction to the handler. The last
 * part binds a type 2 ContentItem, whose animation load is expected to throw.
 */
package app.mine.menu

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.status.action.AdActionHandler
import app.ad.status.action.AdActionHandlerFactory
import app.ad.status.action.MenuItemClickAction
import app.ui.base.BaseRecyclerAdapter
import app.wechat.model.ContentItem
import app.wechat.model.EmptyModel
import app.wechat.model.TypedValue2
import cn.wpandroideb.lictsalloy.vs.R
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineMenuAdapterTest {

    @Test
    fun menusShowTheirEntriesAndReportClicks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, FrameLayout.LayoutParams(1080, 1920))
        // the mine page is not in the tree: a row's click goes to its click model as MenuItemClickAction hands it on
        val handler = AdActionHandlerFactory().create(AdActionHandler::class.java)
        val menu = MineMenuAdapter().apply {
            onItemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<ContentItem> {
                override fun onItemClick(view: View, position: Int, data: ContentItem) {
                    MenuItemClickAction(handler, activity, view, position, data).invoke()
                }
            }
        }
        // This ContentItem carries a value and a count of 3, so the click check below can see both
        // cleared, to an empty string and to zero.
        val card = ContentItem(1, "Lucky card", value = "new", count = 3)
        val adapter = MultiTypeAdapter().apply {
            register(ContentItem::class.java, menu)
            register(TypedValue2::class.java, DetailMenuAdapter())
            register(EmptyModel::class.java, ApkMenuAdapter())
            items = listOf(card, ContentItem(4, "Settings"), TypedValue2(2, "Version", "1.0"), EmptyModel())
        }
        list.adapter = adapter
        // Measuring and laying out by hand makes the RecyclerView create and bind its rows. As a
        // result, getChildAt(0) to getChildAt(3) map to the four items in list order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        val row = list.getChildAt(0)
        assertEquals("Lucky card", row.findViewById<TextView>(R.id.mine_menu_title)!!.text.toString())
        // createdFromResId is the resource id Robolectric recorded when the drawable was loaded,
        // so it shows which icon the adapter picked for each entry.
        assertEquals(R.drawable.mine_icon_lottery_card, shadowOf(row.findViewById<ImageView>(R.id.mine_menu_icon)!!.drawable).createdFromResId)
        assertEquals(R.drawable.mine_icon_setting, shadowOf(list.getChildAt(1).findViewById<ImageView>(R.id.mine_menu_icon)!!.drawable).createdFromResId)
        assertEquals("1.0", list.getChildAt(2).findViewById<TextView>(R.id.mine_detail_value)!!.text.toString())
        val wealth = list.getChildAt(3).findViewById<ImageView>(R.id.mine_apk_wealth_icon)!!
        assertEquals(View.VISIBLE, wealth.visibility)
        assertEquals(R.drawable.mine_icon_god_of_wealth, shadowOf(wealth.drawable).createdFromResId)

        // a click clears the entry's badge and posts its position
        list.getChildAt(0).performClick()
        assertEquals(0, handler.positionData.value)
        assertEquals(0, card.count)
        assertEquals("", card.value)

        // a row of type 2 (likewise 0) plays a Lottie animation whose name is hidden (MineMenuAdapter.kt:44)
        // (a failed load of that name stays cached, so the failure comes in the bind or just after it)
        adapter.items = adapter.items + ContentItem(2, "Lucky wheel")
        // The holder is created with the view type MultiTypeAdapter assigns to item 4 and then
        // bound directly, which puts the bind inside assertThrows where the expected failure can
        // be caught.
        val wheel = adapter.createViewHolder(list, adapter.getItemViewType(4))
        val stop = assertThrows(IllegalStateException::class.java) {
            adapter.bindViewHolder(wheel, 4)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Unable to parse composition", stop.message)
        // The failed load does not undo the view switch: the animation view is already visible and
        // the static icon is gone.
        assertEquals(View.VISIBLE, wheel.itemView.findViewById<View>(R.id.mine_menu_anim)!!.visibility)
        assertEquals(View.GONE, wheel.itemView.findViewById<View>(R.id.mine_menu_icon)!!.visibility)
    }
}
