/*
 * Binds the consent dialog's title and content texts to two LiveData values of a
 * LinkTextFormatter. setViewModel sets the model bit; executeBindings then fetches both LiveData
 * objects, registers them as watched slots 0 and 1, and writes their current values into the title
 * and content views. When either one changes, onFieldChange sets its bit and returns true, which
 * brings another executeBindings. The permission list and the two buttons are only exposed as
 * views; nothing here binds them.
 */
package app.open.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.welcome.dialog.LinkTextFormatter;
import cn.wpandroideb.lictsalloy.vs.R;

/**
 * Binding of the consent dialog (open_welcome_dialog). Its view model gives the title
 * ({@code primaryText}) and the text with the agreement links ({@code secondaryText}).
 */
public class WelcomeDialogBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 1 to 5 of the mapped array; slot 0 is the root, hence the size 6
        // passed to mapBindings.
        sViewsWithIds.put(R.id.welcome_title, 1);
        sViewsWithIds.put(R.id.welcome_content, 2);
        sViewsWithIds.put(R.id.welcome_permission_list, 3);
        sViewsWithIds.put(R.id.welcome_cancel, 4);
        sViewsWithIds.put(R.id.welcome_confirm, 5);
    }

    public final TextView titleText;
    public final TextView contentText;
    public final RecyclerView permissionList;
    public final TextView cancelButton;
    public final TextView confirmButton;

    @Nullable
    private LinkTextFormatter mViewModel;

    // 0x1 primaryText, 0x2 secondaryText, 0x4 viewModel
    private long mDirtyFlags = -1L;

    public WelcomeDialogBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private WelcomeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two watched LiveData slots that executeBindings registers as 0 and 1.
        super(bindingComponent, root, 2);
        this.titleText = (TextView) bindings[1];
        this.contentText = (TextView) bindings[2];
        this.permissionList = (RecyclerView) bindings[3];
        this.cancelButton = (TextView) bindings[4];
        this.confirmButton = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static WelcomeDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.open_welcome_dialog, root, attachToRoot);
    }

    public void setViewModel(@Nullable LinkTextFormatter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 sets all three bits, title, content and model, so the next bind redoes
            // everything.
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Slot 0 is the primaryText LiveData and sets 0x1; any other slot, here only slot 1,
            // sets 0x2. Example: a new secondaryText value arrives with localFieldId 1, so the
            // flags gain 0x2 and true asks for a rebind.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // All bits are cleared up front, and each bind redoes both texts whichever bit was
            // set.
            mDirtyFlags = 0;
        }
        LinkTextFormatter viewModel = mViewModel;
        CharSequence primary = null;
        CharSequence secondary = null;
        // A null view model leaves both LiveData null, so both texts end up null and the views
        // show nothing.
        LiveData<CharSequence> primaryText = viewModel != null ? viewModel.getPrimaryText() : null;
        LiveData<CharSequence> secondaryText = viewModel != null ? viewModel.getSecondaryText() : null;
        // Registering on every bind lets a swapped view model's LiveData replace the previous one
        // in its slot, so later changes reach onFieldChange.
        updateLiveDataRegistration(0, primaryText);
        updateLiveDataRegistration(1, secondaryText);
        // getValue can be null before the LiveData is first set; the text is then empty.
        if (primaryText != null) {
            primary = primaryText.getValue();
        }
        if (secondaryText != null) {
            secondary = secondaryText.getValue();
        }
        // TextViewBindingAdapter.setText skips the call when the new text matches the current one,
        // so unchanged text is not reset.
        TextViewBindingAdapter.setText(titleText, primary);
        TextViewBindingAdapter.setText(contentText, secondary);
    }
}
