/*
 * Gathers Android resource ids as int constants that other code reads by field name. They are
 * split into DrawableIds for drawables and ColorIds for colors. Some constants copy a field of the
 * generated resource class com.sankuai.erp.rms.waiter.pad.R, so they follow whatever id that class
 * assigns. The remaining drawable constants are fixed literals whose value repeats the digits in
 * their own name. No method holds logic, the only state besides the final constants is the static
 * quickRedirect reference in ColorIds, and no initializer reads another field of this file, so no
 * call or declaration order is required.
 */
package com.sankuai.erp.waiter.ng;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Outer holder whose only members are the two nested classes. Being final, it cannot be
 * subclassed, and callers reach each constant through a nested class, as in
 * ResourceIds.ColorIds.ncWhite.
 */
public final class ResourceIds {

    /**
     * Drawable ids, mixing fields that read R.drawable with numeric literals. The literals come in
     * ascending runs where each field is one above the previous, for example drawableId2131231968
     * then drawableId2131231969. The fields that read R.drawable break up these runs, so
     * declaration order is not numeric order.
     */
    public static final class DrawableIds {
        /**
         * Takes its value from R.drawable.$avd_hide_password__2 rather than a literal, so it
         * follows that generated field when resources are regenerated. If that R field is a
         * compile-time constant, javac copies the value into every class that reads
         * avdHidePassword2, and those classes must be recompiled to see a new id.
         */
        @android.support.annotation.DimenRes
        public static final int avdHidePassword2 = com.sankuai.erp.rms.waiter.pad.R.drawable.$avd_hide_password__2;
        /**
         * Paired with avdHidePassword2 above. Both read the same R.drawable class and differ only
         * in the referenced field, so swapping the two initializers would exchange the ids without
         * any compile error.
         */
        @android.support.annotation.DimenRes
        public static final int avdShowPassword2 = com.sankuai.erp.rms.waiter.pad.R.drawable.$avd_show_password__2;
        /**
         * Literal constant: its value is written out, not read from R.drawable, so a change in the
         * generated resource table does not reach it. The name repeats the value 2131232019 and
         * nothing checks that the two agree, so edit both together. Numerically it sits just below
         * drawableId2131232020, which is declared much further down, after
         * abcDialogMaterialBackground.
         */
        @android.support.annotation.DimenRes
        public static final int drawableId2131232019 = 2131232019;
        /**
         * First of a run from 2131231968 up to 2131231993 in steps of one, each field named after
         * its own value. 2131231993 - 2131231968 + 1 gives 26 fields, one per consecutive number.
         */
        @android.support.annotation.DimenRes
        public static final int drawableId2131231968 = 2131231968;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231969 = 2131231969;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231970 = 2131231970;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231971 = 2131231971;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231972 = 2131231972;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231973 = 2131231973;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231974 = 2131231974;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231975 = 2131231975;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231976 = 2131231976;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231977 = 2131231977;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231978 = 2131231978;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231979 = 2131231979;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231980 = 2131231980;
        /**
         * Mid-run literal. Because it is static final with a constant initializer, it is a
         * constant expression, so it can serve as a case label in a switch over ids, which a value
         * known only at run time cannot.
         */
        @android.support.annotation.DimenRes
        public static final int drawableId2131231981 = 2131231981;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231982 = 2131231982;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231983 = 2131231983;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231984 = 2131231984;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231985 = 2131231985;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231986 = 2131231986;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231987 = 2131231987;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231988 = 2131231988;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231989 = 2131231989;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231990 = 2131231990;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231991 = 2131231991;
        @android.support.annotation.DimenRes
        public static final int drawableId2131231992 = 2131231992;
        /**
         * Last field of the first literal run. The next larger value declared in this class is
         * drawableId2131232019 near the top, not the field that follows here.
         */
        @android.support.annotation.DimenRes
        public static final int drawableId2131231993 = 2131231993;
        /**
         * Reads R.drawable.abc_dialog_material_background and stands between the two literal runs
         * around it. Its value is whatever the resource table gives that name and has no relation
         * to the neighbouring numbers.
         */
        @android.support.annotation.DimenRes
       	public static final int abcDialogMaterialBackground = com.sankuai.erp.rms.waiter.pad.R.drawable.abc_dialog_material_background;
       	/**
       	 * Starts a second literal run, 2131232020 through 2131232071, one above
       	 * drawableId2131232019. The run is interrupted by abcEditTextMaterial and then resumes at
       	 * 2131232072.
       	 */
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232020 = 2131232020;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232021 = 2131232021;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232022 = 2131232022;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232023 = 2131232023;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232024 = 2131232024;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232025 = 2131232025;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232026 = 2131232026;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232027 = 2131232027;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232028 = 2131232028;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232029 = 2131232029;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232030 = 2131232030;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232031 = 2131232031;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232032 = 2131232032;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232033 = 2131232033;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232034 = 2131232034;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232035 = 2131232035;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232036 = 2131232036;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232037 = 2131232037;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232038 = 2131232038;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232039 = 2131232039;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232040 = 2131232040;
       	/**
       	 * Like each literal here, the value is fixed at compile time. Because the field is an int,
       	 * a literal above 2147483647 would not compile; 2131232042 and its neighbours lie below
       	 * that limit.
       	 */
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232041 = 2131232041;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232042 = 2131232042;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232043 = 2131232043;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232044 = 2131232044;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232045 = 2131232045;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232046 = 2131232046;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232047 = 2131232047;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232048 = 2131232048;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232049 = 2131232049;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232050 = 2131232050;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232051 = 2131232051;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232052 = 2131232052;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232053 = 2131232053;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232054 = 2131232054;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232055 = 2131232055;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232056 = 2131232056;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232057 = 2131232057;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232058 = 2131232058;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232059 = 2131232059;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232060 = 2131232060;
       	@android.support.annotation.DimenRes
        public static final int drawableId2131232061 = 2131232061;
		/**
		 * Values keep rising by one per field through this stretch: drawableId2131232062 follows
		 * drawableId2131232061, and so on up to drawableId2131232071.
		 */
		@android.support.annotation.DimenRes
        public static final int drawableId2131232062 = 2131232062;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232063 = 2131232063;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232064 = 2131232064;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232065 = 2131232065;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232066 = 2131232066;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232067 = 2131232067;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232068 = 2131232068;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232069 = 2131232069;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232070 = 2131232070;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232071 = 2131232071;
		/**
		 * Reads R.drawable.abc_edit_text_material and splits the second literal run in two. Moving
		 * this field, or any field of this class, changes no value, because no initializer here
		 * reads another field of this file.
		 */
		@android.support.annotation.DimenRes
		public static final int abcEditTextMaterial = com.sankuai.erp.rms.waiter.pad.R.drawable.abc_edit_text_material;
		/**
		 * Resumes the literal run at 2131232072, one above drawableId2131232071, which was
		 * declared before abcEditTextMaterial. The run goes on to 2131232123: 2131232123 -
		 * 2131232072 + 1 gives 52 fields, the same count as the 2131232020 to 2131232071 stretch.
		 */
		@android.support.annotation.DimenRes
        public static final int drawableId2131232072 = 2131232072;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232073 = 2131232073;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232074 = 2131232074;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232075 = 2131232075;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232076 = 2131232076;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232077 = 2131232077;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232078 = 2131232078;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232079 = 2131232079;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232080 = 2131232080;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232081 = 2131232081;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232082 = 2131232082;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232083 = 2131232083;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232084 = 2131232084;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232085 = 2131232085;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232086 = 2131232086;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232087 = 2131232087;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232088 = 2131232088;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232089 = 2131232089;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232090 = 2131232090;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232091 = 2131232091;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232092 = 2131232092;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232093 = 2131232093;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232094 = 2131232094;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232095 = 2131232095;
		/**
		 * When adding a literal drawable id, keep the drawableId prefix plus the exact value so
		 * the name alone shows which number the field holds, as drawableId2131232096 holds
		 * 2131232096.
		 */
		@android.support.annotation.DimenRes
        public static final int drawableId2131232096 = 2131232096;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232097 = 2131232097;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232098 = 2131232098;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232099 = 2131232099;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232100 = 2131232100;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232101 = 2131232101;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232102 = 2131232102;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232103 = 2131232103;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232104 = 2131232104;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232105 = 2131232105;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232106 = 2131232106;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232107 = 2131232107;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232108 = 2131232108;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232109 = 2131232109;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232110 = 2131232110;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232111 = 2131232111;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232112 = 2131232112;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232113 = 2131232113;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232114 = 2131232114;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232115 = 2131232115;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232116 = 2131232116;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232117 = 2131232117;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232118 = 2131232118;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232119 = 2131232119;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232120 = 2131232120;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232121 = 2131232121;
		@android.support.annotation.DimenRes
        public static final int drawableId2131232122 = 2131232122;
		/**
		 * Highest literal value in DrawableIds, 2131232123, and the last field before the class
		 * closes. The lowest literal is drawableId2131231968, declared near the top.
		 */
		@android.support.annotation.DimenRes
        public static final int drawableId2131232123 = 2131232123;
}

    public static final class ColorIds {
        @android.support.annotation.ColorRes
        public static final int ncAssistOrange = com.sankuai.erp.rms.waiter.pad.R.color.NcAssistOrange;
        @android.support.annotation.ColorRes
        public static final int ncHalfYellow = com.sankuai.erp.rms.waiter.pad.R.color.NcHalfYellow;
        @android.support.annotation.ColorRes
        public static final int ncHeaderColor = com.sankuai.erp.rms.waiter.pad.R.color.NcHeaderColor;
        @android.support.annotation.ColorRes
        public static final int ncIndicatorColor = com.sankuai.erp.rms.waiter.pad.R.color.NcIndicatorColor;
        @android.support.annotation.ColorRes
        public static final int ncInputHintColor = com.sankuai.erp.rms.waiter.pad.R.color.NcInputHintColor;
        /**
         * ncLabelBGColor and the next field, ncLabelBgColor, differ only in letter case and read
         * two separate R.color fields, NcLabelBGColor and NcLabelBgColor. Java names are
         * case-sensitive, so both compile, and merging or renaming one would point its callers at
         * a different color.
         */
        @android.support.annotation.ColorRes
        public static final int ncLabelBGColor = com.sankuai.erp.rms.waiter.pad.R.color.NcLabelBGColor;
        @android.support.annotation.ColorRes
        public static final int ncLabelBgColor = com.sankuai.erp.rms.waiter.pad.R.color.NcLabelBgColor;
        @android.support.annotation.ColorRes
        public static final int ncLinkColor = com.sankuai.erp.rms.waiter.pad.R.color.NcLinkColor;
        /**
         * Reads R.color.NcLinkTextColor, a separate field from NcLinkColor just above. The two ids
         * are independent even though the names overlap.
         */
        @android.support.annotation.ColorRes
        public static final int ncLinkTextColor = com.sankuai.erp.rms.waiter.pad.R.color.NcLinkTextColor;
        @android.support.annotation.ColorRes
        public static final int ncLinkYellow = com.sankuai.erp.rms.waiter.pad.R.color.NcLinkYellow;
        @android.support.annotation.ColorRes
        public static final int ncMainBackgroundColor = com.sankuai.erp.rms.waiter.pad.R.color.NcMainBackgroundColor;
        /**
         * Long names map one-to-one as well: R.color.NcMainUlSelectedBackgroundColor gives
         * ncMainUlSelectedBackgroundColor, with only the first letter lowered.
         */
        @android.support.annotation.ColorRes
        public static final int ncMainUlSelectedBackgroundColor = com.sankuai.erp.rms.waiter.pad.R.color.NcMainUlSelectedBackgroundColor;
        @android.support.annotation.ColorRes
        public static final int ncMemberDivideLineColor = com.sankuai.erp.rms.waiter.pad.R.color.NcMemberDivideLineColor;
        @android.support.annotation.ColorRes
        public static final int ncOrderDiscountBackgroundColor = com.sankuai.erp.rms.waiter.pad.R.color.NcOrderDiscountBackgroundColor;
        @android.support.annotation.ColorRes
        public static final int ncPageBackgroundColor = com.sankuai.erp.rms.waiter.pad.R.color.NcPageBackgroundColor;
        @android.support.annotation.ColorRes
        public static final int ncPageTitleBgColor = com.sankuai.erp.rms.waiter.pad.R.color.NcPageTitleBgColor;
        @android.support.annotation.ColorRes
        public static final int ncRectLineColor = com.sankuai.erp.rms.waiter.pad.R.color.NcRectLineColor;
        @android.support.annotation.ColorRes
        public static final int ncSelectedBackgroundColor = com.sankuai.erp.rms.waiter.pad.R.color.NcSelectedBackgroundColor;
        @android.support.annotation.ColorRes
        public static final int ncSelectedColor = com.sankuai.erp.rms.waiter.pad.R.color.NcSelectedColor;
        @android.support.annotation.ColorRes
        public static final int ncShadowColor = com.sankuai.erp.rms.waiter.pad.R.color.NcShadowColor;
        @android.support.annotation.ColorRes
        public static final int ncStandardYellow = com.sankuai.erp.rms.waiter.pad.R.color.NcStandardYellow;
        /**
         * ncStrokeHalf and ncStrokeNormal each read their own R.color field. Despite the shared
         * prefix, neither value is derived from the other.
         */
        @android.support.annotation.ColorRes
        public static final int ncStrokeHalf = com.sankuai.erp.rms.waiter.pad.R.color.NcStrokeHalf;
        @android.support.annotation.ColorRes
        public static final int ncStrokeNormal = com.sankuai.erp.rms.waiter.pad.R.color.NcStrokeNormal;
        @android.support.annotation.ColorRes
        public static final int ncSubBackgroundColor = com.sankuai.erp.rms.waiter.pad.R.color.NcSubBackgroundColor;
        @android.support.annotation.ColorRes
        public static final int ncSubPageBackgroundColor = com.sankuai.erp.rms.waiter.pad.R.color.NcSubPageBackgroundColor;
        @android.support.annotation.ColorRes
        public static final int ncSubTitleColor = com.sankuai.erp.rms.waiter.pad.R.color.NcSubTitleColor;
        @android.support.annotation.ColorRes
        public static final int ncSuccessColor = com.sankuai.erp.rms.waiter.pad.R.color.NcSuccessColor;
		public static ChangeQuickRedirect quickRedirect;
		/**
		 * Declared after quickRedirect but independent of it. Its initializer reads only
		 * R.color.NcTransparentWhite, so where quickRedirect sits among the constants changes no
		 * value.
		 */
		@android.support.annotation.ColorRes
        public static final int ncTransparentWhite = com.sankuai.erp.rms.waiter.pad.R.color.NcTransparentWhite;
        @android.support.annotation.ColorRes
        public static final int ncTransparentYellow = com.sankuai.erp.rms.waiter.pad.R.color.NcTransparentYellow;
        @android.support.annotation.ColorRes
        public static final int ncWarningDarkRed = com.sankuai.erp.rms.waiter.pad.R.color.NcWarningDarkRed;
        @android.support.annotation.ColorRes
        public static final int ncWarningRed = com.sankuai.erp.rms.waiter.pad.R.color.NcWarningRed;
        /**
         * If R.color.NcWhite is a compile-time constant, a read of ncWhite is replaced by the
         * number itself in the calling class, and that read does not by itself initialize
         * ColorIds.
         */
        @android.support.annotation.ColorRes
        public static final int ncWhite = com.sankuai.erp.rms.waiter.pad.R.color.NcWhite;
        /**
         * From here on the R.color names are snake_case. They become camelCase by dropping each
         * underscore and capitalising the next letter, so
         * abc_background_cache_hint_selector_material_dark becomes
         * abcBackgroundCacheHintSelectorMaterialDark.
         */
        @android.support.annotation.ColorRes
       	public static final int abcBackgroundCacheHintSelectorMaterialDark = com.sankuai.erp.rms.waiter.pad.R.color.abc_background_cache_hint_selector_material_dark;
        /**
         * Light counterpart of the field above. The pair differs only in the final Dark or Light
         * word, so keep that suffix in step with the R.color field it reads.
         */
        @android.support.annotation.ColorRes
       	public static final int abcBackgroundCacheHintSelectorMaterialLight = com.sankuai.erp.rms.waiter.pad.R.color.abc_background_cache_hint_selector_material_light;
       	@android.support.annotation.ColorRes
       	public static final int abcBtnColoredBorderlessTextMaterial = com.sankuai.erp.rms.waiter.pad.R.color.abc_btn_colored_borderless_text_material;
       	@android.support.annotation.ColorRes
		public static final int abcBtnColoredTextMaterial = com.sankuai.erp.rms.waiter.pad.R.color.abc_btn_colored_text_material;
		@android.support.annotation.ColorRes
		public static final int abcColorHighlightMaterial = com.sankuai.erp.rms.waiter.pad.R.color.abc_color_highlight_material;
		@android.support.annotation.ColorRes
		public static final int abcHintForegroundMaterialDark = com.sankuai.erp.rms.waiter.pad.R.color.abc_hint_foreground_material_dark;
		@android.support.annotation.ColorRes
		public static final int abcHintForegroundMaterialLight = com.sankuai.erp.rms.waiter.pad.R.color.abc_hint_foreground_material_light;
		@android.support.annotation.ColorRes
		public static final int abcInputMethodNavigationGuard = com.sankuai.erp.rms.waiter.pad.R.color.abc_input_method_navigation_guard;
		@android.support.annotation.ColorRes
		public static final int abcPrimaryTextDisableOnlyMaterialDark = com.sankuai.erp.rms.waiter.pad.R.color.abc_primary_text_disable_only_material_dark;
		@android.support.annotation.ColorRes
		public static final int abcPrimaryTextDisableOnlyMaterialLight = com.sankuai.erp.rms.waiter.pad.R.color.abc_primary_text_disable_only_material_light;
		@android.support.annotation.ColorRes
		public static final int abcPrimaryTextMaterialDark = com.sankuai.erp.rms.waiter.pad.R.color.abc_primary_text_material_dark;
		@android.support.annotation.ColorRes
		public static final int abcPrimaryTextMaterialLight = com.sankuai.erp.rms.waiter.pad.R.color.abc_primary_text_material_light;
		/**
		 * abcSearchUrlText and its Normal, Pressed and Selected variants each read their own
		 * R.color field. The unsuffixed one is a separate id, not an alias of any of the three.
		 */
		@android.support.annotation.ColorRes
		public static final int abcSearchUrlText = com.sankuai.erp.rms.waiter.pad.R.color.abc_search_url_text;
		@android.support.annotation.ColorRes
		public static final int abcSearchUrlTextNormal = com.sankuai.erp.rms.waiter.pad.R.color.abc_search_url_text_normal;
		@android.support.annotation.ColorRes
		public static final int abcSearchUrlTextPressed = com.sankuai.erp.rms.waiter.pad.R.color.abc_search_url_text_pressed;
		@android.support.annotation.ColorRes
		public static final int abcSearchUrlTextSelected = com.sankuai.erp.rms.waiter.pad.R.color.abc_search_url_text_selected;
		@android.support.annotation.ColorRes
		public static final int abcSecondaryTextMaterialDark = com.sankuai.erp.rms.waiter.pad.R.color.abc_secondary_text_material_dark;
		@android.support.annotation.ColorRes
		public static final int abcSecondaryTextMaterialLight = com.sankuai.erp.rms.waiter.pad.R.color.abc_secondary_text_material_light;
		/**
		 * abcTint fields continue the abc group, so abc_tint_btn_checkable becomes
		 * abcTintBtnCheckable. The group resumes later with abcTintSeekThumb, after the design and
		 * dim fields.
		 */
		@android.support.annotation.ColorRes
		public static final int abcTintBtnCheckable = com.sankuai.erp.rms.waiter.pad.R.color.abc_tint_btn_checkable;
		@android.support.annotation.ColorRes
		public static final int abcTintDefault = com.sankuai.erp.rms.waiter.pad.R.color.abc_tint_default;
		@android.support.annotation.ColorRes
		public static final int abcTintEdittext = com.sankuai.erp.rms.waiter.pad.R.color.abc_tint_edittext;
		/**
		 * Switches back to Nc-prefixed names: ncTableBackground reads R.color.NcTableBackground.
		 * The ncTable fields that follow come in Dark and Light pairs per hue, each reading its
		 * own R.color field.
		 */
		@android.support.annotation.ColorRes
		public static final int ncTableBackground = com.sankuai.erp.rms.waiter.pad.R.color.NcTableBackground;
		@android.support.annotation.ColorRes
		public static final int ncTableBlueDark = com.sankuai.erp.rms.waiter.pad.R.color.NcTableBlueDark;
		@android.support.annotation.ColorRes
		public static final int ncTableBlueLight = com.sankuai.erp.rms.waiter.pad.R.color.NcTableBlueLight;
		@android.support.annotation.ColorRes
		public static final int ncTableGreenDark = com.sankuai.erp.rms.waiter.pad.R.color.NcTableGreenDark;
		@android.support.annotation.ColorRes
		public static final int ncTableGreenLight = com.sankuai.erp.rms.waiter.pad.R.color.NcTableGreenLight;
		@android.support.annotation.ColorRes
		public static final int ncTableOrangeDark = com.sankuai.erp.rms.waiter.pad.R.color.NcTableOrangeDark;
		@android.support.annotation.ColorRes
		public static final int ncTableOrangeLight = com.sankuai.erp.rms.waiter.pad.R.color.NcTableOrangeLight;
		@android.support.annotation.ColorRes
		public static final int ncTableRedDark = com.sankuai.erp.rms.waiter.pad.R.color.NcTableRedDark;
		@android.support.annotation.ColorRes
		public static final int ncTableRedLight = com.sankuai.erp.rms.waiter.pad.R.color.NcTableRedLight;
		@android.support.annotation.ColorRes
		public static final int ncTableTagBackgroundColor = com.sankuai.erp.rms.waiter.pad.R.color.NcTableTagBackgroundColor;
		@android.support.annotation.ColorRes
		public static final int ncTableTagTextColor = com.sankuai.erp.rms.waiter.pad.R.color.NcTableTagTextColor;
		@android.support.annotation.ColorRes
		public static final int ncTableWhiteDark = com.sankuai.erp.rms.waiter.pad.R.color.NcTableWhiteDark;
		@android.support.annotation.ColorRes
		public static final int ncTableWhiteLight = com.sankuai.erp.rms.waiter.pad.R.color.NcTableWhiteLight;
		@android.support.annotation.ColorRes
		public static final int ncTextBlack = com.sankuai.erp.rms.waiter.pad.R.color.NcTextBlack;
		@android.support.annotation.ColorRes
		public static final int ncTextDark = com.sankuai.erp.rms.waiter.pad.R.color.NcTextDark;
		@android.support.annotation.ColorRes
		public static final int ncTextGold = com.sankuai.erp.rms.waiter.pad.R.color.NcTextGold;
		@android.support.annotation.ColorRes
		public static final int ncTextGrayColor = com.sankuai.erp.rms.waiter.pad.R.color.NcTextGrayColor;
		@android.support.annotation.ColorRes
		public static final int ncTextHintColor = com.sankuai.erp.rms.waiter.pad.R.color.NcTextHintColor;
		@android.support.annotation.ColorRes
		public static final int ncTextWarning = com.sankuai.erp.rms.waiter.pad.R.color.NcTextWarning;
		@android.support.annotation.ColorRes
		public static final int ncTipBackground = com.sankuai.erp.rms.waiter.pad.R.color.NcTipBackground;
		@android.support.annotation.ColorRes
		public static final int ncTipsViewBackground = com.sankuai.erp.rms.waiter.pad.R.color.NcTipsViewBackground;
		@android.support.annotation.ColorRes
		public static final int ncTitleColor = com.sankuai.erp.rms.waiter.pad.R.color.NcTitleColor;
		@android.support.annotation.ColorRes
		public static final int ncTitleRedColor = com.sankuai.erp.rms.waiter.pad.R.color.NcTitleRedColor;
		@android.support.annotation.ColorRes
		public static final int ncToolbarDividerColor = com.sankuai.erp.rms.waiter.pad.R.color.NcToolbarDividerColor;
		@android.support.annotation.ColorRes
		public static final int ncTranslucentBlack = com.sankuai.erp.rms.waiter.pad.R.color.NcTranslucentBlack;
		@android.support.annotation.ColorRes
		public static final int ncTransparent = com.sankuai.erp.rms.waiter.pad.R.color.NcTransparent;
		/**
		 * Digits after the prefix are kept as written, so Nc60TextColor becomes nc60TextColor. The
		 * Java name is legal because it does not start with a digit.
		 */
		@android.support.annotation.ColorRes
		public static final int nc60TextColor = com.sankuai.erp.rms.waiter.pad.R.color.Nc60TextColor;
		/**
		 * Keeps the R.color name unchanged because colorPrimaryDark is already camelCase.
		 */
		@android.support.annotation.ColorRes
		public static final int colorPrimaryDark = com.sankuai.erp.rms.waiter.pad.R.color.colorPrimaryDark;
		/**
		 * One underscore removed: color_white becomes colorWhite.
		 */
		@android.support.annotation.ColorRes
		public static final int colorWhite = com.sankuai.erp.rms.waiter.pad.R.color.color_white;
		@android.support.annotation.ColorRes
		public static final int commonTxtOrangeSelector = com.sankuai.erp.rms.waiter.pad.R.color.common_txt_orange_selector;
		/**
		 * The defaultCircleIndicator ids for fill, page and stroke each come from their own
		 * R.color field. The defaultLine, defaultTitle and defaultUnderline groups below follow
		 * the same snake_case-to-camelCase rule.
		 */
		@android.support.annotation.ColorRes
		public static final int defaultCircleIndicatorFillColor = com.sankuai.erp.rms.waiter.pad.R.color.default_circle_indicator_fill_color;
		@android.support.annotation.ColorRes
		public static final int defaultCircleIndicatorPageColor = com.sankuai.erp.rms.waiter.pad.R.color.default_circle_indicator_page_color;
		@android.support.annotation.ColorRes
		public static final int defaultCircleIndicatorStrokeColor = com.sankuai.erp.rms.waiter.pad.R.color.default_circle_indicator_stroke_color;
		@android.support.annotation.ColorRes
		public static final int defaultLineIndicatorSelectedColor = com.sankuai.erp.rms.waiter.pad.R.color.default_line_indicator_selected_color;
		@android.support.annotation.ColorRes
		public static final int defaultLineIndicatorUnselectedColor = com.sankuai.erp.rms.waiter.pad.R.color.default_line_indicator_unselected_color;
		@android.support.annotation.ColorRes
		public static final int defaultTitleIndicatorFooterColor = com.sankuai.erp.rms.waiter.pad.R.color.default_title_indicator_footer_color;
		@android.support.annotation.ColorRes
		public static final int defaultTitleIndicatorSelectedColor = com.sankuai.erp.rms.waiter.pad.R.color.default_title_indicator_selected_color;
		@android.support.annotation.ColorRes
		public static final int defaultTitleIndicatorTextColor = com.sankuai.erp.rms.waiter.pad.R.color.default_title_indicator_text_color;
		@android.support.annotation.ColorRes
		public static final int defaultUnderlineIndicatorSelectedColor = com.sankuai.erp.rms.waiter.pad.R.color.default_underline_indicator_selected_color;
		/**
		 * design fields read R.color names beginning with design_, so
		 * design_bottom_navigation_shadow_color becomes designBottomNavigationShadowColor.
		 */
		@android.support.annotation.ColorRes
		public static final int designBottomNavigationShadowColor = com.sankuai.erp.rms.waiter.pad.R.color.design_bottom_navigation_shadow_color;
		@android.support.annotation.ColorRes
		public static final int designDefaultColorPrimary = com.sankuai.erp.rms.waiter.pad.R.color.design_default_color_primary;
		@android.support.annotation.ColorRes
		public static final int designDefaultColorPrimaryDark = com.sankuai.erp.rms.waiter.pad.R.color.design_default_color_primary_dark;
		@android.support.annotation.ColorRes
		public static final int designError = com.sankuai.erp.rms.waiter.pad.R.color.design_error;
		/**
		 * Declaration order here is not alphabetical: End comes before Mid and Start for the
		 * designFabShadow ids. Lookups go by name, so the order has no effect.
		 */
		@android.support.annotation.ColorRes
		public static final int designFabShadowEndColor = com.sankuai.erp.rms.waiter.pad.R.color.design_fab_shadow_end_color;
		@android.support.annotation.ColorRes
		public static final int designFabShadowMidColor = com.sankuai.erp.rms.waiter.pad.R.color.design_fab_shadow_mid_color;
		@android.support.annotation.ColorRes
		public static final int designFabShadowStartColor = com.sankuai.erp.rms.waiter.pad.R.color.design_fab_shadow_start_color;
		@android.support.annotation.ColorRes
		public static final int designFabStrokeEndInnerColor = com.sankuai.erp.rms.waiter.pad.R.color.design_fab_stroke_end_inner_color;
		@android.support.annotation.ColorRes
		public static final int designFabStrokeEndOuterColor = com.sankuai.erp.rms.waiter.pad.R.color.design_fab_stroke_end_outer_color;
		@android.support.annotation.ColorRes
		public static final int designFabStrokeTopInnerColor = com.sankuai.erp.rms.waiter.pad.R.color.design_fab_stroke_top_inner_color;
		@android.support.annotation.ColorRes
		public static final int designFabStrokeTopOuterColor = com.sankuai.erp.rms.waiter.pad.R.color.design_fab_stroke_top_outer_color;
		@android.support.annotation.ColorRes
		public static final int designSnackbarBackgroundColor = com.sankuai.erp.rms.waiter.pad.R.color.design_snackbar_background_color;
		@android.support.annotation.ColorRes
		public static final int designTintPasswordToggle = com.sankuai.erp.rms.waiter.pad.R.color.design_tint_password_toggle;
		/**
		 * dim_foreground_disabled_material_dark becomes dimForegroundDisabledMaterialDark. It is
		 * the only field in ColorIds whose name begins with dim.
		 */
		@android.support.annotation.ColorRes
		public static final int dimForegroundDisabledMaterialDark = com.sankuai.erp.rms.waiter.pad.R.color.dim_foreground_disabled_material_dark;
		/**
		 * The abcTint fields resume here, apart from abcTintEdittext earlier in the class. Each
		 * field is reached by name, so the split does not affect callers.
		 */
		@android.support.annotation.ColorRes
       	public static final int abcTintSeekThumb = com.sankuai.erp.rms.waiter.pad.R.color.abc_tint_seek_thumb;
		@android.support.annotation.ColorRes
		public static final int abcTintSpinner = com.sankuai.erp.rms.waiter.pad.R.color.abc_tint_spinner;
		@android.support.annotation.ColorRes
		public static final int abcTintSwitchTrack = com.sankuai.erp.rms.waiter.pad.R.color.abc_tint_switch_track;
		/**
		 * accentMaterialDark and accentMaterialLight read R.color.accent_material_dark and
		 * accent_material_light. Their Dark and Light suffixes match the R.color names exactly.
		 */
		@android.support.annotation.ColorRes
		public static final int accentMaterialDark = com.sankuai.erp.rms.waiter.pad.R.color.accent_material_dark;
		@android.support.annotation.ColorRes
		public static final int accentMaterialLight = com.sankuai.erp.rms.waiter.pad.R.color.accent_material_light;
		/**
		 * actionbar_bg_color becomes actionbarBgColor. Only underscores mark word breaks, so
		 * actionbar stays one lowercase word.
		 */
		@android.support.annotation.ColorRes
		public static final int actionbarBgColor = com.sankuai.erp.rms.waiter.pad.R.color.actionbar_bg_color;
		@android.support.annotation.ColorRes
		public static final int backgroundFloatingMaterialDark = com.sankuai.erp.rms.waiter.pad.R.color.background_floating_material_dark;
		/**
		 * Last constant of ColorIds. Like the others here, its value comes from R.color at compile
		 * or class-initialization time, and no code in this file changes it afterwards.
		 */
		@android.support.annotation.ColorRes
		public static final int backgroundFloatingMaterialLight = com.sankuai.erp.rms.waiter.pad.R.color.background_floating_material_light;
}



}
