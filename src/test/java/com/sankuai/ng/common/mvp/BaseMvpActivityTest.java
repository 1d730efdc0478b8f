/*
 * Drives a sample activity built on BaseMvpActivity through its Robolectric lifecycle and checks
 * what the base class does for it. During setup the base class calls initView once, builds the
 * titlebar from configureTitlebar and places it as the first child of the content wrapper, and
 * attaches a presenter that holds the view; isAlive then stays true until destroy. The second test
 * shows a LoadingDialog fragment with the given text and then removes it. The sample view and
 * presenter pair exists only to satisfy the generic bounds, and the only setup each test needs is
 * the AppContext initialisation in start.
 */
package com.sankuai.ng.common.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.widget.NgTitlebar;
import com.sankuai.ng.common.widget.loading.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Mvp 页面基类：标题栏由 configureTitlebar 给出并放在内容上方；presenter 随页面挂上、销毁时解除；
 * showLoading 以带文字的加载框显示，dismissLoading 关闭
 */
@RunWith(RobolectricTestRunner.class)
public class BaseMvpActivityTest {

    /**
     * Empty view contract that binds the sample presenter type, so SampleActivity can meet the
     * MvpView bound.
     */
    public interface SampleView extends MvpView<SamplePresenter> {
    }

    /**
     * Presenter with no behaviour of its own; the tests only check that the base class gives it a
     * view.
     */
    public static class SamplePresenter extends BasePresenter<SampleView> {
    }

    /**
     * Minimal concrete activity that fills every hook BaseMvpActivity calls, counting initView so
     * the test can check it runs exactly once.
     */
    public static class SampleActivity extends BaseMvpActivity<SamplePresenter> implements SampleView {
        /**
         * Expected to be 1 right after setup; a second call from the base class would fail the
         * first test.
         */
        int initViewCalls;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme has to be applied before super.onCreate, because the base class builds the
            // window and views inside that call and would otherwise use the default theme.
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public SamplePresenter createPresenter() {
            // A new presenter for each activity instance; the base class is expected to attach
            // this view to it.
            return new SamplePresenter();
        }

        @Override
        protected NgTitlebar configureTitlebar(NgTitlebar.Builder builder) {
            // This title text is what the first test reads back from the titlebar's left title
            // view; passing the builder on to super lets the base class finish and return the
            // titlebar.
            builder.title("叫号设置").icon(R.drawable.widget_ic_topbar_menu_selector);
            return super.configureTitlebar(builder);
        }

        @Override
        public void initView() {
            // Only counts calls; no views are looked up here.
            initViewCalls++;
        }

        @Override
        public int getLayoutId() {
            // Layout placed under the titlebar; the tests inspect only the titlebar and its
            // wrapper, not this layout's contents.
            return R.layout.base_state_view;
        }
    }

    /**
     * Initialises AppContext with the test application before the activity exists, then setup()
     * runs create, start, resume and makes the window visible.
     */
    private ActivityController<SampleActivity> start() {
        AppContext.init(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(SampleActivity.class).setup();
    }

    @Test
    public void titlebarSitsAboveContentAndPresenterFollowsTheActivity() {
        ActivityController<SampleActivity> controller = start();
        SampleActivity activity = controller.get();
        assertEquals(1, activity.initViewCalls);
        NgTitlebar titlebar = activity.getTitlebar();
        assertEquals("叫号设置", ((TextView) titlebar.getLeftTitleView()).getText().toString());
        // android.R.id.content's first child is the wrapper the base class installs, and its first
        // child must be the titlebar itself, which is what puts the title above the content.
        ViewGroup wrapper = (ViewGroup) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(titlebar, wrapper.getChildAt(0));
        SamplePresenter presenter = activity.getPresenter();
        // A non-null view shows the presenter was attached during creation.
        assertNotNull(presenter.getView());
        assertTrue(activity.isAlive());

        // Runs the rest of the lifecycle; after destroy isAlive must report false.
        controller.pause().stop().destroy();
        assertFalse(activity.isAlive());
    }

    @Test
    public void showLoadingShowsTheMessageAndDismissLoadingClosesIt() {
        SampleActivity activity = start().get();
        activity.showLoading("加载中");
        // The dialog is added through a fragment transaction, which runs later; idling the main
        // looper runs it so findFragmentByTag can see the fragment.
        ShadowLooper.idleMainLooper();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        assertTrue(dialog instanceof LoadingDialog);
        // The message is read from the dialog's own view, so it checks the text really reached the
        // layout.
        TextView message = dialog.getView().findViewById(R.id.widget_loading_message);
        assertEquals("加载中", message.getText().toString());

        activity.dismissLoading();
        // Dismissal also goes through a pending transaction, so the looper is idled again before
        // checking the tag is gone.
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
    }
}
