/*
 * Builds VoicePage, a small subclass of the mobile settings base activity, with Robolectric and
 * checks what the base class does with the title and presenter the subclass supplies. It checks
 * the toolbar text, the fragment placed in fl_base_container with the launch intent's extras as
 * its arguments, and a single fragment after recreation. Before each test, the app's deferred
 * start-up runs against the Robolectric application.
 */
package com.sankuai.ng.business.setting.ui.mobile.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.common.mvp.BasePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * 移动端设置页基类：标题栏显示页面的标题（无标题时为空），presenter 建的碎片带着启动意图的 extras 放进容器；
 * 页面重建时不再加第二份碎片
 */
@RunWith(RobolectricTestRunner.class)
public class SettingBaseMobileActivityTest {

    @Before
    public void startTheApp() {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
    }

    @Test
    public void thePresentersFragmentGetsTheLaunchExtrasUnderTheTitle() {
        // The extra 9 under poiId must come back unchanged from the fragment's arguments, so the
        // base class has to pass the intent's extras on to the fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoicePage.class).putExtra("poiId", 9);
        // setup() takes the activity through create, start, resume and visible before any view or
        // fragment is read.
        VoicePage page = Robolectric.buildActivity(VoicePage.class, intent).setup().get();

        assertEquals("语音设置", ((TextView) page.findViewById(R.id.tv_toolbar_title)).getText().toString());
        Fragment content = page.getSupportFragmentManager().findFragmentById(R.id.fl_base_container);
        assertTrue(content instanceof ContentFragment);
        assertEquals(9, content.getArguments().getInt("poiId"));
    }

    @Test
    public void aRecreatedPageKeepsOneFragment() {
        ActivityController<VoicePage> controller = Robolectric.buildActivity(VoicePage.class).setup();
        Fragment before = controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_base_container);

        // recreate() rebuilds the activity from its saved state, and the fragment manager restores
        // the earlier fragment; adding a new one on that path as well would make the count below
        // 2.
        controller.recreate();

        // Counts every fragment the manager holds, not only the one in the container, so a
        // duplicate anywhere fails.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        assertSame(ContentFragment.class,
                controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_base_container).getClass());
        assertTrue(before instanceof ContentFragment);
    }

    public static class ContentFragment extends Fragment {
    }

    public static class VoicePage extends SettingBaseMobileActivity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // 清单里的设置页带 AppCompat 主题；测试页不在清单里，自己设
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public MobileBaseContract.Presenter createPresenter() {
            return new Content();
        }

        @Override
        public String getToolbarTitle() {
            return "语音设置";
        }
    }

    /**
     * Presenter for VoicePage; each createFragment call returns a new ContentFragment for the base
     * activity to place.
     */
    static class Content extends BasePresenter<MobileBaseContract.View2> implements MobileBaseContract.Presenter {
        @Override
        public Fragment createFragment() {
            return new ContentFragment();
        }
    }
}
