/*
 * Collects the big gift dialog's gold view, money text, buttons, ad frame, root frame and
 * countdown by id when it is built, then clears the root's tag and calls setRootTag. inflate
 * creates the layout and hands its root to the constructor.
 */
package app.common.lib.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of {@code libcommon_fragment_gift_big_dialog}: the big gift red packet; its views are looked up by id. */
public class GiftBigDialogBinding extends PlainBinding {

    public final com.mc.cpyr.lib_common.widgets.MySelfGoldView goldView;
    public final TextView tvMoney;
    public final TextView btnOk;
    public final ImageView btnClose;
    public final FrameLayout adContainer;
    public final TextView actionButton;
    public final FrameLayout rootLayout;
    public final TextView countdownText;

    public GiftBigDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        goldView = root.findViewById(R.id.gift_big_gold);
        tvMoney = root.findViewById(R.id.gift_big_money);
        btnOk = root.findViewById(R.id.gift_big_ok);
        btnClose = root.findViewById(R.id.gift_big_close);
        // adContainer and rootLayout are typed as FrameLayout, so a different view type at either
        // id makes the constructor throw ClassCastException.
        adContainer = root.findViewById(R.id.gift_big_ad);
        // actionButton uses the same id as btnOk, so both fields hold one TextView. A view keeps a
        // single click listener, so a listener set through either name replaces one set through
        // the other.
        actionButton = root.findViewById(R.id.gift_big_ok);
        rootLayout = root.findViewById(R.id.gift_big_root);
        countdownText = root.findViewById(R.id.gift_big_countdown);
        root.setTag(null);
        setRootTag(root);
    }

    public static GiftBigDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new GiftBigDialogBinding(null, inflater.inflate(R.layout.libcommon_fragment_gift_big_dialog, root, attachToRoot));
    }
}
