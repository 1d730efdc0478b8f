/*
 * Gathers the app's color resource IDs into one nested holder so callers can write
 * ResourceIds.ColorIds.x instead of reaching into the generated R.color class from another
 * package. Each field is a static final int that copies one R.color ID and carries @ColorRes, so
 * lint can check that it is only passed where a color resource ID is expected. The values are
 * resource IDs, not ARGB colors; a caller still has to resolve them through a Context or
 * Resources, for example ContextCompat.getColor(context, ResourceIds.ColorIds.widgetBrandColor).
 * There is no shared mutable state and no call order to respect.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.ColorRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Res ID映射类
 */
public final class ResourceIds {

    /**
     * Holds one constant per referenced color resource, named by turning the resource name into
     * lowerCamelCase. Because each value is read straight from R.color, the holder adds a layer of
     * naming only: if a resource listed here is removed from the merged resources, this file stops
     * compiling instead of failing at runtime. The order of the fields has no effect, since every
     * lookup is by field name, so new entries can go anywhere in the class.
     */
    public static final class ColorIds {
        /**
         * Resource names that begin with a capital, such as Nc95TransParentBrandColor, get a
         * lowercase first letter here and keep the rest of their spelling, so the constant reads
         * nc95TransParentBrandColor, with the odd inner capital preserved.
         */
        @ColorRes
        public static final int nc95TransParentBrandColor = R.color.Nc95TransParentBrandColor;
        @ColorRes
        public static final int ncAssistOrange = R.color.NcAssistOrange;
        /**
         * Underscores are dropped and the word after each one is capitalized:
         * platform_colorBlack11 becomes platformColorBlack11. The trailing number stays part of
         * the name only; nothing in this class orders or compares the shades by it.
         */
        @ColorRes
        public static final int platformColorBlack11 = R.color.platform_colorBlack11;
        @ColorRes
        public static final int platformColorBlack12 = R.color.platform_colorBlack12;
        @ColorRes
        public static final int platformColorBlack13 = R.color.platform_colorBlack13;
        @ColorRes
        public static final int platformColorBlack2 = R.color.platform_colorBlack2;
        @ColorRes
        public static final int platformColorBlack3 = R.color.platform_colorBlack3;
        @ColorRes
        public static final int platformColorBlack4 = R.color.platform_colorBlack4;
        @ColorRes
        public static final int platformColorBlack5 = R.color.platform_colorBlack5;
        @ColorRes
        public static final int platformColorBlack6 = R.color.platform_colorBlack6;
        @ColorRes
        public static final int platformColorBlack99 = R.color.platform_colorBlack99;
        /**
         * Entries whose names start with nw_ follow the same rule, for example
         * nw_table_management_selection_normal becomes nwTableManagementSelectionNormal.
         */
        @ColorRes
        public static final int nwTableManagementSelectionNormal = R.color.nw_table_management_selection_normal;
        @ColorRes
        public static final int nwTableManagementSelectionSelected = R.color.nw_table_management_selection_selected;
        @ColorRes
        public static final int nwTextColorTheme = R.color.nw_text_color_theme;
        @ColorRes
        public static final int nwTextDarker = R.color.nw_text_darker;
        @ColorRes
        public static final int nwTextGray = R.color.nw_text_gray;
        @ColorRes
        public static final int nwTextGray1 = R.color.nw_text_gray1;
        @ColorRes
        public static final int nwTextGray2 = R.color.nw_text_gray2;
        @ColorRes
        public static final int nwTextGray3 = R.color.nw_text_gray3;
        @ColorRes
        public static final int nwTextGray4 = R.color.nw_text_gray4;
        @ColorRes
        public static final int nwTextHint1 = R.color.nw_text_hint1;
        @ColorRes
        public static final int nwTextHint2 = R.color.nw_text_hint2;
        @ColorRes
        public static final int nwTextOrange = R.color.nw_text_orange;
        @ColorRes
        public static final int nwTextPrimary = R.color.nw_text_primary;
        @ColorRes
        public static final int nwTextWhite = R.color.nw_text_white;
        @ColorRes
        public static final int nwTitleBlackColor = R.color.nw_title_black_color;
        @ColorRes
        public static final int nwTransparent = R.color.nw_transparent;
        @ColorRes
        public static final int nwViewfinderMask = R.color.nw_viewfinder_mask;
        /**
         * Letter suffixes after an underscore are copied unchanged apart from a capital first
         * letter, so nw_vip_gray_e5 becomes nwVipGrayE5 and nw_vip_yellow_ff5 becomes
         * nwVipYellowFf5.
         */
        @ColorRes
        public static final int nwVipGray33 = R.color.nw_vip_gray_33;
        @ColorRes
        public static final int nwVipGray66 = R.color.nw_vip_gray_66;
        @ColorRes
        public static final int nwVipGray99 = R.color.nw_vip_gray_99;
        @ColorRes
        public static final int nwVipGrayE5 = R.color.nw_vip_gray_e5;
        @ColorRes
        public static final int nwVipGrayF9 = R.color.nw_vip_gray_f9;
        @ColorRes
        public static final int nwVipYellowFd = R.color.nw_vip_yellow_fd;
        @ColorRes
        public static final int nwVipYellowFf5 = R.color.nw_vip_yellow_ff5;
        @ColorRes
        public static final int nwVipYellowFf6 = R.color.nw_vip_yellow_ff6;
        @ColorRes
        public static final int nwWarnRed = R.color.nw_warn_red;
        /**
         * Another capitalized resource name, NcButtonColor, mapped the same way as the entries
         * near the top of the class.
         */
        @ColorRes
        public static final int ncButtonColor = R.color.NcButtonColor;
        @ColorRes
        public static final int platformColorYellow1 = R.color.platform_colorYellow1;
        @ColorRes
        public static final int platformColorYellow2 = R.color.platform_colorYellow2;
        @ColorRes
        public static final int platformColorYellow3 = R.color.platform_colorYellow3;
        /**
         * Multi-word segments inside a single resource name segment are kept as one word, so only
         * the underscores mark the capital letters in the next five constants.
         */
        @ColorRes
        public static final int platformColorMeituangrayDark = R.color.platform_color_meituangray_dark;
        @ColorRes
        public static final int platformColorMeituangrayLight = R.color.platform_color_meituangray_light;
        @ColorRes
        public static final int platformColorMeituangreenLightline = R.color.platform_color_meituangreen_lightline;
        @ColorRes
        public static final int platformColorMeituanorange = R.color.platform_color_meituanorange;
        @ColorRes
        public static final int platformColorMeituanorangeNor = R.color.platform_color_meituanorange_nor;
        /**
         * Colors for the dish grid, category and list views share the platform_dish_ prefix and
         * map to platformDish... constants by the same rule.
         */
        @ColorRes
        public static final int platformDishCateItemCategory = R.color.platform_dish_cate_item_category;
        @ColorRes
        public static final int platformDishGridItemName = R.color.platform_dish_grid_item_name;
        @ColorRes
        public static final int platformDishGridItemPrice = R.color.platform_dish_grid_item_price;
        @ColorRes
        public static final int platformDishListBlack1 = R.color.platform_dish_list_black1;
        @ColorRes
        public static final int platformDishListBlack2 = R.color.platform_dish_list_black2;
        @ColorRes
        public static final int platformDishListBlack3 = R.color.platform_dish_list_black3;
        @ColorRes
        public static final int platformDishListBlack4 = R.color.platform_dish_list_black4;
        @ColorRes
        public static final int platformDishListBlack5 = R.color.platform_dish_list_black5;
        @ColorRes
        public static final int platformDishListBlack6 = R.color.platform_dish_list_black6;
        @ColorRes
        public static final int platformDishListBlue1 = R.color.platform_dish_list_blue1;
        @ColorRes
        public static final int platformDishListGreen1 = R.color.platform_dish_list_green1;
        @ColorRes
        public static final int platformDishListGreen2 = R.color.platform_dish_list_green2;
        @ColorRes
        public static final int platformDishListGrey1 = R.color.platform_dish_list_grey1;
        @ColorRes
        public static final int platformDishListItemText = R.color.platform_dish_list_item_text;
        @ColorRes
        public static final int platformDishListWhite1 = R.color.platform_dish_list_white1;
        @ColorRes
        public static final int platformDishListWhite2 = R.color.platform_dish_list_white2;
        @ColorRes
        public static final int platformDishListWhite3 = R.color.platform_dish_list_white3;
        @ColorRes
        public static final int platformDishListWhite4 = R.color.platform_dish_list_white4;
        /**
         * platform_colorBlack_85 loses the underscore before the number and becomes
         * platformColorBlack85. If a resource literally named platform_colorBlack85 were ever
         * added, its natural constant name would clash with this field, and the duplicate field
         * would fail to compile, so such an entry would need a different field name.
         */
        @ColorRes
        public static final int platformColorBlack85 = R.color.platform_colorBlack_85;
        @ColorRes
        public static final int platformColorBlack95 = R.color.platform_colorBlack_95;
        @ColorRes
        public static final int platformColorBlue1 = R.color.platform_colorBlue1;
        @ColorRes
        public static final int platformColorBlue2 = R.color.platform_colorBlue2;
        @ColorRes
        public static final int platformColorBlue3 = R.color.platform_colorBlue3;
        @ColorRes
        public static final int platformColorGray1 = R.color.platform_colorGray1;
        @ColorRes
        public static final int platformColorGray10 = R.color.platform_colorGray10;
        @ColorRes
        public static final int platformColorGray11 = R.color.platform_colorGray11;
        @ColorRes
        public static final int platformColorGray12 = R.color.platform_colorGray12;
        @ColorRes
        public static final int platformColorGray13 = R.color.platform_colorGray13;
        @ColorRes
        public static final int platformColorGray14 = R.color.platform_colorGray14;
        @ColorRes
        public static final int platformColorGray15 = R.color.platform_colorGray15;
        @ColorRes
        public static final int platformColorGray2 = R.color.platform_colorGray2;
        /**
         * platform_colorGray2_2 maps to platformColorGray22, which cannot be told apart by name
         * from a resource called platform_colorGray22; keep that in mind before adding a plain
         * Gray22 entry next to it.
         */
        @ColorRes
        public static final int platformColorGray22 = R.color.platform_colorGray2_2;
        @ColorRes
        public static final int platformColorGray3 = R.color.platform_colorGray3;
        @ColorRes
        public static final int platformColorGray4 = R.color.platform_colorGray4;
        @ColorRes
        public static final int platformColorGray5 = R.color.platform_colorGray5;
        @ColorRes
        public static final int platformColorGray6 = R.color.platform_colorGray6;
        @ColorRes
        public static final int platformColorGray7 = R.color.platform_colorGray7;
        @ColorRes
        public static final int platformColorGray8 = R.color.platform_colorGray8;
        @ColorRes
        public static final int platformColorGray9 = R.color.platform_colorGray9;
        @ColorRes
        public static final int platformColorOrange1 = R.color.platform_colorOrange1;
        @ColorRes
        public static final int platformColorOrange2 = R.color.platform_colorOrange2;
        @ColorRes
        public static final int platformColorWhite1 = R.color.platform_colorWhite1;
        @ColorRes
        public static final int platformColorWhite2 = R.color.platform_colorWhite2;
        @ColorRes
        public static final int platformColorWhite3 = R.color.platform_colorWhite3;
        @ColorRes
        public static final int ncCartItemBackgroundColor = R.color.NcCartItemBackgroundColor;
        /**
         * Printer-manager colors under the platform_printer_manager_ prefix; two more of them,
         * black and deep green, sit further down, which is harmless because position in the class
         * does not matter.
         */
        @ColorRes
        public static final int platformPrinterManagerDeepGrey = R.color.platform_printer_manager_deep_grey;
        @ColorRes
        public static final int platformPrinterManagerGrey = R.color.platform_printer_manager_grey;
        @ColorRes
        public static final int platformPrinterManagerLightGreen = R.color.platform_printer_manager_light_green;
        @ColorRes
        public static final int platformPrinterManagerLightGrey = R.color.platform_printer_manager_light_grey;
        @ColorRes
        public static final int platformPrinterManagerWhite = R.color.platform_printer_manager_white;
        @ColorRes
        public static final int platformRecyclerViewBackground = R.color.platform_recycler_view_background;
        @ColorRes
        public static final int platformRecyclerViewDivider = R.color.platform_recycler_view_divider;
        @ColorRes
        public static final int platformRed = R.color.platform_red;
        @ColorRes
        public static final int platformRed2 = R.color.platform_red2;
        @ColorRes
        public static final int platformStatusBlue = R.color.platform_status_blue;
        @ColorRes
        public static final int platformStatusGreen = R.color.platform_status_green;
        @ColorRes
        public static final int platformStatusOrange = R.color.platform_status_orange;
        @ColorRes
        public static final int platformStatusRed = R.color.platform_status_red;
        @ColorRes
        public static final int platformThemeGraySelect = R.color.platform_theme_gray_select;
        @ColorRes
        public static final int platformThemeGrayUnable = R.color.platform_theme_gray_unable;
        @ColorRes
        public static final int platformThemeOrange = R.color.platform_theme_orange;
        @ColorRes
        public static final int platformThemeOrangeSelect = R.color.platform_theme_orange_select;
        @ColorRes
        public static final int platformThemeOrangeUnable = R.color.platform_theme_orange_unable;
        @ColorRes
        public static final int platformTransparent = R.color.platform_transparent;
        @ColorRes
        public static final int platformWhite = R.color.platform_white;
        @ColorRes
        public static final int platformWhite50 = R.color.platform_white_50;
        /**
         * The field names spell dialog while the resource names they read are written
         * posui_dailog_...; a reference to R.color has to use the resource name exactly as it is
         * declared, and renaming only the Java field leaves the resource untouched.
         */
        @ColorRes
        public static final int posuiDialogNegativeBtnColor = R.color.posui_dailog_negative_btn_color;
        @ColorRes
        public static final int posuiDialogPositiveBtnColor = R.color.posui_dailog_positive_btn_color;
        /**
         * These constants point at resources whose names follow the Material naming pattern; like
         * every entry here they compile only while a resource with that exact name exists in the
         * merged resource set.
         */
        @ColorRes
        public static final int primaryDarkMaterialDark = R.color.primary_dark_material_dark;
        @ColorRes
        public static final int primaryDarkMaterialLight = R.color.primary_dark_material_light;
        @ColorRes
        public static final int primaryMaterialDark = R.color.primary_material_dark;
        @ColorRes
        public static final int platformDivider = R.color.platform_divider;
        @ColorRes
        public static final int platformGray = R.color.platform_gray;
        @ColorRes
        public static final int platformGray2 = R.color.platform_gray2;
        @ColorRes
        public static final int platformLightBlue = R.color.platform_lightBlue;
        @ColorRes
        public static final int platformMiddleBlue = R.color.platform_middleBlue;
        @ColorRes
        public static final int platformOrangeButtonSelector = R.color.platform_orange_button_selector;
        @ColorRes
        public static final int platformOrderDetailButtonTextWhite = R.color.platform_order_detail_button_text_white;
        @ColorRes
        public static final int platformOrderDetailContainerBackground = R.color.platform_order_detail_container_background;
        @ColorRes
        public static final int platformOrderDetailDarkItemText = R.color.platform_order_detail_dark_item_text;
        @ColorRes
        public static final int platformOrderDetailDishHeadBackground = R.color.platform_order_detail_dish_head_background;
        @ColorRes
        public static final int platformOrderDetailHeaderAmountText = R.color.platform_order_detail_header_amount_text;
        @ColorRes
        public static final int platformOrderDetailHeaderBackground = R.color.platform_order_detail_header_background;
        @ColorRes
        public static final int platformOrderDetailLightItemText = R.color.platform_order_detail_light_item_text;
        @ColorRes
        public static final int platformOrderDetailOperationButton = R.color.platform_order_detail_operation_button;
        @ColorRes
        public static final int platformOrderSearchBackground = R.color.platform_order_search_background;
        @ColorRes
        public static final int platformOrderSearchButton = R.color.platform_order_search_button;
        @ColorRes
        public static final int platformOrderSearchDivider = R.color.platform_order_search_divider;
        @ColorRes
        public static final int platformOrderSearchHeaderBackground = R.color.platform_order_search_header_background;
        /**
         * Same situation as the dialog entries: the field says Border while the R.color name it
         * reads is spelled list_header_boreder_color, and the R reference must keep that spelling.
         */
        @ColorRes
        public static final int platformOrderSearchListHeaderBorderColor = R.color.platform_order_search_list_header_boreder_color;
        @ColorRes
        public static final int platformPageButtonFocusBackground = R.color.platform_page_button_focus_background;
        @ColorRes
        public static final int platformPageButtonFocusNum = R.color.platform_page_button_focus_num;
        @ColorRes
        public static final int platformPageButtonNormalBackground = R.color.platform_page_button_normal_background;
        @ColorRes
        public static final int platformPageButtonNormalNum = R.color.platform_page_button_normal_num;
        @ColorRes
        public static final int platformPageButtonNormalStroke = R.color.platform_page_button_normal_stroke;
        /**
         * The remaining two printer-manager colors, completing the group that starts earlier in
         * the class.
         */
        @ColorRes
        public static final int platformPrinterManagerBlack = R.color.platform_printer_manager_black;
        @ColorRes
        public static final int platformPrinterManagerDeepGreen = R.color.platform_printer_manager_deep_green;
        @ColorRes
        public static final int ncCationColor = R.color.NcCationColor;
        /**
         * The vpi__ prefix has a double underscore, which collapses to a single word boundary
         * here: vpi__bright_foreground_holo_dark becomes vpiBrightForegroundHoloDark.
         */
        @ColorRes
        public static final int vpiBrightForegroundDisabledHoloDark = R.color.vpi__bright_foreground_disabled_holo_dark;
        @ColorRes
        public static final int vpiBrightForegroundDisabledHoloLight = R.color.vpi__bright_foreground_disabled_holo_light;
        @ColorRes
        public static final int vpiBrightForegroundHoloDark = R.color.vpi__bright_foreground_holo_dark;
        @ColorRes
        public static final int vpiBrightForegroundHoloLight = R.color.vpi__bright_foreground_holo_light;
        @ColorRes
        public static final int vpiBrightForegroundInverseHoloDark = R.color.vpi__bright_foreground_inverse_holo_dark;
        @ColorRes
        public static final int vpiBrightForegroundInverseHoloLight = R.color.vpi__bright_foreground_inverse_holo_light;
        /**
         * w_bg_theme becomes wBgTheme; a one-letter segment is handled no differently from a
         * longer one.
         */
        @ColorRes
        public static final int wBgTheme = R.color.w_bg_theme;
        /**
         * Resource names that are already in lowerCamelCase, such as
         * widgetAdditionalPriceEndColor, are copied unchanged as field names.
         */
        @ColorRes
        public static final int widgetAdditionalPriceEndColor = R.color.widgetAdditionalPriceEndColor;
        @ColorRes
        public static final int widgetAdditionalPriceStartColor = R.color.widgetAdditionalPriceStartColor;
        @ColorRes
        public static final int widgetAssistColor = R.color.widgetAssistColor;
        @ColorRes
        public static final int widgetAssistTextColor = R.color.widgetAssistTextColor;
        @ColorRes
        public static final int widgetBadgeBackgroundColor = R.color.widgetBadgeBackgroundColor;
        @ColorRes
        public static final int widgetBaseBlack = R.color.widgetBaseBlack;
        @ColorRes
        public static final int widgetBaseHalfBlack = R.color.widgetBaseHalfBlack;
        @ColorRes
        public static final int widgetBaseHalfWhite = R.color.widgetBaseHalfWhite;
        @ColorRes
        public static final int widgetBaseWhite = R.color.widgetBaseWhite;
        @ColorRes
        public static final int widgetBrandColor = R.color.widgetBrandColor;
        @ColorRes
        public static final int widgetBuyPresentEndColor = R.color.widgetBuyPresentEndColor;
        @ColorRes
        public static final int widgetBuyPresentStartColor = R.color.widgetBuyPresentStartColor;
        @ColorRes
        public static final int widgetCategoryDiscountEndColor = R.color.widgetCategoryDiscountEndColor;
        @ColorRes
        public static final int widgetCategoryDiscountStartColor = R.color.widgetCategoryDiscountStartColor;
        @ColorRes
        public static final int widgetCautionColor = R.color.widgetCautionColor;
        @ColorRes
        public static final int widgetDarkLinkColor = R.color.widgetDarkLinkColor;
        @ColorRes
        public static final int widgetDisableTextColor = R.color.widgetDisableTextColor;
        @ColorRes
        public static final int widgetDividerLineColor = R.color.widgetDividerLineColor;
        @ColorRes
        public static final int widgetHalfAssistTextColor = R.color.widgetHalfAssistTextColor;
        /**
         * Further Material-style names for primary and primary-text colors in dark and light
         * variants, mapped with the usual underscore rule.
         */
        @ColorRes
        public static final int primaryMaterialLight = R.color.primary_material_light;
        @ColorRes
        public static final int primaryTextDefaultMaterialDark = R.color.primary_text_default_material_dark;
        @ColorRes
        public static final int primaryTextDefaultMaterialLight = R.color.primary_text_default_material_light;
        @ColorRes
        public static final int primaryTextDisabledMaterialDark = R.color.primary_text_disabled_material_dark;
        @ColorRes
        public static final int primaryTextDisabledMaterialLight = R.color.primary_text_disabled_material_light;
        /**
         * push_transparent becomes pushTransparent, a separate constant from platformTransparent
         * and nwTransparent even though the names look alike.
         */
        @ColorRes
        public static final int pushTransparent = R.color.push_transparent;
        @ColorRes
        public static final int rippleMaterialDark = R.color.ripple_material_dark;
        @ColorRes
        public static final int rippleMaterialLight = R.color.ripple_material_light;
    }
}
