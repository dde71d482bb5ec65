package app.lib.city.picker.core;

import cn.wpandroideb.lictsalloy.vs.R;

/** The city picker's colours. */
public final class ColorIds {
    public static final int black = R.color.black;
}
