/*
 * Finds the scene page's views by id once, in the constructor, and exposes them as fields; no data
 * is bound.
 */
package app.popup.core.scenes.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of nf_fragment_scenes, the popup scene's page. */
public class NfFragmentScenesBinding extends SceneBinding {
    public final FrameLayout fragmentContainer;
    public final FrameLayout contentContainer;
    public final View loadingView;
    public final Button primaryButton;
    public final Button secondaryButton;
    /** The loading view, as the ad step's status callback ({@link app.ads.popup.AdStatusHandler}) reads it. */
    public final View view;

    public NfFragmentScenesBinding(View root) {
        super(null, root);
        fragmentContainer = find(R.id.fragmentContainer);
        contentContainer = find(R.id.contentContainer);
        loadingView = find(R.id.loadingView);
        primaryButton = find(R.id.primaryButton);
        secondaryButton = find(R.id.secondaryButton);
        // An alias: view and loadingView hold the same instance, so changing the lookup of one
        // changes both.
        view = loadingView;
    }

    public static NfFragmentScenesBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // When attach is true, LayoutInflater returns the parent rather than the inflated layout,
        // so the lookups then search the parent.
        return new NfFragmentScenesBinding(inflater.inflate(R.layout.nf_fragment_scenes, parent, attach));
    }
}
