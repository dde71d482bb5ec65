/*
 * Copies four layout ids from R into constants in this package, so code here can name them without
 * R; each constant holds the same resource id.
 */
package core.feature.console.generated;

import cn.wpandroideb.lictsalloy.vs.R;

/** The debug console's layouts as com.tz.gg.appproxy.DataBinderMapperImpl names them. */
public final class ConsoleLayoutIds {
    public static final int nqdt_layout_console = R.layout.nqdt_layout_console;
    public static final int ppp_item_console = R.layout.ppp_item_console;
    public static final int ppp_layout_console = R.layout.ppp_layout_console;
    public static final int ppp_layout_console_list = R.layout.ppp_layout_console_list;
}
