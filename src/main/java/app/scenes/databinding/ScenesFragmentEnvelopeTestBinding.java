/*
 * Binds the envelope test screen: a toolbar, a header, a loading image, progress and hint texts,
 * the list of rows and a status bar. Header and Status are nested holders that search only inside
 * their own included view. Because of that, ids such as tv_title resolve within the header rather
 * than anywhere in the tree. Every field is set once in the constructor.
 */
package app.scenes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlainBinding;

import com.vellafen.sceneslib.databinding.SceneBinding;
import com.vellafen.sceneslib.databinding.SceneToolbar;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_fragment_envelope_test. */
public class ScenesFragmentEnvelopeTestBinding extends SceneBinding {
    public final SceneToolbar toolbarLayout;
    public final Header header;
    public final ImageView ivLoading;
    public final TextView tvProgress;
    public final TextView tvHint;
    public final RecyclerView recyclerView;
    public final Status binding;

    /** The test's title and subtitle. */
    public static class Header {
        public final TextView tvTitle;
        public final TextView tvSubtitle;

        Header(View root) {
            tvTitle = root.findViewById(R.id.tv_title);
            tvSubtitle = root.findViewById(R.id.tv_subtitle);
        }
    }

    /** The status bar under the rows (scenes_include_status). */
    public static class Status extends PlainBinding {
        public final TextView statusText;

        /**
         * Status extends PlainBinding, so its root is the status include itself, and the text it
         * shows as status is the view with id tv_action.
         */
        Status(View root) {
            super(root);
            statusText = root.findViewById(R.id.tv_action);
        }
    }

    public ScenesFragmentEnvelopeTestBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.toolbarLayout = new SceneToolbar(find(R.id.toolbar_layout));
        this.header = new Header(find(R.id.header));
        this.ivLoading = find(R.id.iv_loading);
        this.tvProgress = find(R.id.tv_progress);
        this.tvHint = find(R.id.tv_hint);
        this.recyclerView = find(R.id.recycler_view);
        // The field named binding holds the Status wrapper of status_layout, not a data-binding
        // object.
        this.binding = new Status(find(R.id.status_layout));
    }
}
