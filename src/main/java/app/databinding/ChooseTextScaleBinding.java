/*
 * Holds the text-size chooser's views, each found once by id in the private constructor. inflate
 * is the only way to build it, so every field comes from a freshly inflated layout. As a
 * PlainBinding, it has nothing to bind afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the text-size chooser (choose_text_scale): a 3-step seek bar, its labels and the confirm button. */
public class ChooseTextScaleBinding extends PlainBinding {

    public final SeekBar seekBar;
    public final TextView smallOption;
    public final TextView mediumOption;
    public final TextView largeOption;
    public final TextView confirmButton;

    private ChooseTextScaleBinding(View root) {
        super(root);
        seekBar = root.findViewById(R.id.text_scale_seek_bar);
        smallOption = root.findViewById(R.id.text_scale_small);
        mediumOption = root.findViewById(R.id.text_scale_medium);
        largeOption = root.findViewById(R.id.text_scale_large);
        confirmButton = root.findViewById(R.id.text_scale_confirm);
    }

    /**
     * With attachToRoot true, LayoutInflater returns root instead of the new layout, so the
     * lookups then search all of root.
     */
    public static ChooseTextScaleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new ChooseTextScaleBinding(inflater.inflate(R.layout.choose_text_scale, root, attachToRoot));
    }
}
