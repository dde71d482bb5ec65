/*
 * Base AdScheduler subclass whose init hooks are empty and whose finishWithoutAnimation only
 * zeroes the pending transition.
 */
package app.swipeback;

/**
 * 基础性侧滑返回Activity
 */
public class SwipeBackActivity extends AdScheduler {




    @Override
    public void finishWithoutAnimation(){
        //关闭默认动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void initView(){
    }

    @Override
    public void initData(){
    }

}
