/*
 * Exposes attribute resource ids from the app's generated R class as named int constants in a
 * separate package, so other code can use them without importing R. The nested AttrIds class
 * copies each value once into a public static final field. Each field is marked @AttrRes so
 * Android lint can check that it is only used where an attribute id is expected. The class holds
 * no other state and has no methods.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.AttrRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Resource ids of the app, exposed as constants.
 */
public final class ResourceIds {

    /**
     * Attribute resource ids.
     */
    public static final class AttrIds {
        @AttrRes
        public static final int buttonStyleSmall = R.attr.buttonStyleSmall;
        /**
         * This field's name differs from its source: AButtonTint holds R.attr.buttonTint. A text
         * search for buttonTint in Java code will not find uses made through this constant.
         */
        @AttrRes
        public static final int AButtonTint = R.attr.buttonTint;
        @AttrRes
        public static final int buttonTintMode = R.attr.buttonTintMode;
        @AttrRes
        public static final int background = R.attr.background;
        /**
         * Most field names repeat the R.attr name exactly, so a resource rename must be matched
         * here by hand. Otherwise the constant's name and the attribute it points to drift apart.
         */
        @AttrRes
        public static final int backgroundSplit = R.attr.backgroundSplit;
        @AttrRes
        public static final int backgroundStacked = R.attr.backgroundStacked;
        @AttrRes
        public static final int backgroundTint = R.attr.backgroundTint;
        @AttrRes
        public static final int backgroundTintMode = R.attr.backgroundTintMode;
        /**
         * Underscored names such as badge_backgroundColor are kept exactly as the resource names,
         * since Java identifiers allow underscores. Renaming the field to camel case would break
         * every caller that uses the current name.
         */
        @AttrRes
        public static final int badge_backgroundColor = R.attr.badge_backgroundColor;
        @AttrRes
        public static final int badge_textBold = R.attr.badge_textBold;
        @AttrRes
        public static final int barLength = R.attr.barLength;
        /**
         * The bar_ prefixed ids, down to bar_title_text, are grouped together only by their order
         * here. Nothing in the code links them, and each constant stands on its own.
         */
        @AttrRes
        public static final int bar_divider_line_visible = R.attr.bar_divider_line_visible;
        @AttrRes
        public static final int bar_right_size = R.attr.bar_right_size;
        @AttrRes
        public static final int bar_right_text = R.attr.bar_right_text;
        @AttrRes
        public static final int bar_right_visible = R.attr.bar_right_visible;
        @AttrRes
        public static final int bar_title_size = R.attr.bar_title_size;
        @AttrRes
        public static final int bar_title_text = R.attr.bar_title_text;
        /**
         * The value is an attribute id, not the attribute's value. To get the boolean or dimension
         * it names, it must be resolved through a theme or a styled-attributes lookup.
         */
        @AttrRes
        public static final int barrierAllowsGoneWidgets = R.attr.barrierAllowsGoneWidgets;
        @AttrRes
        public static final int barrierDirection = R.attr.barrierDirection;
        @AttrRes
        public static final int behavior_autoHide = R.attr.behavior_autoHide;
        @AttrRes
        public static final int behavior_fitToContents = R.attr.behavior_fitToContents;
        @AttrRes
        public static final int behavior_hideable = R.attr.behavior_hideable;
        @AttrRes
        public static final int behavior_overlapTop = R.attr.behavior_overlapTop;
        /**
         * Distinct R.attr names get distinct ids from the resource compiler, so no two constants
         * in this class share a value. A switch over these ids would therefore have no clashing
         * cases.
         */
        @AttrRes
        public static final int behavior_peekHeight = R.attr.behavior_peekHeight;
        @AttrRes
        public static final int behavior_skipCollapsed = R.attr.behavior_skipCollapsed;
        @AttrRes
        public static final int borderWidth = R.attr.borderWidth;
        @AttrRes
        public static final int borderlessButtonStyle = R.attr.borderlessButtonStyle;
        @AttrRes
        public static final int bottomAppBarStyle = R.attr.bottomAppBarStyle;
        @AttrRes
        public static final int bottomNavigationStyle = R.attr.bottomNavigationStyle;
        /**
         * The fields are not in alphabetical order; for example, actionBarItemBackground sits
         * between the bottom-navigation and chip groups. Locate a constant by its name, not by
         * where it falls in the list.
         */
        @AttrRes
        public static final int actionBarItemBackground = R.attr.actionBarItemBackground;
        @AttrRes
        public static final int chipIconVisible = R.attr.chipIconVisible;
        @AttrRes
        public static final int chipMinHeight = R.attr.chipMinHeight;
        @AttrRes
        public static final int chipSpacing = R.attr.chipSpacing;
        @AttrRes
        public static final int chipSpacingHorizontal = R.attr.chipSpacingHorizontal;
        @AttrRes
        public static final int chipSpacingVertical = R.attr.chipSpacingVertical;
        @AttrRes
        public static final int chipStandaloneStyle = R.attr.chipStandaloneStyle;
        @AttrRes
        public static final int chipStartPadding = R.attr.chipStartPadding;
        @AttrRes
        public static final int chipStrokeColor = R.attr.chipStrokeColor;
        @AttrRes
        public static final int chipStrokeWidth = R.attr.chipStrokeWidth;
        @AttrRes
        public static final int chipStyle = R.attr.chipStyle;
        @AttrRes
        public static final int clear_content_first_time = R.attr.clear_content_first_time;
        @AttrRes
        public static final int clipPadding = R.attr.clipPadding;
        /**
         * closeIcon and the closeIcon-prefixed ids below it are separate attribute ids. Sharing a
         * prefix gives them no shared lookup and no fallback from one to another.
         */
        @AttrRes
        public static final int closeIcon = R.attr.closeIcon;
        @AttrRes
        public static final int closeIconEnabled = R.attr.closeIconEnabled;
        @AttrRes
        public static final int closeIconEndPadding = R.attr.closeIconEndPadding;
        @AttrRes
        public static final int closeIconSize = R.attr.closeIconSize;
        @AttrRes
        public static final int closeIconStartPadding = R.attr.closeIconStartPadding;
        @AttrRes
        public static final int closeIconTint = R.attr.closeIconTint;
        @AttrRes
        public static final int closeIconVisible = R.attr.closeIconVisible;
        @AttrRes
        public static final int closeItemLayout = R.attr.closeItemLayout;
        @AttrRes
        public static final int collapseContentDescription = R.attr.collapseContentDescription;
        @AttrRes
        public static final int collapseIcon = R.attr.collapseIcon;
        @AttrRes
        public static final int collapsedTitleGravity = R.attr.collapsedTitleGravity;
        @AttrRes
        public static final int collapsedTitleTextAppearance = R.attr.collapsedTitleTextAppearance;
        /**
         * The field named color holds R.attr.color, a resource id. It does not hold an ARGB color
         * value, so passing it to a method that expects a color int would give a wrong color.
         */
        @AttrRes
        public static final int color = R.attr.color;
        @AttrRes
        public static final int colorAccent = R.attr.colorAccent;
        /**
         * The card-prefixed ids start a new group after the color ids, which shows again that the
         * list is grouped loosely and not sorted.
         */
        @AttrRes
        public static final int cardBackgroundColor = R.attr.cardBackgroundColor;
        @AttrRes
        public static final int cardCornerRadius = R.attr.cardCornerRadius;
        @AttrRes
        public static final int cardElevation = R.attr.cardElevation;
        @AttrRes
        public static final int cardMaxElevation = R.attr.cardMaxElevation;
        @AttrRes
        public static final int cardPreventCornerOverlap = R.attr.cardPreventCornerOverlap;
        @AttrRes
        public static final int cardUseCompatPadding = R.attr.cardUseCompatPadding;
        @AttrRes
        public static final int cardViewStyle = R.attr.cardViewStyle;
        @AttrRes
        public static final int centered = R.attr.centered;
        @AttrRes
        public static final int chainUseRtl = R.attr.chainUseRtl;
        @AttrRes
        public static final int checkboxStyle = R.attr.checkboxStyle;
        /**
         * Renamed field: checkboxColor holds R.attr.checkbox_color. Callers use the camel-case
         * name, while layouts and styles use the underscored resource name.
         */
        @AttrRes
        public static final int checkboxColor = R.attr.checkbox_color;
        /**
         * Renamed field: lineWidth holds R.attr.checkbox_line_width. The short name drops the
         * checkbox prefix, so it can be mistaken for a general line-width attribute.
         */
        @AttrRes
        public static final int lineWidth = R.attr.checkbox_line_width;
        /**
         * Renamed field: roundWidth holds R.attr.checkbox_round_width. Together with the two
         * fields above, these are the only ones in this block whose names differ from their R.attr
         * source, apart from AButtonTint.
         */
        @AttrRes
        public static final int roundWidth = R.attr.checkbox_round_width;
        @AttrRes
        public static final int checkedChip = R.attr.checkedChip;
        @AttrRes
        public static final int checkedIcon = R.attr.checkedIcon;
        @AttrRes
        public static final int checkedIconEnabled = R.attr.checkedIconEnabled;
        @AttrRes
        public static final int checkedIconVisible = R.attr.checkedIconVisible;
        @AttrRes
        public static final int checkedTextViewStyle = R.attr.checkedTextViewStyle;
        @AttrRes
        public static final int chipBackgroundColor = R.attr.chipBackgroundColor;
        @AttrRes
        public static final int chipCornerRadius = R.attr.chipCornerRadius;
        @AttrRes
        public static final int chipEndPadding = R.attr.chipEndPadding;
        @AttrRes
        public static final int chipGroupStyle = R.attr.chipGroupStyle;
        @AttrRes
        public static final int chipIcon = R.attr.chipIcon;
        @AttrRes
        public static final int chipIconEnabled = R.attr.chipIconEnabled;
        @AttrRes
        public static final int chipIconSize = R.attr.chipIconSize;
        @AttrRes
        public static final int chipIconTint = R.attr.chipIconTint;
        /**
         * actionBarPopupTheme starts a new block that runs through the content ids. Its place in
         * the list has no effect, since each constant is read by name.
         */
        @AttrRes
        public static final int actionBarPopupTheme = R.attr.actionBarPopupTheme;
        @AttrRes
        public static final int contentPaddingRight = R.attr.contentPaddingRight;
        @AttrRes
        public static final int contentPaddingTop = R.attr.contentPaddingTop;
        @AttrRes
        public static final int contentScrim = R.attr.contentScrim;
        @AttrRes
        public static final int contentView = R.attr.contentView;
        @AttrRes
        public static final int controlBackground = R.attr.controlBackground;
        @AttrRes
        public static final int coordinatorLayoutStyle = R.attr.coordinatorLayoutStyle;
        @AttrRes
        public static final int cornerRadius = R.attr.cornerRadius;
        /**
         * counterEnabled, counterMaxLength and the two counter appearance ids are independent
         * constants. Any link between them is made only by whatever code reads them.
         */
        @AttrRes
        public static final int counterEnabled = R.attr.counterEnabled;
        @AttrRes
        public static final int counterMaxLength = R.attr.counterMaxLength;
        @AttrRes
        public static final int counterOverflowTextAppearance = R.attr.counterOverflowTextAppearance;
        @AttrRes
        public static final int counterTextAppearance = R.attr.counterTextAppearance;
        @AttrRes
        public static final int customNavigationLayout = R.attr.customNavigationLayout;
        @AttrRes
        public static final int defaultQueryHint = R.attr.defaultQueryHint;
        @AttrRes
        public static final int dialogCornerRadius = R.attr.dialogCornerRadius;
        @AttrRes
        public static final int dialogPreferredPadding = R.attr.dialogPreferredPadding;
        @AttrRes
        public static final int dialogTheme = R.attr.dialogTheme;
        @AttrRes
        public static final int displayOptions = R.attr.displayOptions;
        @AttrRes
        public static final int divider = R.attr.divider;
        @AttrRes
        public static final int dividerHorizontal = R.attr.dividerHorizontal;
        @AttrRes
        public static final int dividerPadding = R.attr.dividerPadding;
        @AttrRes
        public static final int dividerVertical = R.attr.dividerVertical;
        @AttrRes
        public static final int drawableSize = R.attr.drawableSize;
        @AttrRes
        public static final int drawerArrowStyle = R.attr.drawerArrowStyle;
        @AttrRes
        public static final int dropDownListViewStyle = R.attr.dropDownListViewStyle;
        /**
         * The field names here keep their source spelling, including the lowercase d in
         * dropdownListPreferredItemHeight next to dropDownListViewStyle above. The names must
         * match R.attr exactly, or the class does not compile.
         */
        @AttrRes
        public static final int dropdownListPreferredItemHeight = R.attr.dropdownListPreferredItemHeight;
        @AttrRes
        public static final int editTextBackground = R.attr.editTextBackground;
        /**
         * The color-prefixed theme ids start here, with colorAccent and color declared further up.
         * Adding a new one anywhere in the class works the same, because placement does not
         * matter.
         */
        @AttrRes
        public static final int colorBackgroundFloating = R.attr.colorBackgroundFloating;
        @AttrRes
        public static final int colorButtonNormal = R.attr.colorButtonNormal;
        @AttrRes
        public static final int colorControlActivated = R.attr.colorControlActivated;
        @AttrRes
        public static final int colorControlHighlight = R.attr.colorControlHighlight;
        @AttrRes
        public static final int colorControlNormal = R.attr.colorControlNormal;
        @AttrRes
        public static final int colorError = R.attr.colorError;
        @AttrRes
        public static final int colorPrimary = R.attr.colorPrimary;
        @AttrRes
        public static final int colorPrimaryDark = R.attr.colorPrimaryDark;
        @AttrRes
        public static final int colorSecondary = R.attr.colorSecondary;
        @AttrRes
        public static final int colorSwitchThumbNormal = R.attr.colorSwitchThumbNormal;
        @AttrRes
        public static final int columnCount = R.attr.columnCount;
        @AttrRes
        public static final int columnOrderPreserved = R.attr.columnOrderPreserved;
        @AttrRes
        public static final int commitIcon = R.attr.commitIcon;
        /**
         * constraintSet and constraint_referenced_ids differ in naming style, and both copy their
         * R.attr names exactly. Keep each spelling as it is, because the resource name decides it.
         */
        @AttrRes
        public static final int constraintSet = R.attr.constraintSet;
        @AttrRes
        public static final int constraint_referenced_ids = R.attr.constraint_referenced_ids;
        /**
         * Field content holds R.attr.content, an id and not a view or a string. Reading what it
         * refers to takes a theme or styled-attributes lookup.
         */
        @AttrRes
        public static final int content = R.attr.content;
        /**
         * contentDescription here is the attribute id R.attr.contentDescription. It is not text,
         * so passing it where a CharSequence or string resource is expected would be wrong.
         */
        @AttrRes
        public static final int contentDescription = R.attr.contentDescription;
        @AttrRes
        public static final int contentInsetEnd = R.attr.contentInsetEnd;
        @AttrRes
        public static final int contentInsetEndWithActions = R.attr.contentInsetEndWithActions;
        @AttrRes
        public static final int contentInsetLeft = R.attr.contentInsetLeft;
        @AttrRes
        public static final int contentInsetRight = R.attr.contentInsetRight;
        @AttrRes
        public static final int contentInsetStart = R.attr.contentInsetStart;
        /**
         * contentInsetStartWithNavigation and contentInsetEndWithActions are separate ids from
         * contentInsetStart and contentInsetEnd. They are not computed from those ids.
         */
        @AttrRes
        public static final int contentInsetStartWithNavigation = R.attr.contentInsetStartWithNavigation;
        @AttrRes
        public static final int contentPadding = R.attr.contentPadding;
        @AttrRes
        public static final int contentPaddingBottom = R.attr.contentPaddingBottom;
        @AttrRes
        public static final int contentPaddingLeft = R.attr.contentPaddingLeft;
        /**
         * actionBarSize begins the last block, which runs from the fast-scroll ids through the
         * font, footer, edit-text, expanded-title and fab ids to the end of the class.
         */
        @AttrRes
        public static final int actionBarSize = R.attr.actionBarSize;
        @AttrRes
        public static final int fades = R.attr.fades;
        @AttrRes
        public static final int fastScrollEnabled = R.attr.fastScrollEnabled;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = R.attr.fastScrollHorizontalThumbDrawable;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = R.attr.fastScrollHorizontalTrackDrawable;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = R.attr.fastScrollVerticalThumbDrawable;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = R.attr.fastScrollVerticalTrackDrawable;
        @AttrRes
        public static final int firstBaselineToTopHeight = R.attr.firstBaselineToTopHeight;
        @AttrRes
        public static final int floatingActionButtonStyle = R.attr.floatingActionButtonStyle;
        @AttrRes
        public static final int font = R.attr.font;
        @AttrRes
        public static final int fontFamily = R.attr.fontFamily;
        /**
         * The fontProvider ids are declared side by side, but each one is a separate attribute id.
         * Nothing here checks that they are used together.
         */
        @AttrRes
        public static final int fontProviderAuthority = R.attr.fontProviderAuthority;
        @AttrRes
        public static final int fontProviderCerts = R.attr.fontProviderCerts;
        @AttrRes
        public static final int fontProviderFetchStrategy = R.attr.fontProviderFetchStrategy;
        @AttrRes
        public static final int fontProviderFetchTimeout = R.attr.fontProviderFetchTimeout;
        @AttrRes
        public static final int fontProviderPackage = R.attr.fontProviderPackage;
        @AttrRes
        public static final int fontProviderQuery = R.attr.fontProviderQuery;
        @AttrRes
        public static final int fontStyle = R.attr.fontStyle;
        @AttrRes
        public static final int fontVariationSettings = R.attr.fontVariationSettings;
        @AttrRes
        public static final int fontWeight = R.attr.fontWeight;
        /**
         * footer-prefixed ids follow the font group, but the order is informal. The edit-text and
         * expanded-title ids further down are not placed alphabetically after them.
         */
        @AttrRes
        public static final int footerColor = R.attr.footerColor;
        @AttrRes
        public static final int footerIndicatorHeight = R.attr.footerIndicatorHeight;
        @AttrRes
        public static final int footerIndicatorStyle = R.attr.footerIndicatorStyle;
        @AttrRes
        public static final int footerIndicatorUnderlinePadding = R.attr.footerIndicatorUnderlinePadding;
        @AttrRes
        public static final int footerLineHeight = R.attr.footerLineHeight;
        @AttrRes
        public static final int footerPadding = R.attr.footerPadding;
        @AttrRes
        public static final int foregroundInsidePadding = R.attr.foregroundInsidePadding;
        /**
         * editTextColor and editTextStyle appear after the footer group, separate from
         * editTextBackground further up. This shows that related ids can sit far apart in the
         * list.
         */
        @AttrRes
        public static final int editTextColor = R.attr.editTextColor;
        @AttrRes
        public static final int editTextStyle = R.attr.editTextStyle;
        /**
         * elevation is an attribute id like the rest. Any number of pixels it stands for comes
         * from resolving it, not from this constant's value.
         */
        @AttrRes
        public static final int elevation = R.attr.elevation;
        @AttrRes
        public static final int emptyVisibility = R.attr.emptyVisibility;
        @AttrRes
        public static final int enabled_color = R.attr.enabled_color;
        @AttrRes
        public static final int enforceMaterialTheme = R.attr.enforceMaterialTheme;
        @AttrRes
        public static final int enforceTextAppearance = R.attr.enforceTextAppearance;
        @AttrRes
        public static final int errorEnabled = R.attr.errorEnabled;
        @AttrRes
        public static final int errorTextAppearance = R.attr.errorTextAppearance;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = R.attr.expandActivityOverflowButtonDrawable;
        /**
         * The name expanded repeats R.attr.expanded exactly. Like every other field here it is
         * read only by name, so a rename must update both this field and its callers.
         */
        @AttrRes
        public static final int expanded = R.attr.expanded;
        @AttrRes
        public static final int expandedTitleGravity = R.attr.expandedTitleGravity;
        @AttrRes
        public static final int expandedTitleMargin = R.attr.expandedTitleMargin;
        @AttrRes
        public static final int expandedTitleMarginBottom = R.attr.expandedTitleMarginBottom;
        @AttrRes
        public static final int expandedTitleMarginEnd = R.attr.expandedTitleMarginEnd;
        @AttrRes
        public static final int expandedTitleMarginStart = R.attr.expandedTitleMarginStart;
        @AttrRes
        public static final int expandedTitleMarginTop = R.attr.expandedTitleMarginTop;
        @AttrRes
        public static final int expandedTitleTextAppearance = R.attr.expandedTitleTextAppearance;
        @AttrRes
        public static final int fabAlignmentMode = R.attr.fabAlignmentMode;
        @AttrRes
        public static final int fabCradleMargin = R.attr.fabCradleMargin;
    }
}
