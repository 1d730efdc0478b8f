package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * ResourceIds gathers generated resource ids under camelCase names so callers can refer to them
 * without the R class spelling. The class is final, and everything in it is static.
 */
public final class ResourceIds {
    /**
     * ViewIds holds one constant per view id. Each value is read straight from its R.id field, so
     * it always equals that id. Renaming a constant affects only its callers. Renaming an id in
     * the layouts means changing the right-hand side here. No field reads another, so the order of
     * declarations does not affect any value.
     */
    public static final class ViewIds {

        /**
         * Ids written in upper case in the resources, such as BOTH, META, SELECT, SHIFT, SYM and
         * TOP, are mapped to lower-case or camelCase constant names. The right-hand side is the
         * only place that shows which id a constant stands for.
         */
        @DrawableRes
        public static final int both = R.id.BOTH;
        @DrawableRes
        public static final int meta = R.id.META;
        @DrawableRes
        public static final int footerId = R.id.footer;
        @DrawableRes
        public static final int foreverId = R.id.forever;
        @DrawableRes
        public static final int forgetAccountTvId = R.id.forget_account_tv;
        @DrawableRes
        public static final int forgetTenantTvId = R.id.forget_tenant_tv;
        @DrawableRes
        public static final int frameLayoutContainerId = R.id.frameLayout_container;
        @DrawableRes
        public static final int ghostViewId = R.id.ghost_view;
        @DrawableRes
        public static final int goCheckId = R.id.go_check;
        @DrawableRes
        public static final int goShoppingId = R.id.go_shopping;
        @DrawableRes
        public static final int goneId = R.id.gone;
        @DrawableRes
        public static final int groupBottomId = R.id.group_bottom;
        @DrawableRes
        public static final int groupDividerId = R.id.group_divider;
        @DrawableRes
        public static final int groupSelectedCountId = R.id.group_selected_count;
        @DrawableRes
        public static final int groupsId = R.id.groups;
        @DrawableRes
        public static final int guideLineId = R.id.guideLine;
        /**
         * R.id.guideLine and R.id.guide_line are two separate ids. Converting either one to
         * camelCase gives the same name, so the underscore form carries "Snake" to keep the two
         * constants apart. They can point at different views, so the two names must not be
         * swapped.
         */
        @DrawableRes
        public static final int guideLineSnakeId = R.id.guide_line;
        @DrawableRes
        public static final int guideLineCenterId = R.id.guide_line_center;
        @DrawableRes
        public static final int gvTableId = R.id.gv_table;
        @DrawableRes
        public static final int hashTitleId = R.id.hash_title;
        @DrawableRes
        public static final int selectId = R.id.SELECT;
        @DrawableRes
        public static final int itemNameId = R.id.item_name;
        @DrawableRes
        public static final int itemParentId = R.id.item_parent;
        @DrawableRes
        public static final int itemSpaceId = R.id.item_space;
        @DrawableRes
        public static final int itemTouchHelperPreviousElevationId = R.id.item_touch_helper_previous_elevation;
        @DrawableRes
        public static final int ivAppLogoId = R.id.iv_app_logo;
        @DrawableRes
        public static final int ivBackId = R.id.iv_back;
        @DrawableRes
        public static final int ivBuffetMessageId = R.id.iv_buffet_message;
        @DrawableRes
        public static final int ivCloseId = R.id.iv_close;
        @DrawableRes
        public static final int ivForwardId = R.id.iv_forward;
        @DrawableRes
        public static final int ivGuideId = R.id.iv_guide;
        @DrawableRes
        public static final int ivIconId = R.id.iv_icon;
        @DrawableRes
        public static final int ivLeftSearchIconId = R.id.iv_left_search_icon;
        @DrawableRes
        public static final int ivLeftTopCornerId = R.id.iv_left_top_corner;
        @DrawableRes
        public static final int ivMessageId = R.id.iv_message;
        @DrawableRes
        public static final int ivNoticeMessageId = R.id.iv_notice_message;
        @DrawableRes
        public static final int ivNumDeleteId = R.id.iv_num_delete;
        @DrawableRes
        public static final int ivPasswordId = R.id.iv_password;
        @DrawableRes
        public static final int ivPhoneId = R.id.iv_phone;
        @DrawableRes
        public static final int ivSearchClearId = R.id.iv_search_clear;
        @DrawableRes
        public static final int ivStatusId = R.id.iv_status;
        @DrawableRes
        public static final int ivTagCheckedIcId = R.id.iv_tag_checked_ic;
        @DrawableRes
        public static final int ivToastId = R.id.iv_toast;
        @DrawableRes
        public static final int ivToolbarId = R.id.iv_toolbar;
        @DrawableRes
        public static final int ivToolbarBackId = R.id.iv_toolbar_back;
        @DrawableRes
        public static final int ivToolbarMenuId = R.id.iv_toolbar_menu;
        @DrawableRes
        public static final int ivToolbarRightId = R.id.iv_toolbar_right;
        @DrawableRes
        public static final int imgScanId = R.id.img_scan;
        @DrawableRes
        public static final int imgSelectId = R.id.img_select;
        @DrawableRes
        public static final int imgWatchReasonArrowId = R.id.img_watch_reason_arrow;
        @DrawableRes
        public static final int includeAgreementId = R.id.include_agreement;
        @DrawableRes
        public static final int includeSearchBoxId = R.id.include_search_box;
        @DrawableRes
        public static final int infoId = R.id.info;
        @DrawableRes
        public static final int infoRvId = R.id.info_rv;
        @DrawableRes
        public static final int insideId = R.id.inside;
        /**
         * The camelCase interCode ids (AnchorViewLl, Iv, Root, Tv) and the snake_case inter_code
         * ids further down are distinct resources. They share a prefix but not their values.
         */
        @DrawableRes
        public static final int interCodeAnchorViewLlId = R.id.interCodeAnchorViewLl;
        @DrawableRes
        public static final int interCodeIvId = R.id.interCodeIv;
        @DrawableRes
        public static final int interCodeRootId = R.id.interCodeRoot;
        /**
         * This constant reads R.id.interCodeTv, the camelCase id. The underscore id inter_code_tv
         * has its own constant below.
         */
        @DrawableRes
        public static final int interCodeTvId = R.id.interCodeTv;
        /**
         * inter_code_arrow, inter_code_arrow_iv and international_code_arrow are three separate
         * ids. The constant names keep each prefix as written rather than merging them.
         */
        @DrawableRes
        public static final int interCodeArrowId = R.id.inter_code_arrow;
        @DrawableRes
        public static final int interCodeArrowIvId = R.id.inter_code_arrow_iv;
        @DrawableRes
        public static final int interCodeContainerId = R.id.inter_code_container;
        @DrawableRes
        public static final int interCodeLayoutId = R.id.inter_code_layout;
        /**
         * This is the same kind of collision as the guide line ids: R.id.inter_code_tv gets the
         * "Snake" marker. Both constants are plain ints, so using one in place of the other still
         * compiles but addresses a different view.
         */
        @DrawableRes
        public static final int interCodeSnakeTvId = R.id.inter_code_tv;
        /**
         * The international_code ids form a separate set from the inter_code and interCode ids
         * above. Each of the three spellings has its own constants.
         */
        @DrawableRes
        public static final int internationalCodeId = R.id.international_code;
        @DrawableRes
        public static final int internationalCodeArrowId = R.id.international_code_arrow;
        @DrawableRes
        public static final int internationalCodeContainerId = R.id.international_code_container;
        @DrawableRes
        public static final int internationalCodeTvId = R.id.international_code_tv;
        @DrawableRes
        public static final int invisibleId = R.id.invisible;
        @DrawableRes
        public static final int ipInputLayoutId = R.id.ip_input_layout;
        @DrawableRes
        public static final int italicId = R.id.italic;
        @DrawableRes
        public static final int itemCbId = R.id.item_cb;
        @DrawableRes
        public static final int itemDiverId = R.id.item_diver;
        @DrawableRes
        public static final int shiftId = R.id.SHIFT;
        @DrawableRes
        public static final int listEnvEmptyId = R.id.list_env_empty;
        @DrawableRes
        public static final int listItemId = R.id.list_item;
        @DrawableRes
        public static final int listSearchId = R.id.list_search;
        @DrawableRes
        public static final int listSearchClearId = R.id.list_search_clear;
        @DrawableRes
        public static final int listViewId = R.id.list_view;
        @DrawableRes
        public static final int llBottomContainerId = R.id.ll_bottom_container;
        @DrawableRes
        public static final int llCancelId = R.id.ll_cancel;
        @DrawableRes
        public static final int llChangeCardId = R.id.ll_change_card;
        @DrawableRes
        public static final int llChangeModeId = R.id.ll_change_mode;
        @DrawableRes
        public static final int llCheckoutId = R.id.ll_checkout;
        @DrawableRes
        public static final int llCommentsId = R.id.ll_comments;
        @DrawableRes
        public static final int llConfirmRootId = R.id.ll_confirm_root;
        @DrawableRes
        public static final int llCouponId = R.id.ll_coupon;
        @DrawableRes
        public static final int llCouponDetailId = R.id.ll_coupon_detail;
        @DrawableRes
        public static final int llDeleteId = R.id.ll_delete;
        @DrawableRes
        public static final int llDialogConfirmViewId = R.id.ll_dialog_confirm_view;
        @DrawableRes
        public static final int llDialogContentViewId = R.id.ll_dialog_content_view;
        @DrawableRes
        public static final int llDishInfoId = R.id.ll_dish_info;
        @DrawableRes
        public static final int llExpandId = R.id.ll_expand;
        @DrawableRes
        public static final int llExtendId = R.id.ll_extend;
        @DrawableRes
        public static final int llHasLoginId = R.id.ll_has_login;
        @DrawableRes
        public static final int llHasLoginSimpleId = R.id.ll_has_login_simple;
        @DrawableRes
        public static final int llMemberCampaignId = R.id.ll_member_campaign;
        @DrawableRes
        public static final int llMemberDiscountId = R.id.ll_member_discount;
        @DrawableRes
        public static final int llMemberPriceId = R.id.ll_member_price;
        @DrawableRes
        public static final int llMemberReductionId = R.id.ll_member_reduction;
        /**
         * These constants come after the ll group but still belong to the iv, keyboard and layout
         * ids. Grouping is by position only and has no effect on values.
         */
        @DrawableRes
        public static final int ivToolbarRightTextId = R.id.iv_toolbar_right_text;
        @DrawableRes
        public static final int ivVerifyCodeId = R.id.iv_verify_code;
        @DrawableRes
        public static final int keyboardId = R.id.keyboard;
        @DrawableRes
        public static final int keyboardCommandsId = R.id.keyboard_commands;
        @DrawableRes
        public static final int keyboardDoubleDeleteId = R.id.keyboard_double_delete;
        @DrawableRes
        public static final int keyboardDoubleZeroId = R.id.keyboard_double_zero;
        @DrawableRes
        public static final int keyboardIconId = R.id.keyboard_icon;
        @DrawableRes
        public static final int keyboardItemId = R.id.keyboard_item;
        @DrawableRes
        public static final int labeledId = R.id.labeled;
        @DrawableRes
        public static final int largeLabelId = R.id.largeLabel;
        @DrawableRes
        public static final int layoutInputPwdId = R.id.layout_input_pwd;
        @DrawableRes
        public static final int layoutInputSmsId = R.id.layout_input_sms;
        @DrawableRes
        public static final int layoutUrlListId = R.id.layout_url_list;
        @DrawableRes
        public static final int leftId = R.id.left;
        @DrawableRes
        public static final int leftBtnId = R.id.left_btn;
        @DrawableRes
        public static final int leftLineId = R.id.left_line;
        @DrawableRes
        public static final int leftTabId = R.id.left_tab;
        @DrawableRes
        public static final int lineId = R.id.line;
        @DrawableRes
        public static final int line1Id = R.id.line1;
        @DrawableRes
        public static final int line3Id = R.id.line3;
        @DrawableRes
        public static final int listId = R.id.list;
        /**
         * listDishes, listMode and listPays are separate ids from lsDishes and ls_pays further
         * down. The similar names do not mean they refer to the same views.
         */
        @DrawableRes
        public static final int listDishesId = R.id.listDishes;
        @DrawableRes
        public static final int listModeId = R.id.listMode;
        @DrawableRes
        public static final int listPaysId = R.id.listPays;
        /**
         * list_env, list_env_back and list_env_empty are separate ids, each with its own constant,
         * even though they are declared apart from one another.
         */
        @DrawableRes
        public static final int listEnvId = R.id.list_env;
        @DrawableRes
        public static final int listEnvBackId = R.id.list_env_back;
        @DrawableRes
        public static final int symId = R.id.SYM;
        @DrawableRes
        public static final int llServiceFeeId = R.id.ll_service_fee;
        @DrawableRes
        public static final int llTableNameId = R.id.ll_table_name;
        @DrawableRes
        public static final int loadMoreLoadEndViewId = R.id.load_more_load_end_view;
        @DrawableRes
        public static final int loadMoreLoadFailViewId = R.id.load_more_load_fail_view;
        @DrawableRes
        public static final int loadMoreLoadingViewId = R.id.load_more_loading_view;
        @DrawableRes
        public static final int loadingId = R.id.loading;
        @DrawableRes
        public static final int loadingIconId = R.id.loading_icon;
        @DrawableRes
        public static final int loadingMessageId = R.id.loading_message;
        @DrawableRes
        public static final int loadingProgressId = R.id.loading_progress;
        @DrawableRes
        public static final int loadingTextId = R.id.loading_text;
        @DrawableRes
        public static final int loginBtnId = R.id.login_btn;
        @DrawableRes
        public static final int loginContainerId = R.id.login_container;
        @DrawableRes
        public static final int loginControllerTabId = R.id.login_controller_tab;
        @DrawableRes
        public static final int loginControllerViewPagerId = R.id.login_controller_viewPager;
        @DrawableRes
        public static final int loginEtId = R.id.login_et;
        @DrawableRes
        public static final int loginHistoryArrowId = R.id.login_history_arrow;
        @DrawableRes
        public static final int loginImageCloseId = R.id.login_image_close;
        @DrawableRes
        public static final int loginLeftContainerId = R.id.login_left_container;
        @DrawableRes
        public static final int loginMethodContainerId = R.id.login_method_container;
        @DrawableRes
        public static final int loginViewPagerId = R.id.login_view_pager;
        @DrawableRes
        public static final int loginWarningTvId = R.id.login_warning_tv;
        /**
         * lsData, lsDishes, ls_inner, ls_pays and ls_pos mix camelCase and underscore spellings.
         * Each constant follows its own id exactly.
         */
        @DrawableRes
        public static final int lsDataId = R.id.lsData;
        @DrawableRes
        public static final int lsDishesId = R.id.lsDishes;
        @DrawableRes
        public static final int lsInnerId = R.id.ls_inner;
        @DrawableRes
        public static final int lsPaysId = R.id.ls_pays;
        @DrawableRes
        public static final int lsPosId = R.id.ls_pos;
        @DrawableRes
        public static final int llNormalDishId = R.id.ll_normal_dish;
        @DrawableRes
        public static final int llNotLoginId = R.id.ll_not_login;
        @DrawableRes
        public static final int llOrderAmountId = R.id.ll_order_amount;
        @DrawableRes
        public static final int llOrderDiscountId = R.id.ll_order_discount;
        @DrawableRes
        public static final int llOrderDiscountTipViewId = R.id.ll_order_discount_tip_view;
        @DrawableRes
        public static final int llOrderExtraId = R.id.ll_order_extra;
        @DrawableRes
        public static final int llOrderInfoId = R.id.ll_order_info;
        @DrawableRes
        public static final int llOrderOtherId = R.id.ll_order_other;
        @DrawableRes
        public static final int llOrderReduceId = R.id.ll_order_reduce;
        @DrawableRes
        public static final int llOrderStatusId = R.id.ll_order_status;
        @DrawableRes
        public static final int llOrderSystemEraseId = R.id.ll_order_system_erase;
        @DrawableRes
        public static final int llOrderTimeId = R.id.ll_order_time;
        @DrawableRes
        public static final int llOrderedDishId = R.id.ll_ordered_dish;
        @DrawableRes
        public static final int llOtherInfoId = R.id.ll_other_info;
        @DrawableRes
        public static final int llPaidId = R.id.ll_paid;
        @DrawableRes
        public static final int llPayDetailId = R.id.ll_pay_detail;
        @DrawableRes
        public static final int llPayRoundId = R.id.ll_pay_round;
        @DrawableRes
        public static final int llPayingRefundingId = R.id.ll_paying_refunding;
        @DrawableRes
        public static final int llPointsId = R.id.ll_points;
        @DrawableRes
        public static final int llPrivilegeTitleId = R.id.ll_privilege_title;
        @DrawableRes
        public static final int llReductionId = R.id.ll_reduction;
        @DrawableRes
        public static final int llRefundDishId = R.id.ll_refund_dish;
        @DrawableRes
        public static final int llReminderId = R.id.ll_reminder;
        @DrawableRes
        public static final int llRootId = R.id.ll_root;
        @DrawableRes
        public static final int llSaveId = R.id.ll_save;
        @DrawableRes
        public static final int llSearchInputId = R.id.ll_search_input;
        /**
         * From here the constants cover the mine, mini, mobile and modify ids. Lookups like
         * findViewById return null when the current layout lacks the id, so each constant only
         * works within the layouts that declare it.
         */
        @DrawableRes
        public static final int topId = R.id.TOP;
        @DrawableRes
        public static final int minePrintLayoutId = R.id.mine_print_layout;
        @DrawableRes
        public static final int mineSettingId = R.id.mine_setting;
        @DrawableRes
        public static final int mineSettingLayoutId = R.id.mine_setting_layout;
        @DrawableRes
        public static final int miniId = R.id.mini;
        @DrawableRes
        public static final int mobileContainerId = R.id.mobile_container;
        @DrawableRes
        public static final int mobileControllerBtnId = R.id.mobile_controller_btn;
        @DrawableRes
        public static final int mobileDividerId = R.id.mobile_divider;
        @DrawableRes
        public static final int mobileEtId = R.id.mobile_et;
        @DrawableRes
        public static final int mobileLoginContainerId = R.id.mobile_login_container;
        @DrawableRes
        public static final int modifyBtnId = R.id.modify_btn;

    }

}
