package app.module.scratch.layout;

import cn.wpandroideb.lictsalloy.vs.R;

/** The scratch module's layouts as its binder mapper names them. */
public final class ResourceIds {
    public static final int game_scratch_fragment_mirorio = R.layout.game_scratch_fragment_mirorio;
    public static final int scratch_layout_mirorio = R.layout.scratch_layout_mirorio;

    private ResourceIds() {
    }
}
