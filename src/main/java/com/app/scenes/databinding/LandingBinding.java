/*
 * Hands the one-key clean result page's views to its caller. The root itself becomes the content
 * layout, and the animation, the three texts and the action button are found by id when the
 * binding is built.
 */
package com.app.scenes.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_fragment_landing_content_one_key_clean, the one-key clean result page. */
public class LandingBinding extends SceneBinding {
    public final ViewGroup contentLayout;
    public final LottieAnimationView animationView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descText;
    public final TextView actionButton;

    public LandingBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        // The root is used directly as the content layout, so the layout's top view must be a
        // ViewGroup or this cast throws.
        contentLayout = (ViewGroup) root;
        animationView = find(R.id.landing_animation_view);
        titleText = find(R.id.landing_title_text);
        subtitleText = find(R.id.landing_subtitle_text);
        descText = find(R.id.landing_desc_text);
        actionButton = find(R.id.landing_action_button);
    }
}
