/*
 * Collects Android color resource IDs from the generated R.color class under one nested holder, so
 * callers write ResourceIds.ColorIds.nwBlue instead of R.color.nw_blue. Each field is a public
 * static final int assigned once, when ColorIds is initialized, from the matching R.color field.
 * Each field also carries @ColorRes, so lint can check that it is passed where a color resource ID
 * is expected. Nothing here resolves a color: callers still hand the ID to Resources or
 * ContextCompat with a Context. There are no methods, no mutable state and no required call order.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.ColorRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Outer holder whose only member is the nested ColorIds class, with no fields or methods of its
 * own. Every color ID is reached as ResourceIds.ColorIds.name, so moving or renaming either class
 * changes every such call site.
 */
public final class ResourceIds {


    /**
     * Field names are the resource names rewritten in lower camel case. Underscores drop out, the
     * letter after each one is upper-cased, and a leading capital is lower-cased. For example,
     * nw_pad_order_text_red_color becomes nwPadOrderTextRedColor and NcBrandColor becomes
     * ncBrandColor. Capitals already inside a name stay, so nw_colorBtRedDisable gives
     * nwColorBtRedDisable. To find the resource behind a field, reverse this rule and check the
     * right-hand side, since one entry below departs from it.
     */
    public static final class ColorIds {
        @ColorRes
        public static final int nc95TransParentBrandColor = R.color.Nc95TransParentBrandColor;
        /**
         * Each right-hand side is a compile-time reference to a generated R field. Removing or
         * renaming a color resource, here NcAssistOrange, makes this class fail to build until the
         * matching field is removed or updated.
         */
        @ColorRes
        public static final int ncAssistOrange = R.color.NcAssistOrange;
        @ColorRes
        public static final int nsBlack66 = R.color.ns_black_66;
        @ColorRes
        public static final int nsGrayD5 = R.color.ns_gray_d5;
        @ColorRes
        public static final int nsGrayEa = R.color.ns_gray_ea;
        @ColorRes
        public static final int nsOrangeFd7 = R.color.ns_orange_fd7;
        @ColorRes
        public static final int nsWhite = R.color.ns_white;
        @ColorRes
        public static final int nw60white = R.color.nw_60white;
        /**
         * A capital right after an underscore stays as it is: nw_WindowBackgroundColor becomes
         * nwWindowBackgroundColor. This is a different resource from nw_new_WindowBackgroundColor,
         * which is held by nwNewWindowBackgroundColor further down.
         */
        @ColorRes
        public static final int nwWindowBackgroundColor = R.color.nw_WindowBackgroundColor;
        @ColorRes
        public static final int nwActionSheetItemTextColor = R.color.nw_action_sheet_item_text_color;
        @ColorRes
        public static final int nwActivityBackgroundColor = R.color.nw_activity_background_color;
        @ColorRes
        public static final int nwActivityNavigateTabTv = R.color.nw_activity_navigate_tab_tv;
        /**
         * If the resource behind this ID is a color state list, resolve it with
         * ContextCompat.getColorStateList so every state is kept. Calling getColor on a state list
         * returns only its default color.
         */
        @ColorRes
        public static final int nwAdapterComboDishItemTitleSelector = R.color.nw_adapter_combo_dish_item_title_selector;
        @ColorRes
        public static final int nwAdapterDishGroupHeaderSelector = R.color.nw_adapter_dish_group_header_selector;
        @ColorRes
        public static final int nwAdapterDishGroupItemSelector = R.color.nw_adapter_dish_group_item_selector;
        @ColorRes
        public static final int nwBgTheme = R.color.nw_bg_theme;
        @ColorRes
        public static final int nwBlue = R.color.nw_blue;
        @ColorRes
        public static final int nwBtnRedDisable = R.color.nw_btn_red_disable;
        @ColorRes
        public static final int nwBtnRedEnablePressed = R.color.nw_btn_red_enable_pressed;
        @ColorRes
        public static final int nwButtonTextDisable = R.color.nw_button_text_disable;
        @ColorRes
        public static final int nwButtonTextEnable = R.color.nw_button_text_enable;
        @ColorRes
        public static final int nwCampaignItemTitle = R.color.nw_campaign_item_title;
        @ColorRes
        public static final int nwCampaignTitle = R.color.nw_campaign_title;
        @ColorRes
        public static final int nwChangeTableItemTextSelector = R.color.nw_change_table_item_text_selector;
        @ColorRes
        public static final int nwCheckoutItemBg = R.color.nw_checkout_item_bg;
        @ColorRes
        public static final int nwChoiceSelector = R.color.nw_choice_selector;
        @ColorRes
        public static final int nwColorAccent = R.color.nw_colorAccent;
        @ColorRes
        public static final int nwColorBtRedDisable = R.color.nw_colorBtRedDisable;
        /**
         * Entries are not sorted by name, and runs of one prefix are interleaved with others.
         * Search the whole class for a resource name before adding a field, so one resource does
         * not end up with two fields.
         */
        @ColorRes
        public static final int npOrange = R.color.np_orange;
        @ColorRes
        public static final int npOrangeFd7 = R.color.np_orange_fd7;
        /**
         * The underscore between two digit groups drops out, so np_orange_fd7_10 becomes
         * npOrangeFd710. The field name alone cannot show where the underscores were, so read the
         * R.color name on the right to know the resource.
         */
        @ColorRes
        public static final int npOrangeFd710 = R.color.np_orange_fd7_10;
        @ColorRes
        public static final int npOrangeFf5 = R.color.np_orange_ff5;
        @ColorRes
        public static final int npOrangeSelect = R.color.np_orange_select;
        @ColorRes
        public static final int npOrderNumberRed = R.color.np_order_number_red;
        @ColorRes
        public static final int npPDialogDividerColor = R.color.np_p_dialog_divider_color;
        /**
         * npPossibleResultPoints and nwPossibleResultPoints, further down, read different R
         * fields, np_possible_result_points and nw_possible_result_points. The same holds for the
         * ResultPoints, ResultView, RedDark and OrderNumberRed pairs, so one cannot stand in for
         * the other even if their colors currently match.
         */
        @ColorRes
        public static final int npPossibleResultPoints = R.color.np_possible_result_points;
        @ColorRes
        public static final int npRedDark = R.color.np_red_dark;
        @ColorRes
        public static final int npRedFf70 = R.color.np_red_ff70;
        @ColorRes
        public static final int npResultPoints = R.color.np_result_points;
        @ColorRes
        public static final int npResultView = R.color.np_result_view;
        @ColorRes
        public static final int npTextDarker = R.color.np_text_darker;
        @ColorRes
        public static final int npTextGray = R.color.np_text_gray;
        @ColorRes
        public static final int npTextGray1 = R.color.np_text_gray1;
        @ColorRes
        public static final int npTextGray2 = R.color.np_text_gray2;
        @ColorRes
        public static final int npTextGray3 = R.color.np_text_gray3;
        @ColorRes
        public static final int npTextHint1 = R.color.np_text_hint1;
        @ColorRes
        public static final int npTextOrange = R.color.np_text_orange;
        @ColorRes
        public static final int npTextPrimary = R.color.np_text_primary;
        @ColorRes
        public static final int npTextWhite = R.color.np_text_white;
        @ColorRes
        public static final int npViewfinderMask = R.color.np_viewfinder_mask;
        @ColorRes
        public static final int npWDividerGray = R.color.np_w_divider_gray;
        @ColorRes
        public static final int npWGreen3 = R.color.np_w_green3;
        @ColorRes
        public static final int npWOrangeHalfTransparent = R.color.np_w_orange_half_transparent;
        @ColorRes
        public static final int nsBlack33 = R.color.ns_black_33;
        /**
         * An nc entry placed among the ns and nw runs; its resource name NcBorderColor starts with
         * a capital, which the naming rule lower-cases to ncBorderColor.
         */
        @ColorRes
        public static final int ncBorderColor = R.color.NcBorderColor;
        @ColorRes
        public static final int nwGray6 = R.color.nw_gray_6;
        @ColorRes
        public static final int nwGray7 = R.color.nw_gray_7;
        @ColorRes
        public static final int nwGray8 = R.color.nw_gray_8;
        @ColorRes
        public static final int nwGray9 = R.color.nw_gray_9;
        @ColorRes
        public static final int nwGrayE3 = R.color.nw_gray_e3;
        @ColorRes
        public static final int nwGrayEa = R.color.nw_gray_ea;
        @ColorRes
        public static final int nwGrayShadow = R.color.nw_gray_shadow;
        @ColorRes
        public static final int nwGreen1 = R.color.nw_green1;
        @ColorRes
        public static final int nwGreen4 = R.color.nw_green4;
        @ColorRes
        public static final int nwGreyTxtSelector = R.color.nw_grey_txt_selector;
        @ColorRes
        public static final int nwHeaderBackgroundGrey = R.color.nw_header_background_grey;
        @ColorRes
        public static final int nwLabelColorSelector = R.color.nw_label_color_selector;
        @ColorRes
        public static final int nwListSubTextColor = R.color.nw_list_sub_text_color;
        @ColorRes
        public static final int nwMenusItemSelectSelector = R.color.nw_menus_item_select_selector;
        @ColorRes
        public static final int nwMenusItemTextColorSelector = R.color.nw_menus_item_text_color_selector;
        @ColorRes
        public static final int nwMorePopupItemTextSelector = R.color.nw_more_popup_item_text_selector;
        @ColorRes
        public static final int nwMsgDetailStatusBgColor = R.color.nw_msg_detail_status_bg_color;
        @ColorRes
        public static final int nwMsgTextAutoAcceptStatusColor = R.color.nw_msg_text_auto_accept_status_color;
        @ColorRes
        public static final int nwMsgTextOperatorStatusColor = R.color.nw_msg_text_operator_status_color;
        @ColorRes
        public static final int nwMsgTextTimeoutStatusColor = R.color.nw_msg_text_timeout_status_color;
        @ColorRes
        public static final int nwNewWindowBackgroundColor = R.color.nw_new_WindowBackgroundColor;
        @ColorRes
        public static final int nwNumberPeek = R.color.nw_number_peek;
        @ColorRes
        public static final int nwOdcCountDown = R.color.nw_odc_count_down;
        @ColorRes
        public static final int nwOdcCountDownWarn = R.color.nw_odc_count_down_warn;
        @ColorRes
        public static final int nwOdcGray1 = R.color.nw_odc_gray_1;
        @ColorRes
        public static final int nwOrange = R.color.nw_orange;
        @ColorRes
        public static final int nwColorPrimary = R.color.nw_colorPrimary;
        @ColorRes
        public static final int nwColorPrimaryDark = R.color.nw_colorPrimaryDark;
        @ColorRes
        public static final int nwColorWhite = R.color.nw_colorWhite;
        /**
         * The hex-like digits are only part of the resource name nw_color_07C18F. The color shown
         * at runtime is whatever the resource files define for that name, so editing the resource
         * changes it without touching this field.
         */
        @ColorRes
        public static final int nwColor07C18F = R.color.nw_color_07C18F;
        @ColorRes
        public static final int nwColorFD7150 = R.color.nw_color_FD7150;
        @ColorRes
        public static final int nwDescGreyColor = R.color.nw_desc_grey_color;
        @ColorRes
        public static final int nwDishBottomButtonSelector = R.color.nw_dish_bottom_button_selector;
        @ColorRes
        public static final int nwDishPropertyItemSelector = R.color.nw_dish_property_item_selector;
        @ColorRes
        public static final int nwDivider = R.color.nw_divider;
        @ColorRes
        public static final int nwDividerColor = R.color.nw_divider_color;
        @ColorRes
        public static final int nwDividerPink = R.color.nw_divider_pink;
        @ColorRes
        public static final int nwDividerTempDish = R.color.nw_divider_temp_dish;
        @ColorRes
        public static final int nwDriverLineBg = R.color.nw_driver_line_bg;
        @ColorRes
        public static final int nwEdittextBorder = R.color.nw_edittext_border;
        @ColorRes
        public static final int nwFontGreyColor = R.color.nw_font_grey_color;
        @ColorRes
        public static final int nwGray5 = R.color.nw_gray5;
        /**
         * nw_gray7 and nw_gray_7 (the latter held by nwGray7 above) would both camel-case to
         * nwGray7. Java forbids two fields with one name, so this one takes the Alt suffix.
         * nwGray5, from nw_gray5, has no such clash and keeps the plain form.
         */
        @ColorRes
        public static final int nwGray7Alt = R.color.nw_gray7;
        @ColorRes
        public static final int nwGray10 = R.color.nw_gray_10;
        @ColorRes
        public static final int nwGray11 = R.color.nw_gray_11;
        @ColorRes
        public static final int nwGray12 = R.color.nw_gray_12;
        @ColorRes
        public static final int nwGray13 = R.color.nw_gray_13;
        @ColorRes
        public static final int nwGray14 = R.color.nw_gray_14;
        @ColorRes
        public static final int nwGray15 = R.color.nw_gray_15;
        @ColorRes
        public static final int nwGray16 = R.color.nw_gray_16;
        @ColorRes
        public static final int nwGray3 = R.color.nw_gray_3;
        @ColorRes
        public static final int nwGray4 = R.color.nw_gray_4;
        @ColorRes
        public static final int ncBrandColor = R.color.NcBrandColor;
        @ColorRes
        public static final int nwPadOrderOrangeColor = R.color.nw_pad_order_orange_color;
        @ColorRes
        public static final int nwPadOrderTextCcGrayColor = R.color.nw_pad_order_text_cc_gray_color;
        @ColorRes
        public static final int nwPadOrderTextGrayColor = R.color.nw_pad_order_text_gray_color;
        @ColorRes
        public static final int nwPadOrderTextGreenColor = R.color.nw_pad_order_text_green_color;
        @ColorRes
        public static final int nwPadOrderTextLightGrayColor = R.color.nw_pad_order_text_light_gray_color;
        @ColorRes
        public static final int nwPadOrderTextRedColor = R.color.nw_pad_order_text_red_color;
        @ColorRes
        public static final int nwPadOrderTitleColor = R.color.nw_pad_order_title_color;
        @ColorRes
        public static final int nwPadOrderYellowColor = R.color.nw_pad_order_yellow_color;
        @ColorRes
        public static final int nwPadPopCommentItemSelector = R.color.nw_pad_pop_comment_item_selector;
        @ColorRes
        public static final int nwPadPrimaryBlackColor = R.color.nw_pad_primary_black_color;
        @ColorRes
        public static final int nwPadPrinterSettingTextRedColor = R.color.nw_pad_printer_setting_text_red_color;
        @ColorRes
        public static final int nwPadWeightEditBorder = R.color.nw_pad_weight_edit_border;
        @ColorRes
        public static final int nwPaytypeColor = R.color.nw_paytype_color;
        @ColorRes
        public static final int nwPink1 = R.color.nw_pink_1;
        @ColorRes
        public static final int nwPopCommentItemSelector = R.color.nw_pop_comment_item_selector;
        @ColorRes
        public static final int nwPopupwindowBackground = R.color.nw_popupwindow_background;
        /**
         * Matches npPossibleResultPoints in shape but reads the nw resource; keep the two apart
         * when restyling.
         */
        @ColorRes
        public static final int nwPossibleResultPoints = R.color.nw_possible_result_points;
        @ColorRes
        public static final int nwPrimaryColorEnd = R.color.nw_primary_color_end;
        @ColorRes
        public static final int nwPrimaryColorStart = R.color.nw_primary_color_start;
        @ColorRes
        public static final int nwRedDark = R.color.nw_red_dark;
        @ColorRes
        public static final int nwRedPressSel = R.color.nw_red_press_sel;
        @ColorRes
        public static final int nwReduceTextcolorEnableFalse = R.color.nw_reduce_textcolor_enable_false;
        @ColorRes
        public static final int nwReduceTextcolorEnableTrue = R.color.nw_reduce_textcolor_enable_true;
        @ColorRes
        public static final int nwResultPoints = R.color.nw_result_points;
        @ColorRes
        public static final int nwResultView = R.color.nw_result_view;
        @ColorRes
        public static final int nwSelectorButtonText = R.color.nw_selector_button_text;
        @ColorRes
        public static final int nwOrangeSelect = R.color.nw_orange_select;
        @ColorRes
        public static final int nwOrderBtnLeftTxtSelector = R.color.nw_order_btn_left_txt_selector;
        @ColorRes
        public static final int nwOrderNumberRed = R.color.nw_order_number_red;
        @ColorRes
        public static final int nwPadBlackColor = R.color.nw_pad_black_color;
        @ColorRes
        public static final int nwPadBtnYellowBg = R.color.nw_pad_btn_yellow_bg;
        @ColorRes
        public static final int nwPadChildTextColor = R.color.nw_pad_child_text_color;
        @ColorRes
        public static final int nwPadCommonTextColor = R.color.nw_pad_common_text_color;
        @ColorRes
        public static final int nwPadDarkGray = R.color.nw_pad_dark_gray;
        @ColorRes
        public static final int nwPadDishTableNameColor = R.color.nw_pad_dish_table_name_color;
        @ColorRes
        public static final int nwPadIpColor = R.color.nw_pad_ip_color;
        @ColorRes
        public static final int nwPadLightGray = R.color.nw_pad_light_gray;
        @ColorRes
        public static final int nwPadLightWhite = R.color.nw_pad_light_white;
        @ColorRes
        public static final int nwPadLoginAgree = R.color.nw_pad_login_agree;
        @ColorRes
        public static final int nwPadLoginPoiName = R.color.nw_pad_login_poi_name;
        @ColorRes
        public static final int nwPadLoginProtocol = R.color.nw_pad_login_protocol;
        @ColorRes
        public static final int nwPadNumberInputCommitTextColor = R.color.nw_pad_number_input_commit_text_color;
        @ColorRes
        public static final int nwPadOrderBackgroundColor = R.color.nw_pad_order_background_color;
        @ColorRes
        public static final int nwPadOrderButtonTextColor1 = R.color.nw_pad_order_button_text_color1;
        /**
         * After an underscore only the first character is upper-cased and the rest keeps its case.
         * So nw_pad_order_color_333333 gives nwPadOrderColor333333, nw_pad_order_color_e3e3e3
         * gives nwPadOrderColorE3e3e3, and nw_pad_order_color_FFD666 keeps its capitals as
         * nwPadOrderColorFFD666.
         */
        @ColorRes
        public static final int nwPadOrderColor333333 = R.color.nw_pad_order_color_333333;
        @ColorRes
        public static final int nwPadOrderColor5e4019 = R.color.nw_pad_order_color_5e4019;
        @ColorRes
        public static final int nwPadOrderColor999999 = R.color.nw_pad_order_color_999999;
        @ColorRes
        public static final int nwPadOrderColorFFD666 = R.color.nw_pad_order_color_FFD666;
        @ColorRes
        public static final int nwPadOrderColorFFE888 = R.color.nw_pad_order_color_FFE888;
        @ColorRes
        public static final int nwPadOrderColorE3e3e3 = R.color.nw_pad_order_color_e3e3e3;
        @ColorRes
        public static final int nwPadOrderColorFfbd00 = R.color.nw_pad_order_color_ffbd00;
        @ColorRes
        public static final int nwPadOrderColorFfd000 = R.color.nw_pad_order_color_ffd000;
        /**
         * Another capitalized resource name, NcBtnDisableColor, lower-cased only in its first
         * letter. It sits between the nwPad run and the oktableview run, which shows again that
         * position says nothing about prefix.
         */
        @ColorRes
        public static final int ncBtnDisableColor = R.color.NcBtnDisableColor;
        /**
         * The four oktableview entries copy their resource names word for word apart from
         * camel-casing. For example, oktableview_deafult_cell_bg becomes oktableviewDeafultCellBg,
         * so searching for either form finds the other.
         */
        @ColorRes
        public static final int oktableviewDeafultCellBg = R.color.oktableview_deafult_cell_bg;
        @ColorRes
        public static final int oktableviewDeafultDriverColor = R.color.oktableview_deafult_driver_color;
        @ColorRes
        public static final int oktableviewDeafultHeaderBg = R.color.oktableview_deafult_header_bg;
        @ColorRes
        public static final int oktableviewDeafultHeaderTxtColor = R.color.oktableview_deafult_header_txt_color;
        /**
         * Start of the platform entries. Some pairs look alike but are separate resources:
         * platformBlack reads platform_black and platformColorBlack reads platform_colorBlack, so
         * changing one leaves the other as it was.
         */
        @ColorRes
        public static final int platformBackground = R.color.platform_background;
        @ColorRes
        public static final int platformBgDivider = R.color.platform_bg_divider;
        @ColorRes
        public static final int platformBgOrder = R.color.platform_bg_order;
        @ColorRes
        public static final int platformBgTheme = R.color.platform_bg_theme;
        @ColorRes
        public static final int platformBgTransparentOrder = R.color.platform_bg_transparent_order;
        @ColorRes
        public static final int platformBlack = R.color.platform_black;
        /**
         * platformBlack10, platformBlack30 and platformBlack50 come from platform_black_10, _30
         * and _50. The numbers are copied from the names and only tell the resources apart.
         */
        @ColorRes
        public static final int platformBlack10 = R.color.platform_black_10;
        @ColorRes
        public static final int platformBlack30 = R.color.platform_black_30;
        @ColorRes
        public static final int platformBlack50 = R.color.platform_black_50;
        @ColorRes
        public static final int platformBlackDivider = R.color.platform_black_divider;
        @ColorRes
        public static final int platformColorBlack = R.color.platform_colorBlack;
        @ColorRes
        public static final int platformColorBlack1 = R.color.platform_colorBlack1;
        @ColorRes
        public static final int platformColorBlack10 = R.color.platform_colorBlack10;
    }

}
