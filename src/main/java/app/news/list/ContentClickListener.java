/*
 * Forwards each click on the view it is attached to into the fragment router's loadData call, the
 * same entry point the swipe-to-refresh listener uses.
 */
package app.news.list;

import android.view.View;

public final class ContentClickListener implements View.OnClickListener {
    public final FragmentRouter fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentRouter fragmentRouter = this.fragment;
        FragmentRouter.Companion companion = FragmentRouter.companion;
        fragmentRouter.loadData();
    }

    public ContentClickListener(FragmentRouter fragmentRouter) {
        this.fragment = fragmentRouter;
    }
}
