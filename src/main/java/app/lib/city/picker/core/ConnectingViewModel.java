/*
 * Re-exports the city picker's loading-text string resource id as a constant of this package.
 */
package app.lib.city.picker.core;

import cn.wpandroideb.lictsalloy.vs.R;

/** The city picker's strings. */
public final class ConnectingViewModel {
    public static final int location_city_lodding = R.string.location_city_lodding;
}
