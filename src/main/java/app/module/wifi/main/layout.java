/*
 * Gives the WiFi main module's ten layout ids, each copied from R.layout under the same name, in a
 * class that cannot be instantiated.
 */
package app.module.wifi.main;

import cn.wpandroideb.lictsalloy.vs.R;

/** The WiFi main module's layout ids, under the name its binder mapper reads them by. */
public final class layout {
    /**
     * activity_main is the one entry without the wifi_ prefix; it is copied from R like the rest.
     */
    public static final int activity_main = R.layout.activity_main;
    public static final int wifi_fragment_home = R.layout.wifi_fragment_home;
    public static final int wifi_fragment_wifi_header = R.layout.wifi_fragment_wifi_header;
    public static final int wifi_include_red_envelope_header = R.layout.wifi_include_red_envelope_header;
    public static final int wifi_item_menu_header = R.layout.wifi_item_menu_header;
    public static final int wifi_item_menu_home = R.layout.wifi_item_menu_home;
    public static final int wifi_item_menu_home_plus = R.layout.wifi_item_menu_home_plus;
    public static final int wifi_item_menu_title = R.layout.wifi_item_menu_title;
    public static final int wifi_open_include_header = R.layout.wifi_open_include_header;
    public static final int wifi_toolbar_header = R.layout.wifi_toolbar_header;

    private layout() {
    }
}
