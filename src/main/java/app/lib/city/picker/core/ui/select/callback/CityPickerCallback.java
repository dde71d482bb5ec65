package app.lib.city.picker.core.ui.select.callback;

import app.citypicker.callback.ItemCallback;
import app.data.model.CityInfo;

/** The city picker's choice: a city of its list is selected. */
public interface CityPickerCallback extends ItemCallback<CityInfo> {
    void selectCity(CityInfo city);
}
