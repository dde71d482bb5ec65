/*
 * Binds the wrong-answer tip dialog's close button, action button, ad frame, countdown text and
 * container, each looked up by id from the root in the constructor. inflate builds the layout from
 * its resource and hands the root over.
 */
package app.common.lib.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of {@code libcommon_fragment_phrase_wrong_tips_dialog}: the phrase game's wrong-answer tip; its views are looked up by id. */
public class PhraseWrongTipsDialogBinding extends PlainBinding {

    public final ImageView closeButton;
    public final TextView actionButton;
    public final FrameLayout adContainer;
    public final TextView countdownText;
    public final LinearLayout container;

    public PhraseWrongTipsDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        closeButton = root.findViewById(R.id.phrase_wrong_close);
        actionButton = root.findViewById(R.id.phrase_wrong_action);
        adContainer = root.findViewById(R.id.phrase_wrong_ad);
        countdownText = root.findViewById(R.id.phrase_wrong_countdown);
        container = root.findViewById(R.id.phrase_wrong_container);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * root may be null here. With a null root, the inflater makes no layout params for the new
     * tree's top view and ignores attachToRoot, so the constructor receives the dialog's own root.
     */
    public static PhraseWrongTipsDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new PhraseWrongTipsDialogBinding(null, inflater.inflate(R.layout.libcommon_fragment_phrase_wrong_tips_dialog, root, attachToRoot));
    }
}
