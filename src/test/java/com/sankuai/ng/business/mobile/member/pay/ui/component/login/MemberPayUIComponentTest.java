/*
 * 支付页的会员登录区（ServiceLocator 里的 member-pay-ui）：带着登录的会员与卡创建时显示已登录块（会员名、卡类型、等级，标签按会员云的），
 * 没有会员信息时显示未登录块；之后绑定到会员即切到已登录块。
 */
package com.sankuai.ng.business.mobile.member.pay.ui.component.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.pay.common.ui.IMemberPayUIComponent;
import com.sankuai.ng.business.mobile.member.pay.common.ui.MemberLoginView;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.member.verification.sdk.to.MemberInfoAndCardInfoDTO;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class MemberPayUIComponentTest {

    /**
     * Holds only card 71, registered with no member labels.
     */
    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    /**
     * Carries the two labels 常客 and 爱辣, and card 71 of member 971, ids the server knows, with type
     * 金卡 and grade VIP1.
     */
    private static final String MEMBER = "{\"memberInfo\":{\"portraitInfo\":{\"memberLabels\":[{\"name\":\"常客\"},{\"name\":\"爱辣\"}]}},"
            + "\"cardInfo\":{\"cardInfo\":{\"id\":71,\"memberId\":971,\"memberName\":\"会员971\","
            + "\"cardTypeId\":3,\"cardTypeName\":\"金卡\",\"gradeId\":1,\"gradeName\":\"VIP1\"}}}";

    private Activity activity;

    @BeforeClass
    public static void startCloud() throws Exception {
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = 71;
        card.memberId = 971;
        card.cardNo = "80071";
        card.memberName = "会员971";
        card.status = 1;
        CLOUD.addCard(card);
        final int port = CLOUD.start();
        // Requests made through the rmsAPI client go to the local server's port.
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        CLOUD.stop();
    }

    @Before
    public void setUp() {
        // Only io and the main thread are trampolined here; computation work keeps its normal
        // scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AppContext is initialised from the built activity's application before any component is
        // created.
        AppContext.init(activity.getApplication());
    }

    @After
    public void tearDown() {
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
    }

    private static String text(View view, int id) {
        // Assumes the id belongs to a TextView; any other view type fails the cast.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theLoggedInMembersCardIsShownAndWithoutAMemberTheNotLoggedInBlock() {
        // The component is looked up through ServiceLocator, so the test checks whatever
        // implementation is registered there.
        IMemberPayUIComponent component = ServiceLocator.getService(IMemberPayUIComponent.class);
        MemberInfoAndCardInfoDTO member = GsonUtils.fromJson(MEMBER, MemberInfoAndCardInfoDTO.class);

        MemberLoginView view = component.createLoginView(activity, member, null);
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_has_login).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_not_login).getVisibility());
        assertEquals("会员971", text(view, R.id.tv_name));
        assertEquals("金卡", text(view, R.id.tv_card_type));
        assertEquals("VIP1", text(view, R.id.tv_card_grade));
        // 标签随即按会员云重新取：这位会员在会员云上已没有标签
        assertEquals("", text(view, R.id.tv_label));
        // The label view is hidden as well as emptied, although the JSON had two labels; the
        // trampolined io lets that label fetch finish before createLoginView's result is checked.
        assertEquals(View.GONE, view.findViewById(R.id.tv_label).getVisibility());

        // A null member gives the not-logged-in block.
        MemberLoginView empty = component.createLoginView(activity, null, null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_not_login).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.ll_has_login).getVisibility());
        // Binding a member later switches the same view to the logged-in block.
        empty.bindMemberInfo(member);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_has_login).getVisibility());
        assertEquals("会员971", text(empty, R.id.tv_name));
    }

    @Test
    public void aCardWithoutItsCardDetailsStillShowsTheLoggedInBlock() {
        IMemberPayUIComponent component = ServiceLocator.getService(IMemberPayUIComponent.class);
        // cardInfo is an empty object, so there is no card id, name, type or grade, and there is a
        // single label.
        MemberInfoAndCardInfoDTO member = GsonUtils.fromJson("{\"memberInfo\":{\"portraitInfo\":{\"memberLabels\":[{\"name\":\"常客\"}]}},"
                + "\"cardInfo\":{}}", MemberInfoAndCardInfoDTO.class);

        MemberLoginView view = component.createLoginView(activity, member, null);
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_has_login).getVisibility());
        // With no member name, the name field shows 会员.
        assertEquals("会员", text(view, R.id.tv_name));
        // Unlike the first test, the label from the JSON is still shown here.
        assertEquals("常客", text(view, R.id.tv_label));
    }
}
