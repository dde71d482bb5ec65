/*
 * Binds the pre-scene prompt layout: inflate inflates it and passes the root to the constructor,
 * which looks up the container, icon, title, subtitle and button once so callers read them as
 * fields.
 */
package app.app.recents.lifecycle.module.databinding;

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

/** Binding of nf_fragment_pre_scene, the pre-scene prompt (PreSceneFragment). */
public class SceneBinding extends PlainBinding {
    public final FrameLayout container;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Button actionButton;

    /**
     * A field stays null when the layout has no view with its id.
     */
    public SceneBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        iconView = root.findViewById(R.id.icon_view);
        titleView = root.findViewById(R.id.title_view);
        subtitleView = root.findViewById(R.id.subtitle_view);
        actionButton = root.findViewById(R.id.action_button);
    }

    /**
     * With attach true, inflate returns parent itself, so the lookups search all of parent.
     */
    public static SceneBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return new SceneBinding(inflater.inflate(R.layout.nf_fragment_pre_scene, parent, attach));
    }
}
