/*
 * Inflates the same layout as CardBtnImageBinding, so both expose identical views;
 * TemplateBinding's constructor does all the lookups.
 */
package app.ads.render.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the mini tile template (nf__ad_tmpl_image_text). */
public class MiniTileBinding extends TemplateBinding {

    private MiniTileBinding(View root) {
        super(root);
    }

    public static MiniTileBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new MiniTileBinding(inflater.inflate(R.layout.nf__ad_tmpl_image_text, root, attachToRoot));
    }
}
