/*
 * Holds the settings request dialog's views, each found once by id from the layout that inflate
 * builds. inflate is the only way to build it. setTitle and setMessage write straight into the two
 * text views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the write-settings request (scenes_dialog_require_setting): title, message and two buttons. */
public class RequireSettingBinding extends PlainBinding {

    public final TextView titleText;
    public final TextView messageText;
    /**
     * The buttons are typed as plain View, so callers can attach click listeners but cannot set
     * their text through these fields.
     */
    public final View positiveButton;
    public final View negativeButton;

    private RequireSettingBinding(View root) {
        super(root);
        titleText = root.findViewById(R.id.require_setting_title);
        messageText = root.findViewById(R.id.require_setting_message);
        positiveButton = root.findViewById(R.id.require_setting_positive);
        negativeButton = root.findViewById(R.id.require_setting_negative);
    }

    public void setTitle(@Nullable String title) {
        // A null title clears the text, since TextView shows null as empty.
        titleText.setText(title);
    }

    public void setMessage(@Nullable String message) {
        messageText.setText(message);
    }

    public static RequireSettingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new RequireSettingBinding(inflater.inflate(R.layout.scenes_dialog_require_setting, root, attachToRoot));
    }
}
