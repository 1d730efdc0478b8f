/*
 * Exposes Android view-id resource values as named int constants, grouped in the nested ViewIds
 * holder, so code can refer to a view through these fields instead of reaching into the app's R.id
 * class directly. Every field is a static final int copied from one R.id entry and carries @IdRes.
 * That annotation lets Android lint flag a call that passes one of these values where another kind
 * of resource, or a plain literal, is expected. There are no methods, no mutable state and no call
 * order: the outer class only wraps the nested one, and each value is fixed once the class is
 * initialised.
 */
package com.sankuai.erp.waiter.ng;

import android.support.annotation.IdRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * View-id constants of the waiter app, each mapped to its resource id.
 */
public final class ResourceIds {
    /**
     * Holds only view ids, reached as ResourceIds.ViewIds.fieldName. Most field names turn the
     * snake_case resource name into camelCase, so nw_tv_service_fee_rule becomes
     * nwTvServiceFeeRule. Some fields keep the resource name verbatim and a few change its case,
     * so read the right-hand side before assuming a spelling.
     */
    public static final class ViewIds {
        /**
         * TRIANGLE keeps the upper-case resource name unchanged, while meta and both further down
         * lower-case the upper-case names they read.
         */
        @IdRes
        public static final int TRIANGLE = R.id.TRIANGLE;

        /**
         * Entries are not ordered by name, so a new field can go anywhere inside ViewIds. Search
         * for its R.id entry first, so that one resource does not end up behind two constants.
         */
        @IdRes
        public static final int aboutSetting = R.id.about_setting;

        /**
         * mFlipper copies its resource name character for character, leading m included, instead
         * of following the snake_case to camelCase rule.
         */
        @IdRes
        public static final int mFlipper = R.id.mFlipper;

        @IdRes
        public static final int memberLoginView = R.id.member_login_view;

        @IdRes
        public static final int masked = R.id.masked;

        @IdRes
        public static final int memberLabelWeightClose = R.id.member_label_weight_close;

        @IdRes
        public static final int memberLabelWeightHeader = R.id.member_label_weight_header;

        @IdRes
        public static final int memberLabelWeightTitle = R.id.member_label_weight_title;

        @IdRes
        public static final int memberLcLabel = R.id.member_lc_label;

        @IdRes
        public static final int menuIcon = R.id.menu_icon;

        @IdRes
        public static final int menuItem = R.id.menu_item;

        @IdRes
        public static final int menuList = R.id.menu_list;

        @IdRes
        public static final int menuMessageDot = R.id.menu_message_dot;

        @IdRes
        public static final int menuName = R.id.menu_name;

        @IdRes
        public static final int menuOpsLayout = R.id.menu_ops_layout;

        @IdRes
        public static final int message = R.id.message;

        /**
         * mtnbWebview also matches its resource name exactly, since that name has no underscores
         * to convert.
         */
        @IdRes
        public static final int mtnbWebview = R.id.mtnbWebview;

        @IdRes
        public static final int mtrlInternalChildrenAlphaTag = R.id.mtrl_internal_children_alpha_tag;

        @IdRes
        public static final int mtrlChildContentContainer = R.id.mtrl_child_content_container;

        @IdRes
        public static final int multiply = R.id.multiply;

        @IdRes
        public static final int monitorAnimatorScale = R.id.monitor_animator_scale;

        @IdRes
        public static final int monitorHookOther = R.id.monitor_hook_other;

        @IdRes
        public static final int monitorMulticlick = R.id.monitor_multiclick;

        @IdRes
        public static final int msgEdit = R.id.msg_edit;

        @IdRes
        public static final int name = R.id.name;

        @IdRes
        public static final int nameTv = R.id.name_tv;

        @IdRes
        public static final int neterrorRefresh = R.id.neterror_refresh;

        @IdRes
        public static final int networkUnavailableMessage = R.id.network_unavailable_message;

        @IdRes
        public static final int never = R.id.never;

        /**
         * newClearOne and newClearTwo spell their numbers as words, whereas num0 to num9 and
         * numberInputItem0 to numberInputItem2 use digits. Each field follows its own resource
         * name, so a new sibling should copy whichever form its resource uses.
         */
        @IdRes
        public static final int newCaptchaBtn = R.id.new_captcha_btn;

        @IdRes
        public static final int newClearOne = R.id.new_clear_one;

        @IdRes
        public static final int newClearTwo = R.id.new_clear_two;

        @IdRes
        public static final int newMsgEdit = R.id.new_msg_edit;

        @IdRes
        public static final int newPassword = R.id.new_password;

        @IdRes
        public static final int newPasswordIct = R.id.new_password_ict;

        @IdRes
        public static final int newPhoneEdit = R.id.new_phone_edit;

        @IdRes
        public static final int newPwd = R.id.new_pwd;

        @IdRes
        public static final int newPwdClear = R.id.new_pwd_clear;

        @IdRes
        public static final int newPwdEye = R.id.new_pwd_eye;

        @IdRes
        public static final int nicknameContainer = R.id.nickname_container;

        @IdRes
        public static final int nicknameEt = R.id.nickname_et;

        @IdRes
        public static final int noSelectableTable = R.id.no_selectable_table;

        @IdRes
        public static final int nodeHeader = R.id.node_header;

        @IdRes
        public static final int nodeItems = R.id.node_items;

        @IdRes
        public static final int normal = R.id.normal;

        /**
         * The four notification ids form one family read as R.id.notification,
         * notification_background, notification_main_column and
         * notification_main_column_container. Only the last two differ by a suffix, so pick by the
         * full name.
         */
        @IdRes
        public static final int notification = R.id.notification;

        @IdRes
        public static final int notificationBackground = R.id.notification_background;

        @IdRes
        public static final int notificationMainColumn = R.id.notification_main_column;

        @IdRes
        public static final int notificationMainColumnContainer = R.id.notification_main_column_container;

        /**
         * num is a separate id from the ten digit ids that follow. num0 through num9 map digit n
         * to R.id.num_n, so the id for digit 7 is num7, which holds R.id.num_7. There is no array
         * here, so looking one up from a computed digit needs its own switch or table.
         */
        @IdRes
        public static final int num = R.id.num;

        @IdRes
        public static final int num0 = R.id.num_0;

        @IdRes
        public static final int num1 = R.id.num_1;

        @IdRes
        public static final int num2 = R.id.num_2;

        @IdRes
        public static final int num3 = R.id.num_3;

        @IdRes
        public static final int num4 = R.id.num_4;

        @IdRes
        public static final int num5 = R.id.num_5;

        @IdRes
        public static final int num6 = R.id.num_6;

        @IdRes
        public static final int num7 = R.id.num_7;

        @IdRes
        public static final int num8 = R.id.num_8;

        @IdRes
        public static final int num9 = R.id.num_9;

        @IdRes
        public static final int numberClose = R.id.number_close;

        @IdRes
        public static final int numberInput = R.id.number_input;

        /**
         * Three numbered input ids cover slots 0 to 2. A fourth slot would need both a new
         * number_input_item_3 resource and a new field, because these constants only mirror ids
         * that already exist in R.id.
         */
        @IdRes
        public static final int numberInputItem0 = R.id.number_input_item_0;

        @IdRes
        public static final int numberInputItem1 = R.id.number_input_item_1;

        @IdRes
        public static final int numberInputItem2 = R.id.number_input_item_2;

        /**
         * numberPeek and numberpeek differ in Java only by the case of one letter, yet they read
         * two different resources, number_peek and numberpeek. Swapping them still compiles but
         * targets a different view.
         */
        @IdRes
        public static final int numberPeek = R.id.number_peek;

        @IdRes
        public static final int numberpeek = R.id.numberpeek;

        @IdRes
        public static final int nwBottom = R.id.nw_bottom;

        @IdRes
        public static final int nwBottomBtnLayout = R.id.nw_bottom_btn_layout;

        @IdRes
        public static final int nwBottomPlusBtn = R.id.nw_bottom_plus_btn;

        @IdRes
        public static final int nwBottomPlusIv = R.id.nw_bottom_plus_iv;

        @IdRes
        public static final int nwBottomReduceBtn = R.id.nw_bottom_reduce_btn;

        @IdRes
        public static final int nwBottomStatusTxt = R.id.nw_bottom_status_txt;

        @IdRes
        public static final int nwTableContainer = R.id.nw_table_container;

        /**
         * An id resource can also serve as the key of View.setTag(int, Object), which takes an id
         * resource. So these constants are valid wherever an id resource is accepted, not only in
         * view lookups.
         */
        @IdRes
        public static final int nwTagCampaigndishvo = R.id.nw_tag_campaigndishvo;

        @IdRes
        public static final int nwTagHolder = R.id.nw_tag_holder;

        @IdRes
        public static final int nwToolbarStatusBar = R.id.nw_toolbar_status_bar;

        @IdRes
        public static final int nwTv = R.id.nw_tv;

        @IdRes
        public static final int nwTvBoxDesc = R.id.nw_tv_box_desc;

        @IdRes
        public static final int nwTvCancelReason = R.id.nw_tv_cancel_reason;

        @IdRes
        public static final int nwTvCommentTitle = R.id.nw_tv_comment_title;

        @IdRes
        public static final int nwTvConfirmPrice = R.id.nw_tv_confirm_price;

        @IdRes
        public static final int nwTvCustomerCount = R.id.nw_tv_customer_count;

        @IdRes
        public static final int nwTvFdcount = R.id.nw_tv_fdcount;

        @IdRes
        public static final int nwTvMemberPrice = R.id.nw_tv_member_price;

        @IdRes
        public static final int nwTvServiceFee = R.id.nw_tv_service_fee;

        @IdRes
        public static final int nwTvServiceFeeName = R.id.nw_tv_service_fee_name;

        @IdRes
        public static final int nwTvServiceFeeRule = R.id.nw_tv_service_fee_rule;

        @IdRes
        public static final int nwTvSpuMemberPrice = R.id.nw_tv_spu_member_price;

        @IdRes
        public static final int nwTvThreadcount = R.id.nw_tv_threadcount;

        @IdRes
        public static final int nwTvWeightMemberPrice = R.id.nw_tv_weight_member_price;

        @IdRes
        public static final int nwUnitSelectIndicator = R.id.nw_unit_select_indicator;

        @IdRes
        public static final int nwViewBox = R.id.nw_view_box;

        @IdRes
        public static final int nwVwTabIv = R.id.nw_vw_tab_iv;

        @IdRes
        public static final int nwVwTabTip = R.id.nw_vw_tab_tip;

        @IdRes
        public static final int nwVwTabTv = R.id.nw_vw_tab_tv;

        @IdRes
        public static final int odcContent = R.id.odc_content;

        @IdRes
        public static final int odcNotOpen = R.id.odc_not_open;

        @IdRes
        public static final int odcSb = R.id.odc_sb;

        /**
         * From here a run of fields keeps snake_case names, from main_content_container to
         * ns_actionbar_search_input_edit. They hold the same kind of value as the camelCase
         * fields, and renaming any of them breaks every caller that uses the old name.
         */
        @IdRes
        public static final int main_content_container = R.id.main_content_container;

        @IdRes
        public static final int middle = R.id.middle;

        @IdRes
        public static final int middle_divider = R.id.middle_divider;

        @IdRes
        public static final int mine_about_layout = R.id.mine_about_layout;

        @IdRes
        public static final int mine_arraw = R.id.mine_arraw;

        @IdRes
        public static final int mine_logout = R.id.mine_logout;

        @IdRes
        public static final int mine_print = R.id.mine_print;

        /**
         * ns_actionbar_search_icon and ns_actionbar_search_input_edit share the ns_actionbar_
         * resource family with the camelCase nsActionbar fields below. Both naming styles point
         * into the same set of resources.
         */
        @IdRes
        public static final int ns_actionbar_search_icon = R.id.ns_actionbar_search_icon;
        @IdRes
        public static final int ns_actionbar_search_input_edit = R.id.ns_actionbar_search_input_edit;

        @IdRes
        public static final int lsSubDishes = R.id.ls_sub_dishes;

        @IdRes
        public static final int lsTickets = R.id.ls_tickets;

        /**
         * The three lv wrapper ids differ only in their middle word (account, contact, shop),
         * which is carried into each field name unchanged.
         */
        @IdRes
        public static final int lvAccountWrapper = R.id.lv_account_wrapper;

        @IdRes
        public static final int lvContactWrapper = R.id.lv_contact_wrapper;

        @IdRes
        public static final int lvShopWrapper = R.id.lv_shop_wrapper;

        @IdRes
        public static final int navigationHeaderContainer = R.id.navigation_header_container;

        /**
         * meta is lower-case but reads R.id.META, so searching the code for META finds the
         * resource name, not this constant.
         */
        @IdRes
        public static final int meta = R.id.META;

        @IdRes
        public static final int nsContent = R.id.ns_content;

        @IdRes
        public static final int nsActionbar = R.id.ns_actionbar;

        /**
         * The nsActionbar fields from here to nsActionbarTitle, together with nsActionbar and
         * nsContent, complete the ns_ family whose two search ids appear above in snake_case.
         */
        @IdRes
        public static final int nsActionbarBackIcon = R.id.ns_actionbar_back_icon;

        @IdRes
        public static final int nsActionbarCustomRight = R.id.ns_actionbar_custom_right;

        @IdRes
        public static final int nsActionbarRightBtnIcon = R.id.ns_actionbar_right_btn_icon;

        @IdRes
        public static final int nsActionbarRightTitle = R.id.ns_actionbar_right_title;

        @IdRes
        public static final int none = R.id.none;

        @IdRes
        public static final int nsActionbarTitle = R.id.ns_actionbar_title;

        @IdRes
        public static final int nwCheckoutVouchCashierDesc = R.id.nw_checkout_vouch_cashier_desc;

        @IdRes
        public static final int nwCheckoutVouchCashierTitle = R.id.nw_checkout_vouch_cashier_title;

        @IdRes
        public static final int nwDishInfo = R.id.nw_dish_info;

        /**
         * nwDishSpuNumberPeek, nwComboNumberPeek further down and numberPeek above are three
         * distinct ids. Each reads its own resource, so one cannot stand in for another.
         */
        @IdRes
        public static final int nwDishSpuNumberPeek = R.id.nw_dish_spu_number_peek;

        @IdRes
        public static final int nwDishWeightCount = R.id.nw_dish_weight_count;

        @IdRes
        public static final int nwCampaignBorder = R.id.nw_campaign_border;

        @IdRes
        public static final int nwCampaignLabel = R.id.nw_campaign_label;

        @IdRes
        public static final int nwCampaignTitle = R.id.nw_campaign_title;

        @IdRes
        public static final int nwCampaignTvGroup = R.id.nw_campaign_tv_group;

        @IdRes
        public static final int nwCategorySelectIndicator = R.id.nw_category_select_indicator;

        /**
         * The nwCheckoutCScanB ids turn the c_scan_b segment of their resource names into CScanB
         * by upper-casing each single-letter part. A new id in this family should be spelled the
         * same way to stay findable.
         */
        @IdRes
        public static final int nwCheckoutCScanBError = R.id.nw_checkout_c_scan_b_error;

        @IdRes
        public static final int nwCheckoutCScanBImgView = R.id.nw_checkout_c_scan_b_img_view;

        @IdRes
        public static final int nwCheckoutCScanBNetworkTips = R.id.nw_checkout_c_scan_b_network_tips;

        @IdRes
        public static final int nwCheckoutCScanBPrice = R.id.nw_checkout_c_scan_b_price;

        @IdRes
        public static final int nwCheckoutCScanBQrcode = R.id.nw_checkout_c_scan_b_qrcode;

        @IdRes
        public static final int nwCheckoutCScanBRefresh = R.id.nw_checkout_c_scan_b_refresh;

        @IdRes
        public static final int nwCheckoutCScanBRetryView = R.id.nw_checkout_c_scan_b_retry_view;

        @IdRes
        public static final int nwCheckoutCashierView = R.id.nw_checkout_cashier_view;

        /**
         * The coupon ids from nwCheckoutCouponCashierDesc to nwCheckoutCouponMaxUse mirror the
         * vouch ids in both naming and layout of their suffixes, such as CashierDesc,
         * CashierTitle, DishDesc, DishTitle and MaxUse. Matching suffixes still read separate
         * resources.
         */
        @IdRes
        public static final int nwCheckoutCouponCashierDesc = R.id.nw_checkout_coupon_cashier_desc;

        @IdRes
        public static final int nwCheckoutCouponCashierTitle = R.id.nw_checkout_coupon_cashier_title;

        @IdRes
        public static final int nwCheckoutCouponCashierValue = R.id.nw_checkout_coupon_cashier_value;

        @IdRes
        public static final int nwCheckoutCouponCashierView = R.id.nw_checkout_coupon_cashier_view;

        @IdRes
        public static final int nwCheckoutCouponCode = R.id.nw_checkout_coupon_code;

        @IdRes
        public static final int nwCheckoutCouponConsume = R.id.nw_checkout_coupon_consume;

        @IdRes
        public static final int nwCheckoutCouponCount = R.id.nw_checkout_coupon_count;

        @IdRes
        public static final int nwCheckoutCouponCountView = R.id.nw_checkout_coupon_count_view;

        @IdRes
        public static final int nwCheckoutCouponDishDesc = R.id.nw_checkout_coupon_dish_desc;

        @IdRes
        public static final int nwCheckoutCouponDishTitle = R.id.nw_checkout_coupon_dish_title;

        @IdRes
        public static final int nwCheckoutCouponDishView = R.id.nw_checkout_coupon_dish_view;

        @IdRes
        public static final int nwCheckoutCouponMaxUse = R.id.nw_checkout_coupon_max_use;

        @IdRes
        public static final int nwCheckoutDishView = R.id.nw_checkout_dish_view;

        /**
         * both reads R.id.BOTH, another case change between resource and field name, like meta
         * above. It sits among the checkout ids only by position, not by meaning.
         */
        @IdRes
        public static final int both = R.id.BOTH;

        /**
         * The vouch_ family is split in two: nwCheckoutVouchCashierDesc and
         * nwCheckoutVouchCashierTitle appear earlier, and the close, count, desc, value, title,
         * max-use and use ids follow here.
         */
        @IdRes
        public static final int nwCheckoutVouchClose = R.id.nw_checkout_vouch_close;

        @IdRes
        public static final int nwCheckoutVouchCount = R.id.nw_checkout_vouch_count;

        @IdRes
        public static final int nwCheckoutVouchDishDesc = R.id.nw_checkout_vouch_dish_desc;

        @IdRes
        public static final int nwCheckoutVouchValue = R.id.nw_checkout_vouch_value;

        @IdRes
        public static final int nwCheckoutVouchDishTitle = R.id.nw_checkout_vouch_dish_title;

        @IdRes
        public static final int nwCheckoutVouchMaxUse = R.id.nw_checkout_vouch_max_use;

        @IdRes
        public static final int nwCheckoutVouchUse = R.id.nw_checkout_vouch_use;

        /**
         * The nwCombo family runs through fourteen ids, from nw_combo_attr to nw_combo_title_tag.
         * nwComboComment and nwComboCommentEt are separate resources, as are nwComboPrice and
         * nwComboRealTimePrice.
         */
        @IdRes
        public static final int nwComboAttr = R.id.nw_combo_attr;

        @IdRes
        public static final int nwComboBorder = R.id.nw_combo_border;

        @IdRes
        public static final int nwComboClose = R.id.nw_combo_close;

        @IdRes
        public static final int nwComboComment = R.id.nw_combo_comment;

        @IdRes
        public static final int nwComboCommentEt = R.id.nw_combo_comment_et;

        @IdRes
        public static final int nwComboCount = R.id.nw_combo_count;

        @IdRes
        public static final int nwComboInfo = R.id.nw_combo_info;

        @IdRes
        public static final int nwComboItemContainer = R.id.nw_combo_item_container;

        @IdRes
        public static final int nwComboNumberPeek = R.id.nw_combo_number_peek;

        @IdRes
        public static final int nwComboPrice = R.id.nw_combo_price;

        @IdRes
        public static final int nwComboRealTimePrice = R.id.nw_combo_real_time_price;

        @IdRes
        public static final int nwComboRv = R.id.nw_combo_rv;

        @IdRes
        public static final int nwComboTitle = R.id.nw_combo_title;

        @IdRes
        public static final int nwComboTitleTag = R.id.nw_combo_title_tag;

        @IdRes
        public static final int nwCustomerCount = R.id.nw_customer_count;

        @IdRes
        public static final int nwCvBox = R.id.nw_cv_box;

        @IdRes
        public static final int nwDialogClose = R.id.nw_dialog_close;

        /**
         * aboutArraw is the last field and keeps arraw exactly as in about_arraw, matching
         * mine_arraw above. A field added after it must stay inside the closing brace of ViewIds
         * to be reachable as ResourceIds.ViewIds.
         */
        @IdRes
        public static final int aboutArraw = R.id.about_arraw;

    }
}
