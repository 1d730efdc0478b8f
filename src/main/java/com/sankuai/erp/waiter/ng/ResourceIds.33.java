/*
 * Collects drawable identifiers as named int constants in one nested holder, reached as
 * ResourceIds.DrawableIds.name. Some fields copy a value from the generated R.drawable class by
 * resource name, and others are set to a literal int whose digits repeat in the field name. There
 * are no methods, no mutable state and no required call order, so reading any field never depends
 * on reading another. Each field carries @DrawableRes, which Android lint uses to check that the
 * int goes only where a drawable id is expected.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Outer holder whose only member is the static nested DrawableIds class. It declares no fields or
 * methods of its own, so every lookup uses the path ResourceIds.DrawableIds.name. Being final, it
 * cannot be subclassed, so the constants cannot be reached through a subclass name.
 */
public final class ResourceIds {

    /**
     * 图片的ID
     */
    public static final class DrawableIds {
        /**
         * Copies R.drawable.$avd_show_password__2 under a camel-case name. The dollar sign and
         * double underscore are legal in Java identifiers, so the R field is referenced exactly as
         * spelled. The value is read from R rather than written out, so it follows whatever id the
         * resource build gives that drawable name.
         */
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        /**
         * The literal-valued fields start here. Each is a plain int constant equal to the number
         * in its name, e.g. drawable2131234675 holds 2131234675. Java treats a static final
         * primitive with a constant initializer as a compile-time constant and copies the value
         * into every class that reads it, so an edit here reaches callers only after they are
         * recompiled. Name and value must be changed together, or the name stops telling the
         * reader what the field holds.
         */
        @DrawableRes
        public static final int drawable2131234675 = 2131234675;
        @DrawableRes
        public static final int drawable2131234676 = 2131234676;
        @DrawableRes
        public static final int drawable2131234677 = 2131234677;
        @DrawableRes
        public static final int drawable2131234678 = 2131234678;
        @DrawableRes
        public static final int drawable2131234679 = 2131234679;
        @DrawableRes
        public static final int drawable2131234680 = 2131234680;
        @DrawableRes
        public static final int drawable2131234681 = 2131234681;
        @DrawableRes
        public static final int drawable2131234682 = 2131234682;
        @DrawableRes
        public static final int drawable2131234683 = 2131234683;
        @DrawableRes
        public static final int drawable2131234684 = 2131234684;
        @DrawableRes
        public static final int drawable2131234685 = 2131234685;
        @DrawableRes
        public static final int drawable2131234686 = 2131234686;
        @DrawableRes
        public static final int drawable2131234687 = 2131234687;
        @DrawableRes
        public static final int drawable2131234688 = 2131234688;
        @DrawableRes
        public static final int drawable2131234689 = 2131234689;
        @DrawableRes
        public static final int drawable2131234690 = 2131234690;
        @DrawableRes
        public static final int drawable2131234691 = 2131234691;
        @DrawableRes
        public static final int drawable2131234692 = 2131234692;
        @DrawableRes
        public static final int drawable2131234693 = 2131234693;
        @DrawableRes
        public static final int drawable2131234694 = 2131234694;
        @DrawableRes
        public static final int drawable2131234695 = 2131234695;
        @DrawableRes
        public static final int drawable2131234696 = 2131234696;
        @DrawableRes
        public static final int drawable2131234697 = 2131234697;
        /**
         * Breaks the ascending run of literal fields with a value taken from
         * R.drawable.abc_tab_indicator_material. No initializer in the class refers to another
         * field, so field order never affects any value, and fields can be moved or regrouped
         * without changing what callers read.
         */
        @DrawableRes
        public static final int abcTabIndicatorMaterial = R.drawable.abc_tab_indicator_material;
        /**
         * The next literal run climbs from 2131234750 to 2131234775. After it the source jumps
         * back down to 2131234724, so declaration order is not sorted by value across runs.
         */
        @DrawableRes
        public static final int drawable2131234750 = 2131234750;
        @DrawableRes
        public static final int drawable2131234751 = 2131234751;
        @DrawableRes
        public static final int drawable2131234752 = 2131234752;
        @DrawableRes
        public static final int drawable2131234753 = 2131234753;
        @DrawableRes
        public static final int drawable2131234754 = 2131234754;
        @DrawableRes
        public static final int drawable2131234755 = 2131234755;
        @DrawableRes
        public static final int drawable2131234756 = 2131234756;
        @DrawableRes
        public static final int drawable2131234757 = 2131234757;
        @DrawableRes
        public static final int drawable2131234758 = 2131234758;
        @DrawableRes
        public static final int drawable2131234759 = 2131234759;
        @DrawableRes
        public static final int drawable2131234760 = 2131234760;
        @DrawableRes
        public static final int drawable2131234761 = 2131234761;
        @DrawableRes
        public static final int drawable2131234762 = 2131234762;
        @DrawableRes
        public static final int drawable2131234763 = 2131234763;
        @DrawableRes
        public static final int drawable2131234764 = 2131234764;
        @DrawableRes
        public static final int drawable2131234765 = 2131234765;
        @DrawableRes
        public static final int drawable2131234766 = 2131234766;
        @DrawableRes
        public static final int drawable2131234767 = 2131234767;
        @DrawableRes
        public static final int drawable2131234768 = 2131234768;
        @DrawableRes
        public static final int drawable2131234769 = 2131234769;
        @DrawableRes
        public static final int drawable2131234770 = 2131234770;
        @DrawableRes
        public static final int drawable2131234771 = 2131234771;
        @DrawableRes
        public static final int drawable2131234772 = 2131234772;
        @DrawableRes
        public static final int drawable2131234773 = 2131234773;
        @DrawableRes
        public static final int drawable2131234774 = 2131234774;
        @DrawableRes
        public static final int drawable2131234775 = 2131234775;
        /**
         * The values restart lower here, 2131234724 through 2131234749. The span from 2131234724
         * to 2131234775 is therefore split across two runs, with the higher half declared first.
         * To find a value, search the whole class rather than scanning down and stopping at the
         * first larger number.
         */
        @DrawableRes
        public static final int drawable2131234724 = 2131234724;
        @DrawableRes
        public static final int drawable2131234725 = 2131234725;
        @DrawableRes
        public static final int drawable2131234726 = 2131234726;
        @DrawableRes
        public static final int drawable2131234727 = 2131234727;
        @DrawableRes
        public static final int drawable2131234728 = 2131234728;
        @DrawableRes
        public static final int drawable2131234729 = 2131234729;
        @DrawableRes
        public static final int drawable2131234730 = 2131234730;
        @DrawableRes
        public static final int drawable2131234731 = 2131234731;
        @DrawableRes
        public static final int drawable2131234732 = 2131234732;
        @DrawableRes
        public static final int drawable2131234733 = 2131234733;
        @DrawableRes
        public static final int drawable2131234734 = 2131234734;
        @DrawableRes
        public static final int drawable2131234735 = 2131234735;
        @DrawableRes
        public static final int drawable2131234736 = 2131234736;
        @DrawableRes
        public static final int drawable2131234737 = 2131234737;
        @DrawableRes
        public static final int drawable2131234738 = 2131234738;
        @DrawableRes
        public static final int drawable2131234739 = 2131234739;
        @DrawableRes
        public static final int drawable2131234740 = 2131234740;
        @DrawableRes
        public static final int drawable2131234741 = 2131234741;
        @DrawableRes
        public static final int drawable2131234742 = 2131234742;
        @DrawableRes
        public static final int drawable2131234743 = 2131234743;
        @DrawableRes
        public static final int drawable2131234744 = 2131234744;
        @DrawableRes
        public static final int drawable2131234745 = 2131234745;
        @DrawableRes
        public static final int drawable2131234746 = 2131234746;
        @DrawableRes
        public static final int drawable2131234747 = 2131234747;
        @DrawableRes
        public static final int drawable2131234748 = 2131234748;
        @DrawableRes
        public static final int drawable2131234749 = 2131234749;
        /**
         * Another R-backed field between literal runs. Like abcTabIndicatorMaterial, it resolves
         * by resource name. Renaming that drawable would change the R field name and stop this
         * line compiling, while the literal fields, which name no resource, would not react to
         * such a rename.
         */
        @DrawableRes
        public static final int abcTabIndicatorMtrlAlpha = R.drawable.abc_tab_indicator_mtrl_alpha;
        /**
         * Literal run from 2131234802 to 2131234827, again declared before the lower run that
         * follows it.
         */
        @DrawableRes
        public static final int drawable2131234802 = 2131234802;
        @DrawableRes
        public static final int drawable2131234803 = 2131234803;
        @DrawableRes
        public static final int drawable2131234804 = 2131234804;
        @DrawableRes
        public static final int drawable2131234805 = 2131234805;
        @DrawableRes
        public static final int drawable2131234806 = 2131234806;
        @DrawableRes
        public static final int drawable2131234807 = 2131234807;
        @DrawableRes
        public static final int drawable2131234808 = 2131234808;
        @DrawableRes
        public static final int drawable2131234809 = 2131234809;
        @DrawableRes
        public static final int drawable2131234810 = 2131234810;
        @DrawableRes
        public static final int drawable2131234811 = 2131234811;
        @DrawableRes
        public static final int drawable2131234812 = 2131234812;
        @DrawableRes
        public static final int drawable2131234813 = 2131234813;
        @DrawableRes
        public static final int drawable2131234814 = 2131234814;
        @DrawableRes
        public static final int drawable2131234815 = 2131234815;
        @DrawableRes
        public static final int drawable2131234816 = 2131234816;
        @DrawableRes
        public static final int drawable2131234817 = 2131234817;
        @DrawableRes
        public static final int drawable2131234818 = 2131234818;
        @DrawableRes
        public static final int drawable2131234819 = 2131234819;
        @DrawableRes
        public static final int drawable2131234820 = 2131234820;
        @DrawableRes
        public static final int drawable2131234821 = 2131234821;
        @DrawableRes
        public static final int drawable2131234822 = 2131234822;
        @DrawableRes
        public static final int drawable2131234823 = 2131234823;
        @DrawableRes
        public static final int drawable2131234824 = 2131234824;
        @DrawableRes
        public static final int drawable2131234825 = 2131234825;
        @DrawableRes
        public static final int drawable2131234826 = 2131234826;
        /**
         * This is the largest literal in the class, 2131234827. It sits below Integer.MAX_VALUE,
         * 2147483647, by 16248820, so it is a valid int literal without an L suffix. A value above
         * that limit would not compile as an int.
         */
        @DrawableRes
        public static final int drawable2131234827 = 2131234827;
        /**
         * Lower run from 2131234776 to 2131234801. Together with the run above, it covers
         * 2131234776 to 2131234827 with no value repeated. Each name embeds its value, and Java
         * rejects two fields with the same name in one class, so no two literal fields can share a
         * value while that naming pattern holds.
         */
        @DrawableRes
        public static final int drawable2131234776 = 2131234776;
        @DrawableRes
        public static final int drawable2131234777 = 2131234777;
        @DrawableRes
        public static final int drawable2131234778 = 2131234778;
        @DrawableRes
        public static final int drawable2131234779 = 2131234779;
        @DrawableRes
        public static final int drawable2131234780 = 2131234780;
        @DrawableRes
        public static final int drawable2131234781 = 2131234781;
        @DrawableRes
        public static final int drawable2131234782 = 2131234782;
        @DrawableRes
        public static final int drawable2131234783 = 2131234783;
        @DrawableRes
        public static final int drawable2131234784 = 2131234784;
        @DrawableRes
        public static final int drawable2131234785 = 2131234785;
        @DrawableRes
        public static final int drawable2131234786 = 2131234786;
        @DrawableRes
        public static final int drawable2131234787 = 2131234787;
        @DrawableRes
        public static final int drawable2131234788 = 2131234788;
        @DrawableRes
        public static final int drawable2131234789 = 2131234789;
        @DrawableRes
        public static final int drawable2131234790 = 2131234790;
        @DrawableRes
        public static final int drawable2131234791 = 2131234791;
        @DrawableRes
        public static final int drawable2131234792 = 2131234792;
        @DrawableRes
        public static final int drawable2131234793 = 2131234793;
        @DrawableRes
        public static final int drawable2131234794 = 2131234794;
        @DrawableRes
        public static final int drawable2131234795 = 2131234795;
        @DrawableRes
        public static final int drawable2131234796 = 2131234796;
        @DrawableRes
        public static final int drawable2131234797 = 2131234797;
        @DrawableRes
        public static final int drawable2131234798 = 2131234798;
        @DrawableRes
        public static final int drawable2131234799 = 2131234799;
        @DrawableRes
        public static final int drawable2131234800 = 2131234800;
        @DrawableRes
        public static final int drawable2131234801 = 2131234801;
        /**
         * From here to the last field, each field takes its value from an R.drawable field, not a
         * literal. R.drawable.$avd_hide_password__1 is referenced as spelled, like the
         * $avd_show_password__ entries.
         */
        @DrawableRes
        public static final int avdHidePassword1 = R.drawable.$avd_hide_password__1;
        /**
         * The epassport_default_ drawables begin here. Each field name is the resource name with
         * underscores dropped and the next letter capitalised, e.g. epassport_default_btn_bg
         * becomes epassportDefaultBtnBg. Keeping that rule lets a maintainer go from a field name
         * straight to the resource it reads.
         */
        @DrawableRes
        public static final int epassportDefaultBtnBg = R.drawable.epassport_default_btn_bg;
        @DrawableRes
        public static final int epassportDefaultBtnDisable = R.drawable.epassport_default_btn_disable;
        @DrawableRes
        public static final int epassportDefaultBtnNormal = R.drawable.epassport_default_btn_normal;
        @DrawableRes
        public static final int epassportDefaultBtnSelected = R.drawable.epassport_default_btn_selected;
        @DrawableRes
        public static final int epassportDefaultBtnSelector = R.drawable.epassport_default_btn_selector;
        @DrawableRes
        public static final int epassportDefaultDialogBg = R.drawable.epassport_default_dialog_bg;
        @DrawableRes
        public static final int epassportDefaultNewBrandColorBtnBg = R.drawable.epassport_default_new_brand_color_btn_bg;
        /**
         * The two epassport_default_new_brand_color_ fields use the same bg, normal and selected
         * naming as the default button fields above. Each still resolves on its own; the class
         * records no link between them.
         */
        @DrawableRes
        public static final int epassportDefaultNewBrandColorBtnNormal = R.drawable.epassport_default_new_brand_color_btn_normal;
        @DrawableRes
        public static final int epassportDefaultNewBrandColorBtnSelected = R.drawable.epassport_default_new_brand_color_btn_selected;
        @DrawableRes
        public static final int epassportDialogEdittextBackground = R.drawable.epassport_dialog_edittext_background;
        @DrawableRes
        public static final int epassportIcArrowDown = R.drawable.epassport_ic_arrow_down;
        @DrawableRes
        public static final int epassportIcArrowUp = R.drawable.epassport_ic_arrow_up;
        @DrawableRes
        public static final int epassportIcCbSelected = R.drawable.epassport_ic_cb_selected;
        @DrawableRes
        public static final int epassportIcCbUnselected = R.drawable.epassport_ic_cb_unselected;
        @DrawableRes
        public static final int epassportIcChecked = R.drawable.epassport_ic_checked;
        @DrawableRes
        public static final int epassportIcCursor = R.drawable.epassport_ic_cursor;
        @DrawableRes
        public static final int epassportInputCursor = R.drawable.epassport_input_cursor;
        @DrawableRes
        public static final int epassportListItemSelected = R.drawable.epassport_list_item_selected;
        /**
         * The four epassport_loading_ fields are separate ids. This class keeps no array or
         * ordering of them, so any sequence of these drawables has to be assembled where it is
         * used.
         */
        @DrawableRes
        public static final int epassportLoading1 = R.drawable.epassport_loading_1;
        @DrawableRes
        public static final int epassportLoading2 = R.drawable.epassport_loading_2;
        @DrawableRes
        public static final int epassportLoading3 = R.drawable.epassport_loading_3;
        @DrawableRes
        public static final int epassportLoading4 = R.drawable.epassport_loading_4;
        @DrawableRes
        public static final int epassportPrettyCloseEyeIcon = R.drawable.epassport_pretty_close_eye_icon;
        @DrawableRes
        public static final int epassportPrettyOpenEyeIcon = R.drawable.epassport_pretty_open_eye_icon;
        @DrawableRes
        public static final int epassportProgressAnim = R.drawable.epassport_progress_anim;
        @DrawableRes
        public static final int epassportProgressDefault = R.drawable.epassport_progress_default;
        /**
         * The imported R class also supplies the design_ entries. A field like this compiles only
         * if R.drawable declares the referenced name, so each R-backed line also checks at build
         * time that its resource still exists.
         */
        @DrawableRes
        public static final int designIcVisibility = R.drawable.design_ic_visibility;
        @DrawableRes
        public static final int designIcVisibilityOff = R.drawable.design_ic_visibility_off;
        @DrawableRes
        public static final int designPasswordEye = R.drawable.design_password_eye;
        @DrawableRes
        public static final int designSnackbarBackground = R.drawable.design_snackbar_background;
        @DrawableRes
        public static final int diagnosisIcItemNet = R.drawable.diagnosis_ic_item_net;
        @DrawableRes
        public static final int epassportAccountBizidIcon = R.drawable.epassport_account_bizid_icon;
        @DrawableRes
        public static final int epassportAccountButtonLargeBlue = R.drawable.epassport_account_button_large_blue;
        @DrawableRes
        public static final int epassportAccountCountryCodeIcon = R.drawable.epassport_account_country_code_icon;
        @DrawableRes
        public static final int epassportAccountDividerHorizontal = R.drawable.epassport_account_divider_horizontal;
        @DrawableRes
        public static final int epassportAccountEyeSelector = R.drawable.epassport_account_eye_selector;
        @DrawableRes
        public static final int epassportAccountIcClearEnabled = R.drawable.epassport_account_ic_clear_enabled;
        @DrawableRes
        public static final int epassportAccountIcHidePassword = R.drawable.epassport_account_ic_hide_password;
        @DrawableRes
        public static final int epassportAccountIcShowPassword = R.drawable.epassport_account_ic_show_password;
        @DrawableRes
        public static final int epassportAccountItemBg = R.drawable.epassport_account_item_bg;
        @DrawableRes
        public static final int epassportAccountListDivider = R.drawable.epassport_account_list_divider;
        @DrawableRes
        public static final int epassportAccountMsgCodeIcon = R.drawable.epassport_account_msg_code_icon;
        @DrawableRes
        public static final int epassportAccountPhoneIcon = R.drawable.epassport_account_phone_icon;
        @DrawableRes
        public static final int epassportAccountPwdIcon = R.drawable.epassport_account_pwd_icon;
        @DrawableRes
        public static final int epassportAccountRetrieveCodeSelector = R.drawable.epassport_account_retrieve_code_selector;
        @DrawableRes
        public static final int epassportAccountUsernameIcon = R.drawable.epassport_account_username_icon;
        @DrawableRes
        public static final int epassportBack = R.drawable.epassport_back;
        @DrawableRes
        public static final int epassportCaptchaRefresh = R.drawable.epassport_captcha_refresh;
        @DrawableRes
        public static final int epassportCbSelector = R.drawable.epassport_cb_selector;
        @DrawableRes
        public static final int epassportCircleFinish = R.drawable.epassport_circle_finish;
        @DrawableRes
        public static final int epassportCircleTodo = R.drawable.epassport_circle_todo;
        @DrawableRes
        public static final int epassportCircleWhite = R.drawable.epassport_circle_white;
        /**
         * A second $avd_hide_password__ entry, placed well away from avdHidePassword1. Its
         * position in the file has no bearing on its value, which is whatever R holds for that
         * name.
         */
        @DrawableRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        /**
         * The notification_ group is split. These three fields and notifyPanelNotificationIconBg
         * sit here, while notificationActionBackground through notificationIconBackground are
         * declared further down.
         */
        @DrawableRes
        public static final int notificationTemplateIconBg = R.drawable.notification_template_icon_bg;
        @DrawableRes
        public static final int notificationTemplateIconLowBg = R.drawable.notification_template_icon_low_bg;
        @DrawableRes
        public static final int notificationTileBg = R.drawable.notification_tile_bg;
        @DrawableRes
        public static final int notifyPanelNotificationIconBg = R.drawable.notify_panel_notification_icon_bg;
        /**
         * The nw_ drawables begin here and run up to the epassport_pw entries. Each is a plain
         * name lookup in R.drawable, so none carries a hard-coded number.
         */
        @DrawableRes
        public static final int nwActionSheetCheckedRemark = R.drawable.nw_action_sheet_checked_remark;
        @DrawableRes
        public static final int nwActionSheetGroupBg = R.drawable.nw_action_sheet_group_bg;
        @DrawableRes
        public static final int nwActionSheetGroupDivider = R.drawable.nw_action_sheet_group_divider;
        @DrawableRes
        public static final int nwActionSheetItemDivider = R.drawable.nw_action_sheet_item_divider;
        @DrawableRes
        public static final int nwActionbarSearch = R.drawable.nw_actionbar_search;
        @DrawableRes
        public static final int nwArrowRightBlack = R.drawable.nw_arrow_right_black;
        @DrawableRes
        public static final int nwArrowRightGreen = R.drawable.nw_arrow_right_green;
        @DrawableRes
        public static final int nwArrowRightGrey = R.drawable.nw_arrow_right_grey;
        @DrawableRes
        public static final int nwArrowRightOrange = R.drawable.nw_arrow_right_orange;
        @DrawableRes
        public static final int nwAttrFlowItemBg = R.drawable.nw_attr_flow_item_bg;
        @DrawableRes
        public static final int nwAttrSelectedBg = R.drawable.nw_attr_selected_bg;
        @DrawableRes
        public static final int nwBgDishScroll = R.drawable.nw_bg_dish_scroll;
        @DrawableRes
        public static final int nwBgDishSearchBox = R.drawable.nw_bg_dish_search_box;
        @DrawableRes
        public static final int nwBgGradientButtonGreen = R.drawable.nw_bg_gradient_button_green;
        @DrawableRes
        public static final int nwBgGradientButtonRed = R.drawable.nw_bg_gradient_button_red;
        @DrawableRes
        public static final int nwBgIndicatorUnderLine = R.drawable.nw_bg_indicator_under_line;
        @DrawableRes
        public static final int nwBgPadLayoutContainer = R.drawable.nw_bg_pad_layout_container;
        @DrawableRes
        public static final int nwBgPrint = R.drawable.nw_bg_print;
        @DrawableRes
        public static final int nwBgPrintStatus = R.drawable.nw_bg_print_status;
        @DrawableRes
        public static final int nwBgStrokePoiSelectListItem = R.drawable.nw_bg_stroke_poi_select_list_item;
        @DrawableRes
        public static final int nwBgTableCardBlue = R.drawable.nw_bg_table_card_blue;
        @DrawableRes
        public static final int nwBgTableCardGreen = R.drawable.nw_bg_table_card_green;
        /**
         * The source returns to epassport_ names after the nw_ block. Grouping by prefix is not
         * kept across the class, so finding every epassport field takes a search rather than
         * reading a single block.
         */
        @DrawableRes
        public static final int epassportPwCircleLineSelector = R.drawable.epassport_pw_circle_line_selector;
        @DrawableRes
        public static final int epassportPwCircleSelector = R.drawable.epassport_pw_circle_selector;
        @DrawableRes
        public static final int epassportSelectorClearText = R.drawable.epassport_selector_clear_text;
        @DrawableRes
        public static final int epassportSensetiveModifyItemBg = R.drawable.epassport_sensetive_modify_item_bg;
        @DrawableRes
        public static final int epassportSensetiveModifyItemBgSuccess = R.drawable.epassport_sensetive_modify_item_bg_success;
        @DrawableRes
        public static final int epassportTablayoutDivider = R.drawable.epassport_tablayout_divider;
        @DrawableRes
        public static final int epassportToastBg = R.drawable.epassport_toast_bg;
        @DrawableRes
        public static final int epassportWaimaiIcon = R.drawable.epassport_waimai_icon;
        @DrawableRes
        public static final int icLauncherBackground = R.drawable.ic_launcher_background;
        @DrawableRes
        public static final int icLauncherForeground = R.drawable.ic_launcher_foreground;
        /**
         * The ic_mtrl_chip_, js_ and mtrl_ entries are mixed into one stretch of the class. As
         * elsewhere, neighbouring fields share nothing but the R lookup style.
         */
        @DrawableRes
        public static final int icMtrlChipCheckedBlack = R.drawable.ic_mtrl_chip_checked_black;
        @DrawableRes
        public static final int icMtrlChipCheckedCircle = R.drawable.ic_mtrl_chip_checked_circle;
        @DrawableRes
        public static final int icMtrlChipCloseCircle = R.drawable.ic_mtrl_chip_close_circle;
        @DrawableRes
        public static final int jsActionbarBg = R.drawable.js_actionbar_bg;
        @DrawableRes
        public static final int mtrlSnackbarBackground = R.drawable.mtrl_snackbar_background;
        @DrawableRes
        public static final int mtrlTabsDefaultIndicator = R.drawable.mtrl_tabs_default_indicator;
        @DrawableRes
        public static final int navigationEmptyIcon = R.drawable.navigation_empty_icon;
        @DrawableRes
        public static final int ncLoadingIcon = R.drawable.nc_loading_icon;
        @DrawableRes
        public static final int notificationActionBackground = R.drawable.notification_action_background;
        @DrawableRes
        public static final int notificationBg = R.drawable.notification_bg;
        @DrawableRes
        public static final int notificationBgLow = R.drawable.notification_bg_low;
        @DrawableRes
        public static final int notificationBgLowNormal = R.drawable.notification_bg_low_normal;
        @DrawableRes
        public static final int notificationBgLowPressed = R.drawable.notification_bg_low_pressed;
        @DrawableRes
        public static final int notificationBgNormal = R.drawable.notification_bg_normal;
        @DrawableRes
        public static final int notificationBgNormalPressed = R.drawable.notification_bg_normal_pressed;
        @DrawableRes
        public static final int notificationIconBackground = R.drawable.notification_icon_background;
        /**
         * The $avd_ fields are spread through the class rather than kept together: show 2 at the
         * top, hide 1 and hide 2 in the middle, and show 0 here. Search for the prefix when
         * changing them as a set.
         */
        @DrawableRes
        public static final int avdShowPassword0 = R.drawable.$avd_show_password__0;
        /**
         * The last three fields spell out com.sankuai.erp.rms.waiter.pad.R in full. That is the
         * class brought in by the single-type import, so R.drawable.x and the full name reach the
         * same field, and either spelling compiles to the same value.
         */
        @DrawableRes
        public static final int nwCampaignLabelGoodsSpecialPrice = com.sankuai.erp.rms.waiter.pad.R.drawable.nw_campaign_label_goods_special_price;
        @DrawableRes
        public static final int nwCampaignLabelOrderCategoryDiscount = com.sankuai.erp.rms.waiter.pad.R.drawable.nw_campaign_label_order_category_discount;
        @DrawableRes
        public static final int nwCampaignLabelOrderCustom = com.sankuai.erp.rms.waiter.pad.R.drawable.nw_campaign_label_order_custom;


    }

}
