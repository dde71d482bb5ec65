/*
 * Lets the user pick a city from an indexed full list, a header of recent and hot cities, a search
 * box or a located city, and returns the pick to the caller. onCreate sets the layout and calls
 * initData, which reads Options from the launching intent, styles the title and side bar, loads
 * cities and index letters through a CityRepository, and builds the header buttons. Each pick,
 * whether a header button, the GPS row, a list row or a search suggestion, goes through
 * selectCity. selectCity stamps the city's short key with the current time in the store, posts the
 * city on the default EventBus and finishes with RESULT_OK. The activity registers on EventBus in
 * initData and unregisters in onDestroy, and whenLocationSucc fills the GPS row from CityKey
 * events on the main thread.
 */
package com.tz.gg.zz.citypicker.ui;

import ObfuscationKeys.ActiveStatus.AdConfigHolder.ApiResponse;
import app.util.codec.StringDecoder;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tz.gg.zz.citypicker.bean.Options;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.lib.city.picker.core.ColorIds;
import app.lib.city.picker.core.ConnectingViewModel;
import app.lib.city.picker.core.DimenIds;
import app.lib.city.picker.core.DrawableIds;
import app.lib.city.picker.core.LayoutIds;
import app.lib.city.picker.core.PickerIds;
import app.citypicker.adapter.CityFilterAdapter;
import app.citypicker.adapter.CityListAdapter;
import app.data.model.CityInfo;
import app.data.model.CityKey;
import app.data.model.CityMarker;
import app.data.repo.CityRepository;
import app.lib.city.picker.core.ui.select.callback.CityPickerCallback;
import app.lib.city.picker.core.util.DimenHelper;
import app.data.res.ResIds;
import app.data.res.ResourceHelper;
import app.storage.db.CityStore;
import static app.util.codec.StringDecoder.StringDecryptorRoot;
import app.util.text.SpanUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is itself the listener for clicks, search text changes, side bar index picks and
 * item clicks from both the city list and the search suggestions.
 */
public class CityPickerActivity extends ApiResponse implements View.OnClickListener, CityPickerCallback, WaveSideBar.OnSelectIndexItemListener, AdapterView.OnItemClickListener, TextWatcher {

    public Options options;
    public ImageButton backButton;
    public ImageButton searchClearButton;
    public TextView hotTitle;
    public GridLayout hotGroup;
    public AutoCompleteTextView searchEdit;
    public RefreshRecyclerView cityList;
    public WaveSideBar sideBar;
    public View titleRoot;
    public View headerView;
    public TextView gpsTextView;
    public FrameLayout gpsLayout;
    public TextView gpsSelectTextView;
    /**
     * Copied from options in initData; when false the GPS text is hidden and no located city is
     * ever stored.
     */
    public boolean locationEnabled;
    /**
     * Last city handed to showGpsCity; a click on the GPS row selects it, and it is null until a
     * location event yields exactly one city.
     */
    public CityInfo selectedCity;
    public TextView historyTitle;
    public GridLayout historyGroup;

    public List<CityInfo> allCities;
    public List<String> indexLetters;
    public CityRepository dbHelper;
    public CityListAdapter cityAdapter;
    public CityFilterAdapter searchAdapter;
    /**
     * Cache from index letter to position in allCities, filled lazily by onSelectIndexItem so each
     * letter is searched for at most once.
     */
    public HashMap<String, Integer> cityPositions;

    /**
     * Holds options.historyCount, capped at 12 in initData, and is used as the row limit of the
     * history query.
     */
    public int hotCityCount;
    public String[] hotCityNames;
    public List<CityInfo> hotCities;
    public List<CityInfo> historyCities;
    /**
     * Computed in initData before any header button exists; createCityButton reads it, so buttons
     * created before that would get width 0.
     */
    public int buttonWidth;

    public final void showGpsCity(CityInfo city) {
        // The GPS views live in the list header, so calls that arrive before the header is
        // inflated are ignored.
        if (gpsTextView == null) {
            return;
        }

        if (!locationEnabled) {
            gpsTextView.setVisibility(View.GONE);
        } else {
            gpsTextView.setVisibility(View.VISIBLE);
            selectedCity = city;
            // With a city the row shows its cityCode and becomes clickable; with null it shows the
            // loading text and drops the listener so a click cannot pass null into selectCity,
            // which dereferences its argument.
            if (city != null) {
                gpsTextView.setText(city.cityCode);
                gpsSelectTextView.setVisibility(View.VISIBLE);
                gpsLayout.setOnClickListener(this);
            } else {
                gpsTextView.setText(getResources().getString(ConnectingViewModel.location_city_lodding));
                gpsSelectTextView.setVisibility(View.INVISIBLE);
                gpsLayout.setOnClickListener(null);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the clear button's space, so the search box does not
        // shift while typing.
        if (s.length() > 0) {
            searchClearButton.setVisibility(View.VISIBLE);
        } else {
            searchClearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // History and hot buttons share the id header_city_button and carry their CityInfo in the
        // view tag, so one branch serves both grids.
        int vId = v.getId();
        if (vId == PickerIds.title_back_ib) {
            onBackPressed();
        } else if (vId == PickerIds.title_searchclear_ib) {
            searchEdit.setText("");
        } else if (vId == PickerIds.ll_gps_location) {
            selectCity(selectedCity);
        } else if (vId == PickerIds.header_city_button) {
            CityInfo city = (CityInfo) v.getTag();
            selectCity(city);
        }
    }


    @Override
    public void selectCity(CityInfo city) {
        String cityShortKey;
        // Short key lookup order: the city's own shortKey, then a store query by cityCode, then by
        // cityUid if that is set, otherwise by provinceID; each later query reads the first row
        // only.
        if (!TextUtils.isEmpty(city.shortKey)) {
            cityShortKey = city.shortKey;
        } else {
            Cursor cursor = dbHelper.getStore().query(StringDecryptorRoot.Decoders.Base64KeyDecoder.decrypt2(new byte[]{}, 183), city.cityCode);
            if (cursor.moveToNext()) {
                cityShortKey = cursor.getString(cursor.getColumnIndex(StringDecryptorRoot.Decoders.Base64KeyDecoder.decrypt2(new byte[]{}, 189)));
                cursor.close();
            } else if (!TextUtils.isEmpty(city.cityUid)) {
                // The first cursor is closed on every branch before a second query opens a new
                // one.
                cursor.close();
                Cursor cursor1 = dbHelper.getStore().query(StringDecoder.decode(new byte[]{}, 215), city.cityUid);
                if (cursor1.moveToNext()) {
                    cityShortKey = cursor1.getString(cursor1.getColumnIndex(StringDecoder.decode(new byte[]{}, 211)));
                } else {
                    cityShortKey = null;
                }
                cursor1.close();
            } else {
                cursor.close();
                Cursor cursor1 = dbHelper.getStore().query(StringDecoder.decode(new byte[]{}, 218), city.provinceID);
                if (cursor1.moveToNext()) {
                    cityShortKey = cursor1.getString(cursor1.getColumnIndex(StringDecryptorRoot.Decoders.Base64KeyDecoder.decrypt2(new byte[]{}, 28)));
                } else {
                    cityShortKey = null;
                }
                cursor1.close();
            }
        }
        // With no short key found the store is left untouched, but the city is still posted and
        // returned.
        if (cityShortKey != null) {
            ContentValues values = new ContentValues(2);
            // The value is the current time in milliseconds stored as text.
            values.put(StringDecoder.decode(new byte[]{}, 31), "" + System.currentTimeMillis());

            //update
            CityStore db = dbHelper.getStore();
            int ret = db.update(StringDecryptorRoot.Decoders.Base64KeyDecoder.decrypt2(new byte[]{}, 210), 5, values, StringDecryptorRoot.Decoders.Base64KeyDecoder.decrypt2(new byte[]{}, 248), cityShortKey);
            // Zero updated rows means no row exists yet for this key, so the code falls through to
            // an insert.
            boolean update = ret > 0;

            //insert
            if (!update) {
                // The key column is added only for the insert; the update finds its row through
                // the key passed as the selection argument.
                values.put(StringDecoder.decode(new byte[]{}, 83), cityShortKey);

                db.insert(StringDecryptorRoot.Decoders.Base64KeyDecoder.decrypt2(new byte[]{}, 168), 5, values);
            }
        }

        // The city is posted on the bus before the result is set, so subscribers receive it
        // whether or not the caller reads the result.
        EventBus.getDefault().post(city);

        Intent intent = new Intent();
        intent.putExtra(StringDecryptorRoot.Decoders.Base64KeyDecoder.decrypt2(new byte[]{}, 115), city);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Order matters here: views are found before they are styled, the adapter is set before the
     * header is attached, buttonWidth is computed before any button is made, and showGpsCity runs
     * only after the GPS views are found.
     */
    @Override
    public void initData() {
        Intent intentData = getIntent();
        options = intentData.getParcelableExtra(StringDecoder.decode(new byte[]{}, 10));
        if (options == null) {
            // Without an options extra every setting comes from a freshly built Options.
            options = new Options(getApplicationContext());
        }
        // Always set to the application context, which the ResourceHelper lookups below use.
        options.context = getApplicationContext();

        locationEnabled = options.locationEnabled;
        selectedCity = null;


        hotCityNames = options.hotCityNames;
        hotCityCount = options.historyCount;


        titleRoot = findViewById(PickerIds.title_root_rl);
        backButton = findViewById(PickerIds.title_back_ib);
        searchClearButton = findViewById(PickerIds.title_searchclear_ib);
        cityList = findViewById(PickerIds.c_p_content_rrv);
        sideBar = findViewById(PickerIds.c_p_content_wsb);
        searchEdit = findViewById(PickerIds.title_txt_et);

        backButton.setOnClickListener(this);
        searchClearButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(this);

        titleRoot.setBackgroundDrawable(ResourceHelper.getDrawable(options.context, options.titleBackground));
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, options.searchTextSize);
        searchEdit.setTextColor(options.searchTextColor);
        searchEdit.setBackgroundDrawable(ResourceHelper.getDrawable(options.context, options.searchBackground));
        backButton.setImageDrawable(ResourceHelper.getDrawable(options.context, options.backIcon));

        sideBar.setTextColor(options.indexTextColor);
        sideBar.setTextSize(options.indexTextSize);
        // With a translucent status bar the title is drawn under it, so the title is padded by the
        // status bar height and grown by the same amount.
        if (options.translucentStatusBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            Context applicationContext = getApplicationContext();
            // the status bar height is looked up once by reflection and then cached
            if (ResIds.statusBarHeight <= 0) {
                try {
                    Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, 98));
                    Object o = c.newInstance();
                    int resId = Integer.parseInt(c.getField(StringDecoder.decode(new byte[]{}, 36)).get(o).toString());
                    ResIds.statusBarHeight = applicationContext.getResources().getDimensionPixelSize(resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If the lookup throws, the trace is printed and whatever value is cached is used as
            // is.
            int statusbarheight = ResIds.statusBarHeight;
            // Example: a 72 px status bar and a 144 px title_bar_height give a 216 px title with
            // its top padding grown by 72 px.
            int titlebarheight = statusbarheight + getApplicationContext().getResources().getDimensionPixelSize(DimenIds.title_bar_height);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titlebarheight);

            titleRoot.setPadding(0, titleRoot.getPaddingTop() + statusbarheight, 0, 0);
            titleRoot.setLayoutParams(params);

        }
        final EventBus bus = EventBus.getDefault();
        // Registered before the header exists; a CityKey event arriving earlier reaches
        // showGpsCity, which returns while gpsTextView is null.
        bus.register(this);
        dbHelper = new CityRepository(
                getApplicationContext(),
                options.databaseName);
        {
            Cursor cursor = dbHelper.getStore().query(StringDecryptorRoot.Decoders.Base64KeyDecoder.decrypt2(new byte[]{}, 166));
            // The full list is read once and shared by the list adapter and the search adapter.
            allCities = dbHelper.readCities(cursor);
            cursor.close();
        }


        {
            Cursor cursor = dbHelper.getStore().query(StringDecoder.decode(new byte[]{}, 161));
            // Capacity is the row count plus one for the fixed entry placed ahead of the letters
            // read from the store.
            final List<String> indexLetters2 = new ArrayList<>(cursor.getCount() + 1);
            indexLetters2.add(StringDecoder.decode(new byte[]{}, 207));
            while (cursor.moveToNext()) {
                String indexLetter = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 6)));
                indexLetters2.add(indexLetter);
            }
            cursor.close();
            indexLetters = indexLetters2;
        }


        //city list data
        {
            cityAdapter = new CityListAdapter(getApplicationContext(), options.indexTextColor);
            cityList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            cityList.setAdapter(cityAdapter);

            //city list header
            View mHeaderView = headerView;
            // headerView is null on the first run, so the header is inflated and wired once and
            // reused afterwards.
            if (mHeaderView == null) {
                mHeaderView = LayoutInflater.from(this).inflate(LayoutIds.city_picker_header, cityList.getRecyclerView(), false);
                headerView = mHeaderView;

                gpsTextView = mHeaderView.findViewById(PickerIds.c_p_header_gps_tv);
                gpsLayout = mHeaderView.findViewById(PickerIds.ll_gps_location);
                gpsSelectTextView = mHeaderView.findViewById(PickerIds.gps_location_select);

                historyTitle = mHeaderView.findViewById(PickerIds.c_p_header_historytitle_tv);
                historyGroup = mHeaderView.findViewById(PickerIds.c_p_header_historygroup_gl);

                hotTitle = mHeaderView.findViewById(PickerIds.c_p_header_hottitle_tv);
                hotGroup = mHeaderView.findViewById(PickerIds.c_p_header_hotgroup_gl);

                // the screen width is cached after the first lookup
                int itemwidth = ResIds.screenWidth;
                if (itemwidth <= 0) {
                    itemwidth = ((WindowManager) getApplicationContext().getSystemService(StringDecryptorRoot.Decoders.Base64KeyDecoder.decrypt2(new byte[]{}, 63))).getDefaultDisplay().getWidth();
                    ResIds.screenWidth = itemwidth;
                }
                // Screen width minus the history grid's side padding, split by its column count,
                // less the 10 dp right margin each button gets. Example: 1080 px, 30 px padding
                // each side, 4 columns and 10 dp = 30 px give (1080 - 60) / 4 - 30 = 225 px.
                buttonWidth = (itemwidth - historyGroup.getPaddingRight() - historyGroup.getPaddingLeft()) / historyGroup.getColumnCount() - DimenHelper.dp2px(this, 10);

                //GPS
                {
                    // selectedCity was reset to null above, so with location enabled the row
                    // starts with the loading text.
                    showGpsCity(selectedCity);
                }

                //history
                hotCityCount = (hotCityCount<12?hotCityCount:12);
                {
                    // The row limit is handed to the query as a string.
                    Cursor cursor = dbHelper.getStore().query(StringDecryptorRoot.Decoders.Base64KeyDecoder.decrypt2(new byte[]{}, 56), SpanUtils.BuilderStrings.concat(hotCityCount, ""));
                    historyCities = dbHelper.readCities(cursor);
                    cursor.close();
                }
                // The grid is cleared before buttons are added, so rebuilding it never duplicates
                // them.
                if (historyCities.size() > 0) {
                    historyTitle.setVisibility(View.VISIBLE);
                    historyGroup.setVisibility(View.VISIBLE);
                    historyGroup.removeAllViews();
                    for (int i = 0; i < historyCities.size(); i++) {
                        CityInfo city = historyCities.get(i);

                        Button button = createCityButton();
                        button.setText(city.cityCode);

                        button.setOnClickListener(this);
                        button.setTag(city);
                        button.setId(PickerIds.header_city_button);
                        historyGroup.addView(button);
                    }
                } else {
                    historyTitle.setVisibility(View.GONE);
                    historyGroup.setVisibility(View.GONE);
                }


                // Without configured hot city names a query limited to "12" rows supplies the hot
                // cities instead.
                if (hotCityNames == null || hotCityNames.length == 0) {
                    Cursor cursor = dbHelper.getStore().query(StringDecoder.decode(new byte[]{}, 90), "12");
                    hotCities = dbHelper.readCities(cursor);
                    cursor.close();
                } else {
                    // This local shadows the field and caps the number of repeated fragments at
                    // 12.
                    int hotCityCount = (hotCityNames.length > 12 ? 12 : hotCityNames.length);
                    StringBuffer question = new StringBuffer();
                    // The fragment is repeated once per name, and the joined text loses its first
                    // character before being appended to the query text.
                    for (int i = 0; i < hotCityCount; i++) {
                        question.append(StringDecoder.decode(new byte[]{}, 20));
                    }
                    CityStore db = dbHelper.getStore();
                    StringBuilder builder = new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, 217)).append(question.substring(1, question.length()));
                    Cursor cursor = db.query(SpanUtils.BuilderStrings.appendDecoded(new byte[]{46}, 7, builder), hotCityNames);
                    hotCities = dbHelper.readCities(cursor);
                    cursor.close();
                }

                // The hot section is hidden when the query returned nothing, as the history
                // section is above.
                if (hotCities == null || hotCities.isEmpty()) {
                    hotTitle.setVisibility(View.GONE);
                    hotGroup.setVisibility(View.GONE);
                } else {
                    hotTitle.setVisibility(View.VISIBLE);
                    hotGroup.setVisibility(View.VISIBLE);
                    hotGroup.removeAllViews();
                    for (int i = 0; i < hotCities.size(); i++) {
                        CityInfo city = hotCities.get(i);

                        Button button = createCityButton();
                        button.setText(city.cityCode);

                        button.setOnClickListener(this);
                        button.setTag(city);
                        button.setId(PickerIds.header_city_button);

                        hotGroup.addView(button);
                    }

                }
            }
            // The header is put into the adapter's headerViews map under the current header count
            // plus 10000; the adapter was set at the start of this block, so this branch runs.
            if (cityList.getAdapter() != null) {
                SimpleBaseAdapter headerAdapter = cityList.getAdapter();
                headerAdapter.headerViews.put(headerAdapter.getHeaderCount() + 10000, mHeaderView);
            }


            cityList.setOnItemClickListener(this);
            // Pull-to-refresh is turned off; the list is only scrolled.
            cityList.refreshLayout.setEnabled(false);

            // A null city list becomes an empty list so the adapter always has data to count.
            cityAdapter.dataList = allCities == null ? new ArrayList<>(0) : allCities;
            cityAdapter.notifyDataSetChanged();
            //city list data - index letter

            cityPositions = new HashMap<>(indexLetters.size());

            String[] indices = indexLetters.toArray(new String[indexLetters.size()]);
            sideBar.setIndexItems(indices);
            sideBar.setOnSelectIndexItemListener(this);
        }
        //city list data init finish


//search
        searchAdapter = new CityFilterAdapter(getApplicationContext(), allCities, dbHelper);

        searchEdit.setAdapter(searchAdapter);
        // Suggestions use the same onItemClick as the city list, so both end in selectCity.
        searchEdit.setOnItemClickListener(this);
    }

    public Button createCityButton() {
        // Each button is 42 dp high and buttonWidth wide, has a 10 dp right and bottom margin and
        // 3 dp padding, and shows one line of 15 dp black text that is cut off with an ellipsis.
        Button button = new Button(this);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        int marginOffset = DimenHelper.dp2px(getApplicationContext(), 10);
        int buttonPadding = DimenHelper.dp2px(getApplicationContext(), 3);



        params.height = DimenHelper.dp2px(getApplicationContext(), 42);
        params.width = buttonWidth;
        params.bottomMargin = marginOffset;
        params.rightMargin = marginOffset;

        button.setLayoutParams(params);
        button.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(DrawableIds.button_selector);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setMaxLines(1);
        button.setTextColor(getResources().getColor(ColorIds.black));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        return button;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.city_picker);

        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A CityMarker is posted for other subscribers, then the activity unregisters so the bus
        // drops its reference to the destroyed activity.
        EventBus.getDefault().post(new CityMarker());
        EventBus.getDefault().unregister(this); // unregister EventBus
    }

    /**
     * 城市条目点击：填入搜索框并选中该城市
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Reading the item from the parent's adapter lets one handler serve both the city list and
        // the search suggestions.
        Adapter adapter = parent.getAdapter();
        CityInfo city = (CityInfo) adapter.getItem(position);

        searchEdit.setText(city.cityCode);
        selectCity(city);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(CityKey event) {
        String key = event.value;

        List<CityInfo> cities;
        // The key from the location event is looked up first as it stands.
        Cursor cursor = dbHelper.getStore().query(StringDecoder.decode(new byte[]{}, 54), key);
        cities = dbHelper.readCities(cursor);
        cursor.close();

        if (cities.size() <= 0) {
            // With no match the last two characters are replaced by a fixed suffix and the lookup
            // is retried once. Example: "ABCDEF" becomes "ABCD" plus the suffix.
            key = new StringBuilder(key)
                    .replace(key.length() - 2, key.length(), StringDecoder.decode(new byte[]{}, 46))
                    .toString();


            {
                cursor = dbHelper.getStore().query(StringDecryptorRoot.Decoders.Base64KeyDecoder.decrypt2(new byte[]{}, 69), key);
                cities = dbHelper.readCities(cursor);
                cursor.close();
            }
        }

        //showGpsCity
        showGpsCity(cities.size() == 1 ? cities.get(0) : null);
    }

    /**
     * 侧边索引点击事件
     */
    @Override
    public void onSelectIndexItem(String pinyin) {
        // The fixed first index entry scrolls to position 0, the top of the list where the header
        // sits.
        if (StringDecoder.decode(new byte[]{}, 59).equals(pinyin)) {
            scrollToPosition(0);
            return;
        }

        // Cached positions index allCities, so the header count is added to get the list position.
        Integer index = cityPositions.get(pinyin);
        if (index != null) {
            scrollToPosition(cityAdapter.getHeaderCount() + index);
            return;
        }

        // A linear search takes the first city whose cityPinyin equals the picked letter and
        // caches its index; with no match nothing scrolls.
        for (int i = 0; i < allCities.size(); i++) {
            CityInfo city = allCities.get(i);
            if (city.cityPinyin.equals(pinyin)) {
                cityPositions.put(pinyin, i);
                scrollToPosition(cityAdapter.getHeaderCount() + i);
                break;
            }
        }
    }


    /**
     * 城市列表 滑动到指定位置
     */
    public void scrollToPosition(int position) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) cityList.getRecyclerView().getLayoutManager();
        // An offset of 0 puts the item at the top of the list rather than just scrolling it into
        // view.
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
    }
}
