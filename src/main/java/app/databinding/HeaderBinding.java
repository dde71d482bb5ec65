package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the hotspot share's landing header (scenes_ap_header): title, subtitle, name and password. */
public class HeaderBinding extends PlainBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView ssidText;
    public final TextView passwordText;

    private HeaderBinding(View root) {
        super(root);
        titleText = root.findViewById(R.id.ap_header_title);
        subtitleText = root.findViewById(R.id.ap_header_subtitle);
        ssidText = root.findViewById(R.id.ap_header_ssid);
        passwordText = root.findViewById(R.id.ap_header_password);
    }

    /** Whether the header shows a usable hotspot (a name and a password). */
    public void setEnabledState(boolean enabledState) {
        getRoot().setEnabled(enabledState);
    }

    public static HeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new HeaderBinding(inflater.inflate(R.layout.scenes_ap_header, root, attachToRoot));
    }
}
