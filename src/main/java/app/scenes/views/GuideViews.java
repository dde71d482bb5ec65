/*
 * Keeps the views of one guide row: an icon, a title, a description and an action view. All four
 * are resolved by id once in the constructor, so a list adapter can rebind rows without repeating
 * the lookups.
 */
package app.scenes.views;

import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_item_landing_guide, a scene's guide row (GuideAdapter). */
public class GuideViews extends SceneBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView descText;
    /**
     * actionButton is typed TextView, so the view behind action_button may be a Button or any
     * other TextView.
     */
    public final TextView actionButton;

    public GuideViews(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.iconImage = find(R.id.icon_image);
        this.titleText = find(R.id.title_text);
        this.descText = find(R.id.desc_text);
        this.actionButton = find(R.id.action_button);
    }
}
