/*
 * Republishes two view ids from the app's R class for the city list rows.
 */
package app.widget.location.city.citypicker;

import cn.wpandroideb.lictsalloy.vs.R;

/** The city list's view ids. */
public final class PickerIds {
    public static final int c_item_py_tv = R.id.c_item_py_tv;
    public static final int c_item_name_tv = R.id.c_item_name_tv;
}
