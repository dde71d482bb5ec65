/*
 * Gives the red-pack page direct fields for its two ad containers, its close button and its root.
 * Each is resolved once when the binding is built over the inflated layout.
 */
package app.flow.ul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of flow_popup_red_pack, the flow's unlock red-pack page (two ad slots and a close button). */
public class PopupBinding extends PlainBinding {
    public final FrameLayout topContainer;
    public final FrameLayout bottomContainer;
    public final TextView closeButton;
    public final ViewGroup container;

    public PopupBinding(View root) {
        super(root);
        topContainer = root.findViewById(R.id.topContainer);
        bottomContainer = root.findViewById(R.id.bottomContainer);
        closeButton = root.findViewById(R.id.closeButton);
        // The cast needs the root to be a ViewGroup; with attach true, the root is the parent the
        // inflater returns.
        container = (ViewGroup) root;
    }

    public static PopupBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return new PopupBinding(inflater.inflate(R.layout.flow_popup_red_pack, parent, attach));
    }
}
