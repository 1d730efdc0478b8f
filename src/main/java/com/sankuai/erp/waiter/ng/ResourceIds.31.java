/*
 * Gives names to drawable resource ids so other code can reach them as ResourceIds.DrawableIds
 * fields instead of writing bare numbers. Most fields are int literals whose name is dimenRes
 * followed by the same digits as the value. The nine fields at the end copy their values from
 * fields of the imported R.drawable class. Every field carries @DrawableRes, so static checks can
 * treat each one as a drawable reference wherever it is passed. There are no methods and nothing
 * here changes after class initialisation, so callers only read fields and no call order applies.
 */
package com.sankuai.erp.waiter.ng;

import android.support.annotation.DrawableRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Serves only as an outer namespace: its sole member is the nested DrawableIds class, so a caller
 * writes ResourceIds.DrawableIds.abcRatingbarMaterialRes or imports the nested class directly.
 * Being final, it cannot be subclassed. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance would have nothing to offer because every field below is
 * static.
 */
public final class ResourceIds {

    // Resource id constants, annotated as drawable resources.
    public static final class DrawableIds {

        /**
         * First run of literal ids: 22 constants covering 2131233974 through 2131233995 in steps
         * of one. Every literal constant in this class is named dimenRes plus the exact decimal
         * digits of its own value, as in dimenRes2131233974 = 2131233974. Keeping that pairing
         * means a reader can find any value by searching for its name. Editing a number without
         * renaming the field would leave a name that points somewhere other than what it spells.
         */
        @DrawableRes
        public static final int dimenRes2131233974 = 2131233974;

        @DrawableRes
        public static final int dimenRes2131233975 = 2131233975;

        /**
         * Each literal field is static final with a constant initializer, which makes it a
         * compile-time constant. Java inlines such constants into the class files of code that
         * reads them. If a value here is changed, classes compiled against the old value keep the
         * old number until they are recompiled too.
         */
        @DrawableRes
        public static final int dimenRes2131233976 = 2131233976;

        /**
         * Because these literals are constant expressions, they can serve as case labels in a
         * switch on an int. Java rejects two case labels with the same value. No two literals in
         * this class share a value, since the runs below cover ranges that do not overlap, so any
         * mix of them can sit in one switch.
         */
        @DrawableRes
        public static final int dimenRes2131233977 = 2131233977;

        /**
         * A literal stays fixed whatever numbers the resource build assigns. If the app's packaged
         * resources hold no drawable under such a number, an Android lookup like
         * Resources.getDrawable fails at runtime with Resources.NotFoundException rather than at
         * compile time.
         */
        @DrawableRes
        public static final int dimenRes2131233978 = 2131233978;

        /**
         * Every value here fits in an int, so no long suffix is needed. For example, 2131233979 is
         * below Integer.MAX_VALUE, which is 2147483647. A literal above that bound would not
         * compile as an int initializer.
         */
        @DrawableRes
        public static final int dimenRes2131233979 = 2131233979;

        @DrawableRes
        public static final int dimenRes2131233980 = 2131233980;

        @DrawableRes
        public static final int dimenRes2131233981 = 2131233981;

        @DrawableRes
        public static final int dimenRes2131233982 = 2131233982;

        @DrawableRes
        public static final int dimenRes2131233983 = 2131233983;

        @DrawableRes
        public static final int dimenRes2131233984 = 2131233984;

        @DrawableRes
        public static final int dimenRes2131233985 = 2131233985;

        @DrawableRes
        public static final int dimenRes2131233986 = 2131233986;

        @DrawableRes
        public static final int dimenRes2131233987 = 2131233987;

        @DrawableRes
        public static final int dimenRes2131233988 = 2131233988;

        @DrawableRes
        public static final int dimenRes2131233989 = 2131233989;

        @DrawableRes
        public static final int dimenRes2131233990 = 2131233990;

        @DrawableRes
        public static final int dimenRes2131233991 = 2131233991;

        @DrawableRes
        public static final int dimenRes2131233992 = 2131233992;

        @DrawableRes
        public static final int dimenRes2131233993 = 2131233993;

        @DrawableRes
        public static final int dimenRes2131233994 = 2131233994;

        @DrawableRes
        public static final int dimenRes2131233995 = 2131233995;

        /**
         * Second run: 26 constants from 2131233944 through 2131233969. These values are lower than
         * the run above, so the fields are not declared in numeric order. Declaration order has no
         * effect on constant values or on how callers reach them, so runs can be moved without
         * changing behaviour.
         */
        @DrawableRes
        public static final int dimenRes2131233944 = 2131233944;

        @DrawableRes
        public static final int dimenRes2131233945 = 2131233945;

        @DrawableRes
        public static final int dimenRes2131233946 = 2131233946;

        @DrawableRes
        public static final int dimenRes2131233947 = 2131233947;

        @DrawableRes
        public static final int dimenRes2131233948 = 2131233948;

        @DrawableRes
        public static final int dimenRes2131233949 = 2131233949;

        @DrawableRes
        public static final int dimenRes2131233950 = 2131233950;

        @DrawableRes
        public static final int dimenRes2131233951 = 2131233951;

        @DrawableRes
        public static final int dimenRes2131233952 = 2131233952;

        @DrawableRes
        public static final int dimenRes2131233953 = 2131233953;

        @DrawableRes
        public static final int dimenRes2131233954 = 2131233954;

        @DrawableRes
        public static final int dimenRes2131233955 = 2131233955;

        @DrawableRes
        public static final int dimenRes2131233956 = 2131233956;

        @DrawableRes
        public static final int dimenRes2131233957 = 2131233957;

        @DrawableRes
        public static final int dimenRes2131233958 = 2131233958;

        @DrawableRes
        public static final int dimenRes2131233959 = 2131233959;

        @DrawableRes
        public static final int dimenRes2131233960 = 2131233960;

        @DrawableRes
        public static final int dimenRes2131233961 = 2131233961;

        @DrawableRes
        public static final int dimenRes2131233962 = 2131233962;

        @DrawableRes
        public static final int dimenRes2131233963 = 2131233963;

        @DrawableRes
        public static final int dimenRes2131233964 = 2131233964;

        @DrawableRes
        public static final int dimenRes2131233965 = 2131233965;

        @DrawableRes
        public static final int dimenRes2131233966 = 2131233966;

        @DrawableRes
        public static final int dimenRes2131233967 = 2131233967;

        @DrawableRes
        public static final int dimenRes2131233968 = 2131233968;

        @DrawableRes
        public static final int dimenRes2131233969 = 2131233969;

        /**
         * Third run: 26 constants from 2131234022 through 2131234047. From here on, the 26-value
         * runs come in pairs with the higher run declared first. Here 4022–4047 comes before the
         * 3996–4021 run just below, and the same swap repeats down to the last pair.
         */
        @DrawableRes
        public static final int dimenRes2131234022 = 2131234022;

        @DrawableRes
        public static final int dimenRes2131234023 = 2131234023;

        @DrawableRes
        public static final int dimenRes2131234024 = 2131234024;

        @DrawableRes
        public static final int dimenRes2131234025 = 2131234025;

        @DrawableRes
        public static final int dimenRes2131234026 = 2131234026;

        @DrawableRes
        public static final int dimenRes2131234027 = 2131234027;

        @DrawableRes
        public static final int dimenRes2131234028 = 2131234028;

        @DrawableRes
        public static final int dimenRes2131234029 = 2131234029;

        @DrawableRes
        public static final int dimenRes2131234030 = 2131234030;

        @DrawableRes
        public static final int dimenRes2131234031 = 2131234031;

        @DrawableRes
        public static final int dimenRes2131234032 = 2131234032;

        @DrawableRes
        public static final int dimenRes2131234033 = 2131234033;

        @DrawableRes
        public static final int dimenRes2131234034 = 2131234034;

        @DrawableRes
        public static final int dimenRes2131234035 = 2131234035;

        @DrawableRes
        public static final int dimenRes2131234036 = 2131234036;

        @DrawableRes
        public static final int dimenRes2131234037 = 2131234037;

        @DrawableRes
        public static final int dimenRes2131234038 = 2131234038;

        @DrawableRes
        public static final int dimenRes2131234039 = 2131234039;

        @DrawableRes
        public static final int dimenRes2131234040 = 2131234040;

        @DrawableRes
        public static final int dimenRes2131234041 = 2131234041;

        @DrawableRes
        public static final int dimenRes2131234042 = 2131234042;

        @DrawableRes
        public static final int dimenRes2131234043 = 2131234043;

        @DrawableRes
        public static final int dimenRes2131234044 = 2131234044;

        @DrawableRes
        public static final int dimenRes2131234045 = 2131234045;

        @DrawableRes
        public static final int dimenRes2131234046 = 2131234046;

        @DrawableRes
        public static final int dimenRes2131234047 = 2131234047;

        /**
         * 26 constants from 2131233996 through 2131234021. This run fills the span between the
         * first run, which ends at 3995, and the run above, which starts at 4022. Together the
         * three runs give unbroken values 2131233974 to 2131234047.
         */
        @DrawableRes
        public static final int dimenRes2131233996 = 2131233996;

        @DrawableRes
        public static final int dimenRes2131233997 = 2131233997;

        @DrawableRes
        public static final int dimenRes2131233998 = 2131233998;

        @DrawableRes
        public static final int dimenRes2131233999 = 2131233999;

        @DrawableRes
        public static final int dimenRes2131234000 = 2131234000;

        @DrawableRes
        public static final int dimenRes2131234001 = 2131234001;

        @DrawableRes
        public static final int dimenRes2131234002 = 2131234002;

        @DrawableRes
        public static final int dimenRes2131234003 = 2131234003;

        @DrawableRes
        public static final int dimenRes2131234004 = 2131234004;

        @DrawableRes
        public static final int dimenRes2131234005 = 2131234005;

        @DrawableRes
        public static final int dimenRes2131234006 = 2131234006;

        @DrawableRes
        public static final int dimenRes2131234007 = 2131234007;

        @DrawableRes
        public static final int dimenRes2131234008 = 2131234008;

        @DrawableRes
        public static final int dimenRes2131234009 = 2131234009;

        @DrawableRes
        public static final int dimenRes2131234010 = 2131234010;

        @DrawableRes
        public static final int dimenRes2131234011 = 2131234011;

        @DrawableRes
        public static final int dimenRes2131234012 = 2131234012;

        @DrawableRes
        public static final int dimenRes2131234013 = 2131234013;

        @DrawableRes
        public static final int dimenRes2131234014 = 2131234014;

        @DrawableRes
        public static final int dimenRes2131234015 = 2131234015;

        @DrawableRes
        public static final int dimenRes2131234016 = 2131234016;

        @DrawableRes
        public static final int dimenRes2131234017 = 2131234017;

        @DrawableRes
        public static final int dimenRes2131234018 = 2131234018;

        @DrawableRes
        public static final int dimenRes2131234019 = 2131234019;

        @DrawableRes
        public static final int dimenRes2131234020 = 2131234020;

        @DrawableRes
        public static final int dimenRes2131234021 = 2131234021;

        /**
         * 26 constants from 2131234074 through 2131234099. This run sits directly above the
         * 4048–4073 run declared next. Those two runs extend the unbroken span that the earlier
         * runs reach at 4047.
         */
        @DrawableRes
        public static final int dimenRes2131234074 = 2131234074;

        @DrawableRes
        public static final int dimenRes2131234075 = 2131234075;

        @DrawableRes
        public static final int dimenRes2131234076 = 2131234076;

        @DrawableRes
        public static final int dimenRes2131234077 = 2131234077;

        @DrawableRes
        public static final int dimenRes2131234078 = 2131234078;

        @DrawableRes
        public static final int dimenRes2131234079 = 2131234079;

        @DrawableRes
        public static final int dimenRes2131234080 = 2131234080;

        @DrawableRes
        public static final int dimenRes2131234081 = 2131234081;

        @DrawableRes
        public static final int dimenRes2131234082 = 2131234082;

        @DrawableRes
        public static final int dimenRes2131234083 = 2131234083;

        @DrawableRes
        public static final int dimenRes2131234084 = 2131234084;

        @DrawableRes
        public static final int dimenRes2131234085 = 2131234085;

        @DrawableRes
        public static final int dimenRes2131234086 = 2131234086;

        @DrawableRes
        public static final int dimenRes2131234087 = 2131234087;

        @DrawableRes
        public static final int dimenRes2131234088 = 2131234088;

        @DrawableRes
        public static final int dimenRes2131234089 = 2131234089;

        @DrawableRes
        public static final int dimenRes2131234090 = 2131234090;

        @DrawableRes
        public static final int dimenRes2131234091 = 2131234091;

        @DrawableRes
        public static final int dimenRes2131234092 = 2131234092;

        @DrawableRes
        public static final int dimenRes2131234093 = 2131234093;

        @DrawableRes
        public static final int dimenRes2131234094 = 2131234094;

        @DrawableRes
        public static final int dimenRes2131234095 = 2131234095;

        @DrawableRes
        public static final int dimenRes2131234096 = 2131234096;

        @DrawableRes
        public static final int dimenRes2131234097 = 2131234097;

        @DrawableRes
        public static final int dimenRes2131234098 = 2131234098;

        @DrawableRes
        public static final int dimenRes2131234099 = 2131234099;

        /**
         * 26 constants from 2131234048 through 2131234073. These values pick up one after
         * 2131234047, where the run at the third position ends, and finish one before 2131234074,
         * where the run above begins.
         */
        @DrawableRes
        public static final int dimenRes2131234048 = 2131234048;

        @DrawableRes
        public static final int dimenRes2131234049 = 2131234049;

        @DrawableRes
        public static final int dimenRes2131234050 = 2131234050;

        @DrawableRes
        public static final int dimenRes2131234051 = 2131234051;

        @DrawableRes
        public static final int dimenRes2131234052 = 2131234052;

        @DrawableRes
        public static final int dimenRes2131234053 = 2131234053;

        @DrawableRes
        public static final int dimenRes2131234054 = 2131234054;

        @DrawableRes
        public static final int dimenRes2131234055 = 2131234055;

        @DrawableRes
        public static final int dimenRes2131234056 = 2131234056;

        @DrawableRes
        public static final int dimenRes2131234057 = 2131234057;

        @DrawableRes
        public static final int dimenRes2131234058 = 2131234058;

        @DrawableRes
        public static final int dimenRes2131234059 = 2131234059;

        @DrawableRes
        public static final int dimenRes2131234060 = 2131234060;

        @DrawableRes
        public static final int dimenRes2131234061 = 2131234061;

        @DrawableRes
        public static final int dimenRes2131234062 = 2131234062;

        @DrawableRes
        public static final int dimenRes2131234063 = 2131234063;

        @DrawableRes
        public static final int dimenRes2131234064 = 2131234064;

        @DrawableRes
        public static final int dimenRes2131234065 = 2131234065;

        @DrawableRes
        public static final int dimenRes2131234066 = 2131234066;

        @DrawableRes
        public static final int dimenRes2131234067 = 2131234067;

        @DrawableRes
        public static final int dimenRes2131234068 = 2131234068;

        @DrawableRes
        public static final int dimenRes2131234069 = 2131234069;

        @DrawableRes
        public static final int dimenRes2131234070 = 2131234070;

        @DrawableRes
        public static final int dimenRes2131234071 = 2131234071;

        @DrawableRes
        public static final int dimenRes2131234072 = 2131234072;

        @DrawableRes
        public static final int dimenRes2131234073 = 2131234073;

        /**
         * 26 constants from 2131234126 through 2131234151. As with every pair here, the higher run
         * is listed first. To check which field holds a given value, search for the digits
         * themselves, because each field name repeats its value.
         */
        @DrawableRes
        public static final int dimenRes2131234126 = 2131234126;

        @DrawableRes
        public static final int dimenRes2131234127 = 2131234127;

        @DrawableRes
        public static final int dimenRes2131234128 = 2131234128;

        @DrawableRes
        public static final int dimenRes2131234129 = 2131234129;

        @DrawableRes
        public static final int dimenRes2131234130 = 2131234130;

        @DrawableRes
        public static final int dimenRes2131234131 = 2131234131;

        @DrawableRes
        public static final int dimenRes2131234132 = 2131234132;

        @DrawableRes
        public static final int dimenRes2131234133 = 2131234133;

        @DrawableRes
        public static final int dimenRes2131234134 = 2131234134;

        @DrawableRes
        public static final int dimenRes2131234135 = 2131234135;

        @DrawableRes
        public static final int dimenRes2131234136 = 2131234136;

        @DrawableRes
        public static final int dimenRes2131234137 = 2131234137;

        @DrawableRes
        public static final int dimenRes2131234138 = 2131234138;

        @DrawableRes
        public static final int dimenRes2131234139 = 2131234139;

        @DrawableRes
        public static final int dimenRes2131234140 = 2131234140;

        @DrawableRes
        public static final int dimenRes2131234141 = 2131234141;

        @DrawableRes
        public static final int dimenRes2131234142 = 2131234142;

        @DrawableRes
        public static final int dimenRes2131234143 = 2131234143;

        @DrawableRes
        public static final int dimenRes2131234144 = 2131234144;

        @DrawableRes
        public static final int dimenRes2131234145 = 2131234145;

        @DrawableRes
        public static final int dimenRes2131234146 = 2131234146;

        @DrawableRes
        public static final int dimenRes2131234147 = 2131234147;

        @DrawableRes
        public static final int dimenRes2131234148 = 2131234148;

        @DrawableRes
        public static final int dimenRes2131234149 = 2131234149;

        @DrawableRes
        public static final int dimenRes2131234150 = 2131234150;

        @DrawableRes
        public static final int dimenRes2131234151 = 2131234151;

        /**
         * 26 constants from 2131234100 through 2131234125. This run bridges 2131234099, the top of
         * the 4074–4099 run, and 2131234126, the bottom of the run just above.
         */
        @DrawableRes
        public static final int dimenRes2131234100 = 2131234100;

        @DrawableRes
        public static final int dimenRes2131234101 = 2131234101;

        @DrawableRes
        public static final int dimenRes2131234102 = 2131234102;

        @DrawableRes
        public static final int dimenRes2131234103 = 2131234103;

        @DrawableRes
        public static final int dimenRes2131234104 = 2131234104;

        @DrawableRes
        public static final int dimenRes2131234105 = 2131234105;

        @DrawableRes
        public static final int dimenRes2131234106 = 2131234106;

        @DrawableRes
        public static final int dimenRes2131234107 = 2131234107;

        @DrawableRes
        public static final int dimenRes2131234108 = 2131234108;

        @DrawableRes
        public static final int dimenRes2131234109 = 2131234109;

        @DrawableRes
        public static final int dimenRes2131234110 = 2131234110;

        @DrawableRes
        public static final int dimenRes2131234111 = 2131234111;

        @DrawableRes
        public static final int dimenRes2131234112 = 2131234112;

        @DrawableRes
        public static final int dimenRes2131234113 = 2131234113;

        @DrawableRes
        public static final int dimenRes2131234114 = 2131234114;

        @DrawableRes
        public static final int dimenRes2131234115 = 2131234115;

        @DrawableRes
        public static final int dimenRes2131234116 = 2131234116;

        @DrawableRes
        public static final int dimenRes2131234117 = 2131234117;

        @DrawableRes
        public static final int dimenRes2131234118 = 2131234118;

        @DrawableRes
        public static final int dimenRes2131234119 = 2131234119;

        @DrawableRes
        public static final int dimenRes2131234120 = 2131234120;

        @DrawableRes
        public static final int dimenRes2131234121 = 2131234121;

        @DrawableRes
        public static final int dimenRes2131234122 = 2131234122;

        @DrawableRes
        public static final int dimenRes2131234123 = 2131234123;

        @DrawableRes
        public static final int dimenRes2131234124 = 2131234124;

        @DrawableRes
        public static final int dimenRes2131234125 = 2131234125;

        /**
         * 26 constants from 2131234178 through 2131234203. Its partner is the 4152–4177 run
         * declared below it. Between them, those two runs cover the 52 consecutive values from
         * 4152 to 4203.
         */
        @DrawableRes
        public static final int dimenRes2131234178 = 2131234178;

        @DrawableRes
        public static final int dimenRes2131234179 = 2131234179;

        @DrawableRes
        public static final int dimenRes2131234180 = 2131234180;

        @DrawableRes
        public static final int dimenRes2131234181 = 2131234181;

        @DrawableRes
        public static final int dimenRes2131234182 = 2131234182;

        @DrawableRes
        public static final int dimenRes2131234183 = 2131234183;

        @DrawableRes
        public static final int dimenRes2131234184 = 2131234184;

        @DrawableRes
        public static final int dimenRes2131234185 = 2131234185;

        @DrawableRes
        public static final int dimenRes2131234186 = 2131234186;

        @DrawableRes
        public static final int dimenRes2131234187 = 2131234187;

        @DrawableRes
        public static final int dimenRes2131234188 = 2131234188;

        @DrawableRes
        public static final int dimenRes2131234189 = 2131234189;

        @DrawableRes
        public static final int dimenRes2131234190 = 2131234190;

        @DrawableRes
        public static final int dimenRes2131234191 = 2131234191;

        @DrawableRes
        public static final int dimenRes2131234192 = 2131234192;

        @DrawableRes
        public static final int dimenRes2131234193 = 2131234193;

        @DrawableRes
        public static final int dimenRes2131234194 = 2131234194;

        @DrawableRes
        public static final int dimenRes2131234195 = 2131234195;

        @DrawableRes
        public static final int dimenRes2131234196 = 2131234196;

        @DrawableRes
        public static final int dimenRes2131234197 = 2131234197;

        @DrawableRes
        public static final int dimenRes2131234198 = 2131234198;

        @DrawableRes
        public static final int dimenRes2131234199 = 2131234199;

        @DrawableRes
        public static final int dimenRes2131234200 = 2131234200;

        @DrawableRes
        public static final int dimenRes2131234201 = 2131234201;

        @DrawableRes
        public static final int dimenRes2131234202 = 2131234202;

        @DrawableRes
        public static final int dimenRes2131234203 = 2131234203;

        /**
         * 26 constants from 2131234152 through 2131234177. These start right after 2131234151, the
         * top of the 4126–4151 run, so the literal ids stay unbroken through 2131234203 at this
         * point.
         */
        @DrawableRes
        public static final int dimenRes2131234152 = 2131234152;

        @DrawableRes
        public static final int dimenRes2131234153 = 2131234153;

        @DrawableRes
        public static final int dimenRes2131234154 = 2131234154;

        @DrawableRes
        public static final int dimenRes2131234155 = 2131234155;

        @DrawableRes
        public static final int dimenRes2131234156 = 2131234156;

        @DrawableRes
        public static final int dimenRes2131234157 = 2131234157;

        @DrawableRes
        public static final int dimenRes2131234158 = 2131234158;

        @DrawableRes
        public static final int dimenRes2131234159 = 2131234159;

        @DrawableRes
        public static final int dimenRes2131234160 = 2131234160;

        @DrawableRes
        public static final int dimenRes2131234161 = 2131234161;

        @DrawableRes
        public static final int dimenRes2131234162 = 2131234162;

        @DrawableRes
        public static final int dimenRes2131234163 = 2131234163;

        @DrawableRes
        public static final int dimenRes2131234164 = 2131234164;

        @DrawableRes
        public static final int dimenRes2131234165 = 2131234165;

        @DrawableRes
        public static final int dimenRes2131234166 = 2131234166;

        @DrawableRes
        public static final int dimenRes2131234167 = 2131234167;

        @DrawableRes
        public static final int dimenRes2131234168 = 2131234168;

        @DrawableRes
        public static final int dimenRes2131234169 = 2131234169;

        @DrawableRes
        public static final int dimenRes2131234170 = 2131234170;

        @DrawableRes
        public static final int dimenRes2131234171 = 2131234171;

        @DrawableRes
        public static final int dimenRes2131234172 = 2131234172;

        @DrawableRes
        public static final int dimenRes2131234173 = 2131234173;

        @DrawableRes
        public static final int dimenRes2131234174 = 2131234174;

        @DrawableRes
        public static final int dimenRes2131234175 = 2131234175;

        @DrawableRes
        public static final int dimenRes2131234176 = 2131234176;

        @DrawableRes
        public static final int dimenRes2131234177 = 2131234177;

        /**
         * 26 constants from 2131234230 through 2131234255. As before, it comes ahead of its lower
         * partner, the 4204–4229 run that follows.
         */
        @DrawableRes
        public static final int dimenRes2131234230 = 2131234230;

        @DrawableRes
        public static final int dimenRes2131234231 = 2131234231;

        @DrawableRes
        public static final int dimenRes2131234232 = 2131234232;

        @DrawableRes
        public static final int dimenRes2131234233 = 2131234233;

        @DrawableRes
        public static final int dimenRes2131234234 = 2131234234;

        @DrawableRes
        public static final int dimenRes2131234235 = 2131234235;

        @DrawableRes
        public static final int dimenRes2131234236 = 2131234236;

        @DrawableRes
        public static final int dimenRes2131234237 = 2131234237;

        @DrawableRes
        public static final int dimenRes2131234238 = 2131234238;

        @DrawableRes
        public static final int dimenRes2131234239 = 2131234239;

        @DrawableRes
        public static final int dimenRes2131234240 = 2131234240;

        @DrawableRes
        public static final int dimenRes2131234241 = 2131234241;

        @DrawableRes
        public static final int dimenRes2131234242 = 2131234242;

        @DrawableRes
        public static final int dimenRes2131234243 = 2131234243;

        @DrawableRes
        public static final int dimenRes2131234244 = 2131234244;

        @DrawableRes
        public static final int dimenRes2131234245 = 2131234245;

        @DrawableRes
        public static final int dimenRes2131234246 = 2131234246;

        @DrawableRes
        public static final int dimenRes2131234247 = 2131234247;

        @DrawableRes
        public static final int dimenRes2131234248 = 2131234248;

        @DrawableRes
        public static final int dimenRes2131234249 = 2131234249;

        @DrawableRes
        public static final int dimenRes2131234250 = 2131234250;

        @DrawableRes
        public static final int dimenRes2131234251 = 2131234251;

        @DrawableRes
        public static final int dimenRes2131234252 = 2131234252;

        @DrawableRes
        public static final int dimenRes2131234253 = 2131234253;

        @DrawableRes
        public static final int dimenRes2131234254 = 2131234254;

        @DrawableRes
        public static final int dimenRes2131234255 = 2131234255;

        /**
         * 26 constants from 2131234204 through 2131234229. This run joins 2131234203, the top of
         * the 4178–4203 run, to 2131234230, the first value of the run above.
         */
        @DrawableRes
        public static final int dimenRes2131234204 = 2131234204;

        @DrawableRes
        public static final int dimenRes2131234205 = 2131234205;

        @DrawableRes
        public static final int dimenRes2131234206 = 2131234206;

        @DrawableRes
        public static final int dimenRes2131234207 = 2131234207;

        @DrawableRes
        public static final int dimenRes2131234208 = 2131234208;

        @DrawableRes
        public static final int dimenRes2131234209 = 2131234209;

        @DrawableRes
        public static final int dimenRes2131234210 = 2131234210;

        @DrawableRes
        public static final int dimenRes2131234211 = 2131234211;

        @DrawableRes
        public static final int dimenRes2131234212 = 2131234212;

        @DrawableRes
        public static final int dimenRes2131234213 = 2131234213;

        @DrawableRes
        public static final int dimenRes2131234214 = 2131234214;

        @DrawableRes
        public static final int dimenRes2131234215 = 2131234215;

        @DrawableRes
        public static final int dimenRes2131234216 = 2131234216;

        @DrawableRes
        public static final int dimenRes2131234217 = 2131234217;

        @DrawableRes
        public static final int dimenRes2131234218 = 2131234218;

        @DrawableRes
        public static final int dimenRes2131234219 = 2131234219;

        @DrawableRes
        public static final int dimenRes2131234220 = 2131234220;

        @DrawableRes
        public static final int dimenRes2131234221 = 2131234221;

        @DrawableRes
        public static final int dimenRes2131234222 = 2131234222;

        @DrawableRes
        public static final int dimenRes2131234223 = 2131234223;

        @DrawableRes
        public static final int dimenRes2131234224 = 2131234224;

        @DrawableRes
        public static final int dimenRes2131234225 = 2131234225;

        @DrawableRes
        public static final int dimenRes2131234226 = 2131234226;

        @DrawableRes
        public static final int dimenRes2131234227 = 2131234227;

        @DrawableRes
        public static final int dimenRes2131234228 = 2131234228;

        @DrawableRes
        public static final int dimenRes2131234229 = 2131234229;

        /**
         * 26 constants from 2131234282 through 2131234307. This is the upper half of the last
         * swapped pair; its lower partner, 4256–4281, is declared next.
         */
        @DrawableRes
        public static final int dimenRes2131234282 = 2131234282;

        @DrawableRes
        public static final int dimenRes2131234283 = 2131234283;

        @DrawableRes
        public static final int dimenRes2131234284 = 2131234284;

        @DrawableRes
        public static final int dimenRes2131234285 = 2131234285;

        @DrawableRes
        public static final int dimenRes2131234286 = 2131234286;

        @DrawableRes
        public static final int dimenRes2131234287 = 2131234287;

        @DrawableRes
        public static final int dimenRes2131234288 = 2131234288;

        @DrawableRes
        public static final int dimenRes2131234289 = 2131234289;

        @DrawableRes
        public static final int dimenRes2131234290 = 2131234290;

        @DrawableRes
        public static final int dimenRes2131234291 = 2131234291;

        @DrawableRes
        public static final int dimenRes2131234292 = 2131234292;

        @DrawableRes
        public static final int dimenRes2131234293 = 2131234293;

        @DrawableRes
        public static final int dimenRes2131234294 = 2131234294;

        @DrawableRes
        public static final int dimenRes2131234295 = 2131234295;

        @DrawableRes
        public static final int dimenRes2131234296 = 2131234296;

        @DrawableRes
        public static final int dimenRes2131234297 = 2131234297;

        @DrawableRes
        public static final int dimenRes2131234298 = 2131234298;

        @DrawableRes
        public static final int dimenRes2131234299 = 2131234299;

        @DrawableRes
        public static final int dimenRes2131234300 = 2131234300;

        @DrawableRes
        public static final int dimenRes2131234301 = 2131234301;

        @DrawableRes
        public static final int dimenRes2131234302 = 2131234302;

        @DrawableRes
        public static final int dimenRes2131234303 = 2131234303;

        @DrawableRes
        public static final int dimenRes2131234304 = 2131234304;

        @DrawableRes
        public static final int dimenRes2131234305 = 2131234305;

        @DrawableRes
        public static final int dimenRes2131234306 = 2131234306;

        @DrawableRes
        public static final int dimenRes2131234307 = 2131234307;

        /**
         * 26 constants from 2131234256 through 2131234281. It starts one after 2131234255 and ends
         * one before 2131234282, closing the gap between the two runs around it.
         */
        @DrawableRes
        public static final int dimenRes2131234256 = 2131234256;

        @DrawableRes
        public static final int dimenRes2131234257 = 2131234257;

        @DrawableRes
        public static final int dimenRes2131234258 = 2131234258;

        @DrawableRes
        public static final int dimenRes2131234259 = 2131234259;

        @DrawableRes
        public static final int dimenRes2131234260 = 2131234260;

        @DrawableRes
        public static final int dimenRes2131234261 = 2131234261;

        @DrawableRes
        public static final int dimenRes2131234262 = 2131234262;

        @DrawableRes
        public static final int dimenRes2131234263 = 2131234263;

        @DrawableRes
        public static final int dimenRes2131234264 = 2131234264;

        @DrawableRes
        public static final int dimenRes2131234265 = 2131234265;

        @DrawableRes
        public static final int dimenRes2131234266 = 2131234266;

        @DrawableRes
        public static final int dimenRes2131234267 = 2131234267;

        @DrawableRes
        public static final int dimenRes2131234268 = 2131234268;

        @DrawableRes
        public static final int dimenRes2131234269 = 2131234269;

        @DrawableRes
        public static final int dimenRes2131234270 = 2131234270;

        @DrawableRes
        public static final int dimenRes2131234271 = 2131234271;

        @DrawableRes
        public static final int dimenRes2131234272 = 2131234272;

        @DrawableRes
        public static final int dimenRes2131234273 = 2131234273;

        @DrawableRes
        public static final int dimenRes2131234274 = 2131234274;

        @DrawableRes
        public static final int dimenRes2131234275 = 2131234275;

        @DrawableRes
        public static final int dimenRes2131234276 = 2131234276;

        @DrawableRes
        public static final int dimenRes2131234277 = 2131234277;

        @DrawableRes
        public static final int dimenRes2131234278 = 2131234278;

        @DrawableRes
        public static final int dimenRes2131234279 = 2131234279;

        @DrawableRes
        public static final int dimenRes2131234280 = 2131234280;

        @DrawableRes
        public static final int dimenRes2131234281 = 2131234281;

        /**
         * Last run of literals: 15 constants from 2131234334 through 2131234348. With the runs
         * above, that makes 375 literal constants in all, the largest being 2131234348. A new
         * literal should follow the same name-equals-value rule and use a number not already
         * taken. A repeated number would compile without complaint and silently give two names for
         * one drawable.
         */
        @DrawableRes
        public static final int dimenRes2131234334 = 2131234334;

        @DrawableRes
        public static final int dimenRes2131234335 = 2131234335;

        @DrawableRes
        public static final int dimenRes2131234336 = 2131234336;

        @DrawableRes
        public static final int dimenRes2131234337 = 2131234337;

        @DrawableRes
        public static final int dimenRes2131234338 = 2131234338;

        @DrawableRes
        public static final int dimenRes2131234339 = 2131234339;

        @DrawableRes
        public static final int dimenRes2131234340 = 2131234340;

        @DrawableRes
        public static final int dimenRes2131234341 = 2131234341;

        @DrawableRes
        public static final int dimenRes2131234342 = 2131234342;

        @DrawableRes
        public static final int dimenRes2131234343 = 2131234343;

        @DrawableRes
        public static final int dimenRes2131234344 = 2131234344;

        @DrawableRes
        public static final int dimenRes2131234345 = 2131234345;

        @DrawableRes
        public static final int dimenRes2131234346 = 2131234346;

        @DrawableRes
        public static final int dimenRes2131234347 = 2131234347;

        @DrawableRes
        public static final int dimenRes2131234348 = 2131234348;

        /**
         * The remaining nine constants take their values from R.drawable fields, not from
         * literals, so they follow whatever ids the imported R class holds when this class is
         * compiled. Their names drop the dimenRes pattern and use camel case, mostly ending in
         * Res. A name such as abcRatingbarMaterialRes only has to be unique within DrawableIds; it
         * is tied to the R field solely by its initializer.
         */
        @DrawableRes
        public static final int abcRatingbarMaterialRes = R.drawable.abc_ratingbar_material;

        @DrawableRes
        public static final int abcRatingbarSmallMaterialRes = R.drawable.abc_ratingbar_small_material;

        @DrawableRes
        public static final int abcScrubberControlOffMtrlAlphaRes = R.drawable.abc_scrubber_control_off_mtrl_alpha;

        /**
         * The names ending in 000 and 005 copy the digit suffixes of two distinct R.drawable
         * fields. They are separate constants, and each value comes only from its own R field.
         */
        @DrawableRes
        public static final int abcScrubberControlToPressedMtrl000Res = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

        @DrawableRes
        public static final int abcScrubberControlToPressedMtrl005Res = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

        @DrawableRes
        public static final int abcScrubberPrimaryMtrlAlphaRes = R.drawable.abc_scrubber_primary_mtrl_alpha;

        /**
         * If the R.drawable field named here were absent, this line would fail to compile. A
         * literal above would still compile and could only fail at runtime during a resource
         * lookup.
         */
        @DrawableRes
        public static final int abcScrubberTrackMtrlAlphaRes = R.drawable.abc_scrubber_track_mtrl_alpha;

        /**
         * Java allows $ in identifiers, so R.drawable.$avd_hide_password__2 is a legal field
         * reference. The constant here drops the $ and the double underscore and keeps the
         * trailing 2, giving avdHidePassword2.
         */
        @DrawableRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;

        /**
         * Last constant in the class, and the same pattern as the line above for the matching
         * R.drawable.$avd_show_password__2 field. With it, DrawableIds holds 384 constants: 375
         * literals and nine that read R.drawable.
         */
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
    }
}
