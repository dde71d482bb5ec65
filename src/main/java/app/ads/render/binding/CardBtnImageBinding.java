/*
 * Inflates the image-and-text card layout; TemplateBinding's constructor looks up every template
 * view, so this class only picks the layout and hides construction behind inflate.
 */
package app.ads.render.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the card-with-button template (nf__ad_tmpl_image_text). */
public class CardBtnImageBinding extends TemplateBinding {

    private CardBtnImageBinding(View root) {
        super(root);
    }

    public static CardBtnImageBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new CardBtnImageBinding(inflater.inflate(R.layout.nf__ad_tmpl_image_text, root, attachToRoot));
    }
}
