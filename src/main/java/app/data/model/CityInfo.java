/*
 * Holds one city's picker data in public fields and carries it between Android components as a
 * Parcelable. The accessors turn null names, codes and province IDs into empty strings.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and Android
 * uses CREATOR to rebuild instances.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CityInfo implements Parcelable {

    //此类为根据自己数据定义的属性
    public String cityPinyin;
    public String provinceID;
    public String cityUid;
    public String cityCode;
    public String cityName;
    public String bayesFirstChar;
    public boolean isHotCity;
    /** The city's key in the picker's history table (looked up by its code when not set). */
    public String shortKey;

    public CityInfo() {
    }

    /** The city's name, code and province, as the weather's city pages read them. */
    public String cityName() {
        return cityName == null ? "" : cityName;
    }

    public String cityCode() {
        return cityCode == null ? "" : cityCode;
    }

    public String province() {
        return provinceID == null ? "" : provinceID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityPinyin);
        dest.writeString(provinceID);
        dest.writeString(cityUid);
        dest.writeString(cityCode);
        dest.writeString(cityName);
        dest.writeString(bayesFirstChar);
        // The flag is stored as a single byte: 1 for true, 0 for false.
        dest.writeByte(isHotCity ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering only one side
     * would put values into the wrong fields.
     */
    public CityInfo(Parcel in) {
        cityPinyin = in.readString();
        provinceID = in.readString();
        cityUid = in.readString();
        cityCode = in.readString();
        cityName = in.readString();
        bayesFirstChar = in.readString();
        // Any non-zero byte counts as true, which matches the 1 written for a hot city.
        isHotCity = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CityInfo> CREATOR = new Parcelable.Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel source) {
            return new CityInfo(source);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };
}
