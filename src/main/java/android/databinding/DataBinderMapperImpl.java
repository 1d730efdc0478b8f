/*
 * Maps this app's data-binding layout resources to their binding classes and back again.
 * getDataBinder takes a layout id and an inflated root view. It checks that the view's tag names
 * that same layout, then constructs the matching binding. getLayoutId turns such a tag string back
 * into its layout id, and convertBrIdToString turns a small integer id into a property name from a
 * fixed table. Any lookup that finds nothing here goes to the merged base class, whose list of
 * mappers gains one extra mapper in the constructor. The two switches cover the same 47 layouts,
 * so a tag accepted by getLayoutId always leads to a case in getDataBinder that accepts it.
 */
package android.databinding;

import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.ActivityMemberCouponBinding;
import com.sankuai.erp.waiter.ng.databinding.ActivityOrderBinding;
import com.sankuai.erp.waiter.ng.databinding.CheckerViewBinding;
import com.sankuai.erp.waiter.ng.databinding.ChangeMemberCardBinding;
import com.sankuai.erp.waiter.ng.databinding.ConfirmDialogFragmentBinding;
import com.sankuai.erp.waiter.ng.databinding.CouponViewBinding;
import com.sankuai.erp.waiter.ng.databinding.DialogCommentBinding;
import com.sankuai.erp.waiter.ng.databinding.DialogCommentBinding2;
import com.sankuai.erp.waiter.ng.databinding.DialogCommonSelectBinding;
import com.sankuai.erp.waiter.ng.databinding.DialogConfirmBinding;
import com.sankuai.erp.waiter.ng.databinding.DialogConfirmWithCheckBinding;
import com.sankuai.erp.waiter.ng.databinding.DialogGroupPurchasePayDetailBinding;
import com.sankuai.erp.waiter.ng.databinding.DialogLeftGConfirmBinding;
import com.sankuai.erp.waiter.ng.databinding.DishNumActionDialogBinding;
import com.sankuai.erp.waiter.ng.databinding.DishSelectDialogBinding;
import com.sankuai.erp.waiter.ng.databinding.FragmentOrderConfirmBinding;
import com.sankuai.erp.waiter.ng.databinding.FragmentOrderDetailBinding;
import com.sankuai.erp.waiter.ng.databinding.LoginActivityBinding;
import com.sankuai.erp.waiter.ng.databinding.LoginAgreementBinding;
import com.sankuai.erp.waiter.ng.databinding.LoginAgreementBinding2;
import com.sankuai.erp.waiter.ng.databinding.LoginComponentBinding;
import com.sankuai.erp.waiter.ng.databinding.LoginFragmentBinding;
import com.sankuai.erp.waiter.ng.databinding.MemberBenefitBinding;
import com.sankuai.erp.waiter.ng.databinding.MemberCardInfoViewBinding;
import com.sankuai.erp.waiter.ng.databinding.MemberDetailBinding;
import com.sankuai.erp.waiter.ng.databinding.MemberLabelItemViewBinding;
import com.sankuai.erp.waiter.ng.databinding.MemberLabelsDialogBinding;
import com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding;
import com.sankuai.erp.waiter.ng.databinding.MemberLoginViewBinding;
import com.sankuai.erp.waiter.ng.databinding.MemberScanActivityBinding;
import com.sankuai.erp.waiter.ng.databinding.MemberToolbarBinding;
import com.sankuai.erp.waiter.ng.databinding.MemberVerifyDialogBinding;
import com.sankuai.erp.waiter.ng.databinding.NwActivityOdcOrderBinding;
import com.sankuai.erp.waiter.ng.databinding.NwAdapterTableItemBinding;
import com.sankuai.erp.waiter.ng.databinding.NwDialogCancelOrderBinding;
import com.sankuai.erp.waiter.ng.databinding.OnlinePayDetailDialogBinding;
import com.sankuai.erp.waiter.ng.databinding.OrderActivityBinding;
import com.sankuai.erp.waiter.ng.databinding.PadDialogConfirmOrderBinding;
import com.sankuai.erp.waiter.ng.databinding.PadDialogFragmentChangeModeBinding;
import com.sankuai.erp.waiter.ng.databinding.PayNumberInputViewBinding;
import com.sankuai.erp.waiter.ng.databinding.PoiSelectListItemBinding;
import com.sankuai.erp.waiter.ng.databinding.RefundDishBoxDialogBinding;
import com.sankuai.erp.waiter.ng.databinding.RefundsAddDishDialogBinding;
import com.sankuai.erp.waiter.ng.databinding.SettingDishModeItemBinding;
import com.sankuai.erp.waiter.ng.databinding.TableFilterItemBinding;
import com.sankuai.erp.waiter.ng.databinding.TableWelcomeBinding;
import com.sankuai.erp.waiter.ng.databinding.WelcomeButtonDialogBinding;

/**
 * Extends MergedDataBinderMapper, so this class's own lookups run first and anything unmatched
 * goes to the base class and the mappers registered with it. The class declares no instance
 * fields. Its only state is the base class's mapper list plus the static name table in BrIdNames.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The constructor is package-private, so only code in android.databinding can create this
   * mapper. It registers a second mapper class with the same simple name, taken from another
   * package, so layouts unknown here can still resolve through the base class. Registration
   * happens once per instance, during construction.
   */
  DataBinderMapperImpl() {
    addMapper(new com.sankuai.erp.waiter.DataBinderMapperImpl());
  }

  /**
   * Single-root lookup. A known layout id selects one binding class, but only after the root
   * view's tag confirms the view was inflated from that layout. A mismatch throws instead of
   * returning null, so a caller never gets a binding wired to the wrong view tree. Unknown ids go
   * to the base class. A null view fails at getTag with a NullPointerException. bindingComponent
   * is passed on unchanged, null included.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The case labels are R.layout fields, so this switch compiles only while those fields are
    // compile-time constants, and two layouts with equal ids would be rejected at compile time.
    // The cases are sorted by layout name, but their order has no effect on which one matches.
    switch(layoutId) {
        case R.layout.nw_activity_change_member_card: {
          // Every case repeats the same three steps: read the tag, reject a missing tag, and
          // compare the tag with the one string that layout must carry. Only this first case is
          // explained step by step. The others differ only in the layout, the expected tag and the
          // binding class built.
          Object tag = view.getTag();
          // A view with no tag gets its own kind of error, a plain RuntimeException rather than
          // IllegalArgumentException, so a caller can tell an untagged view from a wrongly tagged
          // one.
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // The string literal is the receiver of equals, so a tag that is not a String, such as
          // an Integer, just fails the match instead of throwing ClassCastException. Every tag
          // string in this file ends in _0, and no other suffix is accepted. For example, a view
          // tagged layout/nw_activity_change_member_card_1 reaches the throw below even though its
          // layout id matched.
          if ("layout/nw_activity_change_member_card_0".equals(tag)) {
            // The binding constructor receives the component and the root view. The mapper keeps
            // no reference to the result, and nothing here caches by view, so each call builds a
            // new binding object.
            return new ChangeMemberCardBinding(bindingComponent, view);
          }
          // Reached when a tag is present but names another layout or carries another suffix. The
          // message joins the tag by string concatenation, so it shows the tag's toString value,
          // whatever its type.
          throw new IllegalArgumentException("The tag for nw_activity_change_member_card is invalid. Received: " + tag);
        }
        case R.layout.nw_activity_member_benefit: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_activity_member_benefit_0".equals(tag)) {
            return new MemberBenefitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_activity_member_benefit is invalid. Received: " + tag);
        }
        // nw_activity_member_coupon builds ActivityMemberCouponBinding, while the later
        // nw_member_coupon_view case builds CouponViewBinding. Keep the two coupon layouts paired
        // with their own classes when editing either case.
        case R.layout.nw_activity_member_coupon: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_activity_member_coupon_0".equals(tag)) {
            return new ActivityMemberCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_activity_member_coupon is invalid. Received: " + tag);
        }
        case R.layout.nw_activity_member_detail: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_activity_member_detail_0".equals(tag)) {
            return new MemberDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_activity_member_detail is invalid. Received: " + tag);
        }
        case R.layout.nw_activity_member_login: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_activity_member_login_0".equals(tag)) {
            return new MemberLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_activity_member_login is invalid. Received: " + tag);
        }
        case R.layout.nw_activity_member_scan: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_activity_member_scan_0".equals(tag)) {
            return new MemberScanActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_activity_member_scan is invalid. Received: " + tag);
        }
        case R.layout.nw_activity_odc_order: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_activity_odc_order_0".equals(tag)) {
            return new NwActivityOdcOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_activity_odc_order is invalid. Received: " + tag);
        }
        // nw_activity_order builds OrderActivityBinding, whereas nw_pad_activity_order builds
        // ActivityOrderBinding. The binding class names do not follow the layout names here, so
        // check both cases when changing either one.
        case R.layout.nw_activity_order: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_activity_order_0".equals(tag)) {
            return new OrderActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_activity_order is invalid. Received: " + tag);
        }
        // This layout's name itself ends in _binding, so the expected tag is
        // layout/nw_adapter_table_item_binding_0, with the usual _0 added after that ending.
        case R.layout.nw_adapter_table_item_binding: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_adapter_table_item_binding_0".equals(tag)) {
            return new NwAdapterTableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_adapter_table_item_binding is invalid. Received: " + tag);
        }
        case R.layout.nw_dialog_cancel_order: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dialog_cancel_order_0".equals(tag)) {
            return new NwDialogCancelOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dialog_cancel_order is invalid. Received: " + tag);
        }
        // nw_dialog_comment builds DialogCommentBinding2, and nw_pad_dialog_comment builds
        // DialogCommentBinding. The class with suffix 2 belongs to the layout without the pad
        // prefix.
        case R.layout.nw_dialog_comment: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dialog_comment_0".equals(tag)) {
            return new DialogCommentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dialog_comment is invalid. Received: " + tag);
        }
        case R.layout.nw_dialog_common_select: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dialog_common_select_0".equals(tag)) {
            return new DialogCommonSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dialog_common_select is invalid. Received: " + tag);
        }
        case R.layout.nw_dialog_confirm: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dialog_confirm is invalid. Received: " + tag);
        }
        case R.layout.nw_dialog_confirm_with_check: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dialog_confirm_with_check_0".equals(tag)) {
            return new DialogConfirmWithCheckBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dialog_confirm_with_check is invalid. Received: " + tag);
        }
        // The name nw_dialog_dish_ation_num appears in three places that must agree: the case
        // label, the tag literal here and the matching case in getLayoutId. Renaming the layout
        // means changing all three together, or the tag comparison fails.
        case R.layout.nw_dialog_dish_ation_num: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dialog_dish_ation_num_0".equals(tag)) {
            return new DishNumActionDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dialog_dish_ation_num is invalid. Received: " + tag);
        }
        case R.layout.nw_dialog_dish_select: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dialog_dish_select_0".equals(tag)) {
            return new DishSelectDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dialog_dish_select is invalid. Received: " + tag);
        }
        // nw_dialog_fragment_confirm builds ConfirmDialogFragmentBinding. That class is distinct
        // from DialogConfirmBinding for nw_dialog_confirm and from DialogConfirmWithCheckBinding
        // for nw_dialog_confirm_with_check, so the three confirm layouts resolve to three classes.
        case R.layout.nw_dialog_fragment_confirm: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dialog_fragment_confirm_0".equals(tag)) {
            return new ConfirmDialogFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dialog_fragment_confirm is invalid. Received: " + tag);
        }
        case R.layout.nw_dialog_group_purchase_pay_detail: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dialog_group_purchase_pay_detail_0".equals(tag)) {
            return new DialogGroupPurchasePayDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dialog_group_purchase_pay_detail is invalid. Received: " + tag);
        }
        // nw_dialog_labels builds MemberLabelsDialogBinding, a separate class from
        // MemberLabelItemViewBinding, which belongs to nw_member_label_item_view.
        case R.layout.nw_dialog_labels: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dialog_labels_0".equals(tag)) {
            return new MemberLabelsDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dialog_labels is invalid. Received: " + tag);
        }
        case R.layout.nw_dialog_left_g_confirm: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dialog_left_g_confirm_0".equals(tag)) {
            return new DialogLeftGConfirmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dialog_left_g_confirm is invalid. Received: " + tag);
        }
        case R.layout.nw_dialog_member_verify: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dialog_member_verify_0".equals(tag)) {
            return new MemberVerifyDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dialog_member_verify is invalid. Received: " + tag);
        }
        case R.layout.nw_dialog_online_pay_detail: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dialog_online_pay_detail_0".equals(tag)) {
            return new OnlinePayDetailDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dialog_online_pay_detail is invalid. Received: " + tag);
        }
        case R.layout.nw_dialog_refund_dish_box: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dialog_refund_dish_box_0".equals(tag)) {
            return new RefundDishBoxDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dialog_refund_dish_box is invalid. Received: " + tag);
        }
        case R.layout.nw_dialog_refunds_add_dish: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dialog_refunds_add_dish_0".equals(tag)) {
            return new RefundsAddDishDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dialog_refunds_add_dish is invalid. Received: " + tag);
        }
        // nw_dlg_table_welcome builds TableWelcomeBinding, and the next case,
        // nw_dlg_welcome_button, builds WelcomeButtonDialogBinding. Both layout names use the dlg
        // prefix, not dialog, and their tag strings follow the layout names exactly.
        case R.layout.nw_dlg_table_welcome: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dlg_table_welcome_0".equals(tag)) {
            return new TableWelcomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dlg_table_welcome is invalid. Received: " + tag);
        }
        case R.layout.nw_dlg_welcome_button: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_dlg_welcome_button_0".equals(tag)) {
            return new WelcomeButtonDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_dlg_welcome_button is invalid. Received: " + tag);
        }
        // nw_include_login_agreement builds LoginAgreementBinding2, while
        // nw_pad_include_login_agreement builds LoginAgreementBinding. This is the same pairing as
        // the two comment dialogs: the suffix 2 goes with the layout that has no pad prefix.
        case R.layout.nw_include_login_agreement: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_include_login_agreement_0".equals(tag)) {
            return new LoginAgreementBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_include_login_agreement is invalid. Received: " + tag);
        }
        case R.layout.nw_layout_login_component: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_layout_login_component_0".equals(tag)) {
            return new LoginComponentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_layout_login_component is invalid. Received: " + tag);
        }
        // nw_layout_poi_select_list_item builds PoiSelectListItemBinding. Passing the same root
        // view twice yields two separate binding objects, since this mapper keeps no record of
        // views it has seen.
        case R.layout.nw_layout_poi_select_list_item: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_layout_poi_select_list_item_0".equals(tag)) {
            return new PoiSelectListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_layout_poi_select_list_item is invalid. Received: " + tag);
        }
        case R.layout.nw_layout_setting_dish_mode_item: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_layout_setting_dish_mode_item_0".equals(tag)) {
            return new SettingDishModeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_layout_setting_dish_mode_item is invalid. Received: " + tag);
        }
        case R.layout.nw_layout_view_table_filter_item: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_layout_view_table_filter_item_0".equals(tag)) {
            return new TableFilterItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_layout_view_table_filter_item is invalid. Received: " + tag);
        }
        case R.layout.nw_member_card_info_view: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_member_card_info_view_0".equals(tag)) {
            return new MemberCardInfoViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_member_card_info_view is invalid. Received: " + tag);
        }
        case R.layout.nw_member_checker_view: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_member_checker_view_0".equals(tag)) {
            return new CheckerViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_member_checker_view is invalid. Received: " + tag);
        }
        case R.layout.nw_member_coupon_view: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_member_coupon_view_0".equals(tag)) {
            return new CouponViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_member_coupon_view is invalid. Received: " + tag);
        }
        case R.layout.nw_member_label_item_view: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_member_label_item_view_0".equals(tag)) {
            return new MemberLabelItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_member_label_item_view is invalid. Received: " + tag);
        }
        case R.layout.nw_member_login_view: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_member_login_view_0".equals(tag)) {
            return new MemberLoginViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_member_login_view is invalid. Received: " + tag);
        }
        case R.layout.nw_member_toolbar: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_member_toolbar_0".equals(tag)) {
            return new MemberToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_member_toolbar is invalid. Received: " + tag);
        }
        // nw_ng_activity_login builds LoginActivityBinding. The nw_pad_login_fragment case builds
        // LoginFragmentBinding and nw_layout_login_component builds LoginComponentBinding, so
        // three login layouts resolve to three distinct classes.
        case R.layout.nw_ng_activity_login: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_ng_activity_login_0".equals(tag)) {
            return new LoginActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_ng_activity_login is invalid. Received: " + tag);
        }
        case R.layout.nw_pad_activity_order: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_pad_activity_order_0".equals(tag)) {
            return new ActivityOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_pad_activity_order is invalid. Received: " + tag);
        }
        case R.layout.nw_pad_dialog_comment: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_pad_dialog_comment_0".equals(tag)) {
            return new DialogCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_pad_dialog_comment is invalid. Received: " + tag);
        }
        case R.layout.nw_pad_dialog_confirm_order: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_pad_dialog_confirm_order_0".equals(tag)) {
            return new PadDialogConfirmOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_pad_dialog_confirm_order is invalid. Received: " + tag);
        }
        case R.layout.nw_pad_dialog_fragment_change_mode: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_pad_dialog_fragment_change_mode_0".equals(tag)) {
            return new PadDialogFragmentChangeModeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_pad_dialog_fragment_change_mode is invalid. Received: " + tag);
        }
        case R.layout.nw_pad_fragment_order_confirm: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_pad_fragment_order_confirm_0".equals(tag)) {
            return new FragmentOrderConfirmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_pad_fragment_order_confirm is invalid. Received: " + tag);
        }
        case R.layout.nw_pad_fragment_order_detail: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_pad_fragment_order_detail_0".equals(tag)) {
            return new FragmentOrderDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_pad_fragment_order_detail is invalid. Received: " + tag);
        }
        case R.layout.nw_pad_include_login_agreement: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_pad_include_login_agreement_0".equals(tag)) {
            return new LoginAgreementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_pad_include_login_agreement is invalid. Received: " + tag);
        }
        case R.layout.nw_pad_login_fragment: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_pad_login_fragment_0".equals(tag)) {
            return new LoginFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_pad_login_fragment is invalid. Received: " + tag);
        }
        // This is the last case: nw_pad_number_input_view builds PayNumberInputViewBinding. Any
        // new layout added to this switch also needs its tag added to getLayoutId. Otherwise the
        // reverse lookup for that tag falls to the base class.
        case R.layout.nw_pad_number_input_view: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/nw_pad_number_input_view_0".equals(tag)) {
            return new PayNumberInputViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nw_pad_number_input_view is invalid. Received: " + tag);
        }
      }
    // Reached only for ids that matched no case above. Every case either returns a binding or
    // throws, so the base class is never asked about these 47 layouts. The base class consults its
    // registered mappers, including the one added in the constructor.
    return super.getDataBinder(bindingComponent, view, layoutId);
  }

  /**
   * Reverse of getDataBinder: from a root view's tag string to the layout id it names. For
   * example, layout/nw_dialog_labels_0 returns R.layout.nw_dialog_labels. Passing that id to
   * getDataBinder with a view carrying the same tag yields MemberLabelsDialogBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before the switch, because a switch on a null String would
    // throw NullPointerException. The base class is not consulted in this case.
    if (tag == null) {
      return 0;
    }
    // Matching is by String equality, so the order of cases here has no effect and differs from
    // the order in getDataBinder. Each tag maps to exactly one layout, and the 47 tags are the
    // same ones getDataBinder accepts.
    switch(tag) {
      case "layout/nw_activity_member_login_0":
        return R.layout.nw_activity_member_login;
      case "layout/nw_activity_odc_order_0":
        return R.layout.nw_activity_odc_order;
      case "layout/nw_dialog_dish_ation_num_0":
        return R.layout.nw_dialog_dish_ation_num;
      case "layout/nw_dialog_fragment_confirm_0":
        return R.layout.nw_dialog_fragment_confirm;
      case "layout/nw_dialog_labels_0":
        return R.layout.nw_dialog_labels;
      case "layout/nw_dialog_dish_select_0":
        return R.layout.nw_dialog_dish_select;
      case "layout/nw_activity_order_0":
        return R.layout.nw_activity_order;
      case "layout/nw_pad_include_login_agreement_0":
        return R.layout.nw_pad_include_login_agreement;
      case "layout/nw_dialog_group_purchase_pay_detail_0":
        return R.layout.nw_dialog_group_purchase_pay_detail;
      case "layout/nw_activity_member_benefit_0":
        return R.layout.nw_activity_member_benefit;
      case "layout/nw_dialog_cancel_order_0":
        return R.layout.nw_dialog_cancel_order;
      case "layout/nw_activity_member_detail_0":
        return R.layout.nw_activity_member_detail;
      case "layout/nw_dlg_welcome_button_0":
        return R.layout.nw_dlg_welcome_button;
      case "layout/nw_member_label_item_view_0":
        return R.layout.nw_member_label_item_view;
      case "layout/nw_dialog_refund_dish_box_0":
        return R.layout.nw_dialog_refund_dish_box;
      case "layout/nw_member_coupon_view_0":
        return R.layout.nw_member_coupon_view;
      case "layout/nw_pad_activity_order_0":
        return R.layout.nw_pad_activity_order;
      case "layout/nw_member_login_view_0":
        return R.layout.nw_member_login_view;
      case "layout/nw_layout_view_table_filter_item_0":
        return R.layout.nw_layout_view_table_filter_item;
      case "layout/nw_dialog_confirm_with_check_0":
        return R.layout.nw_dialog_confirm_with_check;
      case "layout/nw_dialog_refunds_add_dish_0":
        return R.layout.nw_dialog_refunds_add_dish;
      case "layout/nw_layout_setting_dish_mode_item_0":
        return R.layout.nw_layout_setting_dish_mode_item;
      case "layout/nw_pad_login_fragment_0":
        return R.layout.nw_pad_login_fragment;
      case "layout/nw_layout_login_component_0":
        return R.layout.nw_layout_login_component;
      case "layout/nw_include_login_agreement_0":
        return R.layout.nw_include_login_agreement;
      case "layout/nw_dialog_left_g_confirm_0":
        return R.layout.nw_dialog_left_g_confirm;
      case "layout/nw_adapter_table_item_binding_0":
        return R.layout.nw_adapter_table_item_binding;
      case "layout/nw_member_card_info_view_0":
        return R.layout.nw_member_card_info_view;
      case "layout/nw_pad_dialog_fragment_change_mode_0":
        return R.layout.nw_pad_dialog_fragment_change_mode;
      case "layout/nw_pad_fragment_order_confirm_0":
        return R.layout.nw_pad_fragment_order_confirm;
      case "layout/nw_dlg_table_welcome_0":
        return R.layout.nw_dlg_table_welcome;
      case "layout/nw_pad_fragment_order_detail_0":
        return R.layout.nw_pad_fragment_order_detail;
      case "layout/nw_dialog_member_verify_0":
        return R.layout.nw_dialog_member_verify;
      case "layout/nw_layout_poi_select_list_item_0":
        return R.layout.nw_layout_poi_select_list_item;
      case "layout/nw_pad_number_input_view_0":
        return R.layout.nw_pad_number_input_view;
      case "layout/nw_activity_change_member_card_0":
        return R.layout.nw_activity_change_member_card;
      case "layout/nw_ng_activity_login_0":
        return R.layout.nw_ng_activity_login;
      case "layout/nw_pad_dialog_confirm_order_0":
        return R.layout.nw_pad_dialog_confirm_order;
      case "layout/nw_dialog_comment_0":
        return R.layout.nw_dialog_comment;
      case "layout/nw_dialog_online_pay_detail_0":
        return R.layout.nw_dialog_online_pay_detail;
      case "layout/nw_activity_member_coupon_0":
        return R.layout.nw_activity_member_coupon;
      case "layout/nw_member_checker_view_0":
        return R.layout.nw_member_checker_view;
      case "layout/nw_member_toolbar_0":
        return R.layout.nw_member_toolbar;
      case "layout/nw_pad_dialog_comment_0":
        return R.layout.nw_pad_dialog_comment;
      case "layout/nw_dialog_confirm_0":
        return R.layout.nw_dialog_confirm;
      case "layout/nw_dialog_common_select_0":
        return R.layout.nw_dialog_common_select;
      case "layout/nw_activity_member_scan_0":
        return R.layout.nw_activity_member_scan;
      // An unknown tag is not an error here, including any suffix other than _0 on these layouts.
      // Such a tag is passed on to the base class rather than rejected.
      default:
        break;
    }
    return super.getLayoutId(tag);
  }

  /**
   * Turns an id into a property name by using it as an index into BrIdNames.names. The table holds
   * 23 names, so ids 0 to 22 are answered here: 0 gives _all and 22 gives vm.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked, so a negative id or one of 23 or more never indexes the array and
    // cannot throw ArrayIndexOutOfBoundsException. The length is read on each call, so the
    // accepted range follows the table if entries are added.
    if (id >= 0 && id < BrIdNames.names.length) {
      return BrIdNames.names[id];
    }
    // Ids outside the table go to the base class, which may answer them from its other mappers.
    return super.convertBrIdToString(id);
  }

  /**
   * Multi-root lookup. This mapper recognises no layouts with several roots, so every such
   * request, whatever its id, goes straight to the base class and its registered mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return super.getDataBinder(bindingComponent, views, layoutId);
  }
  /**
   * Holder for the id-to-name table. A nested class is initialised on first use, so the array is
   * built the first time convertBrIdToString reads it, not when the mapper is created.
   */
  private static class BrIdNames {
    /**
     * Each name's position is the id it answers for. The names are sorted, with _all first, so
     * inserting or moving one entry shifts the name returned for every later id.
     */
    static String[] names = {"_all","code","countText","handler","mobile","mode","model","negativeClick","negativeText","onClickListener","password","positiveClick","positiveText","selected","skipClick","smsEnable","statusModel","tag","title","type","uiHandler","viewHolder","vm"};
  }
}
