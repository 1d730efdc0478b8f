/*
 * Gives Java code named, typed handles to drawable resources: every field in the nested
 * DrawableIds class is a public static final int set straight from the matching member of the
 * generated R.drawable class, which is imported from com.sankuai.erp.rms.waiter.pad. There is no
 * logic, no mutable state and no required call order, since each value is fixed once DrawableIds
 * is initialized. Callers pass these ints wherever an API takes a drawable id. The @DrawableRes
 * annotation on each field lets Android lint flag an id of another resource type, such as a string
 * or layout id, used in its place.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Groups resource identifiers. DrawableIds holds drawable resource identifiers.
 */
public final class ResourceIds {
    
    /**
     * Holds only constants, each named after its resource in lower camel case, so
     * nw_pad_order_close becomes nwPadOrderClose. To add a drawable, add a field in the same
     * two-line pattern. If a resource is deleted but its field is kept, this class stops
     * compiling, because the generated R.drawable no longer has that member.
     */
    public static final class DrawableIds {
        
        
        
        /**
         * The resource name is read through R.drawable exactly as written, leading $ and double
         * underscore included. The field drops the $ and joins the parts, so $avd_hide_password__2
         * becomes avdHidePassword2.
         */
        @DrawableRes
            public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        /**
         * Like every field here, the value is an id assigned when resources are built, not a
         * stable number. Use it inside the running app and never store it for a later build to
         * read back.
         */
        @DrawableRes
            public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        /**
         * A selector resource is referenced by the same kind of int as a plain image. Neither the
         * field type nor the annotation shows which kind of drawable lies behind the id.
         */
        @DrawableRes
            public static final int nwPrinterRadiobuttonSelector = R.drawable.nw_printer_radiobutton_selector;
        /**
         * nwPwdInvisible and nwPwdVisible are separate, unrelated ids. Any switch between them on
         * some state is made by callers, because nothing in this class picks one.
         */
        @DrawableRes
            public static final int nwPwdInvisible = R.drawable.nw_pwd_invisible;
        @DrawableRes
            public static final int nwPwdVisible = R.drawable.nw_pwd_visible;
        @DrawableRes
            public static final int nwRedTextSelector = R.drawable.nw_red_text_selector;
        @DrawableRes
            public static final int nwReduceAddBgSelector = R.drawable.nw_reduce_add_bg_selector;
        /**
         * Values are plain ints, so two ids can be compared with ==. The ints carry no order or
         * range that code should rely on.
         */
        @DrawableRes
            public static final int nwScanRectangle = R.drawable.nw_scan_rectangle;
        @DrawableRes
            public static final int nwSelected = R.drawable.nw_selected;
        @DrawableRes
            public static final int nwSelectorTableListItem = R.drawable.nw_selector_table_list_item;
        @DrawableRes
            public static final int nwShapeButtonStroke = R.drawable.nw_shape_button_stroke;
        @DrawableRes
            public static final int nwShapeMemberLabelBg = R.drawable.nw_shape_member_label_bg;
        @DrawableRes
            public static final int nwShapeMessageActionButtonBg = R.drawable.nw_shape_message_action_button_bg;
        @DrawableRes
            public static final int nwShapeMessageDot = R.drawable.nw_shape_message_dot;
        @DrawableRes
            public static final int nwShapeMessageProcessButtonBg = R.drawable.nw_shape_message_process_button_bg;
        @DrawableRes
            public static final int nwPadOrderBackground = R.drawable.nw_pad_order_background;
        @DrawableRes
            public static final int nwPadOrderBg = R.drawable.nw_pad_order_bg;
        @DrawableRes
            public static final int nwPadOrderChange = R.drawable.nw_pad_order_change;
        @DrawableRes
            public static final int nwPadOrderCheckoutButtonBg = R.drawable.nw_pad_order_checkout_button_bg;
        @DrawableRes
            public static final int nwPadOrderClose = R.drawable.nw_pad_order_close;
        @DrawableRes
            public static final int nwPadOrderConfirmButtonBg = R.drawable.nw_pad_order_confirm_button_bg;
        @DrawableRes
            public static final int nwPadOrderDelete = R.drawable.nw_pad_order_delete;
        @DrawableRes
            public static final int nwPadOrderDialogBg = R.drawable.nw_pad_order_dialog_bg;
        @DrawableRes
            public static final int nwPadOrderDialogInputBg = R.drawable.nw_pad_order_dialog_input_bg;
        /**
         * nwPadOrderGouGray and nwPadOrderGouGreen differ only in the last word of the resource
         * name. Each maps one-to-one to its own R.drawable member.
         */
        @DrawableRes
            public static final int nwPadOrderGouGray = R.drawable.nw_pad_order_gou_gray;
        @DrawableRes
            public static final int nwPadOrderGouGreen = R.drawable.nw_pad_order_gou_green;
        @DrawableRes
            public static final int nwPadOrderGroupBg = R.drawable.nw_pad_order_group_bg;
        @DrawableRes
            public static final int nwPadOrderIcon = R.drawable.nw_pad_order_icon;
        @DrawableRes
            public static final int nwPadOrderLess = R.drawable.nw_pad_order_less;
        @DrawableRes
            public static final int nwPadOrderMore = R.drawable.nw_pad_order_more;
        @DrawableRes
            public static final int nwPadOrderPullDown = R.drawable.nw_pad_order_pull_down;
        @DrawableRes
            public static final int nwPadOrderQuestion = R.drawable.nw_pad_order_question;
        @DrawableRes
            public static final int nwPadOrderRefund = R.drawable.nw_pad_order_refund;
        @DrawableRes
            public static final int nwPadOrderTakeOrder = R.drawable.nw_pad_order_take_order;
        @DrawableRes
            public static final int nwPadPopCommentItemBg = R.drawable.nw_pad_pop_comment_item_bg;
        @DrawableRes
            public static final int nwPadRecommend = R.drawable.nw_pad_recommend;
        @DrawableRes
            public static final int nwPadRefreshBg = R.drawable.nw_pad_refresh_bg;
        @DrawableRes
            public static final int nwPadSearchIcon = R.drawable.nw_pad_search_icon;
        @DrawableRes
            public static final int nwPadSearchViewBg = R.drawable.nw_pad_search_view_bg;
        @DrawableRes
            public static final int nwPadShadowBg = R.drawable.nw_pad_shadow_bg;
        @DrawableRes
            public static final int nwPadShoppingBg = R.drawable.nw_pad_shopping_bg;
        /**
         * Not every id here has an nw_ or platform_ prefix. abc_btn_check_material is read through
         * the same R class, so this line compiles only while that name is among the app's merged
         * resources.
         */
        @DrawableRes
            public static final int abcBtnCheckMaterial = R.drawable.abc_btn_check_material;
        @DrawableRes
            public static final int nwWeightInputBg = R.drawable.nw_weight_input_bg;
        @DrawableRes
            public static final int nwWhiteDivider = R.drawable.nw_white_divider;
        @DrawableRes
            public static final int nwWhiteItemSelector = R.drawable.nw_white_item_selector;
        @DrawableRes
            public static final int platformAlertDialogBg = R.drawable.platform_alert_dialog_bg;
        /**
         * platformCheckoutListStatus and platformCheckoutListType are separate resources. Nothing
         * here links either one to a status or type value, so callers choose which id to apply.
         */
        @DrawableRes
            public static final int platformCheckoutListStatus = R.drawable.platform_checkout_list_status;
        @DrawableRes
            public static final int platformCheckoutListType = R.drawable.platform_checkout_list_type;
        @DrawableRes
            public static final int platformCornersLightgreenbackground = R.drawable.platform_corners_lightgreenbackground;
        @DrawableRes
            public static final int platformCornersOrangebackground = R.drawable.platform_corners_orangebackground;
        @DrawableRes
            public static final int platformCornersWhitebackground = R.drawable.platform_corners_whitebackground;
        @DrawableRes
            public static final int platformDinnerCheckoutDisplayBg = R.drawable.platform_dinner_checkout_display_bg;
        @DrawableRes
            public static final int platformDishCommentViewBg = R.drawable.platform_dish_comment_view_bg;
        @DrawableRes
            public static final int platformDishGridItemCornerBadge = R.drawable.platform_dish_grid_item_corner_badge;
        @DrawableRes
            public static final int platformDot = R.drawable.platform_dot;
        @DrawableRes
            public static final int platformDownloadProgress = R.drawable.platform_download_progress;
        @DrawableRes
            public static final int platformGreenCircle = R.drawable.platform_green_circle;
        @DrawableRes
            public static final int platformGreenStroke = R.drawable.platform_green_stroke;
        @DrawableRes
            public static final int platformIcBillBg = R.drawable.platform_ic_bill_bg;
        /**
         * Digits in the resource name stay as a suffix on the camel-case field, so
         * platform_ic_black_radius_18 becomes platformIcBlackRadius18. The number is part of the
         * name only, not a value any code here reads.
         */
        @DrawableRes
            public static final int platformIcBlackRadius18 = R.drawable.platform_ic_black_radius_18;
        @DrawableRes
            public static final int platformIcBlueNormal = R.drawable.platform_ic_blue_normal;
        @DrawableRes
            public static final int platformIcBluePress = R.drawable.platform_ic_blue_press;
        @DrawableRes
            public static final int platformIcBlueSelector = R.drawable.platform_ic_blue_selector;
        @DrawableRes
            public static final int platformIcCircleStrokeYellowBg = R.drawable.platform_ic_circle_stroke_yellow_bg;
        @DrawableRes
            public static final int platformIcCircleYellowBg = R.drawable.platform_ic_circle_yellow_bg;
        /**
         * platform_ic_circle_yellow_bg_70 maps to platformIcCircleYellowBg70. This is a different
         * id from platformIcCircleYellowBg two lines above, not a variant derived from it at
         * runtime.
         */
        @DrawableRes
            public static final int platformIcCircleYellowBg70 = R.drawable.platform_ic_circle_yellow_bg_70;
        @DrawableRes
            public static final int platformIcCircleYellowSelector = R.drawable.platform_ic_circle_yellow_selector;
        @DrawableRes
            public static final int platformIcCustomNumberSelector = R.drawable.platform_ic_custom_number_selector;
        /**
         * Declaration order is neither alphabetical nor meaningful. Fields are reached by name, so
         * new entries can go anywhere in the class without affecting existing ones.
         */
        @DrawableRes
            public static final int nwShapeMessageStatusBlueBg = R.drawable.nw_shape_message_status_blue_bg;
        @DrawableRes
            public static final int nwShapeMessageStatusGreenBg = R.drawable.nw_shape_message_status_green_bg;
        @DrawableRes
            public static final int nwShapeMessageStatusRedBg = R.drawable.nw_shape_message_status_red_bg;
        /**
         * The custom switch ids (thumb on, track off, track on and track selector) are four
         * independent constants. Nothing in this class groups them or checks that they are used
         * together.
         */
        @DrawableRes
            public static final int nwSwitchCustomThumbOn = R.drawable.nw_switch_custom_thumb_on;
        @DrawableRes
            public static final int nwSwitchCustomTrackOff = R.drawable.nw_switch_custom_track_off;
        @DrawableRes
            public static final int nwSwitchCustomTrackOn = R.drawable.nw_switch_custom_track_on;
        @DrawableRes
            public static final int nwSwitchCustomTrackSelector = R.drawable.nw_switch_custom_track_selector;
        @DrawableRes
            public static final int nwTableBgSelector = R.drawable.nw_table_bg_selector;
        /**
         * nwTableSelectWindowNormal and nwTableSelectWindowSelected are plain ids. Showing one or
         * the other for a selection state is up to callers.
         */
        @DrawableRes
            public static final int nwTableSelectWindowNormal = R.drawable.nw_table_select_window_normal;
        @DrawableRes
            public static final int nwTableSelectWindowSelected = R.drawable.nw_table_select_window_selected;
        @DrawableRes
            public static final int nwTableVirtualBgSelector = R.drawable.nw_table_virtual_bg_selector;
        @DrawableRes
            public static final int nwTextbtnBg = R.drawable.nw_textbtn_bg;
        @DrawableRes
            public static final int nwUnselected = R.drawable.nw_unselected;
        @DrawableRes
            public static final int nwVipCardTypeBg = R.drawable.nw_vip_card_type_bg;
        @DrawableRes
            public static final int nwVipCheckoutTitleStroke = R.drawable.nw_vip_checkout_title_stroke;
        @DrawableRes
            public static final int nwVipIconPayClose = R.drawable.nw_vip_icon_pay_close;
        @DrawableRes
            public static final int nwVipInfoBg = R.drawable.nw_vip_info_bg;
        /**
         * The field keeps its resource name letter for letter. Renaming the field alone changes
         * only Java references; renaming the resource alone breaks this line until the right side
         * is updated.
         */
        @DrawableRes
            public static final int nwVipMumberLevelBg = R.drawable.nw_vip_mumber_level_bg;
        @DrawableRes
            public static final int nwVipPayCheckboxSelector = R.drawable.nw_vip_pay_checkbox_selector;
        /**
         * nwVipPayIconCheckboxFalse and nwVipPayIconCheckboxTrue end in the words false and true,
         * but they are still int ids, not booleans, and cannot be used as flags.
         */
        @DrawableRes
            public static final int nwVipPayIconCheckboxFalse = R.drawable.nw_vip_pay_icon_checkbox_false;
        @DrawableRes
            public static final int nwVipPayIconCheckboxTrue = R.drawable.nw_vip_pay_icon_checkbox_true;
        @DrawableRes
            public static final int nwVipPoint = R.drawable.nw_vip_point;
        @DrawableRes
            public static final int nwWBtnClose = R.drawable.nw_w_btn_close;
        @DrawableRes
            public static final int nwWEditTextBgStroke = R.drawable.nw_w_edit_text_bg_stroke;
        @DrawableRes
            public static final int nwWWhiteItemSelector = R.drawable.nw_w_white_item_selector;
        @DrawableRes
            public static final int nwWeightEdittextBg = R.drawable.nw_weight_edittext_bg;
        /**
         * The leading zeros in mtrl_000 carry into abcBtnCheckToOnMtrl000. That keeps it distinct
         * from abcBtnCheckToOnMtrl015 further down, which maps mtrl_015 the same way.
         */
        @DrawableRes
            public static final int abcBtnCheckToOnMtrl000 = R.drawable.abc_btn_check_to_on_mtrl_000;
        @DrawableRes
            public static final int platformOrderDetailFragmentBorder = R.drawable.platform_order_detail_fragment_border;
        @DrawableRes
            public static final int platformOrderDetailFragmentClose = R.drawable.platform_order_detail_fragment_close;
        @DrawableRes
            public static final int platformOrderDetailOperationButton = R.drawable.platform_order_detail_operation_button;
        @DrawableRes
            public static final int platformOrderDetailPanelClose = R.drawable.platform_order_detail_panel_close;
        @DrawableRes
            public static final int platformOrderDetailPanelCloseCorner = R.drawable.platform_order_detail_panel_close_corner;
        @DrawableRes
            public static final int platformOrderSearchEdittext = R.drawable.platform_order_search_edittext;
        /**
         * The orange and white page button background ids are independent. Swapping one for the
         * other changes only which resource a caller applies; no code here depends on the choice.
         */
        @DrawableRes
            public static final int platformPageButtonOrangeBackground = R.drawable.platform_page_button_orange_background;
        @DrawableRes
            public static final int platformPageButtonWhiteBackground = R.drawable.platform_page_button_white_background;
        @DrawableRes
            public static final int platformPageLeft = R.drawable.platform_page_left;
        @DrawableRes
            public static final int platformPageRight = R.drawable.platform_page_right;
        @DrawableRes
            public static final int platformPrintBg = R.drawable.platform_print_bg;
        @DrawableRes
            public static final int platformPrintPrintCode = R.drawable.platform_print_print_code;
        @DrawableRes
            public static final int platformPrintSettingBackground = R.drawable.platform_print_setting_background;
        @DrawableRes
            public static final int platformPrinterButton = R.drawable.platform_printer_button;
        /**
         * platformPrinterConnect and platformPrinterDisconnect are two ids. The class holds no
         * connection state, so choosing between them belongs to the code that knows that state.
         */
        @DrawableRes
            public static final int platformPrinterConnect = R.drawable.platform_printer_connect;
        @DrawableRes
            public static final int platformPrinterDisconnect = R.drawable.platform_printer_disconnect;
        @DrawableRes
            public static final int platformPrinterEdit = R.drawable.platform_printer_edit;
        @DrawableRes
            public static final int platformPrinterIcon = R.drawable.platform_printer_icon;
        /**
         * platformProgress and platformProgressRed map to different resources, platform_progress
         * and platform_progress_red. Each is looked up separately, and one does not fall back to
         * the other.
         */
        @DrawableRes
            public static final int platformProgress = R.drawable.platform_progress;
        @DrawableRes
            public static final int platformProgressRed = R.drawable.platform_progress_red;
        @DrawableRes
            public static final int platformRecyclerDriver = R.drawable.platform_recycler_driver;
        @DrawableRes
            public static final int platformSearchContainerBorder = R.drawable.platform_search_container_border;
        @DrawableRes
            public static final int platformShapeYellowOval = R.drawable.platform_shape_yellow_oval;
        @DrawableRes
            public static final int platformToastBg = R.drawable.platform_toast_bg;
        @DrawableRes
            public static final int platformWhiteStroke = R.drawable.platform_white_stroke;
        /**
         * This field spells its prefix as platfrom, matching its resource name. Searching only for
         * fields that begin with platform misses it.
         */
        @DrawableRes
            public static final int platfromIcBlackCloseSelector = R.drawable.platfrom_ic_black_close_selector;
        @DrawableRes
            public static final int platformIcCustomWhiteCloseSelector = R.drawable.platform_ic_custom_white_close_selector;
        /**
         * The gray and green radius variants end in 2 or 3. Each suffix names a separate resource,
         * so platformIcGreenSelectorRadius2 and platformIcGreenSelectorRadius3 are never
         * interchangeable.
         */
        @DrawableRes
            public static final int platformIcGraySelectorRadius2 = R.drawable.platform_ic_gray_selector_radius_2;
        @DrawableRes
            public static final int platformIcGreenSelectorRadius2 = R.drawable.platform_ic_green_selector_radius_2;
        @DrawableRes
            public static final int platformIcGreenSelectorRadius3 = R.drawable.platform_ic_green_selector_radius_3;
        @DrawableRes
            public static final int platformIcNumberSelector = R.drawable.platform_ic_number_selector;
        @DrawableRes
            public static final int platformIcOrangeSelector = R.drawable.platform_ic_orange_selector;
        @DrawableRes
            public static final int platformIcRectBlueSelector = R.drawable.platform_ic_rect_blue_selector;
        /**
         * The gray rectangle set has disable, hover, normal and selector ids side by side, all
         * separate resources. The code here does not show which of them the selector resource
         * itself references.
         */
        @DrawableRes
            public static final int platformIcRectGrayDisable = R.drawable.platform_ic_rect_gray_disable;
        @DrawableRes
            public static final int platformIcRectGrayHover = R.drawable.platform_ic_rect_gray_hover;
        @DrawableRes
            public static final int platformIcRectGrayNormal = R.drawable.platform_ic_rect_gray_normal;
        @DrawableRes
            public static final int platformIcRectGraySelector = R.drawable.platform_ic_rect_gray_selector;
        @DrawableRes
            public static final int platformIcRectGreenDisable = R.drawable.platform_ic_rect_green_disable;
        @DrawableRes
            public static final int platformIcRectGreenHover = R.drawable.platform_ic_rect_green_hover;
        @DrawableRes
            public static final int platformIcRectGreenNormal = R.drawable.platform_ic_rect_green_normal;
        @DrawableRes
            public static final int platformIcSettingBg = R.drawable.platform_ic_setting_bg;
        @DrawableRes
            public static final int platformIcWhiteCloseSelector = R.drawable.platform_ic_white_close_selector;
        @DrawableRes
            public static final int platformIcWhiteRadius1 = R.drawable.platform_ic_white_radius_1;
        @DrawableRes
            public static final int platformIcWhiteRadius2 = R.drawable.platform_ic_white_radius_2;
        /**
         * platformIcWhiteRadius22 comes from platform_ic_white_radius_22, a name of its own, not a
         * combination of platformIcWhiteRadius2 with another value.
         */
        @DrawableRes
            public static final int platformIcWhiteRadius22 = R.drawable.platform_ic_white_radius_22;
        @DrawableRes
            public static final int platformIcWhiteSelector = R.drawable.platform_ic_white_selector;
        @DrawableRes
            public static final int platformIcYellowSelector = R.drawable.platform_ic_yellow_selector;
        @DrawableRes
            public static final int platformIcYellowSelectorRadius3 = R.drawable.platform_ic_yellow_selector_radius_3;
        @DrawableRes
            public static final int platformLineshadow = R.drawable.platform_lineshadow;
        @DrawableRes
            public static final int platformListBackground = R.drawable.platform_list_background;
        @DrawableRes
            public static final int platformOrderDetailContainerBackground = R.drawable.platform_order_detail_container_background;
        @DrawableRes
            public static final int platformOrderDetailDishContainerBorder = R.drawable.platform_order_detail_dish_container_border;
        @DrawableRes
            public static final int abcBtnCheckToOnMtrl015 = R.drawable.abc_btn_check_to_on_mtrl_015;
        /**
         * tooltip_frame_light has no project prefix either. Like the abc_ entries, it compiles
         * here only while that name is present among the merged resources.
         */
        @DrawableRes
            public static final int tooltipFrameLight = R.drawable.tooltip_frame_light;
        /**
         * The w_ and widget_ prefixes follow the same rule, with the prefix becoming the first
         * lowercase word: w_shape_message_red_dot gives wShapeMessageRedDot.
         */
        @DrawableRes
            public static final int wShapeMessageRedDot = R.drawable.w_shape_message_red_dot;
        @DrawableRes
            public static final int widgetCheckboxSelector = R.drawable.widget_checkbox_selector;
        @DrawableRes
            public static final int widgetDialogCornorBg = R.drawable.widget_dialog_cornor_bg;
        @DrawableRes
            public static final int widgetHorizontalDividerLine = R.drawable.widget_horizontal_divider_line;
        @DrawableRes
            public static final int widgetIcArrowDown = R.drawable.widget_ic_arrow_down;
        @DrawableRes
            public static final int widgetIcArrowUp = R.drawable.widget_ic_arrow_up;
        @DrawableRes
            public static final int widgetIcBackNormal = R.drawable.widget_ic_back_normal;
        @DrawableRes
            public static final int widgetIcBackPressed = R.drawable.widget_ic_back_pressed;
        @DrawableRes
            public static final int widgetIcBackSelector = R.drawable.widget_ic_back_selector;
        @DrawableRes
            public static final int widgetIcBarMinus = R.drawable.widget_ic_bar_minus;
        @DrawableRes
            public static final int widgetIcBarMinusPressed = R.drawable.widget_ic_bar_minus_pressed;
        /**
         * widgetIcBarMinusPressedDisable joins three name parts into one id. It is a separate
         * resource from widgetIcBarMinusPressed, not that id modified for a disabled state.
         */
        @DrawableRes
            public static final int widgetIcBarMinusPressedDisable = R.drawable.widget_ic_bar_minus_pressed_disable;
        @DrawableRes
            public static final int widgetIcBarPlus = R.drawable.widget_ic_bar_plus;
        /**
         * widgetIcBarPlusDisable has a minus counterpart only in pressed form. The plus and minus
         * sets here are not symmetric, so a lookup for one cannot be derived from the other by
         * name.
         */
        @DrawableRes
            public static final int widgetIcBarPlusDisable = R.drawable.widget_ic_bar_plus_disable;
        @DrawableRes
            public static final int widgetIcBarPlusPressed = R.drawable.widget_ic_bar_plus_pressed;
        @DrawableRes
            public static final int widgetIcCancelDialogNormal = R.drawable.widget_ic_cancel_dialog_normal;
        /**
         * Last entry. The class defines no methods, so reading any field is a plain static field
         * access once DrawableIds is initialized.
         */
        @DrawableRes
            public static final int widgetIcCancelDialogPressed = R.drawable.widget_ic_cancel_dialog_pressed;
    }
    
    
}
