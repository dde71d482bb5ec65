/*
 * Binds the idiom crossword page: the constructor finds the toolbar, three counter texts, the
 * sign-in view, two lists and the banner by id, then exposes each list under a second name.
 */
package app.module.game.phrase.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/**
 * Binding of game_phrase_fragment_phrase, the idiom crossword: the grid ({@link #phraseIndexRv}, which the
 * counters call {@link #textRecycler}), the options ({@link #phraseHomeRv}, {@link #tagRecycler}), the counters,
 * the sign-in view and the banner.
 */
public class ActiveStatus extends PlainBinding {
    public final CommonHeaderToolbar toolbar;
    public final TextView indexView;
    public final TextView remainingView;
    public final TextView countView;
    /**
     * Kept as a plain View, so any view type at phrase_sign_in_view is accepted.
     */
    public final View phraseSignInView;
    public final RecyclerView phraseIndexRv;
    public final RecyclerView phraseHomeRv;
    public final RecyclerView textRecycler;
    public final RecyclerView tagRecycler;
    public final ViewGroup bannerContainer;

    public ActiveStatus(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.phrase_toolbar);
        indexView = root.findViewById(R.id.phrase_index_view);
        remainingView = root.findViewById(R.id.phrase_remaining_view);
        countView = root.findViewById(R.id.phrase_count_view);
        phraseSignInView = root.findViewById(R.id.phrase_sign_in_view);
        phraseIndexRv = root.findViewById(R.id.phrase_index_rv);
        phraseHomeRv = root.findViewById(R.id.phrase_home_rv);
        // textRecycler and tagRecycler are not extra views but the same objects as phraseIndexRv
        // and phraseHomeRv, so an adapter set through tagRecycler replaces one set through
        // phraseHomeRv; the aliases must be assigned after the lookups they copy.
        textRecycler = phraseIndexRv;
        tagRecycler = phraseHomeRv;
        bannerContainer = root.findViewById(R.id.phrase_banner_container);
    }
}
