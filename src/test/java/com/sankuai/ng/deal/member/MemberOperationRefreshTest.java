/*
 * Tests the member refresh against a local member cloud server that holds one card. The server
 * starts once for the class and is registered as the rmsAPI host. After app initialization, the
 * test sets the order's card id and posts an order UPDATE event, then reads results as
 * MemberUpdatedEvent on RxBus and as the member and card info in DealDataContext. Each wait sleeps
 * and then drains the main looper until the expected event count appears or the loop limit runs
 * out.
 */
package com.sankuai.ng.deal.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventBus;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.events.MemberUpdatedEvent;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单更新事件（本地服务推送的下单、桌台变化等都收成 UPDATE）后，会员操作按订单上的会员卡刷新卡与会员信息：
 * 换上新卡时向会员云取卡和会员，卡从订单上去掉时清空。
 */
@RunWith(RobolectricTestRunner.class)
public class MemberOperationRefreshTest {

    /**
     * Static so that one server serves the whole class. It is started in startCloud and stopped in
     * stopCloud.
     */
    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    @BeforeClass
    public static void startCloud() throws Exception {
        // The only card: id 51 belongs to member 951, which the assertions read back after the
        // first update.
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = 51L;
        card.memberId = 951L;
        card.cardNo = "80051";
        card.mobile = "13800000051";
        card.memberName = "会员951";
        card.status = 1;
        CLOUD.addCard(card);
        // The port returned by start() is captured by the host provider, so rmsAPI requests go to
        // this local server.
        final int cloudPort = CLOUD.start();
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + cloudPort;
            }
        }));
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        CLOUD.stop();
    }

    private static void idle() throws InterruptedException {
        // The 100 ms sleep lets work on other threads progress before idle() runs the main-looper
        // tasks. With 100 rounds, the first wait lasts at least about 10 s if no event arrives.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOrderUpdateLoadsTheNewCardAndItsMemberAndClearsThemWhenTheCardIsGone() throws Exception {
        // getMemberOperation is called after app start and AppContext init, and before any event,
        // so the member operation is in place when the first UPDATE is posted.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        DealOperations.getMemberOperation();
        final List<MemberUpdatedEvent> events = new ArrayList<>();
        // Collects events in arrival order. The counts 1 and 2 below each mark one finished
        // refresh.
        RxBus.getInstance().toObservable(MemberUpdatedEvent.class).subscribe(events::add);

        DealDataContext.getInstance().setOrderBusinessType(OrderBusinessTypeEnum.DINNER);
        // Card 51 is the one the cloud holds, so the first update must load it together with
        // member 951.
        DealDataContext.getInstance().getOrder().getBase().setVipCardId(51L);
        EventBus.post(new CampaignApplyEvent.Builder().eventType(EventTypeEnum.UPDATE).build());
        // The loop stops as soon as one event arrives, after at most 100 rounds.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            idle();
        }
        assertEquals(1, events.size());
        assertEquals(51L, DealDataContext.getInstance().getMemberInfoAndCardInfo().cardInfo.getCardInfo().getId());
        assertEquals(951L, DealDataContext.getInstance().getMemberInfoAndCardInfo().memberInfo.getMemberInfo().getId());

        // Card id 0 takes the card off the order. The second update must post a second event and
        // clear the info to null.
        DealDataContext.getInstance().getOrder().getBase().setVipCardId(0L);
        EventBus.post(new CampaignApplyEvent.Builder().eventType(EventTypeEnum.UPDATE).build());
        for (int i = 0; i < 50 && events.size() < 2; i++) {
            idle();
        }
        assertEquals(2, events.size());
        assertNull(DealDataContext.getInstance().getMemberInfoAndCardInfo());
    }
}
