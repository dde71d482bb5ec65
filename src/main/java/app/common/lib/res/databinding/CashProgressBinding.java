package app.common.lib.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/**
 * Binding of {@code libcommon_layout_cash_progress}: the gauge's two bars, its amount bubble and its
 * "still to go" text, which follow the gauge view's fields once {@link #setView} hands it over.
 */
public class CashProgressBinding extends PlainBinding {
    public final ProgressBar progressBar;
    public final ProgressBar progressBarEnd;
    public final TextView moneyText;
    public final TextView maxText;

    public CashProgressBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        progressBar = root.findViewById(R.id.libcommon_cash_progress);
        progressBarEnd = root.findViewById(R.id.libcommon_cash_progress_end);
        moneyText = root.findViewById(R.id.libcommon_cash_money);
        maxText = root.findViewById(R.id.libcommon_cash_max);
        root.setTag(null);
    }

    public static CashProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new CashProgressBinding(null, inflater.inflate(R.layout.libcommon_layout_cash_progress, root, attachToRoot));
    }

    /** Binds the gauge: the progress fills the first bar up to its 30, then the second up to the goal's rest. */
    public void setView(CashProgressLayout view) {
        Observable.OnPropertyChangedCallback update = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int progress = valueOf(view.getMProgress());
                progressBar.setProgress(progress);
                progressBarEnd.setMax(valueOf(view.getMMaxProgress()));
                progressBarEnd.setProgress(progress - progressBar.getMax());
                maxText.setText(view.getSMAX().get());
            }
        };
        view.getMProgress().addOnPropertyChangedCallback(update);
        view.getMMaxProgress().addOnPropertyChangedCallback(update);
        view.getSMAX().addOnPropertyChangedCallback(update);
        update.onPropertyChanged(null, 0);
    }

    private static int valueOf(ObservableField<Integer> field) {
        Integer value = field.get();
        return value == null ? 0 : value;
    }
}
