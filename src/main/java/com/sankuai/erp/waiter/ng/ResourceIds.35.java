/*
 * Gives drawable resource ids a second set of names by copying each R.drawable value from the
 * com.sankuai.erp.rms.waiter.pad package into a public static final int on the nested DrawableIds
 * class. No method runs here: callers read a field and pass the int to any API that takes a
 * drawable id. The outer class holds nothing of its own and serves only as the namespace for
 * DrawableIds. Each field is set directly from one R.drawable field, so its value always equals
 * the id the resource build assigned and is only as stable as that generated id.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Holds resource identifiers.
 * The nested DrawableIds class maps drawable names to their resource values.
 */
public final class ResourceIds {

    /**
     * Declares no constructor, so Java gives it an implicit public one, but an instance would
     * carry no state and every use goes through the static fields. Because the class is static,
     * reading a field needs no ResourceIds instance. Each field reads one R.drawable field, so
     * deleting or renaming a drawable makes this class fail to compile at the exact alias that
     * must change.
     */
    public static final class DrawableIds {


        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;
        @DrawableRes
        public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
        /**
         * Here the alias name differs from the R field it reads, since avd_hide_password holds
         * R.drawable.$avd_hide_password__2. Code that builds an R field name from an alias name,
         * or looks an id up at runtime by the alias string, need not reach the same resource for
         * this entry.
         */
        @DrawableRes
        public static final int avd_hide_password = R.drawable.$avd_hide_password__2;
        /**
         * The same naming gap applies here: the alias drops the leading $ and the __2 suffix of
         * its R field. Renaming either side must keep this pairing by hand, because nothing ties
         * the two names together except this assignment.
         */
        @DrawableRes
        public static final int avd_show_password = R.drawable.$avd_show_password__2;
        /**
         * From this entry on, every alias name matches its R.drawable field name exactly. Renaming
         * a resource therefore means renaming the field on both sides of the assignment, or
         * keeping the old alias name and editing only the right-hand side.
         */
        @DrawableRes
        public static final int nw_input_back = R.drawable.nw_input_back;
        @DrawableRes
        public static final int nw_inputip_box = R.drawable.nw_inputip_box;
        @DrawableRes
        public static final int nw_input_btn_bg = R.drawable.nw_input_btn_bg;
        @DrawableRes
        public static final int nw_input_order_btn_bg = R.drawable.nw_input_order_btn_bg;
        @DrawableRes
        public static final int nw_input_point = R.drawable.nw_input_point;
        @DrawableRes
        public static final int nw_input_result_bg = R.drawable.nw_input_result_bg;
        @DrawableRes
        public static final int nw_inputnumber_btn_bg = R.drawable.nw_inputnumber_btn_bg;
        @DrawableRes
        public static final int nw_inputnumber_order_btn_bg = R.drawable.nw_inputnumber_order_btn_bg;
        /**
         * Alias and R field hold equal ints. For example,
         * ImageView.setImageResource(DrawableIds.nw_ic_title_bar_menu) loads the same drawable as
         * passing R.drawable.nw_ic_title_bar_menu directly.
         */
        @DrawableRes
        public static final int nw_ic_title_bar_back_light = R.drawable.nw_ic_title_bar_back_light;
        @DrawableRes
        public static final int nw_ic_title_bar_menu = R.drawable.nw_ic_title_bar_menu;
        @DrawableRes
        public static final int nw_icon_1px = R.drawable.nw_icon_1px;
        @DrawableRes
        public static final int nw_icon_mine_setting_more = R.drawable.nw_icon_mine_setting_more;
        /**
         * The six nw_icon_pay_ aliases are independent of one another. Adding a seventh requires
         * the drawable to exist first; otherwise R.drawable has no such field and the new line
         * fails to compile.
         */
        @DrawableRes
        public static final int nw_icon_pay_debtor = R.drawable.nw_icon_pay_debtor;
        @DrawableRes
        public static final int nw_icon_pay_meituan = R.drawable.nw_icon_pay_meituan;
        @DrawableRes
        public static final int nw_icon_pay_more = R.drawable.nw_icon_pay_more;
        @DrawableRes
        public static final int nw_icon_pay_wechat = R.drawable.nw_icon_pay_wechat;
        @DrawableRes
        public static final int nw_icon_pay_youhuimaidan = R.drawable.nw_icon_pay_youhuimaidan;
        @DrawableRes
        public static final int nw_icon_pay_zhifubao = R.drawable.nw_icon_pay_zhifubao;
        /**
         * Nothing here forces the eight nw_icon_printer_ ids to be distinct. An equality check
         * between two aliases reflects only the resource table: it is true only when both point at
         * the same generated id.
         */
        @DrawableRes
        public static final int nw_icon_printer_actionbar_back = R.drawable.nw_icon_printer_actionbar_back;
        @DrawableRes
        public static final int nw_icon_printer_delete = R.drawable.nw_icon_printer_delete;
        @DrawableRes
        public static final int nw_icon_printer_dialog_loading = R.drawable.nw_icon_printer_dialog_loading;
        @DrawableRes
        public static final int nw_icon_printer_disconnected = R.drawable.nw_icon_printer_disconnected;
        @DrawableRes
        public static final int nw_icon_printer_down = R.drawable.nw_icon_printer_down;
        @DrawableRes
        public static final int nw_icon_printer_keyboard_delete = R.drawable.nw_icon_printer_keyboard_delete;
        @DrawableRes
        public static final int nw_icon_printer_selected = R.drawable.nw_icon_printer_selected;
        @DrawableRes
        public static final int nw_icon_printer_up = R.drawable.nw_icon_printer_up;
        /**
         * Because every field is static final, any assignment elsewhere fails to compile, so these
         * ids cannot be swapped at runtime. Changing which image a member alias shows means
         * pointing its initializer at another R.drawable field.
         */
        @DrawableRes
        public static final int nw_member_choose = R.drawable.nw_member_choose;
        @DrawableRes
        public static final int nw_member_dashline = R.drawable.nw_member_dashline;
        @DrawableRes
        public static final int nw_member_group = R.drawable.nw_member_group;
        @DrawableRes
        public static final int nw_member_info_dot = R.drawable.nw_member_info_dot;
        @DrawableRes
        public static final int nw_member_lock = R.drawable.nw_member_lock;
        @DrawableRes
        public static final int nw_member_login_view_short = R.drawable.nw_member_login_view_short;
        @DrawableRes
        public static final int nw_member_login_view_tall = R.drawable.nw_member_login_view_tall;
        @DrawableRes
        public static final int nw_member_oval = R.drawable.nw_member_oval;
        @DrawableRes
        public static final int nw_member_priority = R.drawable.nw_member_priority;
        @DrawableRes
        public static final int nw_member_rect = R.drawable.nw_member_rect;
        @DrawableRes
        public static final int nw_member_scan = R.drawable.nw_member_scan;
        @DrawableRes
        public static final int nw_member_scan_close = R.drawable.nw_member_scan_close;
        @DrawableRes
        public static final int nw_member_vip = R.drawable.nw_member_vip;
        /**
         * The fields carry ids only. Whether a drawable is a selector, a shape or a bitmap is
         * decided by its resource file, so editing that file changes the look without touching
         * these three nw_menu_btn_bg_ entries.
         */
        @DrawableRes
        public static final int nw_menu_btn_bg_confirm = R.drawable.nw_menu_btn_bg_confirm;
        @DrawableRes
        public static final int nw_menu_btn_bg_fill = R.drawable.nw_menu_btn_bg_fill;
        @DrawableRes
        public static final int nw_menu_btn_bg_stroke = R.drawable.nw_menu_btn_bg_stroke;
        @DrawableRes
        public static final int nw_menu_cart_bottom_bg = R.drawable.nw_menu_cart_bottom_bg;
        @DrawableRes
        public static final int nw_menu_selector = R.drawable.nw_menu_selector;
        @DrawableRes
        public static final int nw_menugroup_bg_s = R.drawable.nw_menugroup_bg_s;
        /**
         * The orange and red dot aliases are separate ids. Code that picks one of them by a
         * condition compares or stores these ints, and that works only because each equals its own
         * R field.
         */
        @DrawableRes
        public static final int nw_message_orange_dot = R.drawable.nw_message_orange_dot;
        @DrawableRes
        public static final int nw_message_red_dot = R.drawable.nw_message_red_dot;
        /**
         * Every nw_mine_ entry follows the same one-line pattern. Its value comes from the R field
         * with the identical name, and nothing else in this class reads it.
         */
        @DrawableRes
        public static final int nw_mine_about = R.drawable.nw_mine_about;
        @DrawableRes
        public static final int nw_mine_logout_bg = R.drawable.nw_mine_logout_bg;
        @DrawableRes
        public static final int nw_mine_print = R.drawable.nw_mine_print;
        @DrawableRes
        public static final int nw_mine_setting = R.drawable.nw_mine_setting;
        @DrawableRes
        public static final int nw_mine_top_bg = R.drawable.nw_mine_top_bg;
        @DrawableRes
        public static final int nw_more_popup_item_bg_selector = R.drawable.nw_more_popup_item_bg_selector;
        @DrawableRes
        public static final int nw_more_toggle_settings = R.drawable.nw_more_toggle_settings;
        /**
         * Each of the three nw_navigate_tab_mine entries is its own resource id. Choosing between
         * the plain, normal and selected forms happens wherever they are used or inside the
         * resource files, never in this class.
         */
        @DrawableRes
        public static final int nw_navigate_tab_mine = R.drawable.nw_navigate_tab_mine;
        @DrawableRes
        public static final int nw_navigate_tab_mine_normal = R.drawable.nw_navigate_tab_mine_normal;
        @DrawableRes
        public static final int nw_navigate_tab_mine_selected = R.drawable.nw_navigate_tab_mine_selected;
        @DrawableRes
        public static final int nw_navigate_tab_odc_normal = R.drawable.nw_navigate_tab_odc_normal;
        @DrawableRes
        public static final int nw_navigate_tab_odc_selected = R.drawable.nw_navigate_tab_odc_selected;
        @DrawableRes
        public static final int nw_navigate_tab_order_taking = R.drawable.nw_navigate_tab_order_taking;
        @DrawableRes
        public static final int nw_navigate_tab_table = R.drawable.nw_navigate_tab_table;
        @DrawableRes
        public static final int nw_navigate_tab_table_normal = R.drawable.nw_navigate_tab_table_normal;
        @DrawableRes
        public static final int nw_navigate_tab_table_selected = R.drawable.nw_navigate_tab_table_selected;
        /**
         * An alias whose drawable is removed breaks the whole file's compilation, not just its own
         * callers. An unused entry still has to be deleted together with its resource.
         */
        @DrawableRes
        public static final int nw_neterror_refresh = R.drawable.nw_neterror_refresh;
        @DrawableRes
        public static final int nw_normal_close = R.drawable.nw_normal_close;
        @DrawableRes
        public static final int nw_number_input_bg_gray_border = R.drawable.nw_number_input_bg_gray_border;
        @DrawableRes
        public static final int nw_number_input_box_under_line = R.drawable.nw_number_input_box_under_line;
        @DrawableRes
        public static final int nw_number_peek_plus_selected = R.drawable.nw_number_peek_plus_selected;
        @DrawableRes
        public static final int nw_numberinput_bg = R.drawable.nw_numberinput_bg;
        /**
         * The nw_odc_ names are used as they stand. The alias nw_odc_ops_accpet keeps the exact
         * spelling of its R field, so respelling only one side breaks the build.
         */
        @DrawableRes
        public static final int nw_odc_indicator = R.drawable.nw_odc_indicator;
        @DrawableRes
        public static final int nw_odc_member = R.drawable.nw_odc_member;
        @DrawableRes
        public static final int nw_odc_not_opened = R.drawable.nw_odc_not_opened;
        @DrawableRes
        public static final int nw_odc_ops_accpet = R.drawable.nw_odc_ops_accpet;
        @DrawableRes
        public static final int nw_odc_ops_reject = R.drawable.nw_odc_ops_reject;
        @DrawableRes
        public static final int nw_ops_divider = R.drawable.nw_ops_divider;
        /**
         * For the nw_order_btn_ group, the plain, disable, pressed and selector entries are four
         * unrelated ints here. Any link between them lives in the resource files, so renaming one
         * background may also require editing the selector resource that refers to it.
         */
        @DrawableRes
        public static final int nw_order_bottom_select_ok_selector = R.drawable.nw_order_bottom_select_ok_selector;
        @DrawableRes
        public static final int nw_order_btn_left_bg = R.drawable.nw_order_btn_left_bg;
        @DrawableRes
        public static final int nw_order_btn_left_bg_disable = R.drawable.nw_order_btn_left_bg_disable;
        @DrawableRes
        public static final int nw_order_btn_left_selector = R.drawable.nw_order_btn_left_selector;
        @DrawableRes
        public static final int nw_order_btn_right_bg = R.drawable.nw_order_btn_right_bg;
        @DrawableRes
        public static final int nw_order_btn_right_bg_disable = R.drawable.nw_order_btn_right_bg_disable;
        @DrawableRes
        public static final int nw_order_btn_right_bg_pressed = R.drawable.nw_order_btn_right_bg_pressed;
        @DrawableRes
        public static final int nw_order_btn_right_selector = R.drawable.nw_order_btn_right_selector;
        @DrawableRes
        public static final int nw_order_confirm_weight_indicator = R.drawable.nw_order_confirm_weight_indicator;
        @DrawableRes
        public static final int nw_order_dish_tags = R.drawable.nw_order_dish_tags;
        @DrawableRes
        public static final int nw_order_guide = R.drawable.nw_order_guide;
        @DrawableRes
        public static final int nw_order_service_fee_cancel = R.drawable.nw_order_service_fee_cancel;
        /**
         * Short prefixes such as nw_p_ are copied like every other entry. The int is exactly
         * R.drawable's field of the same name, with no transformation or fallback.
         */
        @DrawableRes
        public static final int nw_p_btn_selector = R.drawable.nw_p_btn_selector;
        @DrawableRes
        public static final int nw_p_radio_check = R.drawable.nw_p_radio_check;
        @DrawableRes
        public static final int nw_p_radio_unchecked = R.drawable.nw_p_radio_unchecked;
        @DrawableRes
        public static final int nw_p_toast_bg = R.drawable.nw_p_toast_bg;
        /**
         * Declaration order has no effect on the values, because each initializer reads only its
         * own R field and none refers to another alias. Entries in this long nw_pad_ block can be
         * moved or sorted freely.
         */
        @DrawableRes
        public static final int nw_pad_back = R.drawable.nw_pad_back;
        @DrawableRes
        public static final int nw_pad_bg_dish_search_box = R.drawable.nw_pad_bg_dish_search_box;
        @DrawableRes
        public static final int nw_pad_bg_number_input_left = R.drawable.nw_pad_bg_number_input_left;
        @DrawableRes
        public static final int nw_pad_bg_number_input_right = R.drawable.nw_pad_bg_number_input_right;
        @DrawableRes
        public static final int nw_pad_bg_round_border_grey = R.drawable.nw_pad_bg_round_border_grey;
        @DrawableRes
        public static final int nw_pad_bg_round_red = R.drawable.nw_pad_bg_round_red;
        @DrawableRes
        public static final int nw_pad_bg_round_white = R.drawable.nw_pad_bg_round_white;
        @DrawableRes
        public static final int nw_pad_bg_round_white_bottom_left = R.drawable.nw_pad_bg_round_white_bottom_left;
        @DrawableRes
        public static final int nw_pad_bg_round_white_bottom_right = R.drawable.nw_pad_bg_round_white_bottom_right;
        @DrawableRes
        public static final int nw_pad_brand_input_order_btn_bg = R.drawable.nw_pad_brand_input_order_btn_bg;
        @DrawableRes
        public static final int nw_pad_cart_bg = R.drawable.nw_pad_cart_bg;
        @DrawableRes
        public static final int nw_pad_cart_icon = R.drawable.nw_pad_cart_icon;
        @DrawableRes
        public static final int nw_pad_collapse_bg = R.drawable.nw_pad_collapse_bg;
        @DrawableRes
        public static final int nw_pad_common_button_bg = R.drawable.nw_pad_common_button_bg;
        @DrawableRes
        public static final int nw_pad_default_logo = R.drawable.nw_pad_default_logo;
        @DrawableRes
        public static final int nw_pad_dish_cart_bg = R.drawable.nw_pad_dish_cart_bg;
        @DrawableRes
        public static final int nw_pad_dish_cart_footer_left_bg = R.drawable.nw_pad_dish_cart_footer_left_bg;
        @DrawableRes
        public static final int nw_pad_dish_cart_footer_right_bg = R.drawable.nw_pad_dish_cart_footer_right_bg;
        @DrawableRes
        public static final int nw_pad_dish_cart_icon_default_bg = R.drawable.nw_pad_dish_cart_icon_default_bg;
        /**
         * The dialog background, close, footer and label entries are separate fields. A caller
         * that needs all four must read each one; there is no grouping or array here to iterate
         * over.
         */
        @DrawableRes
        public static final int nw_pad_dish_detail_dialog_bg = R.drawable.nw_pad_dish_detail_dialog_bg;
        @DrawableRes
        public static final int nw_pad_dish_detail_dialog_close = R.drawable.nw_pad_dish_detail_dialog_close;
        @DrawableRes
        public static final int nw_pad_dish_detail_footer_bg = R.drawable.nw_pad_dish_detail_footer_bg;
        @DrawableRes
        public static final int nw_pad_dish_detail_label_bg = R.drawable.nw_pad_dish_detail_label_bg;
        @DrawableRes
        public static final int nw_pad_dish_discount_bg = R.drawable.nw_pad_dish_discount_bg;
        @DrawableRes
        public static final int nw_pad_dish_et_cursor = R.drawable.nw_pad_dish_et_cursor;
        @DrawableRes
        public static final int nw_pad_dish_hot_ratingbar = R.drawable.nw_pad_dish_hot_ratingbar;
        @DrawableRes
        public static final int nw_pad_dish_hot_tag = R.drawable.nw_pad_dish_hot_tag;
        @DrawableRes
        public static final int nw_pad_dish_item_bg = R.drawable.nw_pad_dish_item_bg;
        @DrawableRes
        public static final int nw_pad_dish_item_shadow_bg = R.drawable.nw_pad_dish_item_shadow_bg;
        @DrawableRes
        public static final int nw_pad_dish_meal_icon = R.drawable.nw_pad_dish_meal_icon;
        @DrawableRes
        public static final int nw_pad_dish_selection_count_bg = R.drawable.nw_pad_dish_selection_count_bg;
        @DrawableRes
        public static final int nw_pad_dish_timing_icon = R.drawable.nw_pad_dish_timing_icon;
        @DrawableRes
        public static final int nw_pad_dishes_empty = R.drawable.nw_pad_dishes_empty;
        @DrawableRes
        public static final int nw_pad_dismiss = R.drawable.nw_pad_dismiss;
        @DrawableRes
        public static final int nw_pad_edit_icon = R.drawable.nw_pad_edit_icon;
        @DrawableRes
        public static final int nw_pad_go_shopping_bg = R.drawable.nw_pad_go_shopping_bg;
        /**
         * The top and bottom variants each come as a base, a _bg and a _selected id. All six are
         * fixed at class initialization and cannot be switched from here.
         */
        @DrawableRes
        public static final int nw_pad_group_bottom = R.drawable.nw_pad_group_bottom;
        @DrawableRes
        public static final int nw_pad_group_bottom_bg = R.drawable.nw_pad_group_bottom_bg;
        @DrawableRes
        public static final int nw_pad_group_bottom_selected = R.drawable.nw_pad_group_bottom_selected;
        @DrawableRes
        public static final int nw_pad_group_child_item = R.drawable.nw_pad_group_child_item;
        @DrawableRes
        public static final int nw_pad_group_child_item_selected = R.drawable.nw_pad_group_child_item_selected;
        @DrawableRes
        public static final int nw_pad_group_top = R.drawable.nw_pad_group_top;
        @DrawableRes
        public static final int nw_pad_group_top_bg = R.drawable.nw_pad_group_top_bg;
        @DrawableRes
        public static final int nw_pad_group_top_selected = R.drawable.nw_pad_group_top_selected;
        @DrawableRes
        public static final int nw_pad_hot_icon = R.drawable.nw_pad_hot_icon;
        @DrawableRes
        public static final int nw_pad_hot_sale_icon = R.drawable.nw_pad_hot_sale_icon;
        @DrawableRes
        public static final int nw_pad_icon_search_clear = R.drawable.nw_pad_icon_search_clear;
        @DrawableRes
        public static final int nw_pad_icon_visible = R.drawable.nw_pad_icon_visible;
        @DrawableRes
        public static final int nw_pad_image_placeholder = R.drawable.nw_pad_image_placeholder;
        @DrawableRes
        public static final int nw_pad_loading_arrow_right = R.drawable.nw_pad_loading_arrow_right;
        /**
         * Passing one of these ints to a resource API belonging to a different package's resources
         * may resolve to a different drawable or fail. The values are only meaningful for the
         * package whose R class they came from.
         */
        @DrawableRes
        public static final int nw_pad_login_bg = R.drawable.nw_pad_login_bg;
        @DrawableRes
        public static final int nw_pad_login_stroke_button = R.drawable.nw_pad_login_stroke_button;
        @DrawableRes
        public static final int nw_pad_logo = R.drawable.nw_pad_logo;
        @DrawableRes
        public static final int nw_pad_network_unavailable = R.drawable.nw_pad_network_unavailable;
        @DrawableRes
        public static final int nw_pad_order_add_dish_button_bg = R.drawable.nw_pad_order_add_dish_button_bg;
        @DrawableRes
        public static final int nw_pad_order_back = R.drawable.nw_pad_order_back;
        @DrawableRes
        public static final int nw_pad_trash_icon = R.drawable.nw_pad_trash_icon;
        @DrawableRes
        public static final int nw_pad_weight_edit_bg = R.drawable.nw_pad_weight_edit_bg;
        /**
         * The nw_pay_ and nw_payresult_ aliases follow the same rule as the rest: one R field
         * each, the same name, and a value fixed by the resource build.
         */
        @DrawableRes
        public static final int nw_pay_round_bg = R.drawable.nw_pay_round_bg;
        @DrawableRes
        public static final int nw_pay_type_list_item_edit = R.drawable.nw_pay_type_list_item_edit;
        @DrawableRes
        public static final int nw_pay_vip_logout_bg = R.drawable.nw_pay_vip_logout_bg;
        @DrawableRes
        public static final int nw_payresult_fail_icon = R.drawable.nw_payresult_fail_icon;
        @DrawableRes
        public static final int nw_payresult_success_icon = R.drawable.nw_payresult_success_icon;
        @DrawableRes
        public static final int nw_pop_comment_item_bg = R.drawable.nw_pop_comment_item_bg;
        @DrawableRes
        public static final int nw_pop_flow_item_bg = R.drawable.nw_pop_flow_item_bg;
        /**
         * The printer keyboard divider and the three radio selectors are independent ids. Their
         * order here does not imply any layout position or state order.
         */
        @DrawableRes
        public static final int nw_printer_keyboard_divider = R.drawable.nw_printer_keyboard_divider;
        @DrawableRes
        public static final int nw_printer_radio_bottom_selector = R.drawable.nw_printer_radio_bottom_selector;
        @DrawableRes
        public static final int nw_printer_radio_left_selector = R.drawable.nw_printer_radio_left_selector;
        @DrawableRes
        public static final int nw_printer_radio_right_selector = R.drawable.nw_printer_radio_right_selector;
    }

}
