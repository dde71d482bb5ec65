/*
 * Holds the video panel, ad container and close button of the flow_unlock_video layout. inflate
 * inflates the layout and passes the view to the constructor, which looks each field up with
 * findViewById; an id that is not found leaves its field null.
 */
package app.unlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of flow_unlock_video, the flow's unlock video page (the ad's panel and a close button). */
public class FragmentActivity2 extends PlainBinding {
    public final FrameLayout videoPanel;
    public final FrameLayout adContainer;
    public final TextView closeButton;

    public FragmentActivity2(View root) {
        super(root);
        videoPanel = root.findViewById(R.id.videoPanel);
        adContainer = root.findViewById(R.id.adContainer);
        closeButton = root.findViewById(R.id.closeButton);
    }

    public static FragmentActivity2 inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // With attach true, LayoutInflater returns the parent instead of the layout's root, so the
        // lookups then search the whole parent.
        return new FragmentActivity2(inflater.inflate(R.layout.flow_unlock_video, parent, attach));
    }
}
