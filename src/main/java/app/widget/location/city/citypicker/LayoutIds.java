package app.widget.location.city.citypicker;

import cn.wpandroideb.lictsalloy.vs.R;

/** The city list's layouts. */
public final class LayoutIds {
    public static final int city_item = R.layout.city_item;
}
