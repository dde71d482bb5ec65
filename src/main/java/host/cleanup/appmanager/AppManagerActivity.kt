/*
 * Shows an app list split into two pages, with search, an uninstall button and sort popups per
 * tab. onCreate finds the views, registers observers on a SelectionState view model shared at
 * activity scope, and builds the tabs. It then attaches two fragments to a ViewPager and links
 * pager swipes back to the tabs. Static companion helpers expose private views and build tab and
 * popup views, so listener objects that receive this activity can reach them. showPopupMenu
 * presets its radio buttons from checkedState keys 1–6 and keeps the newest window in popupWindow.
 * onResume logs an app-op result, and touches outside a focused EditText hide the keyboard.
 */
package host.cleanup.appmanager

import androidx.appcompat.app.AppCompatActivity
import OOO0O00.oOOo00oO.o00Ooo0o
import androidx.lifecycle.ViewModelProvider

import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

import app.util.codec.StringDecoder
import cleaner.main.common.util.ResourceUtils
import cleaner.main.module.appmanager.R
import app.core.log.Logs
import app.viewmodel.selection.SelectionState
import app.cleanup.ui.widget.CleanupPagerAdapter
import app.cleanup.appmanager.size.AdScheduler
import app.cleanup.appmanager.size.CloseClickListener
import app.cleanup.appmanager.size.AppSizeFragment
import app.cleanup.appmanager.size.ExpandSearchClickListener
import app.cleanup.appmanager.size.FocusAnimationListener
import app.cleanup.appmanager.size.SearchTextWatcher
import app.cleanup.appmanager.size.InstallTimeFragment
import app.cleanup.appmanager.size.RadioTagListener
import app.cleanup.appmanager.size.ManagerPopupDismissListener
import app.cleanup.appmanager.size.MapObserver
import app.cleanup.appmanager.size.BooleanObserver
import app.cleanup.appmanager.size.TabSelectedListener
import app.cleanup.appmanager.size.FragmentTabClickListener

/**
 * ARouter registers this activity under the given path, so it can be opened by route string rather
 * than by class.
 */
@Route(path = "/cl/fragment/app_manager")
class AppManagerActivity : AppCompatActivity() {
    /**
     * Built in onCreate and handed to pagerAdapter; list position is the page index, so it must
     * line up with the tab order.
     */
    private var fragments: ArrayList<Fragment>? = null
    /**
     * Public, as are viewPager, searchEdit and the other non-private views, so code outside the
     * class can read them directly.
     */
    var pagerAdapter: CleanupPagerAdapter? = null
    lateinit var viewModel: SelectionState
    private var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null
    private lateinit var toolbar: Toolbar
    lateinit var searchEdit: EditText
    lateinit var searchButton: ImageView
    lateinit var searchCloseButton: ImageView
    private lateinit var titleLayout: LinearLayout
    lateinit var middleLayout: LinearLayout
    private lateinit var uninstallButton: LinearLayout
    private lateinit var sizeText: TextView
    /**
     * Holds the most recent popup created by showPopupMenu; null until the first call.
     */
    var popupWindow: PopupWindow? = null
    private lateinit var anchorTab1: TabLayout.TabView
    /**
     * Set from the views of tabs 0 and 1 at the end of tab setup; showPopupMenu anchors popups
     * under them and takes the popup width from anchorTab.
     */
    private lateinit var anchorTab: TabLayout.TabView
    private lateinit var rightTab: TabLayout.TabView

    /**
     * Order matters: views must be found before listeners and observers that receive this activity
     * are attached, and tabs must exist before their custom views and anchor views are read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_fragment_app_manager_main)

        // The transparent status bar plus the layout-fullscreen and stable flags let content draw
        // behind the status bar; on API 28 and above, short-edges cutout mode also lets it extend
        // into a display cutout.
        window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Window attributes are a LayoutParams object; assigning it back is what applies
                // the changed cutout mode to the window.
                val params = attributes
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = params
            }
        }

        titleLayout = findViewById(R.id.title_layout)
        toolbar = findViewById(R.id.header_toolbar)
        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabs)
        searchEdit = findViewById(R.id.search)
        searchButton = findViewById(R.id.search_button)
        searchCloseButton = findViewById(R.id.search_close_button)
        middleLayout = findViewById(R.id.middle_text)
        uninstallButton = findViewById(R.id.unInstall_btn)
        sizeText = findViewById(R.id.unInstall_btn_size)
        uninstallButton = findViewById(R.id.unInstall_btn)

        // ViewModelProvider scoped to this activity returns the same SelectionState across
        // configuration changes and to any caller that uses this activity as owner.
        viewModel = ViewModelProvider(this).get(SelectionState::class.java)
        // Observers tied to this lifecycle only receive updates while the activity is at least
        // started, and they are removed on destroy.
        viewModel.title.observe(this, AdScheduler<Any>(this))
        @Suppress("UNCHECKED_CAST") viewModel.checkedState.observe(this, MapObserver.INSTANCE as androidx.lifecycle.Observer<in MutableMap<Int, Boolean>>)
        viewModel.enabled.observe(this, BooleanObserver.INSTANCE)

        titleLayout.setBackgroundResource(android.R.color.transparent)

        // Toolbar
        toolbar.run {
            // The drawable is loaded with a null theme, so theme attributes in it are not
            // resolved.
            navigationIcon = ResourceUtils.getResources().getDrawable(R.drawable.app_manager_back, null)
            setNavigationOnClickListener(CloseClickListener(this@AppManagerActivity))
            setTitleTextColor(Color.parseColor(o00Ooo0o.oo0OoOOo(byteArrayOf(), 113)))
            title = StringDecoder.decode(byteArrayOf(), 65)
        }

        // Search
        searchEdit.setOnFocusChangeListener(FocusAnimationListener(this))
        searchCloseButton.setOnClickListener(ExpandSearchClickListener(this))
        searchEdit.addTextChangedListener(SearchTextWatcher(this))

        // Uninstall
        uninstallButton.setOnClickListener(FragmentTabClickListener(this))

        // TabLayout
        val tabNames = arrayListOf(
            StringDecoder.decode(byteArrayOf(), 190),
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 52),
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 207)
        )
        // Three labels are built and the first is dropped, leaving two tabs. For example, [a, b,
        // c] becomes [b, c] as tabs 0 and 1, matching the two fragments added below.
        tabNames.removeAt(0)
        for (title in tabNames) {
            tabLayout?.apply {
                val newTab = this.newTab()
                newTab.text = title
                addTab(newTab)
            }
        }

        // ------------------------------------------------------------
        // 1）逐个给 tab 设置自定义视图
        // ------------------------------------------------------------
        val popUpIcon = R.drawable.app_manager_pop_up
        // Each tab gets an inflated custom view with its label and icon, which replaces the
        // default tab text view.
        for (i in tabNames.indices) {
            val customView = LayoutInflater.from(this)
                .inflate(R.layout.cleanup_app_manager_tab_item, null)

            val customText = customView.findViewById<TextView>(R.id.tv)
            val customICON = customView.findViewById<ImageView>(R.id.popup_item_checkbox)

            customText.text = tabNames[i]
            customICON.background = resources.getDrawable(popUpIcon)

            // 拿到第 i 个 tab，然后把它的 customView 替换掉
            val tabToSet = tabLayout?.getTabAt(i)
            tabToSet?.apply {
                this.customView = customView
            }
        }

        // ------------------------------------------------------------
        // 2）记录前两个 tab 的视图，作为弹窗的锚点
        // ------------------------------------------------------------
        anchorTab = tabLayout?.getTabAt(0)?.view!!
        // Tab 1 anchors the right-hand popup; like the line above, the !! throws if tabLayout is
        // null or has fewer than two tabs.
        rightTab = tabLayout?.getTabAt(1)?.view!!


        // ViewPager
        fragments = arrayListOf()
        // AppSizeFragment becomes page 0 and InstallTimeFragment page 1, so tab i shows page i.
        fragments!!.add(AppSizeFragment())
        fragments!!.add(InstallTimeFragment())
        pagerAdapter = CleanupPagerAdapter(
            supportFragmentManager,
            fragments!!
        )
        viewPager?.adapter = pagerAdapter
        // DEFAULT_TAB is 0, so the size page opens first.
        viewPager?.currentItem = DEFAULT_TAB
        // With only two pages, any limit of 1 or more keeps both fragments alive while switching.
        viewPager?.offscreenPageLimit = 3

        // This syncs pager swipes to the selected tab; tab clicks are handed to
        // TabSelectedListener, which gets this activity.
        viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout?.addOnTabSelectedListener(TabSelectedListener(this))
    }

    /**
     * Runs each time the screen returns, so the logged result reflects changes made in system
     * settings while away.
     */
    override fun onResume() {
        super.onResume()
        val tag = StringDecoder.decode(byteArrayOf(), 212)
        val message = StringBuilder().append(o00Ooo0o.oo0OoOOo(byteArrayOf(), 167))
        val appOpsManager = getSystemService(o00Ooo0o.oo0OoOOo(byteArrayOf(), 106)) as AppOpsManager
        // Apart from MODE_DEFAULT, the logged value is true only for MODE_ALLOWED; for example,
        // MODE_IGNORED logs false.
        val mode = appOpsManager.checkOpNoThrow(
            StringDecoder.decode(byteArrayOf(), 246),
            android.os.Process.myUid(),
            packageName
        )
        // 模式为默认值时，以权限检查结果为准
        Logs.log(
            tag,
            message.append(
                if (mode == AppOpsManager.MODE_DEFAULT)
                    checkCallingOrSelfPermission(StringDecoder.decode(byteArrayOf(), 114)) == PackageManager.PERMISSION_GRANTED
                else
                    mode == AppOpsManager.MODE_ALLOWED
            ).toString()
        )
    }

    companion object {
        /**
         * Page index selected when the pager is first set up.
         */
        const val DEFAULT_TAB = 0

        /**
         * JvmStatic accessors give listener code static access to the activity's views; reading a
         * lateinit view before onCreate throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getViewModel(activity: AppManagerActivity) =
            activity.viewModel

        /**
         * Rebuilds the custom view of an existing tab with a new icon. The labels repeat the
         * onCreate pattern of three minus the first, so tabIndex must be 0 or 1; 2 throws
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun setTabCustomView(activity: AppManagerActivity, iconResId: Int, tabIndex: Int) {
            val labels = arrayListOf(
                o00Ooo0o.oo0OoOOo(byteArrayOf(), 60),
                StringDecoder.decode(byteArrayOf(), 88),
                o00Ooo0o.oo0OoOOo(byteArrayOf(), 135)
            )
            labels.removeAt(0)

            val customView = LayoutInflater.from(activity).inflate(R.layout.cleanup_app_manager_tab_item, null)
                .apply {
                    val textView = findViewById<TextView>(R.id.tv)
                    val imageView = findViewById<ImageView>(R.id.popup_item_checkbox)
                    textView.text = labels[tabIndex]
                    imageView.background = activity.resources.getDrawable(iconResId)
                }

            // 拿到已经存在的 tab，然后把 customView 塞进去
            val tab = activity.tabLayout?.getTabAt(tabIndex)
            tab?.apply {
                // 先清除默认的 customView
                this.customView = null
                // 再把自定义视图挂上去
                this.customView = customView
            }
        }


        /**
         * Each call inflates a fresh popup layout chosen by tabText, presets its two radio
         * buttons, and shows it under an anchor tab. It also stores the window in
         * activity.popupWindow and attaches change and dismiss listeners that receive tabText.
         */
        @JvmStatic
        fun showPopupMenu(activity: AppManagerActivity, tabText: String) {
            val inflater = LayoutInflater.from(activity)
            // 1. 根据 Tab 文本，选择对应的 XML 布局
            val layoutRes = when (tabText) {
                StringDecoder.decode(byteArrayOf(), 116) -> R.layout.cleanup_app_manager_popup_window_app_size
                StringDecoder.decode(byteArrayOf(), 135) -> R.layout.cleanup_app_manager_popup_window_use_frequency
                else -> R.layout.cleanup_app_manager_popup_window_install_time
            }
            val binding = inflater.inflate(layoutRes, null)
            // 2. 获取两个 Button，并根据 ViewModel 存的值初始化状态
            val btnOne: RadioButton = binding.findViewById(R.id.btnOne)
            val btnTwo: RadioButton = binding.findViewById(R.id.btnTwo)

            // Each tab text maps to a key pair in checkedState: (1,2), (3,4) or (5,6). A null map
            // or missing key leaves the button unchecked, since null == true is false. For
            // example, {3=true} checks btnOne only in the second branch.
            when (tabText) {
                StringDecoder.decode(byteArrayOf(), 13) -> {
                    if (activity.viewModel.checkedState.value
                            ?.get(1) == true
                    ) btnOne.isChecked = true
                    if (activity.viewModel.checkedState.value
                            ?.get(2) == true
                    ) btnTwo.isChecked = true
                }

                StringDecoder.decode(byteArrayOf(), 58) -> {
                    if (activity.viewModel.checkedState.value
                            ?.get(3) == true
                    ) btnOne.isChecked = true
                    if (activity.viewModel.checkedState.value
                            ?.get(4) == true
                    ) btnTwo.isChecked = true
                }

                else -> {
                    if (activity.viewModel.checkedState.value
                            ?.get(5) == true
                    ) btnOne.isChecked = true
                    if (activity.viewModel.checkedState.value
                            ?.get(6) == true
                    ) btnTwo.isChecked = true
                }
            }
            // 3. 拿到布局里的 RadioGroup
            val popupList = binding.findViewById<RadioGroup>(R.id.popupList)
            // 4. 构造 PopupWindow，宽度用第一个 tab 的宽度 + 100
            val width = activity.anchorTab.width + 100
            // Sizes are in pixels. The width is the anchor width plus 100, so an anchor not yet
            // laid out (width 0) gives a 100 px popup; the height is fixed at 200.
            val height = 200
            val popupWindow = PopupWindow(binding, width, height).also {
                activity.popupWindow = it
            }
            // 5. 设置背景和外部点击关闭
            popupWindow.setBackgroundDrawable(
                activity.resources.getDrawable(R.drawable.bg_pop_window)
            )
            // With a background set, an outside touch dismisses the popup, which then triggers the
            // dismiss listener below.
            popupWindow.isOutsideTouchable = true
            // 6. 根据 tabText 选择合适的“锚点”视图来 show
            when (tabText) {
                // This when has no else, so a tabText matching none of the three branches gets a
                // popup that is built and stored but never shown.
                StringDecoder.decode(byteArrayOf(), 33) -> {
                    popupWindow.showAsDropDown(activity.anchorTab1, 0, 0)
                }

                o00Ooo0o.oo0OoOOo(byteArrayOf(), 88) -> {
                    popupWindow.showAsDropDown(activity.anchorTab, 0, 0)
                }

                o00Ooo0o.oo0OoOOo(byteArrayOf(), 26) -> {
                    popupWindow.showAsDropDown(activity.rightTab, 0, 0)
                }
            }
            // 7. 监听 RadioButton 的勾选变化
            popupList.setOnCheckedChangeListener(RadioTagListener(activity, tabText))

            // 8. 监听 PopupWindow 的关闭
            popupWindow.setOnDismissListener(ManagerPopupDismissListener(activity, tabText))
        }


        /**
         * Exposes the size label inside the uninstall button to code outside the class.
         */
        @JvmStatic
        fun getSizeText(activity: AppManagerActivity) =
            activity.sizeText


        @JvmStatic
        fun getSearchEdit(activity: AppManagerActivity) =
            activity.searchEdit


        @JvmStatic
        fun getSearchCloseButton(activity: AppManagerActivity) =
            activity.searchCloseButton




        @JvmStatic
        fun getMiddleLayout(activity: AppManagerActivity) =
            activity.middleLayout


        @JvmStatic
        fun getSearchButton(activity: AppManagerActivity) =
            activity.searchButton


    }


    /**
     * On ACTION_DOWN with an EditText focused, the field's bounds are computed in window
     * coordinates and compared with the touch. For example, a field at (40,100) sized 300×80 has
     * bottom 180, so a touch at y=190 hides the keyboard. The comparisons are strict, so a touch
     * exactly on an edge counts as outside. Focus itself is not cleared.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus != null && currentFocus is EditText) {
                val location = IntArray(2)
                currentFocus.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val bottom = top + currentFocus.height
                val right = left + currentFocus.width
                if (!(event.x > left && event.x < right && event.y > top && event.y < bottom)) {
                    hideKeyboard(currentFocus.windowToken)
                }
            }
            // The event is always passed on, so the keyboard check never consumes the touch.
            return super.dispatchTouchEvent(event)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(event)
    }

    /**
     * A null token does nothing. HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with
     * SHOW_FORCED.
     */
    fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val inputMethodManager = this.getSystemService(
                o00Ooo0o.oo0OoOOo(byteArrayOf(), 144)
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                token,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}
