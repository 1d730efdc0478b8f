/*
 * Drives the phone environment list under Robolectric. Before each test, AppContext is set up and
 * EnvManager is initialized with a DEV, POS context that forces a refresh and keeps its env file
 * in a per-test temporary folder. The list is opened either from the "/env/list" route or through
 * the developer options page at "/devlop/test": the intent recorded on the starting activity's
 * shadow is read back and then built as EnvListActivity. The list fills asynchronously, so
 * waitForList polls the main looper and then lays out the RecyclerView before any rows are found
 * by title and clicked. The switch test runs EnvInitializer before and after the restart to show
 * the chosen environment was saved.
 */
package com.sankuai.ng.business.env.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.NgSplashActivity;
import com.sankuai.erp.waiter.init.EnvInitializer;
import com.sankuai.ng.business.common.devtools.DeveloperActivity;
import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.common.env.EnvContext;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.PlatformType;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.generated.service.DeveloperRouteLoader;
import com.sankuai.waimai.router.generated.service.EnvListRouteLoader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * 开发者选项（/devlop/test）打开手机版环境列表（/env/list）；当前环境排第一且点它不弹框；按内容搜索；确认切换后保存，应用重启后是新环境
 */
@RunWith(RobolectricTestRunner.class)
public class EnvListActivityTest {

    /**
     * An empty activity used only as the starting point for route requests, so the intent each
     * request starts can be read from its shadow.
     */
    public static class FromActivity extends Activity {
    }

    /**
     * JUnit gives each test a fresh folder, so an environment saved in one test is not read back
     * in another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private EnvContext context() {
        // forceRefresh plus the temporary env file make EnvManager start from DEV in every test
        // rather than reuse a stored choice.
        return new EnvContext.Builder().setForceRefresh(true).setAppEnv(AppEnv.DEV)
                .setEnvFile(folder.getRoot().getAbsolutePath()).setPlatformType(PlatformType.POS).build();
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        EnvManager.getInstance().init(context());
    }

    private EnvListActivity openByRoute() {
        Activity from = Robolectric.buildActivity(FromActivity.class).setup().get();
        EnvListRouteLoader.a();
        Router.init(new DefaultRootUriHandler(from.getApplicationContext()));
        // The route does not launch anything by itself; Robolectric records the started intent on
        // from's shadow, and the assertNotNull shows the route resolved.
        new DefaultUriRequest(from, "/env/list").start();
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(EnvListActivity.class, intent).setup().get();
    }

    private RecyclerView waitForList(EnvListActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.list_env);
        // Polls at most 600 times at 50 ms (about 30 seconds), idling the main looper each round
        // so posted results reach the adapter. It stops as soon as there are items, and falls
        // through without failing if there are none.
        for (int i = 0; i < 600 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // An exact 1280×4000 measure and layout make the RecyclerView create child views; without
        // it getChildCount stays 0 and itemTitled finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 4000);
        return list;
    }

    /**
     * Compares each laid-out row's tv_env_title text exactly and returns null when no row matches,
     * so a wrong title fails on the performClick that follows.
     */
    private View itemTitled(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView titleView = child.findViewById(R.id.tv_env_title);
            if (title.equals(titleView.getText().toString())) {
                return child;
            }
        }
        return null;
    }

    /**
     * 应用的启动任务（EnvInitializer）按打包环境 dev 初始化；列表里确认切到 stage 后保存，提示“重启 App 生效”，
     * 500 毫秒后重启（打开启动页）；重启时启动任务读回保存的 stage
     */
    @Test
    public void aSwitchFromTheListTakesEffectAfterTheRestartTheAppMakes() throws Exception {
        // 重启用的 AppUtils 在设备上经反射从运行时取到应用，Robolectric 的运行时没有它，这里交给它
        com.sankuai.erp.base.service.utils.AppUtils.init(RuntimeEnvironment.getApplication());
        // The first init reads the packaged DEV environment, so the current row is titled
        // "dev(当前环境)".
        new EnvInitializer().runInit();
        EnvListActivity activity = openByRoute();
        RecyclerView list = waitForList(activity);
        // 当前环境 + 每个打包环境一项（泳道服务不可达时为空）
        assertEquals(AppEnv.values().length + 1, list.getAdapter().getItemCount());

        // The latest dialog is recorded before clicking the current environment; seeing the same
        // dialog afterwards shows that click opened none.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        itemTitled(list, "dev(当前环境)").performClick();
        assertSame(loading, ShadowDialog.getLatestDialog());

        itemTitled(list, "stage").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with the positive button performs the switch; the idle below runs the posted
        // work before the saved config, finishing state and toast are checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppEnv.STAGE, EnvManager.getInstance().getConfig().appEnv);
        assertTrue(activity.isFinishing());
        assertEquals("环境已切换，重启 App 生效", ShadowToast.getTextOfLatestToast());

        // Advancing the clock by 500 ms runs the delayed restart, whose intent is started from the
        // application and targets NgSplashActivity.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent restart = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(NgSplashActivity.class.getName(), restart.getComponent().getClassName());

        // A second init stands for the app's start after the restart and must read back the saved
        // STAGE rather than the packaged DEV.
        new EnvInitializer().runInit();
        assertEquals(AppEnv.STAGE, EnvManager.getInstance().getConfig().appEnv);
    }

    @Test
    public void developerOptionsOpenThePhoneList() throws Exception {
        Activity from = Robolectric.buildActivity(FromActivity.class).setup().get();
        // Both generated loaders are called before Router.init so the developer route and the list
        // route both resolve.
        DeveloperRouteLoader.a();
        EnvListRouteLoader.a();
        Router.init(new DefaultRootUriHandler(from.getApplicationContext()));
        new DefaultUriRequest(from, "/devlop/test").start();
        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        // The preference fragment lives in the nw_fl_dev container; its click listener is called
        // directly with the environment preference.
        PreferenceFragment fragment = (PreferenceFragment) developer.getFragmentManager().findFragmentById(R.id.nw_fl_dev);
        Preference env = fragment.findPreference("nw_dev_preference_env");
        env.getOnPreferenceClickListener().onPreferenceClick(env);

        Intent intent = Shadows.shadowOf(developer).getNextStartedActivity();
        assertEquals(EnvListActivity.class.getName(), intent.getComponent().getClassName());
        EnvListActivity activity = Robolectric.buildActivity(EnvListActivity.class, intent).setup().get();
        RecyclerView list = waitForList(activity);
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        assertEquals(AppEnv.values().length + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void searchFiltersByContentAndEmptyTextRestores() throws Exception {
        EnvListActivity activity = openByRoute();
        RecyclerView list = waitForList(activity);
        int all = list.getAdapter().getItemCount();
        EditText search = activity.findViewById(R.id.list_search);
        TextView empty = activity.findViewById(R.id.list_env_empty);

        // Setting text filters at once: the count is checked without idling the looper. "STAGE"
        // leaves exactly one row.
        search.setText("STAGE");
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("no-such-env");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());

        // The clear button empties the search, which brings back the full count and hides the
        // empty view again.
        activity.findViewById(R.id.list_search_clear).performClick();
        assertEquals(all, list.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
    }
}
