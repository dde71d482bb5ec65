/*
 * Gives typed access to the default landing header's title and subtitle text views. The static
 * inflate goes through DataBindingUtil, which builds the binding class mapped to the layout, and
 * the constructor resolves both views by id once.
 */
package app.scenes.databinding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_fragment_landing_header_default. */
public class DefaultHeaderBinding extends SceneBinding {
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    public DefaultHeaderBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.tvTitle = find(R.id.tv_title);
        this.tvSubtitle = find(R.id.tv_subtitle);
    }

    /**
     * The generic result is cast to this class on return, so the layout must be mapped to this
     * binding or the call throws ClassCastException.
     */
    public static DefaultHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.scenes_fragment_landing_header_default, root, attachToRoot);
    }
}
