package com.sankuai.sjst.ls;

import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppQrCodeUrlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppRecommandUrlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterPointsServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosNetStatusServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosPointLogoutServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosSetPointNameDeviceTypeServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindPointDeviceTypeServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindSelfServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosWaiterQrCodeUrlServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPreBillPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderQueryOrderServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeValidateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesMergeServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesOpenServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesShareServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTableIdsServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTransferServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionClearServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCreateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateAuto_oddmentServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscount_goodsServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateReductionServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateSplitDiscountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCalculateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCallListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersChangeCheckServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCustomerCountUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerOrderingServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupAllUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersQrcodeUrlServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeTimeStopServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersSnackCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipBindServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipDiscountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLoginServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLogoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPrepayServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPriceServlet;
import com.sankuai.sjst.rms.ls.permission.api.ApiV1PermissionAuthRegisterServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaConfirmServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailCouponServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailImprestMoneyQueryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOnaccountServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOrdersServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailPaymentServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeQueryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeUpdateServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVipReturnCardServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVouchersServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaEstablishServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaExitServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaFinishServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryOnDutyServlet;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds one MembersInjector and one Provider for each servlet type imported above, 63 types in all
 * from the order, permission, login and rota packages. Fields follow the simple class name in
 * alphabetical order, not the package, so each pair can be found by name. Adding a servlet means
 * adding both fields of the pair and its import. Each field is named after the type with a
 * lower-case first letter, plus the suffix "MembersInjector" or "Provider".
 */
public final class DaggerInjector implements Injector {
  /**
   * MembersInjector.injectMembers(T) fills the injectable fields and methods of an instance that
   * already exists and was built somewhere else. It never constructs anything, so it is the member
   * of the pair to use when something other than this class has already created the servlet
   * object. Its Provider counterpart below is the member of the pair that supplies instances.
   */
  private MembersInjector<ApiV1OrderPreBillPrintServlet>
      apiV1OrderPreBillPrintServletMembersInjector;

  /**
   * Provider.get() hands out an instance of the servlet type. The javax.inject contract does not
   * promise the same object on every call, so per-instance state in a servlet should not be
   * assumed to be shared. Whether one instance is reused depends on how the type is bound, not on
   * this field.
   */
  private Provider<ApiV1OrderPreBillPrintServlet> apiV1OrderPreBillPrintServletProvider;

  private MembersInjector<ApiV1OrderPrintServlet> apiV1OrderPrintServletMembersInjector;

  private Provider<ApiV1OrderPrintServlet> apiV1OrderPrintServletProvider;

  private MembersInjector<ApiV1OrderQueryOrderServlet> apiV1OrderQueryOrderServletMembersInjector;

  private Provider<ApiV1OrderQueryOrderServlet> apiV1OrderQueryOrderServletProvider;

  private MembersInjector<ApiV1OrderStrikeServlet> apiV1OrderStrikeServletMembersInjector;

  private Provider<ApiV1OrderStrikeServlet> apiV1OrderStrikeServletProvider;

  private MembersInjector<ApiV1OrderStrikeValidateServlet>
      apiV1OrderStrikeValidateServletMembersInjector;

  private Provider<ApiV1OrderStrikeValidateServlet> apiV1OrderStrikeValidateServletProvider;

  private MembersInjector<ApiV1OrderTablesCancelServlet>
      apiV1OrderTablesCancelServletMembersInjector;

  private Provider<ApiV1OrderTablesCancelServlet> apiV1OrderTablesCancelServletProvider;

  private MembersInjector<ApiV1OrderTablesMergeServlet> apiV1OrderTablesMergeServletMembersInjector;

  private Provider<ApiV1OrderTablesMergeServlet> apiV1OrderTablesMergeServletProvider;

  private MembersInjector<ApiV1OrderTablesOpenServlet> apiV1OrderTablesOpenServletMembersInjector;

  private Provider<ApiV1OrderTablesOpenServlet> apiV1OrderTablesOpenServletProvider;

  private MembersInjector<ApiV1OrderTablesShareServlet>
      apiV1OrderTablesShareServletMembersInjector;

  private Provider<ApiV1OrderTablesShareServlet> apiV1OrderTablesShareServletProvider;

  private MembersInjector<ApiV1OrderTablesTableIdsServlet>
      apiV1OrderTablesTableIdsServletMembersInjector;

  private Provider<ApiV1OrderTablesTableIdsServlet> apiV1OrderTablesTableIdsServletProvider;

  private MembersInjector<ApiV1OrderTablesTransferServlet>
      apiV1OrderTablesTransferServletMembersInjector;

  private Provider<ApiV1OrderTablesTransferServlet> apiV1OrderTablesTransferServletProvider;

  private MembersInjector<ApiV1OrderTablesUnionCancelServlet>
      apiV1OrderTablesUnionCancelServletMembersInjector;

  private Provider<ApiV1OrderTablesUnionCancelServlet> apiV1OrderTablesUnionCancelServletProvider;

  private MembersInjector<ApiV1OrderTablesUnionClearServlet>
      apiV1OrderTablesUnionClearServletMembersInjector;

  private Provider<ApiV1OrderTablesUnionClearServlet> apiV1OrderTablesUnionClearServletProvider;

  private MembersInjector<ApiV1OrderTablesUnionCreateServlet>
      apiV1OrderTablesUnionCreateServletMembersInjector;

  private Provider<ApiV1OrderTablesUnionCreateServlet> apiV1OrderTablesUnionCreateServletProvider;

  private MembersInjector<ApiV1OrderTablesUnionServlet>
      apiV1OrderTablesUnionServletMembersInjector;

  private Provider<ApiV1OrderTablesUnionServlet> apiV1OrderTablesUnionServletProvider;

  private MembersInjector<ApiV1OrderTablesUnionUpdateServlet>
      apiV1OrderTablesUnionUpdateServletMembersInjector;

  private Provider<ApiV1OrderTablesUnionUpdateServlet> apiV1OrderTablesUnionUpdateServletProvider;

  private MembersInjector<ApiV1OrderUpdateAuto_oddmentServlet>
      apiV1OrderUpdateAuto_oddmentServletMembersInjector;

  private Provider<ApiV1OrderUpdateAuto_oddmentServlet> apiV1OrderUpdateAuto_oddmentServletProvider;

  private MembersInjector<ApiV1OrderUpdateDiscountServlet>
      apiV1OrderUpdateDiscountServletMembersInjector;

  private Provider<ApiV1OrderUpdateDiscountServlet> apiV1OrderUpdateDiscountServletProvider;

  private MembersInjector<ApiV1OrderUpdateDiscount_goodsServlet>
      apiV1OrderUpdateDiscount_goodsServletMembersInjector;

  /**
   * The declaration wraps only because of its length; it is the same Provider pattern as the other
   * fields.
   */
  private Provider<ApiV1OrderUpdateDiscount_goodsServlet>
      apiV1OrderUpdateDiscount_goodsServletProvider;

  private MembersInjector<ApiV1OrderUpdateReductionServlet>
      apiV1OrderUpdateReductionServletMembersInjector;

  private Provider<ApiV1OrderUpdateReductionServlet> apiV1OrderUpdateReductionServletProvider;

  private MembersInjector<ApiV1OrderUpdateSplitDiscountServlet>
      apiV1OrderUpdateSplitDiscountServletMembersInjector;

  private Provider<ApiV1OrderUpdateSplitDiscountServlet>
      apiV1OrderUpdateSplitDiscountServletProvider;

  /**
   * The "Orders" group, with a trailing s, comes after every "Order" name because the sort uses
   * the whole simple name. Both groups come from the same order.api package.
   */
  private MembersInjector<ApiV1OrdersCalculateServlet> apiV1OrdersCalculateServletMembersInjector;

  private Provider<ApiV1OrdersCalculateServlet> apiV1OrdersCalculateServletProvider;

  private MembersInjector<ApiV1OrdersCallListServlet> apiV1OrdersCallListServletMembersInjector;

  private Provider<ApiV1OrdersCallListServlet> apiV1OrdersCallListServletProvider;

  private MembersInjector<ApiV1OrdersChangeCheckServlet>
      apiV1OrdersChangeCheckServletMembersInjector;

  private Provider<ApiV1OrdersChangeCheckServlet> apiV1OrdersChangeCheckServletProvider;

  private MembersInjector<ApiV1OrdersDinnerCheckoutServlet>
      apiV1OrdersDinnerCheckoutServletMembersInjector;

  private Provider<ApiV1OrdersDinnerCheckoutServlet> apiV1OrdersDinnerCheckoutServletProvider;

  private MembersInjector<ApiV1OrdersDinnerCustomerCountUpdateServlet>
      apiV1OrdersDinnerCustomerCountUpdateServletMembersInjector;

  private Provider<ApiV1OrdersDinnerCustomerCountUpdateServlet>
      apiV1OrdersDinnerCustomerCountUpdateServletProvider;

  private MembersInjector<ApiV1OrdersDinnerOrderingServlet>
      apiV1OrdersDinnerOrderingServletMembersInjector;

  private Provider<ApiV1OrdersDinnerOrderingServlet> apiV1OrdersDinnerOrderingServletProvider;

  private MembersInjector<ApiV1OrdersDinnerUpdateServlet>
      apiV1OrdersDinnerUpdateServletMembersInjector;

  private Provider<ApiV1OrdersDinnerUpdateServlet> apiV1OrdersDinnerUpdateServletProvider;

  private MembersInjector<ApiV1OrdersPickupAllUpdateServlet>
      apiV1OrdersPickupAllUpdateServletMembersInjector;

  private Provider<ApiV1OrdersPickupAllUpdateServlet> apiV1OrdersPickupAllUpdateServletProvider;

  private MembersInjector<ApiV1OrdersPickupListServlet> apiV1OrdersPickupListServletMembersInjector;

  private Provider<ApiV1OrdersPickupListServlet> apiV1OrdersPickupListServletProvider;

  private MembersInjector<ApiV1OrdersPickupUpdateServlet>
      apiV1OrdersPickupUpdateServletMembersInjector;

  private Provider<ApiV1OrdersPickupUpdateServlet> apiV1OrdersPickupUpdateServletProvider;

  private MembersInjector<ApiV1OrdersQrcodeUrlServlet> apiV1OrdersQrcodeUrlServletMembersInjector;

  private Provider<ApiV1OrdersQrcodeUrlServlet> apiV1OrdersQrcodeUrlServletProvider;

  /**
   * Underscores in names such as Service_feeTimeStop and Auto_oddment are part of the class names.
   * The field names copy them unchanged, so renaming the class means renaming both fields of its
   * pair.
   */
  private MembersInjector<ApiV1OrdersService_feeTimeStopServlet>
      apiV1OrdersService_feeTimeStopServletMembersInjector;

  private Provider<ApiV1OrdersService_feeTimeStopServlet> apiV1OrdersService_feeTimeStopServletProvider;

  private MembersInjector<ApiV1OrdersService_feeUpdateServlet>
      apiV1OrdersService_feeUpdateServletMembersInjector;

  private Provider<ApiV1OrdersService_feeUpdateServlet> apiV1OrdersService_feeUpdateServletProvider;

  private MembersInjector<ApiV1OrdersSnackCheckoutServlet>
      apiV1OrdersSnackCheckoutServletMembersInjector;

  private Provider<ApiV1OrdersSnackCheckoutServlet> apiV1OrdersSnackCheckoutServletProvider;

  private MembersInjector<ApiV1OrdersVipBindServlet> apiV1OrdersVipBindServletMembersInjector;

  private Provider<ApiV1OrdersVipBindServlet> apiV1OrdersVipBindServletProvider;

  private MembersInjector<ApiV1OrdersVipDiscountServlet> apiV1OrdersVipDiscountServletMembersInjector;

  private Provider<ApiV1OrdersVipDiscountServlet> apiV1OrdersVipDiscountServletProvider;

  private MembersInjector<ApiV1OrdersVipLoginServlet> apiV1OrdersVipLoginServletMembersInjector;

  private Provider<ApiV1OrdersVipLoginServlet> apiV1OrdersVipLoginServletProvider;

  private MembersInjector<ApiV1OrdersVipLogoutServlet> apiV1OrdersVipLogoutServletMembersInjector;

  private Provider<ApiV1OrdersVipLogoutServlet> apiV1OrdersVipLogoutServletProvider;

  private MembersInjector<ApiV1OrdersVipPayCancelServlet>
      apiV1OrdersVipPayCancelServletMembersInjector;

  private Provider<ApiV1OrdersVipPayCancelServlet> apiV1OrdersVipPayCancelServletProvider;

  private MembersInjector<ApiV1OrdersVipPayServlet> apiV1OrdersVipPayServletMembersInjector;

  private Provider<ApiV1OrdersVipPayServlet> apiV1OrdersVipPayServletProvider;

  private MembersInjector<ApiV1OrdersVipPrepayServlet> apiV1OrdersVipPrepayServletMembersInjector;

  private Provider<ApiV1OrdersVipPrepayServlet> apiV1OrdersVipPrepayServletProvider;

  private MembersInjector<ApiV1OrdersVipPriceServlet> apiV1OrdersVipPriceServletMembersInjector;

  private Provider<ApiV1OrdersVipPriceServlet> apiV1OrdersVipPriceServletProvider;

  /**
   * This is the only type from the permission package. It sits between the Orders and Pos groups
   * because of its name, not its package.
   */
  private MembersInjector<ApiV1PermissionAuthRegisterServlet>
      apiV1PermissionAuthRegisterServletMembersInjector;

  private Provider<ApiV1PermissionAuthRegisterServlet> apiV1PermissionAuthRegisterServletProvider;

  /**
   * The Pos servlets come from the login.api package, but they are placed here by their "ApiV1Pos"
   * names. They are not kept next to the other login imports.
   */
  private MembersInjector<ApiV1PosAppQrCodeUrlServlet>
      apiV1PosAppQrCodeUrlServletMembersInjector;

  private Provider<ApiV1PosAppQrCodeUrlServlet> apiV1PosAppQrCodeUrlServletProvider;

  private MembersInjector<ApiV1PosAppRecommandUrlServlet>
      apiV1PosAppRecommandUrlServletMembersInjector;

  private Provider<ApiV1PosAppRecommandUrlServlet> apiV1PosAppRecommandUrlServletProvider;

  private MembersInjector<ApiV1PosMasterPointsServlet> apiV1PosMasterPointsServletMembersInjector;

  private Provider<ApiV1PosMasterPointsServlet> apiV1PosMasterPointsServletProvider;

  private MembersInjector<ApiV1PosMasterServlet> apiV1PosMasterServletMembersInjector;

  private Provider<ApiV1PosMasterServlet> apiV1PosMasterServletProvider;

  private MembersInjector<ApiV1PosNetStatusServlet> apiV1PosNetStatusServletMembersInjector;

  private Provider<ApiV1PosNetStatusServlet> apiV1PosNetStatusServletProvider;

  private MembersInjector<ApiV1PosPointLogoutServlet> apiV1PosPointLogoutServletMembersInjector;

  private Provider<ApiV1PosPointLogoutServlet> apiV1PosPointLogoutServletProvider;

  private MembersInjector<ApiV1PosSetPointNameDeviceTypeServlet>
      apiV1PosSetPointNameDeviceTypeServletMembersInjector;

  private Provider<ApiV1PosSetPointNameDeviceTypeServlet> apiV1PosSetPointNameDeviceTypeServletProvider;

  private MembersInjector<ApiV1PosUnbindPointDeviceTypeServlet>
      apiV1PosUnbindPointDeviceTypeServletMembersInjector;

  private Provider<ApiV1PosUnbindPointDeviceTypeServlet> apiV1PosUnbindPointDeviceTypeServletProvider;

  private MembersInjector<ApiV1PosUnbindSelfServlet> apiV1PosUnbindSelfServletMembersInjector;

  private Provider<ApiV1PosUnbindSelfServlet> apiV1PosUnbindSelfServletProvider;

  private MembersInjector<ApiV1PosWaiterQrCodeUrlServlet>
      apiV1PosWaiterQrCodeUrlServletMembersInjector;

  private Provider<ApiV1PosWaiterQrCodeUrlServlet> apiV1PosWaiterQrCodeUrlServletProvider;

  /**
   * The rota servlets close the class. "Rota" sorts after every other prefix used here, so new
   * rota types go in this block, in order by their names.
   */
  private MembersInjector<ApiV1RotaConfirmServlet> apiV1RotaConfirmServletMembersInjector;

  private Provider<ApiV1RotaConfirmServlet> apiV1RotaConfirmServletProvider;

  private MembersInjector<ApiV1RotaDetailCouponServlet> apiV1RotaDetailCouponServletMembersInjector;

  private Provider<ApiV1RotaDetailCouponServlet> apiV1RotaDetailCouponServletProvider;

  private MembersInjector<ApiV1RotaDetailImprestMoneyQueryServlet>
      apiV1RotaDetailImprestMoneyQueryServletMembersInjector;

  private Provider<ApiV1RotaDetailImprestMoneyQueryServlet>
      apiV1RotaDetailImprestMoneyQueryServletProvider;

  private MembersInjector<ApiV1RotaDetailOnaccountServlet>
      apiV1RotaDetailOnaccountServletMembersInjector;

  private Provider<ApiV1RotaDetailOnaccountServlet> apiV1RotaDetailOnaccountServletProvider;

  private MembersInjector<ApiV1RotaDetailOrdersServlet>
      apiV1RotaDetailOrdersServletMembersInjector;

  private Provider<ApiV1RotaDetailOrdersServlet> apiV1RotaDetailOrdersServletProvider;

  private MembersInjector<ApiV1RotaDetailPaymentServlet>
      apiV1RotaDetailPaymentServletMembersInjector;

  private Provider<ApiV1RotaDetailPaymentServlet> apiV1RotaDetailPaymentServletProvider;

  private MembersInjector<ApiV1RotaDetailStrikeQueryServlet>
      apiV1RotaDetailStrikeQueryServletMembersInjector;

  private Provider<ApiV1RotaDetailStrikeQueryServlet> apiV1RotaDetailStrikeQueryServletProvider;

  private MembersInjector<ApiV1RotaDetailStrikeUpdateServlet>
      apiV1RotaDetailStrikeUpdateServletMembersInjector;

  private Provider<ApiV1RotaDetailStrikeUpdateServlet> apiV1RotaDetailStrikeUpdateServletProvider;

  private MembersInjector<ApiV1RotaDetailVipReturnCardServlet>
      apiV1RotaDetailVipReturnCardServletMembersInjector;

  private Provider<ApiV1RotaDetailVipReturnCardServlet> apiV1RotaDetailVipReturnCardServletProvider;

  private MembersInjector<ApiV1RotaDetailVouchersServlet>
      apiV1RotaDetailVouchersServletMembersInjector;

  private Provider<ApiV1RotaDetailVouchersServlet> apiV1RotaDetailVouchersServletProvider;

  private MembersInjector<ApiV1RotaEstablishServlet> apiV1RotaEstablishServletMembersInjector;

  private Provider<ApiV1RotaEstablishServlet> apiV1RotaEstablishServletProvider;

  private MembersInjector<ApiV1RotaExitServlet> apiV1RotaExitServletMembersInjector;

  private Provider<ApiV1RotaExitServlet> apiV1RotaExitServletProvider;

  private MembersInjector<ApiV1RotaFinishServlet> apiV1RotaFinishServletMembersInjector;

  private Provider<ApiV1RotaFinishServlet> apiV1RotaFinishServletProvider;

  private MembersInjector<ApiV1RotaHistoryOnDutyServlet>
      apiV1RotaHistoryOnDutyServletMembersInjector;

  private Provider<ApiV1RotaHistoryOnDutyServlet> apiV1RotaHistoryOnDutyServletProvider;
}
