/*
 * Inflates the open-screen ad dialog layout and looks up its views once, so callers reach them as
 * fields instead of searching the tree.
 */
package app.ads.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import app.databinding.PlainBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the open-screen ad dialog (open_dialog_ad): the ad's frame, progress, loading text and close. */
public class OpenDialogAdBinding extends PlainBinding {

    public final FrameLayout adContainer;
    public final View progressView;
    public final View loadingView;
    public final View closeView;

    private OpenDialogAdBinding(View root) {
        super(root);
        adContainer = root.findViewById(R.id.open_ad_container);
        progressView = root.findViewById(R.id.open_ad_progress);
        loadingView = root.findViewById(R.id.open_ad_loading);
        closeView = root.findViewById(R.id.open_ad_close);
    }

    /**
     * With attachToRoot true, LayoutInflater.inflate returns the parent rather than the new
     * layout, so the lookups then search the parent; a field is null if its id is not found.
     */
    public static OpenDialogAdBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new OpenDialogAdBinding(inflater.inflate(R.layout.open_dialog_ad, root, attachToRoot));
    }
}
