package app.module.game.phrase;

import cn.wpandroideb.lictsalloy.vs.R;

/** The crossword module's layout as its binder mapper names it. */
public final class AdScheduler {
    public static final int game_phrase_fragment_phrase = R.layout.game_phrase_fragment_phrase;

    private AdScheduler() {
    }
}
