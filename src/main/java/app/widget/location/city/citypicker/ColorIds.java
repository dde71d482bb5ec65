package app.widget.location.city.citypicker;

import cn.wpandroideb.lictsalloy.vs.R;

/** The city list's colours. */
public final class ColorIds {
    public static final int black = R.color.black;
}
