/*
 * Holds the network check header's two text views, looked up by id once, when the binding is
 * built.
 */
package app.client.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_fragment_landing_header_network_check, the network check's header. */
public class NetworkCheckBinding extends SceneBinding {
    public final TextView txtSources;
    public final TextView txtSearchRule;

    public NetworkCheckBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        // Both fields are final and set only here, so each keeps the view found at construction.
        txtSources = find(R.id.txt_sources);
        txtSearchRule = find(R.id.txt_search_rule);
    }
}
