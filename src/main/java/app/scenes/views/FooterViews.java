/*
 * Holds the footer row's single text view, resolved by id once in the constructor, so an adapter
 * can set the footer text without searching the row again.
 */
package app.scenes.views;

import android.widget.TextView;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_item_home_footer, the scene list's footer row (FooterAdapter). */
public class FooterViews extends SceneBinding {
    public final TextView footerText;

    public FooterViews(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.footerText = find(R.id.footer_text);
    }
}
