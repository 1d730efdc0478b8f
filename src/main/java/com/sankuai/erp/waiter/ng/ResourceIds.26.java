/*
 * Gathers int constants into one nested holder so callers can name them as
 * ResourceIds.DrawableIds.x instead of writing raw numbers or reaching into the generated R class.
 * Six fields copy their value from a field of R.drawable, so they follow whatever R holds when
 * this class is built. All the other fields are integer literals whose name is the word dimen
 * followed by that same number. Every field carries @DrawableRes, so Android lint checks each one
 * where a drawable reference is expected. Nothing here runs at call time, and no member depends on
 * another, so declaration order has no effect.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Outer holder that declares no members of its own, only the nested DrawableIds group. Being
 * final, it can't be subclassed. Callers always go through the nested class name.
 */
public final class ResourceIds {

    public static final class DrawableIds {
        /**
         * Takes its value from R.drawable, so regenerating R after a resource change updates this
         * field on the next build with no edit here. The R field name is used exactly as it
         * stands, leading $ and double underscore included, and must match R character for
         * character or the class won't compile.
         */
        @DrawableRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        /**
         * Built the same way as the field above and held to the same rule: its value comes
         * straight from the matching R.drawable field, so renaming that resource breaks
         * compilation here first.
         */
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        /**
         * First of the literal-valued fields, and the only one not inside a run of consecutive
         * values. Like every dimen field, its name is dimen followed by its exact value,
         * 2131232955 here. Keep that pairing when editing, because nothing checks it. A literal
         * initialiser makes this a compile-time constant, which Java inlines into every class that
         * reads it, so changing the number means recompiling those classes too.
         */
        @DrawableRes
        public static final int dimen2131232955 = 2131232955;
        /**
         * Starts a run of 26 literals that rise by one per field, from 2131232904 through
         * 2131232929. Each field's name repeats its value, so the run can be checked by eye: the
         * 26th entry is 2131232904 + 25 = 2131232929.
         */
        @DrawableRes
        public static final int dimen2131232904 = 2131232904;
        @DrawableRes
        public static final int dimen2131232905 = 2131232905;
        @DrawableRes
        public static final int dimen2131232906 = 2131232906;
        @DrawableRes
        public static final int dimen2131232907 = 2131232907;
        @DrawableRes
        public static final int dimen2131232908 = 2131232908;
        @DrawableRes
        public static final int dimen2131232909 = 2131232909;
        @DrawableRes
        public static final int dimen2131232910 = 2131232910;
        @DrawableRes
        public static final int dimen2131232911 = 2131232911;
        @DrawableRes
        public static final int dimen2131232912 = 2131232912;
        @DrawableRes
        public static final int dimen2131232913 = 2131232913;
        @DrawableRes
        public static final int dimen2131232914 = 2131232914;
        @DrawableRes
        public static final int dimen2131232915 = 2131232915;
        @DrawableRes
        public static final int dimen2131232916 = 2131232916;
        @DrawableRes
        public static final int dimen2131232917 = 2131232917;
        @DrawableRes
        public static final int dimen2131232918 = 2131232918;
        @DrawableRes
        public static final int dimen2131232919 = 2131232919;
        @DrawableRes
        public static final int dimen2131232920 = 2131232920;
        @DrawableRes
        public static final int dimen2131232921 = 2131232921;
        @DrawableRes
        public static final int dimen2131232922 = 2131232922;
        @DrawableRes
        public static final int dimen2131232923 = 2131232923;
        @DrawableRes
        public static final int dimen2131232924 = 2131232924;
        @DrawableRes
        public static final int dimen2131232925 = 2131232925;
        @DrawableRes
        public static final int dimen2131232926 = 2131232926;
        @DrawableRes
        public static final int dimen2131232927 = 2131232927;
        @DrawableRes
        public static final int dimen2131232928 = 2131232928;
        @DrawableRes
        public static final int dimen2131232929 = 2131232929;
        /**
         * Value comes from R.drawable rather than a literal. So unlike the literal fields around
         * it, it isn't fixed in this file and follows R at build time.
         */
        @DrawableRes
        public static final int starHalfBlack36dp = R.drawable.abc_ic_star_half_black_36dp;
        /**
         * Run of 26 consecutive literals from 2131232982 through 2131233007. This run comes before
         * the one starting at 2131232956 further down. Declaration order here doesn't follow
         * numeric order, and it needn't, since no field refers to another.
         */
        @DrawableRes
        public static final int dimen2131232982 = 2131232982;
        @DrawableRes
        public static final int dimen2131232983 = 2131232983;
        @DrawableRes
        public static final int dimen2131232984 = 2131232984;
        @DrawableRes
        public static final int dimen2131232985 = 2131232985;
        @DrawableRes
        public static final int dimen2131232986 = 2131232986;
        @DrawableRes
        public static final int dimen2131232987 = 2131232987;
        @DrawableRes
        public static final int dimen2131232988 = 2131232988;
        @DrawableRes
        public static final int dimen2131232989 = 2131232989;
        @DrawableRes
        public static final int dimen2131232990 = 2131232990;
        @DrawableRes
        public static final int dimen2131232991 = 2131232991;
        @DrawableRes
        public static final int dimen2131232992 = 2131232992;
        @DrawableRes
        public static final int dimen2131232993 = 2131232993;
        @DrawableRes
        public static final int dimen2131232994 = 2131232994;
        @DrawableRes
        public static final int dimen2131232995 = 2131232995;
        @DrawableRes
        public static final int dimen2131232996 = 2131232996;
        @DrawableRes
        public static final int dimen2131232997 = 2131232997;
        @DrawableRes
        public static final int dimen2131232998 = 2131232998;
        @DrawableRes
        public static final int dimen2131232999 = 2131232999;
        @DrawableRes
        public static final int dimen2131233000 = 2131233000;
        @DrawableRes
        public static final int dimen2131233001 = 2131233001;
        @DrawableRes
        public static final int dimen2131233002 = 2131233002;
        @DrawableRes
        public static final int dimen2131233003 = 2131233003;
        @DrawableRes
        public static final int dimen2131233004 = 2131233004;
        @DrawableRes
        public static final int dimen2131233005 = 2131233005;
        @DrawableRes
        public static final int dimen2131233006 = 2131233006;
        @DrawableRes
        public static final int dimen2131233007 = 2131233007;
        /**
         * Run of 26 literals from 2131232956 through 2131232981. Together with the single
         * 2131232955 field above and the run starting at 2131232982, it makes 2131232955 to
         * 2131233007 one unbroken range of 53 values: 1 + 26 + 26 = 53.
         */
        @DrawableRes
        public static final int dimen2131232956 = 2131232956;
        @DrawableRes
        public static final int dimen2131232957 = 2131232957;
        @DrawableRes
        public static final int dimen2131232958 = 2131232958;
        @DrawableRes
        public static final int dimen2131232959 = 2131232959;
        @DrawableRes
        public static final int dimen2131232960 = 2131232960;
        @DrawableRes
        public static final int dimen2131232961 = 2131232961;
        @DrawableRes
        public static final int dimen2131232962 = 2131232962;
        @DrawableRes
        public static final int dimen2131232963 = 2131232963;
        @DrawableRes
        public static final int dimen2131232964 = 2131232964;
        @DrawableRes
        public static final int dimen2131232965 = 2131232965;
        @DrawableRes
        public static final int dimen2131232966 = 2131232966;
        @DrawableRes
        public static final int dimen2131232967 = 2131232967;
        @DrawableRes
        public static final int dimen2131232968 = 2131232968;
        @DrawableRes
        public static final int dimen2131232969 = 2131232969;
        @DrawableRes
        public static final int dimen2131232970 = 2131232970;
        @DrawableRes
        public static final int dimen2131232971 = 2131232971;
        @DrawableRes
        public static final int dimen2131232972 = 2131232972;
        @DrawableRes
        public static final int dimen2131232973 = 2131232973;
        @DrawableRes
        public static final int dimen2131232974 = 2131232974;
        @DrawableRes
        public static final int dimen2131232975 = 2131232975;
        @DrawableRes
        public static final int dimen2131232976 = 2131232976;
        @DrawableRes
        public static final int dimen2131232977 = 2131232977;
        @DrawableRes
        public static final int dimen2131232978 = 2131232978;
        @DrawableRes
        public static final int dimen2131232979 = 2131232979;
        @DrawableRes
        public static final int dimen2131232980 = 2131232980;
        @DrawableRes
        public static final int dimen2131232981 = 2131232981;
        /**
         * Copies its value from R.drawable, like the other named fields. It marks the point where
         * the next pair of literal runs begins.
         */
        @DrawableRes
        public static final int starHalfBlack48dp = R.drawable.abc_ic_star_half_black_48dp;
        /**
         * Run of 26 literals from 2131233034 through 2131233059. As with the earlier pair, the
         * higher run is written first. The run right after it, 2131233008 to 2131233033, fills the
         * range below it.
         */
        @DrawableRes
        public static final int dimen2131233034 = 2131233034;
        @DrawableRes
        public static final int dimen2131233035 = 2131233035;
        @DrawableRes
        public static final int dimen2131233036 = 2131233036;
        @DrawableRes
        public static final int dimen2131233037 = 2131233037;
        @DrawableRes
        public static final int dimen2131233038 = 2131233038;
        @DrawableRes
        public static final int dimen2131233039 = 2131233039;
        @DrawableRes
        public static final int dimen2131233040 = 2131233040;
        @DrawableRes
        public static final int dimen2131233041 = 2131233041;
        @DrawableRes
        public static final int dimen2131233042 = 2131233042;
        @DrawableRes
        public static final int dimen2131233043 = 2131233043;
        @DrawableRes
        public static final int dimen2131233044 = 2131233044;
        @DrawableRes
        public static final int dimen2131233045 = 2131233045;
        @DrawableRes
        public static final int dimen2131233046 = 2131233046;
        @DrawableRes
        public static final int dimen2131233047 = 2131233047;
        @DrawableRes
        public static final int dimen2131233048 = 2131233048;
        @DrawableRes
        public static final int dimen2131233049 = 2131233049;
        @DrawableRes
        public static final int dimen2131233050 = 2131233050;
        @DrawableRes
        public static final int dimen2131233051 = 2131233051;
        @DrawableRes
        public static final int dimen2131233052 = 2131233052;
        @DrawableRes
        public static final int dimen2131233053 = 2131233053;
        @DrawableRes
        public static final int dimen2131233054 = 2131233054;
        @DrawableRes
        public static final int dimen2131233055 = 2131233055;
        @DrawableRes
        public static final int dimen2131233056 = 2131233056;
        @DrawableRes
        public static final int dimen2131233057 = 2131233057;
        @DrawableRes
        public static final int dimen2131233058 = 2131233058;
        @DrawableRes
        public static final int dimen2131233059 = 2131233059;
        /**
         * Run of 26 literals from 2131233008 through 2131233033. It picks up exactly one past the
         * earlier run's last value, 2131233007 + 1 = 2131233008, and ends one below the run just
         * above, 2131233034 - 1 = 2131233033. So 2131233008 to 2131233059 is covered with no gap
         * or repeat.
         */
        @DrawableRes
        public static final int dimen2131233008 = 2131233008;
        @DrawableRes
        public static final int dimen2131233009 = 2131233009;
        @DrawableRes
        public static final int dimen2131233010 = 2131233010;
        @DrawableRes
        public static final int dimen2131233011 = 2131233011;
        @DrawableRes
        public static final int dimen2131233012 = 2131233012;
        @DrawableRes
        public static final int dimen2131233013 = 2131233013;
        @DrawableRes
        public static final int dimen2131233014 = 2131233014;
        @DrawableRes
        public static final int dimen2131233015 = 2131233015;
        @DrawableRes
        public static final int dimen2131233016 = 2131233016;
        @DrawableRes
        public static final int dimen2131233017 = 2131233017;
        @DrawableRes
        public static final int dimen2131233018 = 2131233018;
        @DrawableRes
        public static final int dimen2131233019 = 2131233019;
        @DrawableRes
        public static final int dimen2131233020 = 2131233020;
        @DrawableRes
        public static final int dimen2131233021 = 2131233021;
        @DrawableRes
        public static final int dimen2131233022 = 2131233022;
        @DrawableRes
        public static final int dimen2131233023 = 2131233023;
        @DrawableRes
        public static final int dimen2131233024 = 2131233024;
        @DrawableRes
        public static final int dimen2131233025 = 2131233025;
        @DrawableRes
        public static final int dimen2131233026 = 2131233026;
        @DrawableRes
        public static final int dimen2131233027 = 2131233027;
        @DrawableRes
        public static final int dimen2131233028 = 2131233028;
        @DrawableRes
        public static final int dimen2131233029 = 2131233029;
        @DrawableRes
        public static final int dimen2131233030 = 2131233030;
        @DrawableRes
        public static final int dimen2131233031 = 2131233031;
        @DrawableRes
        public static final int dimen2131233032 = 2131233032;
        @DrawableRes
        public static final int dimen2131233033 = 2131233033;
        /**
         * Taken from R.drawable like the other named fields, so its number is not fixed here and
         * may change whenever R is regenerated.
         */
        @DrawableRes
        public static final int voiceSearchApi = R.drawable.abc_ic_voice_search_api_material;
        /**
         * Run of 26 literals from 2131233086 through 2131233111, again listed before the lower run
         * that follows it.
         */
        @DrawableRes
        public static final int dimen2131233086 = 2131233086;
        @DrawableRes
        public static final int dimen2131233087 = 2131233087;
        @DrawableRes
        public static final int dimen2131233088 = 2131233088;
        @DrawableRes
        public static final int dimen2131233089 = 2131233089;
        @DrawableRes
        public static final int dimen2131233090 = 2131233090;
        @DrawableRes
        public static final int dimen2131233091 = 2131233091;
        @DrawableRes
        public static final int dimen2131233092 = 2131233092;
        @DrawableRes
        public static final int dimen2131233093 = 2131233093;
        @DrawableRes
        public static final int dimen2131233094 = 2131233094;
        @DrawableRes
        public static final int dimen2131233095 = 2131233095;
        @DrawableRes
        public static final int dimen2131233096 = 2131233096;
        @DrawableRes
        public static final int dimen2131233097 = 2131233097;
        @DrawableRes
        public static final int dimen2131233098 = 2131233098;
        @DrawableRes
        public static final int dimen2131233099 = 2131233099;
        @DrawableRes
        public static final int dimen2131233100 = 2131233100;
        @DrawableRes
        public static final int dimen2131233101 = 2131233101;
        @DrawableRes
        public static final int dimen2131233102 = 2131233102;
        @DrawableRes
        public static final int dimen2131233103 = 2131233103;
        @DrawableRes
        public static final int dimen2131233104 = 2131233104;
        @DrawableRes
        public static final int dimen2131233105 = 2131233105;
        @DrawableRes
        public static final int dimen2131233106 = 2131233106;
        @DrawableRes
        public static final int dimen2131233107 = 2131233107;
        @DrawableRes
        public static final int dimen2131233108 = 2131233108;
        @DrawableRes
        public static final int dimen2131233109 = 2131233109;
        @DrawableRes
        public static final int dimen2131233110 = 2131233110;
        @DrawableRes
        public static final int dimen2131233111 = 2131233111;
        /**
         * Run of 26 literals from 2131233060 through 2131233085. It starts one past the 2131233059
         * that ended the earlier pair, so together with the run above it covers 2131233060 to
         * 2131233111.
         */
        @DrawableRes
        public static final int dimen2131233060 = 2131233060;
        @DrawableRes
        public static final int dimen2131233061 = 2131233061;
        @DrawableRes
        public static final int dimen2131233062 = 2131233062;
        @DrawableRes
        public static final int dimen2131233063 = 2131233063;
        @DrawableRes
        public static final int dimen2131233064 = 2131233064;
        @DrawableRes
        public static final int dimen2131233065 = 2131233065;
        @DrawableRes
        public static final int dimen2131233066 = 2131233066;
        @DrawableRes
        public static final int dimen2131233067 = 2131233067;
        @DrawableRes
        public static final int dimen2131233068 = 2131233068;
        @DrawableRes
        public static final int dimen2131233069 = 2131233069;
        @DrawableRes
        public static final int dimen2131233070 = 2131233070;
        @DrawableRes
        public static final int dimen2131233071 = 2131233071;
        @DrawableRes
        public static final int dimen2131233072 = 2131233072;
        @DrawableRes
        public static final int dimen2131233073 = 2131233073;
        @DrawableRes
        public static final int dimen2131233074 = 2131233074;
        @DrawableRes
        public static final int dimen2131233075 = 2131233075;
        @DrawableRes
        public static final int dimen2131233076 = 2131233076;
        @DrawableRes
        public static final int dimen2131233077 = 2131233077;
        @DrawableRes
        public static final int dimen2131233078 = 2131233078;
        @DrawableRes
        public static final int dimen2131233079 = 2131233079;
        @DrawableRes
        public static final int dimen2131233080 = 2131233080;
        @DrawableRes
        public static final int dimen2131233081 = 2131233081;
        @DrawableRes
        public static final int dimen2131233082 = 2131233082;
        @DrawableRes
        public static final int dimen2131233083 = 2131233083;
        @DrawableRes
        public static final int dimen2131233084 = 2131233084;
        @DrawableRes
        public static final int dimen2131233085 = 2131233085;
        /**
         * Value read from R.drawable, so it tracks the resource build instead of a literal number.
         */
        @DrawableRes
        public static final int itemBackgroundHoloDark = R.drawable.abc_item_background_holo_dark;
        /**
         * Run of 26 literals from 2131233138 through 2131233163. Across this class, each higher
         * run starts 52 above the previous higher run: 2131233086 + 52 = 2131233138.
         */
        @DrawableRes
        public static final int dimen2131233138 = 2131233138;
        @DrawableRes
        public static final int dimen2131233139 = 2131233139;
        @DrawableRes
        public static final int dimen2131233140 = 2131233140;
        @DrawableRes
        public static final int dimen2131233141 = 2131233141;
        @DrawableRes
        public static final int dimen2131233142 = 2131233142;
        @DrawableRes
        public static final int dimen2131233143 = 2131233143;
        @DrawableRes
        public static final int dimen2131233144 = 2131233144;
        @DrawableRes
        public static final int dimen2131233145 = 2131233145;
        @DrawableRes
        public static final int dimen2131233146 = 2131233146;
        @DrawableRes
        public static final int dimen2131233147 = 2131233147;
        @DrawableRes
        public static final int dimen2131233148 = 2131233148;
        @DrawableRes
        public static final int dimen2131233149 = 2131233149;
        @DrawableRes
        public static final int dimen2131233150 = 2131233150;
        @DrawableRes
        public static final int dimen2131233151 = 2131233151;
        @DrawableRes
        public static final int dimen2131233152 = 2131233152;
        @DrawableRes
        public static final int dimen2131233153 = 2131233153;
        @DrawableRes
        public static final int dimen2131233154 = 2131233154;
        @DrawableRes
        public static final int dimen2131233155 = 2131233155;
        @DrawableRes
        public static final int dimen2131233156 = 2131233156;
        @DrawableRes
        public static final int dimen2131233157 = 2131233157;
        @DrawableRes
        public static final int dimen2131233158 = 2131233158;
        @DrawableRes
        public static final int dimen2131233159 = 2131233159;
        @DrawableRes
        public static final int dimen2131233160 = 2131233160;
        @DrawableRes
        public static final int dimen2131233161 = 2131233161;
        @DrawableRes
        public static final int dimen2131233162 = 2131233162;
        @DrawableRes
        public static final int dimen2131233163 = 2131233163;
        /**
         * Run of 26 literals from 2131233112 through 2131233137. It begins one past 2131233111,
         * closing the range up to the run above.
         */
        @DrawableRes
        public static final int dimen2131233112 = 2131233112;
        @DrawableRes
        public static final int dimen2131233113 = 2131233113;
        @DrawableRes
        public static final int dimen2131233114 = 2131233114;
        @DrawableRes
        public static final int dimen2131233115 = 2131233115;
        @DrawableRes
        public static final int dimen2131233116 = 2131233116;
        @DrawableRes
        public static final int dimen2131233117 = 2131233117;
        @DrawableRes
        public static final int dimen2131233118 = 2131233118;
        @DrawableRes
        public static final int dimen2131233119 = 2131233119;
        @DrawableRes
        public static final int dimen2131233120 = 2131233120;
        @DrawableRes
        public static final int dimen2131233121 = 2131233121;
        @DrawableRes
        public static final int dimen2131233122 = 2131233122;
        @DrawableRes
        public static final int dimen2131233123 = 2131233123;
        @DrawableRes
        public static final int dimen2131233124 = 2131233124;
        @DrawableRes
        public static final int dimen2131233125 = 2131233125;
        @DrawableRes
        public static final int dimen2131233126 = 2131233126;
        @DrawableRes
        public static final int dimen2131233127 = 2131233127;
        @DrawableRes
        public static final int dimen2131233128 = 2131233128;
        @DrawableRes
        public static final int dimen2131233129 = 2131233129;
        @DrawableRes
        public static final int dimen2131233130 = 2131233130;
        @DrawableRes
        public static final int dimen2131233131 = 2131233131;
        @DrawableRes
        public static final int dimen2131233132 = 2131233132;
        @DrawableRes
        public static final int dimen2131233133 = 2131233133;
        @DrawableRes
        public static final int dimen2131233134 = 2131233134;
        @DrawableRes
        public static final int dimen2131233135 = 2131233135;
        @DrawableRes
        public static final int dimen2131233136 = 2131233136;
        @DrawableRes
        public static final int dimen2131233137 = 2131233137;
        @DrawableRes
        public static final int itemBackgroundHoloLight = R.drawable.abc_item_background_holo_light;
        /**
         * Run of 26 literals from 2131233190 through 2131233215. Following the same step of 52,
         * 2131233138 + 52 = 2131233190.
         */
        @DrawableRes
        public static final int dimen2131233190 = 2131233190;
        @DrawableRes
        public static final int dimen2131233191 = 2131233191;
        @DrawableRes
        public static final int dimen2131233192 = 2131233192;
        @DrawableRes
        public static final int dimen2131233193 = 2131233193;
        @DrawableRes
        public static final int dimen2131233194 = 2131233194;
        @DrawableRes
        public static final int dimen2131233195 = 2131233195;
        @DrawableRes
        public static final int dimen2131233196 = 2131233196;
        @DrawableRes
        public static final int dimen2131233197 = 2131233197;
        @DrawableRes
        public static final int dimen2131233198 = 2131233198;
        @DrawableRes
        public static final int dimen2131233199 = 2131233199;
        @DrawableRes
        public static final int dimen2131233200 = 2131233200;
        @DrawableRes
        public static final int dimen2131233201 = 2131233201;
        @DrawableRes
        public static final int dimen2131233202 = 2131233202;
        @DrawableRes
        public static final int dimen2131233203 = 2131233203;
        @DrawableRes
        public static final int dimen2131233204 = 2131233204;
        @DrawableRes
        public static final int dimen2131233205 = 2131233205;
        @DrawableRes
        public static final int dimen2131233206 = 2131233206;
        @DrawableRes
        public static final int dimen2131233207 = 2131233207;
        @DrawableRes
        public static final int dimen2131233208 = 2131233208;
        @DrawableRes
        public static final int dimen2131233209 = 2131233209;
        @DrawableRes
        public static final int dimen2131233210 = 2131233210;
        @DrawableRes
        public static final int dimen2131233211 = 2131233211;
        @DrawableRes
        public static final int dimen2131233212 = 2131233212;
        @DrawableRes
        public static final int dimen2131233213 = 2131233213;
        @DrawableRes
        public static final int dimen2131233214 = 2131233214;
        @DrawableRes
        public static final int dimen2131233215 = 2131233215;
        /**
         * Run of 26 literals from 2131233164 through 2131233189, covering the values between the
         * run starting at 2131233138 and the run just above.
         */
        @DrawableRes
        public static final int dimen2131233164 = 2131233164;
        @DrawableRes
        public static final int dimen2131233165 = 2131233165;
        @DrawableRes
        public static final int dimen2131233166 = 2131233166;
        @DrawableRes
        public static final int dimen2131233167 = 2131233167;
        @DrawableRes
        public static final int dimen2131233168 = 2131233168;
        @DrawableRes
        public static final int dimen2131233169 = 2131233169;
        @DrawableRes
        public static final int dimen2131233170 = 2131233170;
        @DrawableRes
        public static final int dimen2131233171 = 2131233171;
        @DrawableRes
        public static final int dimen2131233172 = 2131233172;
        @DrawableRes
        public static final int dimen2131233173 = 2131233173;
        @DrawableRes
        public static final int dimen2131233174 = 2131233174;
        @DrawableRes
        public static final int dimen2131233175 = 2131233175;
        @DrawableRes
        public static final int dimen2131233176 = 2131233176;
        @DrawableRes
        public static final int dimen2131233177 = 2131233177;
        @DrawableRes
        public static final int dimen2131233178 = 2131233178;
        @DrawableRes
        public static final int dimen2131233179 = 2131233179;
        @DrawableRes
        public static final int dimen2131233180 = 2131233180;
        @DrawableRes
        public static final int dimen2131233181 = 2131233181;
        @DrawableRes
        public static final int dimen2131233182 = 2131233182;
        @DrawableRes
        public static final int dimen2131233183 = 2131233183;
        @DrawableRes
        public static final int dimen2131233184 = 2131233184;
        @DrawableRes
        public static final int dimen2131233185 = 2131233185;
        @DrawableRes
        public static final int dimen2131233186 = 2131233186;
        @DrawableRes
        public static final int dimen2131233187 = 2131233187;
        @DrawableRes
        public static final int dimen2131233188 = 2131233188;
        @DrawableRes
        public static final int dimen2131233189 = 2131233189;
        /**
         * Value from R.drawable. Its name and the R field name differ only in case and
         * underscores, and only the R side decides the number.
         */
        @DrawableRes
        public static final int listDividerMaterial = R.drawable.abc_list_divider_material;
        /**
         * Run of 26 literals from 2131233242 through 2131233267, where 2131233190 + 52 =
         * 2131233242.
         */
        @DrawableRes
        public static final int dimen2131233242 = 2131233242;
        @DrawableRes
        public static final int dimen2131233243 = 2131233243;
        @DrawableRes
        public static final int dimen2131233244 = 2131233244;
        @DrawableRes
        public static final int dimen2131233245 = 2131233245;
        @DrawableRes
        public static final int dimen2131233246 = 2131233246;
        @DrawableRes
        public static final int dimen2131233247 = 2131233247;
        @DrawableRes
        public static final int dimen2131233248 = 2131233248;
        @DrawableRes
        public static final int dimen2131233249 = 2131233249;
        @DrawableRes
        public static final int dimen2131233250 = 2131233250;
        @DrawableRes
        public static final int dimen2131233251 = 2131233251;
        @DrawableRes
        public static final int dimen2131233252 = 2131233252;
        @DrawableRes
        public static final int dimen2131233253 = 2131233253;
        @DrawableRes
        public static final int dimen2131233254 = 2131233254;
        @DrawableRes
        public static final int dimen2131233255 = 2131233255;
        @DrawableRes
        public static final int dimen2131233256 = 2131233256;
        @DrawableRes
        public static final int dimen2131233257 = 2131233257;
        @DrawableRes
        public static final int dimen2131233258 = 2131233258;
        @DrawableRes
        public static final int dimen2131233259 = 2131233259;
        @DrawableRes
        public static final int dimen2131233260 = 2131233260;
        @DrawableRes
        public static final int dimen2131233261 = 2131233261;
        @DrawableRes
        public static final int dimen2131233262 = 2131233262;
        @DrawableRes
        public static final int dimen2131233263 = 2131233263;
        @DrawableRes
        public static final int dimen2131233264 = 2131233264;
        @DrawableRes
        public static final int dimen2131233265 = 2131233265;
        @DrawableRes
        public static final int dimen2131233266 = 2131233266;
        @DrawableRes
        public static final int dimen2131233267 = 2131233267;
        /**
         * Run of 26 literals from 2131233216 through 2131233241. It starts one past 2131233215, so
         * the literal values stay distinct: no two literal fields in this class share a number.
         */
        @DrawableRes
        public static final int dimen2131233216 = 2131233216;
        @DrawableRes
        public static final int dimen2131233217 = 2131233217;
        @DrawableRes
        public static final int dimen2131233218 = 2131233218;
        @DrawableRes
        public static final int dimen2131233219 = 2131233219;
        @DrawableRes
        public static final int dimen2131233220 = 2131233220;
        @DrawableRes
        public static final int dimen2131233221 = 2131233221;
        @DrawableRes
        public static final int dimen2131233222 = 2131233222;
        @DrawableRes
        public static final int dimen2131233223 = 2131233223;
        @DrawableRes
        public static final int dimen2131233224 = 2131233224;
        @DrawableRes
        public static final int dimen2131233225 = 2131233225;
        @DrawableRes
        public static final int dimen2131233226 = 2131233226;
        @DrawableRes
        public static final int dimen2131233227 = 2131233227;
        @DrawableRes
        public static final int dimen2131233228 = 2131233228;
        @DrawableRes
        public static final int dimen2131233229 = 2131233229;
        @DrawableRes
        public static final int dimen2131233230 = 2131233230;
        @DrawableRes
        public static final int dimen2131233231 = 2131233231;
        @DrawableRes
        public static final int dimen2131233232 = 2131233232;
        @DrawableRes
        public static final int dimen2131233233 = 2131233233;
        @DrawableRes
        public static final int dimen2131233234 = 2131233234;
        @DrawableRes
        public static final int dimen2131233235 = 2131233235;
        @DrawableRes
        public static final int dimen2131233236 = 2131233236;
        @DrawableRes
        public static final int dimen2131233237 = 2131233237;
        @DrawableRes
        public static final int dimen2131233238 = 2131233238;
        @DrawableRes
        public static final int dimen2131233239 = 2131233239;
        @DrawableRes
        public static final int dimen2131233240 = 2131233240;
        @DrawableRes
        public static final int dimen2131233241 = 2131233241;
        /**
         * Last field whose value comes from R.drawable. Like the others, it compiles only while
         * the matching R field exists.
         */
        @DrawableRes
        public static final int listDividerMtrlAlpha = R.drawable.abc_list_divider_mtrl_alpha;
        /**
         * Run of 26 literals from 2131233294 through 2131233319, where 2131233242 + 52 =
         * 2131233294.
         */
        @DrawableRes
        public static final int dimen2131233294 = 2131233294;
        @DrawableRes
        public static final int dimen2131233295 = 2131233295;
        @DrawableRes
        public static final int dimen2131233296 = 2131233296;
        @DrawableRes
        public static final int dimen2131233297 = 2131233297;
        @DrawableRes
        public static final int dimen2131233298 = 2131233298;
        @DrawableRes
        public static final int dimen2131233299 = 2131233299;
        @DrawableRes
        public static final int dimen2131233300 = 2131233300;
        @DrawableRes
        public static final int dimen2131233301 = 2131233301;
        @DrawableRes
        public static final int dimen2131233302 = 2131233302;
        @DrawableRes
        public static final int dimen2131233303 = 2131233303;
        @DrawableRes
        public static final int dimen2131233304 = 2131233304;
        @DrawableRes
        public static final int dimen2131233305 = 2131233305;
        @DrawableRes
        public static final int dimen2131233306 = 2131233306;
        @DrawableRes
        public static final int dimen2131233307 = 2131233307;
        @DrawableRes
        public static final int dimen2131233308 = 2131233308;
        @DrawableRes
        public static final int dimen2131233309 = 2131233309;
        @DrawableRes
        public static final int dimen2131233310 = 2131233310;
        @DrawableRes
        public static final int dimen2131233311 = 2131233311;
        @DrawableRes
        public static final int dimen2131233312 = 2131233312;
        @DrawableRes
        public static final int dimen2131233313 = 2131233313;
        @DrawableRes
        public static final int dimen2131233314 = 2131233314;
        @DrawableRes
        public static final int dimen2131233315 = 2131233315;
        @DrawableRes
        public static final int dimen2131233316 = 2131233316;
        @DrawableRes
        public static final int dimen2131233317 = 2131233317;
        @DrawableRes
        public static final int dimen2131233318 = 2131233318;
        @DrawableRes
        public static final int dimen2131233319 = 2131233319;
        /**
         * Final run, and a short one: 8 literals from 2131233268 through 2131233275, so 2131233275
         * is the highest value declared here. Adding a value above it needs a new field named to
         * match its number, like the rest.
         */
        @DrawableRes
        public static final int dimen2131233268 = 2131233268;
        @DrawableRes
        public static final int dimen2131233269 = 2131233269;
        @DrawableRes
        public static final int dimen2131233270 = 2131233270;
        @DrawableRes
        public static final int dimen2131233271 = 2131233271;
        @DrawableRes
        public static final int dimen2131233272 = 2131233272;
        @DrawableRes
        public static final int dimen2131233273 = 2131233273;
        @DrawableRes
        public static final int dimen2131233274 = 2131233274;
        @DrawableRes
        public static final int dimen2131233275 = 2131233275;
    }
}
