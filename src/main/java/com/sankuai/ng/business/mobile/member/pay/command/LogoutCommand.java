/*
 * Logs the member out of the current order and emits the order version that results. When the
 * order holds member assets, they are revoked first. The revoke response is checked for failed
 * coupon or payment items; failures are shown in a dialog but do not stop the logout. Logout then
 * runs with the version returned by the revoke, and a MemberPayEvent is posted. Without assets,
 * logout runs directly with the order's own version. Any error first goes through the loading
 * transformer and is then passed on.
 */
package com.sankuai.ng.business.mobile.member.pay.command;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.google.common.base.Joiner;
import com.sankuai.ng.business.mobile.member.base.MemberResult;
import com.sankuai.ng.business.mobile.member.common.pay.event.MemberPayEvent;
import com.sankuai.ng.business.mobile.member.pay.command.interfaces.IViewService;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberMonitorHelper;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.common.sdk.utils.RxTransformers;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.common.OrderVipPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.CouponBackResultItem;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResultItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 退出登录会员Command
 * 整合执行步骤：
 * 1.退出时，如果存在会员资产，则需要先撤销发券动作、撤销余额/积分扣款等
 * 2.退出会员
 */
public final class LogoutCommand extends PayCommand<Integer> {

  private static final String LOG_TAG = "LogoutCommand";

  /**
   * Looked up once in the constructor. Both logout paths use it to wrap the logout observable with
   * composeTransformer(true).
   */
  private IOrderFlowService orderFlowService;

  public LogoutCommand() {
    orderFlowService = ServiceLocator.getService(IOrderFlowService.class);
  }

  /**
   * Passes the revoke response's order version on either way. The only difference is that failures
   * show a dialog first, so the next step always gets a version to log out with.
   */
  private Observable<Integer> checkRevokeResult(VipPayBackResp resp) {
    // The predicate matches coupon items whose status is false. The same test is applied to the
    // payment list below.
    boolean hasFailCoupons = Stream.ofNullable(resp.getCouponList())
        .anyMatch(new Predicate<CouponBackResultItem>() {
          @Override
          public boolean test(CouponBackResultItem s) {
            return !s.status;
          }
        });
    boolean hasFailPayment = Stream.ofNullable(resp.getPayList())
        .anyMatch(new Predicate<VipPayBackResultItem>() {
          @Override
          public boolean test(VipPayBackResultItem s) {
            return !s.status;
          }
        });
    if (hasFailCoupons || hasFailPayment) {
      Logger2.e(LOG_TAG, "会员资产撤销失败：" + resp.toString());
      return showRevokeFailure(resp);
    }
    // When every item succeeded, the version from the revoke response is used for logout, not the
    // version on the local order.
    return Observable.just(resp.getOrderVersion());
  }

  /**
   * Builds the dialog text from the failed items and emits the response version once the dialog
   * produces a ViewResult.
   */
  private Observable<Integer> showRevokeFailure(final VipPayBackResp resp) {
    // A HashSet drops duplicate messages, so two coupons that fail with the same text show one
    // line. It also means the lines have no fixed order.
    Set<String> set = new HashSet<>();
    List<CouponBackResultItem> couponList = resp.getCouponList();
    if (!CollectionUtils2.isEmpty(couponList)) {
      for (int i = 0; i < couponList.size(); i++) {
        CouponBackResultItem item = couponList.get(i);
        if (!item.status) {
          set.add(item.getMsg());
        }
      }
    }
    List<VipPayBackResultItem> payList = resp.getPayList();
    if (!CollectionUtils2.isEmpty(payList)) {
      for (int i = 0; i < payList.size(); i++) {
        VipPayBackResultItem item = payList.get(i);
        // Failed payment items are listed only when their type is BALANCE or POINT. Failures of
        // any other payment type are left out of the dialog.
        if (!item.status && (item.type == OrderVipPayTypeEnum.BALANCE.getCode() || item.type == OrderVipPayTypeEnum.POINT.getCode())) {
          set.add(item.getMsg());
        }
      }
    }

    String msg = Joiner.on("\n").join(set);
    IViewService viewService = ServiceLocator.getService(IViewService.class);
    return viewService.showNotice(msg)
            .map(new Function<MemberResult, Integer>() {
              @Override
              public Integer apply(@NonNull MemberResult viewResult) throws Exception {
                // The version is emitted after the dialog is answered, so the logout in
                // createObservable still goes ahead after a partial revoke.
                return resp.getOrderVersion();
              }
            });
  }

  /**
   * 执行Observable
   */
  @Override
  protected Observable<Integer> createObservable() {
    Observable<Integer> o;
    // Decides whether assets must be revoked before logout. The two branches differ in the version
    // they use and in whether an event is posted.
    if (DealOperations.getMemberOperation().hasMemberAssets()) {
      Logger2.info(LOG_TAG, "先撤销会员资产，再退出");
      Order order = DealOperations.getOrderFacade().getCachedOrder();
      // The order is converted to OrderTO only so its inner order can be reported before the
      // revoke starts.
      MemberMonitorHelper.reportOrder(OrderConverter.getInstance().to(order).order);
      o = DealOperations.getMemberOperation()
              .revokeMemberAssets(false)
              .flatMap(new Function<VipPayBackResp, ObservableSource<Integer>>() {
                @Override
                public ObservableSource<Integer> apply(@NonNull VipPayBackResp revokeResp) throws Exception {
                  return checkRevokeResult(revokeResp);
                }
              })
              .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                @Override
                public ObservableSource<Integer> apply(@NonNull Integer orderVersion) throws Exception {
                  // The order is read again here only for its id. The version comes from the
                  // revoke step, because the revoke has already changed the order.
                  Order order = DealOperations.getOrderFacade().getCachedOrder();
                  Logger2.info(LOG_TAG, "开始退出会员");
                  return DealOperations.getMemberOperation()
                      .logout(order.getOrderId(), orderVersion, true);
                }
              })
              .compose(orderFlowService.composeTransformer(true))
              .doAfterNext(new Consumer<Integer>() {
                @Override
                public void accept(Integer orderVersion) throws Exception {
                  String orderId = DealOperations.getOrderFacade().getCachedOrder().getOrderId();
                  RxBus.getInstance().post(new MemberPayEvent(orderId, false, false));
                }
              });
    } else {
      Order order = DealOperations.getOrderFacade().getCachedOrder();
      Logger2.info(LOG_TAG, "直接退出会员");
      // The version is taken from the current order as it stands, since no revoke has run to
      // change it.
      o = DealOperations.getMemberOperation()
              .logout(order.getOrderId(), order.getOrderVersion(), true)
              .compose(orderFlowService.composeTransformer(true));
    }
    // Any error from either path passes one dummy value through applyLoading(false) and is then
    // raised again unchanged, so the subscriber still gets the original failure.
    return o.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Integer>>() {
      @Override
      public ObservableSource<? extends Integer> apply(@NonNull final Throwable throwable) throws Exception {
        return Observable.just(true)
            .compose(RxTransformers.<Boolean>applyLoading(false))
            .flatMap(new Function<Boolean, ObservableSource<Integer>>() {
              @Override
              public ObservableSource<Integer> apply(@NonNull Boolean aBoolean) throws Exception {
                return Observable.error(throwable);
              }
            });
      }
    });

  }

  @Override
  public String getDescription() {
    return "退出登录";
  }

}
