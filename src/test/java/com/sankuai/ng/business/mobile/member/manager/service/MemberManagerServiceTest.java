package com.sankuai.ng.business.mobile.member.manager.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.business.mobile.member.manager.api.bean.req.AccurateCheckReq;
import com.sankuai.ng.business.mobile.member.manager.api.bean.req.SimpleSearchReq;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.member.bean.result.QueryUserCouponResp;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleSearchCardResp;
import com.sankuai.ng.member.vo.CertifyCouponVO;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会员登录与看券：按手机号或卡号经会员云（127.0.0.1 上的替身）查到会员卡，停用（状态 2）的卡排在最后；
 * 登录后按会员 id 与卡 id 查到这张卡下的券
 */
@RunWith(RobolectricTestRunner.class)
public class MemberManagerServiceTest {

    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    @BeforeClass
    public static void startCloud() throws Exception {
        // Member 701 owns cards 11 (status 2) and 12 (status 1) on the same phone, and member 702
        // owns card 13. addCard and addCoupon return the server, which lets the calls chain.
        CLOUD.addCard(card(11, 701, "80001", "13800000001", 2))
                .addCard(card(12, 701, "80002", "13800000001", 1))
                .addCard(card(13, 702, "80003", "13900000002", 1))
                .addCoupon(12, coupon(9001, "满100减20", CertifyCouponVO.COUPON_TYPE_CASH))
                .addCoupon(12, coupon(9002, "8折券", CertifyCouponVO.COUPON_TYPE_DISCOUNT))
                .addCoupon(13, coupon(9003, "饮料券", CertifyCouponVO.COUPON_TYPE_GOODS));
        final int port = CLOUD.start();
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    /**
     * Installed before every test but cleared only once, in stopCloud after all the tests.
     */
    @Before
    public void deliverOnSubscriber() {
        // 结果在订阅线程上直接交付，测试线程即可阻塞等待
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        Schedulers.setMainThread(null, -1);
        CLOUD.stop();
    }

    /**
     * memberName is the fixed prefix followed by the member id, so card 11 gets that prefix plus
     * "701".
     */
    private static MemberCloudServer.Card card(long id, long memberId, String cardNo, String mobile, int status) {
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = id;
        card.memberId = memberId;
        card.cardNo = cardNo;
        card.mobile = mobile;
        card.memberName = "会员" + memberId;
        card.status = status;
        return card;
    }

    /**
     * Status, price, end time and usability keep their defaults; the code is "C" plus the id.
     */
    private static MemberCloudServer.Coupon coupon(long id, String title, int type) {
        MemberCloudServer.Coupon coupon = new MemberCloudServer.Coupon();
        coupon.couponId = id;
        coupon.couponCode = "C" + id;
        coupon.title = title;
        coupon.type = type;
        return coupon;
    }

    /**
     * Keeps the response order, which the stopped-last assertions depend on.
     */
    private static List<Long> cardIds(SimpleSearchCardResp resp) {
        List<Long> ids = new ArrayList<>();
        for (SimpleCardDTO card : resp.list) {
            ids.add(card.getCardInfo().getId());
        }
        return ids;
    }

    @Test
    public void phoneOrCardNumberFindsTheMembersCardsWithStoppedCardsLast() {
        MemberManagerService service = new MemberManagerServiceImpl();

        SimpleSearchCardResp byPhone = service.searchCards("13800000001", 1, 200, 3, 1).blockingFirst();
        assertEquals(2, byPhone.list.size());
        // Card 11 was added first, yet card 12 (status 1) comes first and the stopped card 11
        // comes last.
        assertEquals(Long.valueOf(12), cardIds(byPhone).get(0));
        assertEquals(Long.valueOf(11), cardIds(byPhone).get(1));
        assertEquals(701, byPhone.list.get(0).getCardInfo().getMemberId());

        SimpleSearchCardResp byCardNo = service.searchCardsByCardNo(80003L, 1, 20).blockingFirst();
        assertEquals(1, byCardNo.list.size());
        assertEquals("13900000002", byCardNo.list.get(0).getCardInfo().getMobile());

        // An unknown phone yields an empty list, not an error.
        assertTrue(service.searchCards("13700000000", 1, 200, 3, 1).blockingFirst().list.isEmpty());
    }

    @Test
    public void searchAndPasswordCheckSendWholeNumbers() {
        Map<String, String> search = SimpleSearchReq.newSimpleSearchReq().condition("13800000001")
                .pageNum(1).size(200).build().converttomap();
        assertEquals("1", search.get("pageNum"));
        assertEquals("200", search.get("size"));
        // 123456789012 is above Integer.MAX_VALUE, and the map must still hold all twelve digits
        // as a plain string.
        assertEquals("123456789012", AccurateCheckReq.createTO(123456789012L, "123456").convertToMap().get("cardId"));
    }

    @Test
    public void loggedInMemberSeesTheCouponsOfTheCard() {
        MemberManagerService service = new MemberManagerServiceImpl();

        // Card 12 has two coupons, returned in the order they were added: 9001, then 9002.
        QueryUserCouponResp resp = service.queryUserCoupons(701, 12).blockingFirst();
        assertEquals(2, resp.coupons.size());
        assertEquals("满100减20", resp.coupons.get(0).title);
        assertEquals(CertifyCouponVO.COUPON_TYPE_DISCOUNT, resp.coupons.get(1).type);
        assertEquals("C9002", resp.coupons.get(1).couponCode);

        assertTrue(service.queryUserCoupons(702, 13).blockingFirst().coupons.size() == 1);
        try {
            // Member 702 does not own card 12. blockingFirst rethrows the failure wrapped in a
            // RuntimeException, so the test checks the cause for the cloud's card-not-found code.
            service.queryUserCoupons(702, 12).blockingFirst();
        } catch (RuntimeException e) {
            Throwable cause = e.getCause();
            assertTrue(cause instanceof ApiException);
            assertEquals(MemberCloudServer.CODE_CARD_NOT_FOUND, ((ApiException) cause).getErrorCode());
            return;
        }
        // Reached only when the mismatched query succeeds instead of failing.
        throw new AssertionError("card of another member must be refused");
    }
}
