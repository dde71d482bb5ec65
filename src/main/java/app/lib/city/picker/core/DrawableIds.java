package app.lib.city.picker.core;

import cn.wpandroideb.lictsalloy.vs.R;

/** The city picker's drawables. */
public final class DrawableIds {
    public static final int button_selector = R.drawable.button_selector;
}
