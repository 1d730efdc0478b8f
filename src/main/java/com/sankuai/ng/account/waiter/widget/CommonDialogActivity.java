/*
 * 以对话框样式显示的页面基类：子类给出内容布局与宽度，创建时依次找控件（findViews）、填数据（initData）、设监听（setListener）；
 * 可设点对话框外是否关闭
 */
package com.sankuai.ng.account.waiter.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

public abstract class CommonDialogActivity extends Activity {

    protected abstract int getBasicContentLayoutResId();

    protected abstract void findViews();

    protected abstract void initData();

    protected abstract void setListener();

    /**
     * 对话框宽度（像素）
     */
    protected abstract int getWidth();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content has to be set before findViews runs, because the views are looked up in it.
        setContentView(getBasicContentLayoutResId());
        // The width is the subclass's value in pixels; the height follows the content.
        getWindow().setLayout(getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Listeners are attached last, after initData has filled the views.
        findViews();
        initData();
        setListener();
    }

    protected void setCanFinishOnTouchOutside(boolean canFinish) {
        // Delegates to Activity.setFinishOnTouchOutside.
        setFinishOnTouchOutside(canFinish);
    }
}
