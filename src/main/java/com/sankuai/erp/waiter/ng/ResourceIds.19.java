/*
 * Gathers view id resources from the imported R class into named int constants under the nested
 * ViewIds holder, so other code can refer to views by these names instead of through R.id
 * directly. Each field is only an alias: it holds the same int as the R.id field it is initialized
 * from. Nothing is computed, and no state changes after class initialization. The outer class has
 * no members of its own and serves only as a namespace, so no order of calls is involved.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.IdRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Callers reach the constants as ResourceIds.ViewIds.name; the class is final, so no subclass can
 * add to it.
 */
public final class ResourceIds {

    /**
     * Holds one public static final int per view id. A lookup such as
     * findViewById(ResourceIds.ViewIds.cartRv) returns the same view as
     * findViewById(R.id.cart_rv), because the field carries exactly that value. If an id is
     * renamed in a layout, the matching R.id reference here must change too, or this class stops
     * compiling. Whether a field here is a Java constant expression, usable as a switch case
     * label, depends on whether the R.id field it copies is one; the final modifier alone does not
     * make it so.
     */
    public static final class ViewIds {
        /**
         * The IdRes annotation lets Android lint check uses of these ints. Passing one where a
         * layout, string or drawable resource is expected draws a warning, while passing it where
         * an id is expected does not. It changes nothing at run time, and every field below
         * carries it so each alias keeps that check.
         */
        @IdRes
        public static final int bizTvPhoneLeft = R.id.biz_tv_phone_left;
        @IdRes
        public static final int bizTvUsernameLeft = R.id.biz_tv_username_left;
        @IdRes
        public static final int bizTvMsgcodeLeft = R.id.biz_tv_msgcode_left;
        @IdRes
        public static final int bizTvPasswordLeft = R.id.biz_tv_password_left;
        @IdRes
        public static final int codeEdit = R.id.code_edit;
        @IdRes
        public static final int codeBtn = R.id.code_btn;
        @IdRes
        public static final int codeArrow = R.id.code_arrow;
        @IdRes
        public static final int codeText = R.id.code_text;
        @IdRes
        public static final int confirmLayout = R.id.confirm_layout;
        @IdRes
        public static final int confirmPasswordEt = R.id.confirm_password_et;
        @IdRes
        public static final int clearPassword = R.id.clear_password;
        @IdRes
        public static final int btCancel = R.id.bt_cancel;
        @IdRes
        public static final int btConfirm = R.id.bt_confirm;
        @IdRes
        public static final int btnDecrease = R.id.btnDecrease;
        @IdRes
        public static final int btnIncrease = R.id.btnIncrease;
        @IdRes
        public static final int btnLeft = R.id.btnLeft;
        @IdRes
        public static final int btnJump = R.id.btnJump;
        /**
         * bottomFlag takes R.id.BOTTOM, while the next field takes R.id.bottom. Resource names are
         * case-sensitive, so these are two separate R.id fields. The Java name differs here
         * because bottom is already used for the lowercase one.
         */
        @IdRes
        public static final int bottomFlag = R.id.BOTTOM;
        @IdRes
        public static final int bottom = R.id.bottom;
        /**
         * both copies the uppercase R.id.BOTH. No lowercase counterpart appears in this holder, so
         * the field name is simply the lowercased form.
         */
        @IdRes
        public static final int both = R.id.BOTH;
        @IdRes
        public static final int blocking = R.id.blocking;
        @IdRes
        public static final int brandNameText = R.id.brand_name_text;
        @IdRes
        public static final int bizWaimaiSignUpTv = R.id.biz_waimai_sign_up_tv;

        @IdRes
        public static final int clearTwo = R.id.clear_two;
        @IdRes
        public static final int clearOne = R.id.clear_one;

        /**
         * bizTvPhone, bizTvTenant, bizTvUsername and bizTvPassword pair with the fields ending in
         * Left near the top. Each is its own R.id entry, so using one in place of its Left partner
         * binds to a different view with no compile error.
         */
        @IdRes
        public static final int bizTvPhone = R.id.biz_tv_phone;
        @IdRes
        public static final int bizTvTenant = R.id.biz_tv_tenant;
        @IdRes
        public static final int bizTvUsername = R.id.biz_tv_username;
        @IdRes
        public static final int bizTvPassword = R.id.biz_tv_password;
        @IdRes
        public static final int chronometer = R.id.chronometer;
        @IdRes
        public static final int bizWaimaiIcon = R.id.biz_waimai_icon;
        @IdRes
        public static final int contentLayout = R.id.content_layout;
        @IdRes
        public static final int captcha = R.id.captcha;
        @IdRes
        public static final int captchaImage = R.id.captcha_image;
        @IdRes
        public static final int captchaEdit = R.id.captcha_edit;
        @IdRes
        public static final int captchaPhone = R.id.captcha_phone;
        @IdRes
        public static final int captchaBtn = R.id.captcha_btn;
        @IdRes
        public static final int captchaError = R.id.captcha_error;
        @IdRes
        public static final int containerLogo = R.id.container_logo;
        @IdRes
        public static final int containerTableComment = R.id.container_table_comment;
        @IdRes
        public static final int clearAcc = R.id.clear_acc;
        @IdRes
        public static final int chooseAccountHint = R.id.choose_account_hint;
        @IdRes
        public static final int containerSms = R.id.container_sms;
        @IdRes
        public static final int countdownBtn = R.id.countdown_btn;
        @IdRes
        public static final int containerPhone = R.id.container_phone;
        /**
         * checkbox copies R.id.checkbox, while checkBoxBar and checkBoxSelected near the end copy
         * check_box_bar and check_box_selected. The similar names refer to different ids and are
         * not interchangeable.
         */
        @IdRes
        public static final int checkbox = R.id.checkbox;
        @IdRes
        public static final int containerPassword = R.id.container_password;
        @IdRes
        public static final int containerSubmit = R.id.container_submit;
        @IdRes
        public static final int containerDark = R.id.container_dark;
        @IdRes
        public static final int containerLight = R.id.container_light;
        @IdRes
        public static final int containerHeader = R.id.container_header;
        @IdRes
        public static final int containerTvContent = R.id.container_tv_content;
        @IdRes
        public static final int containerBg = R.id.container_bg;
        @IdRes
        public static final int dimensions = R.id.dimensions;

        @IdRes
        public static final int containerSearchBox = R.id.container_search_box;

        /**
         * disableHome, META, CTRL and FUNCTION are resource names that do not follow the
         * lowercase-with-underscores form used by most others. The Java names keep disableHome and
         * META unchanged but lowercase CTRL and FUNCTION into ctrl and function. A search for the
         * resource must therefore use its own spelling, not the field name.
         */
        @IdRes
        public static final int disableHome = R.id.disableHome;
        @IdRes
        public static final int META = R.id.META;
        @IdRes
        public static final int chains = R.id.chains;
        @IdRes
        public static final int coordinator = R.id.coordinator;
        @IdRes
        public static final int ctrl = R.id.CTRL;
        @IdRes
        public static final int function = R.id.FUNCTION;
        /**
         * bizTvTenantLeft sits apart from the other fields ending in Left. Where a field appears
         * in the holder has no effect on its value, which comes only from R.id.
         */
        @IdRes
        public static final int bizTvTenantLeft = R.id.biz_tv_tenant_left;
        @IdRes
        public static final int cart = R.id.cart;
        @IdRes
        public static final int cartIcBack = R.id.cart_ic_back;
        @IdRes
        public static final int cartCover = R.id.cart_cover;
        @IdRes
        public static final int cartRv = R.id.cart_rv;
        @IdRes
        public static final int cartCampaignLayout = R.id.cart_campaign_layout;
        @IdRes
        public static final int cartCampaignLabel = R.id.cart_campaign_label;
        @IdRes
        public static final int cartCampaignTip = R.id.cart_campaign_tip;
        @IdRes
        public static final int cartCampaignEd = R.id.cart_campaign_ed;
        @IdRes
        public static final int cartCampaignInfo = R.id.cart_campaign_info;
        @IdRes
        public static final int cartClear = R.id.cart_clear;
        @IdRes
        public static final int cartClearContainer = R.id.cart_clear_container;
        @IdRes
        public static final int cartTitle = R.id.cart_title;
        @IdRes
        public static final int cartDoDish = R.id.cart_do_dish;
        @IdRes
        public static final int cartCommentLabel = R.id.cart_comment_label;
        @IdRes
        public static final int cartCommentMore = R.id.cart_comment_more;
        @IdRes
        public static final int cartComment = R.id.cart_comment;
        @IdRes
        public static final int cartWeightNum = R.id.cart_weight_num;
        @IdRes
        public static final int cartTotalPrice = R.id.cart_total_price;
        @IdRes
        public static final int cartTotalOriginPrice = R.id.cart_total_origin_price;
        @IdRes
        public static final int cartDoOrder = R.id.cart_do_order;
        @IdRes
        public static final int cartSearchCancel = R.id.cart_search_cancel;
        @IdRes
        public static final int cartSearchDelete = R.id.cart_search_delete;
        @IdRes
        public static final int cartSearchEmpty = R.id.cart_search_empty;
        @IdRes
        public static final int cartSearchEt = R.id.cart_search_et;
        @IdRes
        public static final int cartSearchRv = R.id.cart_search_rv;
        @IdRes
        public static final int cartSearchTitle = R.id.cart_search_title;
        /**
         * completeButton, closeBtn, commit and commitBtn are four separate ids. Click handling
         * that compares view ids must use the one from the layout it inflates; a neighbouring
         * button id will simply never match.
         */
        @IdRes
        public static final int completeButton = R.id.complete_button;
        @IdRes
        public static final int closeBtn = R.id.close_btn;
        @IdRes
        public static final int cardInfoView = R.id.card_info_view;
        @IdRes
        public static final int cardInfoMore = R.id.card_info_more;
        @IdRes
        public static final int cardInfoLayout = R.id.card_info_layout;
        @IdRes
        public static final int cardInfoLl = R.id.card_info_ll;
        /**
         * The dialog fields copy ids that start with dialog_. They are separate from the
         * common_text_dialog ids further down, which belong to their own set of resource names.
         */
        @IdRes
        public static final int dialogCheckboxTxt = R.id.dialog_checkbox_txt;
        @IdRes
        public static final int dialogCommit = R.id.dialog_commit;
        @IdRes
        public static final int dialogMessage = R.id.dialog_message;
        @IdRes
        public static final int dialogTitle = R.id.dialog_title;
        @IdRes
        public static final int cardInfoMoreSimple = R.id.card_info_more_simple;
        @IdRes
        public static final int cartItemNumberPeek = R.id.cart_item_number_peek;
        @IdRes
        public static final int cartItemCount = R.id.cart_item_count;
        /**
         * R here is the imported application R class, not android.R. So container, and content
         * further down, are not the platform ids such as android.R.id.content. Code wanting the
         * window's content view must use the platform id, not these fields.
         */
        @IdRes
        public static final int container = R.id.container;
        /**
         * cartTip1 maps to cart_tip_1. The digit comes from the resource name; no other cart tip
         * id appears in this holder.
         */
        @IdRes
        public static final int cartTip1 = R.id.cart_tip_1;
        @IdRes
        public static final int commentLayout = R.id.comment_layout;
        @IdRes
        public static final int cartItemTitle = R.id.cart_item_title;
        @IdRes
        public static final int cartItemTitleTag = R.id.cart_item_title_tag;
        @IdRes
        public static final int cartItemTitleCampaign = R.id.cart_item_title_campaign;
        @IdRes
        public static final int cartItemOriginPrice = R.id.cart_item_origin_price;
        @IdRes
        public static final int cartItemAttachMsg = R.id.cart_item_attach_msg;
        @IdRes
        public static final int cartItemAttachMsgLabel = R.id.cart_item_attach_msg_label;
        @IdRes
        public static final int cartItemComment = R.id.cart_item_comment;
        @IdRes
        public static final int cartItemPrice = R.id.cart_item_price;
        @IdRes
        public static final int cartItemBottomLine = R.id.cart_item_bottom_line;
        @IdRes
        public static final int cartItemInputLayout = R.id.cart_item_input_layout;
        /**
         * The combo_info fields copy ids with a shared prefix, and each Java name is that resource
         * name in camelCase. For example, combo_info_close becomes comboInfoClose.
         */
        @IdRes
        public static final int comboInfoRv = R.id.combo_info_rv;
        @IdRes
        public static final int comboInfoComment = R.id.combo_info_comment;
        @IdRes
        public static final int comboInfoLabel = R.id.combo_info_label;
        @IdRes
        public static final int comboInfoSpu = R.id.combo_info_spu;
        @IdRes
        public static final int comboInfoTitle = R.id.combo_info_title;
        @IdRes
        public static final int comboInfoName = R.id.combo_info_name;
        @IdRes
        public static final int comboInfoClose = R.id.combo_info_close;
        @IdRes
        public static final int childSpace = R.id.child_space;
        @IdRes
        public static final int childTagName = R.id.child_tag_name;
        @IdRes
        public static final int childSelectedCount = R.id.child_selected_count;
        @IdRes
        public static final int childTopView = R.id.child_top_view;
        @IdRes
        public static final int childBottomView = R.id.child_bottom_view;
        @IdRes
        public static final int commit = R.id.commit;
        @IdRes
        public static final int commitBtn = R.id.commit_btn;
        @IdRes
        public static final int commonTextDialogCancel = R.id.common_text_dialog_cancel;
        /**
         * commonTextDialogCancel2 copies common_text_dialog_cancel2, an id separate from
         * common_text_dialog_cancel above. A layout may contain both, and a click check must
         * compare against the one it means.
         */
        @IdRes
        public static final int commonTextDialogCancel2 = R.id.common_text_dialog_cancel2;
        @IdRes
        public static final int commonTextDialogEnsure = R.id.common_text_dialog_ensure;
        @IdRes
        public static final int commonTextDialogTitle = R.id.common_text_dialog_title;
        @IdRes
        public static final int content = R.id.content;
        /**
         * contentPanel copies a resource already named in camelCase. That is why the Java name
         * matches it unchanged, unlike content_card and content_card_view around it.
         */
        @IdRes
        public static final int contentPanel = R.id.contentPanel;
        @IdRes
        public static final int contentCard = R.id.content_card;
        @IdRes
        public static final int contentCardView = R.id.content_card_view;
        @IdRes
        public static final int contentContainer = R.id.content_container;
        @IdRes
        public static final int controllerLoginRoot = R.id.controller_login_root;
        @IdRes
        public static final int cartOps = R.id.cart_ops;
        @IdRes
        public static final int cartPrice = R.id.cart_price;
        @IdRes
        public static final int cartCount = R.id.cart_count;
        @IdRes
        public static final int cartPriceSum = R.id.cart_price_sum;

        @IdRes
        public static final int cardModeSearch = R.id.card_mode_search;
        @IdRes
        public static final int cardModeMenu = R.id.card_mode_menu;

        /**
         * The campaign fields cover ids with the campaign_ prefix. Names that differ by one word
         * are still separate ids; for example, campaignTipBtnDivider and campaignTipDivider, or
         * campaignTitle and campaignTvTitle, each bind to a different view.
         */
        @IdRes
        public static final int campaignCartLayout = R.id.campaign_cart_layout;
        @IdRes
        public static final int campaignClose = R.id.campaign_close;
        @IdRes
        public static final int campaignConfirmBtn = R.id.campaign_confirm_btn;
        @IdRes
        public static final int campaignConfirmLayout = R.id.campaign_confirm_layout;
        @IdRes
        public static final int campaignContentLayout = R.id.campaign_content_layout;
        @IdRes
        public static final int campaignDishContent = R.id.campaign_dish_content;
        @IdRes
        public static final int campaignDishEmpty = R.id.campaign_dish_empty;
        @IdRes
        public static final int campaignEmpty = R.id.campaign_empty;
        @IdRes
        public static final int campaignFlowItem = R.id.campaign_flow_item;
        @IdRes
        public static final int campaignIvClose = R.id.campaign_iv_close;
        @IdRes
        public static final int campaignLlBottom = R.id.campaign_ll_bottom;
        @IdRes
        public static final int campaignRv = R.id.campaign_rv;
        @IdRes
        public static final int campaignRvDish = R.id.campaign_rv_dish;
        @IdRes
        public static final int campaignTipBtnDivider = R.id.campaign_tip_btn_divider;
        @IdRes
        public static final int campaignTipContent = R.id.campaign_tip_content;
        @IdRes
        public static final int campaignTipDivider = R.id.campaign_tip_divider;
        @IdRes
        public static final int campaignTipLeftBtn = R.id.campaign_tip_left_btn;
        @IdRes
        public static final int campaignTipMsg = R.id.campaign_tip_msg;
        @IdRes
        public static final int campaignTipRightBtn = R.id.campaign_tip_right_btn;
        @IdRes
        public static final int campaignTipSv = R.id.campaign_tip_sv;
        @IdRes
        public static final int campaignTipTitle = R.id.campaign_tip_title;
        @IdRes
        public static final int campaignTitle = R.id.campaign_title;
        @IdRes
        public static final int campaignTvChooseDesc = R.id.campaign_tv_choose_desc;
        @IdRes
        public static final int campaignTvTitle = R.id.campaign_tv_title;

        /**
         * content_view keeps the underscore form of its resource name rather than the camelCase
         * used by nearly every other field. Code must refer to it as ViewIds.content_view.
         */
        @IdRes
        public static final int content_view = R.id.content_view;
        /**
         * couponView copies R.id.coupon_View, whose resource name mixes cases. The Java name drops
         * the underscore, so a text search for couponView will not find the layout entry.
         */
        @IdRes
        public static final int couponView = R.id.coupon_View;

        @IdRes
        public static final int cbSave = R.id.cb_save;
        @IdRes
        public static final int clear = R.id.clear;
        @IdRes
        public static final int clipHorizontal = R.id.clip_horizontal;
        @IdRes
        public static final int clipVertical = R.id.clip_vertical;
        @IdRes
        public static final int collapseActionView = R.id.collapseActionView;
        /**
         * center, centerHorizontal, centerVertical, clipHorizontal and clipVertical hold resource
         * ids taken from R.id. They are not Gravity flag values, so passing one where gravity bits
         * are expected would compile as an int but mean something else.
         */
        @IdRes
        public static final int center = R.id.center;
        @IdRes
        public static final int centerHorizontal = R.id.center_horizontal;
        @IdRes
        public static final int centerPart = R.id.center_part;
        @IdRes
        public static final int centerVertical = R.id.center_vertical;
        @IdRes
        public static final int checkout = R.id.checkout;
        @IdRes
        public static final int circle = R.id.circle;
        @IdRes
        public static final int circleText = R.id.circle_text;
        @IdRes
        public static final int direct = R.id.direct;

        @IdRes
        public static final int catItemHeader = R.id.cat_item_header;
        @IdRes
        public static final int checkBoxBar = R.id.check_box_bar;
        @IdRes
        public static final int checkBoxSelected = R.id.check_box_selected;
        /**
         * clTitleHeader copies cl_title_header. The fields above are not kept in alphabetical
         * order, as catItemHeader and the check box ids show. A new entry can go anywhere in the
         * holder, since its value comes only from the R.id field named on its line.
         */
        @IdRes
        public static final int clTitleHeader = R.id.cl_title_header;
    }
}
