/*
 * Drawable resource ids are collected under one nested holder so callers in this package can refer
 * to them through ResourceIds.drawable instead of the app's R class directly. Most fields copy
 * their value from the matching R.drawable field, so they follow whatever id the resource build
 * assigns. The rest are plain integer literals whose names only repeat their own value. No
 * methods, state or call order are involved: every member is a static final int read at class
 * initialization.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;
import com.sankuai.erp.rms.waiter.pad.R;

// Resource id constants; this nested group holds drawable ids.
public final class ResourceIds {

    public static final class drawable {


        /**
         * Each R-backed field is a straight alias: ResourceIds.drawable.abc_btn_colored_material
         * and R.drawable.abc_btn_colored_material hold the same int, so either can be passed to a
         * call such as setBackgroundResource with identical effect.
         */
        @DrawableRes
        public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;


        /**
         * Renaming or deleting the referenced drawable removes its R.drawable field, so this line
         * stops compiling; the field has to be changed together with the resource file.
         */
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;

        /**
         * Any field here can be handed to APIs that take a drawable resource id, for example
         * ContextCompat.getDrawable(context, ResourceIds.drawable.abc_btn_radio_material), which
         * resolves the same drawable as the R reference would.
         */
        @DrawableRes
        public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;


        /**
         * Copied under the same name as its R.drawable source; keep that match when adding entries
         * so a search for the resource name finds both places.
         */
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;


        /**
         * Here the source name in R carries a leading dollar sign, which is a legal Java
         * identifier character, while the alias drops it; searches for the alias name alone will
         * not reach the R field.
         */
        @DrawableRes
        public static final int avd_hide_password__2 = R.drawable.$avd_hide_password__2;


        /**
         * Same pattern as the field above: the alias omits the dollar sign that the R.drawable
         * source name starts with, so the two names differ by that one character.
         */
        @DrawableRes
        public static final int avd_show_password__2 = R.drawable.$avd_show_password__2;


        /**
         * The posui-prefixed block runs through posui_wheel_foreground below; each entry is still
         * a one-to-one copy of the R.drawable field with the identical name.
         */
        @DrawableRes
        public static final int posui_circle_corner_white_bg = R.drawable.posui_circle_corner_white_bg;

        @DrawableRes
        public static final int posui_key_normal = R.drawable.posui_key_normal;

        @DrawableRes
        public static final int posui_key_pressed = R.drawable.posui_key_pressed;

        /**
         * Keyboard-related names begin here and continue through the shift variants; none of these
         * fields depends on another, so their order in the class has no effect on their values.
         */
        @DrawableRes
        public static final int posui_keyboard_delete = R.drawable.posui_keyboard_delete;

        @DrawableRes
        public static final int posui_keyboard_done_normal = R.drawable.posui_keyboard_done_normal;

        @DrawableRes
        public static final int posui_keyboard_done_pressed = R.drawable.posui_keyboard_done_pressed;

        @DrawableRes
        public static final int posui_keyboard_preview = R.drawable.posui_keyboard_preview;

        /**
         * Selector entries sit beside their normal and pressed counterparts by name only; this
         * class stores the three ids independently and does not link them.
         */
        @DrawableRes
        public static final int posui_keyboard_selector = R.drawable.posui_keyboard_selector;

        @DrawableRes
        public static final int posui_keyboard_shift_long = R.drawable.posui_keyboard_shift_long;

        @DrawableRes
        public static final int posui_keyboard_shift_normal = R.drawable.posui_keyboard_shift_normal;

        @DrawableRes
        public static final int posui_keyboard_shift_short = R.drawable.posui_keyboard_shift_short;

        @DrawableRes
        public static final int posui_label_selector = R.drawable.posui_label_selector;

        @DrawableRes
        public static final int posui_minus_selector = R.drawable.posui_minus_selector;

        @DrawableRes
        public static final int posui_plus_selector = R.drawable.posui_plus_selector;

        /**
         * Alias for a drawable named after a progress bar; callers receive only the int id and
         * must load the drawable themselves through a Context or Resources.
         */
        @DrawableRes
        public static final int posui_progress_drawable = R.drawable.posui_progress_drawable;

        @DrawableRes
        public static final int posui_special_key_normal = R.drawable.posui_special_key_normal;

        @DrawableRes
        public static final int posui_special_key_pressed = R.drawable.posui_special_key_pressed;

        @DrawableRes
        public static final int posui_toast_bg = R.drawable.posui_toast_bg;

        /**
         * The two wheel entries are separate ids; holding one does not give access to the other,
         * and each must be looked up on its own.
         */
        @DrawableRes
        public static final int posui_wheel_background = R.drawable.posui_wheel_background;

        @DrawableRes
        public static final int posui_wheel_foreground = R.drawable.posui_wheel_foreground;

        /**
         * Standalone entry between the posui and robust groups, copied from the R.drawable field
         * of the same name.
         */
        @DrawableRes
        public static final int push_def_icon = R.drawable.push_def_icon;


        /**
         * Start of the robust-prefixed entries, three fields in all, each aliasing the R.drawable
         * field spelled the same way.
         */
        @DrawableRes
        public static final int robust_dev_list_divider = R.drawable.robust_dev_list_divider;

        @DrawableRes
        public static final int robust_list_selector = R.drawable.robust_list_selector;

        @DrawableRes
        public static final int robust_patch_item_bg = R.drawable.robust_patch_item_bg;

        /**
         * Copied from R.drawable like its neighbours; the value is whatever the resource build
         * gives that name, not a number fixed in this file.
         */
        @DrawableRes
        public static final int snackbar_design_background = R.drawable.snackbar_design_background;


        /**
         * Single alias between the snackbar entry and the widget group; like every R-backed field
         * it is resolved when this class is initialized.
         */
        @DrawableRes
        public static final int tooltip_frame_dark = R.drawable.tooltip_frame_dark;


        /**
         * The widget-prefixed group begins here and is the largest R-backed block; names are kept
         * exactly as spelled in R, including forms such as conner and boder, because the compiler
         * matches them character for character.
         */
        @DrawableRes
        public static final int widget_label_normal_btn_shape_bg = R.drawable.widget_label_normal_btn_shape_bg;

        @DrawableRes
        public static final int widget_negative_alert_btn_shape_bg = R.drawable.widget_negative_alert_btn_shape_bg;

        @DrawableRes
        public static final int widget_negative_normal_btn_shape_bg = R.drawable.widget_negative_normal_btn_shape_bg;

        @DrawableRes
        public static final int widget_no_conner_boder_shape_bg = R.drawable.widget_no_conner_boder_shape_bg;

        /**
         * Longest alias name in the group; the full name has to match R.drawable exactly or the
         * reference will not compile.
         */
        @DrawableRes
        public static final int widget_no_conner_with_white_background_boder_shape_bg = R.drawable.widget_no_conner_with_white_background_boder_shape_bg;

        @DrawableRes
        public static final int widget_normal_shadow_bg = R.drawable.widget_normal_shadow_bg;

        /**
         * Keyboard entries for the widget group, one selector for delete and one general selector,
         * stored as two unrelated ints.
         */
        @DrawableRes
        public static final int widget_num_keyboard_delete_selector = R.drawable.widget_num_keyboard_delete_selector;

        @DrawableRes
        public static final int widget_num_keyboard_selector = R.drawable.widget_num_keyboard_selector;

        @DrawableRes
        public static final int widget_positive_alert_btn_shape_bg = R.drawable.widget_positive_alert_btn_shape_bg;

        @DrawableRes
        public static final int widget_positive_normal_btn_shape_bg = R.drawable.widget_positive_normal_btn_shape_bg;

        @DrawableRes
        public static final int widget_round_conner_btn_normal_no_solid_shape_bg = R.drawable.widget_round_conner_btn_normal_no_solid_shape_bg;

        @DrawableRes
        public static final int widget_round_conner_btn_normal_shape_bg = R.drawable.widget_round_conner_btn_normal_shape_bg;

        @DrawableRes
        public static final int widget_round_conner_btn_seletced_shape_bg = R.drawable.widget_round_conner_btn_seletced_shape_bg;

        /**
         * Spelled connor here while nearby names use conner; each field must keep the spelling its
         * R.drawable source uses.
         */
        @DrawableRes
        public static final int widget_round_connor_btn_bg_selector = R.drawable.widget_round_connor_btn_bg_selector;

        @DrawableRes
        public static final int widget_round_connor_main_brand_shape_bg = R.drawable.widget_round_connor_main_brand_shape_bg;

        @DrawableRes
        public static final int widget_vertical_divider_line = R.drawable.widget_vertical_divider_line;

        /**
         * Dialog back entries follow the normal, pressed, selector naming pattern that recurs
         * through the icon section below.
         */
        @DrawableRes
        public static final int widget_ic_dialog_back_normal = R.drawable.widget_ic_dialog_back_normal;

        @DrawableRes
        public static final int widget_ic_dialog_back_pressed = R.drawable.widget_ic_dialog_back_pressed;

        @DrawableRes
        public static final int widget_ic_dialog_back_selector = R.drawable.widget_ic_dialog_back_selector;

        /**
         * Icon aliases carry the widget_ic prefix from here on; each is an independent copy of an
         * R.drawable id.
         */
        @DrawableRes
        public static final int widget_ic_dish_add = R.drawable.widget_ic_dish_add;

        @DrawableRes
        public static final int widget_ic_dish_add_pressed = R.drawable.widget_ic_dish_add_pressed;

        @DrawableRes
        public static final int widget_ic_edit = R.drawable.widget_ic_edit;

        @DrawableRes
        public static final int widget_ic_edit_pressed = R.drawable.widget_ic_edit_pressed;

        @DrawableRes
        public static final int widget_ic_edit_selected = R.drawable.widget_ic_edit_selected;

        /**
         * Names such as this one are used exactly as they stand in R.drawable and are not changed
         * here.
         */
        @DrawableRes
        public static final int widget_ic_huadong = R.drawable.widget_ic_huadong;

        @DrawableRes
        public static final int widget_ic_list_jiantou = R.drawable.widget_ic_list_jiantou;

        @DrawableRes
        public static final int widget_ic_list_select = R.drawable.widget_ic_list_select;

        @DrawableRes
        public static final int widget_ic_loading = R.drawable.widget_ic_loading;

        /**
         * Page navigation entries: a selector plus disable, normal and pressed ids for the next
         * direction, then the same four for the previous direction further down.
         */
        @DrawableRes
        public static final int widget_ic_next_page_selector = R.drawable.widget_ic_next_page_selector;

        @DrawableRes
        public static final int widget_ic_nextpage_disable = R.drawable.widget_ic_nextpage_disable;

        @DrawableRes
        public static final int widget_ic_nextpage_normal = R.drawable.widget_ic_nextpage_normal;

        @DrawableRes
        public static final int widget_ic_nextpage_pressed = R.drawable.widget_ic_nextpage_pressed;

        @DrawableRes
        public static final int widget_ic_not_checked = R.drawable.widget_ic_not_checked;

        @DrawableRes
        public static final int widget_ic_pop_window_back_normal = R.drawable.widget_ic_pop_window_back_normal;

        @DrawableRes
        public static final int widget_ic_pop_window_back_pressed = R.drawable.widget_ic_pop_window_back_pressed;

        @DrawableRes
        public static final int widget_ic_pop_window_selector = R.drawable.widget_ic_pop_window_selector;

        /**
         * Mirror of the next-page set above, again as four separate aliases.
         */
        @DrawableRes
        public static final int widget_ic_pre_page_selector = R.drawable.widget_ic_pre_page_selector;

        @DrawableRes
        public static final int widget_ic_prepage_disable = R.drawable.widget_ic_prepage_disable;

        @DrawableRes
        public static final int widget_ic_prepage_normal = R.drawable.widget_ic_prepage_normal;

        @DrawableRes
        public static final int widget_ic_prepage_pressed = R.drawable.widget_ic_prepage_pressed;

        @DrawableRes
        public static final int widget_ic_puzzle_normal = R.drawable.widget_ic_puzzle_normal;

        @DrawableRes
        public static final int widget_ic_puzzle_pressed = R.drawable.widget_ic_puzzle_pressed;


        /**
         * Cancel entries include two selector names, one with dialog in it and one without; they
         * are distinct fields copied from distinct R.drawable ids.
         */
        @DrawableRes
        public static final int widget_ic_cancel_dialog_selector = R.drawable.widget_ic_cancel_dialog_selector;

        @DrawableRes
        public static final int widget_ic_cancel_normal = R.drawable.widget_ic_cancel_normal;

        @DrawableRes
        public static final int widget_ic_cancel_pressed = R.drawable.widget_ic_cancel_pressed;

        @DrawableRes
        public static final int widget_ic_cancel_selector = R.drawable.widget_ic_cancel_selector;

        @DrawableRes
        public static final int widget_ic_checked = R.drawable.widget_ic_checked;

        @DrawableRes
        public static final int widget_ic_delete_normal = R.drawable.widget_ic_delete_normal;

        @DrawableRes
        public static final int widget_ic_delete_pressed = R.drawable.widget_ic_delete_pressed;

        @DrawableRes
        public static final int widget_ic_delete_selector = R.drawable.widget_ic_delete_selector;

        @DrawableRes
        public static final int widget_ic_puzzle_selector = R.drawable.widget_ic_puzzle_selector;

        /**
         * Switch entries: one selector and separate on and off ids, each usable on its own.
         */
        @DrawableRes
        public static final int widget_ic_switch_btn_selector = R.drawable.widget_ic_switch_btn_selector;

        @DrawableRes
        public static final int widget_ic_switch_off = R.drawable.widget_ic_switch_off;

        @DrawableRes
        public static final int widget_ic_switch_on = R.drawable.widget_ic_switch_on;

        @DrawableRes
        public static final int widget_ic_topbar_back_normal = R.drawable.widget_ic_topbar_back_normal;

        @DrawableRes
        public static final int widget_ic_topbar_back_pressed = R.drawable.widget_ic_topbar_back_pressed;

        @DrawableRes
        public static final int widget_ic_topbar_back_selector = R.drawable.widget_ic_topbar_back_selector;

        @DrawableRes
        public static final int widget_ic_topbar_menu_normal = R.drawable.widget_ic_topbar_menu_normal;

        @DrawableRes
        public static final int widget_ic_topbar_menu_pressed = R.drawable.widget_ic_topbar_menu_pressed;

        @DrawableRes
        public static final int widget_ic_topbar_menu_selector = R.drawable.widget_ic_topbar_menu_selector;

        @DrawableRes
        public static final int widget_ic_topbar_msg_normal = R.drawable.widget_ic_topbar_msg_normal;

        @DrawableRes
        public static final int widget_ic_topbar_msg_pressed = R.drawable.widget_ic_topbar_msg_pressed;

        @DrawableRes
        public static final int widget_ic_topbar_msg_selector = R.drawable.widget_ic_topbar_msg_selector;

        @DrawableRes
        public static final int widget_ic_topbar_search_normal = R.drawable.widget_ic_topbar_search_normal;

        @DrawableRes
        public static final int widget_ic_topbar_search_pressed = R.drawable.widget_ic_topbar_search_pressed;

        @DrawableRes
        public static final int widget_ic_topbar_search_selector = R.drawable.widget_ic_topbar_search_selector;

        @DrawableRes
        public static final int widget_ic_triangle = R.drawable.widget_ic_triangle;

        /**
         * Label button entries pair a selector with a shape background for both dark selected and
         * selected styles.
         */
        @DrawableRes
        public static final int widget_label_dark_selected_btn_selector = R.drawable.widget_label_dark_selected_btn_selector;

        @DrawableRes
        public static final int widget_label_dark_selected_btn_shape_bg = R.drawable.widget_label_dark_selected_btn_shape_bg;

        @DrawableRes
        public static final int widget_label_selected_btn_selector = R.drawable.widget_label_selected_btn_selector;

        @DrawableRes
        public static final int widget_label_selected_btn_shape_bg = R.drawable.widget_label_selected_btn_shape_bg;

        /**
         * Last R-backed widget entries, three loading-related aliases; the literal ids follow
         * after them.
         */
        @DrawableRes
        public static final int widget_loading_cornor = R.drawable.widget_loading_cornor;

        @DrawableRes
        public static final int widget_loading_ring = R.drawable.widget_loading_ring;

        @DrawableRes
        public static final int widget_loading_shape_bg = R.drawable.widget_loading_shape_bg;


        /**
         * From here the fields hold integer literals instead of R.drawable references, and each
         * name is built from its own value, so drawableId2131231544 equals 2131231544; these eight
         * run consecutively from 2131231544 to 2131231551.
         */
        @DrawableRes
        public static final int drawableId2131231544 = 2131231544;

        @DrawableRes
        public static final int drawableId2131231545 = 2131231545;

        @DrawableRes
        public static final int drawableId2131231546 = 2131231546;

        @DrawableRes
        public static final int drawableId2131231547 = 2131231547;


        /**
         * Literal entry in the same run; because it is a literal, changing resources elsewhere
         * leaves this number as written.
         */
        @DrawableRes
        public static final int drawableId2131231548 = 2131231548;


        @DrawableRes
        public static final int drawableId2131231549 = 2131231549;


        @DrawableRes
        public static final int drawableId2131231550 = 2131231550;


        @DrawableRes
        public static final int drawableId2131231551 = 2131231551;


        /**
         * R-backed entries resume with the yoda-prefixed group, which continues through
         * yoda_slider_window.
         */
        @DrawableRes
        public static final int yoda_btn_send_background = R.drawable.yoda_btn_send_background;

        @DrawableRes
        public static final int yoda_btn_send_disable_background = R.drawable.yoda_btn_send_disable_background;

        @DrawableRes
        public static final int yoda_btn_send_enable_background = R.drawable.yoda_btn_send_enable_background;

        /**
         * Alias spelled veify while the next one is spelled verify; each matches its own
         * R.drawable field, so neither can be renamed alone.
         */
        @DrawableRes
        public static final int yoda_btn_veify_mt_enable_background = R.drawable.yoda_btn_veify_mt_enable_background;

        @DrawableRes
        public static final int yoda_btn_verify_mt_background = R.drawable.yoda_btn_verify_mt_background;

        @DrawableRes
        public static final int yoda_btn_verify_mt_disable_background = R.drawable.yoda_btn_verify_mt_disable_background;

        @DrawableRes
        public static final int yoda_btn_verify_mt_enable_active_background = R.drawable.yoda_btn_verify_mt_enable_active_background;

        @DrawableRes
        public static final int yoda_dialog_button_selector = R.drawable.yoda_dialog_button_selector;

        /**
         * Copied from R.drawable; the int is the same whether the resource is an animation or a
         * static image, and callers load it accordingly.
         */
        @DrawableRes
        public static final int yoda_dialog_ios_anim_rotation = R.drawable.yoda_dialog_ios_anim_rotation;

        @DrawableRes
        public static final int yoda_dialog_ios_bg = R.drawable.yoda_dialog_ios_bg;

        @DrawableRes
        public static final int yoda_drawable_roundcheckbox_bg_checked = R.drawable.yoda_drawable_roundcheckbox_bg_checked;

        @DrawableRes
        public static final int yoda_edittext_background = R.drawable.yoda_edittext_background;

        @DrawableRes
        public static final int yoda_gray_background = R.drawable.yoda_gray_background;

        /**
         * Icon aliases in this group are independent ints, each taken from its own R.drawable
         * field.
         */
        @DrawableRes
        public static final int yoda_icon_alipay = R.drawable.yoda_icon_alipay;

        @DrawableRes
        public static final int yoda_icon_delete = R.drawable.yoda_icon_delete;

        @DrawableRes
        public static final int yoda_icon_error = R.drawable.yoda_icon_error;

        @DrawableRes
        public static final int yoda_icon_ios_loading = R.drawable.yoda_icon_ios_loading;

        @DrawableRes
        public static final int yoda_icon_wechat = R.drawable.yoda_icon_wechat;

        @DrawableRes
        public static final int yoda_merchanttradenumber_content_background = R.drawable.yoda_merchanttradenumber_content_background;

        @DrawableRes
        public static final int yoda_pwd_star = R.drawable.yoda_pwd_star;

        @DrawableRes
        public static final int yoda_roundcheckbox_bg_normal = R.drawable.yoda_roundcheckbox_bg_normal;

        /**
         * Spelled silder while the slider fields below use slider; the alias repeats the
         * R.drawable name it copies.
         */
        @DrawableRes
        public static final int yoda_silder_locked = R.drawable.yoda_silder_locked;

        @DrawableRes
        public static final int yoda_slider_arrow = R.drawable.yoda_slider_arrow;

        @DrawableRes
        public static final int yoda_slider_bg_gray = R.drawable.yoda_slider_bg_gray;

        @DrawableRes
        public static final int yoda_slider_bg_green = R.drawable.yoda_slider_bg_green;

        @DrawableRes
        public static final int yoda_slider_bg_white = R.drawable.yoda_slider_bg_white;

        @DrawableRes
        public static final int yoda_slider_failed = R.drawable.yoda_slider_failed;

        @DrawableRes
        public static final int yoda_slider_key = R.drawable.yoda_slider_key;

        @DrawableRes
        public static final int yoda_slider_success = R.drawable.yoda_slider_success;

        /**
         * Last yoda alias; the literal fields that follow are not tied to R.
         */
        @DrawableRes
        public static final int yoda_slider_window = R.drawable.yoda_slider_window;


        /**
         * The literal run picks up at 2131231552, directly after 2131231551 in the first run, and
         * counts up by one per field through 2131231603, fifty-two fields in this block.
         */
        @DrawableRes
        public static final int drawableId2131231552 = 2131231552;

        @DrawableRes
        public static final int drawableId2131231553 = 2131231553;

        @DrawableRes
        public static final int drawableId2131231554 = 2131231554;

        @DrawableRes
        public static final int drawableId2131231555 = 2131231555;

        @DrawableRes
        public static final int drawableId2131231556 = 2131231556;

        @DrawableRes
        public static final int drawableId2131231557 = 2131231557;

        @DrawableRes
        public static final int drawableId2131231558 = 2131231558;

        @DrawableRes
        public static final int drawableId2131231559 = 2131231559;

        @DrawableRes
        public static final int drawableId2131231560 = 2131231560;

        @DrawableRes
        public static final int drawableId2131231561 = 2131231561;

        @DrawableRes
        public static final int drawableId2131231562 = 2131231562;

        @DrawableRes
        public static final int drawableId2131231563 = 2131231563;

        @DrawableRes
        public static final int drawableId2131231564 = 2131231564;

        @DrawableRes
        public static final int drawableId2131231565 = 2131231565;

        @DrawableRes
        public static final int drawableId2131231566 = 2131231566;

        /**
         * Still part of the consecutive literal run; each value is one more than the field above
         * it.
         */
        @DrawableRes
        public static final int drawableId2131231567 = 2131231567;

        @DrawableRes
        public static final int drawableId2131231568 = 2131231568;

        @DrawableRes
        public static final int drawableId2131231569 = 2131231569;

        @DrawableRes
        public static final int drawableId2131231570 = 2131231570;

        @DrawableRes
        public static final int drawableId2131231571 = 2131231571;

        @DrawableRes
        public static final int drawableId2131231572 = 2131231572;

        @DrawableRes
        public static final int drawableId2131231573 = 2131231573;

        @DrawableRes
        public static final int drawableId2131231574 = 2131231574;

        @DrawableRes
        public static final int drawableId2131231575 = 2131231575;

        @DrawableRes
        public static final int drawableId2131231576 = 2131231576;

        @DrawableRes
        public static final int drawableId2131231577 = 2131231577;

        @DrawableRes
        public static final int drawableId2131231578 = 2131231578;

        @DrawableRes
        public static final int drawableId2131231579 = 2131231579;

        @DrawableRes
        public static final int drawableId2131231580 = 2131231580;

        @DrawableRes
        public static final int drawableId2131231581 = 2131231581;

        /**
         * Literal run continues unbroken; the name-value match holds for every field here.
         */
        @DrawableRes
        public static final int drawableId2131231582 = 2131231582;

        @DrawableRes
        public static final int drawableId2131231583 = 2131231583;

        @DrawableRes
        public static final int drawableId2131231584 = 2131231584;

        @DrawableRes
        public static final int drawableId2131231585 = 2131231585;

        @DrawableRes
        public static final int drawableId2131231586 = 2131231586;

        @DrawableRes
        public static final int drawableId2131231587 = 2131231587;

        @DrawableRes
        public static final int drawableId2131231588 = 2131231588;

        @DrawableRes
        public static final int drawableId2131231589 = 2131231589;

        @DrawableRes
        public static final int drawableId2131231590 = 2131231590;

        @DrawableRes
        public static final int drawableId2131231591 = 2131231591;

        @DrawableRes
        public static final int drawableId2131231592 = 2131231592;

        @DrawableRes
        public static final int drawableId2131231593 = 2131231593;

        @DrawableRes
        public static final int drawableId2131231594 = 2131231594;

        @DrawableRes
        public static final int drawableId2131231595 = 2131231595;

        @DrawableRes
        public static final int drawableId2131231596 = 2131231596;

        @DrawableRes
        public static final int drawableId2131231597 = 2131231597;

        @DrawableRes
        public static final int drawableId2131231598 = 2131231598;

        @DrawableRes
        public static final int drawableId2131231599 = 2131231599;

        /**
         * Last four of the 2131231552 to 2131231603 run.
         */
        @DrawableRes
        public static final int drawableId2131231600 = 2131231600;

        @DrawableRes
        public static final int drawableId2131231601 = 2131231601;

        @DrawableRes
        public static final int drawableId2131231602 = 2131231602;

        @DrawableRes
        public static final int drawableId2131231603 = 2131231603;


        /**
         * A final literal run from 2131231630 to 2131231638, nine fields; values between
         * 2131231603 and 2131231630 have no field in this class.
         */
        @DrawableRes
        public static final int drawableId2131231630 = 2131231630;

        @DrawableRes
        public static final int drawableId2131231631 = 2131231631;

        @DrawableRes
        public static final int drawableId2131231632 = 2131231632;

        @DrawableRes
        public static final int drawableId2131231633 = 2131231633;

        @DrawableRes
        public static final int drawableId2131231634 = 2131231634;

        @DrawableRes
        public static final int drawableId2131231635 = 2131231635;

        @DrawableRes
        public static final int drawableId2131231636 = 2131231636;

        @DrawableRes
        public static final int drawableId2131231637 = 2131231637;

        /**
         * Closing literal, 2131231638, the largest value declared in this class.
         */
        @DrawableRes
        public static final int drawableId2131231638 = 2131231638;

    }

}
