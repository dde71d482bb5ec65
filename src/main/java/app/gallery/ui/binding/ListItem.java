/*
 * Keeps the video dialog's VideoView and close button, found by id in the constructor; inflate
 * creates the dialog layout and returns the binding.
 */
package app.gallery.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.widget.TextView;
import android.widget.VideoView;
import android.view.View;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanupx_dialog_video: the video playback dialog: the player and its close button. */
public class ListItem extends ViewsBinding {
    /**
     * A platform VideoView, so playback is set up on this field with setVideoURI or setVideoPath
     * and then start.
     */
    public final VideoView playerView;
    public final TextView closeButton;

    public ListItem(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.playerView = root.findViewById(R.id.playerView);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    public static ListItem inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanupx_dialog_video, root, attachToRoot);
    }
}
