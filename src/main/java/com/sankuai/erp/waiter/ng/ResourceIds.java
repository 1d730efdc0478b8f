/*
 * Holds a flat table of int indices, each a public static final field tagged @StyleableRes inside
 * the nested Styleable class, for code that reads styled attributes by position. No method exists
 * here, so nothing runs and no call order applies; callers only read the constants, and Java's
 * constant-variable rules copy each literal into the reading class when that class is built.
 * Values span 0 to 120 and repeat freely under different names, so a constant identifies a
 * position, not one attribute by itself. The only mutable state is one static ChangeQuickRedirect
 * field on each of the two classes, which nothing here reads or writes.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.StyleableRes;

import com.meituan.robust.ChangeQuickRedirect;

// Resource index constants.
public final class ResourceIds {
    /**
     * Static, not final and without an initializer, so it holds null until assigned; no statement
     * in this class reads or assigns it. Its type comes from the Robust library imported above.
     * Because it is static, a single value is shared by every user of ResourceIds.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Styleable attribute index constants.
    public static final class Styleable {
        /**
         * A separate slot from the outer class's field of the same name: Styleable is a static
         * nested class, so assigning ResourceIds.changeQuickRedirect leaves
         * Styleable.changeQuickRedirect unchanged, and the reverse holds too. It also starts as
         * null and is the only member of Styleable that is not a constant.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @StyleableRes
        public static final int styleableE = 0;
        /**
         * Begins a run of seven consecutive indices, styleableF through styleableL, holding 0 to
         * 6. F shares 0 with styleableE just above, so the two are equal as numbers despite their
         * different names.
         */
        @StyleableRes
        public static final int styleableF = 0;
        @StyleableRes
        public static final int styleableG = 1;
        @StyleableRes
        public static final int styleableH = 2;
        @StyleableRes
        public static final int styleableI = 3;
        @StyleableRes
        public static final int styleableJ = 4;
        @StyleableRes
        public static final int styleableK = 5;
        @StyleableRes
        public static final int styleableL = 6;
        /**
         * styleableM and styleableNUpper below also hold 0, which puts E, F, M and NUpper all at
         * 0. Java rejects two case labels with the same constant value in one switch, so code that
         * switches on these indices cannot list two equal ones side by side.
         */
        @StyleableRes
        public static final int styleableM = 0;
        @StyleableRes
        public static final int styleableNUpper = 0;
        /**
         * styleableN breaks the ascending pattern: it holds 12 while its neighbours hold 0 and 1,
         * so declaration order is not value order. styleableO through styleableS then carry on
         * with 1 to 5.
         */
        @StyleableRes
        public static final int styleableN = 12;
        @StyleableRes
        public static final int styleableO = 1;
        @StyleableRes
        public static final int styleableP = 2;
        @StyleableRes
        public static final int styleableQ = 3;
        @StyleableRes
        public static final int styleableR = 4;
        @StyleableRes
        public static final int styleableS = 5;
        /**
         * T and U form a two-value run at 0 and 1. V through Ac then restart at 0 and climb to 7
         * across eight names: V, W, X, Y, Z, Aa, Ab and Ac.
         */
        @StyleableRes
        public static final int styleableT = 0;
        @StyleableRes
        public static final int styleableU = 1;
        @StyleableRes
        public static final int styleableV = 0;
        @StyleableRes
        public static final int styleableW = 1;
        @StyleableRes
        public static final int styleableX = 2;
        @StyleableRes
        public static final int styleableY = 3;
        @StyleableRes
        public static final int styleableZ = 4;
        @StyleableRes
        public static final int styleableAa = 5;
        @StyleableRes
        public static final int styleableAb = 6;
        @StyleableRes
        public static final int styleableAc = 7;
        /**
         * Ad through Ai restart at 0 and run to 5. Because runs keep restarting, a value such as 3
         * appears many times under unrelated names, for example styleableI, styleableQ, styleableY
         * and styleableAg.
         */
        @StyleableRes
        public static final int styleableAd = 0;
        @StyleableRes
        public static final int styleableAe = 1;
        @StyleableRes
        public static final int styleableAf = 2;
        @StyleableRes
        public static final int styleableAg = 3;
        @StyleableRes
        public static final int styleableAh = 4;
        @StyleableRes
        public static final int styleableAi = 5;
        /**
         * Aj and Ak hold 0 and 1. Al through Ao then hold 0 to 3, and Ap through Au hold 0 to 5,
         * giving three short runs back to back.
         */
        @StyleableRes
        public static final int styleableAj = 0;
        @StyleableRes
        public static final int styleableAk = 1;
        @StyleableRes
        public static final int styleableAl = 0;
        @StyleableRes
        public static final int styleableAm = 1;
        @StyleableRes
        public static final int styleableAn = 2;
        @StyleableRes
        public static final int styleableAo = 3;
        @StyleableRes
        public static final int styleableAp = 0;
        @StyleableRes
        public static final int styleableAq = 1;
        @StyleableRes
        public static final int styleableAr = 2;
        @StyleableRes
        public static final int styleableAs = 3;
        @StyleableRes
        public static final int styleableAt = 4;
        @StyleableRes
        public static final int styleableAu = 5;
        /**
         * Av through Ay hold 0 to 3. Az and AA after them hold 0 and 1 and sit in one run, even
         * though one suffix is lower case and the other upper case.
         */
        @StyleableRes
        public static final int styleableAv = 0;
        @StyleableRes
        public static final int styleableAw = 1;
        @StyleableRes
        public static final int styleableAx = 2;
        @StyleableRes
        public static final int styleableAy = 3;
        @StyleableRes
        public static final int styleableAz = 0;
        @StyleableRes
        public static final int styleableAA = 1;
        /**
         * AB through AE and AF through AI are two runs of the same shape, 0 to 3 each, so that for
         * example styleableAC and styleableAG both hold 1.
         */
        @StyleableRes
        public static final int styleableAB = 0;
        @StyleableRes
        public static final int styleableAC = 1;
        @StyleableRes
        public static final int styleableAD = 2;
        @StyleableRes
        public static final int styleableAE = 3;
        @StyleableRes
        public static final int styleableAF = 0;
        @StyleableRes
        public static final int styleableAG = 1;
        @StyleableRes
        public static final int styleableAH = 2;
        @StyleableRes
        public static final int styleableAI = 3;
        /**
         * AJ through AP hold 0 to 6 across seven names, matching the length of the F to L run near
         * the top.
         */
        @StyleableRes
        public static final int styleableAJ = 0;
        @StyleableRes
        public static final int styleableAK = 1;
        @StyleableRes
        public static final int styleableAL = 2;
        @StyleableRes
        public static final int styleableAM = 3;
        @StyleableRes
        public static final int styleableAN = 4;
        @StyleableRes
        public static final int styleableAO = 5;
        @StyleableRes
        public static final int styleableAP = 6;
        /**
         * AQ through AZ hold 0 to 9, the longest run so far at ten values. styleableAZ = 9 is
         * followed by styleableA = 25, a jump of 16.
         */
        @StyleableRes
        public static final int styleableAQ = 0;
        @StyleableRes
        public static final int styleableAR = 1;
        @StyleableRes
        public static final int styleableAS = 2;
        @StyleableRes
        public static final int styleableAT = 3;
        @StyleableRes
        public static final int styleableAU = 4;
        @StyleableRes
        public static final int styleableAV = 5;
        @StyleableRes
        public static final int styleableAW = 6;
        @StyleableRes
        public static final int styleableAX = 7;
        @StyleableRes
        public static final int styleableAY = 8;
        @StyleableRes
        public static final int styleableAZ = 9;
        /**
         * styleableA holds 25, the same as styleableBA. Likewise styleableB and styleableBB share
         * 26, styleableC and styleableBC share 27, and styleableD and styleableBD share 28.
         */
        @StyleableRes
        public static final int styleableA = 25;
        /**
         * styleableB0 holds 0 and sits between A = 25 and B = 26. A digit in a name does not
         * predict its value: C1 is 1 but D1 is 2, while E3, F4, G5 and H6 hold 3, 4, 5 and 6.
         */
        @StyleableRes
        public static final int styleableB0 = 0;
        @StyleableRes
        public static final int styleableB = 26;
        /**
         * BA through BZ hold 25 to 50 in letter order across 26 names. As a worked check, BA = 25,
         * so the n-th letter holds 24 + n: BM, the 13th, holds 37, and BZ, the 26th, holds 50.
         */
        @StyleableRes
        public static final int styleableBA = 25;
        @StyleableRes
        public static final int styleableBB = 26;
        @StyleableRes
        public static final int styleableBC = 27;
        @StyleableRes
        public static final int styleableBD = 28;
        @StyleableRes
        public static final int styleableBE = 29;
        @StyleableRes
        public static final int styleableBF = 30;
        @StyleableRes
        public static final int styleableBG = 31;
        @StyleableRes
        public static final int styleableBH = 32;
        @StyleableRes
        public static final int styleableBI = 33;
        @StyleableRes
        public static final int styleableBJ = 34;
        @StyleableRes
        public static final int styleableBK = 35;
        @StyleableRes
        public static final int styleableBL = 36;
        @StyleableRes
        public static final int styleableBM = 37;
        @StyleableRes
        public static final int styleableBN = 38;
        @StyleableRes
        public static final int styleableBO = 39;
        @StyleableRes
        public static final int styleableBP = 40;
        @StyleableRes
        public static final int styleableBQ = 41;
        @StyleableRes
        public static final int styleableBR = 42;
        @StyleableRes
        public static final int styleableBS = 43;
        @StyleableRes
        public static final int styleableBT = 44;
        @StyleableRes
        public static final int styleableBU = 45;
        @StyleableRes
        public static final int styleableBV = 46;
        @StyleableRes
        public static final int styleableBW = 47;
        @StyleableRes
        public static final int styleableBX = 48;
        @StyleableRes
        public static final int styleableBY = 49;
        @StyleableRes
        public static final int styleableBZ = 50;
        /**
         * styleableBa holds 10 and stands apart from the run after it. Bb restarts at 0, so Ba
         * shares its value with styleableBl rather than following on from anything.
         */
        @StyleableRes
        public static final int styleableBa = 10;
        /**
         * Bb through Bz hold 0 to 24. Read by value instead of by place in the source, five groups
         * join into one unbroken span: Bb–Bz at 0..24, BA–BZ at 25..50, Ca–Cz at 51..76, CA–CZ at
         * 77..102 and Da–Dr at 103..120, which gives 121 distinct indices.
         */
        @StyleableRes
        public static final int styleableBb = 0;
        @StyleableRes
        public static final int styleableBc = 1;
        @StyleableRes
        public static final int styleableBd = 2;
        @StyleableRes
        public static final int styleableBe = 3;
        @StyleableRes
        public static final int styleableBf = 4;
        @StyleableRes
        public static final int styleableBg = 5;
        @StyleableRes
        public static final int styleableBh = 6;
        @StyleableRes
        public static final int styleableBi = 7;
        @StyleableRes
        public static final int styleableBj = 8;
        @StyleableRes
        public static final int styleableBk = 9;
        @StyleableRes
        public static final int styleableBl = 10;
        @StyleableRes
        public static final int styleableBm = 11;
        @StyleableRes
        public static final int styleableBn = 12;
        @StyleableRes
        public static final int styleableBo = 13;
        @StyleableRes
        public static final int styleableBp = 14;
        @StyleableRes
        public static final int styleableBq = 15;
        @StyleableRes
        public static final int styleableBr = 16;
        @StyleableRes
        public static final int styleableBs = 17;
        @StyleableRes
        public static final int styleableBt = 18;
        @StyleableRes
        public static final int styleableBu = 19;
        @StyleableRes
        public static final int styleableBv = 20;
        @StyleableRes
        public static final int styleableBw = 21;
        @StyleableRes
        public static final int styleableBx = 22;
        @StyleableRes
        public static final int styleableBy = 23;
        @StyleableRes
        public static final int styleableBz = 24;
        /**
         * styleableC holds 27 and C1 holds 1, and both values repeat elsewhere: 27 also appears as
         * BC, EZ, Gq and HA, and 1 appears as G, O, U and many others.
         */
        @StyleableRes
        public static final int styleableC = 27;
        @StyleableRes
        public static final int styleableC1 = 1;
        /**
         * CA through CZ hold 77 to 102, yet they are declared before Ca through Cz at 51 to 76.
         * Reading the source top to bottom therefore shows the higher block first, and an index's
         * neighbours by value are not its neighbours in the file.
         */
        @StyleableRes
        public static final int styleableCA = 77;
        @StyleableRes
        public static final int styleableCB = 78;
        @StyleableRes
        public static final int styleableCC = 79;
        @StyleableRes
        public static final int styleableCD = 80;
        @StyleableRes
        public static final int styleableCE = 81;
        @StyleableRes
        public static final int styleableCF = 82;
        @StyleableRes
        public static final int styleableCG = 83;
        @StyleableRes
        public static final int styleableCH = 84;
        @StyleableRes
        public static final int styleableCI = 85;
        @StyleableRes
        public static final int styleableCJ = 86;
        @StyleableRes
        public static final int styleableCK = 87;
        @StyleableRes
        public static final int styleableCL = 88;
        @StyleableRes
        public static final int styleableCM = 89;
        @StyleableRes
        public static final int styleableCN = 90;
        @StyleableRes
        public static final int styleableCO = 91;
        @StyleableRes
        public static final int styleableCP = 92;
        @StyleableRes
        public static final int styleableCQ = 93;
        @StyleableRes
        public static final int styleableCR = 94;
        @StyleableRes
        public static final int styleableCS = 95;
        @StyleableRes
        public static final int styleableCT = 96;
        @StyleableRes
        public static final int styleableCU = 97;
        @StyleableRes
        public static final int styleableCV = 98;
        @StyleableRes
        public static final int styleableCW = 99;
        @StyleableRes
        public static final int styleableCX = 100;
        @StyleableRes
        public static final int styleableCY = 101;
        @StyleableRes
        public static final int styleableCZ = 102;
        /**
         * Ca = 51 follows directly after BZ = 50, and Cz = 76 leads into CA = 77 declared above,
         * so these 26 names fill the middle of the 0..120 span.
         */
        @StyleableRes
        public static final int styleableCa = 51;
        @StyleableRes
        public static final int styleableCb = 52;
        @StyleableRes
        public static final int styleableCc = 53;
        @StyleableRes
        public static final int styleableCd = 54;
        @StyleableRes
        public static final int styleableCe = 55;
        @StyleableRes
        public static final int styleableCf = 56;
        @StyleableRes
        public static final int styleableCg = 57;
        @StyleableRes
        public static final int styleableCh = 58;
        @StyleableRes
        public static final int styleableCi = 59;
        @StyleableRes
        public static final int styleableCj = 60;
        @StyleableRes
        public static final int styleableCk = 61;
        @StyleableRes
        public static final int styleableCl = 62;
        @StyleableRes
        public static final int styleableCm = 63;
        @StyleableRes
        public static final int styleableCn = 64;
        @StyleableRes
        public static final int styleableCo = 65;
        @StyleableRes
        public static final int styleableCp = 66;
        @StyleableRes
        public static final int styleableCq = 67;
        @StyleableRes
        public static final int styleableCr = 68;
        @StyleableRes
        public static final int styleableCs = 69;
        @StyleableRes
        public static final int styleableCt = 70;
        @StyleableRes
        public static final int styleableCu = 71;
        @StyleableRes
        public static final int styleableCv = 72;
        @StyleableRes
        public static final int styleableCw = 73;
        @StyleableRes
        public static final int styleableCx = 74;
        @StyleableRes
        public static final int styleableCy = 75;
        @StyleableRes
        public static final int styleableCz = 76;
        /**
         * styleableD holds 28, which repeats BD, Fa, Gr and HB. D1 after it holds 2.
         */
        @StyleableRes
        public static final int styleableD = 28;
        @StyleableRes
        public static final int styleableD1 = 2;
        /**
         * DA through DK restart at 0 and reach 10 across eleven names. The DL, DR and DW groups
         * that follow each restart at 0 again and have six, five and four names.
         */
        @StyleableRes
        public static final int styleableDA = 0;
        @StyleableRes
        public static final int styleableDB = 1;
        @StyleableRes
        public static final int styleableDC = 2;
        @StyleableRes
        public static final int styleableDD = 3;
        @StyleableRes
        public static final int styleableDE = 4;
        @StyleableRes
        public static final int styleableDF = 5;
        @StyleableRes
        public static final int styleableDG = 6;
        @StyleableRes
        public static final int styleableDH = 7;
        @StyleableRes
        public static final int styleableDI = 8;
        @StyleableRes
        public static final int styleableDJ = 9;
        @StyleableRes
        public static final int styleableDK = 10;
        @StyleableRes
        public static final int styleableDL = 0;
        @StyleableRes
        public static final int styleableDM = 1;
        @StyleableRes
        public static final int styleableDN = 2;
        @StyleableRes
        public static final int styleableDO = 3;
        @StyleableRes
        public static final int styleableDP = 4;
        @StyleableRes
        public static final int styleableDQ = 5;
        @StyleableRes
        public static final int styleableDR = 0;
        @StyleableRes
        public static final int styleableDS = 1;
        @StyleableRes
        public static final int styleableDT = 2;
        @StyleableRes
        public static final int styleableDU = 3;
        @StyleableRes
        public static final int styleableDV = 4;
        @StyleableRes
        public static final int styleableDW = 0;
        @StyleableRes
        public static final int styleableDX = 1;
        @StyleableRes
        public static final int styleableDY = 2;
        @StyleableRes
        public static final int styleableDZ = 3;
        /**
         * Da through Dr hold 103 to 120 and close the 0..120 span. As a worked check, Da = 103 and
         * Dr is the 18th name from a to r, so it holds 102 + 18 = 120.
         */
        @StyleableRes
        public static final int styleableDa = 103;
        @StyleableRes
        public static final int styleableDb = 104;
        @StyleableRes
        public static final int styleableDc = 105;
        @StyleableRes
        public static final int styleableDd = 106;
        @StyleableRes
        public static final int styleableDe = 107;
        @StyleableRes
        public static final int styleableDf = 108;
        @StyleableRes
        public static final int styleableDg = 109;
        @StyleableRes
        public static final int styleableDh = 110;
        @StyleableRes
        public static final int styleableDi = 111;
        @StyleableRes
        public static final int styleableDj = 112;
        @StyleableRes
        public static final int styleableDk = 113;
        @StyleableRes
        public static final int styleableDl = 114;
        @StyleableRes
        public static final int styleableDm = 115;
        @StyleableRes
        public static final int styleableDn = 116;
        /**
         * The suffix on styleableDo2 does not change its place in the sequence: it holds 117,
         * between Dn = 116 and Dp = 118.
         */
        @StyleableRes
        public static final int styleableDo2 = 117;
        @StyleableRes
        public static final int styleableDp = 118;
        @StyleableRes
        public static final int styleableDq = 119;
        @StyleableRes
        public static final int styleableDr = 120;
        /**
         * Ds through Dz restart at 0 and reach 7 across eight names.
         */
        @StyleableRes
        public static final int styleableDs = 0;
        @StyleableRes
        public static final int styleableDt = 1;
        @StyleableRes
        public static final int styleableDu = 2;
        @StyleableRes
        public static final int styleableDv = 3;
        @StyleableRes
        public static final int styleableDw = 4;
        @StyleableRes
        public static final int styleableDx = 5;
        @StyleableRes
        public static final int styleableDy = 6;
        @StyleableRes
        public static final int styleableDz = 7;
        /**
         * E3 holds 3. EA through EZ then start at 2 rather than 0 and reach 27 across 26 names,
         * since EA = 2 gives EZ = 2 + 25 = 27, which repeats the value of styleableC, BC and HA.
         */
        @StyleableRes
        public static final int styleableE3 = 3;
        @StyleableRes
        public static final int styleableEA = 2;
        @StyleableRes
        public static final int styleableEB = 3;
        @StyleableRes
        public static final int styleableEC = 4;
        @StyleableRes
        public static final int styleableED = 5;
        @StyleableRes
        public static final int styleableEE = 6;
        @StyleableRes
        public static final int styleableEF = 7;
        @StyleableRes
        public static final int styleableEG = 8;
        @StyleableRes
        public static final int styleableEH = 9;
        @StyleableRes
        public static final int styleableEI = 10;
        @StyleableRes
        public static final int styleableEJ = 11;
        @StyleableRes
        public static final int styleableEK = 12;
        @StyleableRes
        public static final int styleableEL = 13;
        @StyleableRes
        public static final int styleableEM = 14;
        @StyleableRes
        public static final int styleableEN = 15;
        @StyleableRes
        public static final int styleableEO = 16;
        @StyleableRes
        public static final int styleableEP = 17;
        @StyleableRes
        public static final int styleableEQ = 18;
        @StyleableRes
        public static final int styleableER = 19;
        @StyleableRes
        public static final int styleableES = 20;
        @StyleableRes
        public static final int styleableET = 21;
        @StyleableRes
        public static final int styleableEU = 22;
        @StyleableRes
        public static final int styleableEV = 23;
        @StyleableRes
        public static final int styleableEW = 24;
        @StyleableRes
        public static final int styleableEX = 25;
        @StyleableRes
        public static final int styleableEY = 26;
        @StyleableRes
        public static final int styleableEZ = 27;
        /**
         * Ea through Ef follow on from neither EZ nor E3: they start at 4 and stop at 9. Eg
         * through Ej below then restart at 0.
         */
        @StyleableRes
        public static final int styleableEa = 4;
        @StyleableRes
        public static final int styleableEb = 5;
        @StyleableRes
        public static final int styleableEc = 6;
        @StyleableRes
        public static final int styleableEd = 7;
        @StyleableRes
        public static final int styleableEe = 8;
        @StyleableRes
        public static final int styleableEf = 9;
        @StyleableRes
        public static final int styleableEg = 0;
        @StyleableRes
        public static final int styleableEh = 1;
        @StyleableRes
        public static final int styleableEi = 2;
        @StyleableRes
        public static final int styleableEj = 3;
        /**
         * styleableEk holds 0 by itself, and El right after it also starts at 0, so the two
         * adjacent names share a value. El through Ex then reach 12 across thirteen names.
         */
        @StyleableRes
        public static final int styleableEk = 0;
        @StyleableRes
        public static final int styleableEl = 0;
        @StyleableRes
        public static final int styleableEm = 1;
        @StyleableRes
        public static final int styleableEn = 2;
        @StyleableRes
        public static final int styleableEo = 3;
        @StyleableRes
        public static final int styleableEp = 4;
        @StyleableRes
        public static final int styleableEq = 5;
        @StyleableRes
        public static final int styleableEr = 6;
        @StyleableRes
        public static final int styleableEs = 7;
        @StyleableRes
        public static final int styleableEt = 8;
        @StyleableRes
        public static final int styleableEu = 9;
        @StyleableRes
        public static final int styleableEv = 10;
        @StyleableRes
        public static final int styleableEw = 11;
        @StyleableRes
        public static final int styleableEx = 12;
        /**
         * Ey and Ez, at 0 and 1, form the last run before the F4 entry.
         */
        @StyleableRes
        public static final int styleableEy = 0;
        @StyleableRes
        public static final int styleableEz = 1;
        /**
         * F4 holds 4. FA and FB next hold 14 and 15, which continue Fm–Fz (0..13) declared further
         * down, so the two groups together cover 0..15.
         */
        @StyleableRes
        public static final int styleableF4 = 4;
        @StyleableRes
        public static final int styleableFA = 14;
        @StyleableRes
        public static final int styleableFB = 15;
        /**
         * FC–FD at 0..1, FE–FG at 0..2, FH–FK at 0..3, FL at 0 and FM–FO at 0..2 are a string of
         * short runs that each restart at 0. Five names in this stretch, FC, FE, FH, FL and FM,
         * hold 0.
         */
        @StyleableRes
        public static final int styleableFC = 0;
        @StyleableRes
        public static final int styleableFD = 1;
        @StyleableRes
        public static final int styleableFE = 0;
        @StyleableRes
        public static final int styleableFF = 1;
        @StyleableRes
        public static final int styleableFG = 2;
        @StyleableRes
        public static final int styleableFH = 0;
        @StyleableRes
        public static final int styleableFI = 1;
        @StyleableRes
        public static final int styleableFJ = 2;
        @StyleableRes
        public static final int styleableFK = 3;
        @StyleableRes
        public static final int styleableFL = 0;
        @StyleableRes
        public static final int styleableFM = 0;
        @StyleableRes
        public static final int styleableFN = 1;
        @StyleableRes
        public static final int styleableFO = 2;
        /**
         * FP through FZ hold 0 to 10 across eleven names.
         */
        @StyleableRes
        public static final int styleableFP = 0;
        @StyleableRes
        public static final int styleableFQ = 1;
        @StyleableRes
        public static final int styleableFR = 2;
        @StyleableRes
        public static final int styleableFS = 3;
        @StyleableRes
        public static final int styleableFT = 4;
        @StyleableRes
        public static final int styleableFU = 5;
        @StyleableRes
        public static final int styleableFV = 6;
        @StyleableRes
        public static final int styleableFW = 7;
        @StyleableRes
        public static final int styleableFX = 8;
        @StyleableRes
        public static final int styleableFY = 9;
        @StyleableRes
        public static final int styleableFZ = 10;
        /**
         * Fa through Ff start at 28, not 0, and reach 33. Fa shares 28 with styleableD, BD, Gr and
         * HB.
         */
        @StyleableRes
        public static final int styleableFa = 28;
        @StyleableRes
        public static final int styleableFb = 29;
        @StyleableRes
        public static final int styleableFc = 30;
        @StyleableRes
        public static final int styleableFd = 31;
        @StyleableRes
        public static final int styleableFe = 32;
        @StyleableRes
        public static final int styleableFf = 33;
        /**
         * Fg through Fl restart at 0 and reach 5.
         */
        @StyleableRes
        public static final int styleableFg = 0;
        @StyleableRes
        public static final int styleableFh = 1;
        @StyleableRes
        public static final int styleableFi = 2;
        @StyleableRes
        public static final int styleableFj = 3;
        @StyleableRes
        public static final int styleableFk = 4;
        @StyleableRes
        public static final int styleableFl = 5;
        /**
         * Fm through Fz hold 0 to 13. As a worked check, Fm = 0 and Fz is the 14th name from m to
         * z, so it holds 13, and FA = 14 declared above continues from there.
         */
        @StyleableRes
        public static final int styleableFm = 0;
        @StyleableRes
        public static final int styleableFn = 1;
        @StyleableRes
        public static final int styleableFo = 2;
        @StyleableRes
        public static final int styleableFp = 3;
        @StyleableRes
        public static final int styleableFq = 4;
        @StyleableRes
        public static final int styleableFr = 5;
        @StyleableRes
        public static final int styleableFs = 6;
        @StyleableRes
        public static final int styleableFt = 7;
        @StyleableRes
        public static final int styleableFu = 8;
        @StyleableRes
        public static final int styleableFv = 9;
        @StyleableRes
        public static final int styleableFw = 10;
        @StyleableRes
        public static final int styleableFx = 11;
        @StyleableRes
        public static final int styleableFy = 12;
        @StyleableRes
        public static final int styleableFz = 13;
        /**
         * G5 holds 5. GA through GW then hold 37 to 59 and continue Ga–Gz (11..36), which are
         * declared after them, so the two groups together cover 11..59 with no gap.
         */
        @StyleableRes
        public static final int styleableG5 = 5;
        @StyleableRes
        public static final int styleableGA = 37;
        @StyleableRes
        public static final int styleableGB = 38;
        @StyleableRes
        public static final int styleableGC = 39;
        @StyleableRes
        public static final int styleableGD = 40;
        @StyleableRes
        public static final int styleableGE = 41;
        @StyleableRes
        public static final int styleableGF = 42;
        @StyleableRes
        public static final int styleableGG = 43;
        @StyleableRes
        public static final int styleableGH = 44;
        @StyleableRes
        public static final int styleableGI = 45;
        @StyleableRes
        public static final int styleableGJ = 46;
        @StyleableRes
        public static final int styleableGK = 47;
        @StyleableRes
        public static final int styleableGL = 48;
        @StyleableRes
        public static final int styleableGM = 49;
        @StyleableRes
        public static final int styleableGN = 50;
        @StyleableRes
        public static final int styleableGO = 51;
        @StyleableRes
        public static final int styleableGP = 52;
        @StyleableRes
        public static final int styleableGQ = 53;
        @StyleableRes
        public static final int styleableGR = 54;
        @StyleableRes
        public static final int styleableGS = 55;
        @StyleableRes
        public static final int styleableGT = 56;
        @StyleableRes
        public static final int styleableGU = 57;
        @StyleableRes
        public static final int styleableGV = 58;
        @StyleableRes
        public static final int styleableGW = 59;
        /**
         * GX and GY hold 0 and 1, and GZ holds 0 again, so the GA run ends at GW = 59 and GZ
         * equals GX.
         */
        @StyleableRes
        public static final int styleableGX = 0;
        @StyleableRes
        public static final int styleableGY = 1;
        @StyleableRes
        public static final int styleableGZ = 0;
        /**
         * Ga through Gz hold 11 to 36. As a worked check, Ga = 11 and Gz is the 26th name, so it
         * holds 10 + 26 = 36, one below GA = 37.
         */
        @StyleableRes
        public static final int styleableGa = 11;
        @StyleableRes
        public static final int styleableGb = 12;
        @StyleableRes
        public static final int styleableGc = 13;
        @StyleableRes
        public static final int styleableGd = 14;
        @StyleableRes
        public static final int styleableGe = 15;
        @StyleableRes
        public static final int styleableGf = 16;
        @StyleableRes
        public static final int styleableGg = 17;
        @StyleableRes
        public static final int styleableGh = 18;
        @StyleableRes
        public static final int styleableGi = 19;
        @StyleableRes
        public static final int styleableGj = 20;
        @StyleableRes
        public static final int styleableGk = 21;
        @StyleableRes
        public static final int styleableGl = 22;
        @StyleableRes
        public static final int styleableGm = 23;
        @StyleableRes
        public static final int styleableGn = 24;
        @StyleableRes
        public static final int styleableGo = 25;
        @StyleableRes
        public static final int styleableGp = 26;
        @StyleableRes
        public static final int styleableGq = 27;
        @StyleableRes
        public static final int styleableGr = 28;
        @StyleableRes
        public static final int styleableGs = 29;
        @StyleableRes
        public static final int styleableGt = 30;
        @StyleableRes
        public static final int styleableGu = 31;
        @StyleableRes
        public static final int styleableGv = 32;
        @StyleableRes
        public static final int styleableGw = 33;
        @StyleableRes
        public static final int styleableGx = 34;
        @StyleableRes
        public static final int styleableGy = 35;
        @StyleableRes
        public static final int styleableGz = 36;
        /**
         * H6 holds 6, the same as Hf below. HA through HZ then hold 27 to 52 across 26 names, and
         * HA = 27 repeats styleableC's value.
         */
        @StyleableRes
        public static final int styleableH6 = 6;
        @StyleableRes
        public static final int styleableHA = 27;
        @StyleableRes
        public static final int styleableHB = 28;
        @StyleableRes
        public static final int styleableHC = 29;
        @StyleableRes
        public static final int styleableHD = 30;
        @StyleableRes
        public static final int styleableHE = 31;
        @StyleableRes
        public static final int styleableHF = 32;
        @StyleableRes
        public static final int styleableHG = 33;
        @StyleableRes
        public static final int styleableHH = 34;
        @StyleableRes
        public static final int styleableHI = 35;
        @StyleableRes
        public static final int styleableHJ = 36;
        @StyleableRes
        public static final int styleableHK = 37;
        @StyleableRes
        public static final int styleableHL = 38;
        @StyleableRes
        public static final int styleableHM = 39;
        @StyleableRes
        public static final int styleableHN = 40;
        @StyleableRes
        public static final int styleableHO = 41;
        @StyleableRes
        public static final int styleableHP = 42;
        @StyleableRes
        public static final int styleableHQ = 43;
        @StyleableRes
        public static final int styleableHR = 44;
        @StyleableRes
        public static final int styleableHS = 45;
        @StyleableRes
        public static final int styleableHT = 46;
        @StyleableRes
        public static final int styleableHU = 47;
        @StyleableRes
        public static final int styleableHV = 48;
        @StyleableRes
        public static final int styleableHW = 49;
        @StyleableRes
        public static final int styleableHX = 50;
        @StyleableRes
        public static final int styleableHY = 51;
        @StyleableRes
        public static final int styleableHZ = 52;
        /**
         * Ha through Hp hold 1 to 16 and start at 1 rather than 0, so no name beginning with H
         * holds 0. Hp = 16 is the last constant in the table.
         */
        @StyleableRes
        public static final int styleableHa = 1;
        @StyleableRes
        public static final int styleableHb = 2;
        @StyleableRes
        public static final int styleableHc = 3;
        @StyleableRes
        public static final int styleableHd = 4;
        @StyleableRes
        public static final int styleableHe = 5;
        @StyleableRes
        public static final int styleableHf = 6;
        @StyleableRes
        public static final int styleableHg = 7;
        @StyleableRes
        public static final int styleableHh = 8;
        @StyleableRes
        public static final int styleableHi = 9;
        @StyleableRes
        public static final int styleableHj = 10;
        @StyleableRes
        public static final int styleableHk = 11;
        @StyleableRes
        public static final int styleableHl = 12;
        @StyleableRes
        public static final int styleableHm = 13;
        @StyleableRes
        public static final int styleableHn = 14;
        @StyleableRes
        public static final int styleableHo = 15;
        @StyleableRes
        public static final int styleableHp = 16;
    }
}
