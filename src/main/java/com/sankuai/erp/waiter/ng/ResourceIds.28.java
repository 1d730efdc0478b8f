/*
 * Gathers drawable resource ids as int constants in one nested holder class, so callers can read
 * ResourceIds.DrawableIds.<name> instead of a raw number. Nine fields copy an id from the build's
 * generated R.drawable class, and the other 362 are integer literals whose value repeats the
 * digits at the end of their name. Every field carries @DrawableRes, which tells Android lint to
 * treat the value as a drawable resource reference when it checks calls that take annotated
 * resource ints. There are no methods, no mutable state and no required call order: every member
 * is a static final int read directly.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Resource identifier constants.
 */
public final class ResourceIds {

    /**
     * Static nested holder, so its fields are reached through the class name with no ResourceIds
     * or DrawableIds instance. It declares 371 fields: nine bound to R.drawable and 362 literals.
     * The literals fill 2131234992 to 2131235009 and 2131235036 to 2131235353 with one field per
     * value and no repeats, and no field holds any value from 2131235010 through 2131235035.
     * Blocks are not in ascending order, so find a value by searching for its name rather than by
     * scanning position.
     */
    public static final class DrawableIds {
        /**
         * Takes its value from the R.drawable field as named, including the leading dollar sign
         * and double underscore, which must match the generated R field exactly or this line will
         * not compile. Because the value comes from R, it follows whatever id the resource build
         * assigns, unlike the literal fields below, which keep their fixed numbers however
         * resources are renumbered.
         */
        @DrawableRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;

        /**
         * Bound to a separate R.drawable entry in the same way as the field above. Nothing in this
         * class links the two values or checks that they differ; each simply mirrors its own
         * generated R field.
         */
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;

        /**
         * First literal run: 18 fields counting up by one from 2131234992 to 2131235009, since
         * 2131235009 − 2131234992 + 1 = 18. Each literal is a compile-time constant, so javac
         * copies the number into any class that reads the field. A caller of dimen2131234992 holds
         * 2131234992 in its own bytecode, and changing the value here has no effect on that caller
         * until it is recompiled.
         */
        @DrawableRes
        public static final int dimen2131234992 = 2131234992;

        @DrawableRes
        public static final int dimen2131234993 = 2131234993;

        @DrawableRes
        public static final int dimen2131234994 = 2131234994;

        @DrawableRes
        public static final int dimen2131234995 = 2131234995;

        @DrawableRes
        public static final int dimen2131234996 = 2131234996;

        @DrawableRes
        public static final int dimen2131234997 = 2131234997;

        @DrawableRes
        public static final int dimen2131234998 = 2131234998;

        @DrawableRes
        public static final int dimen2131234999 = 2131234999;

        /**
         * Every literal in this class stays below Integer.MAX_VALUE, 2147483647. The largest,
         * 2131235353, leaves a margin of 2147483647 − 2131235353 = 16248294, so the plain int
         * literals need no long suffix. A new literal above 2147483647 would be rejected at
         * compile time as too large for an int.
         */
        @DrawableRes
        public static final int dimen2131235000 = 2131235000;

        @DrawableRes
        public static final int dimen2131235001 = 2131235001;

        @DrawableRes
        public static final int dimen2131235002 = 2131235002;

        @DrawableRes
        public static final int dimen2131235003 = 2131235003;

        @DrawableRes
        public static final int dimen2131235004 = 2131235004;

        @DrawableRes
        public static final int dimen2131235005 = 2131235005;

        @DrawableRes
        public static final int dimen2131235006 = 2131235006;

        @DrawableRes
        public static final int dimen2131235007 = 2131235007;

        @DrawableRes
        public static final int dimen2131235008 = 2131235008;

        /**
         * Last field of the opening run. The next literal after the R-bound field below is
         * 2131235062, not 2131235010, so the values in between are skipped here.
         */
        @DrawableRes
        public static final int dimen2131235009 = 2131235009;

        /**
         * R-bound field that opens the layout repeated to the end of the class. Each later R-bound
         * field is followed by 52 literals in two runs of 26, with the upper run written before
         * the lower run. The last R-bound field is the exception, with a shorter second run.
         */
        @DrawableRes
        public static final int textSelectHandleMiddleLight = R.drawable.abc_text_select_handle_middle_mtrl_light;

        /**
         * Upper run of this block: 2131235062 through 2131235087, 2131235087 − 2131235062 + 1 = 26
         * fields ascending by one.
         */
        @DrawableRes
        public static final int dimen2131235062 = 2131235062;

        @DrawableRes
        public static final int dimen2131235063 = 2131235063;

        @DrawableRes
        public static final int dimen2131235064 = 2131235064;

        @DrawableRes
        public static final int dimen2131235065 = 2131235065;

        @DrawableRes
        public static final int dimen2131235066 = 2131235066;

        @DrawableRes
        public static final int dimen2131235067 = 2131235067;

        @DrawableRes
        public static final int dimen2131235068 = 2131235068;

        @DrawableRes
        public static final int dimen2131235069 = 2131235069;

        @DrawableRes
        public static final int dimen2131235070 = 2131235070;

        @DrawableRes
        public static final int dimen2131235071 = 2131235071;

        @DrawableRes
        public static final int dimen2131235072 = 2131235072;

        @DrawableRes
        public static final int dimen2131235073 = 2131235073;

        @DrawableRes
        public static final int dimen2131235074 = 2131235074;

        @DrawableRes
        public static final int dimen2131235075 = 2131235075;

        @DrawableRes
        public static final int dimen2131235076 = 2131235076;

        @DrawableRes
        public static final int dimen2131235077 = 2131235077;

        @DrawableRes
        public static final int dimen2131235078 = 2131235078;

        @DrawableRes
        public static final int dimen2131235079 = 2131235079;

        @DrawableRes
        public static final int dimen2131235080 = 2131235080;

        @DrawableRes
        public static final int dimen2131235081 = 2131235081;

        @DrawableRes
        public static final int dimen2131235082 = 2131235082;

        @DrawableRes
        public static final int dimen2131235083 = 2131235083;

        @DrawableRes
        public static final int dimen2131235084 = 2131235084;

        @DrawableRes
        public static final int dimen2131235085 = 2131235085;

        @DrawableRes
        public static final int dimen2131235086 = 2131235086;

        @DrawableRes
        public static final int dimen2131235087 = 2131235087;

        /**
         * Lower run of this block: 2131235036 through 2131235061, another 26 fields. With the
         * upper run above, the block covers 2131235036 to 2131235087, 52 consecutive values. The
         * first of these, 2131235036, comes 26 after the end of the opening run, which matches the
         * 26 missing values 2131235010 to 2131235035.
         */
        @DrawableRes
        public static final int dimen2131235036 = 2131235036;

        @DrawableRes
        public static final int dimen2131235037 = 2131235037;

        @DrawableRes
        public static final int dimen2131235038 = 2131235038;

        @DrawableRes
        public static final int dimen2131235039 = 2131235039;

        @DrawableRes
        public static final int dimen2131235040 = 2131235040;

        @DrawableRes
        public static final int dimen2131235041 = 2131235041;

        @DrawableRes
        public static final int dimen2131235042 = 2131235042;

        @DrawableRes
        public static final int dimen2131235043 = 2131235043;

        @DrawableRes
        public static final int dimen2131235044 = 2131235044;

        @DrawableRes
        public static final int dimen2131235045 = 2131235045;

        @DrawableRes
        public static final int dimen2131235046 = 2131235046;

        @DrawableRes
        public static final int dimen2131235047 = 2131235047;

        @DrawableRes
        public static final int dimen2131235048 = 2131235048;

        @DrawableRes
        public static final int dimen2131235049 = 2131235049;

        @DrawableRes
        public static final int dimen2131235050 = 2131235050;

        @DrawableRes
        public static final int dimen2131235051 = 2131235051;

        @DrawableRes
        public static final int dimen2131235052 = 2131235052;

        @DrawableRes
        public static final int dimen2131235053 = 2131235053;

        @DrawableRes
        public static final int dimen2131235054 = 2131235054;

        @DrawableRes
        public static final int dimen2131235055 = 2131235055;

        @DrawableRes
        public static final int dimen2131235056 = 2131235056;

        @DrawableRes
        public static final int dimen2131235057 = 2131235057;

        @DrawableRes
        public static final int dimen2131235058 = 2131235058;

        @DrawableRes
        public static final int dimen2131235059 = 2131235059;

        @DrawableRes
        public static final int dimen2131235060 = 2131235060;

        @DrawableRes
        public static final int dimen2131235061 = 2131235061;

        /**
         * R-bound field heading the second 52-literal block. That block covers 2131235088 to
         * 2131235139, starting one past the 2131235087 where the previous block ended, so from
         * 2131235036 onward the literal values leave no gaps until the final block.
         */
        @DrawableRes
        public static final int textSelectHandleRightDark = R.drawable.abc_text_select_handle_right_mtrl_dark;

        /**
         * Upper run 2131235114 to 2131235139, which is 26 values, written before the lower run as
         * in the previous block.
         */
        @DrawableRes
        public static final int dimen2131235114 = 2131235114;

        @DrawableRes
        public static final int dimen2131235115 = 2131235115;

        @DrawableRes
        public static final int dimen2131235116 = 2131235116;

        @DrawableRes
        public static final int dimen2131235117 = 2131235117;

        @DrawableRes
        public static final int dimen2131235118 = 2131235118;

        @DrawableRes
        public static final int dimen2131235119 = 2131235119;

        @DrawableRes
        public static final int dimen2131235120 = 2131235120;

        @DrawableRes
        public static final int dimen2131235121 = 2131235121;

        @DrawableRes
        public static final int dimen2131235122 = 2131235122;

        @DrawableRes
        public static final int dimen2131235123 = 2131235123;

        @DrawableRes
        public static final int dimen2131235124 = 2131235124;

        @DrawableRes
        public static final int dimen2131235125 = 2131235125;

        @DrawableRes
        public static final int dimen2131235126 = 2131235126;

        @DrawableRes
        public static final int dimen2131235127 = 2131235127;

        @DrawableRes
        public static final int dimen2131235128 = 2131235128;

        @DrawableRes
        public static final int dimen2131235129 = 2131235129;

        @DrawableRes
        public static final int dimen2131235130 = 2131235130;

        @DrawableRes
        public static final int dimen2131235131 = 2131235131;

        @DrawableRes
        public static final int dimen2131235132 = 2131235132;

        @DrawableRes
        public static final int dimen2131235133 = 2131235133;

        @DrawableRes
        public static final int dimen2131235134 = 2131235134;

        @DrawableRes
        public static final int dimen2131235135 = 2131235135;

        @DrawableRes
        public static final int dimen2131235136 = 2131235136;

        @DrawableRes
        public static final int dimen2131235137 = 2131235137;

        @DrawableRes
        public static final int dimen2131235138 = 2131235138;

        @DrawableRes
        public static final int dimen2131235139 = 2131235139;

        /**
         * Lower run 2131235088 to 2131235113, 26 values. Together with the upper run this
         * completes the 52 consecutive values from 2131235088 to 2131235139.
         */
        @DrawableRes
        public static final int dimen2131235088 = 2131235088;

        @DrawableRes
        public static final int dimen2131235089 = 2131235089;

        @DrawableRes
        public static final int dimen2131235090 = 2131235090;

        @DrawableRes
        public static final int dimen2131235091 = 2131235091;

        @DrawableRes
        public static final int dimen2131235092 = 2131235092;

        @DrawableRes
        public static final int dimen2131235093 = 2131235093;

        @DrawableRes
        public static final int dimen2131235094 = 2131235094;

        @DrawableRes
        public static final int dimen2131235095 = 2131235095;

        @DrawableRes
        public static final int dimen2131235096 = 2131235096;

        @DrawableRes
        public static final int dimen2131235097 = 2131235097;

        @DrawableRes
        public static final int dimen2131235098 = 2131235098;

        @DrawableRes
        public static final int dimen2131235099 = 2131235099;

        @DrawableRes
        public static final int dimen2131235100 = 2131235100;

        @DrawableRes
        public static final int dimen2131235101 = 2131235101;

        @DrawableRes
        public static final int dimen2131235102 = 2131235102;

        @DrawableRes
        public static final int dimen2131235103 = 2131235103;

        @DrawableRes
        public static final int dimen2131235104 = 2131235104;

        @DrawableRes
        public static final int dimen2131235105 = 2131235105;

        @DrawableRes
        public static final int dimen2131235106 = 2131235106;

        @DrawableRes
        public static final int dimen2131235107 = 2131235107;

        @DrawableRes
        public static final int dimen2131235108 = 2131235108;

        @DrawableRes
        public static final int dimen2131235109 = 2131235109;

        @DrawableRes
        public static final int dimen2131235110 = 2131235110;

        @DrawableRes
        public static final int dimen2131235111 = 2131235111;

        @DrawableRes
        public static final int dimen2131235112 = 2131235112;

        @DrawableRes
        public static final int dimen2131235113 = 2131235113;

        /**
         * R-bound field heading the third 52-literal block, 2131235140 to 2131235191. Like every
         * R-bound field, its value comes from the generated R class at build time and is not tied
         * to the numbers of the literals around it.
         */
        @DrawableRes
        public static final int textSelectHandleRightLight = R.drawable.abc_text_select_handle_right_mtrl_light;

        /**
         * Upper run 2131235166 to 2131235191: 2131235191 − 2131235166 + 1 = 26 fields.
         */
        @DrawableRes
        public static final int dimen2131235166 = 2131235166;

        @DrawableRes
        public static final int dimen2131235167 = 2131235167;

        @DrawableRes
        public static final int dimen2131235168 = 2131235168;

        @DrawableRes
        public static final int dimen2131235169 = 2131235169;

        @DrawableRes
        public static final int dimen2131235170 = 2131235170;

        @DrawableRes
        public static final int dimen2131235171 = 2131235171;

        @DrawableRes
        public static final int dimen2131235172 = 2131235172;

        @DrawableRes
        public static final int dimen2131235173 = 2131235173;

        @DrawableRes
        public static final int dimen2131235174 = 2131235174;

        @DrawableRes
        public static final int dimen2131235175 = 2131235175;

        @DrawableRes
        public static final int dimen2131235176 = 2131235176;

        @DrawableRes
        public static final int dimen2131235177 = 2131235177;

        @DrawableRes
        public static final int dimen2131235178 = 2131235178;

        @DrawableRes
        public static final int dimen2131235179 = 2131235179;

        @DrawableRes
        public static final int dimen2131235180 = 2131235180;

        @DrawableRes
        public static final int dimen2131235181 = 2131235181;

        @DrawableRes
        public static final int dimen2131235182 = 2131235182;

        @DrawableRes
        public static final int dimen2131235183 = 2131235183;

        @DrawableRes
        public static final int dimen2131235184 = 2131235184;

        @DrawableRes
        public static final int dimen2131235185 = 2131235185;

        @DrawableRes
        public static final int dimen2131235186 = 2131235186;

        @DrawableRes
        public static final int dimen2131235187 = 2131235187;

        @DrawableRes
        public static final int dimen2131235188 = 2131235188;

        @DrawableRes
        public static final int dimen2131235189 = 2131235189;

        @DrawableRes
        public static final int dimen2131235190 = 2131235190;

        @DrawableRes
        public static final int dimen2131235191 = 2131235191;

        /**
         * Lower run 2131235140 to 2131235165, 26 fields, completing 52 values for this block.
         */
        @DrawableRes
        public static final int dimen2131235140 = 2131235140;

        @DrawableRes
        public static final int dimen2131235141 = 2131235141;

        @DrawableRes
        public static final int dimen2131235142 = 2131235142;

        @DrawableRes
        public static final int dimen2131235143 = 2131235143;

        @DrawableRes
        public static final int dimen2131235144 = 2131235144;

        @DrawableRes
        public static final int dimen2131235145 = 2131235145;

        @DrawableRes
        public static final int dimen2131235146 = 2131235146;

        @DrawableRes
        public static final int dimen2131235147 = 2131235147;

        @DrawableRes
        public static final int dimen2131235148 = 2131235148;

        @DrawableRes
        public static final int dimen2131235149 = 2131235149;

        @DrawableRes
        public static final int dimen2131235150 = 2131235150;

        @DrawableRes
        public static final int dimen2131235151 = 2131235151;

        @DrawableRes
        public static final int dimen2131235152 = 2131235152;

        @DrawableRes
        public static final int dimen2131235153 = 2131235153;

        @DrawableRes
        public static final int dimen2131235154 = 2131235154;

        @DrawableRes
        public static final int dimen2131235155 = 2131235155;

        @DrawableRes
        public static final int dimen2131235156 = 2131235156;

        @DrawableRes
        public static final int dimen2131235157 = 2131235157;

        @DrawableRes
        public static final int dimen2131235158 = 2131235158;

        @DrawableRes
        public static final int dimen2131235159 = 2131235159;

        @DrawableRes
        public static final int dimen2131235160 = 2131235160;

        @DrawableRes
        public static final int dimen2131235161 = 2131235161;

        @DrawableRes
        public static final int dimen2131235162 = 2131235162;

        @DrawableRes
        public static final int dimen2131235163 = 2131235163;

        @DrawableRes
        public static final int dimen2131235164 = 2131235164;

        @DrawableRes
        public static final int dimen2131235165 = 2131235165;

        /**
         * R-bound field heading the fourth block, 2131235192 to 2131235243. Moving this line or
         * any block changes only the source order. Each field is read by name, so reordering does
         * not alter any value.
         */
        @DrawableRes
        public static final int textfieldActivatedAlpha = R.drawable.abc_textfield_activated_mtrl_alpha;

        /**
         * Upper run 2131235218 to 2131235243, 26 fields.
         */
        @DrawableRes
        public static final int dimen2131235218 = 2131235218;

        @DrawableRes
        public static final int dimen2131235219 = 2131235219;

        @DrawableRes
        public static final int dimen2131235220 = 2131235220;

        @DrawableRes
        public static final int dimen2131235221 = 2131235221;

        @DrawableRes
        public static final int dimen2131235222 = 2131235222;

        @DrawableRes
        public static final int dimen2131235223 = 2131235223;

        @DrawableRes
        public static final int dimen2131235224 = 2131235224;

        @DrawableRes
        public static final int dimen2131235225 = 2131235225;

        @DrawableRes
        public static final int dimen2131235226 = 2131235226;

        @DrawableRes
        public static final int dimen2131235227 = 2131235227;

        @DrawableRes
        public static final int dimen2131235228 = 2131235228;

        @DrawableRes
        public static final int dimen2131235229 = 2131235229;

        @DrawableRes
        public static final int dimen2131235230 = 2131235230;

        @DrawableRes
        public static final int dimen2131235231 = 2131235231;

        @DrawableRes
        public static final int dimen2131235232 = 2131235232;

        @DrawableRes
        public static final int dimen2131235233 = 2131235233;

        @DrawableRes
        public static final int dimen2131235234 = 2131235234;

        @DrawableRes
        public static final int dimen2131235235 = 2131235235;

        @DrawableRes
        public static final int dimen2131235236 = 2131235236;

        @DrawableRes
        public static final int dimen2131235237 = 2131235237;

        @DrawableRes
        public static final int dimen2131235238 = 2131235238;

        @DrawableRes
        public static final int dimen2131235239 = 2131235239;

        @DrawableRes
        public static final int dimen2131235240 = 2131235240;

        @DrawableRes
        public static final int dimen2131235241 = 2131235241;

        @DrawableRes
        public static final int dimen2131235242 = 2131235242;

        @DrawableRes
        public static final int dimen2131235243 = 2131235243;

        /**
         * Lower run 2131235192 to 2131235217, 26 fields. Each block starts at the previous block's
         * end plus one, here 2131235191 + 1 = 2131235192.
         */
        @DrawableRes
        public static final int dimen2131235192 = 2131235192;

        @DrawableRes
        public static final int dimen2131235193 = 2131235193;

        @DrawableRes
        public static final int dimen2131235194 = 2131235194;

        @DrawableRes
        public static final int dimen2131235195 = 2131235195;

        @DrawableRes
        public static final int dimen2131235196 = 2131235196;

        @DrawableRes
        public static final int dimen2131235197 = 2131235197;

        @DrawableRes
        public static final int dimen2131235198 = 2131235198;

        @DrawableRes
        public static final int dimen2131235199 = 2131235199;

        @DrawableRes
        public static final int dimen2131235200 = 2131235200;

        @DrawableRes
        public static final int dimen2131235201 = 2131235201;

        @DrawableRes
        public static final int dimen2131235202 = 2131235202;

        @DrawableRes
        public static final int dimen2131235203 = 2131235203;

        @DrawableRes
        public static final int dimen2131235204 = 2131235204;

        @DrawableRes
        public static final int dimen2131235205 = 2131235205;

        @DrawableRes
        public static final int dimen2131235206 = 2131235206;

        @DrawableRes
        public static final int dimen2131235207 = 2131235207;

        @DrawableRes
        public static final int dimen2131235208 = 2131235208;

        @DrawableRes
        public static final int dimen2131235209 = 2131235209;

        @DrawableRes
        public static final int dimen2131235210 = 2131235210;

        @DrawableRes
        public static final int dimen2131235211 = 2131235211;

        @DrawableRes
        public static final int dimen2131235212 = 2131235212;

        @DrawableRes
        public static final int dimen2131235213 = 2131235213;

        @DrawableRes
        public static final int dimen2131235214 = 2131235214;

        @DrawableRes
        public static final int dimen2131235215 = 2131235215;

        @DrawableRes
        public static final int dimen2131235216 = 2131235216;

        @DrawableRes
        public static final int dimen2131235217 = 2131235217;

        /**
         * R-bound field heading the fifth block, 2131235244 to 2131235295.
         */
        @DrawableRes
        public static final int textfieldDefaultAlpha = R.drawable.abc_textfield_default_mtrl_alpha;

        /**
         * Upper run 2131235270 to 2131235295, 26 fields. A new literal added anywhere in this
         * class should keep its name suffix equal to its value, so that searching for the number
         * finds the field.
         */
        @DrawableRes
        public static final int dimen2131235270 = 2131235270;

        @DrawableRes
        public static final int dimen2131235271 = 2131235271;

        @DrawableRes
        public static final int dimen2131235272 = 2131235272;

        @DrawableRes
        public static final int dimen2131235273 = 2131235273;

        @DrawableRes
        public static final int dimen2131235274 = 2131235274;

        @DrawableRes
        public static final int dimen2131235275 = 2131235275;

        @DrawableRes
        public static final int dimen2131235276 = 2131235276;

        @DrawableRes
        public static final int dimen2131235277 = 2131235277;

        @DrawableRes
        public static final int dimen2131235278 = 2131235278;

        @DrawableRes
        public static final int dimen2131235279 = 2131235279;

        @DrawableRes
        public static final int dimen2131235280 = 2131235280;

        @DrawableRes
        public static final int dimen2131235281 = 2131235281;

        @DrawableRes
        public static final int dimen2131235282 = 2131235282;

        @DrawableRes
        public static final int dimen2131235283 = 2131235283;

        @DrawableRes
        public static final int dimen2131235284 = 2131235284;

        @DrawableRes
        public static final int dimen2131235285 = 2131235285;

        @DrawableRes
        public static final int dimen2131235286 = 2131235286;

        @DrawableRes
        public static final int dimen2131235287 = 2131235287;

        @DrawableRes
        public static final int dimen2131235288 = 2131235288;

        @DrawableRes
        public static final int dimen2131235289 = 2131235289;

        @DrawableRes
        public static final int dimen2131235290 = 2131235290;

        @DrawableRes
        public static final int dimen2131235291 = 2131235291;

        @DrawableRes
        public static final int dimen2131235292 = 2131235292;

        @DrawableRes
        public static final int dimen2131235293 = 2131235293;

        @DrawableRes
        public static final int dimen2131235294 = 2131235294;

        @DrawableRes
        public static final int dimen2131235295 = 2131235295;

        /**
         * Lower run 2131235244 to 2131235269, 26 fields, which closes the fifth 52-value block.
         */
        @DrawableRes
        public static final int dimen2131235244 = 2131235244;

        @DrawableRes
        public static final int dimen2131235245 = 2131235245;

        @DrawableRes
        public static final int dimen2131235246 = 2131235246;

        @DrawableRes
        public static final int dimen2131235247 = 2131235247;

        @DrawableRes
        public static final int dimen2131235248 = 2131235248;

        @DrawableRes
        public static final int dimen2131235249 = 2131235249;

        @DrawableRes
        public static final int dimen2131235250 = 2131235250;

        @DrawableRes
        public static final int dimen2131235251 = 2131235251;

        @DrawableRes
        public static final int dimen2131235252 = 2131235252;

        @DrawableRes
        public static final int dimen2131235253 = 2131235253;

        @DrawableRes
        public static final int dimen2131235254 = 2131235254;

        @DrawableRes
        public static final int dimen2131235255 = 2131235255;

        @DrawableRes
        public static final int dimen2131235256 = 2131235256;

        @DrawableRes
        public static final int dimen2131235257 = 2131235257;

        @DrawableRes
        public static final int dimen2131235258 = 2131235258;

        @DrawableRes
        public static final int dimen2131235259 = 2131235259;

        @DrawableRes
        public static final int dimen2131235260 = 2131235260;

        @DrawableRes
        public static final int dimen2131235261 = 2131235261;

        @DrawableRes
        public static final int dimen2131235262 = 2131235262;

        @DrawableRes
        public static final int dimen2131235263 = 2131235263;

        @DrawableRes
        public static final int dimen2131235264 = 2131235264;

        @DrawableRes
        public static final int dimen2131235265 = 2131235265;

        @DrawableRes
        public static final int dimen2131235266 = 2131235266;

        @DrawableRes
        public static final int dimen2131235267 = 2131235267;

        @DrawableRes
        public static final int dimen2131235268 = 2131235268;

        @DrawableRes
        public static final int dimen2131235269 = 2131235269;

        /**
         * R-bound field heading the sixth and last full block, 2131235296 to 2131235347.
         */
        @DrawableRes
        public static final int textfieldSearchActivatedAlpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;

        /**
         * Upper run 2131235322 to 2131235347: 2131235347 − 2131235322 + 1 = 26 fields.
         */
        @DrawableRes
        public static final int dimen2131235322 = 2131235322;

        @DrawableRes
        public static final int dimen2131235323 = 2131235323;

        @DrawableRes
        public static final int dimen2131235324 = 2131235324;

        @DrawableRes
        public static final int dimen2131235325 = 2131235325;

        @DrawableRes
        public static final int dimen2131235326 = 2131235326;

        @DrawableRes
        public static final int dimen2131235327 = 2131235327;

        @DrawableRes
        public static final int dimen2131235328 = 2131235328;

        @DrawableRes
        public static final int dimen2131235329 = 2131235329;

        @DrawableRes
        public static final int dimen2131235330 = 2131235330;

        @DrawableRes
        public static final int dimen2131235331 = 2131235331;

        @DrawableRes
        public static final int dimen2131235332 = 2131235332;

        @DrawableRes
        public static final int dimen2131235333 = 2131235333;

        @DrawableRes
        public static final int dimen2131235334 = 2131235334;

        @DrawableRes
        public static final int dimen2131235335 = 2131235335;

        @DrawableRes
        public static final int dimen2131235336 = 2131235336;

        @DrawableRes
        public static final int dimen2131235337 = 2131235337;

        @DrawableRes
        public static final int dimen2131235338 = 2131235338;

        @DrawableRes
        public static final int dimen2131235339 = 2131235339;

        @DrawableRes
        public static final int dimen2131235340 = 2131235340;

        @DrawableRes
        public static final int dimen2131235341 = 2131235341;

        @DrawableRes
        public static final int dimen2131235342 = 2131235342;

        @DrawableRes
        public static final int dimen2131235343 = 2131235343;

        @DrawableRes
        public static final int dimen2131235344 = 2131235344;

        @DrawableRes
        public static final int dimen2131235345 = 2131235345;

        @DrawableRes
        public static final int dimen2131235346 = 2131235346;

        @DrawableRes
        public static final int dimen2131235347 = 2131235347;

        /**
         * Lower run 2131235296 to 2131235321, 26 fields. After it, 6 full blocks of 52 plus the
         * 18-field opening run account for 330 of the 362 literals.
         */
        @DrawableRes
        public static final int dimen2131235296 = 2131235296;

        @DrawableRes
        public static final int dimen2131235297 = 2131235297;

        @DrawableRes
        public static final int dimen2131235298 = 2131235298;

        @DrawableRes
        public static final int dimen2131235299 = 2131235299;

        @DrawableRes
        public static final int dimen2131235300 = 2131235300;

        @DrawableRes
        public static final int dimen2131235301 = 2131235301;

        @DrawableRes
        public static final int dimen2131235302 = 2131235302;

        @DrawableRes
        public static final int dimen2131235303 = 2131235303;

        @DrawableRes
        public static final int dimen2131235304 = 2131235304;

        @DrawableRes
        public static final int dimen2131235305 = 2131235305;

        @DrawableRes
        public static final int dimen2131235306 = 2131235306;

        @DrawableRes
        public static final int dimen2131235307 = 2131235307;

        @DrawableRes
        public static final int dimen2131235308 = 2131235308;

        @DrawableRes
        public static final int dimen2131235309 = 2131235309;

        @DrawableRes
        public static final int dimen2131235310 = 2131235310;

        @DrawableRes
        public static final int dimen2131235311 = 2131235311;

        @DrawableRes
        public static final int dimen2131235312 = 2131235312;

        @DrawableRes
        public static final int dimen2131235313 = 2131235313;

        @DrawableRes
        public static final int dimen2131235314 = 2131235314;

        @DrawableRes
        public static final int dimen2131235315 = 2131235315;

        @DrawableRes
        public static final int dimen2131235316 = 2131235316;

        @DrawableRes
        public static final int dimen2131235317 = 2131235317;

        @DrawableRes
        public static final int dimen2131235318 = 2131235318;

        @DrawableRes
        public static final int dimen2131235319 = 2131235319;

        @DrawableRes
        public static final int dimen2131235320 = 2131235320;

        @DrawableRes
        public static final int dimen2131235321 = 2131235321;

        /**
         * Last R-bound field, heading the final block of 32 literals, so 330 + 32 = 362 in all.
         * That block is 26 values from 2131235374 down to 2131235348 in the usual upper-then-lower
         * order, but its lower run stops after 6. No field holds 2131235354 through 2131235373.
         */
        @DrawableRes
        public static final int textfieldSearchDefaultAlpha = R.drawable.abc_textfield_search_default_mtrl_alpha;

        /**
         * Upper run 2131235374 to 2131235399, 26 fields. 2131235399 is the largest literal
         * declared after this point, although the last line of the class holds a smaller value.
         */
        @DrawableRes
        public static final int dimen2131235374 = 2131235374;

        @DrawableRes
        public static final int dimen2131235375 = 2131235375;

        @DrawableRes
        public static final int dimen2131235376 = 2131235376;

        @DrawableRes
        public static final int dimen2131235377 = 2131235377;

        @DrawableRes
        public static final int dimen2131235378 = 2131235378;

        @DrawableRes
        public static final int dimen2131235379 = 2131235379;

        @DrawableRes
        public static final int dimen2131235380 = 2131235380;

        @DrawableRes
        public static final int dimen2131235381 = 2131235381;

        @DrawableRes
        public static final int dimen2131235382 = 2131235382;

        @DrawableRes
        public static final int dimen2131235383 = 2131235383;

        @DrawableRes
        public static final int dimen2131235384 = 2131235384;

        @DrawableRes
        public static final int dimen2131235385 = 2131235385;

        @DrawableRes
        public static final int dimen2131235386 = 2131235386;

        @DrawableRes
        public static final int dimen2131235387 = 2131235387;

        @DrawableRes
        public static final int dimen2131235388 = 2131235388;

        @DrawableRes
        public static final int dimen2131235389 = 2131235389;

        @DrawableRes
        public static final int dimen2131235390 = 2131235390;

        @DrawableRes
        public static final int dimen2131235391 = 2131235391;

        @DrawableRes
        public static final int dimen2131235392 = 2131235392;

        @DrawableRes
        public static final int dimen2131235393 = 2131235393;

        @DrawableRes
        public static final int dimen2131235394 = 2131235394;

        @DrawableRes
        public static final int dimen2131235395 = 2131235395;

        @DrawableRes
        public static final int dimen2131235396 = 2131235396;

        @DrawableRes
        public static final int dimen2131235397 = 2131235397;

        @DrawableRes
        public static final int dimen2131235398 = 2131235398;

        @DrawableRes
        public static final int dimen2131235399 = 2131235399;

        /**
         * Short lower run of 6 fields, 2131235348 to 2131235353, since 2131235353 − 2131235348 + 1
         * = 6. It is the only run in the class shorter than 18.
         */
        @DrawableRes
        public static final int dimen2131235348 = 2131235348;

        @DrawableRes
        public static final int dimen2131235349 = 2131235349;

        @DrawableRes
        public static final int dimen2131235350 = 2131235350;

        @DrawableRes
        public static final int dimen2131235351 = 2131235351;

        @DrawableRes
        public static final int dimen2131235352 = 2131235352;

        /**
         * Last field of DrawableIds, holding 2131235353. The largest literal in the class is
         * 2131235399, declared earlier in this block, so the last line does not hold the maximum
         * value.
         */
        @DrawableRes
        public static final int dimen2131235353 = 2131235353;
    }
}
