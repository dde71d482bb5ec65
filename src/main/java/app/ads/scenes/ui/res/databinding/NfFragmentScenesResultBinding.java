/*
 * Inflates the result page layout and holds its Lottie animation and two texts as fields, found
 * once at construction.
 */
package app.ads.scenes.ui.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.Nullable;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of nf_fragment_scenes_result, the popup card's result page (ScenesResultFragment). */
public class NfFragmentScenesResultBinding extends PlainBinding {
    public final LottieAnimationView lottieView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Public, so any view, such as one inflated elsewhere, can be wrapped; findViewById searches
     * root and its children and gives null for an id not found.
     */
    public NfFragmentScenesResultBinding(View root) {
        super(root);
        lottieView = root.findViewById(R.id.lottie_view);
        titleView = root.findViewById(R.id.title_view);
        subtitleView = root.findViewById(R.id.subtitle_view);
    }

    public static NfFragmentScenesResultBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return new NfFragmentScenesResultBinding(inflater.inflate(R.layout.nf_fragment_scenes_result, parent, attach));
    }
}
