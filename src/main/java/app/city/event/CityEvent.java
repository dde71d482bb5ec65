package app.city.event;

/** A city the user picked on the select-city page, posted to the pages that show the user's cities. */
public class CityEvent {
    private String cityCode;
    private String cityName;
    private String fullName;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
