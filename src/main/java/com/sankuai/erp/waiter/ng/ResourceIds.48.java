/*
 * Gathers integer Android resource ids into three nested holders, one each for animations,
 * attributes and arrays, so that callers can read them as static fields. Most entries copy their
 * value from the generated R class. The rest are fixed integer literals that are not linked to R
 * at all. Each field carries a support-library resource annotation, so lint can flag an id that is
 * passed where a different resource kind is expected. There are no methods. Each nested holder is
 * a separate class and is initialized on its own, so reading AnimIds does not initialize AttrIds
 * or ArrayIds.
 */
package com.sankuai.erp.waiter.ng;

import android.support.annotation.AnimRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * This outer class holds no values of its own apart from the changeQuickRedirect field. It
 * declares no constructor, so Java gives it an implicit public no-argument one, but an instance
 * would carry no state, because every member is static.
 */
public final class ResourceIds {
    /**
     * This field is public, static and not final, and nothing in this class assigns it, so it
     * stays null until other code sets it. Because it is not final it is never a compile-time
     * constant, and every read fetches the current value. It is a separate variable from the
     * same-named fields inside AnimIds and ArrayIds.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class AnimIds {
        /**
         * This is a separate static field from ResourceIds.changeQuickRedirect, so setting one
         * leaves the other untouched. It is not assigned anywhere in this class, so it starts as
         * null.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Each named entry is the camelCase form of its R.anim resource name with the underscores
         * dropped, so abc_fade_out becomes abcFadeOut. If the resource is renamed or removed, the
         * reference to R no longer compiles, which keeps these entries in step with R. Whether the
         * value is also inlined at compile time depends on how R declares the field.
         */
        @AnimRes
        public static final int abcFadeOut = com.sankuai.erp.rms.waiter.pad.R.anim.abc_fade_out;
        @AnimRes
        public static final int abcGrowFadeInFromBottom = com.sankuai.erp.rms.waiter.pad.R.anim.abc_grow_fade_in_from_bottom;
        @AnimRes
        public static final int abcPopupEnter = com.sankuai.erp.rms.waiter.pad.R.anim.abc_popup_enter;
        @AnimRes
        public static final int abcPopupExit = com.sankuai.erp.rms.waiter.pad.R.anim.abc_popup_exit;
        @AnimRes
        public static final int abcShrinkFadeOutFromBottom = com.sankuai.erp.rms.waiter.pad.R.anim.abc_shrink_fade_out_from_bottom;
        @AnimRes
        public static final int abcSlideInBottom = com.sankuai.erp.rms.waiter.pad.R.anim.abc_slide_in_bottom;
        @AnimRes
        public static final int abcSlideInTop = com.sankuai.erp.rms.waiter.pad.R.anim.abc_slide_in_top;
        @AnimRes
        public static final int abcSlideOutBottom = com.sankuai.erp.rms.waiter.pad.R.anim.abc_slide_out_bottom;
        @AnimRes
        public static final int abcSlideOutTop = com.sankuai.erp.rms.waiter.pad.R.anim.abc_slide_out_top;
        @AnimRes
        public static final int abcTooltipEnter = com.sankuai.erp.rms.waiter.pad.R.anim.abc_tooltip_enter;
        @AnimRes
        public static final int abcTooltipExit = com.sankuai.erp.rms.waiter.pad.R.anim.abc_tooltip_exit;
        /**
         * The bridge entries come in matching In and Out pairs for Down, Left, Right and Up, plus
         * one grow/shrink pair. A new direction added here would need both halves of its pair
         * added to keep this pattern.
         */
        @AnimRes
        public static final int bridgeGrowFadeIn = com.sankuai.erp.rms.waiter.pad.R.anim.bridge_grow_fade_in;
        @AnimRes
        public static final int bridgeShrinkFadeOut = com.sankuai.erp.rms.waiter.pad.R.anim.bridge_shrink_fade_out;
        @AnimRes
        public static final int bridgeSlideInDown = com.sankuai.erp.rms.waiter.pad.R.anim.bridge_slide_in_down;
        @AnimRes
        public static final int bridgeSlideInLeft = com.sankuai.erp.rms.waiter.pad.R.anim.bridge_slide_in_left;
        @AnimRes
        public static final int bridgeSlideInRight = com.sankuai.erp.rms.waiter.pad.R.anim.bridge_slide_in_right;
        @AnimRes
        public static final int bridgeSlideInUp = com.sankuai.erp.rms.waiter.pad.R.anim.bridge_slide_in_up;
        @AnimRes
        public static final int bridgeSlideOutDown = com.sankuai.erp.rms.waiter.pad.R.anim.bridge_slide_out_down;
        @AnimRes
        public static final int bridgeSlideOutLeft = com.sankuai.erp.rms.waiter.pad.R.anim.bridge_slide_out_left;
        @AnimRes
        public static final int bridgeSlideOutRight = com.sankuai.erp.rms.waiter.pad.R.anim.bridge_slide_out_right;
        @AnimRes
        public static final int bridgeSlideOutUp = com.sankuai.erp.rms.waiter.pad.R.anim.bridge_slide_out_up;
        /**
         * The design entries are two In/Out pairs: one for the bottom sheet and one for the
         * snackbar. Like every named entry above, each value comes from R.anim at this line rather
         * than being typed in.
         */
        @AnimRes
        public static final int designBottomSheetSlideIn = com.sankuai.erp.rms.waiter.pad.R.anim.design_bottom_sheet_slide_in;
        @AnimRes
        public static final int designBottomSheetSlideOut = com.sankuai.erp.rms.waiter.pad.R.anim.design_bottom_sheet_slide_out;
        @AnimRes
        public static final int designSnackbarIn = com.sankuai.erp.rms.waiter.pad.R.anim.design_snackbar_in;
        @AnimRes
        public static final int designSnackbarOut = com.sankuai.erp.rms.waiter.pad.R.anim.design_snackbar_out;
        /**
         * These two entries are named as a matching pair, in from the right and out to the left.
         * They follow the same camelCase rule as the rest of the block.
         */
        @AnimRes
        public static final int epassportInFromRight = com.sankuai.erp.rms.waiter.pad.R.anim.epassport_in_from_right;
        @AnimRes
        public static final int epassportOutToLeft = com.sankuai.erp.rms.waiter.pad.R.anim.epassport_out_to_left;
        /**
         * loadingAnim stands alone and has no matching exit entry in this holder.
         */
        @AnimRes
        public static final int loadingAnim = com.sankuai.erp.rms.waiter.pad.R.anim.loading_anim;
        /**
         * The nw entries run to nwSlideRightOut. Most of them come in named pairs, such as
         * AlphaIn/AlphaOut, DialogSlideDown/DialogSlideUp, PadCartScaleIn/PadCartScaleOut and
         * PushDown/PushUp.
         */
        @AnimRes
        public static final int nwAlphaIn = com.sankuai.erp.rms.waiter.pad.R.anim.nw_alpha_in;
        @AnimRes
        public static final int nwAlphaOut = com.sankuai.erp.rms.waiter.pad.R.anim.nw_alpha_out;
        @AnimRes
        public static final int nwDialogSlideDown = com.sankuai.erp.rms.waiter.pad.R.anim.nw_dialog_slide_down;
        @AnimRes
        public static final int nwDialogSlideUp = com.sankuai.erp.rms.waiter.pad.R.anim.nw_dialog_slide_up;
        @AnimRes
        public static final int nwFragmentSlideEnter = com.sankuai.erp.rms.waiter.pad.R.anim.nw_fragment_slide_enter;
        @AnimRes
        public static final int nwFragmentSlideExit = com.sankuai.erp.rms.waiter.pad.R.anim.nw_fragment_slide_exit;
        @AnimRes
        public static final int nwPadCartScaleIn = com.sankuai.erp.rms.waiter.pad.R.anim.nw_pad_cart_scale_in;
        @AnimRes
        public static final int nwPadCartScaleOut = com.sankuai.erp.rms.waiter.pad.R.anim.nw_pad_cart_scale_out;
        @AnimRes
        public static final int nwPushDown = com.sankuai.erp.rms.waiter.pad.R.anim.nw_push_down;
        @AnimRes
        public static final int nwPushUp = com.sankuai.erp.rms.waiter.pad.R.anim.nw_push_up;
        @AnimRes
        public static final int nwSlideLeftIn = com.sankuai.erp.rms.waiter.pad.R.anim.nw_slide_left_in;
        @AnimRes
        public static final int nwSlideLeftOut = com.sankuai.erp.rms.waiter.pad.R.anim.nw_slide_left_out;
        @AnimRes
        public static final int nwSlideRightIn = com.sankuai.erp.rms.waiter.pad.R.anim.nw_slide_right_in;
        @AnimRes
        public static final int nwSlideRightOut = com.sankuai.erp.rms.waiter.pad.R.anim.nw_slide_right_out;
        /**
         * toastEnter and toastExit close the block of entries that are looked up from R.anim.
         */
        @AnimRes
        public static final int toastEnter = com.sankuai.erp.rms.waiter.pad.R.anim.toast_enter;
        @AnimRes
        public static final int toastExit = com.sankuai.erp.rms.waiter.pad.R.anim.toast_exit;
        /**
         * From here on the values are integer literals rather than R lookups. A static final int
         * set from a literal is a constant variable, so javac copies the number into every class
         * that reads it, and a changed value only reaches callers once they are recompiled. Each
         * name is the prefix anim followed by the field's own value. The ten values run without a
         * gap from 2130772013 to 2130772022.
         */
        @AnimRes
        public static final int anim2130772013 = 2130772013;
        @AnimRes
        public static final int anim2130772014 = 2130772014;
        @AnimRes
        public static final int anim2130772015 = 2130772015;
        @AnimRes
        public static final int anim2130772016 = 2130772016;
        /**
         * The literal run continues without a gap here. Changing one value without renaming its
         * field would break the rule that the name repeats the value.
         */
        @AnimRes
        public static final int anim2130772017 = 2130772017;
        @AnimRes
        public static final int anim2130772018 = 2130772018;
        @AnimRes
        public static final int anim2130772019 = 2130772019;
        @AnimRes
        public static final int anim2130772020 = 2130772020;
        @AnimRes
        public static final int anim2130772021 = 2130772021;
        /**
         * This is the last literal in the run. A new literal entry would follow the same pattern,
         * with the name anim plus its value.
         */
        @AnimRes
        public static final int anim2130772022 = 2130772022;
    }

    public static final class AttrIds {
        /**
         * The named entries here read their values from R.attr. A missing or renamed attribute
         * stops compilation at its reference.
         */
        @AttrRes
        public static final int actionMenuTextAppearance = com.sankuai.erp.rms.waiter.pad.R.attr.actionMenuTextAppearance;
        @AttrRes
        public static final int actionMenuTextColor = com.sankuai.erp.rms.waiter.pad.R.attr.actionMenuTextColor;
        @AttrRes
        public static final int actionModeBackground = com.sankuai.erp.rms.waiter.pad.R.attr.actionModeBackground;
        @AttrRes
        public static final int actionModeCloseButtonStyle = com.sankuai.erp.rms.waiter.pad.R.attr.actionModeCloseButtonStyle;
        @AttrRes
        public static final int actionModeCloseDrawable = com.sankuai.erp.rms.waiter.pad.R.attr.actionModeCloseDrawable;
        @AttrRes
        public static final int actionModeCopyDrawable = com.sankuai.erp.rms.waiter.pad.R.attr.actionModeCopyDrawable;
        @AttrRes
        public static final int actionModeCutDrawable = com.sankuai.erp.rms.waiter.pad.R.attr.actionModeCutDrawable;
        @AttrRes
        public static final int actionModeFindDrawable = com.sankuai.erp.rms.waiter.pad.R.attr.actionModeFindDrawable;
        @AttrRes
        public static final int actionModePasteDrawable = com.sankuai.erp.rms.waiter.pad.R.attr.actionModePasteDrawable;
        @AttrRes
        public static final int actionModePopupWindowStyle = com.sankuai.erp.rms.waiter.pad.R.attr.actionModePopupWindowStyle;
        @AttrRes
        public static final int actionModeSelectAllDrawable = com.sankuai.erp.rms.waiter.pad.R.attr.actionModeSelectAllDrawable;
        @AttrRes
        public static final int actionModeShareDrawable = com.sankuai.erp.rms.waiter.pad.R.attr.actionModeShareDrawable;
        /**
         * actionBarPopupTheme sits between the actionMode and title entries. Its position does not
         * affect any lookup, because each field is read by name.
         */
        @AttrRes
        public static final int actionBarPopupTheme = com.sankuai.erp.rms.waiter.pad.R.attr.actionBarPopupTheme;
        @AttrRes
        public static final int titleMargin = com.sankuai.erp.rms.waiter.pad.R.attr.titleMargin;
        @AttrRes
        public static final int titleMarginBottom = com.sankuai.erp.rms.waiter.pad.R.attr.titleMarginBottom;
        @AttrRes
        public static final int titleMarginEnd = com.sankuai.erp.rms.waiter.pad.R.attr.titleMarginEnd;
        @AttrRes
        public static final int titleMarginStart = com.sankuai.erp.rms.waiter.pad.R.attr.titleMarginStart;
        @AttrRes
        public static final int titleMarginTop = com.sankuai.erp.rms.waiter.pad.R.attr.titleMarginTop;
        @AttrRes
        public static final int titleMargins = com.sankuai.erp.rms.waiter.pad.R.attr.titleMargins;
        @AttrRes
        public static final int titlePadding = com.sankuai.erp.rms.waiter.pad.R.attr.titlePadding;
        @AttrRes
        public static final int titleTextAppearance = com.sankuai.erp.rms.waiter.pad.R.attr.titleTextAppearance;
        @AttrRes
        public static final int vpiTitlePageIndicatorStyle = com.sankuai.erp.rms.waiter.pad.R.attr.vpiTitlePageIndicatorStyle;
        @AttrRes
        public static final int vpiUnderlinePageIndicatorStyle = com.sankuai.erp.rms.waiter.pad.R.attr.vpiUnderlinePageIndicatorStyle;
        /**
         * The widget_ entries keep underscores because the R.attr names themselves contain them.
         * Removing the underscores would change the Java field name that callers use, but not the
         * resource being referenced.
         */
        @AttrRes
        public static final int widget_delete_icon_height = com.sankuai.erp.rms.waiter.pad.R.attr.widget_delete_icon_height;
        @AttrRes
        public static final int widget_delete_icon_width = com.sankuai.erp.rms.waiter.pad.R.attr.widget_delete_icon_width;
        @AttrRes
        public static final int widget_divider_color = com.sankuai.erp.rms.waiter.pad.R.attr.widget_divider_color;
        @AttrRes
        public static final int widget_divider_width = com.sankuai.erp.rms.waiter.pad.R.attr.widget_divider_width;
        @AttrRes
        public static final int widget_mode = com.sankuai.erp.rms.waiter.pad.R.attr.widget_mode;
        @AttrRes
        public static final int widget_shadowColor = com.sankuai.erp.rms.waiter.pad.R.attr.widget_shadowColor;
        @AttrRes
        public static final int widget_shadowDx = com.sankuai.erp.rms.waiter.pad.R.attr.widget_shadowDx;
        @AttrRes
        public static final int widget_shadowDy = com.sankuai.erp.rms.waiter.pad.R.attr.widget_shadowDy;
        @AttrRes
        public static final int widget_shadowRadius = com.sankuai.erp.rms.waiter.pad.R.attr.widget_shadowRadius;
        @AttrRes
        public static final int widget_shadowShape = com.sankuai.erp.rms.waiter.pad.R.attr.widget_shadowShape;
        @AttrRes
        public static final int widget_shadowSide = com.sankuai.erp.rms.waiter.pad.R.attr.widget_shadowSide;
        @AttrRes
        public static final int widget_text_color = com.sankuai.erp.rms.waiter.pad.R.attr.widget_text_color;
        @AttrRes
        public static final int widget_text_size = com.sankuai.erp.rms.waiter.pad.R.attr.widget_text_size;
        /**
         * The window entries run down to windowNoTitle. Each one still reads from R.attr, so the
         * ordering here has no effect on the values.
         */
        @AttrRes
        public static final int windowActionBar = com.sankuai.erp.rms.waiter.pad.R.attr.windowActionBar;
        @AttrRes
        public static final int windowActionBarOverlay = com.sankuai.erp.rms.waiter.pad.R.attr.windowActionBarOverlay;
        @AttrRes
        public static final int windowActionModeOverlay = com.sankuai.erp.rms.waiter.pad.R.attr.windowActionModeOverlay;
        @AttrRes
        public static final int windowFixedHeightMajor = com.sankuai.erp.rms.waiter.pad.R.attr.windowFixedHeightMajor;
        @AttrRes
        public static final int windowFixedHeightMinor = com.sankuai.erp.rms.waiter.pad.R.attr.windowFixedHeightMinor;
        @AttrRes
        public static final int windowFixedWidthMajor = com.sankuai.erp.rms.waiter.pad.R.attr.windowFixedWidthMajor;
        @AttrRes
        public static final int windowFixedWidthMinor = com.sankuai.erp.rms.waiter.pad.R.attr.windowFixedWidthMinor;
        @AttrRes
        public static final int windowMinWidthMajor = com.sankuai.erp.rms.waiter.pad.R.attr.windowMinWidthMajor;
        @AttrRes
        public static final int windowMinWidthMinor = com.sankuai.erp.rms.waiter.pad.R.attr.windowMinWidthMinor;
        @AttrRes
        public static final int windowNoTitle = com.sankuai.erp.rms.waiter.pad.R.attr.windowNoTitle;
        @AttrRes
        public static final int yodaButtonLinkStyle = com.sankuai.erp.rms.waiter.pad.R.attr.yodaButtonLinkStyle;
        /**
         * The tl_ entries, like the widget_ ones, copy the attribute names exactly as R.attr
         * spells them.
         */
        @AttrRes
        public static final int tl_textsize = com.sankuai.erp.rms.waiter.pad.R.attr.tl_textsize;
        @AttrRes
        public static final int tl_underline_color = com.sankuai.erp.rms.waiter.pad.R.attr.tl_underline_color;
        @AttrRes
        public static final int tl_underline_gravity = com.sankuai.erp.rms.waiter.pad.R.attr.tl_underline_gravity;
        @AttrRes
        public static final int tl_underline_height = com.sankuai.erp.rms.waiter.pad.R.attr.tl_underline_height;
        @AttrRes
        public static final int toolbarId = com.sankuai.erp.rms.waiter.pad.R.attr.toolbarId;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = com.sankuai.erp.rms.waiter.pad.R.attr.toolbarNavigationButtonStyle;
        @AttrRes
        public static final int toolbarStyle = com.sankuai.erp.rms.waiter.pad.R.attr.toolbarStyle;
        @AttrRes
        public static final int tooltipForegroundColor = com.sankuai.erp.rms.waiter.pad.R.attr.tooltipForegroundColor;
        @AttrRes
        public static final int tooltipFrameBackground = com.sankuai.erp.rms.waiter.pad.R.attr.tooltipFrameBackground;
        @AttrRes
        public static final int tooltipText = com.sankuai.erp.rms.waiter.pad.R.attr.tooltipText;
        @AttrRes
        public static final int topPadding = com.sankuai.erp.rms.waiter.pad.R.attr.topPadding;
        @AttrRes
        public static final int track = com.sankuai.erp.rms.waiter.pad.R.attr.track;
        @AttrRes
        public static final int trackTint = com.sankuai.erp.rms.waiter.pad.R.attr.trackTint;
        @AttrRes
        public static final int trackTintMode = com.sankuai.erp.rms.waiter.pad.R.attr.trackTintMode;
        /**
         * ttcIndex, like every named entry, is only annotated as an attribute id. Nothing here
         * checks what value type the attribute holds.
         */
        @AttrRes
        public static final int ttcIndex = com.sankuai.erp.rms.waiter.pad.R.attr.ttcIndex;
        @AttrRes
        public static final int unabled_color = com.sankuai.erp.rms.waiter.pad.R.attr.unabled_color;
        @AttrRes
        public static final int unabled_text = com.sankuai.erp.rms.waiter.pad.R.attr.unabled_text;
        @AttrRes
        public static final int unselectedColor = com.sankuai.erp.rms.waiter.pad.R.attr.unselectedColor;
        @AttrRes
        public static final int useCompatPadding = com.sankuai.erp.rms.waiter.pad.R.attr.useCompatPadding;
        @AttrRes
        public static final int useDefaultMargins = com.sankuai.erp.rms.waiter.pad.R.attr.useDefaultMargins;
        @AttrRes
        public static final int viewInflaterClass = com.sankuai.erp.rms.waiter.pad.R.attr.viewInflaterClass;
        @AttrRes
        public static final int voiceIcon = com.sankuai.erp.rms.waiter.pad.R.attr.voiceIcon;
        @AttrRes
        public static final int vpiCirclePageIndicatorStyle = com.sankuai.erp.rms.waiter.pad.R.attr.vpiCirclePageIndicatorStyle;
        @AttrRes
        public static final int vpiIconPageIndicatorStyle = com.sankuai.erp.rms.waiter.pad.R.attr.vpiIconPageIndicatorStyle;
        @AttrRes
        public static final int vpiLinePageIndicatorStyle = com.sankuai.erp.rms.waiter.pad.R.attr.vpiLinePageIndicatorStyle;
        @AttrRes
        public static final int vpiTabPageIndicatorStyle = com.sankuai.erp.rms.waiter.pad.R.attr.vpiTabPageIndicatorStyle;
        @AttrRes
        public static final int yoda_paint_color = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_paint_color;
        @AttrRes
        public static final int yoda_paint_width = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_paint_width;
        @AttrRes
        public static final int yoda_reverse = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_reverse;
        @AttrRes
        public static final int yoda_status_backArrow_color = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_status_backArrow_color;
        @AttrRes
        public static final int yoda_status_background_color = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_status_background_color;
        @AttrRes
        public static final int yoda_status_title_color = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_status_title_color;
        @AttrRes
        public static final int yoda_switch = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_switch;
        @AttrRes
        public static final int yoda_text_color = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_text_color;
        @AttrRes
        public static final int yoda_touchMode = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_touchMode;
        /**
         * This is the first literal run in AttrIds. It has seventeen entries, from 2130969443
         * through 2130969459, and each name is attr followed by its value. As constant variables,
         * these numbers are inlined into any class that reads them.
         */
        @AttrRes
        public static final int attr2130969443 = 2130969443;
        @AttrRes
        public static final int attr2130969444 = 2130969444;
        @AttrRes
        public static final int attr2130969445 = 2130969445;
        @AttrRes
        public static final int attr2130969446 = 2130969446;
        @AttrRes
        public static final int attr2130969447 = 2130969447;
        @AttrRes
        public static final int attr2130969448 = 2130969448;
        @AttrRes
        public static final int attr2130969449 = 2130969449;
        @AttrRes
        public static final int attr2130969450 = 2130969450;
        @AttrRes
        public static final int attr2130969451 = 2130969451;
        /**
         * The literal run continues here, still one apart and still named after its own value.
         */
        @AttrRes
        public static final int attr2130969452 = 2130969452;
        @AttrRes
        public static final int attr2130969453 = 2130969453;
        @AttrRes
        public static final int attr2130969454 = 2130969454;
        @AttrRes
        public static final int attr2130969455 = 2130969455;
        @AttrRes
        public static final int attr2130969456 = 2130969456;
        @AttrRes
        public static final int attr2130969457 = 2130969457;
        @AttrRes
        public static final int attr2130969458 = 2130969458;
        /**
         * This is the last entry of the first literal run. The named yoda entries that follow come
         * from R.attr, not from literals.
         */
        @AttrRes
        public static final int attr2130969459 = 2130969459;
        /**
         * This block of named entries sits between the two literal runs. Its values come from
         * R.attr and are not constrained by the neighbouring numbers.
         */
        @AttrRes
        public static final int yodaContainerBackgroundDrawable = com.sankuai.erp.rms.waiter.pad.R.attr.yodaContainerBackgroundDrawable;
        @AttrRes
        public static final int yodaCursorColor = com.sankuai.erp.rms.waiter.pad.R.attr.yodaCursorColor;
        @AttrRes
        public static final int yodaDialogBackgroundDrawable = com.sankuai.erp.rms.waiter.pad.R.attr.yodaDialogBackgroundDrawable;
        @AttrRes
        public static final int yodaDialogSlideErrorBackgroundDrawable = com.sankuai.erp.rms.waiter.pad.R.attr.yodaDialogSlideErrorBackgroundDrawable;
        @AttrRes
        public static final int yodaFrameColor = com.sankuai.erp.rms.waiter.pad.R.attr.yodaFrameColor;
        @AttrRes
        public static final int yodaSlideDialogTitle = com.sankuai.erp.rms.waiter.pad.R.attr.yodaSlideDialogTitle;
        @AttrRes
        public static final int yodaSlideFailedDrawable = com.sankuai.erp.rms.waiter.pad.R.attr.yodaSlideFailedDrawable;
        @AttrRes
        public static final int yodaSlideKeyDrawable = com.sankuai.erp.rms.waiter.pad.R.attr.yodaSlideKeyDrawable;
        @AttrRes
        public static final int yodaSlideProgressDrawable = com.sankuai.erp.rms.waiter.pad.R.attr.yodaSlideProgressDrawable;
        @AttrRes
        public static final int yodaSlideSuccessDrawable = com.sankuai.erp.rms.waiter.pad.R.attr.yodaSlideSuccessDrawable;
        @AttrRes
        public static final int yodaSnackBar = com.sankuai.erp.rms.waiter.pad.R.attr.yodaSnackBar;
        @AttrRes
        public static final int yodaTextColorPrimary = com.sankuai.erp.rms.waiter.pad.R.attr.yodaTextColorPrimary;
        @AttrRes
        public static final int yodaTextColorSecondary = com.sankuai.erp.rms.waiter.pad.R.attr.yodaTextColorSecondary;
        @AttrRes
        public static final int yodaTextColorThird = com.sankuai.erp.rms.waiter.pad.R.attr.yodaTextColorThird;
        @AttrRes
        public static final int yodaTextInputViewStyle = com.sankuai.erp.rms.waiter.pad.R.attr.yodaTextInputViewStyle;
        @AttrRes
        public static final int yodaToolbarBackgroundDrawable = com.sankuai.erp.rms.waiter.pad.R.attr.yodaToolbarBackgroundDrawable;
        @AttrRes
        public static final int yodaToolbarNavigationIconColor = com.sankuai.erp.rms.waiter.pad.R.attr.yodaToolbarNavigationIconColor;
        @AttrRes
        public static final int yodaToolbarTitleStyle = com.sankuai.erp.rms.waiter.pad.R.attr.yodaToolbarTitleStyle;
        @AttrRes
        public static final int yodaVerifyButtonStyle = com.sankuai.erp.rms.waiter.pad.R.attr.yodaVerifyButtonStyle;
        /**
         * The yoda_ entries with underscores keep their R.attr spelling, just as the widget_ and
         * tl_ entries do.
         */
        @AttrRes
        public static final int yoda_animate = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_animate;
        @AttrRes
        public static final int yoda_background_active_color = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_background_active_color;
        @AttrRes
        public static final int yoda_background_ban_color = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_background_ban_color;
        @AttrRes
        public static final int yoda_background_normal_color = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_background_normal_color;
        @AttrRes
        public static final int yoda_button_background_drawable = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_button_background_drawable;
        @AttrRes
        public static final int yoda_cursor_color = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_cursor_color;
        @AttrRes
        public static final int yoda_frame_color = com.sankuai.erp.rms.waiter.pad.R.attr.yoda_frame_color;
        /**
         * This second literal run starts at 2130969460, one above the last value of the first run.
         * Together the two runs form an unbroken sequence from 2130969443 to 2130969476, split
         * only by where the named entries sit in the source.
         */
        @AttrRes
        public static final int attr2130969460 = 2130969460;
        @AttrRes
        public static final int attr2130969461 = 2130969461;
        @AttrRes
        public static final int attr2130969462 = 2130969462;
        @AttrRes
        public static final int attr2130969463 = 2130969463;
        @AttrRes
        public static final int attr2130969464 = 2130969464;
        @AttrRes
        public static final int attr2130969465 = 2130969465;
        @AttrRes
        public static final int attr2130969466 = 2130969466;
        @AttrRes
        public static final int attr2130969467 = 2130969467;
        /**
         * This entry follows the same attr-plus-value naming as the rest of this literal run.
         */
        @AttrRes
        public static final int attr2130969468 = 2130969468;
        @AttrRes
        public static final int attr2130969469 = 2130969469;
        @AttrRes
        public static final int attr2130969470 = 2130969470;
        @AttrRes
        public static final int attr2130969471 = 2130969471;
        @AttrRes
        public static final int attr2130969472 = 2130969472;
        @AttrRes
        public static final int attr2130969473 = 2130969473;
        @AttrRes
        public static final int attr2130969474 = 2130969474;
        @AttrRes
        public static final int attr2130969475 = 2130969475;
        /**
         * This is the last literal attribute entry, and it closes the run of seventeen values that
         * started at 2130969460.
         */
        @AttrRes
        public static final int attr2130969476 = 2130969476;
    }


    public static final class ArrayIds {
        /**
         * Like AnimIds.changeQuickRedirect, this is its own non-final static field. No code shown
         * here assigns it, so it starts as null.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * This is a literal constant rather than an R lookup, so javac inlines the number into
         * callers. Its name is arrayId followed by the value.
         */
        @ArrayRes
        public static final int arrayId2130903044 = 2130903044;
        /**
         * This field name leaves out the preferences segment of the resource name
         * nw_preferences_front_light_options. To find the field for a resource, search by the
         * right-hand side rather than by converting the name.
         */
        @ArrayRes
        public static final int nwFrontLightOptions = R.array.nw_preferences_front_light_options;
        /**
         * This entry is named in parallel with nwFrontLightOptions. Like that entry, its name
         * omits the preferences segment of the R.array name.
         */
        @ArrayRes
        public static final int nwFrontLightValues = R.array.nw_preferences_front_light_values;
        /**
         * Unlike the two front-light entries, this name is a direct camelCase of
         * nw_member_constellation, with no segment dropped.
         */
        @ArrayRes
        public static final int nwMemberConstellation = R.array.nw_member_constellation;
    }
}
