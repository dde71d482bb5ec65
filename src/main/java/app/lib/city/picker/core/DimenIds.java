package app.lib.city.picker.core;

import cn.wpandroideb.lictsalloy.vs.R;

/** The city picker's dimensions. */
public final class DimenIds {
    public static final int title_bar_height = R.dimen.title_bar_height;
}
