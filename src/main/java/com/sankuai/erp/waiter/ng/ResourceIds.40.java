/*
 * Gives code in this package plain Java names for color resource IDs from the app's generated
 * R.color class, with one public static final int per resource. Nothing here computes or stores a
 * color. Each field is an integer handle that a caller must pass to a Resources or Context lookup
 * to get an actual color or color state list. The only container is the nested ColorIds class, and
 * every field carries @ColorRes so Android lint can flag the value where a raw color int or
 * another kind of resource ID is expected. No field depends on another, so their order means
 * nothing and no call order is needed.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.ColorRes;

/**
 * Final, so it cannot be subclassed. It holds no state of its own and serves only as the outer
 * name, so callers write ResourceIds.ColorIds.someName.
 */
public final class ResourceIds {

    /**
     * Static nested, so its fields are reached without any ResourceIds instance. Each field is set
     * straight from an R.color field. If those R fields are compile-time constants, javac inlines
     * their values into callers; if not, they are read when ColorIds is first initialized. Either
     * way a field holds exactly the ID its R counterpart holds, and the annotation does not change
     * that value.
     */
    public static final class ColorIds {
        @ColorRes
        public static final int background_material_dark = com.sankuai.erp.rms.waiter.pad.R.color.background_material_dark;
        @ColorRes
        public static final int background_material_light = com.sankuai.erp.rms.waiter.pad.R.color.background_material_light;
        /**
         * Dark and light variants are separate resources with separate IDs. Nothing here looks at
         * the current theme, so the caller decides which of the pair to use.
         */
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = com.sankuai.erp.rms.waiter.pad.R.color.bright_foreground_disabled_material_dark;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = com.sankuai.erp.rms.waiter.pad.R.color.bright_foreground_disabled_material_light;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = com.sankuai.erp.rms.waiter.pad.R.color.bright_foreground_inverse_material_dark;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = com.sankuai.erp.rms.waiter.pad.R.color.bright_foreground_inverse_material_light;
        /**
         * Every field name here equals, capitals included, the R.color name in its initializer.
         * That one-to-one match is what lets a reader map a field to its resource, so keep it when
         * adding entries.
         */
        @ColorRes
        public static final int bright_foreground_material_dark = com.sankuai.erp.rms.waiter.pad.R.color.bright_foreground_material_dark;
        @ColorRes
        public static final int bright_foreground_material_light = com.sankuai.erp.rms.waiter.pad.R.color.bright_foreground_material_light;
        @ColorRes
        public static final int button_material_dark = com.sankuai.erp.rms.waiter.pad.R.color.button_material_dark;
        @ColorRes
        public static final int button_material_light = com.sankuai.erp.rms.waiter.pad.R.color.button_material_light;
        /**
         * Distinct resource names in one build receive distinct IDs, and each field names a
         * different R.color entry. So no two fields here hold the same value, and an ID can be
         * traced back to exactly one field.
         */
        @ColorRes
        public static final int cardview_dark_background = com.sankuai.erp.rms.waiter.pad.R.color.cardview_dark_background;
        @ColorRes
        public static final int cardview_light_background = com.sankuai.erp.rms.waiter.pad.R.color.cardview_light_background;
        @ColorRes
        public static final int cardview_shadow_end_color = com.sankuai.erp.rms.waiter.pad.R.color.cardview_shadow_end_color;
        @ColorRes
        public static final int cardview_shadow_start_color = com.sankuai.erp.rms.waiter.pad.R.color.cardview_shadow_start_color;
        /**
         * Java names are case-sensitive and these copy the resource names as they are. colorAccent
         * here and np_colorAccent further down are unrelated fields that point at different
         * resources.
         */
        @ColorRes
        public static final int colorAccent = com.sankuai.erp.rms.waiter.pad.R.color.colorAccent;
        @ColorRes
        public static final int colorBrandMain = com.sankuai.erp.rms.waiter.pad.R.color.colorBrandMain;
        @ColorRes
        public static final int colorBrandPressed = com.sankuai.erp.rms.waiter.pad.R.color.colorBrandPressed;
        @ColorRes
        public static final int colorPrimary = com.sankuai.erp.rms.waiter.pad.R.color.colorPrimary;
        /**
         * A field name starting with a capital letter is legal Java and simply mirrors the
         * resource name. Lowercasing it here alone would break the name match that every other
         * entry keeps.
         */
        @ColorRes
        public static final int Nc95TransParentBrandColor = com.sankuai.erp.rms.waiter.pad.R.color.Nc95TransParentBrandColor;
        /**
         * The epassport_ entries are split into two runs with other groups between them, and
         * neither run is sorted. The compiler ignores declaration order, so a new entry can go
         * anywhere. A second field with an existing name is a compile error, so search by name
         * before adding one.
         */
        @ColorRes
        public static final int epassport_color_red = com.sankuai.erp.rms.waiter.pad.R.color.epassport_color_red;
        @ColorRes
        public static final int epassport_color_secondary = com.sankuai.erp.rms.waiter.pad.R.color.epassport_color_secondary;
        @ColorRes
        public static final int epassport_color_transparent = com.sankuai.erp.rms.waiter.pad.R.color.epassport_color_transparent;
        @ColorRes
        public static final int epassport_color_white = com.sankuai.erp.rms.waiter.pad.R.color.epassport_color_white;
        @ColorRes
        public static final int epassport_common_green = com.sankuai.erp.rms.waiter.pad.R.color.epassport_common_green;
        @ColorRes
        public static final int epassport_default_black = com.sankuai.erp.rms.waiter.pad.R.color.epassport_default_black;
        @ColorRes
        public static final int epassport_default_btn_normal = com.sankuai.erp.rms.waiter.pad.R.color.epassport_default_btn_normal;
        @ColorRes
        public static final int epassport_default_btn_selected = com.sankuai.erp.rms.waiter.pad.R.color.epassport_default_btn_selected;
        @ColorRes
        public static final int epassport_default_theme_color = com.sankuai.erp.rms.waiter.pad.R.color.epassport_default_theme_color;
        @ColorRes
        public static final int epassport_divider_color = com.sankuai.erp.rms.waiter.pad.R.color.epassport_divider_color;
        @ColorRes
        public static final int epassport_edit_text_color = com.sankuai.erp.rms.waiter.pad.R.color.epassport_edit_text_color;
        @ColorRes
        public static final int epassport_edit_text_hint = com.sankuai.erp.rms.waiter.pad.R.color.epassport_edit_text_hint;
        @ColorRes
        public static final int epassport_edittext_border = com.sankuai.erp.rms.waiter.pad.R.color.epassport_edittext_border;
        @ColorRes
        public static final int epassport_forget_pwd_txt_color = com.sankuai.erp.rms.waiter.pad.R.color.epassport_forget_pwd_txt_color;
        @ColorRes
        public static final int epassport_login_page_bg = com.sankuai.erp.rms.waiter.pad.R.color.epassport_login_page_bg;
        @ColorRes
        public static final int epassport_login_tab_normal = com.sankuai.erp.rms.waiter.pad.R.color.epassport_login_tab_normal;
        @ColorRes
        public static final int epassport_normal_step_bg = com.sankuai.erp.rms.waiter.pad.R.color.epassport_normal_step_bg;
        @ColorRes
        public static final int epassport_pop_list_divider = com.sankuai.erp.rms.waiter.pad.R.color.epassport_pop_list_divider;
        @ColorRes
        public static final int epassport_pw_acc_item_press = com.sankuai.erp.rms.waiter.pad.R.color.epassport_pw_acc_item_press;
        /**
         * An R.color ID may name a single color or a color state list defined in XML, and the int
         * type does not show which. A state-list resource should be loaded with getColorStateList,
         * because getColor on it returns only the list's default color.
         */
        @ColorRes
        public static final int epassport_pw_circle_text_selector = com.sankuai.erp.rms.waiter.pad.R.color.epassport_pw_circle_text_selector;
        @ColorRes
        public static final int epassport_pw_circle_title_selector = com.sankuai.erp.rms.waiter.pad.R.color.epassport_pw_circle_title_selector;
        @ColorRes
        public static final int epassport_pw_desc_text = com.sankuai.erp.rms.waiter.pad.R.color.epassport_pw_desc_text;
        @ColorRes
        public static final int epassport_pw_divider = com.sankuai.erp.rms.waiter.pad.R.color.epassport_pw_divider;
        @ColorRes
        public static final int epassport_pw_step_bg = com.sankuai.erp.rms.waiter.pad.R.color.epassport_pw_step_bg;
        @ColorRes
        public static final int epassport_pw_text = com.sankuai.erp.rms.waiter.pad.R.color.epassport_pw_text;
        @ColorRes
        public static final int epassport_pw_weak_hint = com.sankuai.erp.rms.waiter.pad.R.color.epassport_pw_weak_hint;
        /**
         * Like every entry, this value is fixed when resources are built and can change between
         * builds. So callers should not save the raw int in preferences or files and expect it to
         * mean the same resource later.
         */
        @ColorRes
        public static final int dim_foreground_disabled_material_light = com.sankuai.erp.rms.waiter.pad.R.color.dim_foreground_disabled_material_light;
        @ColorRes
        public static final int dim_foreground_material_dark = com.sankuai.erp.rms.waiter.pad.R.color.dim_foreground_material_dark;
        @ColorRes
        public static final int dim_foreground_material_light = com.sankuai.erp.rms.waiter.pad.R.color.dim_foreground_material_light;
        /**
         * The dinner_dialog_ entries are plain IDs like the rest. Nothing here ties them to a
         * dialog; any view can use them.
         */
        @ColorRes
        public static final int dinner_dialog_border_gray = com.sankuai.erp.rms.waiter.pad.R.color.dinner_dialog_border_gray;
        @ColorRes
        public static final int dinner_dialog_ensure_yellow = com.sankuai.erp.rms.waiter.pad.R.color.dinner_dialog_ensure_yellow;
        @ColorRes
        public static final int dinner_dialog_pure_white = com.sankuai.erp.rms.waiter.pad.R.color.dinner_dialog_pure_white;
        @ColorRes
        public static final int dinner_dialog_text_black = com.sankuai.erp.rms.waiter.pad.R.color.dinner_dialog_text_black;
        @ColorRes
        public static final int dinner_dialog_title_white = com.sankuai.erp.rms.waiter.pad.R.color.dinner_dialog_title_white;
        /**
         * The second epassport_ run begins here. The earlier notes on ordering and duplicate names
         * apply to it as well.
         */
        @ColorRes
        public static final int epassport_account_code_selector = com.sankuai.erp.rms.waiter.pad.R.color.epassport_account_code_selector;
        @ColorRes
        public static final int epassport_black2 = com.sankuai.erp.rms.waiter.pad.R.color.epassport_black2;
        @ColorRes
        public static final int epassport_change_account_hint = com.sankuai.erp.rms.waiter.pad.R.color.epassport_change_account_hint;
        @ColorRes
        public static final int epassport_change_divider = com.sankuai.erp.rms.waiter.pad.R.color.epassport_change_divider;
        @ColorRes
        public static final int epassport_change_notification_hint = com.sankuai.erp.rms.waiter.pad.R.color.epassport_change_notification_hint;
        @ColorRes
        public static final int epassport_checked = com.sankuai.erp.rms.waiter.pad.R.color.epassport_checked;
        @ColorRes
        public static final int epassport_code_border = com.sankuai.erp.rms.waiter.pad.R.color.epassport_code_border;
        @ColorRes
        public static final int epassport_code_disable = com.sankuai.erp.rms.waiter.pad.R.color.epassport_code_disable;
        @ColorRes
        public static final int epassport_code_enable = com.sankuai.erp.rms.waiter.pad.R.color.epassport_code_enable;
        @ColorRes
        public static final int epassport_code_tip_back = com.sankuai.erp.rms.waiter.pad.R.color.epassport_code_tip_back;
        /**
         * A lookup turns an ID into an ARGB int. A resource defined as #FF000000 comes back from
         * getColor as 0xFF000000, which is -16777216 as a signed int. Callers comparing colors
         * should compare those looked-up ints, never the IDs.
         */
        @ColorRes
        public static final int epassport_color_black = com.sankuai.erp.rms.waiter.pad.R.color.epassport_color_black;
        @ColorRes
        public static final int epassport_color_brand_red = com.sankuai.erp.rms.waiter.pad.R.color.epassport_color_brand_red;
        @ColorRes
        public static final int epassport_color_grey = com.sankuai.erp.rms.waiter.pad.R.color.epassport_color_grey;
        @ColorRes
        public static final int epassport_color_grey2 = com.sankuai.erp.rms.waiter.pad.R.color.epassport_color_grey2;
        @ColorRes
        public static final int epassport_color_grey3 = com.sankuai.erp.rms.waiter.pad.R.color.epassport_color_grey3;
        @ColorRes
        public static final int epassport_color_keep_pwd_hint = com.sankuai.erp.rms.waiter.pad.R.color.epassport_color_keep_pwd_hint;
        @ColorRes
        public static final int epassport_color_link = com.sankuai.erp.rms.waiter.pad.R.color.epassport_color_link;
        @ColorRes
        public static final int epassport_color_primary = com.sankuai.erp.rms.waiter.pad.R.color.epassport_color_primary;
        /**
         * Sits among unrelated groups. Placement has no effect, since each field resolves only its
         * own R.color entry.
         */
        @ColorRes
        public static final int NcAssistColor = com.sankuai.erp.rms.waiter.pad.R.color.NcAssistColor;
        /**
         * The number in this name is part of the resource name and is copied as is. The field
         * holds an ID, not that number.
         */
        @ColorRes
        public static final int material_grey_900 = com.sankuai.erp.rms.waiter.pad.R.color.material_grey_900;
        @ColorRes
        public static final int msg_tab_text_selected_color = com.sankuai.erp.rms.waiter.pad.R.color.msg_tab_text_selected_color;
        @ColorRes
        public static final int msg_tab_text_unselected_color = com.sankuai.erp.rms.waiter.pad.R.color.msg_tab_text_unselected_color;
        /**
         * The mtrl_ entries start here and run to the textinput ones further down. Several names
         * end in tint, selector or color, so check whether each resource is a color state list
         * before choosing getColor or getColorStateList.
         */
        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_bottom_nav_colored_item_tint;
        @ColorRes
        public static final int mtrl_bottom_nav_item_tint = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_bottom_nav_item_tint;
        @ColorRes
        public static final int mtrl_btn_bg_color_disabled = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_btn_bg_color_disabled;
        @ColorRes
        public static final int mtrl_btn_bg_color_selector = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_btn_bg_color_selector;
        @ColorRes
        public static final int mtrl_btn_ripple_color = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_btn_ripple_color;
        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_btn_stroke_color_selector;
        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_btn_text_btn_ripple_color;
        @ColorRes
        public static final int mtrl_btn_text_color_disabled = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_btn_text_color_disabled;
        @ColorRes
        public static final int mtrl_btn_text_color_selector = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_btn_text_color_selector;
        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_btn_transparent_bg_color;
        @ColorRes
        public static final int mtrl_chip_background_color = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_chip_background_color;
        @ColorRes
        public static final int mtrl_chip_close_icon_tint = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_chip_close_icon_tint;
        @ColorRes
        public static final int mtrl_chip_ripple_color = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_chip_ripple_color;
        @ColorRes
        public static final int mtrl_chip_text_color = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_chip_text_color;
        @ColorRes
        public static final int mtrl_fab_ripple_color = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_fab_ripple_color;
        /**
         * A looked-up color may carry an alpha channel. Applying it to a view blends with what
         * lies beneath, so the visible result depends on the background, not on this ID.
         */
        @ColorRes
        public static final int mtrl_scrim_color = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_scrim_color;
        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_tabs_colored_ripple_color;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_tabs_icon_color_selector;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_tabs_icon_color_selector_colored;
        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_tabs_legacy_text_color_selector;
        @ColorRes
        public static final int mtrl_tabs_ripple_color = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_tabs_ripple_color;
        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_text_btn_text_color_selector;
        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_textinput_default_box_stroke_color;
        /**
         * The epassport_ entries resume here after the mtrl_ block. This confirms that the
         * grouping by prefix is loose and that adding entries requires no reordering.
         */
        @ColorRes
        public static final int epassport_sensetive_modify_selector = com.sankuai.erp.rms.waiter.pad.R.color.epassport_sensetive_modify_selector;
        @ColorRes
        public static final int epassport_status_bar_color = com.sankuai.erp.rms.waiter.pad.R.color.epassport_status_bar_color;
        @ColorRes
        public static final int epassport_tab_title_color = com.sankuai.erp.rms.waiter.pad.R.color.epassport_tab_title_color;
        @ColorRes
        public static final int epassport_theme_color = com.sankuai.erp.rms.waiter.pad.R.color.epassport_theme_color;
        @ColorRes
        public static final int epassport_toast_bg = com.sankuai.erp.rms.waiter.pad.R.color.epassport_toast_bg;
        @ColorRes
        public static final int epassport_toolbar_divider_color = com.sankuai.erp.rms.waiter.pad.R.color.epassport_toolbar_divider_color;
        @ColorRes
        public static final int epassport_unchecked = com.sankuai.erp.rms.waiter.pad.R.color.epassport_unchecked;
        @ColorRes
        public static final int epassport_white = com.sankuai.erp.rms.waiter.pad.R.color.epassport_white;
        @ColorRes
        public static final int epassport_zygotekit_toolbar_bg = com.sankuai.erp.rms.waiter.pad.R.color.epassport_zygotekit_toolbar_bg;
        /**
         * The error color pair follows the same dark and light split as the earlier pairs, and the
         * caller chooses between them.
         */
        @ColorRes
        public static final int error_color_material_dark = com.sankuai.erp.rms.waiter.pad.R.color.error_color_material_dark;
        @ColorRes
        public static final int error_color_material_light = com.sankuai.erp.rms.waiter.pad.R.color.error_color_material_light;
        @ColorRes
        public static final int foreground_material_dark = com.sankuai.erp.rms.waiter.pad.R.color.foreground_material_dark;
        @ColorRes
        public static final int foreground_material_light = com.sankuai.erp.rms.waiter.pad.R.color.foreground_material_light;
        @ColorRes
        public static final int highlighted_text_material_dark = com.sankuai.erp.rms.waiter.pad.R.color.highlighted_text_material_dark;
        @ColorRes
        public static final int highlighted_text_material_light = com.sankuai.erp.rms.waiter.pad.R.color.highlighted_text_material_light;
        /**
         * The material_ colour entries continue in no numeric order. That is harmless, because
         * each is looked up by its own name only.
         */
        @ColorRes
        public static final int material_blue_grey_800 = com.sankuai.erp.rms.waiter.pad.R.color.material_blue_grey_800;
        @ColorRes
        public static final int material_blue_grey_900 = com.sankuai.erp.rms.waiter.pad.R.color.material_blue_grey_900;
        @ColorRes
        public static final int material_blue_grey_950 = com.sankuai.erp.rms.waiter.pad.R.color.material_blue_grey_950;
        @ColorRes
        public static final int material_deep_teal_200 = com.sankuai.erp.rms.waiter.pad.R.color.material_deep_teal_200;
        @ColorRes
        public static final int material_deep_teal_500 = com.sankuai.erp.rms.waiter.pad.R.color.material_deep_teal_500;
        @ColorRes
        public static final int material_grey_100 = com.sankuai.erp.rms.waiter.pad.R.color.material_grey_100;
        @ColorRes
        public static final int material_grey_300 = com.sankuai.erp.rms.waiter.pad.R.color.material_grey_300;
        @ColorRes
        public static final int material_grey_50 = com.sankuai.erp.rms.waiter.pad.R.color.material_grey_50;
        @ColorRes
        public static final int material_grey_600 = com.sankuai.erp.rms.waiter.pad.R.color.material_grey_600;
        @ColorRes
        public static final int material_grey_800 = com.sankuai.erp.rms.waiter.pad.R.color.material_grey_800;
        @ColorRes
        public static final int material_grey_850 = com.sankuai.erp.rms.waiter.pad.R.color.material_grey_850;
        /**
         * Android APIs use 0 to mean "no resource", and build-generated IDs are nonzero. So a 0
         * read from any of these fields would mean the field was never given its R value, not a
         * real color.
         */
        @ColorRes
        public static final int NcAssistOrange = com.sankuai.erp.rms.waiter.pad.R.color.NcAssistOrange;
        /**
         * The np_ entries start here and reappear later in a second run. The letters and digits
         * after np_gray are resource-name text only and say nothing about the value these ints
         * hold.
         */
        @ColorRes
        public static final int np_edittext_border = com.sankuai.erp.rms.waiter.pad.R.color.np_edittext_border;
        @ColorRes
        public static final int np_gray5 = com.sankuai.erp.rms.waiter.pad.R.color.np_gray5;
        @ColorRes
        public static final int np_gray7 = com.sankuai.erp.rms.waiter.pad.R.color.np_gray7;
        @ColorRes
        public static final int np_gray_3 = com.sankuai.erp.rms.waiter.pad.R.color.np_gray_3;
        @ColorRes
        public static final int np_gray_33 = com.sankuai.erp.rms.waiter.pad.R.color.np_gray_33;
        @ColorRes
        public static final int np_gray_3f = com.sankuai.erp.rms.waiter.pad.R.color.np_gray_3f;
        @ColorRes
        public static final int np_gray_4 = com.sankuai.erp.rms.waiter.pad.R.color.np_gray_4;
        @ColorRes
        public static final int np_gray_6 = com.sankuai.erp.rms.waiter.pad.R.color.np_gray_6;
        @ColorRes
        public static final int np_gray_66 = com.sankuai.erp.rms.waiter.pad.R.color.np_gray_66;
        @ColorRes
        public static final int np_gray_7 = com.sankuai.erp.rms.waiter.pad.R.color.np_gray_7;
        @ColorRes
        public static final int np_gray_8 = com.sankuai.erp.rms.waiter.pad.R.color.np_gray_8;
        @ColorRes
        public static final int np_gray_99 = com.sankuai.erp.rms.waiter.pad.R.color.np_gray_99;
        @ColorRes
        public static final int np_gray_a6 = com.sankuai.erp.rms.waiter.pad.R.color.np_gray_a6;
        @ColorRes
        public static final int np_gray_bb = com.sankuai.erp.rms.waiter.pad.R.color.np_gray_bb;
        @ColorRes
        public static final int np_gray_cc = com.sankuai.erp.rms.waiter.pad.R.color.np_gray_cc;
        @ColorRes
        public static final int np_gray_d8 = com.sankuai.erp.rms.waiter.pad.R.color.np_gray_d8;
        @ColorRes
        public static final int np_gray_ef = com.sankuai.erp.rms.waiter.pad.R.color.np_gray_ef;
        @ColorRes
        public static final int np_gray_f8 = com.sankuai.erp.rms.waiter.pad.R.color.np_gray_f8;
        @ColorRes
        public static final int np_green1 = com.sankuai.erp.rms.waiter.pad.R.color.np_green1;
        @ColorRes
        public static final int np_green4 = com.sankuai.erp.rms.waiter.pad.R.color.np_green4;
        @ColorRes
        public static final int np_green_53 = com.sankuai.erp.rms.waiter.pad.R.color.np_green_53;
        @ColorRes
        public static final int np_header_background_grey = com.sankuai.erp.rms.waiter.pad.R.color.np_header_background_grey;
        @ColorRes
        public static final int np_list_sub_text_color = com.sankuai.erp.rms.waiter.pad.R.color.np_list_sub_text_color;
        /**
         * This enable_false and enable_true pair is two independent resources. Nothing here picks
         * between them by enabled state; a caller or an XML selector must do that.
         */
        @ColorRes
        public static final int np_nw_reduce_textcolor_enable_false = com.sankuai.erp.rms.waiter.pad.R.color.np_nw_reduce_textcolor_enable_false;
        @ColorRes
        public static final int np_nw_reduce_textcolor_enable_true = com.sankuai.erp.rms.waiter.pad.R.color.np_nw_reduce_textcolor_enable_true;
        @ColorRes
        public static final int np_nw_text_color_theme = com.sankuai.erp.rms.waiter.pad.R.color.np_nw_text_color_theme;
        /**
         * The tail of the mtrl_textinput entries sits after the np_ run rather than next to the
         * first mtrl_textinput field. Both spellings resolve through the same R.color class.
         */
        @ColorRes
        public static final int mtrl_textinput_disabled_color = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_textinput_disabled_color;
        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_textinput_filled_box_default_background_color;
        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = com.sankuai.erp.rms.waiter.pad.R.color.mtrl_textinput_hovered_box_stroke_color;
        /**
         * The na_ and nc_ entries are separate resources from the np_ and Nc ones near them,
         * despite the similar prefixes.
         */
        @ColorRes
        public static final int na_dialog_divider_color = com.sankuai.erp.rms.waiter.pad.R.color.na_dialog_divider_color;
        @ColorRes
        public static final int na_popupwindow_background = com.sankuai.erp.rms.waiter.pad.R.color.na_popupwindow_background;
        @ColorRes
        public static final int nc_standard_yellow_btn_bg = com.sankuai.erp.rms.waiter.pad.R.color.nc_standard_yellow_btn_bg;
        /**
         * The notification_ entries are ordinary color resource IDs too, so they are resolved the
         * same way through Resources before use.
         */
        @ColorRes
        public static final int notification_action_color_filter = com.sankuai.erp.rms.waiter.pad.R.color.notification_action_color_filter;
        @ColorRes
        public static final int notification_icon_bg_color = com.sankuai.erp.rms.waiter.pad.R.color.notification_icon_bg_color;
        /**
         * The second np_ run starts here. Its fields are independent of the first run, and merging
         * or sorting the two runs would change nothing at run time.
         */
        @ColorRes
        public static final int np_base_1 = com.sankuai.erp.rms.waiter.pad.R.color.np_base_1;
        @ColorRes
        public static final int np_bg_theme = com.sankuai.erp.rms.waiter.pad.R.color.np_bg_theme;
        @ColorRes
        public static final int np_biz_common_green = com.sankuai.erp.rms.waiter.pad.R.color.np_biz_common_green;
        @ColorRes
        public static final int np_biz_default_btn_selected = com.sankuai.erp.rms.waiter.pad.R.color.np_biz_default_btn_selected;
        @ColorRes
        public static final int np_blue = com.sankuai.erp.rms.waiter.pad.R.color.np_blue;
        @ColorRes
        public static final int np_blue_a3_30 = com.sankuai.erp.rms.waiter.pad.R.color.np_blue_a3_30;
        @ColorRes
        public static final int np_btn_red_disable = com.sankuai.erp.rms.waiter.pad.R.color.np_btn_red_disable;
        @ColorRes
        public static final int np_btn_red_enable_pressed = com.sankuai.erp.rms.waiter.pad.R.color.np_btn_red_enable_pressed;
        @ColorRes
        public static final int np_checkout_item_bg = com.sankuai.erp.rms.waiter.pad.R.color.np_checkout_item_bg;
        /**
         * Unlike the earlier colorAccent, colorPrimary and so on, these carry the np_ prefix and
         * point at other resources. Replacing one with the other changes the color that is shown.
         */
        @ColorRes
        public static final int np_colorAccent = com.sankuai.erp.rms.waiter.pad.R.color.np_colorAccent;
        @ColorRes
        public static final int np_colorBtRedDisable = com.sankuai.erp.rms.waiter.pad.R.color.np_colorBtRedDisable;
        @ColorRes
        public static final int np_colorPrimary = com.sankuai.erp.rms.waiter.pad.R.color.np_colorPrimary;
        @ColorRes
        public static final int np_colorPrimaryDark = com.sankuai.erp.rms.waiter.pad.R.color.np_colorPrimaryDark;
        @ColorRes
        public static final int np_colorWhite = com.sankuai.erp.rms.waiter.pad.R.color.np_colorWhite;
        @ColorRes
        public static final int np_dialog_divider_color = com.sankuai.erp.rms.waiter.pad.R.color.np_dialog_divider_color;
        @ColorRes
        public static final int np_divider = com.sankuai.erp.rms.waiter.pad.R.color.np_divider;
        @ColorRes
        public static final int np_divider_pink = com.sankuai.erp.rms.waiter.pad.R.color.np_divider_pink;
        @ColorRes
        public static final int np_driver_line_bg = com.sankuai.erp.rms.waiter.pad.R.color.np_driver_line_bg;
        @ColorRes
        public static final int NcAssistTextColor = com.sankuai.erp.rms.waiter.pad.R.color.NcAssistTextColor;
    }
}
