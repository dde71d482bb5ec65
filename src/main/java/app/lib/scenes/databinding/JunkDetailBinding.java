/*
 * Binds the junk detail layout to its list and clean button. The constructor looks both views up
 * by id in the root, after SceneBinding has taken the root. inflate passes the layout to
 * DataBindingUtil, which returns the binding made for it.
 */
package app.lib.scenes.databinding;

import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_fragment_junk_detail. */
public class JunkDetailBinding extends SceneBinding {
    public final RecyclerView recycler;
    public final Button cleanButton;

    public JunkDetailBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.recycler = find(R.id.recycler);
        this.cleanButton = find(R.id.clean_button);
    }

    /**
     * With attachToRoot true the inflated view is added to root; a null root leaves it unattached.
     */
    public static JunkDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_fragment_junk_detail, root, attachToRoot);
    }
}
