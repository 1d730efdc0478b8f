/*
 * Holds compile-time int constants that other code passes to Android resource APIs: small
 * attribute-array indices in Styleable and style resource ids in Style. A Styleable value picks
 * one slot of the TypedArray that obtainStyledAttributes returns for a matching attribute array. A
 * Style value is the kind of id the platform takes wherever it wants a style, such as the
 * defStyleRes argument of obtainStyledAttributes or Context.setTheme. Every int here is a static
 * final field with a literal initializer, so javac copies its value into each class that reads it,
 * and changing a value only reaches callers that are recompiled. The one shared mutable state is
 * the changeQuickRedirect field inside Style, and no call order is required.
 */
package com.sankuai.erp.waiter.ng;

import android.support.annotation.StyleRes;
import android.support.annotation.StyleableRes;

import com.meituan.robust.ChangeQuickRedirect;

// Styleable attribute indices and style resource ids.
public final class ResourceIds {

    public static final class Styleable {
        /**
         * Index 1 is the second slot because TypedArray positions start at 0. A read such as
         * getInt(styleableC, fallback) returns fallback when the attribute at that slot was set
         * neither in XML nor by a style or theme.
         */
        @StyleableRes
        public static final int styleableC = 1;
        /**
         * Index 12 is the thirteenth slot, so the attribute array used with it must hold at least
         * 13 entries. Reading it against a shorter array does not return a fallback value.
         */
        @StyleableRes
        public static final int styleableN = 12;
        /**
         * This holds 1, the same as styleableC. Equal indices are normal when they point into
         * different attribute arrays, so compare them only within one array. Both names cannot
         * serve as case labels in one switch, because Java rejects duplicate constant case labels
         * at compile time.
         */
        @StyleableRes
        public static final int styleableYx = 1;
        /**
         * At 24 this is the largest index in Styleable, the twenty-fifth slot. Any attribute array
         * paired with it therefore needs at least 25 entries, more than the 13 that styleableN
         * needs.
         */
        @StyleableRes
        public static final int styleableZ = 24;
    }

    /**
     * Every id in this class has a distinct value, and the file lists them in name order, not
     * value order. Single-letter names B to H hold 2132148225 to 2132148231, one apart.
     * styleUpperA to styleGZ form one unbroken run of consecutive values. Renaming or moving a
     * line changes no value, but editing a number desynchronizes callers compiled earlier.
     */
    public static final class Style {
        /**
         * Its value, 2132148236, lies outside both runs. It is five above styleH (2132148231) and
         * fourteen below styleUpperA (2132148250), so it cannot be reached by stepping from either
         * neighbour.
         */
        @StyleRes
        public static final int styleM = 2132148236;
        /**
         * Starts the long run: 2132148250 up to styleGZ at 2132148639, which is 639 − 250 + 1 =
         * 390 consecutive ids. The run first takes the 26 styleUpper names, then for each first
         * letter A to G the lowercase second letters followed by the uppercase ones, 52 per
         * letter.
         */
        @StyleRes
        public static final int styleUpperA = 2132148250;
        @StyleRes
        public static final int styleUpperB = 2132148251;
        @StyleRes
        public static final int styleUpperC = 2132148252;
        @StyleRes
        public static final int styleUpperD = 2132148253;
        @StyleRes
        public static final int styleUpperE = 2132148254;
        @StyleRes
        public static final int styleUpperF = 2132148255;
        @StyleRes
        public static final int styleUpperG = 2132148256;
        @StyleRes
        public static final int styleUpperH = 2132148257;
        @StyleRes
        public static final int styleUpperI = 2132148258;
        @StyleRes
        public static final int styleUpperJ = 2132148259;
        @StyleRes
        public static final int styleUpperK = 2132148260;
        @StyleRes
        public static final int styleUpperL = 2132148261;
        @StyleRes
        public static final int styleUpperM = 2132148262;
        @StyleRes
        public static final int styleUpperN = 2132148263;
        @StyleRes
        public static final int styleUpperO = 2132148264;
        @StyleRes
        public static final int styleUpperP = 2132148265;
        @StyleRes
        public static final int styleUpperQ = 2132148266;
        @StyleRes
        public static final int styleUpperR = 2132148267;
        @StyleRes
        public static final int styleUpperS = 2132148268;
        @StyleRes
        public static final int styleUpperT = 2132148269;
        @StyleRes
        public static final int styleUpperU = 2132148270;
        @StyleRes
        public static final int styleUpperV = 2132148271;
        @StyleRes
        public static final int styleUpperW = 2132148272;
        @StyleRes
        public static final int styleUpperX = 2132148273;
        @StyleRes
        public static final int styleUpperY = 2132148274;
        /**
         * This equals styleUpperA + 25 = 2132148275. The next value, 2132148276, belongs to
         * styleAa, which sits further down the file than styleAA. The A group's own ordering also
         * differs from the order of its lines.
         */
        @StyleRes
        public static final int styleUpperZ = 2132148275;
        /**
         * Unlike every other member, this field is neither final nor a compile-time constant, so
         * reads are not inlined and see whatever was last assigned. Nothing in this class sets it,
         * so it starts as null. Because it is public and static, any class may assign it, and all
         * users of Style share the one value. Without volatile or locking, a write on one thread
         * is not guaranteed visible to another. Its position among the constants has no effect on
         * their values.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * First of the two-letter A names in the file, yet numerically it comes after styleAz. The
         * values give lowercase second letters the lower half of each letter block, while the file
         * sorts uppercase names first. Worked: styleAA − styleAa = 2132148302 − 2132148276 = 26.
         */
        @StyleRes
        public static final int styleAA = 2132148302;
        @StyleRes
        public static final int styleAB = 2132148303;
        @StyleRes
        public static final int styleAC = 2132148304;
        @StyleRes
        public static final int styleAD = 2132148305;
        @StyleRes
        public static final int styleAE = 2132148306;
        @StyleRes
        public static final int styleAF = 2132148307;
        @StyleRes
        public static final int styleAG = 2132148308;
        @StyleRes
        public static final int styleAH = 2132148309;
        @StyleRes
        public static final int styleAI = 2132148310;
        @StyleRes
        public static final int styleAJ = 2132148311;
        @StyleRes
        public static final int styleAK = 2132148312;
        @StyleRes
        public static final int styleAL = 2132148313;
        @StyleRes
        public static final int styleAM = 2132148314;
        @StyleRes
        public static final int styleAN = 2132148315;
        @StyleRes
        public static final int styleAO = 2132148316;
        @StyleRes
        public static final int styleAP = 2132148317;
        @StyleRes
        public static final int styleAQ = 2132148318;
        @StyleRes
        public static final int styleAR = 2132148319;
        @StyleRes
        public static final int styleAS = 2132148320;
        @StyleRes
        public static final int styleAT = 2132148321;
        @StyleRes
        public static final int styleAU = 2132148322;
        @StyleRes
        public static final int styleAV = 2132148323;
        @StyleRes
        public static final int styleAW = 2132148324;
        @StyleRes
        public static final int styleAX = 2132148325;
        @StyleRes
        public static final int styleAY = 2132148326;
        /**
         * At 2132148327 this closes the A block (2132148276 + 51). The very next id, 2132148328,
         * is styleBa, so the B block follows with no gap.
         */
        @StyleRes
        public static final int styleAZ = 2132148327;
        /**
         * Opens the lowercase half of the A block. For second letter c from a to z the value is
         * 2132148276 + (c − 'a'). Example: styleAk = 2132148276 + 10 = 2132148286, which matches
         * the declaration below.
         */
        @StyleRes
        public static final int styleAa = 2132148276;
        @StyleRes
        public static final int styleAb = 2132148277;
        @StyleRes
        public static final int styleAc = 2132148278;
        @StyleRes
        public static final int styleAd = 2132148279;
        @StyleRes
        public static final int styleAe = 2132148280;
        @StyleRes
        public static final int styleAf = 2132148281;
        @StyleRes
        public static final int styleAg = 2132148282;
        @StyleRes
        public static final int styleAh = 2132148283;
        @StyleRes
        public static final int styleAi = 2132148284;
        @StyleRes
        public static final int styleAj = 2132148285;
        @StyleRes
        public static final int styleAk = 2132148286;
        @StyleRes
        public static final int styleAl = 2132148287;
        @StyleRes
        public static final int styleAm = 2132148288;
        @StyleRes
        public static final int styleAn = 2132148289;
        @StyleRes
        public static final int styleAo = 2132148290;
        @StyleRes
        public static final int styleAp = 2132148291;
        @StyleRes
        public static final int styleAq = 2132148292;
        @StyleRes
        public static final int styleAr = 2132148293;
        @StyleRes
        public static final int styleAs = 2132148294;
        @StyleRes
        public static final int styleAt = 2132148295;
        @StyleRes
        public static final int styleAu = 2132148296;
        @StyleRes
        public static final int styleAv = 2132148297;
        @StyleRes
        public static final int styleAw = 2132148298;
        @StyleRes
        public static final int styleAx = 2132148299;
        @StyleRes
        public static final int styleAy = 2132148300;
        /**
         * At 2132148301 this is the last lowercase A name. It is followed directly by styleAA at
         * 2132148302, so within the A block lowercase and uppercase halves join without a gap.
         */
        @StyleRes
        public static final int styleAz = 2132148301;
        /**
         * Single-letter names keep their own short run, starting here at 2132148225 and rising by
         * one per letter to styleH at 2132148231. That run ends 19 below styleUpperA, so the two
         * runs neither touch nor overlap.
         */
        @StyleRes
        public static final int styleB = 2132148225;
        /**
         * For a letter block starting at s, lowercase second letters take s to s + 25 and
         * uppercase ones s + 26 to s + 51. For B, s is 2132148328, so styleBA = 2132148328 + 26 =
         * 2132148354 and styleBZ = 2132148379.
         */
        @StyleRes
        public static final int styleBA = 2132148354;
        @StyleRes
        public static final int styleBB = 2132148355;
        @StyleRes
        public static final int styleBC = 2132148356;
        @StyleRes
        public static final int styleBD = 2132148357;
        @StyleRes
        public static final int styleBE = 2132148358;
        @StyleRes
        public static final int styleBF = 2132148359;
        @StyleRes
        public static final int styleBG = 2132148360;
        @StyleRes
        public static final int styleBH = 2132148361;
        @StyleRes
        public static final int styleBI = 2132148362;
        @StyleRes
        public static final int styleBJ = 2132148363;
        @StyleRes
        public static final int styleBK = 2132148364;
        @StyleRes
        public static final int styleBL = 2132148365;
        @StyleRes
        public static final int styleBM = 2132148366;
        @StyleRes
        public static final int styleBN = 2132148367;
        @StyleRes
        public static final int styleBO = 2132148368;
        @StyleRes
        public static final int styleBP = 2132148369;
        @StyleRes
        public static final int styleBQ = 2132148370;
        @StyleRes
        public static final int styleBR = 2132148371;
        @StyleRes
        public static final int styleBS = 2132148372;
        @StyleRes
        public static final int styleBT = 2132148373;
        @StyleRes
        public static final int styleBU = 2132148374;
        @StyleRes
        public static final int styleBV = 2132148375;
        @StyleRes
        public static final int styleBW = 2132148376;
        @StyleRes
        public static final int styleBX = 2132148377;
        @StyleRes
        public static final int styleBY = 2132148378;
        @StyleRes
        public static final int styleBZ = 2132148379;
        /**
         * This equals styleAZ + 1 = 2132148328. Worked check: styleBm, with m twelve letters after
         * a, is 2132148328 + 12 = 2132148340, as declared below.
         */
        @StyleRes
        public static final int styleBa = 2132148328;
        @StyleRes
        public static final int styleBb = 2132148329;
        @StyleRes
        public static final int styleBc = 2132148330;
        @StyleRes
        public static final int styleBd = 2132148331;
        @StyleRes
        public static final int styleBe = 2132148332;
        @StyleRes
        public static final int styleBf = 2132148333;
        @StyleRes
        public static final int styleBg = 2132148334;
        @StyleRes
        public static final int styleBh = 2132148335;
        @StyleRes
        public static final int styleBi = 2132148336;
        @StyleRes
        public static final int styleBj = 2132148337;
        @StyleRes
        public static final int styleBk = 2132148338;
        @StyleRes
        public static final int styleBl = 2132148339;
        @StyleRes
        public static final int styleBm = 2132148340;
        @StyleRes
        public static final int styleBn = 2132148341;
        @StyleRes
        public static final int styleBo = 2132148342;
        @StyleRes
        public static final int styleBp = 2132148343;
        @StyleRes
        public static final int styleBq = 2132148344;
        @StyleRes
        public static final int styleBr = 2132148345;
        @StyleRes
        public static final int styleBs = 2132148346;
        @StyleRes
        public static final int styleBt = 2132148347;
        @StyleRes
        public static final int styleBu = 2132148348;
        @StyleRes
        public static final int styleBv = 2132148349;
        @StyleRes
        public static final int styleBw = 2132148350;
        @StyleRes
        public static final int styleBx = 2132148351;
        @StyleRes
        public static final int styleBy = 2132148352;
        @StyleRes
        public static final int styleBz = 2132148353;
        /**
         * One above styleB, at 2132148226. The single-letter run keeps alphabetical order in its
         * values, unlike the two-letter groups, whose file order and value order differ.
         */
        @StyleRes
        public static final int styleC = 2132148226;
        /**
         * A block's start is 2132148276 + 52 × k, with k = 0 for A. For C, k = 2 gives 2132148276
         * + 104 = 2132148380 (styleCa), and styleCA = 2132148380 + 26 = 2132148406.
         */
        @StyleRes
        public static final int styleCA = 2132148406;
        @StyleRes
        public static final int styleCB = 2132148407;
        @StyleRes
        public static final int styleCC = 2132148408;
        @StyleRes
        public static final int styleCD = 2132148409;
        @StyleRes
        public static final int styleCE = 2132148410;
        @StyleRes
        public static final int styleCF = 2132148411;
        @StyleRes
        public static final int styleCG = 2132148412;
        @StyleRes
        public static final int styleCH = 2132148413;
        @StyleRes
        public static final int styleCI = 2132148414;
        @StyleRes
        public static final int styleCJ = 2132148415;
        @StyleRes
        public static final int styleCK = 2132148416;
        @StyleRes
        public static final int styleCL = 2132148417;
        @StyleRes
        public static final int styleCM = 2132148418;
        @StyleRes
        public static final int styleCN = 2132148419;
        @StyleRes
        public static final int styleCO = 2132148420;
        @StyleRes
        public static final int styleCP = 2132148421;
        @StyleRes
        public static final int styleCQ = 2132148422;
        @StyleRes
        public static final int styleCR = 2132148423;
        @StyleRes
        public static final int styleCS = 2132148424;
        @StyleRes
        public static final int styleCT = 2132148425;
        @StyleRes
        public static final int styleCU = 2132148426;
        @StyleRes
        public static final int styleCV = 2132148427;
        @StyleRes
        public static final int styleCW = 2132148428;
        @StyleRes
        public static final int styleCX = 2132148429;
        @StyleRes
        public static final int styleCY = 2132148430;
        @StyleRes
        public static final int styleCZ = 2132148431;
        /**
         * Opens the C block at 2132148380, one above styleBZ. Worked check: styleCq, q being
         * sixteen letters after a, is 2132148380 + 16 = 2132148396, matching its line.
         */
        @StyleRes
        public static final int styleCa = 2132148380;
        @StyleRes
        public static final int styleCb = 2132148381;
        @StyleRes
        public static final int styleCc = 2132148382;
        @StyleRes
        public static final int styleCd = 2132148383;
        @StyleRes
        public static final int styleCe = 2132148384;
        @StyleRes
        public static final int styleCf = 2132148385;
        @StyleRes
        public static final int styleCg = 2132148386;
        @StyleRes
        public static final int styleCh = 2132148387;
        @StyleRes
        public static final int styleCi = 2132148388;
        @StyleRes
        public static final int styleCj = 2132148389;
        @StyleRes
        public static final int styleCk = 2132148390;
        @StyleRes
        public static final int styleCl = 2132148391;
        @StyleRes
        public static final int styleCm = 2132148392;
        @StyleRes
        public static final int styleCn = 2132148393;
        @StyleRes
        public static final int styleCo = 2132148394;
        @StyleRes
        public static final int styleCp = 2132148395;
        @StyleRes
        public static final int styleCq = 2132148396;
        @StyleRes
        public static final int styleCr = 2132148397;
        @StyleRes
        public static final int styleCs = 2132148398;
        @StyleRes
        public static final int styleCt = 2132148399;
        @StyleRes
        public static final int styleCu = 2132148400;
        @StyleRes
        public static final int styleCv = 2132148401;
        @StyleRes
        public static final int styleCw = 2132148402;
        @StyleRes
        public static final int styleCx = 2132148403;
        @StyleRes
        public static final int styleCy = 2132148404;
        @StyleRes
        public static final int styleCz = 2132148405;
        /**
         * At 2132148227 it sits between styleC and styleE, each one away.
         */
        @StyleRes
        public static final int styleD = 2132148227;
        /**
         * D has k = 3, so its block starts at 2132148276 + 156 = 2132148432, and styleDA =
         * 2132148432 + 26 = 2132148458. Worked check: styleDQ, Q sixteen letters after A, is
         * 2132148458 + 16 = 2132148474.
         */
        @StyleRes
        public static final int styleDA = 2132148458;
        @StyleRes
        public static final int styleDB = 2132148459;
        @StyleRes
        public static final int styleDC = 2132148460;
        @StyleRes
        public static final int styleDD = 2132148461;
        @StyleRes
        public static final int styleDE = 2132148462;
        @StyleRes
        public static final int styleDF = 2132148463;
        @StyleRes
        public static final int styleDG = 2132148464;
        @StyleRes
        public static final int styleDH = 2132148465;
        @StyleRes
        public static final int styleDI = 2132148466;
        @StyleRes
        public static final int styleDJ = 2132148467;
        @StyleRes
        public static final int styleDK = 2132148468;
        @StyleRes
        public static final int styleDL = 2132148469;
        @StyleRes
        public static final int styleDM = 2132148470;
        @StyleRes
        public static final int styleDN = 2132148471;
        @StyleRes
        public static final int styleDO = 2132148472;
        @StyleRes
        public static final int styleDP = 2132148473;
        @StyleRes
        public static final int styleDQ = 2132148474;
        @StyleRes
        public static final int styleDR = 2132148475;
        @StyleRes
        public static final int styleDS = 2132148476;
        @StyleRes
        public static final int styleDT = 2132148477;
        @StyleRes
        public static final int styleDU = 2132148478;
        @StyleRes
        public static final int styleDV = 2132148479;
        @StyleRes
        public static final int styleDW = 2132148480;
        @StyleRes
        public static final int styleDX = 2132148481;
        @StyleRes
        public static final int styleDY = 2132148482;
        @StyleRes
        public static final int styleDZ = 2132148483;
        /**
         * Opens the D block at 2132148432, directly above styleCZ (2132148431). styleDz,
         * twenty-five letters on, lands at 2132148457, and styleDA follows at 2132148458.
         */
        @StyleRes
        public static final int styleDa = 2132148432;
        @StyleRes
        public static final int styleDb = 2132148433;
        @StyleRes
        public static final int styleDc = 2132148434;
        @StyleRes
        public static final int styleDd = 2132148435;
        @StyleRes
        public static final int styleDe = 2132148436;
        @StyleRes
        public static final int styleDf = 2132148437;
        @StyleRes
        public static final int styleDg = 2132148438;
        @StyleRes
        public static final int styleDh = 2132148439;
        @StyleRes
        public static final int styleDi = 2132148440;
        @StyleRes
        public static final int styleDj = 2132148441;
        @StyleRes
        public static final int styleDk = 2132148442;
        @StyleRes
        public static final int styleDl = 2132148443;
        @StyleRes
        public static final int styleDm = 2132148444;
        @StyleRes
        public static final int styleDn = 2132148445;
        @StyleRes
        public static final int styleDo = 2132148446;
        @StyleRes
        public static final int styleDp = 2132148447;
        @StyleRes
        public static final int styleDq = 2132148448;
        @StyleRes
        public static final int styleDr = 2132148449;
        @StyleRes
        public static final int styleDs = 2132148450;
        @StyleRes
        public static final int styleDt = 2132148451;
        @StyleRes
        public static final int styleDu = 2132148452;
        @StyleRes
        public static final int styleDv = 2132148453;
        @StyleRes
        public static final int styleDw = 2132148454;
        @StyleRes
        public static final int styleDx = 2132148455;
        @StyleRes
        public static final int styleDy = 2132148456;
        @StyleRes
        public static final int styleDz = 2132148457;
        /**
         * Holds 2132148228, one above styleD. The value here shares no block with styleEa or
         * styleEA despite the common first letter.
         */
        @StyleRes
        public static final int styleE = 2132148228;
        /**
         * E has k = 4: the block starts at 2132148276 + 208 = 2132148484, so styleEA = 2132148510.
         * Worked check: styleES, S eighteen letters after A, is 2132148510 + 18 = 2132148528.
         */
        @StyleRes
        public static final int styleEA = 2132148510;
        @StyleRes
        public static final int styleEB = 2132148511;
        @StyleRes
        public static final int styleEC = 2132148512;
        @StyleRes
        public static final int styleED = 2132148513;
        @StyleRes
        public static final int styleEE = 2132148514;
        @StyleRes
        public static final int styleEF = 2132148515;
        @StyleRes
        public static final int styleEG = 2132148516;
        @StyleRes
        public static final int styleEH = 2132148517;
        @StyleRes
        public static final int styleEI = 2132148518;
        @StyleRes
        public static final int styleEJ = 2132148519;
        @StyleRes
        public static final int styleEK = 2132148520;
        @StyleRes
        public static final int styleEL = 2132148521;
        @StyleRes
        public static final int styleEM = 2132148522;
        @StyleRes
        public static final int styleEN = 2132148523;
        @StyleRes
        public static final int styleEO = 2132148524;
        @StyleRes
        public static final int styleEP = 2132148525;
        @StyleRes
        public static final int styleEQ = 2132148526;
        @StyleRes
        public static final int styleER = 2132148527;
        @StyleRes
        public static final int styleES = 2132148528;
        @StyleRes
        public static final int styleET = 2132148529;
        @StyleRes
        public static final int styleEU = 2132148530;
        @StyleRes
        public static final int styleEV = 2132148531;
        @StyleRes
        public static final int styleEW = 2132148532;
        @StyleRes
        public static final int styleEX = 2132148533;
        @StyleRes
        public static final int styleEY = 2132148534;
        @StyleRes
        public static final int styleEZ = 2132148535;
        /**
         * Opens the E block at 2132148484, one above styleDZ (2132148483). The lowercase half ends
         * at styleEz = 2132148509.
         */
        @StyleRes
        public static final int styleEa = 2132148484;
        @StyleRes
        public static final int styleEb = 2132148485;
        @StyleRes
        public static final int styleEc = 2132148486;
        @StyleRes
        public static final int styleEd = 2132148487;
        @StyleRes
        public static final int styleEe = 2132148488;
        @StyleRes
        public static final int styleEf = 2132148489;
        @StyleRes
        public static final int styleEg = 2132148490;
        @StyleRes
        public static final int styleEh = 2132148491;
        @StyleRes
        public static final int styleEi = 2132148492;
        @StyleRes
        public static final int styleEj = 2132148493;
        @StyleRes
        public static final int styleEk = 2132148494;
        @StyleRes
        public static final int styleEl = 2132148495;
        @StyleRes
        public static final int styleEm = 2132148496;
        @StyleRes
        public static final int styleEn = 2132148497;
        @StyleRes
        public static final int styleEo = 2132148498;
        @StyleRes
        public static final int styleEp = 2132148499;
        @StyleRes
        public static final int styleEq = 2132148500;
        @StyleRes
        public static final int styleEr = 2132148501;
        @StyleRes
        public static final int styleEs = 2132148502;
        @StyleRes
        public static final int styleEt = 2132148503;
        @StyleRes
        public static final int styleEu = 2132148504;
        @StyleRes
        public static final int styleEv = 2132148505;
        @StyleRes
        public static final int styleEw = 2132148506;
        @StyleRes
        public static final int styleEx = 2132148507;
        @StyleRes
        public static final int styleEy = 2132148508;
        @StyleRes
        public static final int styleEz = 2132148509;
        /**
         * Holds 2132148229, one above styleE and one below styleG.
         */
        @StyleRes
        public static final int styleF = 2132148229;
        /**
         * F has k = 5: the block starts at 2132148276 + 260 = 2132148536, giving styleFA =
         * 2132148562. Worked check: styleFW, W twenty-two letters after A, is 2132148562 + 22 =
         * 2132148584.
         */
        @StyleRes
        public static final int styleFA = 2132148562;
        @StyleRes
        public static final int styleFB = 2132148563;
        @StyleRes
        public static final int styleFC = 2132148564;
        @StyleRes
        public static final int styleFD = 2132148565;
        @StyleRes
        public static final int styleFE = 2132148566;
        @StyleRes
        public static final int styleFF = 2132148567;
        @StyleRes
        public static final int styleFG = 2132148568;
        @StyleRes
        public static final int styleFH = 2132148569;
        @StyleRes
        public static final int styleFI = 2132148570;
        @StyleRes
        public static final int styleFJ = 2132148571;
        @StyleRes
        public static final int styleFK = 2132148572;
        @StyleRes
        public static final int styleFL = 2132148573;
        @StyleRes
        public static final int styleFM = 2132148574;
        @StyleRes
        public static final int styleFN = 2132148575;
        @StyleRes
        public static final int styleFO = 2132148576;
        @StyleRes
        public static final int styleFP = 2132148577;
        @StyleRes
        public static final int styleFQ = 2132148578;
        @StyleRes
        public static final int styleFR = 2132148579;
        @StyleRes
        public static final int styleFS = 2132148580;
        @StyleRes
        public static final int styleFT = 2132148581;
        @StyleRes
        public static final int styleFU = 2132148582;
        @StyleRes
        public static final int styleFV = 2132148583;
        @StyleRes
        public static final int styleFW = 2132148584;
        @StyleRes
        public static final int styleFX = 2132148585;
        @StyleRes
        public static final int styleFY = 2132148586;
        @StyleRes
        public static final int styleFZ = 2132148587;
        /**
         * Opens the F block at 2132148536, one above styleEZ (2132148535). styleFz is 2132148561,
         * directly below styleFA.
         */
        @StyleRes
        public static final int styleFa = 2132148536;
        @StyleRes
        public static final int styleFb = 2132148537;
        @StyleRes
        public static final int styleFc = 2132148538;
        @StyleRes
        public static final int styleFd = 2132148539;
        @StyleRes
        public static final int styleFe = 2132148540;
        @StyleRes
        public static final int styleFf = 2132148541;
        @StyleRes
        public static final int styleFg = 2132148542;
        @StyleRes
        public static final int styleFh = 2132148543;
        @StyleRes
        public static final int styleFi = 2132148544;
        @StyleRes
        public static final int styleFj = 2132148545;
        @StyleRes
        public static final int styleFk = 2132148546;
        @StyleRes
        public static final int styleFl = 2132148547;
        @StyleRes
        public static final int styleFm = 2132148548;
        @StyleRes
        public static final int styleFn = 2132148549;
        @StyleRes
        public static final int styleFo = 2132148550;
        @StyleRes
        public static final int styleFp = 2132148551;
        @StyleRes
        public static final int styleFq = 2132148552;
        @StyleRes
        public static final int styleFr = 2132148553;
        @StyleRes
        public static final int styleFs = 2132148554;
        @StyleRes
        public static final int styleFt = 2132148555;
        @StyleRes
        public static final int styleFu = 2132148556;
        @StyleRes
        public static final int styleFv = 2132148557;
        @StyleRes
        public static final int styleFw = 2132148558;
        @StyleRes
        public static final int styleFx = 2132148559;
        @StyleRes
        public static final int styleFy = 2132148560;
        @StyleRes
        public static final int styleFz = 2132148561;
        /**
         * Holds 2132148230, the second-to-last value of the single-letter run.
         */
        @StyleRes
        public static final int styleG = 2132148230;
        /**
         * G has k = 6: the block starts at 2132148276 + 312 = 2132148588, so styleGA = 2132148614
         * and styleGZ = 2132148639, the top of the 390-value run.
         */
        @StyleRes
        public static final int styleGA = 2132148614;
        @StyleRes
        public static final int styleGB = 2132148615;
        @StyleRes
        public static final int styleGC = 2132148616;
        @StyleRes
        public static final int styleGD = 2132148617;
        @StyleRes
        public static final int styleGE = 2132148618;
        @StyleRes
        public static final int styleGF = 2132148619;
        @StyleRes
        public static final int styleGG = 2132148620;
        @StyleRes
        public static final int styleGH = 2132148621;
        @StyleRes
        public static final int styleGI = 2132148622;
        @StyleRes
        public static final int styleGJ = 2132148623;
        @StyleRes
        public static final int styleGK = 2132148624;
        @StyleRes
        public static final int styleGL = 2132148625;
        @StyleRes
        public static final int styleGM = 2132148626;
        @StyleRes
        public static final int styleGN = 2132148627;
        @StyleRes
        public static final int styleGO = 2132148628;
        @StyleRes
        public static final int styleGP = 2132148629;
        @StyleRes
        public static final int styleGQ = 2132148630;
        @StyleRes
        public static final int styleGR = 2132148631;
        @StyleRes
        public static final int styleGS = 2132148632;
        @StyleRes
        public static final int styleGT = 2132148633;
        @StyleRes
        public static final int styleGU = 2132148634;
        @StyleRes
        public static final int styleGV = 2132148635;
        @StyleRes
        public static final int styleGW = 2132148636;
        @StyleRes
        public static final int styleGX = 2132148637;
        @StyleRes
        public static final int styleGY = 2132148638;
        @StyleRes
        public static final int styleGZ = 2132148639;
        /**
         * Opens the G block at 2132148588, one above styleFZ (2132148587). The lowercase half ends
         * at styleGz = 2132148613.
         */
        @StyleRes
        public static final int styleGa = 2132148588;
        @StyleRes
        public static final int styleGb = 2132148589;
        @StyleRes
        public static final int styleGc = 2132148590;
        @StyleRes
        public static final int styleGd = 2132148591;
        @StyleRes
        public static final int styleGe = 2132148592;
        @StyleRes
        public static final int styleGf = 2132148593;
        @StyleRes
        public static final int styleGg = 2132148594;
        @StyleRes
        public static final int styleGh = 2132148595;
        @StyleRes
        public static final int styleGi = 2132148596;
        @StyleRes
        public static final int styleGj = 2132148597;
        @StyleRes
        public static final int styleGk = 2132148598;
        @StyleRes
        public static final int styleGl = 2132148599;
        @StyleRes
        public static final int styleGm = 2132148600;
        @StyleRes
        public static final int styleGn = 2132148601;
        @StyleRes
        public static final int styleGo = 2132148602;
        @StyleRes
        public static final int styleGp = 2132148603;
        @StyleRes
        public static final int styleGq = 2132148604;
        @StyleRes
        public static final int styleGr = 2132148605;
        @StyleRes
        public static final int styleGs = 2132148606;
        @StyleRes
        public static final int styleGt = 2132148607;
        @StyleRes
        public static final int styleGu = 2132148608;
        @StyleRes
        public static final int styleGv = 2132148609;
        @StyleRes
        public static final int styleGw = 2132148610;
        @StyleRes
        public static final int styleGx = 2132148611;
        @StyleRes
        public static final int styleGy = 2132148612;
        @StyleRes
        public static final int styleGz = 2132148613;
        /**
         * At 2132148231 this is the top of the single-letter run, six above styleB. It is also the
         * last member of Style, so no id in this class lies between it and styleM except those of
         * the long run, all of which are larger.
         */
        @StyleRes
        public static final int styleH = 2132148231;
    }
}
