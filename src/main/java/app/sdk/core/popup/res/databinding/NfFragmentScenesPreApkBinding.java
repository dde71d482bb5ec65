/*
 * Holds the package-files prompt's views: a content frame, title and content texts, a RecyclerView
 * of apps and an action button. inflate inflates the layout through LayoutInflater, and the
 * constructor resolves the five views by id once.
 */
package app.sdk.core.popup.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of nf_fragment_scenes_pre_apk, the package-files prompt (ScenesPreApkFragment). */
public class NfFragmentScenesPreApkBinding extends PlainBinding {
    public final FrameLayout layoutContent;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final RecyclerView rvApps;
    public final Button btnAction;

    public NfFragmentScenesPreApkBinding(View root) {
        super(root);
        layoutContent = root.findViewById(R.id.layout_content);
        tvTitle = root.findViewById(R.id.tv_title);
        tvContent = root.findViewById(R.id.tv_content);
        rvApps = root.findViewById(R.id.rv_apps);
        btnAction = root.findViewById(R.id.btn_action);
    }

    /**
     * With attach true and a non-null parent, inflate returns the parent, so the binding's root
     * and its lookups then cover the parent's whole tree.
     */
    public static NfFragmentScenesPreApkBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return new NfFragmentScenesPreApkBinding(inflater.inflate(R.layout.nf_fragment_scenes_pre_apk, parent, attach));
    }
}
