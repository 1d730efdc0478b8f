/*
 * 购物车的弹窗加载器（DialogLoaderInit，应用启动时经 ShoppingCartInit 登记）：必点规则未满足时弹窗列出各条规则，
 * 服务员模式下单时"继续下单"回 true；顾客点餐模式结账时只有"请服务员操作"一个按钮，回 false；没有违反的规则时
 * 不弹窗直接回 true。订单超限提示没有内容时以错误结束。做法/加料管控弹窗列出未选做法的菜，点"去选择"发出该菜的管控事件。
 * 订单在别处变了时，提示按"新加入购物车的菜品""已删除的菜品"分段列出菜名、数量（或重量）和单位，确认后回 true。
 */
package com.sankuai.ng.business.shoppingcart.pad.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.shoppingcart.logic.control.CartControl;
import com.sankuai.ng.business.shoppingcart.mobile.cart.ui.PropsControlDialog;
import com.sankuai.ng.business.shoppingcart.mobile.loader.DialogLoaderFactory;
import com.sankuai.ng.business.shoppingcart.mobile.loader.IMandatoryRuleDialogLoader;
import com.sankuai.ng.business.shoppingcart.mobile.loader.IPropsControlDialogLoader;
import com.sankuai.ng.business.shoppingcart.mobile.loader.OrderDiffLoader;
import com.sankuai.ng.business.shoppingcart.mobile.loader.OrderLimitLoader;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.deal.common.sdk.order.OrderChangeSet;
import com.sankuai.ng.deal.data.sdk.bean.event.PropsControlEvent;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import io.reactivex.observers.TestObserver;

/**
 * Robolectric provides the looper, dialogs and resources these tests read.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogLoaderInitTest {

    private IAppModeService appMode;

    @Before
    public void started() {
        // Runs the app's deferred startup before each test, ahead of any lookup through
        // ServiceLocator or DialogLoaderFactory.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        appMode = ServiceLocator.getService(IAppModeService.class);
        // A resumed FragmentActivity exists before any dialog is shown. The props-control test
        // builds its own host activity on top of this one.
        Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void backToWaiter() {
        appMode.switchToWaiterMode();
    }

    @Test
    public void waiterPlacingAnOrderMayContinueDespiteTheRules() {
        appMode.switchToWaiterMode();
        // test() subscribes at once, so the observer holds the Boolean that is emitted when a
        // button is clicked. Nothing is expected before the click.
        TestObserver<Boolean> answer = DialogLoaderFactory.get(IMandatoryRuleDialogLoader.class)
                .showRuleDialog(1, Arrays.asList("须点米饭 1 份", "须点餐具 1 份")).test();
        CommonDialog dialog = shownDialog();
        // The message is a header, a blank line, then each rule followed by a newline. Two rules
        // therefore end with a trailing "\n".
        assertEquals("以下必点规则未满足，是否继续下单？\n\n须点米饭 1 份\n须点餐具 1 份\n", text(dialog, R.id.widget_common_dialog_message));
        // In waiter mode the cancel button stays visible next to the confirm button.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.widget_common_dialog_cancel).getVisibility());
        click(dialog, R.id.widget_common_dialog_confirm, "继续下单");
        answer.assertValue(true);
    }

    @Test
    public void customerCheckingOutIsSentToTheWaiter() {
        appMode.switchToCustomerMode();
        // This is the precondition for the dialog below: customer mode does not allow checkout.
        assertFalse(appMode.isCheckoutAllowed());
        TestObserver<Boolean> answer = DialogLoaderFactory.get(IMandatoryRuleDialogLoader.class)
                .showRuleDialog(2, Collections.singletonList("须点米饭 1 份")).test();
        CommonDialog dialog = shownDialog();
        assertEquals("以下必点规则未满足，请联系服务员处理\n\n须点米饭 1 份\n", text(dialog, R.id.widget_common_dialog_message));
        assertEquals(View.GONE, dialog.findViewById(R.id.widget_common_dialog_cancel).getVisibility());
        click(dialog, R.id.widget_common_dialog_confirm, "请服务员操作");
        answer.assertValue(false);
    }

    @Test
    public void customerPlacingAnOrderIsStoppedByTheRules() {
        appMode.switchToCustomerMode();
        // Scene code 1, the same value as in the waiter test, gives in customer mode a confirm
        // button labelled "我知道了" that answers false instead of true.
        TestObserver<Boolean> answer = DialogLoaderFactory.get(IMandatoryRuleDialogLoader.class)
                .showRuleDialog(1, Collections.singletonList("须点米饭 1 份")).test();
        click(shownDialog(), R.id.widget_common_dialog_confirm, "我知道了");
        answer.assertValue(false);
    }

    @Test
    public void noBrokenRuleNoDialogAndAnEmptyLimitMessageFails() {
        // Clears the recorded dialogs so the null check below sees only what this test shows.
        ShadowDialog.reset();
        // An empty rule list answers true without showing a dialog.
        DialogLoaderFactory.get(IMandatoryRuleDialogLoader.class).showRuleDialog(1, Collections.emptyList())
                .test().assertValue(true);
        assertNull(ShadowDialog.getLatestDialog());
        // An empty limit message ends in an error. The predicate casts to ApiException, so an
        // error of any other type fails the cast rather than the message check.
        DialogLoaderFactory.get(OrderLimitLoader.class).showOrderLimitDialog("").test()
                .assertError(e -> ((ApiException) e).getErrorMsg().contains("内容为空"));
    }

    @Test
    public void propsControlListsTheDishAndGoingToSelectPostsItsEvent() {
        // The test looks the dialog up in this newest activity's fragment manager by the tag
        // "PropsControlDialog".
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Goods goods = new Goods();
        goods.setName("宫保鸡丁");
        PropsControlCheckResult noMethod = new PropsControlCheckResult();
        noMethod.setGoods(goods);
        // The check result carries CartControl.ATTR_FLAG. The title asserted below is the one
        // shown for this result.
        noMethod.setCheckResult(CartControl.ATTR_FLAG);
        // Subscribes to the bus before the dialog is shown, so the event posted by the click is
        // captured. A later subscription would miss it.
        TestObserver<PropsControlEvent> events = RxBus.getInstance().toObservable(PropsControlEvent.class).test();

        DialogLoaderFactory.get(IPropsControlDialogLoader.class).showPropsControlDialog(Collections.singletonList(noMethod));
        // Idles the main looper so the dialog fragment's commit runs before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((PropsControlDialog) activity.getSupportFragmentManager().findFragmentByTag("PropsControlDialog")).getView();
        assertEquals("以下菜品需选择做法或加料，请处理后再下单", text(dialog, R.id.props_control_title));
        RecyclerView list = dialog.findViewById(R.id.props_control_list);
        // The RecyclerView creates its rows only after measure and layout. Without these calls
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 800, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("宫保鸡丁", text(list.getChildAt(0), R.id.props_control_cell_left));
        // Clicking the right-hand button posts exactly one PropsControlEvent, and that event's
        // result equals the check result passed in.
        dialog.findViewById(R.id.props_control_btn_right).performClick();
        events.assertValueCount(1);
        assertEquals(noMethod, events.values().get(0).getResult());
    }

    @Test
    public void anOrderChangedElsewhereListsWhatWasAddedAndDeleted() {
        // The added and deleted lists start empty and are filled directly through their getters.
        OrderChangeSet changes = new OrderChangeSet();
        // A counted dish with count 2 shows as "宫保鸡丁 2 份". The weighed dish has count 0 and weight
        // 1.5 and shows as "鲈鱼 1.5 斤", so a weighed dish prints its weight.
        changes.getAddedGoods().add(orderGoods("宫保鸡丁", false, 2, 0, "份"));
        changes.getDeletedGoods().add(orderGoods("鲈鱼", true, 0, 1.5, "斤"));
        // The second argument is passed as null. The answer emits true after the confirm button is
        // clicked.
        TestObserver<Boolean> answer = DialogLoaderFactory.get(OrderDiffLoader.class).showOrderDiff(changes, null).test();
        shadowOf(Looper.getMainLooper()).idle();
        // The change dialog's title differs from the rule dialog's, so it is fetched here instead
        // of through shownDialog().
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("订单已在其他设备上变更，请核对", text(dialog, R.id.widget_common_dialog_title));
        // The added section comes before the deleted section, with a blank line between them. Each
        // line reads name, quantity and unit separated by spaces.
        assertEquals("新加入购物车的菜品：\n宫保鸡丁 2 份\n\n已删除的菜品：\n鲈鱼 1.5 斤", text(dialog, R.id.widget_common_dialog_message));
        click(dialog, R.id.widget_common_dialog_confirm, "我知道了");
        answer.assertValue(true);
    }

    /**
     * Sets the public fields directly. The count or the weight is ignored depending on isWeight,
     * as the expected message shows.
     */
    private static OrderGoods orderGoods(String name, boolean isWeight, int count, double weight, String unit) {
        OrderGoods goods = new OrderGoods();
        goods.name = name;
        goods.isWeight = isWeight;
        goods.count = count;
        goods.weight = weight;
        goods.unit = unit;
        return goods;
    }

    /**
     * Idles the looper, then checks that the latest dialog is showing and carries the
     * mandatory-rule title. Only the rule tests use it.
     */
    private static CommonDialog shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("未满足必点规则", text(dialog, R.id.widget_common_dialog_title));
        return dialog;
    }

    /**
     * The label is checked before the click, so a wrong button fails the test instead of being
     * clicked. The idle after the click delivers the answer to the observer.
     */
    private static void click(CommonDialog dialog, int id, String label) {
        assertEquals(label, text(dialog, id));
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This overload exists because a Dialog is not a View. Both overloads cast to TextView, so an
     * id that belongs to some other kind of view throws.
     */
    private static String text(CommonDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
