package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Aliases for IDs generated in the pad app's R class, so views can be referred to from one place.
 * Every value is read from R.id, so the numbers are whatever the resource build assigns. They can
 * change between builds, so they must not be persisted or compared across builds.
 */
public final class ResourceIds {

    /**
     * Each field copies one R.id entry under a camelCase name. Renaming a field never renames the
     * id used in layouts. Removing an id from the resources stops this class from compiling, so
     * both sides must change together.
     */
    public static final class ViewIds {
        @DrawableRes
        public static final int bizTvPhoneLeft = R.id.biz_tv_phone_left;
        @DrawableRes
        public static final int bizTvUsernameLeft = R.id.biz_tv_username_left;
        @DrawableRes
        public static final int bizTvMsgcodeLeft = R.id.biz_tv_msgcode_left;
        @DrawableRes
        public static final int bizTvPasswordLeft = R.id.biz_tv_password_left;
        @DrawableRes
        public static final int codeEdit = R.id.code_edit;
        @DrawableRes
        public static final int codeBtn = R.id.code_btn;
        @DrawableRes
        public static final int codeArrow = R.id.code_arrow;
        @DrawableRes
        public static final int codeText = R.id.code_text;
        @DrawableRes
        public static final int confirmLayout = R.id.confirm_layout;
        @DrawableRes
        public static final int confirmPasswordEt = R.id.confirm_password_et;
        @DrawableRes
        public static final int clearPassword = R.id.clear_password;
        @DrawableRes
        public static final int btCancel = R.id.bt_cancel;
        @DrawableRes
        public static final int btConfirm = R.id.bt_confirm;
        @DrawableRes
        public static final int btnDecrease = R.id.btnDecrease;
        @DrawableRes
        public static final int btnIncrease = R.id.btnIncrease;
        @DrawableRes
        public static final int btnLeft = R.id.btnLeft;
        @DrawableRes
        public static final int btnJump = R.id.btnJump;
        /**
         * Resource names are case-sensitive, so R.id.BOTTOM and R.id.bottom are two separate ids.
         * bottomFlag and bottom therefore hold different values and must not be merged.
         */
        @DrawableRes
        public static final int bottomFlag = R.id.BOTTOM;
        @DrawableRes
        public static final int bottom = R.id.bottom;
        /**
         * This points at the upper-case BOTH id, not a lower-case variant.
         */
        @DrawableRes
        public static final int both = R.id.BOTH;
        @DrawableRes
        public static final int blocking = R.id.blocking;
        @DrawableRes
        public static final int brandNameText = R.id.brand_name_text;
        @DrawableRes
        public static final int bizWaimaiSignUpTv = R.id.biz_waimai_sign_up_tv;

        /**
         * clearTwo, clearOne, clear, clearAcc and clearPassword are five distinct ids. Swapping
         * one for another makes a lookup find a different view, or null from findViewById when
         * that id is absent from the inflated layout.
         */
        @DrawableRes
        public static final int clearTwo = R.id.clear_two;
        @DrawableRes
        public static final int clearOne = R.id.clear_one;

        @DrawableRes
        public static final int bizTvPhone = R.id.biz_tv_phone;
        @DrawableRes
        public static final int bizTvTenant = R.id.biz_tv_tenant;
        @DrawableRes
        public static final int bizTvUsername = R.id.biz_tv_username;
        @DrawableRes
        public static final int bizTvPassword = R.id.biz_tv_password;
        @DrawableRes
        public static final int chronometer = R.id.chronometer;
        @DrawableRes
        public static final int bizWaimaiIcon = R.id.biz_waimai_icon;
        @DrawableRes
        public static final int contentLayout = R.id.content_layout;
        @DrawableRes
        public static final int captcha = R.id.captcha;
        @DrawableRes
        public static final int captchaImage = R.id.captcha_image;
        @DrawableRes
        public static final int captchaEdit = R.id.captcha_edit;
        @DrawableRes
        public static final int captchaPhone = R.id.captcha_phone;
        @DrawableRes
        public static final int captchaBtn = R.id.captcha_btn;
        @DrawableRes
        public static final int captchaError = R.id.captcha_error;
        @DrawableRes
        public static final int containerLogo = R.id.container_logo;
        @DrawableRes
        public static final int containerTableComment = R.id.container_table_comment;
        @DrawableRes
        public static final int clearAcc = R.id.clear_acc;
        @DrawableRes
        public static final int chooseAccountHint = R.id.choose_account_hint;
        @DrawableRes
        public static final int containerSms = R.id.container_sms;
        @DrawableRes
        public static final int countdownBtn = R.id.countdown_btn;
        @DrawableRes
        public static final int containerPhone = R.id.container_phone;
        @DrawableRes
        public static final int checkbox = R.id.checkbox;
        @DrawableRes
        public static final int containerPassword = R.id.container_password;
        @DrawableRes
        public static final int containerSubmit = R.id.container_submit;
        @DrawableRes
        public static final int containerDark = R.id.container_dark;
        @DrawableRes
        public static final int containerLight = R.id.container_light;
        @DrawableRes
        public static final int containerHeader = R.id.container_header;
        @DrawableRes
        public static final int containerTvContent = R.id.container_tv_content;
        @DrawableRes
        public static final int containerBg = R.id.container_bg;
        @DrawableRes
        public static final int dimensions = R.id.dimensions;

        @DrawableRes
        public static final int containerSearchBox = R.id.container_search_box;

        @DrawableRes
        public static final int disableHome = R.id.disableHome;
        /**
         * META, CTRL and FUNCTION are upper-case resource names. Only META keeps that spelling as
         * a field name; ctrl and function still resolve to the upper-case ids.
         */
        @DrawableRes
        public static final int META = R.id.META;
        @DrawableRes
        public static final int chains = R.id.chains;
        @DrawableRes
        public static final int coordinator = R.id.coordinator;
        @DrawableRes
        public static final int ctrl = R.id.CTRL;
        @DrawableRes
        public static final int function = R.id.FUNCTION;
        @DrawableRes
        public static final int bizTvTenantLeft = R.id.biz_tv_tenant_left;
        @DrawableRes
        public static final int cart = R.id.cart;
        @DrawableRes
        public static final int cartIcBack = R.id.cart_ic_back;
        @DrawableRes
        public static final int cartCover = R.id.cart_cover;
        @DrawableRes
        public static final int cartRv = R.id.cart_rv;
        @DrawableRes
        public static final int cartCampaignLayout = R.id.cart_campaign_layout;
        @DrawableRes
        public static final int cartCampaignLabel = R.id.cart_campaign_label;
        @DrawableRes
        public static final int cartCampaignTip = R.id.cart_campaign_tip;
        @DrawableRes
        public static final int cartCampaignEd = R.id.cart_campaign_ed;
        @DrawableRes
        public static final int cartCampaignInfo = R.id.cart_campaign_info;
        @DrawableRes
        public static final int cartClear = R.id.cart_clear;
        @DrawableRes
        public static final int cartClearContainer = R.id.cart_clear_container;
        @DrawableRes
        public static final int cartTitle = R.id.cart_title;
        @DrawableRes
        public static final int cartDoDish = R.id.cart_do_dish;
        @DrawableRes
        public static final int cartCommentLabel = R.id.cart_comment_label;
        @DrawableRes
        public static final int cartCommentMore = R.id.cart_comment_more;
        @DrawableRes
        public static final int cartComment = R.id.cart_comment;
        @DrawableRes
        public static final int cartWeightNum = R.id.cart_weight_num;
        @DrawableRes
        public static final int cartTotalPrice = R.id.cart_total_price;
        @DrawableRes
        public static final int cartTotalOriginPrice = R.id.cart_total_origin_price;
        @DrawableRes
        public static final int cartDoOrder = R.id.cart_do_order;
        @DrawableRes
        public static final int cartSearchCancel = R.id.cart_search_cancel;
        @DrawableRes
        public static final int cartSearchDelete = R.id.cart_search_delete;
        @DrawableRes
        public static final int cartSearchEmpty = R.id.cart_search_empty;
        @DrawableRes
        public static final int cartSearchEt = R.id.cart_search_et;
        @DrawableRes
        public static final int cartSearchRv = R.id.cart_search_rv;
        @DrawableRes
        public static final int cartSearchTitle = R.id.cart_search_title;
        @DrawableRes
        public static final int completeButton = R.id.complete_button;
        @DrawableRes
        public static final int closeBtn = R.id.close_btn;
        @DrawableRes
        public static final int cardInfoView = R.id.card_info_view;
        @DrawableRes
        public static final int cardInfoMore = R.id.card_info_more;
        @DrawableRes
        public static final int cardInfoLayout = R.id.card_info_layout;
        @DrawableRes
        public static final int cardInfoLl = R.id.card_info_ll;
        @DrawableRes
        public static final int dialogCheckboxTxt = R.id.dialog_checkbox_txt;
        @DrawableRes
        public static final int dialogCommit = R.id.dialog_commit;
        @DrawableRes
        public static final int dialogMessage = R.id.dialog_message;
        @DrawableRes
        public static final int dialogTitle = R.id.dialog_title;
        @DrawableRes
        public static final int cardInfoMoreSimple = R.id.card_info_more_simple;
        @DrawableRes
        public static final int cartItemNumberPeek = R.id.cart_item_number_peek;
        @DrawableRes
        public static final int cartItemCount = R.id.cart_item_count;
        @DrawableRes
        public static final int container = R.id.container;
        @DrawableRes
        public static final int cartTip1 = R.id.cart_tip_1;
        @DrawableRes
        public static final int commentLayout = R.id.comment_layout;
        @DrawableRes
        public static final int cartItemTitle = R.id.cart_item_title;
        @DrawableRes
        public static final int cartItemTitleTag = R.id.cart_item_title_tag;
        @DrawableRes
        public static final int cartItemTitleCampaign = R.id.cart_item_title_campaign;
        @DrawableRes
        public static final int cartItemOriginPrice = R.id.cart_item_origin_price;
        @DrawableRes
        public static final int cartItemAttachMsg = R.id.cart_item_attach_msg;
        @DrawableRes
        public static final int cartItemAttachMsgLabel = R.id.cart_item_attach_msg_label;
        @DrawableRes
        public static final int cartItemComment = R.id.cart_item_comment;
        @DrawableRes
        public static final int cartItemPrice = R.id.cart_item_price;
        @DrawableRes
        public static final int cartItemBottomLine = R.id.cart_item_bottom_line;
        @DrawableRes
        public static final int cartItemInputLayout = R.id.cart_item_input_layout;
        @DrawableRes
        public static final int comboInfoRv = R.id.combo_info_rv;
        @DrawableRes
        public static final int comboInfoComment = R.id.combo_info_comment;
        @DrawableRes
        public static final int comboInfoLabel = R.id.combo_info_label;
        @DrawableRes
        public static final int comboInfoSpu = R.id.combo_info_spu;
        @DrawableRes
        public static final int comboInfoTitle = R.id.combo_info_title;
        @DrawableRes
        public static final int comboInfoName = R.id.combo_info_name;
        @DrawableRes
        public static final int comboInfoClose = R.id.combo_info_close;
        @DrawableRes
        public static final int childSpace = R.id.child_space;
        @DrawableRes
        public static final int childTagName = R.id.child_tag_name;
        @DrawableRes
        public static final int childSelectedCount = R.id.child_selected_count;
        @DrawableRes
        public static final int childTopView = R.id.child_top_view;
        @DrawableRes
        public static final int childBottomView = R.id.child_bottom_view;
        @DrawableRes
        public static final int commit = R.id.commit;
        @DrawableRes
        public static final int commitBtn = R.id.commit_btn;
        @DrawableRes
        public static final int commonTextDialogCancel = R.id.common_text_dialog_cancel;
        /**
         * commonTextDialogCancel2 is its own resource, separate from commonTextDialogCancel; the
         * two are not interchangeable.
         */
        @DrawableRes
        public static final int commonTextDialogCancel2 = R.id.common_text_dialog_cancel2;
        @DrawableRes
        public static final int commonTextDialogEnsure = R.id.common_text_dialog_ensure;
        @DrawableRes
        public static final int commonTextDialogTitle = R.id.common_text_dialog_title;
        /**
         * content, contentPanel, contentLayout, contentCard, contentCardView, contentContainer and
         * content_view are all different ids. Picking the wrong one resolves to another view or to
         * null.
         */
        @DrawableRes
        public static final int content = R.id.content;
        @DrawableRes
        public static final int contentPanel = R.id.contentPanel;
        @DrawableRes
        public static final int contentCard = R.id.content_card;
        @DrawableRes
        public static final int contentCardView = R.id.content_card_view;
        @DrawableRes
        public static final int contentContainer = R.id.content_container;
        @DrawableRes
        public static final int controllerLoginRoot = R.id.controller_login_root;
        @DrawableRes
        public static final int cartOps = R.id.cart_ops;
        @DrawableRes
        public static final int cartPrice = R.id.cart_price;
        @DrawableRes
        public static final int cartCount = R.id.cart_count;
        @DrawableRes
        public static final int cartPriceSum = R.id.cart_price_sum;

        @DrawableRes
        public static final int cardModeSearch = R.id.card_mode_search;
        @DrawableRes
        public static final int cardModeMenu = R.id.card_mode_menu;

        @DrawableRes
        public static final int campaignCartLayout = R.id.campaign_cart_layout;
        @DrawableRes
        public static final int campaignClose = R.id.campaign_close;
        @DrawableRes
        public static final int campaignConfirmBtn = R.id.campaign_confirm_btn;
        @DrawableRes
        public static final int campaignConfirmLayout = R.id.campaign_confirm_layout;
        @DrawableRes
        public static final int campaignContentLayout = R.id.campaign_content_layout;
        @DrawableRes
        public static final int campaignDishContent = R.id.campaign_dish_content;
        @DrawableRes
        public static final int campaignDishEmpty = R.id.campaign_dish_empty;
        @DrawableRes
        public static final int campaignEmpty = R.id.campaign_empty;
        @DrawableRes
        public static final int campaignFlowItem = R.id.campaign_flow_item;
        @DrawableRes
        public static final int campaignIvClose = R.id.campaign_iv_close;
        @DrawableRes
        public static final int campaignLlBottom = R.id.campaign_ll_bottom;
        @DrawableRes
        public static final int campaignRv = R.id.campaign_rv;
        @DrawableRes
        public static final int campaignRvDish = R.id.campaign_rv_dish;
        @DrawableRes
        public static final int campaignTipBtnDivider = R.id.campaign_tip_btn_divider;
        @DrawableRes
        public static final int campaignTipContent = R.id.campaign_tip_content;
        @DrawableRes
        public static final int campaignTipDivider = R.id.campaign_tip_divider;
        @DrawableRes
        public static final int campaignTipLeftBtn = R.id.campaign_tip_left_btn;
        @DrawableRes
        public static final int campaignTipMsg = R.id.campaign_tip_msg;
        @DrawableRes
        public static final int campaignTipRightBtn = R.id.campaign_tip_right_btn;
        @DrawableRes
        public static final int campaignTipSv = R.id.campaign_tip_sv;
        @DrawableRes
        public static final int campaignTipTitle = R.id.campaign_tip_title;
        @DrawableRes
        public static final int campaignTitle = R.id.campaign_title;
        @DrawableRes
        public static final int campaignTvChooseDesc = R.id.campaign_tv_choose_desc;
        @DrawableRes
        public static final int campaignTvTitle = R.id.campaign_tv_title;

        /**
         * The field name keeps the resource's underscore spelling instead of camelCase.
         */
        @DrawableRes
        public static final int content_view = R.id.content_view;
        /**
         * The resource name has a capital V (coupon_View). A lower-case coupon_view would be a
         * different id that is not declared here.
         */
        @DrawableRes
        public static final int couponView = R.id.coupon_View;

        @DrawableRes
        public static final int cbSave = R.id.cb_save;
        @DrawableRes
        public static final int clear = R.id.clear;
        @DrawableRes
        public static final int clipHorizontal = R.id.clip_horizontal;
        @DrawableRes
        public static final int clipVertical = R.id.clip_vertical;
        @DrawableRes
        public static final int collapseActionView = R.id.collapseActionView;
        @DrawableRes
        public static final int center = R.id.center;
        @DrawableRes
        public static final int centerHorizontal = R.id.center_horizontal;
        @DrawableRes
        public static final int centerPart = R.id.center_part;
        @DrawableRes
        public static final int centerVertical = R.id.center_vertical;
        @DrawableRes
        public static final int checkout = R.id.checkout;
        @DrawableRes
        public static final int circle = R.id.circle;
        @DrawableRes
        public static final int circleText = R.id.circle_text;
        @DrawableRes
        public static final int direct = R.id.direct;

        @DrawableRes
        public static final int catItemHeader = R.id.cat_item_header;
        @DrawableRes
        public static final int checkBoxBar = R.id.check_box_bar;
        @DrawableRes
        public static final int checkBoxSelected = R.id.check_box_selected;
        @DrawableRes
        public static final int clTitleHeader = R.id.cl_title_header;
    }
}
