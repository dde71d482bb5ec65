/*
 * Binds the network speed test screen: a toolbar, a header holder, the network name, a Lottie
 * animation, speed and status texts, a status holder and a task panel. The constructor fills every
 * field once. The nested Header and Status classes search only within their own included view,
 * which scopes their ids to that include.
 */
package app.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.sceneslib.databinding.SceneBinding;
import com.vellafen.sceneslib.databinding.SceneToolbar;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_fragment_network_test, the speed test's screen. */
public class ScenesFragmentNetworkTestBinding extends SceneBinding {
    public final SceneToolbar toolbarLayout;
    public final Header headerLayout;
    public final TextView tvNetworkName;
    public final LottieAnimationView lottieView;
    public final TextView tvSpeed;
    public final TextView tvStatus;
    public final Status statusLayout;
    public final View taskPanel;

    public ScenesFragmentNetworkTestBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        toolbarLayout = new SceneToolbar(find(R.id.toolbar_layout));
        // Header sees only the subtree of header_layout, so tv_header must lie inside that
        // include.
        headerLayout = new Header(find(R.id.header_layout));
        tvNetworkName = find(R.id.tv_network_name);
        lottieView = find(R.id.lottie_view);
        tvSpeed = find(R.id.tv_speed);
        tvStatus = find(R.id.tv_status);
        statusLayout = new Status(find(R.id.status_layout));
        taskPanel = find(R.id.task_panel);
    }

    /** The title block. */
    public static class Header {
        public final TextView tvHeader;

        Header(View root) {
            tvHeader = root.findViewById(R.id.tv_header);
        }
    }

    /** The status line: a mark and its text. */
    public static class Status {
        public final View statusView;
        public final TextView statusText;

        /**
         * statusView is held as a plain View, so callers can change only generic properties such
         * as visibility or background unless they cast it.
         */
        Status(View root) {
            statusView = root.findViewById(R.id.status_view);
            statusText = root.findViewById(R.id.status_text);
        }
    }
}
