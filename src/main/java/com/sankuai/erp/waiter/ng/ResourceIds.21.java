/*
 * Gathers view id constants into one nested holder, so other code can name layout views by fields
 * that mostly follow one camel-case pattern instead of the mixed snake-case, camel-case and
 * upper-case names of the generated resource ids. Each field copies one R.id entry when the class
 * is initialized and carries the @IdRes annotation, so Android lint treats it as a view id
 * wherever it flows, for example into findViewById. There are no methods, no mutable state and no
 * required call order, and the fields do not change once the class is loaded.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.IdRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Serves only as a namespace: it is final and its only member is ViewIds, so callers reach every
 * constant as ResourceIds.ViewIds.name.
 */
public final class ResourceIds {
    /**
     * Static nested, so its fields are usable without any ResourceIds instance. Every member here
     * is a public static final int read from R.id. When the R.id fields are compile-time
     * constants, javac inlines these values into the classes that read them, so a regenerated R
     * needs those classes recompiled. When the R.id fields are not final, each value is read at
     * run time and cannot serve as a switch case label.
     */
    public static final class ViewIds {

        /**
         * Resource names written in upper case (BOTH, META, SELECT, SHIFT, SYM, TOP) do not share
         * one naming rule. both and meta drop the Id suffix that nearly every other field carries,
         * while selectId, shiftId, symId and topId keep it. Callers must use each exact field
         * name.
         */
        @IdRes
        public static final int both = R.id.BOTH;
        @IdRes
        public static final int meta = R.id.META;
        /**
         * From here on, most names are the camel-case form of the resource name with Id appended,
         * so footer becomes footerId and go_shopping becomes goShoppingId.
         */
        @IdRes
        public static final int footerId = R.id.footer;
        @IdRes
        public static final int foreverId = R.id.forever;
        @IdRes
        public static final int forgetAccountTvId = R.id.forget_account_tv;
        @IdRes
        public static final int forgetTenantTvId = R.id.forget_tenant_tv;
        @IdRes
        public static final int frameLayoutContainerId = R.id.frameLayout_container;
        @IdRes
        public static final int ghostViewId = R.id.ghost_view;
        @IdRes
        public static final int goCheckId = R.id.go_check;
        @IdRes
        public static final int goShoppingId = R.id.go_shopping;
        @IdRes
        public static final int goneId = R.id.gone;
        @IdRes
        public static final int groupBottomId = R.id.group_bottom;
        @IdRes
        public static final int groupDividerId = R.id.group_divider;
        @IdRes
        public static final int groupSelectedCountId = R.id.group_selected_count;
        @IdRes
        public static final int groupsId = R.id.groups;
        /**
         * R.id.guideLine and R.id.guide_line are two separate resource entries, and the resource
         * compiler gives each its own value. This field takes the camel-case entry, and the next
         * one adds Snake to its name so the two fields stay distinct. Swapping them would point
         * code at a different view.
         */
        @IdRes
        public static final int guideLineId = R.id.guideLine;
        /**
         * Takes the snake-case entry guide_line. Snake is inserted only to avoid a clash with
         * guideLineId and is not part of the resource name.
         */
        @IdRes
        public static final int guideLineSnakeId = R.id.guide_line;
        /**
         * guide_line_center has no camel-case twin in this holder, so its field needs no Snake
         * marker.
         */
        @IdRes
        public static final int guideLineCenterId = R.id.guide_line_center;
        @IdRes
        public static final int gvTableId = R.id.gv_table;
        @IdRes
        public static final int hashTitleId = R.id.hash_title;
        @IdRes
        public static final int selectId = R.id.SELECT;
        @IdRes
        public static final int itemNameId = R.id.item_name;
        @IdRes
        public static final int itemParentId = R.id.item_parent;
        @IdRes
        public static final int itemSpaceId = R.id.item_space;
        /**
         * The value is whatever R.id entry carries this name in the app's merged resources. An id
         * listed here does not have to belong to a view declared in one of the app's own layouts.
         */
        @IdRes
        public static final int itemTouchHelperPreviousElevationId = R.id.item_touch_helper_previous_elevation;
        @IdRes
        public static final int ivAppLogoId = R.id.iv_app_logo;
        @IdRes
        public static final int ivBackId = R.id.iv_back;
        @IdRes
        public static final int ivBuffetMessageId = R.id.iv_buffet_message;
        @IdRes
        public static final int ivCloseId = R.id.iv_close;
        @IdRes
        public static final int ivForwardId = R.id.iv_forward;
        @IdRes
        public static final int ivGuideId = R.id.iv_guide;
        @IdRes
        public static final int ivIconId = R.id.iv_icon;
        @IdRes
        public static final int ivLeftSearchIconId = R.id.iv_left_search_icon;
        @IdRes
        public static final int ivLeftTopCornerId = R.id.iv_left_top_corner;
        @IdRes
        public static final int ivMessageId = R.id.iv_message;
        @IdRes
        public static final int ivNoticeMessageId = R.id.iv_notice_message;
        @IdRes
        public static final int ivNumDeleteId = R.id.iv_num_delete;
        @IdRes
        public static final int ivPasswordId = R.id.iv_password;
        @IdRes
        public static final int ivPhoneId = R.id.iv_phone;
        @IdRes
        public static final int ivSearchClearId = R.id.iv_search_clear;
        @IdRes
        public static final int ivStatusId = R.id.iv_status;
        @IdRes
        public static final int ivTagCheckedIcId = R.id.iv_tag_checked_ic;
        @IdRes
        public static final int ivToastId = R.id.iv_toast;
        @IdRes
        public static final int ivToolbarId = R.id.iv_toolbar;
        @IdRes
        public static final int ivToolbarBackId = R.id.iv_toolbar_back;
        @IdRes
        public static final int ivToolbarMenuId = R.id.iv_toolbar_menu;
        @IdRes
        public static final int ivToolbarRightId = R.id.iv_toolbar_right;
        @IdRes
        public static final int imgScanId = R.id.img_scan;
        @IdRes
        public static final int imgSelectId = R.id.img_select;
        @IdRes
        public static final int imgWatchReasonArrowId = R.id.img_watch_reason_arrow;
        @IdRes
        public static final int includeAgreementId = R.id.include_agreement;
        @IdRes
        public static final int includeSearchBoxId = R.id.include_search_box;
        @IdRes
        public static final int infoId = R.id.info;
        @IdRes
        public static final int infoRvId = R.id.info_rv;
        @IdRes
        public static final int insideId = R.id.inside;
        /**
         * The interCode fields that follow read camel-case resource names such as interCodeRoot,
         * and those names are kept as they are with Id appended.
         */
        @IdRes
        public static final int interCodeAnchorViewLlId = R.id.interCodeAnchorViewLl;
        @IdRes
        public static final int interCodeIvId = R.id.interCodeIv;
        @IdRes
        public static final int interCodeRootId = R.id.interCodeRoot;
        @IdRes
        public static final int interCodeTvId = R.id.interCodeTv;
        @IdRes
        public static final int interCodeArrowId = R.id.inter_code_arrow;
        @IdRes
        public static final int interCodeArrowIvId = R.id.inter_code_arrow_iv;
        @IdRes
        public static final int interCodeContainerId = R.id.inter_code_container;
        @IdRes
        public static final int interCodeLayoutId = R.id.inter_code_layout;
        /**
         * R.id.inter_code_tv is a different entry from R.id.interCodeTv above. This field takes
         * Snake in the same way as guideLineSnakeId, so interCodeTvId and interCodeSnakeTvId
         * resolve to different views.
         */
        @IdRes
        public static final int interCodeSnakeTvId = R.id.inter_code_tv;
        /**
         * The international_code entries are separate from the inter_code and interCode ones, so
         * each of the three naming variants has its own set of fields.
         */
        @IdRes
        public static final int internationalCodeId = R.id.international_code;
        @IdRes
        public static final int internationalCodeArrowId = R.id.international_code_arrow;
        @IdRes
        public static final int internationalCodeContainerId = R.id.international_code_container;
        @IdRes
        public static final int internationalCodeTvId = R.id.international_code_tv;
        @IdRes
        public static final int invisibleId = R.id.invisible;
        @IdRes
        public static final int ipInputLayoutId = R.id.ip_input_layout;
        @IdRes
        public static final int italicId = R.id.italic;
        @IdRes
        public static final int itemCbId = R.id.item_cb;
        @IdRes
        public static final int itemDiverId = R.id.item_diver;
        /**
         * Another field read from an upper-case resource name. Like selectId above, it keeps the
         * Id suffix.
         */
        @IdRes
        public static final int shiftId = R.id.SHIFT;
        @IdRes
        public static final int listEnvEmptyId = R.id.list_env_empty;
        @IdRes
        public static final int listItemId = R.id.list_item;
        /**
         * Holding a constant here does not mean every layout contains that view. findViewById
         * returns null for an id that the inflated hierarchy lacks, so callers that search the
         * wrong root, or search before inflation, get null.
         */
        @IdRes
        public static final int listSearchId = R.id.list_search;
        @IdRes
        public static final int listSearchClearId = R.id.list_search_clear;
        @IdRes
        public static final int listViewId = R.id.list_view;
        @IdRes
        public static final int llBottomContainerId = R.id.ll_bottom_container;
        @IdRes
        public static final int llCancelId = R.id.ll_cancel;
        @IdRes
        public static final int llChangeCardId = R.id.ll_change_card;
        @IdRes
        public static final int llChangeModeId = R.id.ll_change_mode;
        @IdRes
        public static final int llCheckoutId = R.id.ll_checkout;
        @IdRes
        public static final int llCommentsId = R.id.ll_comments;
        @IdRes
        public static final int llConfirmRootId = R.id.ll_confirm_root;
        @IdRes
        public static final int llCouponId = R.id.ll_coupon;
        @IdRes
        public static final int llCouponDetailId = R.id.ll_coupon_detail;
        @IdRes
        public static final int llDeleteId = R.id.ll_delete;
        @IdRes
        public static final int llDialogConfirmViewId = R.id.ll_dialog_confirm_view;
        @IdRes
        public static final int llDialogContentViewId = R.id.ll_dialog_content_view;
        @IdRes
        public static final int llDishInfoId = R.id.ll_dish_info;
        @IdRes
        public static final int llExpandId = R.id.ll_expand;
        @IdRes
        public static final int llExtendId = R.id.ll_extend;
        @IdRes
        public static final int llHasLoginId = R.id.ll_has_login;
        @IdRes
        public static final int llHasLoginSimpleId = R.id.ll_has_login_simple;
        @IdRes
        public static final int llMemberCampaignId = R.id.ll_member_campaign;
        @IdRes
        public static final int llMemberDiscountId = R.id.ll_member_discount;
        @IdRes
        public static final int llMemberPriceId = R.id.ll_member_price;
        @IdRes
        public static final int llMemberReductionId = R.id.ll_member_reduction;
        @IdRes
        public static final int ivToolbarRightTextId = R.id.iv_toolbar_right_text;
        @IdRes
        public static final int ivVerifyCodeId = R.id.iv_verify_code;
        @IdRes
        public static final int keyboardId = R.id.keyboard;
        @IdRes
        public static final int keyboardCommandsId = R.id.keyboard_commands;
        @IdRes
        public static final int keyboardDoubleDeleteId = R.id.keyboard_double_delete;
        @IdRes
        public static final int keyboardDoubleZeroId = R.id.keyboard_double_zero;
        @IdRes
        public static final int keyboardIconId = R.id.keyboard_icon;
        @IdRes
        public static final int keyboardItemId = R.id.keyboard_item;
        @IdRes
        public static final int labeledId = R.id.labeled;
        @IdRes
        public static final int largeLabelId = R.id.largeLabel;
        @IdRes
        public static final int layoutInputPwdId = R.id.layout_input_pwd;
        @IdRes
        public static final int layoutInputSmsId = R.id.layout_input_sms;
        @IdRes
        public static final int layoutUrlListId = R.id.layout_url_list;
        @IdRes
        public static final int leftId = R.id.left;
        @IdRes
        public static final int leftBtnId = R.id.left_btn;
        @IdRes
        public static final int leftLineId = R.id.left_line;
        @IdRes
        public static final int leftTabId = R.id.left_tab;
        @IdRes
        public static final int lineId = R.id.line;
        /**
         * Digits in resource names stay in place, so line1 becomes line1Id and line3 becomes
         * line3Id.
         */
        @IdRes
        public static final int line1Id = R.id.line1;
        @IdRes
        public static final int line3Id = R.id.line3;
        /**
         * list, list_item, list_view and list_env are distinct resource entries, each with its own
         * field, even though their names share a prefix.
         */
        @IdRes
        public static final int listId = R.id.list;
        /**
         * Camel-case resource names keep their case, so listDishes becomes listDishesId and
         * listPays becomes listPaysId.
         */
        @IdRes
        public static final int listDishesId = R.id.listDishes;
        @IdRes
        public static final int listModeId = R.id.listMode;
        @IdRes
        public static final int listPaysId = R.id.listPays;
        @IdRes
        public static final int listEnvId = R.id.list_env;
        @IdRes
        public static final int listEnvBackId = R.id.list_env_back;
        /**
         * Read from the upper-case entry SYM and named with the Id suffix, following the same rule
         * as shiftId.
         */
        @IdRes
        public static final int symId = R.id.SYM;
        @IdRes
        public static final int llServiceFeeId = R.id.ll_service_fee;
        @IdRes
        public static final int llTableNameId = R.id.ll_table_name;
        @IdRes
        public static final int loadMoreLoadEndViewId = R.id.load_more_load_end_view;
        @IdRes
        public static final int loadMoreLoadFailViewId = R.id.load_more_load_fail_view;
        @IdRes
        public static final int loadMoreLoadingViewId = R.id.load_more_loading_view;
        @IdRes
        public static final int loadingId = R.id.loading;
        @IdRes
        public static final int loadingIconId = R.id.loading_icon;
        @IdRes
        public static final int loadingMessageId = R.id.loading_message;
        @IdRes
        public static final int loadingProgressId = R.id.loading_progress;
        @IdRes
        public static final int loadingTextId = R.id.loading_text;
        @IdRes
        public static final int loginBtnId = R.id.login_btn;
        @IdRes
        public static final int loginContainerId = R.id.login_container;
        @IdRes
        public static final int loginControllerTabId = R.id.login_controller_tab;
        @IdRes
        public static final int loginControllerViewPagerId = R.id.login_controller_viewPager;
        @IdRes
        public static final int loginEtId = R.id.login_et;
        @IdRes
        public static final int loginHistoryArrowId = R.id.login_history_arrow;
        @IdRes
        public static final int loginImageCloseId = R.id.login_image_close;
        @IdRes
        public static final int loginLeftContainerId = R.id.login_left_container;
        @IdRes
        public static final int loginMethodContainerId = R.id.login_method_container;
        @IdRes
        public static final int loginViewPagerId = R.id.login_view_pager;
        @IdRes
        public static final int loginWarningTvId = R.id.login_warning_tv;
        /**
         * lsData and lsDishes are camel-case entries, while ls_inner, ls_pays and ls_pos below are
         * snake-case entries. All of them end up as lsXxxId fields, so only the resource reference
         * shows which naming form the layout used.
         */
        @IdRes
        public static final int lsDataId = R.id.lsData;
        @IdRes
        public static final int lsDishesId = R.id.lsDishes;
        @IdRes
        public static final int lsInnerId = R.id.ls_inner;
        @IdRes
        public static final int lsPaysId = R.id.ls_pays;
        @IdRes
        public static final int lsPosId = R.id.ls_pos;
        @IdRes
        public static final int llNormalDishId = R.id.ll_normal_dish;
        @IdRes
        public static final int llNotLoginId = R.id.ll_not_login;
        @IdRes
        public static final int llOrderAmountId = R.id.ll_order_amount;
        @IdRes
        public static final int llOrderDiscountId = R.id.ll_order_discount;
        @IdRes
        public static final int llOrderDiscountTipViewId = R.id.ll_order_discount_tip_view;
        @IdRes
        public static final int llOrderExtraId = R.id.ll_order_extra;
        @IdRes
        public static final int llOrderInfoId = R.id.ll_order_info;
        @IdRes
        public static final int llOrderOtherId = R.id.ll_order_other;
        @IdRes
        public static final int llOrderReduceId = R.id.ll_order_reduce;
        @IdRes
        public static final int llOrderStatusId = R.id.ll_order_status;
        @IdRes
        public static final int llOrderSystemEraseId = R.id.ll_order_system_erase;
        @IdRes
        public static final int llOrderTimeId = R.id.ll_order_time;
        @IdRes
        public static final int llOrderedDishId = R.id.ll_ordered_dish;
        @IdRes
        public static final int llOtherInfoId = R.id.ll_other_info;
        @IdRes
        public static final int llPaidId = R.id.ll_paid;
        @IdRes
        public static final int llPayDetailId = R.id.ll_pay_detail;
        @IdRes
        public static final int llPayRoundId = R.id.ll_pay_round;
        @IdRes
        public static final int llPayingRefundingId = R.id.ll_paying_refunding;
        @IdRes
        public static final int llPointsId = R.id.ll_points;
        @IdRes
        public static final int llPrivilegeTitleId = R.id.ll_privilege_title;
        @IdRes
        public static final int llReductionId = R.id.ll_reduction;
        @IdRes
        public static final int llRefundDishId = R.id.ll_refund_dish;
        @IdRes
        public static final int llReminderId = R.id.ll_reminder;
        @IdRes
        public static final int llRootId = R.id.ll_root;
        @IdRes
        public static final int llSaveId = R.id.ll_save;
        @IdRes
        public static final int llSearchInputId = R.id.ll_search_input;
        /**
         * The last of the upper-case entries in this holder, mapped with the Id suffix like
         * selectId, shiftId and symId.
         */
        @IdRes
        public static final int topId = R.id.TOP;
        @IdRes
        public static final int minePrintLayoutId = R.id.mine_print_layout;
        @IdRes
        public static final int mineSettingId = R.id.mine_setting;
        @IdRes
        public static final int mineSettingLayoutId = R.id.mine_setting_layout;
        @IdRes
        public static final int miniId = R.id.mini;
        @IdRes
        public static final int mobileContainerId = R.id.mobile_container;
        @IdRes
        public static final int mobileControllerBtnId = R.id.mobile_controller_btn;
        @IdRes
        public static final int mobileDividerId = R.id.mobile_divider;
        @IdRes
        public static final int mobileEtId = R.id.mobile_et;
        @IdRes
        public static final int mobileLoginContainerId = R.id.mobile_login_container;
        @IdRes
        public static final int modifyBtnId = R.id.modify_btn;

    }

}
