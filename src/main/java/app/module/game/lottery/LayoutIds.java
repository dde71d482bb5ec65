package app.module.game.lottery;

import cn.wpandroideb.lictsalloy.vs.R;

/** The lottery module's layouts as its binder mapper names them. */
public final class LayoutIds {
    public static final int game_lottery_fragment_dial = R.layout.game_lottery_fragment_dial;
    public static final int game_lottery_layout_lottery = R.layout.game_lottery_layout_lottery;
    public static final int lottery_layout_lottery_foot = R.layout.lottery_layout_lottery_foot;

    private LayoutIds() {
    }
}
