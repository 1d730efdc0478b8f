/*
 * Gives Android layout resource ids readable constant names, so other code can reach a layout
 * through ResourceIds.LayoutIds instead of through R.layout directly. Nearly every field copies
 * one R.layout entry and is marked @LayoutRes, so Android lint can check that the field is used
 * where a layout id is expected. The exceptions are layoutId2131493330 and layoutId2131493331,
 * which hold int literals marked @IdRes. There are no methods and no mutable state. Each field is
 * static final and is set once when LayoutIds is first loaded. No initializer reads another field,
 * so the order of the declarations has no effect on any value.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * The class is final and its only member is the nested holder, so it acts purely as a namespace.
 * No constructor is declared, so Java supplies the default one, but an instance would carry no
 * data because every field lives in the static nested class.
 */
public final class ResourceIds {

    /**
     * Because this class is static, callers read its constants as ResourceIds.LayoutIds.name
     * without any outer instance. The first access loads the class and runs every R.layout read
     * below exactly once, and after that the values stay fixed for the life of the process.
     */
    public static final class LayoutIds {

        @LayoutRes
        public static final int actionMenuItemLayout = R.layout.abc_action_menu_item_layout;
        @LayoutRes
        public static final int nwFragmentOdcNetwork = R.layout.nw_fragment_odc_network;
        @LayoutRes
        public static final int nwFragmentOdced = R.layout.nw_fragment_odced;
        @LayoutRes
        public static final int nwFragmentOrdermenusItemMenuheader = R.layout.nw_fragment_ordermenus_item_menuheader;
        @LayoutRes
        public static final int nwFragmentOrdermenusItemMenuitem = R.layout.nw_fragment_ordermenus_item_menuitem;
        @LayoutRes
        public static final int nwFragmentOrdermenusItemPinnedMenuheader = R.layout.nw_fragment_ordermenus_item_pinned_menuheader;
        /**
         * Pad and non-pad variants, such as nwFragmentPadTable here and nwFragmentTable below,
         * point at separate R.layout entries. Editing or removing one of those layout files
         * therefore leaves the other field's layout untouched.
         */
        @LayoutRes
        public static final int nwFragmentPadTable = R.layout.nw_fragment_pad_table;
        @LayoutRes
        public static final int nwFragmentPadTableManager = R.layout.nw_fragment_pad_table_manager;
        @LayoutRes
        public static final int nwFragmentTable = R.layout.nw_fragment_table;
        @LayoutRes
        public static final int nwFragmentTableManager = R.layout.nw_fragment_table_manager;
        @LayoutRes
        public static final int nwFragmentTablePopwindow = R.layout.nw_fragment_table_popwindow;
        @LayoutRes
        public static final int nwFragmentToOdc = R.layout.nw_fragment_to_odc;
        @LayoutRes
        public static final int nwIncludeDishActivityAppBarInfo = R.layout.nw_include_dish_activity_app_bar_info;
        @LayoutRes
        public static final int nwIncludeDishActivityBottomBar = R.layout.nw_include_dish_activity_bottom_bar;
        @LayoutRes
        public static final int nwIncludeDishActivityEmptyView = R.layout.nw_include_dish_activity_empty_view;
        @LayoutRes
        public static final int nwIncludeDishActivityTitleBar = R.layout.nw_include_dish_activity_title_bar;
        @LayoutRes
        public static final int nwIncludeEmptyTableList = R.layout.nw_include_empty_table_list;
        /**
         * nwIncludeLoginAgreement and nwPadIncludeLoginAgreement, declared further down, refer to
         * two distinct resources, nw_include_login_agreement and nw_pad_include_login_agreement. A
         * caller has to pick the one matching its screen, because the two values differ.
         */
        @LayoutRes
        public static final int nwIncludeLoginAgreement = R.layout.nw_include_login_agreement;
        @LayoutRes
        public static final int nwIncludeTableTipNetOffline = R.layout.nw_include_table_tip_net_offline;
        /**
         * Most field names mirror the resource name in camel case with the underscores removed;
         * for example, abc_action_mode_close_item_material becomes abcActionModeCloseItemMaterial.
         * If a layout file is renamed or deleted, the R reference on this line no longer exists
         * and the class stops compiling until the line is updated.
         */
        @LayoutRes
        public static final int abcActionModeCloseItemMaterial = R.layout.abc_action_mode_close_item_material;
        @LayoutRes
        public static final int nwOdcOrderSubDishItem = R.layout.nw_odc_order_sub_dish_item;
        @LayoutRes
        public static final int nwOrderDishItem = R.layout.nw_order_dish_item;
        /**
         * Digits inside a resource name carry straight into the field name. For example,
         * nw_p_printer_add_keyboard_1_close_item becomes nwPPrinterAddKeyboard1CloseItem, and
         * nw_p_printer_add_keyboard_2_item becomes nwPPrinterAddKeyboard2Item. Keep that in mind
         * when looking up the field for a given layout.
         */
        @LayoutRes
        public static final int nwPPrinterAddKeyboard1CloseItem = R.layout.nw_p_printer_add_keyboard_1_close_item;
        @LayoutRes
        public static final int nwPPrinterAddKeyboard1DeleteItem = R.layout.nw_p_printer_add_keyboard_1_delete_item;
        @LayoutRes
        public static final int nwPPrinterAddKeyboard2Item = R.layout.nw_p_printer_add_keyboard_2_item;
        @LayoutRes
        public static final int nwPPrinterAddKeyboardItem = R.layout.nw_p_printer_add_keyboard_item;
        @LayoutRes
        public static final int nwPPrinterDeleteConfirmDialog = R.layout.nw_p_printer_delete_confirm_dialog;
        @LayoutRes
        public static final int nwPPrinterDivider = R.layout.nw_p_printer_divider;
        @LayoutRes
        public static final int nwPPrinterRetryDialog = R.layout.nw_p_printer_retry_dialog;
        @LayoutRes
        public static final int nwPPrinterToolbar = R.layout.nw_p_printer_toolbar;
        @LayoutRes
        public static final int nwPToast = R.layout.nw_p_toast;
        @LayoutRes
        public static final int nwPadActivityOrder = R.layout.nw_pad_activity_order;
        @LayoutRes
        public static final int nwPadDialogComment = R.layout.nw_pad_dialog_comment;
        @LayoutRes
        public static final int nwPadDialogConfirmOrder = R.layout.nw_pad_dialog_confirm_order;
        @LayoutRes
        public static final int nwPadDialogFragmentChangeMode = R.layout.nw_pad_dialog_fragment_change_mode;
        @LayoutRes
        public static final int nwPadDishCartFragment = R.layout.nw_pad_dish_cart_fragment;
        @LayoutRes
        public static final int nwPadDishFooter = R.layout.nw_pad_dish_footer;
        @LayoutRes
        public static final int nwPadDishHeaderLayout = R.layout.nw_pad_dish_header_layout;
        @LayoutRes
        public static final int nwPadDishItem = R.layout.nw_pad_dish_item;
        @LayoutRes
        public static final int nwPadDishItemHeader = R.layout.nw_pad_dish_item_header;
        @LayoutRes
        public static final int nwPadDishLayout = R.layout.nw_pad_dish_layout;
        @LayoutRes
        public static final int nwPadDishNetworkUnavailableLayout = R.layout.nw_pad_dish_network_unavailable_layout;
        @LayoutRes
        public static final int nwPadDishSearch = R.layout.nw_pad_dish_search;
        @LayoutRes
        public static final int nwPadDishSearchBox = R.layout.nw_pad_dish_search_box;
        @LayoutRes
        public static final int nwPadDishSearchView = R.layout.nw_pad_dish_search_view;
        @LayoutRes
        public static final int nwPadDishVipLayout = R.layout.nw_pad_dish_vip_layout;
        /**
         * The fields are not sorted; a run of nw_layout_ entries sits after the nw_pad_dish_
         * entries, for instance. Since every initializer reads only its own R entry, a new
         * constant can be inserted anywhere in this class without changing the value of any other
         * field.
         */
        @LayoutRes
        public static final int nwLayoutSelectItem = R.layout.nw_layout_select_item;
        @LayoutRes
        public static final int nwLayoutSettingDishModeItem = R.layout.nw_layout_setting_dish_mode_item;
        @LayoutRes
        public static final int nwLayoutSettingTableFilter = R.layout.nw_layout_setting_table_filter;
        @LayoutRes
        public static final int nwLayoutSideDish = R.layout.nw_layout_side_dish;
        @LayoutRes
        public static final int nwLayoutTableComment = R.layout.nw_layout_table_comment;
        @LayoutRes
        public static final int nwLayoutViewTableFilterItem = R.layout.nw_layout_view_table_filter_item;
        @LayoutRes
        public static final int nwLayoutWeighNumberEdit = R.layout.nw_layout_weigh_number_edit;
        @LayoutRes
        public static final int nwLayoutWeight = R.layout.nw_layout_weight;
        @LayoutRes
        public static final int nwLoadingDialogWithCancel = R.layout.nw_loading_dialog_with_cancel;
        @LayoutRes
        public static final int nwMemberCardInfoItem = R.layout.nw_member_card_info_item;
        @LayoutRes
        public static final int nwMemberCardInfoView = R.layout.nw_member_card_info_view;
        @LayoutRes
        public static final int nwMemberCheckerView = R.layout.nw_member_checker_view;
        @LayoutRes
        public static final int nwMemberCouponItem = R.layout.nw_member_coupon_item;
        @LayoutRes
        public static final int nwMemberCouponView = R.layout.nw_member_coupon_view;
        @LayoutRes
        public static final int nwMemberDetailLabelItem = R.layout.nw_member_detail_label_item;
        @LayoutRes
        public static final int nwMemberLabelItemView = R.layout.nw_member_label_item_view;
        @LayoutRes
        public static final int nwMemberLoginView = R.layout.nw_member_login_view;
        @LayoutRes
        public static final int nwMemberToolbar = R.layout.nw_member_toolbar;
        @LayoutRes
        public static final int nwNavigationMenuItem = R.layout.nw_navigation_menu_item;
        @LayoutRes
        public static final int nwNavigationViewMeHeader = R.layout.nw_navigation_view_me_header;
        @LayoutRes
        public static final int nwNavigationViewShopHeader = R.layout.nw_navigation_view_shop_header;
        @LayoutRes
        public static final int nwNgActivityLogin = R.layout.nw_ng_activity_login;
        @LayoutRes
        public static final int nwNumberInputLayout = R.layout.nw_number_input_layout;
        /**
         * The name keeps the doubled prefix of its resource, nw_nw_inputnumber_layout, so callers
         * must use exactly this spelling. It is a separate entry from nwNumberInputLayout just
         * above, and from nwPadNumberInputView and nwWeightInputnumberLayout.
         */
        @LayoutRes
        public static final int nwNwInputnumberLayout = R.layout.nw_nw_inputnumber_layout;
        @LayoutRes
        public static final int nwNwPayNumberPanel = R.layout.nw_nw_pay_number_panel;
        @LayoutRes
        public static final int nwOdcOrderDishItem = R.layout.nw_odc_order_dish_item;
        @LayoutRes
        public static final int abcActivityChooserView = R.layout.abc_activity_chooser_view;
        @LayoutRes
        public static final int nwToolbarOdcOrder = R.layout.nw_toolbar_odc_order;
        @LayoutRes
        public static final int nwToolbarPrint = R.layout.nw_toolbar_print;
        @LayoutRes
        public static final int nwToolbarScan = R.layout.nw_toolbar_scan;
        @LayoutRes
        public static final int nwToolbarSubPage = R.layout.nw_toolbar_sub_page;
        @LayoutRes
        public static final int nwViewTipViewContent = R.layout.nw_view_tip_view_content;
        @LayoutRes
        public static final int nwWaiterActivityInputIp = R.layout.nw_waiter_activity_input_ip;
        @LayoutRes
        public static final int nwWaiterActivityLoading = R.layout.nw_waiter_activity_loading;
        @LayoutRes
        public static final int nwWeightInputnumberLayout = R.layout.nw_weight_inputnumber_layout;
        /**
         * The nw_, platform_, pos_ui_, posui_, yoda_ and robust_ entries, along with the
         * unprefixed ones, all resolve through the single R class imported at the top. The prefix
         * has no effect on how a value is looked up here.
         */
        @LayoutRes
        public static final int platformDebugDomain = R.layout.platform_debug_domain;
        @LayoutRes
        public static final int platformDebugDomainItem = R.layout.platform_debug_domain_item;
        @LayoutRes
        public static final int platformDialogProgress = R.layout.platform_dialog_progress;
        @LayoutRes
        public static final int platformDownloadProgress = R.layout.platform_download_progress;
        @LayoutRes
        public static final int platformOrderBussinesstypeFilterPopupwindow = R.layout.platform_order_bussinesstype_filter_popupwindow;
        @LayoutRes
        public static final int platformPageFlipButtonLeft = R.layout.platform_page_flip_button_left;
        @LayoutRes
        public static final int platformPageFlipButtonRight = R.layout.platform_page_flip_button_right;
        @LayoutRes
        public static final int platformPayStatusDialog = R.layout.platform_pay_status_dialog;
        @LayoutRes
        public static final int platformSearchPopupWindow = R.layout.platform_search_popup_window;
        @LayoutRes
        public static final int platformSelectCountWidget = R.layout.platform_select_count_widget;
        @LayoutRes
        public static final int platformTableHeaderItem = R.layout.platform_table_header_item;
        /**
         * nwPToast, platformToast and posUiToast, declared further down, point at three different
         * toast layouts. Swapping one for another still compiles, because all three are plain
         * layout ints, but it inflates a different view.
         */
        @LayoutRes
        public static final int platformToast = R.layout.platform_toast;
        @LayoutRes
        public static final int platformUpgradeDialog = R.layout.platform_upgrade_dialog;
        @LayoutRes
        public static final int platformWidgetHorizontalRecycler = R.layout.platform_widget_horizontal_recycler;
        @LayoutRes
        public static final int platformWidgetVerticalRecycler = R.layout.platform_widget_vertical_recycler;
        /**
         * pos_ui_ and posui_ are distinct resource prefixes. They produce fields such as
         * posUiDefaultSpinner here and posuiCommonWheelItem below. The two spellings must stay as
         * they are, because each field name follows its own R entry.
         */
        @LayoutRes
        public static final int posUiDefaultSpinner = R.layout.pos_ui_default_spinner;
        @LayoutRes
        public static final int posUiLayoutProgressDialog = R.layout.pos_ui_layout_progress_dialog;
        @LayoutRes
        public static final int posUiSpinnerView = R.layout.pos_ui_spinner_view;
        @LayoutRes
        public static final int nwPadFragmentOrderConfirm = R.layout.nw_pad_fragment_order_confirm;
        @LayoutRes
        public static final int nwPadFragmentOrderDetail = R.layout.nw_pad_fragment_order_detail;
        @LayoutRes
        public static final int nwPadGoShoppingView = R.layout.nw_pad_go_shopping_view;
        @LayoutRes
        public static final int nwPadGroupCollapseLayout = R.layout.nw_pad_group_collapse_layout;
        @LayoutRes
        public static final int nwPadGroupExpandLayout = R.layout.nw_pad_group_expand_layout;
        /**
         * This field is the pad counterpart of nwIncludeLoginAgreement, declared earlier, and it
         * resolves to a different layout id. nwPadLogin and nwPadLoginFragment, declared just
         * below, are likewise separate resources.
         */
        @LayoutRes
        public static final int nwPadIncludeLoginAgreement = R.layout.nw_pad_include_login_agreement;
        @LayoutRes
        public static final int nwPadLogin = R.layout.nw_pad_login;
        @LayoutRes
        public static final int nwPadLoginFragment = R.layout.nw_pad_login_fragment;
        @LayoutRes
        public static final int nwPadNumberInputView = R.layout.nw_pad_number_input_view;
        @LayoutRes
        public static final int nwPadOrderDishItem = R.layout.nw_pad_order_dish_item;
        @LayoutRes
        public static final int nwPadPayNumberPanel = R.layout.nw_pad_pay_number_panel;
        @LayoutRes
        public static final int nwPadPopFlowItemSmall = R.layout.nw_pad_pop_flow_item_small;
        @LayoutRes
        public static final int nwPopFlowItem = R.layout.nw_pop_flow_item;
        @LayoutRes
        public static final int nwPopFlowItemSmall = R.layout.nw_pop_flow_item_small;
        @LayoutRes
        public static final int nwPopupWindowChangeTable = R.layout.nw_popup_window_change_table;
        @LayoutRes
        public static final int nwPopupWindowDishComment = R.layout.nw_popup_window_dish_comment;
        @LayoutRes
        public static final int nwPopupWindowSingleChoice = R.layout.nw_popup_window_single_choice;
        @LayoutRes
        public static final int nwPrinterBindItem = R.layout.nw_printer_bind_item;
        @LayoutRes
        public static final int nwPrinterItem = R.layout.nw_printer_item;
        @LayoutRes
        public static final int nwPrinterTicketItem = R.layout.nw_printer_ticket_item;
        @LayoutRes
        public static final int nwScanActivityPlus = R.layout.nw_scan_activity_plus;
        @LayoutRes
        public static final int nwScanCScanBActivity = R.layout.nw_scan_c_scan_b_activity;
        @LayoutRes
        public static final int nwServiceMonitorView = R.layout.nw_service_monitor_view;
        @LayoutRes
        public static final int nwTipView = R.layout.nw_tip_view;
        @LayoutRes
        public static final int nwToolbar = R.layout.nw_toolbar;
        @LayoutRes
        public static final int nwToolbarCheckout = R.layout.nw_toolbar_checkout;
        @LayoutRes
        public static final int activityChooserViewListItem = R.layout.abc_activity_chooser_view_list_item;
        @LayoutRes
        public static final int widgetTitleLayout = R.layout.widget_title_layout;
        /**
         * The yoda_ entries run in an unbroken block from here to yodaItemHistorybought. Each one
         * maps a single resource name, such as yoda_fragment_sms_voice, to a camel-case field in
         * the same way as the entries above.
         */
        @LayoutRes
        public static final int yodaActivityConfirm = R.layout.yoda_activity_confirm;
        @LayoutRes
        public static final int yodaButtonEffectiveOtherConfirm = R.layout.yoda_button_effective_other_confirm;
        @LayoutRes
        public static final int yodaFragmentCaptcha = R.layout.yoda_fragment_captcha;
        @LayoutRes
        public static final int yodaFragmentCompletebirthday = R.layout.yoda_fragment_completebirthday;
        @LayoutRes
        public static final int yodaFragmentCompletename = R.layout.yoda_fragment_completename;
        @LayoutRes
        public static final int yodaFragmentCompletephone = R.layout.yoda_fragment_completephone;
        @LayoutRes
        public static final int yodaFragmentConfirmlist = R.layout.yoda_fragment_confirmlist;
        @LayoutRes
        public static final int yodaFragmentCountrycode = R.layout.yoda_fragment_countrycode;
        @LayoutRes
        public static final int yodaFragmentCustomerservices = R.layout.yoda_fragment_customerservices;
        @LayoutRes
        public static final int yodaFragmentDescription = R.layout.yoda_fragment_description;
        @LayoutRes
        public static final int yodaFragmentHistoryaddress = R.layout.yoda_fragment_historyaddress;
        @LayoutRes
        public static final int yodaFragmentInfoerror = R.layout.yoda_fragment_infoerror;
        @LayoutRes
        public static final int yodaFragmentInfoerrordialog = R.layout.yoda_fragment_infoerrordialog;
        @LayoutRes
        public static final int yodaFragmentMerchanttradenumber = R.layout.yoda_fragment_merchanttradenumber;
        @LayoutRes
        public static final int yodaFragmentPwd = R.layout.yoda_fragment_pwd;
        @LayoutRes
        public static final int yodaFragmentSlider = R.layout.yoda_fragment_slider;
        @LayoutRes
        public static final int yodaFragmentSmsVoice = R.layout.yoda_fragment_sms_voice;
        @LayoutRes
        public static final int yodaFragmentTradenumber = R.layout.yoda_fragment_tradenumber;
        @LayoutRes
        public static final int yodaFragmentWebview = R.layout.yoda_fragment_webview;
        @LayoutRes
        public static final int yodaItemConfirmlist = R.layout.yoda_item_confirmlist;
        @LayoutRes
        public static final int yodaItemCountrycode = R.layout.yoda_item_countrycode;
        @LayoutRes
        public static final int yodaItemHistoryaddress = R.layout.yoda_item_historyaddress;
        @LayoutRes
        public static final int yodaItemHistorybought = R.layout.yoda_item_historybought;

        // Raw layout ids without a named R.layout entry
        @IdRes
        public static final int layoutId2131493330 = 2131493330;
        @IdRes
        public static final int layoutId2131493331 = 2131493331;

        @LayoutRes
        public static final int posUiToast = R.layout.pos_ui_toast;
        @LayoutRes
        public static final int posuiCommonWheelItem = R.layout.posui_common_wheel_item;
        @LayoutRes
        public static final int posuiDialogBaseFragment = R.layout.posui_dialog_base_fragment;
        @LayoutRes
        public static final int posuiDialogEditLabel = R.layout.posui_dialog_edit_label;
        @LayoutRes
        public static final int posuiDialogMessage = R.layout.posui_dialog_message;
        /**
         * posuiKeyboardLayout, posuiNormalKeyboard and posuiNormalKeyboardInputDialog, declared
         * just below, are three separate resources. Choosing between them picks a different layout
         * file, not a different mode of one layout.
         */
        @LayoutRes
        public static final int posuiKeyboardLayout = R.layout.posui_keyboard_layout;
        @LayoutRes
        public static final int posuiLabelItem = R.layout.posui_label_item;
        @LayoutRes
        public static final int posuiNormalKeyboard = R.layout.posui_normal_keyboard;
        @LayoutRes
        public static final int posuiNormalKeyboardInputDialog = R.layout.posui_normal_keyboard_input_dialog;
        @LayoutRes
        public static final int posuiPopupWindowContainer = R.layout.posui_popup_window_container;
        @LayoutRes
        public static final int posuiSingleWheelPickerLayout = R.layout.posui_single_wheel_picker_layout;
        @LayoutRes
        public static final int posuiViewKeyPreview = R.layout.posui_view_key_preview;
        @LayoutRes
        public static final int quickViewLoadMore = R.layout.quick_view_load_more;
        /**
         * The robust_ entries are grouped here like the other prefixed runs. Each is still an
         * ordinary layout id, with no behaviour beyond the value copied from R.
         */
        @LayoutRes
        public static final int robustActivityDevConfig = R.layout.robust_activity_dev_config;
        @LayoutRes
        public static final int robustActivityPatchList = R.layout.robust_activity_patch_list;
        @LayoutRes
        public static final int robustPatchItem = R.layout.robust_patch_item;
        /**
         * These closing entries carry no nw_, platform_ or posui_ prefix. Like every other
         * R-backed field, each one compiles only if a layout with exactly that name exists when R
         * is generated.
         */
        @LayoutRes
        public static final int selectDialogItemMaterial = R.layout.select_dialog_item_material;
        @LayoutRes
        public static final int selectDialogMultichoiceMaterial = R.layout.select_dialog_multichoice_material;
        @LayoutRes
        public static final int selectDialogSinglechoiceMaterial = R.layout.select_dialog_singlechoice_material;
        @LayoutRes
        public static final int snackbarDesignLayout = R.layout.snackbar_design_layout;
        /**
         * This is the last field of LayoutIds. New layout constants belong inside this nested
         * class, before its closing brace, so they can be reached as ResourceIds.LayoutIds members
         * like the rest.
         */
        @LayoutRes
        public static final int snackbarDesignLayoutInclude = R.layout.snackbar_design_layout_include;
    }//end LayoutIds;


}
