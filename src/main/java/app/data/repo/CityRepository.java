/*
 * Builds CityInfo lists from database cursors and opens the city store for one database name on
 * first use. The constructor records the context and the name. getStore creates the CityStore on
 * its first call and reuses it afterwards. readCities maps each remaining cursor row into a
 * CityInfo, using column names produced by the decoder.
 */
package app.data.repo;

import app.util.codec.StringDecoder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.storage.db.CacheBindings;
import app.storage.db.CityStore;

import CollectionUtils.base.core.defaults.WorkSchedulers;

import app.citypicker.db.CityDbHelper;
import app.data.model.CityInfo;
import static app.util.codec.StringDecoder.TextDecoder;

/**
 * 城市数据仓库类
 */
public class CityRepository {

    public CityStore store;
    public Context context;
    public String cityName;

    // 类加载时调用一次解码
    static {
        StringDecoder.decode(new byte[]{}, 231);
    }

    public CityRepository(Context context, String cityName){
        this.context = context;
        // A null or empty name leaves cityName null, and getStore then passes that null to
        // CityDbHelper.
        if (!TextUtils.isEmpty(cityName))
            this.cityName = cityName;
    }

    /**
     * 把cursor转成城市列表
     */
    public final List<CityInfo> readCities(Cursor cursor) {
        // Reading starts at the cursor's current position, so a fresh cursor yields every row;
        // getCount only sizes the list, and the caller must close the cursor.
        List<CityInfo> cities = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            String areaCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 244)));
            String cityCode = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 11)));
            String cityName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 13)));
            String pinyin = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 205)));
            String provinceID = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 49)));
            String firstChar = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 198)));
            String isSpecialStr = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 235)));
            cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 145)));
            // The hot-city flag is true only when the column text equals the decoded constant; any
            // other value, including null, gives false.
            boolean isSpecial = TextDecoder.decode(new byte[]{}, 76).equals(isSpecialStr);

            CityInfo cityInfo = new CityInfo();
            // The area code column fills cityUid, not cityCode.
            cityInfo.cityUid = areaCode;
            cityInfo.cityCode = cityCode;
            cityInfo.cityName = cityName;
            cityInfo.cityPinyin = pinyin;
            cityInfo.provinceID = provinceID;
            cityInfo.bayesFirstChar = firstChar;
            cityInfo.isHotCity = isSpecial;
            cities.add(cityInfo);
        }
        return cities;
    }

    public final CityStore getStore() {
        // The store is built once and cached in the public field, so later calls return the same
        // instance.
        if (store != null) return store;
        store = new CityStore(new CityDbHelper(context, cityName, 2).database, CacheBindings.defaultBinding, WorkSchedulers.defaultScheduler, CacheBindings.defaultMapping);
        return store;
    }
}
