/*
 * Wraps an inflated status bar and looks up its two TextViews once, exposing each under several
 * field names.
 */
package com.vellafen.sceneslib.databinding;

import android.view.View;
import android.widget.TextView;

import cn.wpandroideb.lictsalloy.vs.R;

/** A scene's bottom status bar (scenes_include_status): a hint, an action and a status line. */
public class SceneStatusBar {
    public final View root;
    public final TextView tvHint;
    public final TextView tvAction;
    public final TextView statusText;
    public final TextView contentText;
    public final TextView tipText;
    public final TextView tvTip;
    public final TextView tvStatus;
    public final View viewIndicator;

    /**
     * statusText and tvStatus are the same TextView as tvAction, and contentText, tipText and
     * tvTip are the same as tvHint, so text set through one name shows under the others.
     * viewIndicator is the root.
     */
    public SceneStatusBar(View root) {
        this.root = root;
        this.tvHint = root.findViewById(R.id.tv_hint);
        this.tvAction = root.findViewById(R.id.tv_action);
        this.statusText = root.findViewById(R.id.tv_action);
        this.contentText = root.findViewById(R.id.tv_hint);
        this.tipText = root.findViewById(R.id.tv_hint);
        this.tvTip = root.findViewById(R.id.tv_hint);
        this.tvStatus = root.findViewById(R.id.tv_action);
        this.viewIndicator = root;
    }
}
