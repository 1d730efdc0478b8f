/*
 * Exposes the application's theme and style attribute resource ids under Java-style names, for
 * code that needs an attribute id rather than a concrete resource. The outer class only nests
 * AttrIds, whose fields each copy one entry of the generated R.attr table, so there is no shared
 * mutable state and no call order to respect. Values are fixed when the class is compiled or
 * loaded and never change at runtime. Each field holds an attribute id, not the attribute's value.
 * A caller still has to resolve the id against a theme or a styled-attributes array to get a
 * color, size, drawable or style.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.AttrRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 资源文件对应id
 */
public final class ResourceIds {

    /**
     * Groups the attribute ids by themselves. Being static, it needs no ResourceIds instance, so
     * callers write ResourceIds.AttrIds.name directly. Each member is a public static final int
     * taken straight from R.attr, with no logic between them. Adding an attribute means adding one
     * more field of the same shape.
     */
    public static final class AttrIds {

        @AttrRes
        public static final int actionBarPopupTheme = R.attr.actionBarPopupTheme;
        /**
         * If R.attr.ratingBarStyle is a compile-time constant, Java inlines the value into every
         * class that reads this field. Those classes then pick up a changed id only when they are
         * recompiled. If it is not a constant, the value is read once when AttrIds is initialized.
         */
        @AttrRes
        public static final int ratingBarStyle = R.attr.ratingBarStyle;
        @AttrRes
        public static final int ratingBarStyleIndicator = R.attr.ratingBarStyleIndicator;
        /**
         * Field names are the resource names turned from snake_case into camelCase, keeping any
         * prefix. For example, posui_not_confirm_text_color becomes posuiNotConfirmTextColor: each
         * underscore is dropped and the letter after it is upper-cased. Follow the same rule when
         * adding entries so that a name can be mapped back to its attribute.
         */
        @AttrRes
        public static final int posuiNotConfirmTextColor = R.attr.posui_not_confirm_text_color;
        @AttrRes
        public static final int posuiNumTextSize = R.attr.posui_num_text_size;
        /**
         * The constant identifies the attribute, not a height. The actual number comes only from
         * resolving it against a theme or a TypedArray. The same id can therefore yield different
         * values under different themes without this class changing.
         */
        @AttrRes
        public static final int posuiPopupWindowMaxHeight = R.attr.posui_popup_window_max_height;
        @AttrRes
        public static final int posuiPopupWindowWidth = R.attr.posui_popup_window_width;
        @AttrRes
        public static final int posuiSelectHintText = R.attr.posui_select_hint_text;
        @AttrRes
        public static final int posuiSelectText = R.attr.posui_select_text;
        @AttrRes
        public static final int posuiSelectTextColor = R.attr.posui_select_text_color;
        @AttrRes
        public static final int posuiSelectTextGravity = R.attr.posui_select_text_gravity;
        @AttrRes
        public static final int posuiSelectTextSize = R.attr.posui_select_text_size;
        @AttrRes
        public static final int preserveIconSpacing = R.attr.preserveIconSpacing;
        @AttrRes
        public static final int pressedTranslationZ = R.attr.pressedTranslationZ;
        @AttrRes
        public static final int progressBarPadding = R.attr.progressBarPadding;
        @AttrRes
        public static final int progressBarStyle = R.attr.progressBarStyle;
        /**
         * Resource names that already contain capitals keep them after conversion. qrcv_animTime
         * loses only its underscore and becomes qrcvAnimTime, and qrcv_barCodeTipText becomes
         * qrcvBarCodeTipText.
         */
        @AttrRes
        public static final int qrcvAnimTime = R.attr.qrcv_animTime;
        @AttrRes
        public static final int qrcvBarCodeTipText = R.attr.qrcv_barCodeTipText;
        @AttrRes
        public static final int qrcvBarcodeRectHeight = R.attr.qrcv_barcodeRectHeight;
        @AttrRes
        public static final int qrcvBorderColor = R.attr.qrcv_borderColor;
        @AttrRes
        public static final int qrcvBorderSize = R.attr.qrcv_borderSize;
        @AttrRes
        public static final int qrcvCornerColor = R.attr.qrcv_cornerColor;
        @AttrRes
        public static final int qrcvCornerDisplayType = R.attr.qrcv_cornerDisplayType;
        @AttrRes
        public static final int qrcvCornerLength = R.attr.qrcv_cornerLength;
        @AttrRes
        public static final int qrcvCornerSize = R.attr.qrcv_cornerSize;
        @AttrRes
        public static final int qrcvCustomGridScanLineDrawable = R.attr.qrcv_customGridScanLineDrawable;
        @AttrRes
        public static final int qrcvCustomScanLineDrawable = R.attr.qrcv_customScanLineDrawable;
        @AttrRes
        public static final int qrcvIsAutoZoom = R.attr.qrcv_isAutoZoom;
        @AttrRes
        public static final int qrcvIsBarcode = R.attr.qrcv_isBarcode;
        /**
         * Entries are not in alphabetical order, and nothing depends on their order. Lookups are
         * by field name, so a new entry can go anywhere in AttrIds. Its name must still be unique
         * within the class, or the class will not compile.
         */
        @AttrRes
        public static final int actionButtonStyle = R.attr.actionButtonStyle;
        @AttrRes
        public static final int singleSelection = R.attr.singleSelection;
        @AttrRes
        public static final int snackbarButtonStyle = R.attr.snackbarButtonStyle;
        @AttrRes
        public static final int snackbarStyle = R.attr.snackbarStyle;
        @AttrRes
        public static final int spanCount = R.attr.spanCount;
        @AttrRes
        public static final int spinBars = R.attr.spinBars;
        @AttrRes
        public static final int spinnerDropDownItemStyle = R.attr.spinnerDropDownItemStyle;
        @AttrRes
        public static final int spinnerStyle = R.attr.spinnerStyle;
        @AttrRes
        public static final int splitTrack = R.attr.splitTrack;
        @AttrRes
        public static final int srcCompat = R.attr.srcCompat;
        @AttrRes
        public static final int stackFromEnd = R.attr.stackFromEnd;
        /**
         * Names with several underscores convert at each one: state_above_anchor becomes
         * stateAboveAnchor. This keeps the ids for the state_ family distinct from similarly named
         * fields elsewhere in the class.
         */
        @AttrRes
        public static final int stateAboveAnchor = R.attr.state_above_anchor;
        @AttrRes
        public static final int stateCollapsed = R.attr.state_collapsed;
        @AttrRes
        public static final int stateCollapsible = R.attr.state_collapsible;
        @AttrRes
        public static final int stateLiftable = R.attr.state_liftable;
        @AttrRes
        public static final int stateLifted = R.attr.state_lifted;
        @AttrRes
        public static final int statusBarBackground = R.attr.statusBarBackground;
        @AttrRes
        public static final int statusBarScrim = R.attr.statusBarScrim;
        @AttrRes
        public static final int strokeColor = R.attr.strokeColor;
        /**
         * Each field refers to R.attr by name. If an attribute is removed from the resources, that
         * reference no longer compiles, so the matching field here has to be deleted at the same
         * time.
         */
        @AttrRes
        public static final int strokeWidth = R.attr.strokeWidth;
        @AttrRes
        public static final int subMenuArrow = R.attr.subMenuArrow;
        @AttrRes
        public static final int submitBackground = R.attr.submitBackground;
        @AttrRes
        public static final int subtitle = R.attr.subtitle;
        @AttrRes
        public static final int subtitleTextAppearance = R.attr.subtitleTextAppearance;
        @AttrRes
        public static final int subtitleTextColor = R.attr.subtitleTextColor;
        @AttrRes
        public static final int subtitleTextStyle = R.attr.subtitleTextStyle;
        @AttrRes
        public static final int suggestionRowLayout = R.attr.suggestionRowLayout;
        @AttrRes
        public static final int ratingBarStyleSmall = R.attr.ratingBarStyleSmall;
        @AttrRes
        public static final int reverseLayout = R.attr.reverseLayout;
        /**
         * right_icon_padding becomes rightIconPadding and right_icon_resource_id becomes
         * rightIconResourceId. The converted name keeps every word of the resource name, so two
         * attributes that differ only by a trailing word still get separate fields.
         */
        @AttrRes
        public static final int rightIconPadding = R.attr.right_icon_padding;
        @AttrRes
        public static final int rightIconResourceId = R.attr.right_icon_resource_id;
        @AttrRes
        public static final int rippleColor = R.attr.rippleColor;
        @AttrRes
        public static final int rowCount = R.attr.rowCount;
        @AttrRes
        public static final int rowOrderPreserved = R.attr.rowOrderPreserved;
        @AttrRes
        public static final int scrimAnimationDuration = R.attr.scrimAnimationDuration;
        @AttrRes
        public static final int scrimBackground = R.attr.scrimBackground;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = R.attr.scrimVisibleHeightTrigger;
        @AttrRes
        public static final int searchHintIcon = R.attr.searchHintIcon;
        @AttrRes
        public static final int searchIcon = R.attr.searchIcon;
        @AttrRes
        public static final int searchViewStyle = R.attr.searchViewStyle;
        @AttrRes
        public static final int seekBarStyle = R.attr.seekBarStyle;
        @AttrRes
        public static final int selectableItemBackground = R.attr.selectableItemBackground;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = R.attr.selectableItemBackgroundBorderless;
        @AttrRes
        public static final int selectedBold = R.attr.selectedBold;
        @AttrRes
        public static final int selectedColor = R.attr.selectedColor;
        @AttrRes
        public static final int showAsAction = R.attr.showAsAction;
        @AttrRes
        public static final int showCommonTopBar = R.attr.showCommonTopBar;
        @AttrRes
        public static final int showDividers = R.attr.showDividers;
        @AttrRes
        public static final int showMotionSpec = R.attr.showMotionSpec;
        @AttrRes
        public static final int showText = R.attr.showText;
        @AttrRes
        public static final int showTitle = R.attr.showTitle;
        @AttrRes
        public static final int singleChoiceItemLayout = R.attr.singleChoiceItemLayout;
        @AttrRes
        public static final int singleLine = R.attr.singleLine;
        @AttrRes
        public static final int actionDropDownStyle = R.attr.actionDropDownStyle;
        @AttrRes
        public static final int tabStyle = R.attr.tabStyle;
        @AttrRes
        public static final int tabTextAppearance = R.attr.tabTextAppearance;
        @AttrRes
        public static final int tabTextColor = R.attr.tabTextColor;
        @AttrRes
        public static final int tabUnboundedRipple = R.attr.tabUnboundedRipple;
        /**
         * tag_gravity converts to tagGravity. It sits after the tab entries but is a separate
         * attribute from tabGravity further up, and the two ids must not be swapped.
         */
        @AttrRes
        public static final int tagGravity = R.attr.tag_gravity;
        @AttrRes
        public static final int textAllCaps = R.attr.textAllCaps;
        @AttrRes
        public static final int textAppearanceBody1 = R.attr.textAppearanceBody1;
        @AttrRes
        public static final int textAppearanceBody2 = R.attr.textAppearanceBody2;
        @AttrRes
        public static final int textAppearanceButton = R.attr.textAppearanceButton;
        @AttrRes
        public static final int textAppearanceCaption = R.attr.textAppearanceCaption;
        @AttrRes
        public static final int textAppearanceHeadline1 = R.attr.textAppearanceHeadline1;
        @AttrRes
        public static final int textAppearanceHeadline2 = R.attr.textAppearanceHeadline2;
        @AttrRes
        public static final int textAppearanceHeadline3 = R.attr.textAppearanceHeadline3;
        @AttrRes
        public static final int textAppearanceHeadline4 = R.attr.textAppearanceHeadline4;
        @AttrRes
        public static final int textAppearanceHeadline5 = R.attr.textAppearanceHeadline5;
        @AttrRes
        public static final int textAppearanceHeadline6 = R.attr.textAppearanceHeadline6;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = R.attr.textAppearanceLargePopupMenu;
        @AttrRes
        public static final int textAppearanceListItem = R.attr.textAppearanceListItem;
        @AttrRes
        public static final int textAppearanceListItemSecondary = R.attr.textAppearanceListItemSecondary;
        @AttrRes
        public static final int textAppearanceListItemSmall = R.attr.textAppearanceListItemSmall;
        @AttrRes
        public static final int textAppearanceOverline = R.attr.textAppearanceOverline;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = R.attr.textAppearancePopupMenuHeader;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = R.attr.textAppearanceSearchResultSubtitle;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = R.attr.textAppearanceSearchResultTitle;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = R.attr.textAppearanceSmallPopupMenu;
        @AttrRes
        public static final int textAppearanceSubtitle1 = R.attr.textAppearanceSubtitle1;
        /**
         * The switch and tab blocks come after the text-appearance block even though they sort
         * earlier. This changes nothing at runtime, since every field is resolved on its own.
         */
        @AttrRes
        public static final int switchMinWidth = R.attr.switchMinWidth;
        @AttrRes
        public static final int switchPadding = R.attr.switchPadding;
        @AttrRes
        public static final int switchStyle = R.attr.switchStyle;
        @AttrRes
        public static final int switchTextAppearance = R.attr.switchTextAppearance;
        @AttrRes
        public static final int tabBackground = R.attr.tabBackground;
        @AttrRes
        public static final int tabContentStart = R.attr.tabContentStart;
        @AttrRes
        public static final int tabGravity = R.attr.tabGravity;
        @AttrRes
        public static final int tabIconTint = R.attr.tabIconTint;
        @AttrRes
        public static final int tabIconTintMode = R.attr.tabIconTintMode;
        @AttrRes
        public static final int tabIndicator = R.attr.tabIndicator;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = R.attr.tabIndicatorAnimationDuration;
        @AttrRes
        public static final int tabIndicatorColor = R.attr.tabIndicatorColor;
        @AttrRes
        public static final int tabIndicatorFullWidth = R.attr.tabIndicatorFullWidth;
        @AttrRes
        public static final int tabIndicatorGravity = R.attr.tabIndicatorGravity;
        @AttrRes
        public static final int tabIndicatorHeight = R.attr.tabIndicatorHeight;
        @AttrRes
        public static final int tabInlineLabel = R.attr.tabInlineLabel;
        @AttrRes
        public static final int tabMaxWidth = R.attr.tabMaxWidth;
        @AttrRes
        public static final int tabMinWidth = R.attr.tabMinWidth;
        @AttrRes
        public static final int tabMode = R.attr.tabMode;
        @AttrRes
        public static final int tabPadding = R.attr.tabPadding;
        @AttrRes
        public static final int tabPaddingBottom = R.attr.tabPaddingBottom;
        @AttrRes
        public static final int tabPaddingEnd = R.attr.tabPaddingEnd;
        @AttrRes
        public static final int tabPaddingStart = R.attr.tabPaddingStart;
        @AttrRes
        public static final int tabPaddingTop = R.attr.tabPaddingTop;
        @AttrRes
        public static final int tabRippleColor = R.attr.tabRippleColor;
        @AttrRes
        public static final int tabSelectedTextColor = R.attr.tabSelectedTextColor;
        @AttrRes
        public static final int actionLayout = R.attr.actionLayout;
        @AttrRes
        public static final int titleTextColor = R.attr.titleTextColor;
        @AttrRes
        public static final int titleTextStyle = R.attr.titleTextStyle;
        /**
         * The tl_ prefix is kept as tl, giving tlDividerColor for tl_divider_color. This keeps
         * this group apart from the plain tab attributes declared earlier, such as
         * tabIndicatorColor.
         */
        @AttrRes
        public static final int tlDividerColor = R.attr.tl_divider_color;
        @AttrRes
        public static final int tlDividerPadding = R.attr.tl_divider_padding;
        @AttrRes
        public static final int tlDividerWidth = R.attr.tl_divider_width;
        @AttrRes
        public static final int tlIndicatorAnimDuration = R.attr.tl_indicator_anim_duration;
        @AttrRes
        public static final int tlIndicatorAnimEnable = R.attr.tl_indicator_anim_enable;
        @AttrRes
        public static final int tlIndicatorBounceEnable = R.attr.tl_indicator_bounce_enable;
        @AttrRes
        public static final int tlIndicatorColor = R.attr.tl_indicator_color;
        @AttrRes
        public static final int tlIndicatorCornerRadius = R.attr.tl_indicator_corner_radius;
        @AttrRes
        public static final int tlIndicatorGravity = R.attr.tl_indicator_gravity;
        @AttrRes
        public static final int tlIndicatorHeight = R.attr.tl_indicator_height;
        @AttrRes
        public static final int tlIndicatorMarginBottom = R.attr.tl_indicator_margin_bottom;
        @AttrRes
        public static final int tlIndicatorMarginLeft = R.attr.tl_indicator_margin_left;
        @AttrRes
        public static final int tlIndicatorMarginRight = R.attr.tl_indicator_margin_right;
        @AttrRes
        public static final int tlIndicatorMarginTop = R.attr.tl_indicator_margin_top;
        @AttrRes
        public static final int tlIndicatorStyle = R.attr.tl_indicator_style;
        @AttrRes
        public static final int tlIndicatorWidth = R.attr.tl_indicator_width;
        @AttrRes
        public static final int tlIndicatorWidthEqualTitle = R.attr.tl_indicator_width_equal_title;
        @AttrRes
        public static final int tlTabPadding = R.attr.tl_tab_padding;
        @AttrRes
        public static final int tlTabSpaceEqual = R.attr.tl_tab_space_equal;
        @AttrRes
        public static final int tlTabWidth = R.attr.tl_tab_width;
        /**
         * tl_textAllCaps becomes tlTextAllCaps, which is a different attribute id from textAllCaps
         * declared above. Only the prefix separates the two names, so check which one is meant
         * before using either.
         */
        @AttrRes
        public static final int tlTextAllCaps = R.attr.tl_textAllCaps;
        @AttrRes
        public static final int tlTextBold = R.attr.tl_textBold;
        @AttrRes
        public static final int tlTextSelectColor = R.attr.tl_textSelectColor;
        @AttrRes
        public static final int tlTextUnselectColor = R.attr.tl_textUnselectColor;
        @AttrRes
        public static final int textAppearanceSubtitle2 = R.attr.textAppearanceSubtitle2;
        @AttrRes
        public static final int textColorAlertDialogListItem = R.attr.textColorAlertDialogListItem;
        @AttrRes
        public static final int textColorSearchUrl = R.attr.textColorSearchUrl;
        @AttrRes
        public static final int textEndPadding = R.attr.textEndPadding;
        @AttrRes
        public static final int textInputStyle = R.attr.textInputStyle;
        @AttrRes
        public static final int textStartPadding = R.attr.textStartPadding;
        @AttrRes
        public static final int theme = R.attr.theme;
        @AttrRes
        public static final int thickness = R.attr.thickness;
        @AttrRes
        public static final int thumbTextPadding = R.attr.thumbTextPadding;
        @AttrRes
        public static final int thumbTint = R.attr.thumbTint;
        @AttrRes
        public static final int thumbTintMode = R.attr.thumbTintMode;
        @AttrRes
        public static final int tickMark = R.attr.tickMark;
        @AttrRes
        public static final int tickMarkTint = R.attr.tickMarkTint;
        @AttrRes
        public static final int tickMarkTintMode = R.attr.tickMarkTintMode;
        /**
         * tint and tintMode are two separate ids: one for the tint attribute and one for its mode.
         * Resolving one does not give the other, so code that applies a tint reads each id
         * separately.
         */
        @AttrRes
        public static final int tint = R.attr.tint;
        @AttrRes
        public static final int tintMode = R.attr.tintMode;
        @AttrRes
        public static final int title = R.attr.title;
        @AttrRes
        public static final int titleEnabled = R.attr.titleEnabled;

    }
}
