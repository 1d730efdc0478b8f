/*
 * 会员换卡：打开 /mobile/member/change/card（带会员与当前卡的 id），会员容器页放进换卡页，换卡页按会员 id 在会员云
 * （127.0.0.1 上的替身）查到该会员的所有卡；点另一张卡即带着它返回，点当前这张卡提示无需切换。
 */
package com.sankuai.ng.business.mobile.member.manager.ui.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.BaseConfigInit;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.ng.business.pad.member.ui.MemberContainerActivity;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.c;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Each test opens the change-card route for member 905 with current card 51. It lets the container
 * activity build the page and answer its request, then taps one row and checks the activity's
 * result and finishing state.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCardChangeFragmentTest {

    /**
     * Both seeded cards belong to member 905, so the page's list holds exactly these two.
     */
    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    /**
     * Request work waits here until openChangeCard triggers it.
     */
    private final TestScheduler ioScheduler = new TestScheduler();

    /**
     * A plain activity that starts the route; Robolectric records the intent it starts instead of
     * launching anything.
     */
    private Activity from;
    /**
     * Kept in a field so the tests can read the result and finishing state after openChangeCard
     * returns.
     */
    private MemberContainerActivity container;

    @BeforeClass
    public static void startCloud() throws Exception {
        CLOUD.addCard(card(51, "80051"));
        CLOUD.addCard(card(52, "80052"));
        final int port = CLOUD.start();
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    /**
     * The cards differ only in id and card number; member, phone, name and status 1 are shared.
     */
    private static MemberCloudServer.Card card(long id, String cardNo) {
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = id;
        card.memberId = 905;
        card.cardNo = cardNo;
        card.mobile = "13800000051";
        card.memberName = "会员905";
        card.status = 1;
        return card;
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        CLOUD.stop();
    }

    @Before
    public void setUp() {
        // Installed before any activity is built, so the page's request lands on ioScheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> ioScheduler);
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        from = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(from.getApplication());
        ContextUtils.init(from.getApplication());
        // 启动任务：应用信息与统计（会员页的曝光上报）
        new BaseConfigInit().init();
        new StatisticsInit().init();
        // The router must be set up before openChangeCard starts a route through it.
        Router.init(new DefaultRootUriHandler(from.getApplicationContext()));
        Router.lazyInit();
    }

    @After
    public void tearDown() {
        // Only the schedulers are restored; the activities are left as they are.
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
    }

    /** 打开会员 905 当前卡 51 的换卡页，等会员云的应答，返回卡列表 */
    private RecyclerView openChangeCard() {
        // The member id and the current card id are passed as longs.
        new c(from, "/mobile/member/change/card").a("key_member_id", 905L).a("key_card_id", 51L).start();
        // Pops the intent that the router started from the launcher.
        Intent opened = Shadows.shadowOf(from).getNextStartedActivity();
        ActivityController<MemberContainerActivity> controller = Robolectric.buildActivity(MemberContainerActivity.class, opened);
        // The theme is set on the activity before setup() creates it.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        container = controller.setup().get();
        // The first idle lets the page attach and subscribe its request. Triggering runs the HTTP
        // request, and the second idle delivers the answer to the list.
        ShadowLooper.idleMainLooper();
        ioScheduler.triggerActions();
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) container.getSupportFragmentManager()
                .findFragmentById(R.id.mobile_member_container_activity).getView().findViewById(R.id.rv_card_list);
        // RecyclerView creates its rows only during layout, so without measure and layout
        // getChildCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Matches rows by the card number they show; on a miss, the error lists the numbers that were
     * seen.
     */
    private static View row(RecyclerView list, String cardNo) {
        List<String> cardNos = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String no = ((TextView) list.getChildAt(i).findViewById(R.id.member_manager_card_number)).getText().toString();
            if (no.equals(cardNo)) {
                return list.getChildAt(i);
            }
            cardNos.add(no);
        }
        throw new AssertionError(cardNo + " not in " + cardNos);
    }

    @Test
    public void theMembersOtherCardIsChosenAndReturned() {
        RecyclerView list = openChangeCard();
        // Exactly the two cards of member 905.
        assertEquals(2, list.getChildCount());

        // Card 52 differs from the current card 51, so it comes back as the result.
        row(list, "80052").performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(container).getResultCode());
        // The chosen card comes back as JSON under "cardDTO".
        SimpleCardDTO chosen = JsonUtils.fromJson(Shadows.shadowOf(container).getResultIntent().getStringExtra("cardDTO"), SimpleCardDTO.class);
        assertEquals(52L, chosen.getCardInfo().getId());
        assertTrue(container.isFinishing());
    }

    @Test
    public void theCurrentCardIsNotSwitchedTo() {
        RecyclerView list = openChangeCard();

        // Card 51 is the current card, so the page shows a toast instead of returning it.
        row(list, "80051").performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("相同会员卡，无需切换", ShadowToast.getTextOfLatestToast());
        // No result intent is set, and the activity stays open.
        assertNull(Shadows.shadowOf(container).getResultIntent());
        assertFalse(container.isFinishing());
    }
}
