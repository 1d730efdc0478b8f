/*
 * Holds Android style and string resource ids as hard-coded int constants, split into two nested
 * holder classes, one annotated for styles and one for strings. Nothing here computes or looks up
 * anything: callers read a field and pass its number to an API that wants a style or string id.
 * Each field's value is the same number that ends its name. Since field names in a class are
 * unique, all values in a class are distinct. The two classes use separate number ranges, so no
 * value repeats across them either.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;

/**
 * Resource ids of the app's styles and strings.
 */
public final class ResourceIds {

    /**
     * Holds only constants and no state or behaviour. Every field is a static final int with a
     * literal initializer, so it is a compile-time constant. Java copies such a value into each
     * class that reads it. Code like ResourceIds.Style.styleId2132149010 compiles to the literal
     * 2132149010. After a value changes here, every class that reads it must be recompiled, or it
     * keeps the old number.
     */
    public static final class Style {

        @StyleRes
        public static final int styleId2132148226 = 2132148226;
        /**
         * Another single value. The next constant is 2132148239, three above this one, so the ids
         * are not one contiguous block.
         */
        @StyleRes
        public static final int styleId2132148236 = 2132148236;
        /**
         * Starts an unbroken run from 2132148239 up to 2132148249, one id per field in ascending
         * order. Adding a style in this run means picking a number not already used. Reusing one
         * would put two equal case labels in any switch over these constants, which does not
         * compile.
         */
        @StyleRes
        public static final int styleId2132148239 = 2132148239;
        @StyleRes
        public static final int styleId2132148240 = 2132148240;
        @StyleRes
        public static final int styleId2132148241 = 2132148241;
        @StyleRes
        public static final int styleId2132148242 = 2132148242;
        @StyleRes
        public static final int styleId2132148243 = 2132148243;
        @StyleRes
        public static final int styleId2132148244 = 2132148244;
        @StyleRes
        public static final int styleId2132148245 = 2132148245;
        @StyleRes
        public static final int styleId2132148246 = 2132148246;
        @StyleRes
        public static final int styleId2132148247 = 2132148247;
        @StyleRes
        public static final int styleId2132148248 = 2132148248;
        @StyleRes
        public static final int styleId2132148249 = 2132148249;
        /**
         * After 2132148249 the values jump to 2132149010. From here to 2132149029 they run without
         * a gap, so this block has twenty fields. Each name still repeats its value, so a reader
         * can match a number seen in a log or debugger to its field by name alone.
         */
        @StyleRes
        public static final int styleId2132149010 = 2132149010;
        @StyleRes
        public static final int styleId2132149011 = 2132149011;
        @StyleRes
        public static final int styleId2132149012 = 2132149012;
        @StyleRes
        public static final int styleId2132149013 = 2132149013;
        @StyleRes
        public static final int styleId2132149014 = 2132149014;
        @StyleRes
        public static final int styleId2132149015 = 2132149015;
        @StyleRes
        public static final int styleId2132149016 = 2132149016;
        @StyleRes
        public static final int styleId2132149017 = 2132149017;
        @StyleRes
        public static final int styleId2132149018 = 2132149018;
        @StyleRes
        public static final int styleId2132149019 = 2132149019;
        @StyleRes
        public static final int styleId2132149020 = 2132149020;
        @StyleRes
        public static final int styleId2132149021 = 2132149021;
        @StyleRes
        public static final int styleId2132149022 = 2132149022;
        @StyleRes
        public static final int styleId2132149023 = 2132149023;
        @StyleRes
        public static final int styleId2132149024 = 2132149024;
        @StyleRes
        public static final int styleId2132149025 = 2132149025;
        @StyleRes
        public static final int styleId2132149026 = 2132149026;
        @StyleRes
        public static final int styleId2132149027 = 2132149027;
        @StyleRes
        public static final int styleId2132149028 = 2132149028;
        @StyleRes
        public static final int styleId2132149029 = 2132149029;
        /**
         * The numbering restarts at 2132149056, which is 27 above the previous field's 2132149029.
         * No field uses the 26 values from 2132149030 to 2132149055. From here the run climbs by
         * one per field through the end of this class.
         */
        @StyleRes
        public static final int styleId2132149056 = 2132149056;
        @StyleRes
        public static final int styleId2132149057 = 2132149057;
        @StyleRes
        public static final int styleId2132149058 = 2132149058;
        @StyleRes
        public static final int styleId2132149059 = 2132149059;
        @StyleRes
        public static final int styleId2132149060 = 2132149060;
        @StyleRes
        public static final int styleId2132149061 = 2132149061;
        @StyleRes
        public static final int styleId2132149062 = 2132149062;
        @StyleRes
        public static final int styleId2132149063 = 2132149063;
        @StyleRes
        public static final int styleId2132149064 = 2132149064;
        @StyleRes
        public static final int styleId2132149065 = 2132149065;
        @StyleRes
        public static final int styleId2132149066 = 2132149066;
        @StyleRes
        public static final int styleId2132149067 = 2132149067;
        @StyleRes
        public static final int styleId2132149068 = 2132149068;
        @StyleRes
        public static final int styleId2132149069 = 2132149069;
        @StyleRes
        public static final int styleId2132149070 = 2132149070;
        @StyleRes
        public static final int styleId2132149071 = 2132149071;
        @StyleRes
        public static final int styleId2132149072 = 2132149072;
        @StyleRes
        public static final int styleId2132149073 = 2132149073;
        @StyleRes
        public static final int styleId2132149074 = 2132149074;
        @StyleRes
        public static final int styleId2132149075 = 2132149075;
        @StyleRes
        public static final int styleId2132149076 = 2132149076;
        @StyleRes
        public static final int styleId2132149077 = 2132149077;
        @StyleRes
        public static final int styleId2132149078 = 2132149078;
        @StyleRes
        public static final int styleId2132149079 = 2132149079;
        @StyleRes
        public static final int styleId2132149080 = 2132149080;
        @StyleRes
        public static final int styleId2132149081 = 2132149081;
        @StyleRes
        public static final int styleId2132149082 = 2132149082;
        @StyleRes
        public static final int styleId2132149083 = 2132149083;
        @StyleRes
        public static final int styleId2132149084 = 2132149084;
        @StyleRes
        public static final int styleId2132149085 = 2132149085;

        /**
         * The blank line above does not break the sequence. This field continues the same run at
         * 2132149086, right after 2132149085. Field order has no effect on any value, because each
         * initializer is its own literal.
         */
        @StyleRes
        public static final int styleId2132149086 = 2132149086;
        @StyleRes
        public static final int styleId2132149087 = 2132149087;
        @StyleRes
        public static final int styleId2132149088 = 2132149088;
        @StyleRes
        public static final int styleId2132149089 = 2132149089;
        @StyleRes
        public static final int styleId2132149090 = 2132149090;
        @StyleRes
        public static final int styleId2132149091 = 2132149091;
        @StyleRes
        public static final int styleId2132149092 = 2132149092;
        @StyleRes
        public static final int styleId2132149093 = 2132149093;
        @StyleRes
        public static final int styleId2132149094 = 2132149094;
        @StyleRes
        public static final int styleId2132149095 = 2132149095;
        @StyleRes
        public static final int styleId2132149096 = 2132149096;
        @StyleRes
        public static final int styleId2132149097 = 2132149097;
        @StyleRes
        public static final int styleId2132149098 = 2132149098;
        @StyleRes
        public static final int styleId2132149099 = 2132149099;
        @StyleRes
        public static final int styleId2132149100 = 2132149100;
        @StyleRes
        public static final int styleId2132149101 = 2132149101;
        @StyleRes
        public static final int styleId2132149102 = 2132149102;
        @StyleRes
        public static final int styleId2132149103 = 2132149103;
        @StyleRes
        public static final int styleId2132149104 = 2132149104;
        @StyleRes
        public static final int styleId2132149105 = 2132149105;
        @StyleRes
        public static final int styleId2132149106 = 2132149106;
        @StyleRes
        public static final int styleId2132149107 = 2132149107;
        @StyleRes
        public static final int styleId2132149108 = 2132149108;
        @StyleRes
        public static final int styleId2132149109 = 2132149109;
        @StyleRes
        public static final int styleId2132149110 = 2132149110;
        @StyleRes
        public static final int styleId2132149111 = 2132149111;
        @StyleRes
        public static final int styleId2132149112 = 2132149112;
        @StyleRes
        public static final int styleId2132149113 = 2132149113;
        @StyleRes
        public static final int styleId2132149114 = 2132149114;
        @StyleRes
        public static final int styleId2132149115 = 2132149115;
        @StyleRes
        public static final int styleId2132149116 = 2132149116;
        @StyleRes
        public static final int styleId2132149117 = 2132149117;
        @StyleRes
        public static final int styleId2132149118 = 2132149118;
        @StyleRes
        public static final int styleId2132149119 = 2132149119;
        @StyleRes
        public static final int styleId2132149120 = 2132149120;
        @StyleRes
        public static final int styleId2132149121 = 2132149121;
        @StyleRes
        public static final int styleId2132149122 = 2132149122;
        @StyleRes
        public static final int styleId2132149123 = 2132149123;
        @StyleRes
        public static final int styleId2132149124 = 2132149124;
        @StyleRes
        public static final int styleId2132149125 = 2132149125;
        @StyleRes
        public static final int styleId2132149126 = 2132149126;
        @StyleRes
        public static final int styleId2132149127 = 2132149127;
        @StyleRes
        public static final int styleId2132149128 = 2132149128;
        @StyleRes
        public static final int styleId2132149129 = 2132149129;
        @StyleRes
        public static final int styleId2132149130 = 2132149130;
        @StyleRes
        public static final int styleId2132149131 = 2132149131;
        @StyleRes
        public static final int styleId2132149132 = 2132149132;
        @StyleRes
        public static final int styleId2132149133 = 2132149133;
        @StyleRes
        public static final int styleId2132149134 = 2132149134;
        @StyleRes
        public static final int styleId2132149135 = 2132149135;
        @StyleRes
        public static final int styleId2132149136 = 2132149136;
        @StyleRes
        public static final int styleId2132149137 = 2132149137;
        @StyleRes
        public static final int styleId2132149138 = 2132149138;
        @StyleRes
        public static final int styleId2132149139 = 2132149139;
        @StyleRes
        public static final int styleId2132149140 = 2132149140;
        @StyleRes
        public static final int styleId2132149141 = 2132149141;
        @StyleRes
        public static final int styleId2132149142 = 2132149142;
        @StyleRes
        public static final int styleId2132149143 = 2132149143;
        @StyleRes
        public static final int styleId2132149144 = 2132149144;
        @StyleRes
        public static final int styleId2132149145 = 2132149145;
        @StyleRes
        public static final int styleId2132149146 = 2132149146;
        @StyleRes
        public static final int styleId2132149147 = 2132149147;
        @StyleRes
        public static final int styleId2132149148 = 2132149148;
        @StyleRes
        public static final int styleId2132149149 = 2132149149;
        /**
         * The largest style value, 2132149150, is still below Integer.MAX_VALUE (2147483647) by
         * 15334497. It fits in an int, and so does any id in this file. Adding small offsets to
         * these ids cannot overflow. All values are also positive and non-zero, so none can be
         * confused with 0, which Android resource APIs treat as "no resource".
         */
        @StyleRes
        public static final int styleId2132149150 = 2132149150;

    }

    public static final class Strings2 {

        /**
         * The smallest string value in the class, 2132082699. Like every string id here, it lies
         * below the style range that starts at 2132148226. A number is therefore enough to tell
         * which of the two classes it came from.
         */
        @StringRes
        public static final int stringId2132082699 = 2132082699;
        /**
         * A lone value, 2132082714. It begins a series of single ids, 2132082714 through
         * 2132082719. In the declarations below, each of these is followed by one or two larger
         * blocks.
         */
        @StringRes
        public static final int stringId2132082714 = 2132082714;
        /**
         * Starts a block running from 2132084118 to 2132084143, 26 ascending values. It is
         * declared before the block of lower values that follows, so declaration order does not
         * follow numeric order here.
         */
        @StringRes
        public static final int stringId2132084118 = 2132084118;
        @StringRes
        public static final int stringId2132084119 = 2132084119;
        @StringRes
        public static final int stringId2132084120 = 2132084120;
        @StringRes
        public static final int stringId2132084121 = 2132084121;
        @StringRes
        public static final int stringId2132084122 = 2132084122;
        @StringRes
        public static final int stringId2132084123 = 2132084123;
        @StringRes
        public static final int stringId2132084124 = 2132084124;
        @StringRes
        public static final int stringId2132084125 = 2132084125;
        @StringRes
        public static final int stringId2132084126 = 2132084126;
        @StringRes
        public static final int stringId2132084127 = 2132084127;
        @StringRes
        public static final int stringId2132084128 = 2132084128;
        @StringRes
        public static final int stringId2132084129 = 2132084129;
        @StringRes
        public static final int stringId2132084130 = 2132084130;
        @StringRes
        public static final int stringId2132084131 = 2132084131;
        @StringRes
        public static final int stringId2132084132 = 2132084132;
        @StringRes
        public static final int stringId2132084133 = 2132084133;
        @StringRes
        public static final int stringId2132084134 = 2132084134;
        @StringRes
        public static final int stringId2132084135 = 2132084135;
        @StringRes
        public static final int stringId2132084136 = 2132084136;
        @StringRes
        public static final int stringId2132084137 = 2132084137;
        @StringRes
        public static final int stringId2132084138 = 2132084138;
        @StringRes
        public static final int stringId2132084139 = 2132084139;
        @StringRes
        public static final int stringId2132084140 = 2132084140;
        @StringRes
        public static final int stringId2132084141 = 2132084141;
        @StringRes
        public static final int stringId2132084142 = 2132084142;
        @StringRes
        public static final int stringId2132084143 = 2132084143;
        /**
         * These values, 2132084092 through 2132084117, sit just below the previous block. The two
         * blocks together form one contiguous span from 2132084092 to 2132084143, 52 ids. Being
         * declared later than larger numbers changes nothing, since each field is set from its own
         * literal.
         */
        @StringRes
        public static final int stringId2132084092 = 2132084092;
        @StringRes
        public static final int stringId2132084093 = 2132084093;
        @StringRes
        public static final int stringId2132084094 = 2132084094;
        @StringRes
        public static final int stringId2132084095 = 2132084095;
        @StringRes
        public static final int stringId2132084096 = 2132084096;
        @StringRes
        public static final int stringId2132084097 = 2132084097;
        @StringRes
        public static final int stringId2132084098 = 2132084098;
        @StringRes
        public static final int stringId2132084099 = 2132084099;
        @StringRes
        public static final int stringId2132084100 = 2132084100;
        @StringRes
        public static final int stringId2132084101 = 2132084101;
        @StringRes
        public static final int stringId2132084102 = 2132084102;
        @StringRes
        public static final int stringId2132084103 = 2132084103;
        @StringRes
        public static final int stringId2132084104 = 2132084104;
        @StringRes
        public static final int stringId2132084105 = 2132084105;
        @StringRes
        public static final int stringId2132084106 = 2132084106;
        @StringRes
        public static final int stringId2132084107 = 2132084107;
        @StringRes
        public static final int stringId2132084108 = 2132084108;
        @StringRes
        public static final int stringId2132084109 = 2132084109;
        @StringRes
        public static final int stringId2132084110 = 2132084110;
        @StringRes
        public static final int stringId2132084111 = 2132084111;
        @StringRes
        public static final int stringId2132084112 = 2132084112;
        @StringRes
        public static final int stringId2132084113 = 2132084113;
        @StringRes
        public static final int stringId2132084114 = 2132084114;
        @StringRes
        public static final int stringId2132084115 = 2132084115;
        @StringRes
        public static final int stringId2132084116 = 2132084116;
        @StringRes
        public static final int stringId2132084117 = 2132084117;
        /**
         * The next single id after 2132082714. From here the class repeats a pattern: one single
         * id in the 21320827xx series, then a block of 26 higher ids, then the 26 ids just below
         * that block.
         */
        @StringRes
        public static final int stringId2132082715 = 2132082715;
        /**
         * Block from 2132084170 to 2132084195. It sits directly above the block that follows,
         * which starts at 2132084144.
         */
        @StringRes
        public static final int stringId2132084170 = 2132084170;
        @StringRes
        public static final int stringId2132084171 = 2132084171;
        @StringRes
        public static final int stringId2132084172 = 2132084172;
        @StringRes
        public static final int stringId2132084173 = 2132084173;
        @StringRes
        public static final int stringId2132084174 = 2132084174;
        @StringRes
        public static final int stringId2132084175 = 2132084175;
        @StringRes
        public static final int stringId2132084176 = 2132084176;
        @StringRes
        public static final int stringId2132084177 = 2132084177;
        @StringRes
        public static final int stringId2132084178 = 2132084178;
        @StringRes
        public static final int stringId2132084179 = 2132084179;
        @StringRes
        public static final int stringId2132084180 = 2132084180;
        @StringRes
        public static final int stringId2132084181 = 2132084181;
        @StringRes
        public static final int stringId2132084182 = 2132084182;
        @StringRes
        public static final int stringId2132084183 = 2132084183;
        @StringRes
        public static final int stringId2132084184 = 2132084184;
        @StringRes
        public static final int stringId2132084185 = 2132084185;
        @StringRes
        public static final int stringId2132084186 = 2132084186;
        @StringRes
        public static final int stringId2132084187 = 2132084187;
        @StringRes
        public static final int stringId2132084188 = 2132084188;
        @StringRes
        public static final int stringId2132084189 = 2132084189;
        @StringRes
        public static final int stringId2132084190 = 2132084190;
        @StringRes
        public static final int stringId2132084191 = 2132084191;
        @StringRes
        public static final int stringId2132084192 = 2132084192;
        @StringRes
        public static final int stringId2132084193 = 2132084193;
        @StringRes
        public static final int stringId2132084194 = 2132084194;
        @StringRes
        public static final int stringId2132084195 = 2132084195;
        /**
         * Block from 2132084144 to 2132084169. With the block above it forms the span 2132084144
         * through 2132084195, which continues straight on from 2132084143 in the earlier pair of
         * blocks.
         */
        @StringRes
        public static final int stringId2132084144 = 2132084144;
        @StringRes
        public static final int stringId2132084145 = 2132084145;
        @StringRes
        public static final int stringId2132084146 = 2132084146;
        @StringRes
        public static final int stringId2132084147 = 2132084147;
        @StringRes
        public static final int stringId2132084148 = 2132084148;
        @StringRes
        public static final int stringId2132084149 = 2132084149;
        @StringRes
        public static final int stringId2132084150 = 2132084150;
        @StringRes
        public static final int stringId2132084151 = 2132084151;
        @StringRes
        public static final int stringId2132084152 = 2132084152;
        @StringRes
        public static final int stringId2132084153 = 2132084153;
        @StringRes
        public static final int stringId2132084154 = 2132084154;
        @StringRes
        public static final int stringId2132084155 = 2132084155;
        @StringRes
        public static final int stringId2132084156 = 2132084156;
        @StringRes
        public static final int stringId2132084157 = 2132084157;
        @StringRes
        public static final int stringId2132084158 = 2132084158;
        @StringRes
        public static final int stringId2132084159 = 2132084159;
        @StringRes
        public static final int stringId2132084160 = 2132084160;
        @StringRes
        public static final int stringId2132084161 = 2132084161;
        @StringRes
        public static final int stringId2132084162 = 2132084162;
        @StringRes
        public static final int stringId2132084163 = 2132084163;
        @StringRes
        public static final int stringId2132084164 = 2132084164;
        @StringRes
        public static final int stringId2132084165 = 2132084165;
        @StringRes
        public static final int stringId2132084166 = 2132084166;
        @StringRes
        public static final int stringId2132084167 = 2132084167;
        @StringRes
        public static final int stringId2132084168 = 2132084168;
        @StringRes
        public static final int stringId2132084169 = 2132084169;
        /**
         * Third single id in the 2132082714 to 2132082719 series. The pattern of a higher block
         * first, then a lower one, starts again right after it.
         */
        @StringRes
        public static final int stringId2132082716 = 2132082716;
        /**
         * Block from 2132084222 to 2132084247, the upper half of a 52-id span.
         */
        @StringRes
        public static final int stringId2132084222 = 2132084222;
        @StringRes
        public static final int stringId2132084223 = 2132084223;
        @StringRes
        public static final int stringId2132084224 = 2132084224;
        @StringRes
        public static final int stringId2132084225 = 2132084225;
        @StringRes
        public static final int stringId2132084226 = 2132084226;
        @StringRes
        public static final int stringId2132084227 = 2132084227;
        @StringRes
        public static final int stringId2132084228 = 2132084228;
        @StringRes
        public static final int stringId2132084229 = 2132084229;
        @StringRes
        public static final int stringId2132084230 = 2132084230;
        @StringRes
        public static final int stringId2132084231 = 2132084231;
        @StringRes
        public static final int stringId2132084232 = 2132084232;
        @StringRes
        public static final int stringId2132084233 = 2132084233;
        @StringRes
        public static final int stringId2132084234 = 2132084234;
        @StringRes
        public static final int stringId2132084235 = 2132084235;
        @StringRes
        public static final int stringId2132084236 = 2132084236;
        @StringRes
        public static final int stringId2132084237 = 2132084237;
        @StringRes
        public static final int stringId2132084238 = 2132084238;
        @StringRes
        public static final int stringId2132084239 = 2132084239;
        @StringRes
        public static final int stringId2132084240 = 2132084240;
        @StringRes
        public static final int stringId2132084241 = 2132084241;
        @StringRes
        public static final int stringId2132084242 = 2132084242;
        @StringRes
        public static final int stringId2132084243 = 2132084243;
        @StringRes
        public static final int stringId2132084244 = 2132084244;
        @StringRes
        public static final int stringId2132084245 = 2132084245;
        @StringRes
        public static final int stringId2132084246 = 2132084246;
        @StringRes
        public static final int stringId2132084247 = 2132084247;
        /**
         * Block from 2132084196 to 2132084221, the lower half of that span. Together they cover
         * 2132084196 through 2132084247, continuing from 2132084195.
         */
        @StringRes
        public static final int stringId2132084196 = 2132084196;
        @StringRes
        public static final int stringId2132084197 = 2132084197;
        @StringRes
        public static final int stringId2132084198 = 2132084198;
        @StringRes
        public static final int stringId2132084199 = 2132084199;
        @StringRes
        public static final int stringId2132084200 = 2132084200;
        @StringRes
        public static final int stringId2132084201 = 2132084201;
        @StringRes
        public static final int stringId2132084202 = 2132084202;
        @StringRes
        public static final int stringId2132084203 = 2132084203;
        @StringRes
        public static final int stringId2132084204 = 2132084204;
        @StringRes
        public static final int stringId2132084205 = 2132084205;
        @StringRes
        public static final int stringId2132084206 = 2132084206;
        @StringRes
        public static final int stringId2132084207 = 2132084207;
        @StringRes
        public static final int stringId2132084208 = 2132084208;
        @StringRes
        public static final int stringId2132084209 = 2132084209;
        @StringRes
        public static final int stringId2132084210 = 2132084210;
        @StringRes
        public static final int stringId2132084211 = 2132084211;
        @StringRes
        public static final int stringId2132084212 = 2132084212;
        @StringRes
        public static final int stringId2132084213 = 2132084213;
        @StringRes
        public static final int stringId2132084214 = 2132084214;
        @StringRes
        public static final int stringId2132084215 = 2132084215;
        @StringRes
        public static final int stringId2132084216 = 2132084216;
        @StringRes
        public static final int stringId2132084217 = 2132084217;
        @StringRes
        public static final int stringId2132084218 = 2132084218;
        @StringRes
        public static final int stringId2132084219 = 2132084219;
        @StringRes
        public static final int stringId2132084220 = 2132084220;
        @StringRes
        public static final int stringId2132084221 = 2132084221;
        /**
         * Fourth single id in the series, 2132082717. It is again followed by an upper block, then
         * a lower one.
         */
        @StringRes
        public static final int stringId2132082717 = 2132082717;
        /**
         * Block from 2132084274 to 2132084299.
         */
        @StringRes
        public static final int stringId2132084274 = 2132084274;
        @StringRes
        public static final int stringId2132084275 = 2132084275;
        @StringRes
        public static final int stringId2132084276 = 2132084276;
        @StringRes
        public static final int stringId2132084277 = 2132084277;
        @StringRes
        public static final int stringId2132084278 = 2132084278;
        @StringRes
        public static final int stringId2132084279 = 2132084279;
        @StringRes
        public static final int stringId2132084280 = 2132084280;
        @StringRes
        public static final int stringId2132084281 = 2132084281;
        @StringRes
        public static final int stringId2132084282 = 2132084282;
        @StringRes
        public static final int stringId2132084283 = 2132084283;
        @StringRes
        public static final int stringId2132084284 = 2132084284;
        @StringRes
        public static final int stringId2132084285 = 2132084285;
        @StringRes
        public static final int stringId2132084286 = 2132084286;
        @StringRes
        public static final int stringId2132084287 = 2132084287;
        @StringRes
        public static final int stringId2132084288 = 2132084288;
        @StringRes
        public static final int stringId2132084289 = 2132084289;
        @StringRes
        public static final int stringId2132084290 = 2132084290;
        @StringRes
        public static final int stringId2132084291 = 2132084291;
        @StringRes
        public static final int stringId2132084292 = 2132084292;
        @StringRes
        public static final int stringId2132084293 = 2132084293;
        @StringRes
        public static final int stringId2132084294 = 2132084294;
        @StringRes
        public static final int stringId2132084295 = 2132084295;
        @StringRes
        public static final int stringId2132084296 = 2132084296;
        @StringRes
        public static final int stringId2132084297 = 2132084297;
        @StringRes
        public static final int stringId2132084298 = 2132084298;
        @StringRes
        public static final int stringId2132084299 = 2132084299;
        /**
         * Block from 2132084248 to 2132084273. With the block above it covers 2132084248 through
         * 2132084299 without a gap.
         */
        @StringRes
        public static final int stringId2132084248 = 2132084248;
        @StringRes
        public static final int stringId2132084249 = 2132084249;
        @StringRes
        public static final int stringId2132084250 = 2132084250;
        @StringRes
        public static final int stringId2132084251 = 2132084251;
        @StringRes
        public static final int stringId2132084252 = 2132084252;
        @StringRes
        public static final int stringId2132084253 = 2132084253;
        @StringRes
        public static final int stringId2132084254 = 2132084254;
        @StringRes
        public static final int stringId2132084255 = 2132084255;
        @StringRes
        public static final int stringId2132084256 = 2132084256;
        @StringRes
        public static final int stringId2132084257 = 2132084257;
        @StringRes
        public static final int stringId2132084258 = 2132084258;
        @StringRes
        public static final int stringId2132084259 = 2132084259;
        @StringRes
        public static final int stringId2132084260 = 2132084260;
        @StringRes
        public static final int stringId2132084261 = 2132084261;
        @StringRes
        public static final int stringId2132084262 = 2132084262;
        @StringRes
        public static final int stringId2132084263 = 2132084263;
        @StringRes
        public static final int stringId2132084264 = 2132084264;
        @StringRes
        public static final int stringId2132084265 = 2132084265;
        @StringRes
        public static final int stringId2132084266 = 2132084266;
        @StringRes
        public static final int stringId2132084267 = 2132084267;
        @StringRes
        public static final int stringId2132084268 = 2132084268;
        @StringRes
        public static final int stringId2132084269 = 2132084269;
        @StringRes
        public static final int stringId2132084270 = 2132084270;
        @StringRes
        public static final int stringId2132084271 = 2132084271;
        @StringRes
        public static final int stringId2132084272 = 2132084272;
        @StringRes
        public static final int stringId2132084273 = 2132084273;
        /**
         * Fifth single id in the series, 2132082718.
         */
        @StringRes
        public static final int stringId2132082718 = 2132082718;
        /**
         * Block from 2132084326 to 2132084351, the highest of the paired blocks.
         */
        @StringRes
        public static final int stringId2132084326 = 2132084326;
        @StringRes
        public static final int stringId2132084327 = 2132084327;
        @StringRes
        public static final int stringId2132084328 = 2132084328;
        @StringRes
        public static final int stringId2132084329 = 2132084329;
        @StringRes
        public static final int stringId2132084330 = 2132084330;
        @StringRes
        public static final int stringId2132084331 = 2132084331;
        @StringRes
        public static final int stringId2132084332 = 2132084332;
        @StringRes
        public static final int stringId2132084333 = 2132084333;
        @StringRes
        public static final int stringId2132084334 = 2132084334;
        @StringRes
        public static final int stringId2132084335 = 2132084335;
        @StringRes
        public static final int stringId2132084336 = 2132084336;
        @StringRes
        public static final int stringId2132084337 = 2132084337;
        @StringRes
        public static final int stringId2132084338 = 2132084338;
        @StringRes
        public static final int stringId2132084339 = 2132084339;
        @StringRes
        public static final int stringId2132084340 = 2132084340;
        @StringRes
        public static final int stringId2132084341 = 2132084341;
        @StringRes
        public static final int stringId2132084342 = 2132084342;
        @StringRes
        public static final int stringId2132084343 = 2132084343;
        @StringRes
        public static final int stringId2132084344 = 2132084344;
        @StringRes
        public static final int stringId2132084345 = 2132084345;
        @StringRes
        public static final int stringId2132084346 = 2132084346;
        @StringRes
        public static final int stringId2132084347 = 2132084347;
        @StringRes
        public static final int stringId2132084348 = 2132084348;
        @StringRes
        public static final int stringId2132084349 = 2132084349;
        @StringRes
        public static final int stringId2132084350 = 2132084350;
        @StringRes
        public static final int stringId2132084351 = 2132084351;
        /**
         * Block from 2132084300 to 2132084325. With the block above it covers 2132084300 through
         * 2132084351. So the paired blocks together run unbroken from 2132084092 up to 2132084351.
         */
        @StringRes
        public static final int stringId2132084300 = 2132084300;
        @StringRes
        public static final int stringId2132084301 = 2132084301;
        @StringRes
        public static final int stringId2132084302 = 2132084302;
        @StringRes
        public static final int stringId2132084303 = 2132084303;
        @StringRes
        public static final int stringId2132084304 = 2132084304;
        @StringRes
        public static final int stringId2132084305 = 2132084305;
        @StringRes
        public static final int stringId2132084306 = 2132084306;
        @StringRes
        public static final int stringId2132084307 = 2132084307;
        @StringRes
        public static final int stringId2132084308 = 2132084308;
        @StringRes
        public static final int stringId2132084309 = 2132084309;
        @StringRes
        public static final int stringId2132084310 = 2132084310;
        @StringRes
        public static final int stringId2132084311 = 2132084311;
        @StringRes
        public static final int stringId2132084312 = 2132084312;
        @StringRes
        public static final int stringId2132084313 = 2132084313;
        @StringRes
        public static final int stringId2132084314 = 2132084314;
        @StringRes
        public static final int stringId2132084315 = 2132084315;
        @StringRes
        public static final int stringId2132084316 = 2132084316;
        @StringRes
        public static final int stringId2132084317 = 2132084317;
        @StringRes
        public static final int stringId2132084318 = 2132084318;
        @StringRes
        public static final int stringId2132084319 = 2132084319;
        @StringRes
        public static final int stringId2132084320 = 2132084320;
        @StringRes
        public static final int stringId2132084321 = 2132084321;
        @StringRes
        public static final int stringId2132084322 = 2132084322;
        @StringRes
        public static final int stringId2132084323 = 2132084323;
        @StringRes
        public static final int stringId2132084324 = 2132084324;
        @StringRes
        public static final int stringId2132084325 = 2132084325;
        /**
         * Last single id in the series, 2132082719. After it comes one block only, not a pair.
         */
        @StringRes
        public static final int stringId2132082719 = 2132082719;
        /**
         * This block starts at 2132084378, not at 2132084352 just after the previous span. No
         * field here uses the 26 values from 2132084352 to 2132084377. Ids in this class are
         * therefore not guaranteed to be contiguous past 2132084351.
         */
        @StringRes
        public static final int stringId2132084378 = 2132084378;
        @StringRes
        public static final int stringId2132084379 = 2132084379;
        @StringRes
        public static final int stringId2132084380 = 2132084380;
        @StringRes
        public static final int stringId2132084381 = 2132084381;
        @StringRes
        public static final int stringId2132084382 = 2132084382;
        @StringRes
        public static final int stringId2132084383 = 2132084383;
        @StringRes
        public static final int stringId2132084384 = 2132084384;
        @StringRes
        public static final int stringId2132084385 = 2132084385;
        @StringRes
        public static final int stringId2132084386 = 2132084386;
        @StringRes
        public static final int stringId2132084387 = 2132084387;
        @StringRes
        public static final int stringId2132084388 = 2132084388;
        @StringRes
        public static final int stringId2132084389 = 2132084389;
        @StringRes
        public static final int stringId2132084390 = 2132084390;
        @StringRes
        public static final int stringId2132084391 = 2132084391;
        @StringRes
        public static final int stringId2132084392 = 2132084392;
        /**
         * The final field and the largest string value, 2132084393. It ends a 16-id run that
         * started at 2132084378. It is still far below the style range, so the two classes stay
         * apart by number.
         */
        @StringRes
        public static final int stringId2132084393 = 2132084393;
    }

}
