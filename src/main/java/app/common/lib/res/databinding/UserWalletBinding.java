/*
 * Builds the wallet's binding by collecting the money text into slot 1 of a two-slot array, as the
 * shared id map directs, and casting it in the private constructor. The root itself serves as the
 * wallet frame.
 */
package app.common.lib.res.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of {@code libcommon_view_user_wallet}: the wallet's frame and its amount (read as goldText, written as tvMoney). */
public class UserWalletBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.libcommon_wallet_money, 1);
    }

    public final View walletLayout;
    public final TextView tvMoney;
    public final TextView goldText;

    public UserWalletBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots cover index 1, the map's largest; slot 0 is never read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private UserWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root);
        this.walletLayout = root;
        this.tvMoney = (TextView) bindings[1];
        // goldText is the same TextView as tvMoney, so both names update one view.
        this.goldText = tvMoney;
        root.setTag(null);
        setRootTag(root);
    }
}
