/*
 * Finishes the given activity once a swipe completes, with no exit animation.
 */
package app.swipeback;

import com.tz.gg.zz.swipeback.SwipeBackLayout;

public class SwipeFinishListener implements SwipeBackLayout.OnSwipeListener {

    public final AdScheduler activity;

    public SwipeFinishListener(AdScheduler activity) {
        this.activity = activity;
    }

    @Override
	    public void onSwipeProgress(float progress,float rightProgress) {
        // Either progress reaching 1 counts as a full swipe, e.g. (0.4, 1.0) finishes, and
        // overridePendingTransition(0, 0) follows finish to suppress the exit transition.
        if ((progress >= 1f)||(rightProgress >= 1f)) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
	}



}
