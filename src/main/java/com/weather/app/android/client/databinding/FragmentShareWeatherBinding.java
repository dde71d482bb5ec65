/*
 * Inflates the weather share card and finds its views once in the private constructor, so inflate
 * is the only way to get one. setWrap and setTemperature write their values straight into the city
 * and temperature texts; the card layout, QR image and three share buttons are only exposed to
 * callers.
 */
package com.weather.app.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;
import com.weather.app.android.client.model.WeatherWrap;

/** Binding of the weather share card (fragment_share_weather): the card with city, temperature and QR code, and three share buttons. */
public class FragmentShareWeatherBinding extends PlainBinding {

    public final View clShareLayout;
    public final TextView cityText;
    public final TextView temperatureText;
    public final ImageView ivShareQrcode;
    public final View shareSession;
    public final View shareTimeline;
    public final View shareFavorite;

    private FragmentShareWeatherBinding(View root) {
        super(root);
        clShareLayout = root.findViewById(R.id.cl_share_layout);
        cityText = root.findViewById(R.id.share_city);
        temperatureText = root.findViewById(R.id.share_temperature);
        ivShareQrcode = root.findViewById(R.id.iv_share_qrcode);
        shareSession = root.findViewById(R.id.share_session);
        shareTimeline = root.findViewById(R.id.share_timeline);
        shareFavorite = root.findViewById(R.id.share_favorite);
    }

    /**
     * A null wrap clears the city text, and so does a wrap whose city is null, since setText with
     * null shows nothing.
     */
    public void setWrap(WeatherWrap wrap) {
        cityText.setText(wrap == null ? null : wrap.getCity());
    }

    public void setTemperature(String temperature) {
        // Null or empty gives an empty text with no degree sign; otherwise the sign is appended,
        // so "23" shows as "23°".
        temperatureText.setText(temperature == null || temperature.isEmpty() ? "" : temperature + "°");
    }

    /**
     * When root is non-null and attachToRoot is true, LayoutInflater returns root itself, so the
     * binding's root is then the parent and the ids are searched inside it.
     */
    public static FragmentShareWeatherBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new FragmentShareWeatherBinding(inflater.inflate(R.layout.fragment_share_weather, root, attachToRoot));
    }
}
