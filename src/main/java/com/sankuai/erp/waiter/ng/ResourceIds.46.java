/*
 * Exposes Android attribute resource IDs as named int constants inside the nested AttrIds holder,
 * each one set to the field of the same attribute in R.attr from the imported
 * com.sankuai.erp.rms.waiter.pad package. Nothing here computes anything or keeps state beyond
 * these constants. Callers read a field such as ResourceIds.AttrIds.popupTheme and can pass it
 * wherever an attribute ID is expected, for example to Theme.resolveAttribute. Every field carries
 * @AttrRes, so Android lint can flag a field passed where some other kind of resource is required.
 * Field names are camelCase forms of the attribute names, and nothing depends on the order of the
 * fields.
 */
package com.sankuai.erp.waiter.ng;

import android.support.annotation.AttrRes;
import com.sankuai.erp.rms.waiter.pad.R;

// This file is an excerpt of a larger class. It holds the nested AttrIds class, which groups attribute ID constants.
public final class ResourceIds {

    /**
     * Because the class is static nested and final, fields are reached as ResourceIds.AttrIds.name
     * without an enclosing instance, and the holder cannot be subclassed. Each value is an
     * attribute ID, not the attribute's resolved value. Reading, say, a color from nwThemeColor
     * still needs a theme or styled-attribute lookup against the current context.
     */
    public static final class AttrIds {
        @AttrRes
        public static final int actionBarPopupTheme = R.attr.actionBarPopupTheme;
        @AttrRes
        public static final int nsMaxHeightPercent = R.attr.nsMaxHeightPercent;
        @AttrRes
        public static final int nsActionbarBackIcon = R.attr.ns_actionbar_back_icon;
        @AttrRes
        public static final int nsActionbarCustomRight = R.attr.ns_actionbar_custom_right;
        @AttrRes
        public static final int nsActionbarFeature = R.attr.ns_actionbar_feature;
        @AttrRes
        public static final int nsActionbarRightBtnIcon = R.attr.ns_actionbar_right_btn_icon;
        @AttrRes
        public static final int nsActionbarRightTitle = R.attr.ns_actionbar_right_title;
        @AttrRes
        public static final int nsActionbarSearchIcon = R.attr.ns_actionbar_search_icon;
        @AttrRes
        public static final int nsActionbarSearchLeftAlignId = R.attr.ns_actionbar_search_left_align_id;
        @AttrRes
        public static final int nsActionbarTitle = R.attr.ns_actionbar_title;
        @AttrRes
        public static final int nsAttachTextviewPostText = R.attr.ns_attach_textview_post_text;
        @AttrRes
        public static final int nsAttachTextviewPreText = R.attr.ns_attach_textview_pre_text;
        /**
         * Mixed names keep their inner capitals. In ns_davidActionbarRightButtonStyle only the
         * underscore after the prefix is dropped, so david becomes David and the rest is copied as
         * it stands.
         */
        @AttrRes
        public static final int nsDavidActionbarRightButtonStyle = R.attr.ns_davidActionbarRightButtonStyle;
        @AttrRes
        public static final int nsDavidActionbarRightTitleStyle = R.attr.ns_davidActionbarRightTitleStyle;
        @AttrRes
        public static final int nsDavidActionbarSearchButtonStyle = R.attr.ns_davidActionbarSearchButtonStyle;
        @AttrRes
        public static final int nsDavidActionbarSearchEditStyle = R.attr.ns_davidActionbarSearchEditStyle;
        @AttrRes
        public static final int nsDavidActionbarStyle = R.attr.ns_davidActionbarStyle;
        @AttrRes public static final int listPreferredItemHeightSmall = R.attr.listPreferredItemHeightSmall;
        @AttrRes public static final int listPreferredItemPaddingLeft = R.attr.listPreferredItemPaddingLeft;
        @AttrRes public static final int listPreferredItemPaddingRight = R.attr.listPreferredItemPaddingRight;
        @AttrRes
        public static final int logo = R.attr.logo;
        @AttrRes public static final int logoDescription = R.attr.logoDescription;
        @AttrRes
        public static final int materialButtonStyle = R.attr.materialButtonStyle;
        @AttrRes public static final int materialCardViewStyle = R.attr.materialCardViewStyle;
        @AttrRes public static final int maxActionInlineWidth = R.attr.maxActionInlineWidth;
        @AttrRes
        public static final int maxButtonHeight = R.attr.maxButtonHeight;
        @AttrRes public static final int maxImageSize = R.attr.maxImageSize;
        /**
         * The attribute name max_select has no prefix, so it becomes maxSelect. When tracing this
         * constant, search by the R.attr name, because the field name does not match it.
         */
        @AttrRes public static final int maxSelect = R.attr.max_select;
        /**
         * The mdet padding and space entries each come in Bottom, Left, Right and Top forms,
         * giving eight fields for eight separate attributes. Adding a side means adding the
         * attribute to the resources and a matching field here.
         */
        @AttrRes public static final int mdetDrawablePaddingBottom = R.attr.mdet_drawablePaddingBottom;
        @AttrRes public static final int mdetDrawablePaddingLeft = R.attr.mdet_drawablePaddingLeft;
        @AttrRes public static final int mdetDrawablePaddingRight = R.attr.mdet_drawablePaddingRight;
        @AttrRes public static final int mdetDrawablePaddingTop = R.attr.mdet_drawablePaddingTop;
        @AttrRes public static final int mdetDrawableSpaceBottom = R.attr.mdet_drawableSpaceBottom;
        @AttrRes public static final int mdetDrawableSpaceLeft = R.attr.mdet_drawableSpaceLeft;
        @AttrRes public static final int mdetDrawableSpaceRight = R.attr.mdet_drawableSpaceRight;
        @AttrRes public static final int mdetDrawableSpaceTop = R.attr.mdet_drawableSpaceTop;
        @AttrRes public static final int mdetDrawablesHeight = R.attr.mdet_drawablesHeight;
        @AttrRes public static final int mdetDrawablesWidth = R.attr.mdet_drawablesWidth;
        @AttrRes public static final int measureWithLargestChild = R.attr.measureWithLargestChild;
        /**
         * Every initializer names its R.attr field directly. If an attribute referenced here is
         * renamed or removed from the resources, its line stops compiling.
         */
        @AttrRes public static final int menu = R.attr.menu;
        @AttrRes
        public static final int multiChoiceItemLayout = R.attr.multiChoiceItemLayout;
        /**
         * mv_backgroundColor keeps the capital C already in the name, giving mvBackgroundColor.
         * mv_cornerRadius follows the same rule on the next line.
         */
        @AttrRes public static final int mvBackgroundColor = R.attr.mv_backgroundColor;
        @AttrRes public static final int mvCornerRadius = R.attr.mv_cornerRadius;
        @AttrRes public static final int actionBarTabTextStyle = R.attr.actionBarTabTextStyle;
        /**
         * nw_circle_image_view_border_color follows the underscore rule, giving
         * nwCircleImageViewBorderColor. The nw fields are spread across several runs in this class
         * instead of sitting in one block.
         */
        @AttrRes public static final int nwCircleImageViewBorderColor = R.attr.nw_circle_image_view_border_color;
        @AttrRes public static final int nwCircleImageViewBorderWidth = R.attr.nw_circle_image_view_border_width;
        @AttrRes public static final int nwContent = R.attr.nw_content;
        @AttrRes public static final int nwCornerRadius = R.attr.nw_cornerRadius;
        @AttrRes public static final int nwCountDownStyle = R.attr.nw_countDownStyle;
        @AttrRes public static final int nwLeftPadding = R.attr.nw_leftPadding;
        @AttrRes public static final int nwLeftRes = R.attr.nw_left_res;
        @AttrRes public static final int nwMainTitle = R.attr.nw_main_title;
        @AttrRes public static final int nwMaxHeight = R.attr.nw_max_height;
        @AttrRes public static final int nwMidPadding = R.attr.nw_midPadding;
        @AttrRes public static final int nwMonitorMultiClick = R.attr.nw_monitor_multi_click;
        @AttrRes public static final int nwNumber = R.attr.nw_number;
        @AttrRes public static final int nwNumberTextColor = R.attr.nw_number_text_color;
        @AttrRes public static final int nwNumberTextSize = R.attr.nw_number_text_size;
        @AttrRes public static final int nwNumberWidth = R.attr.nw_number_width;
        @AttrRes public static final int nwRadiusStyle = R.attr.nw_radius_style;
        @AttrRes public static final int nwRightTitle = R.attr.nw_right_title;
        @AttrRes public static final int nwRoundRadius = R.attr.nw_round_radius;
        @AttrRes public static final int nwShadowColor = R.attr.nw_shadowColor;
        @AttrRes public static final int nwShadowDx = R.attr.nw_shadowDx;
        @AttrRes public static final int nwShadowDy = R.attr.nw_shadowDy;
        @AttrRes public static final int nwShadowRadius = R.attr.nw_shadowRadius;
        @AttrRes public static final int nwShadowShape = R.attr.nw_shadowShape;
        @AttrRes public static final int nwShadowSide = R.attr.nw_shadowSide;
        @AttrRes public static final int nwShapeMode = R.attr.nw_shape_mode;
        @AttrRes public static final int nwShowRight = R.attr.nw_show_right;
        /**
         * The fields are not sorted, so this ns entry sits among nw entries. Check the whole class
         * for an existing constant before adding one, because a second field with the same name
         * will fail to compile.
         */
        @AttrRes public static final int nsDavidActionbarTitleStyle = R.attr.ns_davidActionbarTitleStyle;
        @AttrRes
        public static final int nsDavidWidgetMonitor = R.attr.ns_david_widget_monitor;
        @AttrRes
        public static final int nsFlowlayoutItemSpaceingH = R.attr.ns_flowlayout_item_spaceing_h;
        @AttrRes
        public static final int nsFlowlayoutItemSpaceingV = R.attr.ns_flowlayout_item_spaceing_v;
        @AttrRes
        public static final int nsGridlayoutDividerH = R.attr.ns_gridlayout_divider_h;
        @AttrRes
        public static final int nsGridlayoutDividerV = R.attr.ns_gridlayout_divider_v;
        @AttrRes
        public static final int nsGridlayoutItemSpaceingH = R.attr.ns_gridlayout_item_spaceing_h;
        @AttrRes
        public static final int nsGridlayoutItemSpaceingV = R.attr.ns_gridlayout_item_spaceing_v;
        @AttrRes public static final int nsIndexBackgroundColor = R.attr.ns_index_background_color;
        @AttrRes public static final int nsIndexFrontColor = R.attr.ns_index_front_color;
        @AttrRes public static final int nsIndexRadio = R.attr.ns_index_radio;
        @AttrRes public static final int nsIndexSpacing = R.attr.ns_index_spacing;
        @AttrRes public static final int nsLineLayout = R.attr.ns_line_layout;
        @AttrRes public static final int nsMaxweightRadio = R.attr.ns_maxweight_radio;
        @AttrRes
        public static final int nsPinnedheaderlayoutSpancount = R.attr.ns_pinnedheaderlayout_spancount;
        @AttrRes
        public static final int nsRotationTime = R.attr.ns_rotation_time;
        @AttrRes
        public static final int nsWeight = R.attr.ns_weight;
        @AttrRes
        public static final int numericModifiers = R.attr.numericModifiers;
        /**
         * This field and the three nwUnderline fields after it come from attribute names with no
         * underscore, so they are copied unchanged. The nw_ fields that follow convert as usual.
         */
        @AttrRes
        public static final int nwShowUnderline = R.attr.nwShowUnderline;
        @AttrRes public static final int nwUnderlineColor = R.attr.nwUnderlineColor;
        @AttrRes public static final int nwUnderlineTopMargin = R.attr.nwUnderlineTopMargin;
        @AttrRes public static final int nwUnderlineWidth = R.attr.nwUnderlineWidth;
        @AttrRes public static final int nwActionButtonHeight = R.attr.nw_action_button_height;
        @AttrRes public static final int nwActionButtonWidth = R.attr.nw_action_button_width;
        /**
         * Two distinct attributes, nw_bgColor and nw_bg_color, would both convert to nwBgColor.
         * This field, taken from nw_bgColor, keeps the plain name.
         */
        @AttrRes public static final int nwBgColor = R.attr.nw_bgColor;
        /**
         * The second attribute of that pair gets an Alt suffix so the names stay unique. The two
         * fields hold different IDs and cannot be swapped for each other.
         */
        @AttrRes public static final int nwBgColorAlt = R.attr.nw_bg_color;
        @AttrRes
        public static final int actionBarTheme = R.attr.actionBarTheme;
        /**
         * piet_isShownText keeps its inner capitals after the prefix, giving pietIsShownText. The
         * piet icon size fields further down follow the same rule.
         */
        @AttrRes public static final int pietIsShownText = R.attr.piet_isShownText;
        @AttrRes
        public static final int popupMenuStyle = R.attr.popupMenuStyle;
        @AttrRes public static final int popupTheme = R.attr.popupTheme;
        @AttrRes
        public static final int popupWindowStyle = R.attr.popupWindowStyle;
        /**
         * The six posui arrow fields follow the underscore rule. For example,
         * posui_arrow_anim_from_degrees becomes posuiArrowAnimFromDegrees.
         */
        @AttrRes public static final int posuiArrowAnimDegree = R.attr.posui_arrow_anim_degree;
        @AttrRes public static final int posuiArrowAnimEnable = R.attr.posui_arrow_anim_enable;
        @AttrRes public static final int posuiArrowAnimFromDegrees = R.attr.posui_arrow_anim_from_degrees;
        @AttrRes public static final int posuiArrowAnimToDegrees = R.attr.posui_arrow_anim_to_degrees;
        @AttrRes public static final int posuiArrowSrc = R.attr.posui_arrow_src;
        @AttrRes public static final int posuiArrowVisible = R.attr.posui_arrow_visible;
        /**
         * posui_cit_drawableBottom keeps the capital B already in the name, so it yields
         * posuiCitDrawableBottom. The Start and End forms below are separate attributes from Left
         * and Right, each with its own ID.
         */
        @AttrRes public static final int posuiCitDrawableBottom = R.attr.posui_cit_drawableBottom;
        @AttrRes public static final int posuiCitDrawableEnd = R.attr.posui_cit_drawableEnd;
        @AttrRes public static final int posuiCitDrawableLeft = R.attr.posui_cit_drawableLeft;
        @AttrRes public static final int posuiCitDrawableRight = R.attr.posui_cit_drawableRight;
        @AttrRes public static final int posuiCitDrawableStart = R.attr.posui_cit_drawableStart;
        @AttrRes public static final int posuiCitDrawableTop = R.attr.posui_cit_drawableTop;
        @AttrRes public static final int posuiCitIconColor = R.attr.posui_cit_iconColor;
        @AttrRes public static final int posuiCitIconHeight = R.attr.posui_cit_iconHeight;
        @AttrRes public static final int posuiCitIconWidth = R.attr.posui_cit_iconWidth;
        /**
         * Spelling is copied from the attribute name exactly, so posui_confirm_backgroud_color
         * yields posuiConfirmBackgroudColor. Changing only the field spelling would leave the
         * attribute name as it is, and callers using this field would stop compiling.
         */
        @AttrRes public static final int posuiConfirmBackgroudColor = R.attr.posui_confirm_backgroud_color;
        @AttrRes public static final int posuiConfirmTextColor = R.attr.posui_confirm_text_color;
        @AttrRes public static final int posuiDividerColor = R.attr.posui_divider_color;
        @AttrRes public static final int posuiHanziTextSize = R.attr.posui_hanzi_text_size;
        @AttrRes public static final int posuiLayout = R.attr.posui_layout;
        @AttrRes public static final int posuiLayoutMaxHeight = R.attr.posui_layout_maxHeight;
        @AttrRes public static final int posuiLayoutMaxWidth = R.attr.posui_layout_maxWidth;
        /**
         * The nw_stroke entries return here after the posui run, again showing that fields are
         * grouped loosely rather than in strict prefix order.
         */
        @AttrRes
        public static final int nwStrokeColor = R.attr.nw_stroke_color;
        @AttrRes
        public static final int nwStrokeStyle = R.attr.nw_stroke_style;
        @AttrRes public static final int nwStrokeWidth = R.attr.nw_stroke_width;
        @AttrRes public static final int nwStyle = R.attr.nw_style;
        @AttrRes public static final int nwThemeColor = R.attr.nw_theme_color;
        @AttrRes public static final int nwTitle = R.attr.nw_title;
        @AttrRes public static final int nwUnit = R.attr.nw_unit;
        /**
         * The value comes from the imported R, not from android.R, so this ID belongs to this
         * app's own orientation attribute.
         */
        @AttrRes public static final int orientation = R.attr.orientation;
        @AttrRes public static final int overlapAnchor = R.attr.overlapAnchor;
        @AttrRes public static final int paddingBottomNoButtons = R.attr.paddingBottomNoButtons;
        /**
         * paddingEnd and paddingStart are also plain names taken from the imported R.attr. They
         * are not the platform's android.R.attr padding attributes.
         */
        @AttrRes public static final int paddingEnd = R.attr.paddingEnd;
        @AttrRes public static final int paddingStart = R.attr.paddingStart;
        @AttrRes public static final int paddingTopNoTitle = R.attr.paddingTopNoTitle;
        @AttrRes public static final int panelBackground = R.attr.panelBackground;
        @AttrRes
        public static final int panelMenuListTheme = R.attr.panelMenuListTheme;
        @AttrRes
        public static final int panelMenuListWidth = R.attr.panelMenuListWidth;
        /**
         * The passwordToggle names are already camelCase and are copied unchanged. These six
         * fields are six independent IDs with no shared base value.
         */
        @AttrRes public static final int passwordTextView = R.attr.passwordTextView;
        @AttrRes public static final int passwordToggleContentDescription = R.attr.passwordToggleContentDescription;
        @AttrRes public static final int passwordToggleDrawable = R.attr.passwordToggleDrawable;
        @AttrRes public static final int passwordToggleEnabled = R.attr.passwordToggleEnabled;
        @AttrRes public static final int passwordToggleTint = R.attr.passwordToggleTint;
        @AttrRes public static final int passwordToggleTintMode = R.attr.passwordToggleTintMode;
        /**
         * piet_iconClearHeight and its three neighbours keep their capitals, giving names such as
         * pietIconClearHeight. They form two width and height pairs, Clear and Shown.
         */
        @AttrRes public static final int pietIconClearHeight = R.attr.piet_iconClearHeight;
        @AttrRes
        public static final int pietIconClearWidth = R.attr.piet_iconClearWidth;
        @AttrRes
        public static final int pietIconShownHeight = R.attr.piet_iconShownHeight;
        @AttrRes
        public static final int pietIconShownWidth = R.attr.piet_iconShownWidth;
        @AttrRes public static final int actionBarWidgetTheme = R.attr.actionBarWidgetTheme;
        /**
         * qrcv_isOnlyDecodeScanBoxArea keeps its inner capitals after the prefix, giving
         * qrcvIsOnlyDecodeScanBoxArea. All twenty-one qrcv fields follow this pattern, including
         * qrcv_qrCodeTipText, which becomes qrcvQrCodeTipText.
         */
        @AttrRes public static final int qrcvIsOnlyDecodeScanBoxArea = R.attr.qrcv_isOnlyDecodeScanBoxArea;
        @AttrRes public static final int qrcvIsScanLineReverse = R.attr.qrcv_isScanLineReverse;
        @AttrRes public static final int qrcvIsShowDefaultGridScanLineDrawable = R.attr.qrcv_isShowDefaultGridScanLineDrawable;
        @AttrRes public static final int qrcvIsShowDefaultScanLineDrawable = R.attr.qrcv_isShowDefaultScanLineDrawable;
        @AttrRes public static final int qrcvIsShowLocationPoint = R.attr.qrcv_isShowLocationPoint;
        @AttrRes public static final int qrcvIsShowTipBackground = R.attr.qrcv_isShowTipBackground;
        @AttrRes public static final int qrcvIsShowTipTextAsSingleLine = R.attr.qrcv_isShowTipTextAsSingleLine;
        @AttrRes public static final int qrcvIsTipTextBelowRect = R.attr.qrcv_isTipTextBelowRect;
        @AttrRes public static final int qrcvMaskColor = R.attr.qrcv_maskColor;
        @AttrRes public static final int qrcvQrCodeTipText = R.attr.qrcv_qrCodeTipText;
        @AttrRes public static final int qrcvRectWidth = R.attr.qrcv_rectWidth;
        @AttrRes public static final int qrcvScanLineColor = R.attr.qrcv_scanLineColor;
        @AttrRes public static final int qrcvScanLineMargin = R.attr.qrcv_scanLineMargin;
        @AttrRes public static final int qrcvScanLineSize = R.attr.qrcv_scanLineSize;
        @AttrRes public static final int qrcvTipBackgroundColor = R.attr.qrcv_tipBackgroundColor;
        @AttrRes public static final int qrcvTipTextColor = R.attr.qrcv_tipTextColor;
        @AttrRes public static final int qrcvTipTextMargin = R.attr.qrcv_tipTextMargin;
        @AttrRes public static final int qrcvTipTextSize = R.attr.qrcv_tipTextSize;
        @AttrRes public static final int qrcvToolbarHeight = R.attr.qrcv_toolbarHeight;
        @AttrRes public static final int qrcvTopOffset = R.attr.qrcv_topOffset;
        @AttrRes public static final int qrcvVerticalBias = R.attr.qrcv_verticalBias;
        /**
         * queryBackground and queryHint are plain names copied unchanged. Like every field here,
         * each holds only the ID used to look the attribute up.
         */
        @AttrRes public static final int queryBackground = R.attr.queryBackground;
        @AttrRes public static final int queryHint = R.attr.queryHint;
        @AttrRes public static final int radioButtonStyle = R.attr.radioButtonStyle;
    }
}
