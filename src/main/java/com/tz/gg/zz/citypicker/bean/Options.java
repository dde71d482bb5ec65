/*
 * Settings for the city picker, with their defaults set on the fields, passed between screens as a
 * Parcelable. writeToParcel writes every field except context in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.tz.gg.zz.citypicker.bean;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import cn.wpandroideb.lictsalloy.vs.R;

/** How the city picker looks and where its cities are; handed in the start intent, else these defaults. */
public class Options implements Parcelable {
    /**
     * The context is not written to the parcel, so an Options rebuilt from a parcel has a null
     * context.
     */
    public Context context;
    public boolean locationEnabled;
    public String[] hotCityNames;
    public int historyCount = 6;
    /**
     * These are resource ids (as are searchBackground and backIcon), unlike searchTextColor and
     * indexTextColor, which are colour values.
     */
    public int titleBackground = R.color.other_city_title;
    public float searchTextSize = 15;
    public int searchTextColor = Color.BLACK;
    public int searchBackground = android.R.color.white;
    public int backIcon = R.drawable.other_city_back;
    public int indexTextColor = Color.DKGRAY;
    public float indexTextSize = 12;
    public boolean translucentStatusBar;
    /** The city database, copied from the assets on first use. */
    public String databaseName = "cities.db";

    public Options(Context context) {
        this.context = context;
    }

    /**
     * The reads must follow writeToParcel's order and types exactly. A new field has to be added
     * at the same place in both methods, or every later field is read from the wrong bytes.
     */
    protected Options(Parcel in) {
        // Booleans travel as one byte: 1 for true and 0 for false.
        locationEnabled = in.readByte() != 0;
        hotCityNames = in.createStringArray();
        historyCount = in.readInt();
        titleBackground = in.readInt();
        searchTextSize = in.readFloat();
        searchTextColor = in.readInt();
        searchBackground = in.readInt();
        backIcon = in.readInt();
        indexTextColor = in.readInt();
        indexTextSize = in.readFloat();
        translucentStatusBar = in.readByte() != 0;
        databaseName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (locationEnabled ? 1 : 0));
        dest.writeStringArray(hotCityNames);
        dest.writeInt(historyCount);
        dest.writeInt(titleBackground);
        dest.writeFloat(searchTextSize);
        dest.writeInt(searchTextColor);
        dest.writeInt(searchBackground);
        dest.writeInt(backIcon);
        dest.writeInt(indexTextColor);
        dest.writeFloat(indexTextSize);
        dest.writeByte((byte) (translucentStatusBar ? 1 : 0));
        dest.writeString(databaseName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };
}
