/*
 * Binds the lottery wheel widget's six views by index rather than by direct lookup: a static map
 * gives each view id a slot, mapBindings fills an array of views from the root, and the private
 * constructor casts each slot into its field.
 */
package app.module.game.lottery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotterySwitchView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of {@code game_lottery_layout_lottery}: the wheel widget's wheel, button, result, foot and stage list. */
public class LotteryLayoutBinding extends PlainBinding {
    /**
     * Filled once in the static block and shared by all instances; no id takes slot 0.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.lottery_iv_anim, 1);
        viewIdMap.put(R.id.lottery_iv_click, 2);
        viewIdMap.put(R.id.lottery_iv_result, 3);
        viewIdMap.put(R.id.lottery_num_view, 4);
        viewIdMap.put(R.id.lottery_switch_view, 5);
        viewIdMap.put(R.id.lottery_recycler_view, 6);
    }

    public final ImageView ivAnim;
    public final ImageView ivClick;
    public final ImageView ivResult;
    public final TextView lotteryNumView;
    public final LotterySwitchView switchView;
    public final RecyclerView recyclerView;

    public LotteryLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 7 slots, since the highest slot used is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private LotteryLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root);
        // Slot numbers must match viewIdMap: lottery_iv_click maps to 2, so bindings[2] becomes
        // ivClick; a slot holding a view of another type throws ClassCastException, and a null
        // slot gives a null field.
        this.ivAnim = (ImageView) bindings[1];
        this.ivClick = (ImageView) bindings[2];
        this.ivResult = (ImageView) bindings[3];
        this.lotteryNumView = (TextView) bindings[4];
        this.switchView = (LotterySwitchView) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        root.setTag(null);
        setRootTag(root);
    }
}
