/*
 * Holds a scene's title bar view and the Toolbar found inside it.
 */
package com.vellafen.sceneslib.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import cn.wpandroideb.lictsalloy.vs.R;

/** The scenes' title bar (scenes_include_toolbar): its panel under a few names, and its toolbar. */
public class SceneToolbar {
    public final View root;
    public final View barLayout;
    public final View backgroundView;
    public final View topPanel;
    public final View toolbarContainer;
    public final View toolbarLayout;
    public final View toolbarBackground;
    public final Toolbar toolbar;

    /**
     * All six panel fields are root itself, so changing one, such as its background, changes them
     * all. toolbar is null if the root has no R.id.toolbar view.
     */
    public SceneToolbar(View root) {
        this.root = root;
        this.barLayout = root;
        this.backgroundView = root;
        this.topPanel = root;
        this.toolbarContainer = root;
        this.toolbarLayout = root;
        this.toolbarBackground = root;
        this.toolbar = root.findViewById(R.id.toolbar);
    }
}
