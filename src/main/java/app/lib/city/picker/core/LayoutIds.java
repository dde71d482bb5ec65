/*
 * Re-exports the city picker's page and list-header layout ids as constants of this package.
 */
package app.lib.city.picker.core;

import cn.wpandroideb.lictsalloy.vs.R;

/** The city picker's layouts. */
public final class LayoutIds {
    public static final int city_picker = R.layout.city_picker;
    public static final int city_picker_header = R.layout.city_picker_header;
}
