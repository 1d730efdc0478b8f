/*
 * Gathers Android resource identifiers into two groups of int constants, view ids and drawable
 * ids, so other code can refer to them through one class instead of going to R directly. Most
 * entries copy a field of the pad app's generated R class; the rest of the drawable entries are
 * literal numbers written into this source. The support annotation on each field lets lint check
 * that a view id is passed only where an id is expected, and a drawable only where a drawable is
 * expected. The class keeps no state beyond these constants, each set once when the class
 * initializes, and needs no particular call order.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Has no fields of its own; a constant is reached through a nested class, for example
 * ResourceIds.ViewIds.pad_dish_search_edit or ResourceIds.DrawableIds.abc_ic_ab_back_material.
 */
public final class ResourceIds {
    public static final class ViewIds {
        @IdRes
        public static final int BOTH = R.id.BOTH;
        /**
         * The field is spelled Meta, but the id it copies is R.id.META; the resource files use the
         * upper-case name.
         */
        @IdRes
        public static final int Meta = R.id.META;
        @IdRes
        public static final int nw_dish_weight_count_container = R.id.nw_dish_weight_count_container;
        @IdRes
        public static final int nw_dish_weight_unit = R.id.nw_dish_weight_unit;
        @IdRes
        public static final int nw_fl_dev = R.id.nw_fl_dev;
        @IdRes
        public static final int nw_fl_number = R.id.nw_fl_number;
        /**
         * The field is named nw_imagview, but the id it reads is R.id.nw_imageview, with an e;
         * search resources for the latter.
         */
        @IdRes
        public static final int nw_imagview = R.id.nw_imageview;
        @IdRes
        public static final int nw_item_data = R.id.nw_item_data;
        @IdRes
        public static final int nw_iv_indicator = R.id.nw_iv_indicator;
        @IdRes
        public static final int nw_iv_service_fee_cancel = R.id.nw_iv_service_fee_cancel;
        @IdRes
        public static final int nw_ll_combo_number = R.id.nw_ll_combo_number;
        @IdRes
        public static final int nw_ll_member_price = R.id.nw_ll_member_price;
        @IdRes
        public static final int nw_ll_spu_member_price = R.id.nw_ll_spu_member_price;
        @IdRes
        public static final int nw_ll_spu_number = R.id.nw_ll_spu_number;
        @IdRes
        public static final int nw_ll_weight_member_price = R.id.nw_ll_weight_member_price;
        @IdRes
        public static final int nw_ll_weight_number = R.id.nw_ll_weight_number;
        @IdRes
        public static final int nw_navigation_container = R.id.nw_navigation_container;
        @IdRes
        public static final int nw_number_panel = R.id.nw_number_panel;
        @IdRes
        public static final int nw_numberpeek_holder = R.id.nw_numberpeek_holder;
        @IdRes
        public static final int nw_numberpeek_orderdish = R.id.nw_numberpeek_orderdish;
        @IdRes
        public static final int nw_pad_weight_unit = R.id.nw_pad_weight_unit;
        @IdRes
        public static final int nw_pb = R.id.nw_pb;
        @IdRes
        public static final int nw_print_select_indicator = R.id.nw_print_select_indicator;
        @IdRes
        public static final int nw_rl_service_fee = R.id.nw_rl_service_fee;
        @IdRes
        public static final int nw_rl_top = R.id.nw_rl_top;
        @IdRes
        public static final int ac = R.id.ac;
        /**
         * order_status_filter_all and order_status_filter_all1 read separate R.id entries, as do
         * the other 1-suffixed filter ids below; the suffix is part of the resource name, so use
         * the one the layout declares.
         */
        @IdRes
        public static final int order_status_filter_all = R.id.order_status_filter_all;
        @IdRes
        public static final int order_status_filter_all1 = R.id.order_status_filter_all1;
        @IdRes
        public static final int order_status_filter_cancel = R.id.order_status_filter_cancel;
        @IdRes
        public static final int order_status_filter_chargeback = R.id.order_status_filter_chargeback;
        @IdRes
        public static final int order_status_filter_no_payment1 = R.id.order_status_filter_no_payment1;
        @IdRes
        public static final int order_status_filter_paid1 = R.id.order_status_filter_paid1;
        @IdRes
        public static final int origin_account = R.id.origin_account;
        @IdRes
        public static final int origin_pwd = R.id.origin_pwd;
        @IdRes
        public static final int origin_pwd_clear = R.id.origin_pwd_clear;
        @IdRes
        public static final int origin_pwd_eye = R.id.origin_pwd_eye;
        @IdRes
        public static final int outline = R.id.outline;
        @IdRes
        public static final int oval = R.id.oval;
        @IdRes
        public static final int packed = R.id.packed;
        @IdRes
        public static final int pad_dish_cart_default_container = R.id.pad_dish_cart_default_container;
        @IdRes
        public static final int pad_dish_cart_dish_count = R.id.pad_dish_cart_dish_count;
        @IdRes
        public static final int pad_dish_cart_footer_container = R.id.pad_dish_cart_footer_container;
        @IdRes
        public static final int pad_dish_cart_footer_top_cover = R.id.pad_dish_cart_footer_top_cover;
        @IdRes
        public static final int pad_dish_cart_icon = R.id.pad_dish_cart_icon;
        @IdRes
        public static final int pad_dish_cart_item_header_container = R.id.pad_dish_cart_item_header_container;
        @IdRes
        public static final int pad_dish_cart_normal_container = R.id.pad_dish_cart_normal_container;
        @IdRes
        public static final int pad_dish_cart_rv_container = R.id.pad_dish_cart_rv_container;
        @IdRes
        public static final int pad_dish_combo_avatar = R.id.pad_dish_combo_avatar;
        @IdRes
        public static final int pad_dish_combo_desc = R.id.pad_dish_combo_desc;
        @IdRes
        public static final int pad_dish_combo_footer_container = R.id.pad_dish_combo_footer_container;
        @IdRes
        public static final int pad_dish_combo_header_container = R.id.pad_dish_combo_header_container;
        @IdRes
        public static final int pad_dish_combo_label = R.id.pad_dish_combo_label;
        @IdRes
        public static final int odc_setting_layout = R.id.odc_setting_layout;
        @IdRes
        public static final int odc_tab_layout = R.id.odc_tab_layout;
        @IdRes
        public static final int odc_title = R.id.odc_title;
        @IdRes
        public static final int odc_title_setting = R.id.odc_title_setting;
        @IdRes
        public static final int odc_view_pager = R.id.odc_view_pager;
        @IdRes
        public static final int odced_empty = R.id.odced_empty;
        @IdRes
        public static final int odced_neterror = R.id.odced_neterror;
        @IdRes
        public static final int odced_order_info = R.id.odced_order_info;
        @IdRes
        public static final int odced_order_name = R.id.odced_order_name;
        @IdRes
        public static final int odced_order_status = R.id.odced_order_status;
        @IdRes
        public static final int odced_rv = R.id.odced_rv;
        @IdRes
        public static final int odced_srl = R.id.odced_srl;
        /**
         * oldPhoneEt and the old_phone_edit field further down read two different R.id entries, so
         * the similar names are not interchangeable.
         */
        @IdRes
        public static final int oldPhoneEt = R.id.oldPhoneEt;
        @IdRes
        public static final int oldSmsCodeEt = R.id.oldSmsCodeEt;
        @IdRes
        public static final int oldSmsCodeTtv = R.id.oldSmsCodeTtv;
        @IdRes
        public static final int old_captcha_btn = R.id.old_captcha_btn;
        @IdRes
        public static final int old_clear_one = R.id.old_clear_one;
        @IdRes
        public static final int old_clear_two = R.id.old_clear_two;
        @IdRes
        public static final int old_msg_edit = R.id.old_msg_edit;
        @IdRes
        public static final int old_phone_edit = R.id.old_phone_edit;
        /**
         * Despite its callback-like name, this field holds only the int id
         * R.id.onAttachStateChangeListener, and onDateChanged below holds only R.id.onDateChanged;
         * nothing here registers a listener.
         */
        @IdRes
        public static final int onAttachStateChangeListener = R.id.onAttachStateChangeListener;
        @IdRes
        public static final int onDateChanged = R.id.onDateChanged;
        @IdRes
        public static final int order_campaign_layout = R.id.order_campaign_layout;
        @IdRes
        public static final int order_campaign_tip = R.id.order_campaign_tip;
        @IdRes
        public static final int order_detail = R.id.order_detail;
        @IdRes
        public static final int order_discount_info = R.id.order_discount_info;
        @IdRes
        public static final int account_check = R.id.account_check;
        @IdRes
        public static final int password = R.id.password;
        /**
         * From here through passwordTitleTv, the camel-case fields copy underscore ids; for
         * example, passwordContainer reads R.id.password_container and passwordEt reads
         * R.id.password_et. The password and password_eye fields keep the resource spelling.
         */
        @IdRes
        public static final int passwordContainer = R.id.password_container;
        @IdRes
        public static final int passwordEdit = R.id.password_edit;
        @IdRes
        public static final int passwordEt = R.id.password_et;
        @IdRes
        public static final int password_eye = R.id.password_eye;
        @IdRes
        public static final int passwordLine = R.id.password_line;
        @IdRes
        public static final int passwordTitleTv = R.id.password_title_tv;
        /**
         * The field named patch reads R.id.patch_list, not a resource called patch, and the next
         * two fields take account-prefixed names for R.id.patch_list_layout and
         * R.id.patch_list_view.
         */
        @IdRes
        public static final int patch = R.id.patch_list;
        @IdRes
        public static final int accountPatchLayout = R.id.patch_list_layout;
        @IdRes
        public static final int accountPatchView = R.id.patch_list_view;
        /**
         * patchMd5, patchName, patchState and patchSwitch map to the underscore ids patch_md5,
         * patch_name, patch_state and patch_switch.
         */
        @IdRes
        public static final int patchMd5 = R.id.patch_md5;
        @IdRes
        public static final int patchName = R.id.patch_name;
        @IdRes
        public static final int patchState = R.id.patch_state;
        @IdRes
        public static final int patchSwitch = R.id.patch_switch;
        @IdRes
        public static final int pay_calculate_type = R.id.pay_calculate_type;
        @IdRes
        public static final int pay_detail_list = R.id.pay_detail_list;
        @IdRes
        public static final int pay_entry_list = R.id.pay_entry_list;
        /**
         * Camel-case alias of R.id.pay_number_input_panel; the pay_ fields around it keep the
         * resource spelling.
         */
        @IdRes
        public static final int payNumberInputPanel = R.id.pay_number_input_panel;
        @IdRes
        public static final int pay_status = R.id.pay_status;
        @IdRes
        public static final int percent = R.id.percent;
        /**
         * phoneEt keeps the resource spelling R.id.phoneEt, while the four fields after it are
         * camel-case aliases of phone_edit, phone_line, phone_number and phone_number_ict, so
         * phoneEt and phoneEdit name two different R.id entries.
         */
        @IdRes
        public static final int phoneEt = R.id.phoneEt;
        @IdRes
        public static final int phoneEdit = R.id.phone_edit;
        @IdRes
        public static final int phoneLine = R.id.phone_line;
        @IdRes
        public static final int phoneNumber = R.id.phone_number;
        @IdRes
        public static final int phoneNumberIct = R.id.phone_number_ict;
        @IdRes
        public static final int pin = R.id.pin;
        /**
         * pad_dish_combo_middle_container belongs with the pad_dish_combo_ ids near the top of the
         * group but is declared here; its position has no effect on its value.
         */
        @IdRes
        public static final int pad_dish_combo_middle_container = R.id.pad_dish_combo_middle_container;
        @IdRes
        public static final int pad_dish_detail_avatar = R.id.pad_dish_detail_avatar;
        @IdRes
        public static final int pad_dish_detail_footer_container = R.id.pad_dish_detail_footer_container;
        @IdRes
        public static final int pad_dish_detail_footer_top_bg = R.id.pad_dish_detail_footer_top_bg;
        @IdRes
        public static final int pad_dish_detail_header_back = R.id.pad_dish_detail_header_back;
        @IdRes
        public static final int pad_dish_detail_header_container = R.id.pad_dish_detail_header_container;
        @IdRes
        public static final int pad_dish_detail_header_root = R.id.pad_dish_detail_header_root;
        @IdRes
        public static final int pad_dish_detail_header_top_anchor = R.id.pad_dish_detail_header_top_anchor;
        @IdRes
        public static final int pad_dish_detail_hour_dish_hint = R.id.pad_dish_detail_hour_dish_hint;
        @IdRes
        public static final int pad_dish_detail_label = R.id.pad_dish_detail_label;
        @IdRes
        public static final int pad_dish_search_edit = R.id.pad_dish_search_edit;
        @IdRes
        public static final int pad_dish_search_icon = R.id.pad_dish_search_icon;
        @IdRes
        public static final int pad_dish_search_layout = R.id.pad_dish_search_layout;
        @IdRes
        public static final int pad_dish_spu_desc = R.id.pad_dish_spu_desc;
        @IdRes
        public static final int pad_dish_weight_detail_desc = R.id.pad_dish_weight_detail_desc;
        @IdRes
        public static final int pad_guide_close = R.id.pad_guide_close;
        @IdRes
        public static final int pad_guide_desc = R.id.pad_guide_desc;
        @IdRes
        public static final int pad_guide_footer_hint = R.id.pad_guide_footer_hint;
        @IdRes
        public static final int pad_guide_qr_code = R.id.pad_guide_qr_code;
        @IdRes
        public static final int pad_guide_title = R.id.pad_guide_title;
        @IdRes
        public static final int panel = R.id.panel;
        @IdRes
        public static final int parallax = R.id.parallax;
        @IdRes
        public static final int parent = R.id.parent;
        @IdRes
        public static final int parentPanel = R.id.parentPanel;
        @IdRes
        public static final int parent_matrix = R.id.parent_matrix;
        /**
         * Camel-case alias of R.id.passport_container.
         */
        @IdRes
        public static final int passportContainer = R.id.passport_container;
        @IdRes
        public static final int account_controller_btn = R.id.account_controller_btn;
        @IdRes
        public static final int platform_order_comment_container = R.id.platform_order_comment_container;
        @IdRes
        public static final int plus = R.id.plus;
        @IdRes
        public static final int poi_bg = R.id.poi_bg;
        @IdRes
        public static final int poi_guide_line = R.id.poi_guide_line;
        @IdRes
        public static final int poi_info = R.id.poi_info;
        @IdRes
        public static final int policy_confirm = R.id.policy_confirm;
        @IdRes
        public static final int pop_flow_item = R.id.pop_flow_item;
        /**
         * Camel-case alias of R.id.portrait_tv.
         */
        @IdRes
        public static final int portraitTv = R.id.portrait_tv;
        @IdRes
        public static final int post_panel = R.id.post_panel;
        @IdRes
        public static final int post_price = R.id.post_price;
        @IdRes
        public static final int post_text = R.id.post_text;
        @IdRes
        public static final int posttitle = R.id.posttitle;
        /**
         * Camel-case alias of R.id.posttitle_container, while posttitle just above keeps the
         * resource spelling.
         */
        @IdRes
        public static final int posttitleContainer = R.id.posttitle_container;
        /**
         * The account_ fields from here to the end of the group copy R.id names unchanged;
         * account_check and account_controller_btn are declared earlier in the list.
         */
        @IdRes
        public static final int account_edit = R.id.account_edit;
        @IdRes
        public static final int account_ict = R.id.account_ict;
        @IdRes
        public static final int account_line = R.id.account_line;
        @IdRes
        public static final int account_list = R.id.account_list;
        @IdRes
        public static final int account_login_container = R.id.account_login_container;
        @IdRes
        public static final int account_num = R.id.account_num;
        @IdRes
        public static final int account_text = R.id.account_text;
    }

    public static final class DrawableIds {
        /**
         * The field name drops the $avd prefix of the R.drawable field it copies,
         * $avd_show_password__2; a dollar sign is legal in a Java identifier, so the R name is
         * referenced as it stands.
         */
        @DrawableRes
        public static final int _show_password__2 = com.sankuai.erp.rms.waiter.pad.R.drawable.$avd_show_password__2;
        /**
         * This name is fully qualified here and in the two other R-backed drawable entries, but it
         * is the same R class imported at the top of the file.
         */
        @DrawableRes
        public static final int abc_ic_ab_back_material = com.sankuai.erp.rms.waiter.pad.R.drawable.abc_ic_ab_back_material;
        /**
         * Each drawable_ field is a literal int constant, not a read of R.drawable, and its value
         * is the number in its name, so drawable_2131232150 holds 2131232150. Because the number
         * is fixed in this source, it refers to whichever drawable the app's resource table
         * assigns that number.
         */
        @DrawableRes
        public static final int drawable_2131232150 = 2131232150;
        @DrawableRes
        public static final int drawable_2131232151 = 2131232151;
        @DrawableRes
        public static final int drawable_2131232152 = 2131232152;
        @DrawableRes
        public static final int drawable_2131232153 = 2131232153;
        @DrawableRes
        public static final int drawable_2131232154 = 2131232154;
        @DrawableRes
        public static final int drawable_2131232155 = 2131232155;
        @DrawableRes
        public static final int drawable_2131232156 = 2131232156;
        @DrawableRes
        public static final int drawable_2131232157 = 2131232157;
        @DrawableRes
        public static final int drawable_2131232158 = 2131232158;
        @DrawableRes
        public static final int drawable_2131232159 = 2131232159;
        @DrawableRes
        public static final int drawable_2131232160 = 2131232160;
        @DrawableRes
        public static final int drawable_2131232161 = 2131232161;
        @DrawableRes
        public static final int drawable_2131232162 = 2131232162;
        @DrawableRes
        public static final int drawable_2131232163 = 2131232163;
        @DrawableRes
        public static final int drawable_2131232164 = 2131232164;
        @DrawableRes
        public static final int drawable_2131232165 = 2131232165;
        @DrawableRes
        public static final int drawable_2131232166 = 2131232166;
        @DrawableRes
        public static final int drawable_2131232167 = 2131232167;
        @DrawableRes
        public static final int drawable_2131232168 = 2131232168;
        @DrawableRes
        public static final int drawable_2131232169 = 2131232169;
        @DrawableRes
        public static final int drawable_2131232170 = 2131232170;
        @DrawableRes
        public static final int drawable_2131232171 = 2131232171;
        @DrawableRes
        public static final int drawable_2131232172 = 2131232172;
        @DrawableRes
        public static final int drawable_2131232173 = 2131232173;
        @DrawableRes
        public static final int drawable_2131232174 = 2131232174;
        @DrawableRes
        public static final int drawable_2131232175 = 2131232175;
        /**
         * Numbering drops back here: this run covers the 26 values 2131232124 through 2131232149,
         * after the 26 values 2131232150 through 2131232175 above, so declaration order is not
         * numeric order, and no value repeats between the two runs.
         */
        @DrawableRes
        public static final int drawable_2131232124 = 2131232124;
        @DrawableRes
        public static final int drawable_2131232125 = 2131232125;
        @DrawableRes
        public static final int drawable_2131232126 = 2131232126;
        @DrawableRes
        public static final int drawable_2131232127 = 2131232127;
        @DrawableRes
        public static final int drawable_2131232128 = 2131232128;
        @DrawableRes
        public static final int drawable_2131232129 = 2131232129;
        @DrawableRes
        public static final int drawable_2131232130 = 2131232130;
        @DrawableRes
        public static final int drawable_2131232131 = 2131232131;
        @DrawableRes
        public static final int drawable_2131232132 = 2131232132;
        @DrawableRes
        public static final int drawable_2131232133 = 2131232133;
        @DrawableRes
        public static final int drawable_2131232134 = 2131232134;
        @DrawableRes
        public static final int drawable_2131232135 = 2131232135;
        @DrawableRes
        public static final int drawable_2131232136 = 2131232136;
        @DrawableRes
        public static final int drawable_2131232137 = 2131232137;
        @DrawableRes
        public static final int drawable_2131232138 = 2131232138;
        @DrawableRes
        public static final int drawable_2131232139 = 2131232139;
        @DrawableRes
        public static final int drawable_2131232140 = 2131232140;
        @DrawableRes
        public static final int drawable_2131232141 = 2131232141;
        @DrawableRes
        public static final int drawable_2131232142 = 2131232142;
        @DrawableRes
        public static final int drawable_2131232143 = 2131232143;
        @DrawableRes
        public static final int drawable_2131232144 = 2131232144;
        @DrawableRes
        public static final int drawable_2131232145 = 2131232145;
        @DrawableRes
        public static final int drawable_2131232146 = 2131232146;
        @DrawableRes
        public static final int drawable_2131232147 = 2131232147;
        @DrawableRes
        public static final int drawable_2131232148 = 2131232148;
        @DrawableRes
        public static final int drawable_2131232149 = 2131232149;
        /**
         * Copies R.drawable.abc_ic_arrow_drop_right_black_24dp, so unlike its literal neighbours
         * it follows whatever value R assigns.
         */
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = com.sankuai.erp.rms.waiter.pad.R.drawable.abc_ic_arrow_drop_right_black_24dp;
        /**
         * The last run of literals holds eight values, 2131232202 through 2131232209; with the two
         * runs above, that makes 26 plus 26 plus 8, sixty literal entries, all distinct.
         */
        @DrawableRes
        public static final int drawable_2131232202 = 2131232202;
        @DrawableRes
        public static final int drawable_2131232203 = 2131232203;
        @DrawableRes
        public static final int drawable_2131232204 = 2131232204;
        @DrawableRes
        public static final int drawable_2131232205 = 2131232205;
        @DrawableRes
        public static final int drawable_2131232206 = 2131232206;
        @DrawableRes
        public static final int drawable_2131232207 = 2131232207;
        @DrawableRes
        public static final int drawable_2131232208 = 2131232208;
        @DrawableRes
        public static final int drawable_2131232209 = 2131232209;
    }
}
