/*
 * Mirrors attribute resource IDs from the pad application's generated R.attr class as named int
 * constants in this package, so code here can refer to them through ResourceIds.AttrIds without
 * importing that R class. There are no methods: each field takes its value from the matching
 * R.attr field and is final, so it never changes afterward. Every field carries @AttrRes, which
 * tells Android lint that the int is an attribute reference, so passing one where a layout, string
 * or drawable ID is expected can be flagged. Field names are the resource names with underscores
 * removed and the letter after each underscore capitalized.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.AttrRes;

/**
 * Outer holder whose only content is the static nested AttrIds group; being final it cannot be
 * subclassed, and since every member is static no instance is needed to read an ID.
 */
public final class ResourceIds {

    /**
     * Holds attribute IDs only, each a public static final int. If the R.attr fields are not
     * compile-time constants, the first read of any field here runs this class's static
     * initialization, which copies every value from R.attr in declaration order. If they are
     * compile-time constants, javac copies their values into these fields and into callers
     * instead, and no initialization is needed at run time.
     */
    public static final class AttrIds {
        /**
         * The annotation is a lint hint only and does not change the stored int; the same
         * annotation-then-field pair repeats for every entry below, so a new entry should keep
         * both lines.
         */
        @AttrRes
        public static final int actionBarPopupTheme = com.sankuai.erp.rms.waiter.pad.R.attr.actionBarPopupTheme;
        @AttrRes
        public static final int fabCradleRoundedCornerRadius = com.sankuai.erp.rms.waiter.pad.R.attr.fabCradleRoundedCornerRadius;
        @AttrRes
        public static final int fabCradleVerticalOffset = com.sankuai.erp.rms.waiter.pad.R.attr.fabCradleVerticalOffset;
        @AttrRes
        public static final int fabCustomSize = com.sankuai.erp.rms.waiter.pad.R.attr.fabCustomSize;
        @AttrRes
        public static final int fabSize = com.sankuai.erp.rms.waiter.pad.R.attr.fabSize;
        @AttrRes
        public static final int fadeDelay = com.sankuai.erp.rms.waiter.pad.R.attr.fadeDelay;
        @AttrRes
        public static final int fadeLength = com.sankuai.erp.rms.waiter.pad.R.attr.fadeLength;
        @AttrRes
        public static final int actionBarSplitStyle = com.sankuai.erp.rms.waiter.pad.R.attr.actionBarSplitStyle;
        @AttrRes
        public static final int icetIconHeight = com.sankuai.erp.rms.waiter.pad.R.attr.icet_iconHeight;
        @AttrRes
        public static final int icetIconWidth = com.sankuai.erp.rms.waiter.pad.R.attr.icet_iconWidth;
        @AttrRes
        public static final int icon = com.sankuai.erp.rms.waiter.pad.R.attr.icon;
        @AttrRes
        public static final int iconEndPadding = com.sankuai.erp.rms.waiter.pad.R.attr.iconEndPadding;
        @AttrRes
        public static final int iconGravity = com.sankuai.erp.rms.waiter.pad.R.attr.iconGravity;
        @AttrRes
        public static final int iconPadding = com.sankuai.erp.rms.waiter.pad.R.attr.iconPadding;
        @AttrRes
        public static final int iconSize = com.sankuai.erp.rms.waiter.pad.R.attr.iconSize;
        @AttrRes
        public static final int iconStartPadding = com.sankuai.erp.rms.waiter.pad.R.attr.iconStartPadding;
        @AttrRes
        public static final int iconTint = com.sankuai.erp.rms.waiter.pad.R.attr.iconTint;
        @AttrRes
        public static final int iconTintMode = com.sankuai.erp.rms.waiter.pad.R.attr.iconTintMode;
        @AttrRes
        public static final int iconifiedByDefault = com.sankuai.erp.rms.waiter.pad.R.attr.iconifiedByDefault;
        @AttrRes
        public static final int imageButtonStyle = com.sankuai.erp.rms.waiter.pad.R.attr.imageButtonStyle;
        @AttrRes
        public static final int indeterminateProgressStyle = com.sankuai.erp.rms.waiter.pad.R.attr.indeterminateProgressStyle;
        @AttrRes
        public static final int initialActivityCount = com.sankuai.erp.rms.waiter.pad.R.attr.initialActivityCount;
        @AttrRes
        public static final int inputLeftMaxIconSize = com.sankuai.erp.rms.waiter.pad.R.attr.input_left_max_icon_size;
        @AttrRes
        public static final int inputRightMaxIconSize = com.sankuai.erp.rms.waiter.pad.R.attr.input_right_max_icon_size;
        @AttrRes
        public static final int inputTextHint = com.sankuai.erp.rms.waiter.pad.R.attr.input_text_hint;
        @AttrRes
        public static final int inputTextLeftIcon = com.sankuai.erp.rms.waiter.pad.R.attr.input_text_left_icon;
        @AttrRes
        public static final int insetForeground = com.sankuai.erp.rms.waiter.pad.R.attr.insetForeground;
        @AttrRes
        public static final int isLightTheme = com.sankuai.erp.rms.waiter.pad.R.attr.isLightTheme;
        @AttrRes
        public static final int itemBackground = com.sankuai.erp.rms.waiter.pad.R.attr.itemBackground;
        @AttrRes
        public static final int itemHorizontalPadding = com.sankuai.erp.rms.waiter.pad.R.attr.itemHorizontalPadding;
        @AttrRes
        public static final int itemHorizontalTranslationEnabled = com.sankuai.erp.rms.waiter.pad.R.attr.itemHorizontalTranslationEnabled;
        @AttrRes
        public static final int itemIconPadding = com.sankuai.erp.rms.waiter.pad.R.attr.itemIconPadding;
        @AttrRes
        public static final int itemIconSize = com.sankuai.erp.rms.waiter.pad.R.attr.itemIconSize;
        @AttrRes
        public static final int itemIconTint = com.sankuai.erp.rms.waiter.pad.R.attr.itemIconTint;
        @AttrRes
        public static final int gapBetweenBars = com.sankuai.erp.rms.waiter.pad.R.attr.gapBetweenBars;
        @AttrRes
        public static final int gapWidth = com.sankuai.erp.rms.waiter.pad.R.attr.gapWidth;
        @AttrRes
        public static final int goIcon = com.sankuai.erp.rms.waiter.pad.R.attr.goIcon;
        @AttrRes
        public static final int goodsBottomLineColor = com.sankuai.erp.rms.waiter.pad.R.attr.goods_bottomLineColor;
        @AttrRes
        public static final int goodsBottomLineSize = com.sankuai.erp.rms.waiter.pad.R.attr.goods_bottomLineSize;
        @AttrRes
        public static final int hasBottomLine = com.sankuai.erp.rms.waiter.pad.R.attr.has_bottom_line;
        @AttrRes
        public static final int headerLayout = com.sankuai.erp.rms.waiter.pad.R.attr.headerLayout;
        @AttrRes
        public static final int height = com.sankuai.erp.rms.waiter.pad.R.attr.height;
        @AttrRes
        public static final int helperText = com.sankuai.erp.rms.waiter.pad.R.attr.helperText;
        @AttrRes
        public static final int helperTextEnabled = com.sankuai.erp.rms.waiter.pad.R.attr.helperTextEnabled;
        @AttrRes
        public static final int helperTextTextAppearance = com.sankuai.erp.rms.waiter.pad.R.attr.helperTextTextAppearance;
        @AttrRes
        public static final int hideMotionSpec = com.sankuai.erp.rms.waiter.pad.R.attr.hideMotionSpec;
        @AttrRes
        public static final int hideOnContentScroll = com.sankuai.erp.rms.waiter.pad.R.attr.hideOnContentScroll;
        @AttrRes
        public static final int hideOnScroll = com.sankuai.erp.rms.waiter.pad.R.attr.hideOnScroll;
        @AttrRes
        public static final int hintAnimationEnabled = com.sankuai.erp.rms.waiter.pad.R.attr.hintAnimationEnabled;
        @AttrRes
        public static final int hintEnabled = com.sankuai.erp.rms.waiter.pad.R.attr.hintEnabled;
        @AttrRes
        public static final int hintTextAppearance = com.sankuai.erp.rms.waiter.pad.R.attr.hintTextAppearance;
        @AttrRes
        public static final int homeAsUpIndicator = com.sankuai.erp.rms.waiter.pad.R.attr.homeAsUpIndicator;
        @AttrRes
        public static final int homeLayout = com.sankuai.erp.rms.waiter.pad.R.attr.homeLayout;
        @AttrRes
        public static final int hoveredFocusedTranslationZ = com.sankuai.erp.rms.waiter.pad.R.attr.hoveredFocusedTranslationZ;
        @AttrRes
        public static final int iccvInterCodeAnchorView = com.sankuai.erp.rms.waiter.pad.R.attr.iccv_interCodeAnchorView;
        @AttrRes
        public static final int iccvInterCodeEnable = com.sankuai.erp.rms.waiter.pad.R.attr.iccv_interCodeEnable;
        @AttrRes
        public static final int iccvInterCodeHorizontalOffset = com.sankuai.erp.rms.waiter.pad.R.attr.iccv_interCodeHorizontalOffset;
        @AttrRes
        public static final int iccvInterCodeShowSelector = com.sankuai.erp.rms.waiter.pad.R.attr.iccv_interCodeShowSelector;
        @AttrRes
        public static final int iccvInterCodeShowView = com.sankuai.erp.rms.waiter.pad.R.attr.iccv_interCodeShowView;
        @AttrRes
        public static final int iccvInterCodeVerticalOffset = com.sankuai.erp.rms.waiter.pad.R.attr.iccv_interCodeVerticalOffset;
        @AttrRes
        public static final int actionBarStyle = com.sankuai.erp.rms.waiter.pad.R.attr.actionBarStyle;
        @AttrRes
        public static final int layoutConstraintBottomToTopOf = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintBottom_toTopOf;
        @AttrRes
        public static final int layoutConstraintCircle = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintCircle;
        @AttrRes
        public static final int layoutConstraintCircleAngle = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintCircleAngle;
        @AttrRes
        public static final int layoutConstraintCircleRadius = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintCircleRadius;
        @AttrRes
        public static final int layoutConstraintDimensionRatio = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintDimensionRatio;
        @AttrRes
        public static final int layoutConstraintEndToEndOf = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintEnd_toEndOf;
        @AttrRes
        public static final int layoutConstraintEndToStartOf = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintEnd_toStartOf;
        @AttrRes
        public static final int layoutConstraintGuideBegin = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintGuide_begin;
        @AttrRes
        public static final int layoutConstraintGuideEnd = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintGuide_end;
        @AttrRes
        public static final int layoutConstraintGuidePercent = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintGuide_percent;
        @AttrRes
        public static final int layoutConstraintHeightDefault = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintHeight_default;
        @AttrRes
        public static final int layoutConstraintHeightMax = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintHeight_max;
        @AttrRes
        public static final int layoutConstraintHeightMin = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintHeight_min;
        @AttrRes
        public static final int layoutConstraintHeightPercent = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintHeight_percent;
        @AttrRes
        public static final int layoutConstraintHorizontalBias = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintHorizontal_bias;
        @AttrRes
        public static final int layoutConstraintHorizontalChainStyle = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintHorizontal_chainStyle;
        @AttrRes
        public static final int layoutConstraintHorizontalWeight = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintHorizontal_weight;
        @AttrRes
        public static final int layoutConstraintLeftCreator = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintLeft_creator;
        @AttrRes
        public static final int layoutConstraintLeftToLeftOf = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintLeft_toLeftOf;
        @AttrRes
        public static final int layoutConstraintLeftToRightOf = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintLeft_toRightOf;
        @AttrRes
        public static final int layoutConstraintRightCreator = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintRight_creator;
        @AttrRes
        public static final int layoutConstraintRightToLeftOf = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintRight_toLeftOf;
        @AttrRes
        public static final int layoutConstraintRightToRightOf = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintRight_toRightOf;
        @AttrRes
        public static final int layoutConstraintStartToEndOf = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintStart_toEndOf;
        @AttrRes
        public static final int layoutConstraintStartToStartOf = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintStart_toStartOf;
        @AttrRes
        public static final int layoutConstraintTopCreator = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintTop_creator;
        @AttrRes
        public static final int itemPadding = com.sankuai.erp.rms.waiter.pad.R.attr.itemPadding;
        @AttrRes
        public static final int itemSpacing = com.sankuai.erp.rms.waiter.pad.R.attr.itemSpacing;
        @AttrRes
        public static final int itemTextAppearance = com.sankuai.erp.rms.waiter.pad.R.attr.itemTextAppearance;
        @AttrRes
        public static final int itemTextAppearanceActive = com.sankuai.erp.rms.waiter.pad.R.attr.itemTextAppearanceActive;
        @AttrRes
        public static final int itemTextAppearanceInactive = com.sankuai.erp.rms.waiter.pad.R.attr.itemTextAppearanceInactive;
        @AttrRes
        public static final int itemTextColor = com.sankuai.erp.rms.waiter.pad.R.attr.itemTextColor;
        @AttrRes
        public static final int keylines = com.sankuai.erp.rms.waiter.pad.R.attr.keylines;
        @AttrRes
        public static final int labelVisibilityMode = com.sankuai.erp.rms.waiter.pad.R.attr.labelVisibilityMode;
        @AttrRes
        public static final int lastBaselineToBottomHeight = com.sankuai.erp.rms.waiter.pad.R.attr.lastBaselineToBottomHeight;
        @AttrRes
        public static final int layout = com.sankuai.erp.rms.waiter.pad.R.attr.layout;
        @AttrRes
        public static final int layoutManager = com.sankuai.erp.rms.waiter.pad.R.attr.layoutManager;
        @AttrRes
        public static final int layoutAnchor = com.sankuai.erp.rms.waiter.pad.R.attr.layout_anchor;
        @AttrRes
        public static final int layoutAnchorGravity = com.sankuai.erp.rms.waiter.pad.R.attr.layout_anchorGravity;
        @AttrRes
        public static final int layoutAspectRatio = com.sankuai.erp.rms.waiter.pad.R.attr.layout_aspectRatio;
        @AttrRes
        public static final int layoutBehavior = com.sankuai.erp.rms.waiter.pad.R.attr.layout_behavior;
        @AttrRes
        public static final int layoutCollapseMode = com.sankuai.erp.rms.waiter.pad.R.attr.layout_collapseMode;
        @AttrRes
        public static final int layoutCollapseParallaxMultiplier = com.sankuai.erp.rms.waiter.pad.R.attr.layout_collapseParallaxMultiplier;
        @AttrRes
        public static final int layoutColumn = com.sankuai.erp.rms.waiter.pad.R.attr.layout_column;
        @AttrRes
        public static final int layoutColumnSpan = com.sankuai.erp.rms.waiter.pad.R.attr.layout_columnSpan;
        @AttrRes
        public static final int layoutColumnWeight = com.sankuai.erp.rms.waiter.pad.R.attr.layout_columnWeight;
        @AttrRes
        public static final int layoutConstrainedHeight = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constrainedHeight;
        @AttrRes
        public static final int layoutConstrainedWidth = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constrainedWidth;
        @AttrRes
        public static final int layoutConstraintBaselineCreator = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintBaseline_creator;
        @AttrRes
        public static final int layoutConstraintBaselineToBaselineOf = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintBaseline_toBaselineOf;
        @AttrRes
        public static final int layoutConstraintBottomCreator = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintBottom_creator;
        @AttrRes
        public static final int layoutConstraintBottomToBottomOf = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintBottom_toBottomOf;
        @AttrRes
        public static final int actionBarTabBarStyle = com.sankuai.erp.rms.waiter.pad.R.attr.actionBarTabBarStyle;
        @AttrRes
        public static final int layoutMarginRightPercent = com.sankuai.erp.rms.waiter.pad.R.attr.layout_marginRightPercent;
        @AttrRes
        public static final int layoutMarginStartPercent = com.sankuai.erp.rms.waiter.pad.R.attr.layout_marginStartPercent;
        @AttrRes
        public static final int layoutMarginTopPercent = com.sankuai.erp.rms.waiter.pad.R.attr.layout_marginTopPercent;
        @AttrRes
        public static final int layoutOptimizationLevel = com.sankuai.erp.rms.waiter.pad.R.attr.layout_optimizationLevel;
        @AttrRes
        public static final int layoutRow = com.sankuai.erp.rms.waiter.pad.R.attr.layout_row;
        @AttrRes
        public static final int layoutRowSpan = com.sankuai.erp.rms.waiter.pad.R.attr.layout_rowSpan;
        @AttrRes
        public static final int layoutRowWeight = com.sankuai.erp.rms.waiter.pad.R.attr.layout_rowWeight;
        @AttrRes
        public static final int layoutScrollFlags = com.sankuai.erp.rms.waiter.pad.R.attr.layout_scrollFlags;
        @AttrRes
        public static final int layoutScrollInterpolator = com.sankuai.erp.rms.waiter.pad.R.attr.layout_scrollInterpolator;
        @AttrRes
        public static final int layoutWidthPercent = com.sankuai.erp.rms.waiter.pad.R.attr.layout_widthPercent;
        @AttrRes
        public static final int leftBtnVisible = com.sankuai.erp.rms.waiter.pad.R.attr.leftBtnVisible;
        @AttrRes
        public static final int leftIconPadding = com.sankuai.erp.rms.waiter.pad.R.attr.left_icon_padding;
        @AttrRes
        public static final int leftIconResourceId = com.sankuai.erp.rms.waiter.pad.R.attr.left_icon_resource_id;
        @AttrRes
        public static final int liftOnScroll = com.sankuai.erp.rms.waiter.pad.R.attr.liftOnScroll;
        @AttrRes
        public static final int lineHeight = com.sankuai.erp.rms.waiter.pad.R.attr.lineHeight;
        @AttrRes
        public static final int linePosition = com.sankuai.erp.rms.waiter.pad.R.attr.linePosition;
        @AttrRes
        public static final int lineSpacing = com.sankuai.erp.rms.waiter.pad.R.attr.lineSpacing;
        @AttrRes
        public static final int lineWidth = com.sankuai.erp.rms.waiter.pad.R.attr.lineWidth;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = com.sankuai.erp.rms.waiter.pad.R.attr.listChoiceBackgroundIndicator;
        @AttrRes
        public static final int listDividerAlertDialog = com.sankuai.erp.rms.waiter.pad.R.attr.listDividerAlertDialog;
        @AttrRes
        public static final int listItemLayout = com.sankuai.erp.rms.waiter.pad.R.attr.listItemLayout;
        @AttrRes
        public static final int listLayout = com.sankuai.erp.rms.waiter.pad.R.attr.listLayout;
        @AttrRes
        public static final int listMenuViewStyle = com.sankuai.erp.rms.waiter.pad.R.attr.listMenuViewStyle;
        @AttrRes
        public static final int listPopupWindowStyle = com.sankuai.erp.rms.waiter.pad.R.attr.listPopupWindowStyle;
        @AttrRes
        public static final int listPreferredItemHeight = com.sankuai.erp.rms.waiter.pad.R.attr.listPreferredItemHeight;
        @AttrRes
        public static final int listPreferredItemHeightLarge = com.sankuai.erp.rms.waiter.pad.R.attr.listPreferredItemHeightLarge;
        @AttrRes
        public static final int layoutConstraintTopToBottomOf = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintTop_toBottomOf;
        @AttrRes
        public static final int layoutConstraintTopToTopOf = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintTop_toTopOf;
        @AttrRes
        public static final int layoutConstraintVerticalBias = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintVertical_bias;
        @AttrRes
        public static final int layoutConstraintVerticalChainStyle = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintVertical_chainStyle;
        @AttrRes
        public static final int layoutConstraintVerticalWeight = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintVertical_weight;
        @AttrRes
        public static final int layoutConstraintWidthDefault = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintWidth_default;
        @AttrRes
        public static final int layoutConstraintWidthMax = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintWidth_max;
        @AttrRes
        public static final int layoutConstraintWidthMin = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintWidth_min;
        @AttrRes
        public static final int layoutConstraintWidthPercent = com.sankuai.erp.rms.waiter.pad.R.attr.layout_constraintWidth_percent;
        @AttrRes
        public static final int layoutDodgeInsetEdges = com.sankuai.erp.rms.waiter.pad.R.attr.layout_dodgeInsetEdges;
        @AttrRes
        public static final int layoutEditorAbsoluteX = com.sankuai.erp.rms.waiter.pad.R.attr.layout_editor_absoluteX;
        @AttrRes
        public static final int layoutEditorAbsoluteY = com.sankuai.erp.rms.waiter.pad.R.attr.layout_editor_absoluteY;
        @AttrRes
        public static final int layoutGoneMarginBottom = com.sankuai.erp.rms.waiter.pad.R.attr.layout_goneMarginBottom;
        @AttrRes
        public static final int layoutGoneMarginEnd = com.sankuai.erp.rms.waiter.pad.R.attr.layout_goneMarginEnd;
        @AttrRes
        public static final int layoutGoneMarginLeft = com.sankuai.erp.rms.waiter.pad.R.attr.layout_goneMarginLeft;
        @AttrRes
        public static final int layoutGoneMarginRight = com.sankuai.erp.rms.waiter.pad.R.attr.layout_goneMarginRight;
        @AttrRes
        public static final int layoutGoneMarginStart = com.sankuai.erp.rms.waiter.pad.R.attr.layout_goneMarginStart;
        @AttrRes
        public static final int layoutGoneMarginTop = com.sankuai.erp.rms.waiter.pad.R.attr.layout_goneMarginTop;
        @AttrRes
        public static final int layoutGravity = com.sankuai.erp.rms.waiter.pad.R.attr.layout_gravity;
        @AttrRes
        public static final int layoutHeightPercent = com.sankuai.erp.rms.waiter.pad.R.attr.layout_heightPercent;
        @AttrRes
        public static final int layoutInsetEdge = com.sankuai.erp.rms.waiter.pad.R.attr.layout_insetEdge;
        @AttrRes
        public static final int layoutKeyline = com.sankuai.erp.rms.waiter.pad.R.attr.layout_keyline;
        @AttrRes
        public static final int layoutMarginBottomPercent = com.sankuai.erp.rms.waiter.pad.R.attr.layout_marginBottomPercent;
        @AttrRes
        public static final int layoutMarginEndPercent = com.sankuai.erp.rms.waiter.pad.R.attr.layout_marginEndPercent;
        @AttrRes
        public static final int layoutMarginLeftPercent = com.sankuai.erp.rms.waiter.pad.R.attr.layout_marginLeftPercent;
        @AttrRes
        public static final int layoutMarginPercent = com.sankuai.erp.rms.waiter.pad.R.attr.layout_marginPercent;
        @AttrRes
        public static final int actionBarTabStyle = com.sankuai.erp.rms.waiter.pad.R.attr.actionBarTabStyle;
        @AttrRes
        public static final int mvIsRadiusHalfHeight = com.sankuai.erp.rms.waiter.pad.R.attr.mv_isRadiusHalfHeight;
        @AttrRes
        public static final int mvIsWidthHeightEqual = com.sankuai.erp.rms.waiter.pad.R.attr.mv_isWidthHeightEqual;
        @AttrRes
        public static final int mvStrokeColor = com.sankuai.erp.rms.waiter.pad.R.attr.mv_strokeColor;
        @AttrRes
        public static final int mvStrokeWidth = com.sankuai.erp.rms.waiter.pad.R.attr.mv_strokeWidth;
        @AttrRes
        public static final int navigationContentDescription = com.sankuai.erp.rms.waiter.pad.R.attr.navigationContentDescription;
        @AttrRes
        public static final int navigationIcon = com.sankuai.erp.rms.waiter.pad.R.attr.navigationIcon;
        @AttrRes
        public static final int navigationMode = com.sankuai.erp.rms.waiter.pad.R.attr.navigationMode;
        @AttrRes
        public static final int navigationViewStyle = com.sankuai.erp.rms.waiter.pad.R.attr.navigationViewStyle;
        @AttrRes
        public static final int needThemeColor = com.sankuai.erp.rms.waiter.pad.R.attr.needThemeColor;
        @AttrRes
        public static final int nsMaxHeight = com.sankuai.erp.rms.waiter.pad.R.attr.nsMaxHeight;
    }

}
