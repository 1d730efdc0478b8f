/*
 * Holds compile-time int constants that name Android style resources, grouped in the nested Style
 * class and tagged @StyleRes so lint can flag an int that is not a style id wherever a style id is
 * expected, and flag these ids where another resource kind is expected. There are no methods and
 * no mutable state; callers read a field such as ResourceIds.Style.styleHA and pass its value to
 * any API that takes a style id. Every value has the same upper half, 0x7f16, and differs only in
 * its low 16 bits, which the fields fill in gapless runs, one run per two-letter prefix. Because
 * the fields are static final primitives with constant initializers, javac copies each value into
 * every class that reads it, so a changed value only reaches callers that are recompiled.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.StyleRes;

/**
 * Generated resource ids.
 */
public final class ResourceIds {

    /**
     * Style resource ids.
     */
    public static final class Style {

        /**
         * styleC sits in a low block of single-letter names at entry 0x0002, well below the
         * two-letter runs, which in this class start at 0x01a0. No single-letter value equals any
         * two-letter value here.
         */
        @StyleRes
        public static final int styleC = 0x7f160002;

        /**
         * Fields are declared in ASCII order of their names, so uppercase suffixes (HA..HZ) come
         * before lowercase ones (Ha..Hz) in the source. Numerically it is the other way round:
         * styleHa is 0x7f1601a0 and styleHA is 0x7f1601ba, 26 entries higher. Reading top to
         * bottom therefore does not give ascending ids.
         */
        @StyleRes
        public static final int styleHA = 0x7f1601ba;

        /**
         * Within the uppercase H run each field is exactly one above the previous one. HA is
         * 0x01ba, HB 0x01bb and HC 0x01bc, so a suffix letter's alphabet position gives its
         * offset: HF = 0x01ba + 5 = 0x01bf.
         */
        @StyleRes
        public static final int styleHB = 0x7f1601bb;

        @StyleRes
        public static final int styleHC = 0x7f1601bc;

        @StyleRes
        public static final int styleHD = 0x7f1601bd;

        @StyleRes
        public static final int styleHE = 0x7f1601be;

        @StyleRes
        public static final int styleHF = 0x7f1601bf;

        @StyleRes
        public static final int styleHG = 0x7f1601c0;

        @StyleRes
        public static final int styleHH = 0x7f1601c1;

        /**
         * The runs have no gaps: the 26 uppercase H fields cover 0x01ba through 0x01d3 with no
         * entry skipped or repeated. Any value in the 0x01a0..0x033f span that is typed in by hand
         * will equal some other field's id, and both names would then resolve to the same style.
         */
        @StyleRes
        public static final int styleHI = 0x7f1601c2;

        @StyleRes
        public static final int styleHJ = 0x7f1601c3;

        @StyleRes
        public static final int styleHK = 0x7f1601c4;

        @StyleRes
        public static final int styleHL = 0x7f1601c5;

        @StyleRes
        public static final int styleHM = 0x7f1601c6;

        @StyleRes
        public static final int styleHN = 0x7f1601c7;

        @StyleRes
        public static final int styleHO = 0x7f1601c8;

        @StyleRes
        public static final int styleHP = 0x7f1601c9;

        @StyleRes
        public static final int styleHQ = 0x7f1601ca;

        @StyleRes
        public static final int styleHR = 0x7f1601cb;

        @StyleRes
        public static final int styleHS = 0x7f1601cc;

        @StyleRes
        public static final int styleHT = 0x7f1601cd;

        @StyleRes
        public static final int styleHU = 0x7f1601ce;

        @StyleRes
        public static final int styleHV = 0x7f1601cf;

        @StyleRes
        public static final int styleHW = 0x7f1601d0;

        @StyleRes
        public static final int styleHX = 0x7f1601d1;

        @StyleRes
        public static final int styleHY = 0x7f1601d2;

        /**
         * styleHZ, at 0x01d3, is the highest id in the H group. The next value, 0x7f1601d4,
         * belongs to styleIa, declared further down, not to styleI, which comes next in the
         * source.
         */
        @StyleRes
        public static final int styleHZ = 0x7f1601d3;

        /**
         * styleHa is the base of the H group, 0x01a0. Every two-letter prefix follows one rule:
         * for base b, suffixes a..z take b + 0..25 and suffixes A..Z take b + 26..51. Each prefix
         * therefore uses 52 consecutive entries.
         */
        @StyleRes
        public static final int styleHa = 0x7f1601a0;

        @StyleRes
        public static final int styleHb = 0x7f1601a1;

        @StyleRes
        public static final int styleHc = 0x7f1601a2;

        @StyleRes
        public static final int styleHd = 0x7f1601a3;

        @StyleRes
        public static final int styleHe = 0x7f1601a4;

        @StyleRes
        public static final int styleHf = 0x7f1601a5;

        @StyleRes
        public static final int styleHg = 0x7f1601a6;

        @StyleRes
        public static final int styleHh = 0x7f1601a7;

        /**
         * Applying the base rule to a lowercase suffix: i is letter index 8, so styleHi = 0x01a0 +
         * 8 = 0x01a8, as declared.
         */
        @StyleRes
        public static final int styleHi = 0x7f1601a8;

        @StyleRes
        public static final int styleHj = 0x7f1601a9;

        @StyleRes
        public static final int styleHk = 0x7f1601aa;

        @StyleRes
        public static final int styleHl = 0x7f1601ab;

        @StyleRes
        public static final int styleHm = 0x7f1601ac;

        @StyleRes
        public static final int styleHn = 0x7f1601ad;

        @StyleRes
        public static final int styleHo = 0x7f1601ae;

        @StyleRes
        public static final int styleHp = 0x7f1601af;

        @StyleRes
        public static final int styleHq = 0x7f1601b0;

        @StyleRes
        public static final int styleHr = 0x7f1601b1;

        @StyleRes
        public static final int styleHs = 0x7f1601b2;

        @StyleRes
        public static final int styleHt = 0x7f1601b3;

        @StyleRes
        public static final int styleHu = 0x7f1601b4;

        @StyleRes
        public static final int styleHv = 0x7f1601b5;

        @StyleRes
        public static final int styleHw = 0x7f1601b6;

        @StyleRes
        public static final int styleHx = 0x7f1601b7;

        @StyleRes
        public static final int styleHy = 0x7f1601b8;

        /**
         * styleHz = 0x01b9 = base + 25 closes the lowercase half. The very next id, 0x01ba, is
         * styleHA, so the lowercase and uppercase halves of a prefix join without a gap.
         */
        @StyleRes
        public static final int styleHz = 0x7f1601b9;

        @StyleRes
        public static final int styleI = 0x7f160008;

        @StyleRes
        public static final int styleIA = 0x7f1601ee;

        @StyleRes
        public static final int styleIB = 0x7f1601ef;

        @StyleRes
        public static final int styleIC = 0x7f1601f0;

        @StyleRes
        public static final int styleID = 0x7f1601f1;

        @StyleRes
        public static final int styleIE = 0x7f1601f2;

        @StyleRes
        public static final int styleIF = 0x7f1601f3;

        @StyleRes
        public static final int styleIG = 0x7f1601f4;

        @StyleRes
        public static final int styleIH = 0x7f1601f5;

        @StyleRes
        public static final int styleII = 0x7f1601f6;

        @StyleRes
        public static final int styleIJ = 0x7f1601f7;

        @StyleRes
        public static final int styleIK = 0x7f1601f8;

        @StyleRes
        public static final int styleIL = 0x7f1601f9;

        @StyleRes
        public static final int styleIM = 0x7f1601fa;

        @StyleRes
        public static final int styleIN = 0x7f1601fb;

        @StyleRes
        public static final int styleIO = 0x7f1601fc;

        @StyleRes
        public static final int styleIP = 0x7f1601fd;

        @StyleRes
        public static final int styleIQ = 0x7f1601fe;

        @StyleRes
        public static final int styleIR = 0x7f1601ff;

        /**
         * styleIS moves from 0x01ff (styleIR) to 0x0200. The carry into the third hex digit is
         * ordinary counting within the 16-bit entry part and does not start a new group.
         */
        @StyleRes
        public static final int styleIS = 0x7f160200;

        @StyleRes
        public static final int styleIT = 0x7f160201;

        @StyleRes
        public static final int styleIU = 0x7f160202;

        @StyleRes
        public static final int styleIV = 0x7f160203;

        @StyleRes
        public static final int styleIW = 0x7f160204;

        @StyleRes
        public static final int styleIX = 0x7f160205;

        @StyleRes
        public static final int styleIY = 0x7f160206;

        @StyleRes
        public static final int styleIZ = 0x7f160207;

        @StyleRes
        public static final int styleIa = 0x7f1601d4;

        @StyleRes
        public static final int styleIb = 0x7f1601d5;

        @StyleRes
        public static final int styleIc = 0x7f1601d6;

        @StyleRes
        public static final int styleId = 0x7f1601d7;

        @StyleRes
        public static final int styleIe = 0x7f1601d8;

        @StyleRes
        public static final int styleIf = 0x7f1601d9;

        @StyleRes
        public static final int styleIg = 0x7f1601da;

        @StyleRes
        public static final int styleIh = 0x7f1601db;

        @StyleRes
        public static final int styleIi = 0x7f1601dc;

        @StyleRes
        public static final int styleIj = 0x7f1601dd;

        @StyleRes
        public static final int styleIk = 0x7f1601de;

        @StyleRes
        public static final int styleIl = 0x7f1601df;

        @StyleRes
        public static final int styleIm = 0x7f1601e0;

        @StyleRes
        public static final int styleIn = 0x7f1601e1;

        @StyleRes
        public static final int styleIo = 0x7f1601e2;

        @StyleRes
        public static final int styleIp = 0x7f1601e3;

        @StyleRes
        public static final int styleIq = 0x7f1601e4;

        @StyleRes
        public static final int styleIr = 0x7f1601e5;

        @StyleRes
        public static final int styleIs = 0x7f1601e6;

        @StyleRes
        public static final int styleIt = 0x7f1601e7;

        @StyleRes
        public static final int styleIu = 0x7f1601e8;

        @StyleRes
        public static final int styleIv = 0x7f1601e9;

        @StyleRes
        public static final int styleIw = 0x7f1601ea;

        @StyleRes
        public static final int styleIx = 0x7f1601eb;

        @StyleRes
        public static final int styleIy = 0x7f1601ec;

        /**
         * styleIz = 0x01ed = 0x01d4 + 25. It is directly followed numerically by styleIA at
         * 0x01ee.
         */
        @StyleRes
        public static final int styleIz = 0x7f1601ed;

        /**
         * styleJ, at 0x0009, is one above styleI in the single-letter block. Its value is
         * unrelated to the J run that follows it in the source.
         */
        @StyleRes
        public static final int styleJ = 0x7f160009;

        /**
         * styleJA = 0x0222 = 0x0208 + 0x1a, the 27th entry of the J group.
         */
        @StyleRes
        public static final int styleJA = 0x7f160222;

        @StyleRes
        public static final int styleJB = 0x7f160223;

        @StyleRes
        public static final int styleJC = 0x7f160224;

        @StyleRes
        public static final int styleJD = 0x7f160225;

        @StyleRes
        public static final int styleJE = 0x7f160226;

        @StyleRes
        public static final int styleJF = 0x7f160227;

        @StyleRes
        public static final int styleJG = 0x7f160228;

        @StyleRes
        public static final int styleJH = 0x7f160229;

        @StyleRes
        public static final int styleJI = 0x7f16022a;

        /**
         * Worked with the rule: J is letter index 9, so styleJJ = 0x0208 + 26 + 9 = 0x0208 + 0x23
         * = 0x022b.
         */
        @StyleRes
        public static final int styleJJ = 0x7f16022b;

        @StyleRes
        public static final int styleJK = 0x7f16022c;

        @StyleRes
        public static final int styleJL = 0x7f16022d;

        @StyleRes
        public static final int styleJM = 0x7f16022e;

        @StyleRes
        public static final int styleJN = 0x7f16022f;

        @StyleRes
        public static final int styleJO = 0x7f160230;

        @StyleRes
        public static final int styleJP = 0x7f160231;

        @StyleRes
        public static final int styleJQ = 0x7f160232;

        @StyleRes
        public static final int styleJR = 0x7f160233;

        @StyleRes
        public static final int styleJS = 0x7f160234;

        @StyleRes
        public static final int styleJT = 0x7f160235;

        @StyleRes
        public static final int styleJU = 0x7f160236;

        @StyleRes
        public static final int styleJV = 0x7f160237;

        @StyleRes
        public static final int styleJW = 0x7f160238;

        @StyleRes
        public static final int styleJX = 0x7f160239;

        @StyleRes
        public static final int styleJY = 0x7f16023a;

        @StyleRes
        public static final int styleJZ = 0x7f16023b;

        /**
         * styleJa is the base of the J group, 0x0208 = 0x01d4 + 0x34. Its lowercase run ends at Jz
         * = 0x0221, just below JA.
         */
        @StyleRes
        public static final int styleJa = 0x7f160208;

        @StyleRes
        public static final int styleJb = 0x7f160209;

        @StyleRes
        public static final int styleJc = 0x7f16020a;

        @StyleRes
        public static final int styleJd = 0x7f16020b;

        @StyleRes
        public static final int styleJe = 0x7f16020c;

        @StyleRes
        public static final int styleJf = 0x7f16020d;

        @StyleRes
        public static final int styleJg = 0x7f16020e;

        @StyleRes
        public static final int styleJh = 0x7f16020f;

        @StyleRes
        public static final int styleJi = 0x7f160210;

        @StyleRes
        public static final int styleJj = 0x7f160211;

        @StyleRes
        public static final int styleJk = 0x7f160212;

        @StyleRes
        public static final int styleJl = 0x7f160213;

        @StyleRes
        public static final int styleJm = 0x7f160214;

        @StyleRes
        public static final int styleJn = 0x7f160215;

        /**
         * Worked with the rule: o is letter index 14, so styleJo = 0x0208 + 0x0e = 0x0216.
         */
        @StyleRes
        public static final int styleJo = 0x7f160216;

        @StyleRes
        public static final int styleJp = 0x7f160217;

        @StyleRes
        public static final int styleJq = 0x7f160218;

        @StyleRes
        public static final int styleJr = 0x7f160219;

        @StyleRes
        public static final int styleJs = 0x7f16021a;

        @StyleRes
        public static final int styleJt = 0x7f16021b;

        @StyleRes
        public static final int styleJu = 0x7f16021c;

        @StyleRes
        public static final int styleJv = 0x7f16021d;

        @StyleRes
        public static final int styleJw = 0x7f16021e;

        @StyleRes
        public static final int styleJx = 0x7f16021f;

        @StyleRes
        public static final int styleJy = 0x7f160220;

        @StyleRes
        public static final int styleJz = 0x7f160221;

        /**
         * styleK, at 0x000a, continues the single-letter block one step after styleJ.
         */
        @StyleRes
        public static final int styleK = 0x7f16000a;

        /**
         * styleKA = 0x0256 = 0x023c + 0x1a, the start of the K uppercase half.
         */
        @StyleRes
        public static final int styleKA = 0x7f160256;

        @StyleRes
        public static final int styleKB = 0x7f160257;

        @StyleRes
        public static final int styleKC = 0x7f160258;

        @StyleRes
        public static final int styleKD = 0x7f160259;

        @StyleRes
        public static final int styleKE = 0x7f16025a;

        @StyleRes
        public static final int styleKF = 0x7f16025b;

        @StyleRes
        public static final int styleKG = 0x7f16025c;

        @StyleRes
        public static final int styleKH = 0x7f16025d;

        @StyleRes
        public static final int styleKI = 0x7f16025e;

        @StyleRes
        public static final int styleKJ = 0x7f16025f;

        @StyleRes
        public static final int styleKK = 0x7f160260;

        @StyleRes
        public static final int styleKL = 0x7f160261;

        @StyleRes
        public static final int styleKM = 0x7f160262;

        @StyleRes
        public static final int styleKN = 0x7f160263;

        @StyleRes
        public static final int styleKO = 0x7f160264;

        @StyleRes
        public static final int styleKP = 0x7f160265;

        /**
         * Worked with the rule: Q is letter index 16, so styleKQ = 0x023c + 26 + 16 = 0x023c +
         * 0x2a = 0x0266.
         */
        @StyleRes
        public static final int styleKQ = 0x7f160266;

        @StyleRes
        public static final int styleKR = 0x7f160267;

        @StyleRes
        public static final int styleKS = 0x7f160268;

        @StyleRes
        public static final int styleKT = 0x7f160269;

        @StyleRes
        public static final int styleKU = 0x7f16026a;

        @StyleRes
        public static final int styleKV = 0x7f16026b;

        @StyleRes
        public static final int styleKW = 0x7f16026c;

        @StyleRes
        public static final int styleKX = 0x7f16026d;

        @StyleRes
        public static final int styleKY = 0x7f16026e;

        @StyleRes
        public static final int styleKZ = 0x7f16026f;

        /**
         * styleKa is the base of the K group, 0x023c = 0x0208 + 0x34.
         */
        @StyleRes
        public static final int styleKa = 0x7f16023c;

        @StyleRes
        public static final int styleKb = 0x7f16023d;

        @StyleRes
        public static final int styleKc = 0x7f16023e;

        @StyleRes
        public static final int styleKd = 0x7f16023f;

        @StyleRes
        public static final int styleKe = 0x7f160240;

        @StyleRes
        public static final int styleKf = 0x7f160241;

        @StyleRes
        public static final int styleKg = 0x7f160242;

        @StyleRes
        public static final int styleKh = 0x7f160243;

        @StyleRes
        public static final int styleKi = 0x7f160244;

        @StyleRes
        public static final int styleKj = 0x7f160245;

        @StyleRes
        public static final int styleKk = 0x7f160246;

        @StyleRes
        public static final int styleKl = 0x7f160247;

        @StyleRes
        public static final int styleKm = 0x7f160248;

        @StyleRes
        public static final int styleKn = 0x7f160249;

        @StyleRes
        public static final int styleKo = 0x7f16024a;

        @StyleRes
        public static final int styleKp = 0x7f16024b;

        @StyleRes
        public static final int styleKq = 0x7f16024c;

        @StyleRes
        public static final int styleKr = 0x7f16024d;

        @StyleRes
        public static final int styleKs = 0x7f16024e;

        @StyleRes
        public static final int styleKt = 0x7f16024f;

        @StyleRes
        public static final int styleKu = 0x7f160250;

        @StyleRes
        public static final int styleKv = 0x7f160251;

        @StyleRes
        public static final int styleKw = 0x7f160252;

        @StyleRes
        public static final int styleKx = 0x7f160253;

        @StyleRes
        public static final int styleKy = 0x7f160254;

        /**
         * styleKz = 0x0255 ends the K lowercase half. The next id, 0x0256, is styleKA, declared
         * earlier in the source.
         */
        @StyleRes
        public static final int styleKz = 0x7f160255;

        /**
         * styleL, at 0x000b, is the next single-letter entry after styleK.
         */
        @StyleRes
        public static final int styleL = 0x7f16000b;

        /**
         * styleLA = 0x028a = 0x0270 + 0x1a, the first uppercase L entry.
         */
        @StyleRes
        public static final int styleLA = 0x7f16028a;

        @StyleRes
        public static final int styleLB = 0x7f16028b;

        @StyleRes
        public static final int styleLC = 0x7f16028c;

        @StyleRes
        public static final int styleLD = 0x7f16028d;

        @StyleRes
        public static final int styleLE = 0x7f16028e;

        @StyleRes
        public static final int styleLF = 0x7f16028f;

        @StyleRes
        public static final int styleLG = 0x7f160290;

        @StyleRes
        public static final int styleLH = 0x7f160291;

        @StyleRes
        public static final int styleLI = 0x7f160292;

        @StyleRes
        public static final int styleLJ = 0x7f160293;

        @StyleRes
        public static final int styleLK = 0x7f160294;

        @StyleRes
        public static final int styleLL = 0x7f160295;

        @StyleRes
        public static final int styleLM = 0x7f160296;

        @StyleRes
        public static final int styleLN = 0x7f160297;

        @StyleRes
        public static final int styleLO = 0x7f160298;

        @StyleRes
        public static final int styleLP = 0x7f160299;

        @StyleRes
        public static final int styleLQ = 0x7f16029a;

        @StyleRes
        public static final int styleLR = 0x7f16029b;

        @StyleRes
        public static final int styleLS = 0x7f16029c;

        @StyleRes
        public static final int styleLT = 0x7f16029d;

        @StyleRes
        public static final int styleLU = 0x7f16029e;

        @StyleRes
        public static final int styleLV = 0x7f16029f;

        @StyleRes
        public static final int styleLW = 0x7f1602a0;

        @StyleRes
        public static final int styleLX = 0x7f1602a1;

        @StyleRes
        public static final int styleLY = 0x7f1602a2;

        /**
         * styleLZ = 0x02a3 = 0x0270 + 51 is the top of the L group. The following id, 0x02a4, is
         * styleMa.
         */
        @StyleRes
        public static final int styleLZ = 0x7f1602a3;

        /**
         * styleLa is the base of the L group, 0x0270 = 0x023c + 0x34.
         */
        @StyleRes
        public static final int styleLa = 0x7f160270;

        @StyleRes
        public static final int styleLb = 0x7f160271;

        @StyleRes
        public static final int styleLc = 0x7f160272;

        @StyleRes
        public static final int styleLd = 0x7f160273;

        @StyleRes
        public static final int styleLe = 0x7f160274;

        @StyleRes
        public static final int styleLf = 0x7f160275;

        @StyleRes
        public static final int styleLg = 0x7f160276;

        @StyleRes
        public static final int styleLh = 0x7f160277;

        @StyleRes
        public static final int styleLi = 0x7f160278;

        @StyleRes
        public static final int styleLj = 0x7f160279;

        @StyleRes
        public static final int styleLk = 0x7f16027a;

        @StyleRes
        public static final int styleLl = 0x7f16027b;

        @StyleRes
        public static final int styleLm = 0x7f16027c;

        @StyleRes
        public static final int styleLn = 0x7f16027d;

        @StyleRes
        public static final int styleLo = 0x7f16027e;

        @StyleRes
        public static final int styleLp = 0x7f16027f;

        @StyleRes
        public static final int styleLq = 0x7f160280;

        @StyleRes
        public static final int styleLr = 0x7f160281;

        @StyleRes
        public static final int styleLs = 0x7f160282;

        @StyleRes
        public static final int styleLt = 0x7f160283;

        @StyleRes
        public static final int styleLu = 0x7f160284;

        @StyleRes
        public static final int styleLv = 0x7f160285;

        @StyleRes
        public static final int styleLw = 0x7f160286;

        @StyleRes
        public static final int styleLx = 0x7f160287;

        @StyleRes
        public static final int styleLy = 0x7f160288;

        @StyleRes
        public static final int styleLz = 0x7f160289;

        /**
         * styleM, at 0x000c, continues the single-letter block.
         */
        @StyleRes
        public static final int styleM = 0x7f16000c;

        /**
         * styleMA = 0x02be = 0x02a4 + 0x1a, where the M uppercase half begins.
         */
        @StyleRes
        public static final int styleMA = 0x7f1602be;

        @StyleRes
        public static final int styleMB = 0x7f1602bf;

        @StyleRes
        public static final int styleMC = 0x7f1602c0;

        @StyleRes
        public static final int styleMD = 0x7f1602c1;

        @StyleRes
        public static final int styleME = 0x7f1602c2;

        @StyleRes
        public static final int styleMF = 0x7f1602c3;

        @StyleRes
        public static final int styleMG = 0x7f1602c4;

        @StyleRes
        public static final int styleMH = 0x7f1602c5;

        @StyleRes
        public static final int styleMI = 0x7f1602c6;

        @StyleRes
        public static final int styleMJ = 0x7f1602c7;

        @StyleRes
        public static final int styleMK = 0x7f1602c8;

        @StyleRes
        public static final int styleML = 0x7f1602c9;

        @StyleRes
        public static final int styleMM = 0x7f1602ca;

        @StyleRes
        public static final int styleMN = 0x7f1602cb;

        @StyleRes
        public static final int styleMO = 0x7f1602cc;

        @StyleRes
        public static final int styleMP = 0x7f1602cd;

        @StyleRes
        public static final int styleMQ = 0x7f1602ce;

        @StyleRes
        public static final int styleMR = 0x7f1602cf;

        @StyleRes
        public static final int styleMS = 0x7f1602d0;

        @StyleRes
        public static final int styleMT = 0x7f1602d1;

        @StyleRes
        public static final int styleMU = 0x7f1602d2;

        @StyleRes
        public static final int styleMV = 0x7f1602d3;

        @StyleRes
        public static final int styleMW = 0x7f1602d4;

        @StyleRes
        public static final int styleMX = 0x7f1602d5;

        @StyleRes
        public static final int styleMY = 0x7f1602d6;

        @StyleRes
        public static final int styleMZ = 0x7f1602d7;

        /**
         * styleMa is the base of the M group, 0x02a4 = 0x0270 + 0x34. Its lowercase run covers
         * 0x02a4 through 0x02bd.
         */
        @StyleRes
        public static final int styleMa = 0x7f1602a4;

        @StyleRes
        public static final int styleMb = 0x7f1602a5;

        @StyleRes
        public static final int styleMc = 0x7f1602a6;

        @StyleRes
        public static final int styleMd = 0x7f1602a7;

        @StyleRes
        public static final int styleMe = 0x7f1602a8;

        @StyleRes
        public static final int styleMf = 0x7f1602a9;

        @StyleRes
        public static final int styleMg = 0x7f1602aa;

        @StyleRes
        public static final int styleMh = 0x7f1602ab;

        @StyleRes
        public static final int styleMi = 0x7f1602ac;

        @StyleRes
        public static final int styleMj = 0x7f1602ad;

        @StyleRes
        public static final int styleMk = 0x7f1602ae;

        @StyleRes
        public static final int styleMl = 0x7f1602af;

        @StyleRes
        public static final int styleMm = 0x7f1602b0;

        @StyleRes
        public static final int styleMn = 0x7f1602b1;

        @StyleRes
        public static final int styleMo = 0x7f1602b2;

        @StyleRes
        public static final int styleMp = 0x7f1602b3;

        @StyleRes
        public static final int styleMq = 0x7f1602b4;

        @StyleRes
        public static final int styleMr = 0x7f1602b5;

        @StyleRes
        public static final int styleMs = 0x7f1602b6;

        @StyleRes
        public static final int styleMt = 0x7f1602b7;

        @StyleRes
        public static final int styleMu = 0x7f1602b8;

        @StyleRes
        public static final int styleMv = 0x7f1602b9;

        @StyleRes
        public static final int styleMw = 0x7f1602ba;

        @StyleRes
        public static final int styleMx = 0x7f1602bb;

        @StyleRes
        public static final int styleMy = 0x7f1602bc;

        @StyleRes
        public static final int styleMz = 0x7f1602bd;

        /**
         * styleN, at 0x000d, is the next single-letter entry.
         */
        @StyleRes
        public static final int styleN = 0x7f16000d;

        /**
         * styleNA = 0x02f2 = 0x02d8 + 0x1a, the first uppercase N entry.
         */
        @StyleRes
        public static final int styleNA = 0x7f1602f2;

        @StyleRes
        public static final int styleNB = 0x7f1602f3;

        @StyleRes
        public static final int styleNC = 0x7f1602f4;

        @StyleRes
        public static final int styleND = 0x7f1602f5;

        @StyleRes
        public static final int styleNE = 0x7f1602f6;

        @StyleRes
        public static final int styleNF = 0x7f1602f7;

        @StyleRes
        public static final int styleNG = 0x7f1602f8;

        @StyleRes
        public static final int styleNH = 0x7f1602f9;

        @StyleRes
        public static final int styleNI = 0x7f1602fa;

        @StyleRes
        public static final int styleNJ = 0x7f1602fb;

        @StyleRes
        public static final int styleNK = 0x7f1602fc;

        @StyleRes
        public static final int styleNL = 0x7f1602fd;

        @StyleRes
        public static final int styleNM = 0x7f1602fe;

        @StyleRes
        public static final int styleNN = 0x7f1602ff;

        /**
         * Worked with the rule: O is letter index 14, so styleNO = 0x02d8 + 26 + 14 = 0x02d8 +
         * 0x28 = 0x0300. This is another carry into the third hex digit with no special meaning.
         */
        @StyleRes
        public static final int styleNO = 0x7f160300;

        @StyleRes
        public static final int styleNP = 0x7f160301;

        @StyleRes
        public static final int styleNQ = 0x7f160302;

        @StyleRes
        public static final int styleNR = 0x7f160303;

        @StyleRes
        public static final int styleNS = 0x7f160304;

        @StyleRes
        public static final int styleNT = 0x7f160305;

        @StyleRes
        public static final int styleNU = 0x7f160306;

        @StyleRes
        public static final int styleNV = 0x7f160307;

        @StyleRes
        public static final int styleNW = 0x7f160308;

        @StyleRes
        public static final int styleNX = 0x7f160309;

        @StyleRes
        public static final int styleNY = 0x7f16030a;

        @StyleRes
        public static final int styleNZ = 0x7f16030b;

        /**
         * styleNa is the base of the N group, 0x02d8 = 0x02a4 + 0x34.
         */
        @StyleRes
        public static final int styleNa = 0x7f1602d8;

        @StyleRes
        public static final int styleNb = 0x7f1602d9;

        @StyleRes
        public static final int styleNc = 0x7f1602da;

        @StyleRes
        public static final int styleNd = 0x7f1602db;

        @StyleRes
        public static final int styleNe = 0x7f1602dc;

        @StyleRes
        public static final int styleNf = 0x7f1602dd;

        @StyleRes
        public static final int styleNg = 0x7f1602de;

        @StyleRes
        public static final int styleNh = 0x7f1602df;

        @StyleRes
        public static final int styleNi = 0x7f1602e0;

        @StyleRes
        public static final int styleNj = 0x7f1602e1;

        @StyleRes
        public static final int styleNk = 0x7f1602e2;

        @StyleRes
        public static final int styleNl = 0x7f1602e3;

        @StyleRes
        public static final int styleNm = 0x7f1602e4;

        @StyleRes
        public static final int styleNn = 0x7f1602e5;

        @StyleRes
        public static final int styleNo = 0x7f1602e6;

        @StyleRes
        public static final int styleNp = 0x7f1602e7;

        @StyleRes
        public static final int styleNq = 0x7f1602e8;

        @StyleRes
        public static final int styleNr = 0x7f1602e9;

        @StyleRes
        public static final int styleNs = 0x7f1602ea;

        @StyleRes
        public static final int styleNt = 0x7f1602eb;

        @StyleRes
        public static final int styleNu = 0x7f1602ec;

        @StyleRes
        public static final int styleNv = 0x7f1602ed;

        @StyleRes
        public static final int styleNw = 0x7f1602ee;

        @StyleRes
        public static final int styleNx = 0x7f1602ef;

        @StyleRes
        public static final int styleNy = 0x7f1602f0;

        /**
         * styleNz = 0x02f1 = 0x02d8 + 25 closes the N lowercase half, just below styleNA.
         */
        @StyleRes
        public static final int styleNz = 0x7f1602f1;

        /**
         * styleO, at 0x000e, is the last single-letter field here. styleI through styleO occupy
         * the seven consecutive entries 0x0008 through 0x000e.
         */
        @StyleRes
        public static final int styleO = 0x7f16000e;

        /**
         * styleOA = 0x0326 = 0x030c + 0x1a, the first uppercase O entry.
         */
        @StyleRes
        public static final int styleOA = 0x7f160326;

        @StyleRes
        public static final int styleOB = 0x7f160327;

        @StyleRes
        public static final int styleOC = 0x7f160328;

        @StyleRes
        public static final int styleOD = 0x7f160329;

        @StyleRes
        public static final int styleOE = 0x7f16032a;

        @StyleRes
        public static final int styleOF = 0x7f16032b;

        @StyleRes
        public static final int styleOG = 0x7f16032c;

        @StyleRes
        public static final int styleOH = 0x7f16032d;

        @StyleRes
        public static final int styleOI = 0x7f16032e;

        @StyleRes
        public static final int styleOJ = 0x7f16032f;

        @StyleRes
        public static final int styleOK = 0x7f160330;

        @StyleRes
        public static final int styleOL = 0x7f160331;

        @StyleRes
        public static final int styleOM = 0x7f160332;

        @StyleRes
        public static final int styleON = 0x7f160333;

        @StyleRes
        public static final int styleOO = 0x7f160334;

        @StyleRes
        public static final int styleOP = 0x7f160335;

        @StyleRes
        public static final int styleOQ = 0x7f160336;

        @StyleRes
        public static final int styleOR = 0x7f160337;

        @StyleRes
        public static final int styleOS = 0x7f160338;

        @StyleRes
        public static final int styleOT = 0x7f160339;

        @StyleRes
        public static final int styleOU = 0x7f16033a;

        @StyleRes
        public static final int styleOV = 0x7f16033b;

        @StyleRes
        public static final int styleOW = 0x7f16033c;

        @StyleRes
        public static final int styleOX = 0x7f16033d;

        @StyleRes
        public static final int styleOY = 0x7f16033e;

        /**
         * styleOZ = 0x033f = 0x030c + 51 is the largest value in this class, even though lowercase
         * O fields are declared after it.
         */
        @StyleRes
        public static final int styleOZ = 0x7f16033f;

        /**
         * styleOa is the base of the O group, 0x030c = 0x02d8 + 0x34. The lowercase fields from
         * here on count up one per letter.
         */
        @StyleRes
        public static final int styleOa = 0x7f16030c;

        @StyleRes
        public static final int styleOb = 0x7f16030d;

        @StyleRes
        public static final int styleOc = 0x7f16030e;

        @StyleRes
        public static final int styleOd = 0x7f16030f;

        @StyleRes
        public static final int styleOe = 0x7f160310;

        /**
         * styleOf = 0x0311 = 0x030c + 5 is the last field in the source but not the highest id.
         * Declaration order follows names, while ids follow the lowercase-then-uppercase rule.
         */
        @StyleRes
        public static final int styleOf = 0x7f160311;
    }
}
