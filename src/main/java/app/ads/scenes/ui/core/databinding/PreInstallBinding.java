/*
 * Inflates the installed-app prompt layout and keeps its container, icon, texts and button as
 * fields looked up once, so the fragment fills them without searching the view tree.
 */
package app.ads.scenes.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of nf_fragment_pre_install, the installed-app prompt (PreInstallFragment). */
public class PreInstallBinding extends PlainBinding {
    public final FrameLayout container;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView descView;
    public final TextView pathView;
    public final Button button;

    /**
     * Public, unlike the ad bindings, so a view already inflated elsewhere can be wrapped; each
     * lookup gives null if that id is not under root.
     */
    public PreInstallBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        iconView = root.findViewById(R.id.icon_view);
        nameView = root.findViewById(R.id.name_view);
        descView = root.findViewById(R.id.desc_view);
        pathView = root.findViewById(R.id.path_view);
        button = root.findViewById(R.id.button);
    }

    /**
     * With attach true the inflater returns the parent, so the lookups search the parent instead
     * of only the new layout.
     */
    public static PreInstallBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return new PreInstallBinding(inflater.inflate(R.layout.nf_fragment_pre_install, parent, attach));
    }
}
