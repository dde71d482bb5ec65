/*
 * Holds the views of the network check screen, each found once in the constructor through the base
 * binding's find with its id. The fields are final and set before any caller gets the binding.
 */
package app.core.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.sceneslib.databinding.SceneBinding;
import com.vellafen.sceneslib.databinding.SceneToolbar;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_fragment_network_check, the network check's screen. */
public class NetworkCheckBinding extends SceneBinding {
    public final SceneToolbar header;
    public final LottieAnimationView lottieView;
    public final TextView connectText;
    public final TextView countText;
    public final RecyclerView recyclerView;
    public final Footer footer;

    public NetworkCheckBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        // The toolbar and the footer are wrapped in their own holder objects, each built around
        // the view found under its id.
        header = new SceneToolbar(find(R.id.toolbar_layout));
        lottieView = find(R.id.lottie_view);
        connectText = find(R.id.connect_text);
        countText = find(R.id.count_text);
        recyclerView = find(R.id.recycler_view);
        footer = new Footer(find(R.id.footer_text));
    }

    /** The line under the list. */
    public static class Footer {
        /**
         * Set only by the package-private constructor, so only code in this package builds a
         * Footer.
         */
        public final TextView footerText;

        Footer(TextView footerText) {
            this.footerText = footerText;
        }
    }
}
