/*
 * Gives named int constants for drawable resources, so callers can pass a drawable id without
 * referring to the generated R class themselves. Each field in the nested DrawableIds class is set
 * once, when the class is initialized, from the matching R.drawable entry and is never changed
 * afterwards. No methods, shared mutable state or call order are involved. A caller reads a field
 * and hands the int to any Android API that accepts a drawable resource id.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Serves only as a namespace for the nested id classes and holds no fields or behavior of its own.
 * Because it is final it cannot be subclassed, so the set of id groups lives entirely in this one
 * declaration.
 */
public final class ResourceIds {

    public static final class DrawableIds {

        /**
         * The right-hand name here begins with a dollar sign and ends in a double underscore and
         * an index. The Android build uses that form for a resource defined inline inside another
         * drawable file. The Java field keeps the same words but drops the dollar sign and one
         * underscore. A search by field name alone will therefore not find the resource entry, and
         * the reverse is also true.
         */
        @DrawableRes
        public static final int avd_hide_password_2 = R.drawable.$avd_hide_password__2;

        /**
         * Same inline naming pattern as the hide entry above. The trailing number is part of the
         * generated resource name and is carried into the field name unchanged, so fields with
         * index 1 and index 2 refer to different resources.
         */
        @DrawableRes
        public static final int avd_show_password_1 = R.drawable.$avd_show_password__1;

        @DrawableRes
        public static final int avd_show_password_2 = R.drawable.$avd_show_password__2;

        /**
         * Uses the same inline naming pattern with index 0. If the enclosing drawable file is
         * restructured so its inline resources are numbered differently, R.drawable will no longer
         * contain this name and this line will fail to compile until it is updated.
         */
        @DrawableRes
        public static final int ic_launcher_foreground_0 = R.drawable.$ic_launcher_foreground__0;

        /**
         * The int values come from the build, and the build may assign different numbers to the
         * same drawable from one build to the next. Use these fields only within a running app. Do
         * not store them in preferences, databases or network payloads expecting them to resolve
         * to the same drawable later.
         */
        @DrawableRes
        public static final int nw_bg_table_card_red = R.drawable.nw_bg_table_card_red;

        @DrawableRes
        public static final int nw_bg_table_card_white = R.drawable.nw_bg_table_card_white;

        @DrawableRes
        public static final int nw_bg_table_filter_guide = R.drawable.nw_bg_table_filter_guide;

        @DrawableRes
        public static final int nw_bg_table_filter_shadow = R.drawable.nw_bg_table_filter_shadow;

        /**
         * A field name matches its resource name, so renaming or deleting the drawable file breaks
         * compilation here first. That makes this class the place to update when drawables change.
         */
        @DrawableRes
        public static final int nw_bg_table_management_item = R.drawable.nw_bg_table_management_item;

        @DrawableRes
        public static final int nw_bg_theme = R.drawable.nw_bg_theme;

        /**
         * The three white radius entries are separate ids. The dp in a name describes the drawable
         * file, not this constant, which is only an id and carries no size. To check or change the
         * corner radius you must edit the drawable resource itself, not this field.
         */
        @DrawableRes
        public static final int nw_bg_white_radius = R.drawable.nw_bg_white_radius;

        @DrawableRes
        public static final int nw_bg_white_radius_2dp = R.drawable.nw_bg_white_radius_2dp;

        @DrawableRes
        public static final int nw_bg_white_radius_3dp = R.drawable.nw_bg_white_radius_3dp;

        /**
         * This constant only names the resource. Any state-dependent drawing the resource defines
         * is resolved by Android when the drawable is inflated and shown, not by code in this
         * class.
         */
        @DrawableRes
        public static final int nw_brand_common_ic_selector = R.drawable.nw_brand_common_ic_selector;

        @DrawableRes
        public static final int nw_brand_fill_btn_bg = R.drawable.nw_brand_fill_btn_bg;

        @DrawableRes
        public static final int nw_brand_input_order_btn_bg = R.drawable.nw_brand_input_order_btn_bg;

        @DrawableRes
        public static final int nw_brand_inputnumber_order_btn_bg = R.drawable.nw_brand_inputnumber_order_btn_bg;

        @DrawableRes
        public static final int nw_brand_shape_message_process_button_bg = R.drawable.nw_brand_shape_message_process_button_bg;

        /**
         * The nw_btn_bg family and the nw_fill_btn_bg and nw_brand_fill_btn_bg entries further
         * down are each distinct ids. Changing one of these drawable files does not affect the
         * others unless the resource files themselves refer to one another.
         */
        @DrawableRes
        public static final int nw_btn_bg = R.drawable.nw_btn_bg;

        @DrawableRes
        public static final int nw_btn_bg_fill_radius_2 = R.drawable.nw_btn_bg_fill_radius_2;

        @DrawableRes
        public static final int nw_btn_bg_white = R.drawable.nw_btn_bg_white;

        @DrawableRes
        public static final int nw_btn_close = R.drawable.nw_btn_close;

        @DrawableRes
        public static final int nw_btn_confirm_lightred_bg = R.drawable.nw_btn_confirm_lightred_bg;

        @DrawableRes
        public static final int nw_btn_txt_selector = R.drawable.nw_btn_txt_selector;

        @DrawableRes
        public static final int nw_campaign_bg = R.drawable.nw_campaign_bg;

        @DrawableRes
        public static final int nw_campaign_item_bg = R.drawable.nw_campaign_item_bg;

        /**
         * The campaign label entries each point at their own drawable. Code that chooses a label
         * image must pick the matching constant itself, because this class provides no lookup from
         * a campaign kind to an id.
         */
        @DrawableRes
        public static final int nw_campaign_label_additional_purchase = R.drawable.nw_campaign_label_additional_purchase;

        @DrawableRes
        public static final int nw_campaign_label_disable = R.drawable.nw_campaign_label_disable;

        @DrawableRes
        public static final int nw_campaign_label_goods_buy_present = R.drawable.nw_campaign_label_goods_buy_present;

        @DrawableRes
        public static final int nw_campaign_label_goods_nth_buy = R.drawable.nw_campaign_label_goods_nth_buy;

        @DrawableRes
        public static final int nw_campaign_label_order_discount = R.drawable.nw_campaign_label_order_discount;

        @DrawableRes
        public static final int nw_campaign_label_order_full_present = R.drawable.nw_campaign_label_order_full_present;

        @DrawableRes
        public static final int nw_campaign_label_order_full_reduce = R.drawable.nw_campaign_label_order_full_reduce;

        /**
         * nw_cart_btn_right and its _normal and _selected companions are three independent
         * constants. Setting the plain one on a view and setting one of the suffixed ones directly
         * reach different resources.
         */
        @DrawableRes
        public static final int nw_cart_btn_left = R.drawable.nw_cart_btn_left;

        @DrawableRes
        public static final int nw_cart_btn_right = R.drawable.nw_cart_btn_right;

        @DrawableRes
        public static final int nw_cart_btn_right_normal = R.drawable.nw_cart_btn_right_normal;

        @DrawableRes
        public static final int nw_cart_btn_right_selected = R.drawable.nw_cart_btn_right_selected;

        @DrawableRes
        public static final int nw_check_btn = R.drawable.nw_check_btn;

        @DrawableRes
        public static final int nw_check_img_multi = R.drawable.nw_check_img_multi;

        @DrawableRes
        public static final int nw_check_img_single = R.drawable.nw_check_img_single;

        @DrawableRes
        public static final int nw_checkbox_checked = R.drawable.nw_checkbox_checked;

        @DrawableRes
        public static final int nw_checkbox_normal = R.drawable.nw_checkbox_normal;

        @DrawableRes
        public static final int nw_checkout_bank_pay = R.drawable.nw_checkout_bank_pay;

        /**
         * The checkout entries are grouped only by their shared name prefix. The class enforces no
         * grouping or relation between them.
         */
        @DrawableRes
        public static final int nw_checkout_c_scan_b_qrcode_bg = R.drawable.nw_checkout_c_scan_b_qrcode_bg;

        @DrawableRes
        public static final int nw_checkout_c_scan_b_title_bg = R.drawable.nw_checkout_c_scan_b_title_bg;

        @DrawableRes
        public static final int nw_checkout_cachier = R.drawable.nw_checkout_cachier;

        @DrawableRes
        public static final int nw_checkout_common_bg = R.drawable.nw_checkout_common_bg;

        @DrawableRes
        public static final int nw_checkout_input_edittext_bg = R.drawable.nw_checkout_input_edittext_bg;

        @DrawableRes
        public static final int nw_checkout_order_pay_delete = R.drawable.nw_checkout_order_pay_delete;

        @DrawableRes
        public static final int nw_checkout_scan_pay = R.drawable.nw_checkout_scan_pay;

        /**
         * The voucher card full, left and right entries are three separate ids. Swapping which one
         * a view uses changes only the resource that is loaded, not any layout logic.
         */
        @DrawableRes
        public static final int nw_checkout_voucher_card_full = R.drawable.nw_checkout_voucher_card_full;

        @DrawableRes
        public static final int nw_checkout_voucher_card_left = R.drawable.nw_checkout_voucher_card_left;

        @DrawableRes
        public static final int nw_checkout_voucher_card_right = R.drawable.nw_checkout_voucher_card_right;

        @DrawableRes
        public static final int nw_close_page = R.drawable.nw_close_page;

        @DrawableRes
        public static final int nw_combo_item_bg = R.drawable.nw_combo_item_bg;

        @DrawableRes
        public static final int nw_combo_item_border = R.drawable.nw_combo_item_border;

        @DrawableRes
        public static final int nw_combo_item_divider = R.drawable.nw_combo_item_divider;

        @DrawableRes
        public static final int nw_combo_item_tip_bg = R.drawable.nw_combo_item_tip_bg;

        /**
         * The combo plus entry has _normal and _selected variants below it, but the reduce side
         * lists only a _selected variant. Code that mirrors plus handling for reduce cannot assume
         * a matching _normal constant exists here.
         */
        @DrawableRes
        public static final int nw_combo_plus = R.drawable.nw_combo_plus;

        @DrawableRes
        public static final int nw_combo_plus_normal = R.drawable.nw_combo_plus_normal;

        @DrawableRes
        public static final int nw_combo_plus_selected = R.drawable.nw_combo_plus_selected;

        @DrawableRes
        public static final int nw_combo_reduce_selected = R.drawable.nw_combo_reduce_selected;

        @DrawableRes
        public static final int nw_comment_arrow = R.drawable.nw_comment_arrow;

        @DrawableRes
        public static final int nw_comment_btn_bg_stroke = R.drawable.nw_comment_btn_bg_stroke;

        @DrawableRes
        public static final int nw_comment_input_bg = R.drawable.nw_comment_input_bg;

        @DrawableRes
        public static final int nw_coupon_divider_light = R.drawable.nw_coupon_divider_light;

        @DrawableRes
        public static final int nw_coupon_selected_half_up = R.drawable.nw_coupon_selected_half_up;

        @DrawableRes
        public static final int nw_coupon_view_half_down = R.drawable.nw_coupon_view_half_down;

        @DrawableRes
        public static final int nw_coupon_view_half_up = R.drawable.nw_coupon_view_half_up;

        @DrawableRes
        public static final int nw_cursor_ip_input = R.drawable.nw_cursor_ip_input;

        @DrawableRes
        public static final int nw_dialog_background = R.drawable.nw_dialog_background;

        @DrawableRes
        public static final int nw_dialog_close = R.drawable.nw_dialog_close;

        @DrawableRes
        public static final int nw_dialog_shape = R.drawable.nw_dialog_shape;

        /**
         * The dish cart right background entries follow the same plain, _normal and _selected
         * split as the cart button above. Each is its own resource id.
         */
        @DrawableRes
        public static final int nw_dish_btn_bg = R.drawable.nw_dish_btn_bg;

        @DrawableRes
        public static final int nw_dish_cart_cover = R.drawable.nw_dish_cart_cover;

        @DrawableRes
        public static final int nw_dish_cart_left_bg = R.drawable.nw_dish_cart_left_bg;

        @DrawableRes
        public static final int nw_dish_cart_right_bg = R.drawable.nw_dish_cart_right_bg;

        @DrawableRes
        public static final int nw_dish_cart_right_bg_normal = R.drawable.nw_dish_cart_right_bg_normal;

        @DrawableRes
        public static final int nw_dish_cart_right_bg_selected = R.drawable.nw_dish_cart_right_bg_selected;

        @DrawableRes
        public static final int nw_dish_et_cursor = R.drawable.nw_dish_et_cursor;

        @DrawableRes
        public static final int nw_dish_in_cart = R.drawable.nw_dish_in_cart;

        @DrawableRes
        public static final int nw_dish_in_cart_pressed = R.drawable.nw_dish_in_cart_pressed;

        @DrawableRes
        public static final int nw_dish_in_cart_selector = R.drawable.nw_dish_in_cart_selector;

        @DrawableRes
        public static final int nw_dish_item_btn_bg = R.drawable.nw_dish_item_btn_bg;

        /**
         * The field name copies the resource name character for character, spelling included. A
         * search by the resource name will locate this field.
         */
        @DrawableRes
        public static final int nw_dish_menu_campagin = R.drawable.nw_dish_menu_campagin;

        @DrawableRes
        public static final int nw_dish_more_popup_bg = R.drawable.nw_dish_more_popup_bg;

        /**
         * Like the combo entries, the dish plus and reduce entries come in plain, _normal and
         * _selected forms, and nw_dish_plus_pop adds a fourth variant. All are independent ids.
         */
        @DrawableRes
        public static final int nw_dish_plus = R.drawable.nw_dish_plus;

        @DrawableRes
        public static final int nw_dish_plus_normal = R.drawable.nw_dish_plus_normal;

        @DrawableRes
        public static final int nw_dish_plus_pop = R.drawable.nw_dish_plus_pop;

        @DrawableRes
        public static final int nw_dish_plus_selected = R.drawable.nw_dish_plus_selected;

        @DrawableRes
        public static final int nw_dish_property_selector = R.drawable.nw_dish_property_selector;

        @DrawableRes
        public static final int nw_dish_reduce = R.drawable.nw_dish_reduce;

        @DrawableRes
        public static final int nw_dish_reduce_normal = R.drawable.nw_dish_reduce_normal;

        @DrawableRes
        public static final int nw_dish_reduce_selected = R.drawable.nw_dish_reduce_selected;

        @DrawableRes
        public static final int nw_dish_search_cart = R.drawable.nw_dish_search_cart;

        @DrawableRes
        public static final int nw_dish_selector = R.drawable.nw_dish_selector;

        @DrawableRes
        public static final int nw_dish_vip_bg = R.drawable.nw_dish_vip_bg;

        @DrawableRes
        public static final int nw_dish_vip_indicator = R.drawable.nw_dish_vip_indicator;

        @DrawableRes
        public static final int nw_divider = R.drawable.nw_divider;

        @DrawableRes
        public static final int nw_edit_text_bg_stroke = R.drawable.nw_edit_text_bg_stroke;

        @DrawableRes
        public static final int nw_edittext_focus = R.drawable.nw_edittext_focus;

        @DrawableRes
        public static final int nw_edittext_normal = R.drawable.nw_edittext_normal;

        @DrawableRes
        public static final int nw_edittext_selector = R.drawable.nw_edittext_selector;

        @DrawableRes
        public static final int nw_fill_btn_bg = R.drawable.nw_fill_btn_bg;

        @DrawableRes
        public static final int nw_flash_icon = R.drawable.nw_flash_icon;

        /**
         * Each fragment menu item and shopcart entry appears in three forms: a plain name, a _d
         * name and an _n name. They are kept as they stand, and each resolves to the drawable with
         * exactly that name.
         */
        @DrawableRes
        public static final int nw_fragment_menu_item_plus = R.drawable.nw_fragment_menu_item_plus;

        @DrawableRes
        public static final int nw_fragment_menu_item_plus_d = R.drawable.nw_fragment_menu_item_plus_d;

        @DrawableRes
        public static final int nw_fragment_menu_item_plus_n = R.drawable.nw_fragment_menu_item_plus_n;

        @DrawableRes
        public static final int nw_fragment_menu_item_reduce = R.drawable.nw_fragment_menu_item_reduce;

        @DrawableRes
        public static final int nw_fragment_menu_item_reduce_d = R.drawable.nw_fragment_menu_item_reduce_d;

        @DrawableRes
        public static final int nw_fragment_menu_item_reduce_n = R.drawable.nw_fragment_menu_item_reduce_n;

        @DrawableRes
        public static final int nw_fragment_menu_shopcart = R.drawable.nw_fragment_menu_shopcart;

        @DrawableRes
        public static final int nw_fragment_menu_shopcart_d = R.drawable.nw_fragment_menu_shopcart_d;

        @DrawableRes
        public static final int nw_fragment_menu_shopcart_n = R.drawable.nw_fragment_menu_shopcart_n;

        /**
         * The scanpos multi and single icons are separate ids, so choosing between them is left
         * entirely to the caller.
         */
        @DrawableRes
        public static final int nw_fragment_scanpos_multi_icon = R.drawable.nw_fragment_scanpos_multi_icon;

        @DrawableRes
        public static final int nw_fragment_scanpos_single_icon = R.drawable.nw_fragment_scanpos_single_icon;

        @DrawableRes
        public static final int nw_g_forward = R.drawable.nw_g_forward;

        @DrawableRes
        public static final int nw_grey_divider = R.drawable.nw_grey_divider;

        @DrawableRes
        public static final int nw_half_rectangle_half_transparent = R.drawable.nw_half_rectangle_half_transparent;

        @DrawableRes
        public static final int nw_horizontal_line = R.drawable.nw_horizontal_line;

        @DrawableRes
        public static final int nw_ic_back = R.drawable.nw_ic_back;

        @DrawableRes
        public static final int nw_ic_back_black = R.drawable.nw_ic_back_black;

        @DrawableRes
        public static final int nw_ic_button_large_green = R.drawable.nw_ic_button_large_green;

        @DrawableRes
        public static final int nw_ic_button_white = R.drawable.nw_ic_button_white;

        @DrawableRes
        public static final int nw_ic_checkbox_selector = R.drawable.nw_ic_checkbox_selector;

        @DrawableRes
        public static final int nw_ic_close_popup = R.drawable.nw_ic_close_popup;

        @DrawableRes
        public static final int nw_ic_close_white = R.drawable.nw_ic_close_white;

        @DrawableRes
        public static final int nw_ic_empty_table = R.drawable.nw_ic_empty_table;

        @DrawableRes
        public static final int nw_ic_loading = R.drawable.nw_ic_loading;

        /**
         * The login visible and invisible icons are two distinct ids. A toggle that swaps between
         * them must set the other constant on each change, since neither id changes its own image.
         */
        @DrawableRes
        public static final int nw_ic_login_invisible = R.drawable.nw_ic_login_invisible;

        @DrawableRes
        public static final int nw_ic_login_pack_up = R.drawable.nw_ic_login_pack_up;

        @DrawableRes
        public static final int nw_ic_login_password = R.drawable.nw_ic_login_password;

        @DrawableRes
        public static final int nw_ic_login_phone = R.drawable.nw_ic_login_phone;

        @DrawableRes
        public static final int nw_ic_login_unfold = R.drawable.nw_ic_login_unfold;

        @DrawableRes
        public static final int nw_ic_login_verify = R.drawable.nw_ic_login_verify;

        @DrawableRes
        public static final int nw_ic_login_visible = R.drawable.nw_ic_login_visible;

        @DrawableRes
        public static final int nw_ic_mine_selector = R.drawable.nw_ic_mine_selector;

        /**
         * Unlike every other field shown, this field's name differs from the resource it reads,
         * which is nw_ic_mtdp_logo. Searching the resources for nw_ic_logo will not find the
         * drawable, and renaming that drawable file requires updating this right-hand side.
         */
        @DrawableRes
        public static final int nw_ic_logo = R.drawable.nw_ic_mtdp_logo;

        @DrawableRes
        public static final int nw_ic_pad_table_selection = R.drawable.nw_ic_pad_table_selection;

        @DrawableRes
        public static final int nw_ic_pad_title_bar_menu = R.drawable.nw_ic_pad_title_bar_menu;

        @DrawableRes
        public static final int nw_ic_pen = R.drawable.nw_ic_pen;

        @DrawableRes
        public static final int nw_ic_question = R.drawable.nw_ic_question;

        @DrawableRes
        public static final int nw_ic_right_arrow = R.drawable.nw_ic_right_arrow;

        @DrawableRes
        public static final int nw_ic_search = R.drawable.nw_ic_search;

        @DrawableRes
        public static final int nw_ic_search_delete = R.drawable.nw_ic_search_delete;

        @DrawableRes
        public static final int nw_ic_search_white = R.drawable.nw_ic_search_white;

        @DrawableRes
        public static final int nw_ic_settings = R.drawable.nw_ic_settings;

        @DrawableRes
        public static final int nw_ic_table_select_bg = R.drawable.nw_ic_table_select_bg;

        @DrawableRes
        public static final int nw_ic_table_selected = R.drawable.nw_ic_table_selected;

        @DrawableRes
        public static final int nw_ic_table_unselected = R.drawable.nw_ic_table_unselected;

        /**
         * The four tip view anchor entries are separate ids for the bottom, left, right and top
         * variants. Code placing a tip must pick the one matching the side it uses, because
         * nothing here maps a side to an id.
         */
        @DrawableRes
        public static final int nw_ic_tip_view_anchor_bottom = R.drawable.nw_ic_tip_view_anchor_bottom;

        @DrawableRes
        public static final int nw_ic_tip_view_anchor_left = R.drawable.nw_ic_tip_view_anchor_left;

        @DrawableRes
        public static final int nw_ic_tip_view_anchor_right = R.drawable.nw_ic_tip_view_anchor_right;

        @DrawableRes
        public static final int nw_ic_tip_view_anchor_top = R.drawable.nw_ic_tip_view_anchor_top;

        @DrawableRes
        public static final int nw_ic_tip_view_background = R.drawable.nw_ic_tip_view_background;

        @DrawableRes
        public static final int nw_ic_tip_view_close = R.drawable.nw_ic_tip_view_close;

        @DrawableRes
        public static final int nw_ic_title_bar_back_dark = R.drawable.nw_ic_title_bar_back_dark;

        /**
         * nw_label_normal_btn_shape_bg, nw_label_selected_btn_shape_bg and nw_label_selector are
         * three independent constants. Using the selector id hands state handling to the resource,
         * while using either of the other two fixes a single look.
         */
        @DrawableRes
        public static final int nw_label_normal_btn_shape_bg = R.drawable.nw_label_normal_btn_shape_bg;

        @DrawableRes
        public static final int nw_label_selected_btn_shape_bg = R.drawable.nw_label_selected_btn_shape_bg;

        @DrawableRes
        public static final int nw_label_selector = R.drawable.nw_label_selector;

        @DrawableRes
        public static final int nw_line_shadow = R.drawable.nw_line_shadow;

        /**
         * The member arrow entries keep their resource names as spelled, so the down and up fields
         * use the same letters as their drawables. The right arrow entry below uses a different
         * spelling because its resource does.
         */
        @DrawableRes
        public static final int nw_member_arraw_down = R.drawable.nw_member_arraw_down;

        @DrawableRes
        public static final int nw_member_arraw_up = R.drawable.nw_member_arraw_up;

        @DrawableRes
        public static final int nw_member_arrow_right = R.drawable.nw_member_arrow_right;

        @DrawableRes
        public static final int nw_member_benefit_close = R.drawable.nw_member_benefit_close;

        /**
         * This is the last constant in the class. A new drawable id is added as another annotated
         * public static final int field inside DrawableIds, initialized from the R.drawable entry
         * of the same name so that lookups by name keep working.
         */
        @DrawableRes
        public static final int nw_member_check = R.drawable.nw_member_check;
    }
}
