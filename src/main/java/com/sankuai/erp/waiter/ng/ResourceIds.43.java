/*
 * Collects Android resource identifiers into three nested holder classes, one for colors, one for
 * booleans and one for theme attributes, so callers reach them as ResourceIds.ColorIds,
 * ResourceIds.BoolIds and ResourceIds.AttrIds. Most fields copy a constant from the imported R
 * class by name, while some color and boolean fields hold literal integers instead. Each field
 * carries a support-annotation resource-type tag, which lets Android lint flag an id passed where
 * another resource type is expected. The classes hold no behavior and no instance state; the only
 * mutable members are the two ChangeQuickRedirect fields in the boolean and attribute holders.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * android 资源定义.
 *
 */
public final class ResourceIds {

    /**
     * 颜色.
     *
     */
    public static final class ColorIds {

        /**
         * A field that copies an R.color constant is tied to the resource by name: if the color is
         * renamed or removed from the resources, this line stops compiling, so the break shows up
         * at build time rather than at runtime. The int is an identifier, not a color value;
         * resolve it with Resources.getColor or ContextCompat.getColor before use.
         */
        @ColorRes
        public static final int Nc95TransParentBrandColor = R.color.Nc95TransParentBrandColor;
        @ColorRes
        public static final int NcAssistOrange = R.color.NcAssistOrange;
        @ColorRes
        public static final int robust_list_item_pressed = R.color.robust_list_item_pressed;
        /**
         * The secondary_text, switch_thumb and tooltip entries come in dark and light pairs, and
         * each member of a pair is a separate id; nothing in this class switches between them, so
         * a caller that depends on the theme must pick the id itself.
         */
        @ColorRes
        public static final int secondary_text_default_material_dark = R.color.secondary_text_default_material_dark;
        @ColorRes
        public static final int secondary_text_default_material_light = R.color.secondary_text_default_material_light;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = R.color.secondary_text_disabled_material_dark;
        @ColorRes
        public static final int secondary_text_disabled_material_light = R.color.secondary_text_disabled_material_light;
        @ColorRes
        public static final int selector_button_text = R.color.selector_button_text;
        @ColorRes
        public static final int snackbar_design_background_color = R.color.snackbar_design_background_color;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = R.color.switch_thumb_disabled_material_dark;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = R.color.switch_thumb_disabled_material_light;
        @ColorRes
        public static final int switch_thumb_material_dark = R.color.switch_thumb_material_dark;
        @ColorRes
        public static final int switch_thumb_material_light = R.color.switch_thumb_material_light;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = R.color.switch_thumb_normal_material_dark;
        @ColorRes
        public static final int switch_thumb_normal_material_light = R.color.switch_thumb_normal_material_light;
        @ColorRes
        public static final int tooltip_background_dark = R.color.tooltip_background_dark;
        @ColorRes
        public static final int tooltip_background_light = R.color.tooltip_background_light;
        @ColorRes
        public static final int vip_gray_33 = R.color.vip_gray_33;
        /**
         * The double underscore is part of the R field name and must stay identical to it for the
         * reference to compile.
         */
        @ColorRes
        public static final int vpi__background_holo_dark = R.color.vpi__background_holo_dark;
        @ColorRes
        public static final int vpi__background_holo_light = R.color.vpi__background_holo_light;
        @ColorRes
        public static final int NcContentColor = R.color.NcContentColor;
        /**
         * Pairs named Start and End are two independent ids with nothing here linking them, so a
         * caller that needs both must read each one.
         */
        @ColorRes
        public static final int widgetSpecialPriceEndColor = R.color.widgetSpecialPriceEndColor;
        @ColorRes
        public static final int widgetSpecialPriceStartColor = R.color.widgetSpecialPriceStartColor;
        @ColorRes
        public static final int widgetSubBackgroundColor = R.color.widgetSubBackgroundColor;
        @ColorRes
        public static final int widgetSubTitleColor = R.color.widgetSubTitleColor;
        @ColorRes
        public static final int widgetSuccessColor = R.color.widgetSuccessColor;
        @ColorRes
        public static final int widgetTitleColor = R.color.widgetTitleColor;
        /**
         * Entries whose names end in _color_selector are still typed as color ids; if the resource
         * is a color state list, Resources.getColorStateList returns all its states, while
         * getColor returns only the default color.
         */
        @ColorRes
        public static final int widget_brand_color_selector = R.color.widget_brand_color_selector;
        @ColorRes
        public static final int widget_halflink_color_selector = R.color.widget_halflink_color_selector;
        @ColorRes
        public static final int widget_label_color_selector = R.color.widget_label_color_selector;
        @ColorRes
        public static final int widget_link_color_selector = R.color.widget_link_color_selector;
        @ColorRes
        public static final int widget_selecte_color_selector = R.color.widget_selecte_color_selector;
        @ColorRes
        public static final int widget_selected_bg_color_selector = R.color.widget_selected_bg_color_selector;
        @ColorRes
        public static final int widget_title_color_selector = R.color.widget_title_color_selector;
        @ColorRes
        public static final int widget_white_color_selector = R.color.widget_white_color_selector;
        @ColorRes
        public static final int yoda_captcha_button_focus_bg = R.color.yoda_captcha_button_focus_bg;
        @ColorRes
        public static final int yoda_captcha_default = R.color.yoda_captcha_default;
        @ColorRes
        public static final int yoda_colorAccent = R.color.yoda_colorAccent;
        @ColorRes
        public static final int yoda_colorPrimary = R.color.yoda_colorPrimary;
        @ColorRes
        public static final int yoda_colorPrimaryDark = R.color.yoda_colorPrimaryDark;
        @ColorRes
        public static final int yoda_cuttingLineColor = R.color.yoda_cuttingLineColor;
        @ColorRes
        public static final int yoda_default_btn_background_active_color = R.color.yoda_default_btn_background_active_color;
        @ColorRes
        public static final int yoda_default_btn_background_ban_color = R.color.yoda_default_btn_background_ban_color;
        @ColorRes
        public static final int yoda_default_btn_background_normal_color = R.color.yoda_default_btn_background_normal_color;
        @ColorRes
        public static final int yoda_default_frame_color = R.color.yoda_default_frame_color;
        @ColorRes
        public static final int yoda_default_status_arrow_color = R.color.yoda_default_status_arrow_color;
        @ColorRes
        public static final int yoda_default_status_background_color = R.color.yoda_default_status_background_color;
        /**
         * Declaration order is not alphabetical, since the widgetHalf entries follow the yoda
         * block, and nothing depends on it; every field is reached by name, so a new entry can be
         * placed anywhere in the class.
         */
        @ColorRes
        public static final int widgetHalfBrandColor = R.color.widgetHalfBrandColor;
        @ColorRes
        public static final int widgetHalfBuyPresentEndColor = R.color.widgetHalfBuyPresentEndColor;
        @ColorRes
        public static final int widgetHalfBuyPresentStartColor = R.color.widgetHalfBuyPresentStartColor;
        @ColorRes
        public static final int widgetHalfDisableTextColor = R.color.widgetHalfDisableTextColor;
        @ColorRes
        public static final int widgetHalfLinkColor = R.color.widgetHalfLinkColor;
        @ColorRes
        public static final int widgetHalfNthDiscountEndColor = R.color.widgetHalfNthDiscountEndColor;
        @ColorRes
        public static final int widgetHalfNthDiscountStartColor = R.color.widgetHalfNthDiscountStartColor;
        @ColorRes
        public static final int widgetHalfOrderFullPresentEndColor = R.color.widgetHalfOrderFullPresentEndColor;
        @ColorRes
        public static final int widgetHalfOrderFullPresentStartColor = R.color.widgetHalfOrderFullPresentStartColor;
        @ColorRes
        public static final int widgetHalfSpecialPriceEndColor = R.color.widgetHalfSpecialPriceEndColor;
        @ColorRes
        public static final int widgetHalfSpecialPriceStartColor = R.color.widgetHalfSpecialPriceStartColor;
        @ColorRes
        public static final int widgetHalfTitleColor = R.color.widgetHalfTitleColor;
        @ColorRes
        public static final int widgetInputHintColor = R.color.widgetInputHintColor;
        @ColorRes
        public static final int widgetLightLinkColor = R.color.widgetLightLinkColor;
        @ColorRes
        public static final int widgetLinkColor = R.color.widgetLinkColor;
        @ColorRes
        public static final int widgetMainBackgroundColor = R.color.widgetMainBackgroundColor;
        @ColorRes
        public static final int widgetNthDiscountEndColor = R.color.widgetNthDiscountEndColor;
        @ColorRes
        public static final int widgetNthDiscountStartColor = R.color.widgetNthDiscountStartColor;
        @ColorRes
        public static final int widgetOrderDiscountEndColor = R.color.widgetOrderDiscountEndColor;
        @ColorRes
        public static final int widgetOrderDiscountStartColor = R.color.widgetOrderDiscountStartColor;
        @ColorRes
        public static final int widgetOrderFullPresentEndColor = R.color.widgetOrderFullPresentEndColor;
        @ColorRes
        public static final int widgetOrderFullPresentStartColor = R.color.widgetOrderFullPresentStartColor;
        @ColorRes
        public static final int widgetOrderFullReduceEndColor = R.color.widgetOrderFullReduceEndColor;
        @ColorRes
        public static final int widgetOrderFullReduceStartColor = R.color.widgetOrderFullReduceStartColor;
        @ColorRes
        public static final int widgetPageTitleBgColor = R.color.widgetPageTitleBgColor;
        @ColorRes
        public static final int widgetSelectedBackgroundColor = R.color.widgetSelectedBackgroundColor;
        @ColorRes
        public static final int NcContentHalfColor = R.color.NcContentHalfColor;
        /**
         * From here the fields hold literal integers rather than R references. These keep
         * compiling even if no resource with that id exists, so a mismatch only appears at
         * runtime, where a Resources lookup throws Resources.NotFoundException. The values in this
         * block run consecutively from 2131100402 to 2131100427, one per field, 26 fields with no
         * gaps or repeats.
         */
        @ColorRes
        public static final int color_7f0602f2 = 2131100402;
        @ColorRes
        public static final int color_7f0602f3 = 2131100403;
        @ColorRes
        public static final int color_7f0602f4 = 2131100404;
        @ColorRes
        public static final int color_7f0602f5 = 2131100405;
        @ColorRes
        public static final int color_7f0602f6 = 2131100406;
        @ColorRes
        public static final int color_7f0602f7 = 2131100407;
        @ColorRes
        public static final int color_7f0602f8 = 2131100408;
        @ColorRes
        public static final int color_7f0602f9 = 2131100409;
        @ColorRes
        public static final int color_7f0602fa = 2131100410;
        @ColorRes
        public static final int color_7f0602fb = 2131100411;
        @ColorRes
        public static final int color_7f0602fc = 2131100412;
        @ColorRes
        public static final int color_7f0602fd = 2131100413;
        @ColorRes
        public static final int color_7f0602fe = 2131100414;
        @ColorRes
        public static final int color_7f0602ff = 2131100415;
        @ColorRes
        public static final int color_7f060300 = 2131100416;
        @ColorRes
        public static final int color_7f060301 = 2131100417;
        @ColorRes
        public static final int color_7f060302 = 2131100418;
        @ColorRes
        public static final int color_7f060303 = 2131100419;
        @ColorRes
        public static final int color_7f060304 = 2131100420;
        @ColorRes
        public static final int color_7f060305 = 2131100421;
        @ColorRes
        public static final int color_7f060306 = 2131100422;
        @ColorRes
        public static final int color_7f060307 = 2131100423;
        @ColorRes
        public static final int color_7f060308 = 2131100424;
        @ColorRes
        public static final int color_7f060309 = 2131100425;
        @ColorRes
        public static final int color_7f06030a = 2131100426;
        @ColorRes
        public static final int color_7f06030b = 2131100427;
        @ColorRes
        public static final int yoda_default_status_title_color = R.color.yoda_default_status_title_color;
        @ColorRes
        public static final int yoda_default_text_color = R.color.yoda_default_text_color;
        @ColorRes
        public static final int yoda_editTextHintColor = R.color.yoda_editTextHintColor;
        @ColorRes
        public static final int yoda_edittext_border = R.color.yoda_edittext_border;
        @ColorRes
        public static final int yoda_slider_gray = R.color.yoda_slider_gray;
        @ColorRes
        public static final int yoda_slider_green = R.color.yoda_slider_green;
        @ColorRes
        public static final int yoda_textColorPrimary = R.color.yoda_textColorPrimary;
        @ColorRes
        public static final int yoda_textColorSecondary = R.color.yoda_textColorSecondary;
        @ColorRes
        public static final int yoda_textColorThird = R.color.yoda_textColorThird;
        /**
         * A second literal block, with values from 2131100385 to 2131100401, all lower than those
         * of the first block, so declaration order does not follow value order and code must not
         * assume the fields are sorted by id. Together with the first block and the three literal
         * fields after NcContentTextColor, the literal color ids cover 2131100385 to 2131100430,
         * each value used exactly once, 46 fields in all.
         */
        @ColorRes
        public static final int color_7f0602e1 = 2131100385;
        @ColorRes
        public static final int color_7f0602e2 = 2131100386;
        @ColorRes
        public static final int color_7f0602e3 = 2131100387;
        @ColorRes
        public static final int color_7f0602e4 = 2131100388;
        @ColorRes
        public static final int color_7f0602e5 = 2131100389;
        @ColorRes
        public static final int color_7f0602e6 = 2131100390;
        @ColorRes
        public static final int color_7f0602e7 = 2131100391;
        @ColorRes
        public static final int color_7f0602e8 = 2131100392;
        @ColorRes
        public static final int color_7f0602e9 = 2131100393;
        @ColorRes
        public static final int color_7f0602ea = 2131100394;
        @ColorRes
        public static final int color_7f0602eb = 2131100395;
        @ColorRes
        public static final int color_7f0602ec = 2131100396;
        @ColorRes
        public static final int color_7f0602ed = 2131100397;
        @ColorRes
        public static final int color_7f0602ee = 2131100398;
        @ColorRes
        public static final int color_7f0602ef = 2131100399;
        @ColorRes
        public static final int color_7f0602f0 = 2131100400;
        @ColorRes
        public static final int color_7f0602f1 = 2131100401;
        @ColorRes
        public static final int NcContentTextColor = R.color.NcContentTextColor;
        /**
         * The last three literal color ids, 2131100428 to 2131100430, continue directly from the
         * first block's highest value, 2131100427.
         */
        @ColorRes
        public static final int color_7f06030c = 2131100428;
        @ColorRes
        public static final int color_7f06030d = 2131100429;
        @ColorRes
        public static final int color_7f06030e = 2131100430;
        /**
         * Nc-prefixed entries are spread across the class rather than grouped, so search by name,
         * not by position, when adding or removing one.
         */
        @ColorRes
        public static final int NcDarkOrange = R.color.NcDarkOrange;
        @ColorRes
        public static final int NcDisableOrange = R.color.NcDisableOrange;
        @ColorRes
        public static final int NcDisableTextColor = R.color.NcDisableTextColor;
        @ColorRes
        public static final int NcDivideLineColor = R.color.NcDivideLineColor;
        @ColorRes
        public static final int NcDividerColor = R.color.NcDividerColor;
        @ColorRes
        public static final int NcDividerGrey = R.color.NcDividerGrey;
        @ColorRes
        public static final int NcEditTextBackground = R.color.NcEditTextBackground;
        @ColorRes
        public static final int NcGoldenColor = R.color.NcGoldenColor;
        @ColorRes
        public static final int NcHalfBrandColor = R.color.NcHalfBrandColor;
        @ColorRes
        public static final int NcHalfTextBlack = R.color.NcHalfTextBlack;
        @ColorRes
        public static final int NcHalfTitleColor = R.color.NcHalfTitleColor;
    }

    /**
     * 布尔.
     *
     */
    public static final class BoolIds {

        /**
         * Public, static and not final, with no initializer here, so it is null until some other
         * code assigns it, and any reader must cope with null. Every user of BoolIds shares this
         * one value, and unlike the int fields it is not a compile-time constant.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Bool ids are read with Resources.getBoolean, which returns the value from whichever
         * resource variant matches the current device configuration, so the same id can give
         * different answers on different screens or locales.
         */
        @BoolRes
        public static final int abc_allow_stacked_button_bar = R.bool.abc_allow_stacked_button_bar;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
        @BoolRes
        public static final int default_circle_indicator_centered = R.bool.default_circle_indicator_centered;
        @BoolRes
        public static final int default_circle_indicator_snap = R.bool.default_circle_indicator_snap;
        @BoolRes
        public static final int default_line_indicator_centered = R.bool.default_line_indicator_centered;
        @BoolRes
        public static final int default_title_indicator_selected_bold = R.bool.default_title_indicator_selected_bold;
        @BoolRes
        public static final int default_underline_indicator_fades = R.bool.default_underline_indicator_fades;
        /**
         * The id stays fixed within a build and only the value it resolves to may vary by
         * configuration, so reading it again after a configuration change gives the current
         * answer, while a value cached earlier may be stale.
         */
        @BoolRes
        public static final int is_large_screen = R.bool.is_large_screen;
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = R.bool.mtrl_btn_textappearance_all_caps;
        /**
         * Literal boolean ids follow, running consecutively from 2131034122 to 2131034128, seven
         * fields with no repeats; as with the literal colors, the compiler does not check that a
         * bool resource with each id exists.
         */
        @BoolRes
        public static final int bool_7f03000a = 2131034122;
        @BoolRes
        public static final int bool_7f03000b = 2131034123;
        @BoolRes
        public static final int bool_7f03000c = 2131034124;
        @BoolRes
        public static final int bool_7f03000d = 2131034125;
        @BoolRes
        public static final int bool_7f03000e = 2131034126;
        @BoolRes
        public static final int bool_7f03000f = 2131034127;
        @BoolRes
        public static final int bool_7f030010 = 2131034128;
    }

    /**
     * 属性.
     *
     */
    public static final class AttrIds {

        /**
         * A separate static field from the one in BoolIds; each nested class has its own, so
         * assigning one leaves the other unchanged.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * An attribute id names a theme attribute, not a value: resolve it through
         * Theme.resolveAttribute or obtainStyledAttributes to reach the color, dimension, style or
         * reference that the current theme assigns to it.
         */
        @AttrRes
        public static final int actionModeSplitBackground = R.attr.actionModeSplitBackground;
        @AttrRes
        public static final int actionModeStyle = R.attr.actionModeStyle;
        @AttrRes
        public static final int actionModeWebSearchDrawable = R.attr.actionModeWebSearchDrawable;
        @AttrRes
        public static final int actionOverflowButtonStyle = R.attr.actionOverflowButtonStyle;
        @AttrRes
        public static final int actionOverflowMenuStyle = R.attr.actionOverflowMenuStyle;
        @AttrRes
        public static final int actionProviderClass = R.attr.actionProviderClass;
        @AttrRes
        public static final int actionViewClass = R.attr.actionViewClass;
        @AttrRes
        public static final int activityChooserViewStyle = R.attr.activityChooserViewStyle;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = R.attr.alertDialogButtonGroupStyle;
        /**
         * Some attributes resolve to a plain value rather than a reference; the type of the
         * TypedValue filled by resolveAttribute tells whether the result is a boolean, a dimension
         * or a resource reference.
         */
        @AttrRes
        public static final int alertDialogCenterButtons = R.attr.alertDialogCenterButtons;
        @AttrRes
        public static final int alertDialogStyle = R.attr.alertDialogStyle;
        @AttrRes
        public static final int alertDialogTheme = R.attr.alertDialogTheme;
        @AttrRes
        public static final int alignmentMode = R.attr.alignmentMode;
        @AttrRes
        public static final int allowStacking = R.attr.allowStacking;
        /**
         * Short names such as alpha still refer to the attribute id in the imported R class, which
         * is distinct from the framework's android.R.attr.alpha; passing one where the other is
         * meant reads a different attribute.
         */
        @AttrRes
        public static final int alpha = R.attr.alpha;
        @AttrRes
        public static final int alphabeticModifiers = R.attr.alphabeticModifiers;
        @AttrRes
        public static final int arrowHeadLength = R.attr.arrowHeadLength;
        @AttrRes
        public static final int arrowShaftLength = R.attr.arrowShaftLength;
        @AttrRes
        public static final int autoCompleteTextViewStyle = R.attr.autoCompleteTextViewStyle;
        @AttrRes
        public static final int autoFillPwd = R.attr.autoFillPwd;
        @AttrRes
        public static final int autoSizeMaxTextSize = R.attr.autoSizeMaxTextSize;
        @AttrRes
        public static final int autoSizeMinTextSize = R.attr.autoSizeMinTextSize;
        @AttrRes
        public static final int autoSizePresetSizes = R.attr.autoSizePresetSizes;
        @AttrRes
        public static final int autoSizeStepGranularity = R.attr.autoSizeStepGranularity;
        @AttrRes
        public static final int autoSizeTextType = R.attr.autoSizeTextType;
        @AttrRes
        public static final int backBtnDrawable = R.attr.backBtnDrawable;
        @AttrRes
        public static final int bottomSheetDialogTheme = R.attr.bottomSheetDialogTheme;
        @AttrRes
        public static final int bottomSheetStyle = R.attr.bottomSheetStyle;
        @AttrRes
        public static final int bottom_line_color = R.attr.bottom_line_color;
        @AttrRes
        public static final int bottom_line_left_padding = R.attr.bottom_line_left_padding;
        @AttrRes
        public static final int bottom_line_width = R.attr.bottom_line_width;
        @AttrRes
        public static final int boxBackgroundColor = R.attr.boxBackgroundColor;
        @AttrRes
        public static final int boxBackgroundMode = R.attr.boxBackgroundMode;
        @AttrRes
        public static final int boxCollapsedPaddingTop = R.attr.boxCollapsedPaddingTop;
        @AttrRes
        public static final int boxCornerRadiusBottomEnd = R.attr.boxCornerRadiusBottomEnd;
        @AttrRes
        public static final int boxCornerRadiusBottomStart = R.attr.boxCornerRadiusBottomStart;
        @AttrRes
        public static final int boxCornerRadiusTopEnd = R.attr.boxCornerRadiusTopEnd;
        @AttrRes
        public static final int boxCornerRadiusTopStart = R.attr.boxCornerRadiusTopStart;
        @AttrRes
        public static final int boxStrokeColor = R.attr.boxStrokeColor;
        @AttrRes
        public static final int boxStrokeWidth = R.attr.boxStrokeWidth;
        /**
         * Attributes ending in Style or Theme are usually passed as the defStyleAttr argument of a
         * view constructor or of obtainStyledAttributes, where the theme maps them to a style
         * resource; reading them with getColor or getDimension does not give a usable result.
         */
        @AttrRes
        public static final int buttonBarButtonStyle = R.attr.buttonBarButtonStyle;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = R.attr.buttonBarNegativeButtonStyle;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = R.attr.buttonBarNeutralButtonStyle;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = R.attr.buttonBarPositiveButtonStyle;
        @AttrRes
        public static final int buttonBarStyle = R.attr.buttonBarStyle;
        @AttrRes
        public static final int buttonGravity = R.attr.buttonGravity;
        @AttrRes
        public static final int buttonIconDimen = R.attr.buttonIconDimen;
        @AttrRes
        public static final int buttonPanelSideLayout = R.attr.buttonPanelSideLayout;
        /**
         * New attribute ids belong in this class with the attribute-resource tag, so that lint
         * keeps checking where they are used.
         */
        @AttrRes
        public static final int buttonStyle = R.attr.buttonStyle;
    }
}
