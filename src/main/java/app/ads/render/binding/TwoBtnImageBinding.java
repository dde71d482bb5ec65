/*
 * Inflates the media layout, the second of TemplateBinding's templates; the base constructor finds
 * every template view, leaving null any this layout lacks.
 */
package app.ads.render.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the two-button image template (nf__ad_tmpl_media_p). */
public class TwoBtnImageBinding extends TemplateBinding {

    private TwoBtnImageBinding(View root) {
        super(root);
    }

    public static TwoBtnImageBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new TwoBtnImageBinding(inflater.inflate(R.layout.nf__ad_tmpl_media_p, root, attachToRoot));
    }
}
