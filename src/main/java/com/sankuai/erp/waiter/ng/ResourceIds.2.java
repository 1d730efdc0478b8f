/*
 * Holds compile-time int constants marked @StyleableRes, which Android lint treats as positions
 * inside a styleable attribute array, so callers pass them to TypedArray getters after
 * obtainStyledAttributes to pick one attribute out of the returned array. Nothing here runs: each
 * field is a static final int with a literal value, so javac copies the number into every class
 * that reads it, and a changed value reaches a caller only once that caller is recompiled. Fields
 * are declared in name order, with uppercase suffixes before lowercase ones, while the numbers
 * count up along a different name order, so neighbouring lines need not share an array.
 */
package com.sankuai.erp.waiter.ng;

import android.support.annotation.StyleableRes;

/**
 * Declared final, so no subclass can add fields beside these; its only member is the nested
 * Styleable holder, reached as ResourceIds.Styleable followed by the field name.
 */
public final class ResourceIds {
    /**
     * Static nested, so its constants are read without any instance of the outer class. Values
     * repeat freely, with 0 appearing many times, because each one is a position within its own
     * array rather than an identifier unique across the app; two constants being equal says
     * nothing about whether they name the same attribute.
     */
    public static final class Styleable {
        /**
         * c = 1 stands alone among the single-letter names; as an index it selects the second slot
         * of whichever array it is used with, so that array needs at least two entries.
         */
        @StyleableRes
        public static final int c = 1;
        /**
         * hq through hz count up one per name from 17 to 26, ten consecutive positions; any
         * TypedArray read with hz therefore assumes an array of at least 27 entries.
         */
        @StyleableRes
        public static final int hq = 17;
        @StyleableRes
        public static final int hr = 18;
        @StyleableRes
        public static final int hs = 19;
        @StyleableRes
        public static final int ht = 20;
        @StyleableRes
        public static final int hu = 21;
        @StyleableRes
        public static final int hv = 22;
        @StyleableRes
        public static final int hw = 23;
        @StyleableRes
        public static final int hx = 24;
        @StyleableRes
        public static final int hy = 25;
        @StyleableRes
        public static final int hz = 26;
        /**
         * The single-letter fields i = 7 through q = 15 rise by exactly one per letter, so their
         * name order and value order agree here, unlike most of the two-letter runs below.
         */
        @StyleableRes
        public static final int i = 7;
        /**
         * iA = 79 is the largest value in the class; it follows iz = 78 because the numbering
         * walks lowercase suffixes before uppercase ones, while declaration order puts iA first.
         * An array read at iA must hold at least 80 entries.
         */
        @StyleableRes
        public static final int iA = 79;
        /**
         * From iB the values restart at 0, marking a new array: iB = 0 and iC = 1 form a two-entry
         * run, and index 0 here and index 0 at iD below point into different arrays.
         */
        @StyleableRes
        public static final int iB = 0;
        @StyleableRes
        public static final int iC = 1;
        /**
         * iD through iJ cover 0 to 6, seven slots; iK then drops back to 0, and such a drop is the
         * only sign in this class that one array ends and the next begins.
         */
        @StyleableRes
        public static final int iD = 0;
        @StyleableRes
        public static final int iE = 1;
        @StyleableRes
        public static final int iF = 2;
        @StyleableRes
        public static final int iG = 3;
        @StyleableRes
        public static final int iH = 4;
        @StyleableRes
        public static final int iI = 5;
        @StyleableRes
        public static final int iJ = 6;
        /**
         * iK through iN span 0 to 3, and iO through iQ right after span 0 to 2. A value moved by
         * one inside such a run would silently read the neighbouring attribute rather than fail,
         * since the annotation accepts any int.
         */
        @StyleableRes
        public static final int iK = 0;
        @StyleableRes
        public static final int iL = 1;
        @StyleableRes
        public static final int iM = 2;
        @StyleableRes
        public static final int iN = 3;
        @StyleableRes
        public static final int iO = 0;
        @StyleableRes
        public static final int iP = 1;
        @StyleableRes
        public static final int iQ = 2;
        /**
         * iR through iZ hold 0 to 8, and the run carries on past the i names: in the numbering
         * order ja = 9 and jb = 10 come next, so this one array spans eleven positions under two
         * prefixes.
         */
        @StyleableRes
        public static final int iR = 0;
        @StyleableRes
        public static final int iS = 1;
        @StyleableRes
        public static final int iT = 2;
        @StyleableRes
        public static final int iU = 3;
        @StyleableRes
        public static final int iV = 4;
        @StyleableRes
        public static final int iW = 5;
        @StyleableRes
        public static final int iX = 6;
        @StyleableRes
        public static final int iY = 7;
        @StyleableRes
        public static final int iZ = 8;
        /**
         * ia starts at 53, not 0, and each following lowercase name adds one up to iz = 78 and
         * then iA = 79, giving 27 consecutive positions.
         */
        @StyleableRes
        public static final int ia = 53;
        @StyleableRes
        public static final int ib = 54;
        @StyleableRes
        public static final int ic = 55;
        @StyleableRes
        public static final int id = 56;
        @StyleableRes
        public static final int ie = 57;
        /**
         * if_ = 58 keeps the run unbroken between ie = 57 and ig = 59; callers must refer to it
         * with the trailing underscore exactly as written.
         */
        @StyleableRes
        public static final int if_ = 58;
        @StyleableRes
        public static final int ig = 59;
        @StyleableRes
        public static final int ih = 60;
        @StyleableRes
        public static final int ii = 61;
        @StyleableRes
        public static final int ij = 62;
        @StyleableRes
        public static final int ik = 63;
        @StyleableRes
        public static final int il = 64;
        @StyleableRes
        public static final int im = 65;
        @StyleableRes
        public static final int in = 66;
        @StyleableRes
        public static final int io = 67;
        @StyleableRes
        public static final int ip = 68;
        @StyleableRes
        public static final int iq = 69;
        @StyleableRes
        public static final int ir = 70;
        @StyleableRes
        public static final int is = 71;
        @StyleableRes
        public static final int it = 72;
        @StyleableRes
        public static final int iu = 73;
        @StyleableRes
        public static final int iv = 74;
        @StyleableRes
        public static final int iw = 75;
        @StyleableRes
        public static final int ix = 76;
        @StyleableRes
        public static final int iy = 77;
        @StyleableRes
        public static final int iz = 78;
        @StyleableRes
        public static final int j = 8;
        /**
         * jA = 5 closes the run that starts at jv = 0, with jv to jz giving 0 to 4, so a read at
         * jA assumes six entries; it is listed up here only because uppercase names sort first.
         */
        @StyleableRes
        public static final int jA = 5;
        /**
         * jB through jK run 0 to 9, ten entries, followed by jL to jN at 0 to 2.
         */
        @StyleableRes
        public static final int jB = 0;
        @StyleableRes
        public static final int jC = 1;
        @StyleableRes
        public static final int jD = 2;
        @StyleableRes
        public static final int jE = 3;
        @StyleableRes
        public static final int jF = 4;
        @StyleableRes
        public static final int jG = 5;
        @StyleableRes
        public static final int jH = 6;
        @StyleableRes
        public static final int jI = 7;
        @StyleableRes
        public static final int jJ = 8;
        @StyleableRes
        public static final int jK = 9;
        @StyleableRes
        public static final int jL = 0;
        @StyleableRes
        public static final int jM = 1;
        @StyleableRes
        public static final int jN = 2;
        /**
         * jO through jZ reach 11, twelve positions with index 11 the last valid one.
         */
        @StyleableRes
        public static final int jO = 0;
        @StyleableRes
        public static final int jP = 1;
        @StyleableRes
        public static final int jQ = 2;
        @StyleableRes
        public static final int jR = 3;
        @StyleableRes
        public static final int jS = 4;
        @StyleableRes
        public static final int jT = 5;
        @StyleableRes
        public static final int jU = 6;
        @StyleableRes
        public static final int jV = 7;
        @StyleableRes
        public static final int jW = 8;
        @StyleableRes
        public static final int jX = 9;
        @StyleableRes
        public static final int jY = 10;
        @StyleableRes
        public static final int jZ = 11;
        /**
         * ja = 9 and jb = 10 finish the array begun by iR = 0, so renumbering either must be
         * checked against iR through iZ as well.
         */
        @StyleableRes
        public static final int ja = 9;
        @StyleableRes
        public static final int jb = 10;
        /**
         * jc to je restart at 0 for a three-entry run.
         */
        @StyleableRes
        public static final int jc = 0;
        @StyleableRes
        public static final int jd = 1;
        @StyleableRes
        public static final int je = 2;
        /**
         * jf through jr give 0 to 12, thirteen positions; jr = 12 is the highest index valid for
         * that array.
         */
        @StyleableRes
        public static final int jf = 0;
        @StyleableRes
        public static final int jg = 1;
        @StyleableRes
        public static final int jh = 2;
        @StyleableRes
        public static final int ji = 3;
        @StyleableRes
        public static final int jj = 4;
        @StyleableRes
        public static final int jk = 5;
        @StyleableRes
        public static final int jl = 6;
        @StyleableRes
        public static final int jm = 7;
        @StyleableRes
        public static final int jn = 8;
        @StyleableRes
        public static final int jo = 9;
        @StyleableRes
        public static final int jp = 10;
        @StyleableRes
        public static final int jq = 11;
        @StyleableRes
        public static final int jr = 12;
        /**
         * js = 0 is a run of its own: the next name, jt, restarts at 0, so only position 0 is
         * named for the array js indexes.
         */
        @StyleableRes
        public static final int js = 0;
        /**
         * jt and ju form a two-entry run before jv starts the six-entry run that ends at jA.
         */
        @StyleableRes
        public static final int jt = 0;
        @StyleableRes
        public static final int ju = 1;
        @StyleableRes
        public static final int jv = 0;
        @StyleableRes
        public static final int jw = 1;
        @StyleableRes
        public static final int jx = 2;
        @StyleableRes
        public static final int jy = 3;
        @StyleableRes
        public static final int jz = 4;
        @StyleableRes
        public static final int k = 9;
        /**
         * kA = 1 to kE = 5 follow kz = 0 in the numbering order, so the six names kz and kA to kE
         * share one array of at least six entries even though kz is declared far below.
         */
        @StyleableRes
        public static final int kA = 1;
        @StyleableRes
        public static final int kB = 2;
        @StyleableRes
        public static final int kC = 3;
        @StyleableRes
        public static final int kD = 4;
        @StyleableRes
        public static final int kE = 5;
        /**
         * kF through kL index 0 to 6; kM = 0 that follows is a one-entry run.
         */
        @StyleableRes
        public static final int kF = 0;
        @StyleableRes
        public static final int kG = 1;
        @StyleableRes
        public static final int kH = 2;
        @StyleableRes
        public static final int kI = 3;
        @StyleableRes
        public static final int kJ = 4;
        @StyleableRes
        public static final int kK = 5;
        @StyleableRes
        public static final int kL = 6;
        @StyleableRes
        public static final int kM = 0;
        /**
         * kN through kV give 0 to 8, nine slots, then kW through kZ give 0 to 3.
         */
        @StyleableRes
        public static final int kN = 0;
        @StyleableRes
        public static final int kO = 1;
        @StyleableRes
        public static final int kP = 2;
        @StyleableRes
        public static final int kQ = 3;
        @StyleableRes
        public static final int kR = 4;
        @StyleableRes
        public static final int kS = 5;
        @StyleableRes
        public static final int kT = 6;
        @StyleableRes
        public static final int kU = 7;
        @StyleableRes
        public static final int kV = 8;
        @StyleableRes
        public static final int kW = 0;
        @StyleableRes
        public static final int kX = 1;
        @StyleableRes
        public static final int kY = 2;
        @StyleableRes
        public static final int kZ = 3;
        /**
         * ka and kb restart at 0 after jZ = 11, so no run crosses from the j names into the k
         * names.
         */
        @StyleableRes
        public static final int ka = 0;
        @StyleableRes
        public static final int kb = 1;
        @StyleableRes
        public static final int kc = 0;
        @StyleableRes
        public static final int kd = 1;
        @StyleableRes
        public static final int ke = 2;
        @StyleableRes
        public static final int kf = 3;
        @StyleableRes
        public static final int kg = 4;
        @StyleableRes
        public static final int kh = 5;
        @StyleableRes
        public static final int ki = 6;
        /**
         * kj through kw run 0 to 13, fourteen entries, the longest among the k names.
         */
        @StyleableRes
        public static final int kj = 0;
        @StyleableRes
        public static final int kk = 1;
        @StyleableRes
        public static final int kl = 2;
        @StyleableRes
        public static final int km = 3;
        @StyleableRes
        public static final int kn = 4;
        @StyleableRes
        public static final int ko = 5;
        @StyleableRes
        public static final int kp = 6;
        @StyleableRes
        public static final int kq = 7;
        @StyleableRes
        public static final int kr = 8;
        @StyleableRes
        public static final int ks = 9;
        @StyleableRes
        public static final int kt = 10;
        @StyleableRes
        public static final int ku = 11;
        @StyleableRes
        public static final int kv = 12;
        @StyleableRes
        public static final int kw = 13;
        /**
         * kx and ky make a two-slot run; kz restarts at 0 and continues into the uppercase k
         * names.
         */
        @StyleableRes
        public static final int kx = 0;
        @StyleableRes
        public static final int ky = 1;
        @StyleableRes
        public static final int kz = 0;
        @StyleableRes
        public static final int l = 10;
        /**
         * lA = 3 through lZ = 28 continue lx = 0, ly = 1, lz = 2, and ma = 29 to mc = 31 continue
         * them again, so one array of at least 32 entries is indexed under three prefixes; traced:
         * lz = 2, lA = 3, lZ = 28, ma = 29.
         */
        @StyleableRes
        public static final int lA = 3;
        @StyleableRes
        public static final int lB = 4;
        @StyleableRes
        public static final int lC = 5;
        @StyleableRes
        public static final int lD = 6;
        @StyleableRes
        public static final int lE = 7;
        @StyleableRes
        public static final int lF = 8;
        @StyleableRes
        public static final int lG = 9;
        @StyleableRes
        public static final int lH = 10;
        @StyleableRes
        public static final int lI = 11;
        @StyleableRes
        public static final int lJ = 12;
        @StyleableRes
        public static final int lK = 13;
        @StyleableRes
        public static final int lL = 14;
        @StyleableRes
        public static final int lM = 15;
        @StyleableRes
        public static final int lN = 16;
        @StyleableRes
        public static final int lO = 17;
        @StyleableRes
        public static final int lP = 18;
        @StyleableRes
        public static final int lQ = 19;
        @StyleableRes
        public static final int lR = 20;
        @StyleableRes
        public static final int lS = 21;
        @StyleableRes
        public static final int lT = 22;
        @StyleableRes
        public static final int lU = 23;
        @StyleableRes
        public static final int lV = 24;
        @StyleableRes
        public static final int lW = 25;
        @StyleableRes
        public static final int lX = 26;
        @StyleableRes
        public static final int lY = 27;
        @StyleableRes
        public static final int lZ = 28;
        /**
         * la to lc, at 0 to 2, and ld with le, at 0 to 1, are two short runs ahead of the longer
         * one at lf.
         */
        @StyleableRes
        public static final int la = 0;
        @StyleableRes
        public static final int lb = 1;
        @StyleableRes
        public static final int lc = 2;
        @StyleableRes
        public static final int ld = 0;
        @StyleableRes
        public static final int le = 1;
        /**
         * lf through lu take 0 to 15, sixteen positions.
         */
        @StyleableRes
        public static final int lf = 0;
        @StyleableRes
        public static final int lg = 1;
        @StyleableRes
        public static final int lh = 2;
        @StyleableRes
        public static final int li = 3;
        @StyleableRes
        public static final int lj = 4;
        @StyleableRes
        public static final int lk = 5;
        @StyleableRes
        public static final int ll = 6;
        @StyleableRes
        public static final int lm = 7;
        @StyleableRes
        public static final int ln = 8;
        @StyleableRes
        public static final int lo = 9;
        @StyleableRes
        public static final int lp = 10;
        @StyleableRes
        public static final int lq = 11;
        @StyleableRes
        public static final int lr = 12;
        @StyleableRes
        public static final int ls = 13;
        @StyleableRes
        public static final int lt = 14;
        @StyleableRes
        public static final int lu = 15;
        /**
         * lv and lw are a two-entry run; lx begins the 32-entry run that reaches mc.
         */
        @StyleableRes
        public static final int lv = 0;
        @StyleableRes
        public static final int lw = 1;
        @StyleableRes
        public static final int lx = 0;
        @StyleableRes
        public static final int ly = 1;
        @StyleableRes
        public static final int lz = 2;
        @StyleableRes
        public static final int m = 11;
        /**
         * mA = 17 to mF = 22 extend mj = 0 through mz = 16, making 23 consecutive positions, 0 to
         * 22, for one array.
         */
        @StyleableRes
        public static final int mA = 17;
        @StyleableRes
        public static final int mB = 18;
        @StyleableRes
        public static final int mC = 19;
        @StyleableRes
        public static final int mD = 20;
        @StyleableRes
        public static final int mE = 21;
        @StyleableRes
        public static final int mF = 22;
        /**
         * mG through mP cover 0 to 9; mQ to mV then cover 0 to 5.
         */
        @StyleableRes
        public static final int mG = 0;
        @StyleableRes
        public static final int mH = 1;
        @StyleableRes
        public static final int mI = 2;
        @StyleableRes
        public static final int mJ = 3;
        @StyleableRes
        public static final int mK = 4;
        @StyleableRes
        public static final int mL = 5;
        @StyleableRes
        public static final int mM = 6;
        @StyleableRes
        public static final int mN = 7;
        @StyleableRes
        public static final int mO = 8;
        @StyleableRes
        public static final int mP = 9;
        @StyleableRes
        public static final int mQ = 0;
        @StyleableRes
        public static final int mR = 1;
        @StyleableRes
        public static final int mS = 2;
        @StyleableRes
        public static final int mT = 3;
        @StyleableRes
        public static final int mU = 4;
        @StyleableRes
        public static final int mV = 5;
        /**
         * mW to mZ hold 0 to 3 and continue in na = 4 through nf = 9, so the ten names from mW to
         * nf index one array.
         */
        @StyleableRes
        public static final int mW = 0;
        @StyleableRes
        public static final int mX = 1;
        @StyleableRes
        public static final int mY = 2;
        @StyleableRes
        public static final int mZ = 3;
        /**
         * ma, mb and mc, at 29 to 31, are the tail of the array that starts at lx; renumbering
         * them means checking lx through lZ too.
         */
        @StyleableRes
        public static final int ma = 29;
        @StyleableRes
        public static final int mb = 30;
        @StyleableRes
        public static final int mc = 31;
        /**
         * md through mi restart at 0 and run to 5.
         */
        @StyleableRes
        public static final int md = 0;
        @StyleableRes
        public static final int me = 1;
        @StyleableRes
        public static final int mf = 2;
        @StyleableRes
        public static final int mg = 3;
        @StyleableRes
        public static final int mh = 4;
        @StyleableRes
        public static final int mi = 5;
        @StyleableRes
        public static final int mj = 0;
        @StyleableRes
        public static final int mk = 1;
        @StyleableRes
        public static final int ml = 2;
        @StyleableRes
        public static final int mm = 3;
        @StyleableRes
        public static final int mn = 4;
        @StyleableRes
        public static final int mo = 5;
        @StyleableRes
        public static final int mp = 6;
        @StyleableRes
        public static final int mq = 7;
        @StyleableRes
        public static final int mr = 8;
        @StyleableRes
        public static final int ms = 9;
        @StyleableRes
        public static final int mt = 10;
        @StyleableRes
        public static final int mu = 11;
        @StyleableRes
        public static final int mv = 12;
        @StyleableRes
        public static final int mw = 13;
        @StyleableRes
        public static final int mx = 14;
        @StyleableRes
        public static final int my = 15;
        @StyleableRes
        public static final int mz = 16;
        @StyleableRes
        public static final int n = 12;
        /**
         * nA = 4 to nJ = 13 follow nw = 0 through nz = 3, a fourteen-entry run; nK = 0 then stands
         * alone.
         */
        @StyleableRes
        public static final int nA = 4;
        @StyleableRes
        public static final int nB = 5;
        @StyleableRes
        public static final int nC = 6;
        @StyleableRes
        public static final int nD = 7;
        @StyleableRes
        public static final int nE = 8;
        @StyleableRes
        public static final int nF = 9;
        @StyleableRes
        public static final int nG = 10;
        @StyleableRes
        public static final int nH = 11;
        @StyleableRes
        public static final int nI = 12;
        @StyleableRes
        public static final int nJ = 13;
        @StyleableRes
        public static final int nK = 0;
        /**
         * nL to nO give 0 to 3, nP = 0 stands alone, nQ and nR give 0 to 1, and nS to nV give 0 to
         * 3.
         */
        @StyleableRes
        public static final int nL = 0;
        @StyleableRes
        public static final int nM = 1;
        @StyleableRes
        public static final int nN = 2;
        @StyleableRes
        public static final int nO = 3;
        @StyleableRes
        public static final int nP = 0;
        @StyleableRes
        public static final int nQ = 0;
        @StyleableRes
        public static final int nR = 1;
        @StyleableRes
        public static final int nS = 0;
        @StyleableRes
        public static final int nT = 1;
        @StyleableRes
        public static final int nU = 2;
        @StyleableRes
        public static final int nV = 3;
        /**
         * nW, nX, nY, nZ and, further down, oa, ob and oc are each 0 with a restart right after,
         * so each of these seven indexes only the first slot of its own array.
         */
        @StyleableRes
        public static final int nW = 0;
        @StyleableRes
        public static final int nX = 0;
        @StyleableRes
        public static final int nY = 0;
        @StyleableRes
        public static final int nZ = 0;
        @StyleableRes
        public static final int na = 4;
        @StyleableRes
        public static final int nb = 5;
        @StyleableRes
        public static final int nc = 6;
        @StyleableRes
        public static final int nd = 7;
        @StyleableRes
        public static final int ne = 8;
        @StyleableRes
        public static final int nf = 9;
        /**
         * ng through nr span 0 to 11, twelve positions; ns with nt and nu with nv are separate
         * two-entry runs, since each pair restarts at 0.
         */
        @StyleableRes
        public static final int ng = 0;
        @StyleableRes
        public static final int nh = 1;
        @StyleableRes
        public static final int ni = 2;
        @StyleableRes
        public static final int nj = 3;
        @StyleableRes
        public static final int nk = 4;
        @StyleableRes
        public static final int nl = 5;
        @StyleableRes
        public static final int nm = 6;
        @StyleableRes
        public static final int nn = 7;
        @StyleableRes
        public static final int no = 8;
        @StyleableRes
        public static final int np = 9;
        @StyleableRes
        public static final int nq = 10;
        @StyleableRes
        public static final int nr = 11;
        @StyleableRes
        public static final int ns = 0;
        @StyleableRes
        public static final int nt = 1;
        @StyleableRes
        public static final int nu = 0;
        @StyleableRes
        public static final int nv = 1;
        @StyleableRes
        public static final int nw = 0;
        @StyleableRes
        public static final int nx = 1;
        @StyleableRes
        public static final int ny = 2;
        @StyleableRes
        public static final int nz = 3;
        @StyleableRes
        public static final int o = 13;
        /**
         * oA to oC, at 3 to 5, continue ox = 0, oy = 1, oz = 2, giving one six-entry array.
         */
        @StyleableRes
        public static final int oA = 3;
        @StyleableRes
        public static final int oB = 4;
        @StyleableRes
        public static final int oC = 5;
        /**
         * oD to oH span 0 to 4 and oI to oR span 0 to 9.
         */
        @StyleableRes
        public static final int oD = 0;
        @StyleableRes
        public static final int oE = 1;
        @StyleableRes
        public static final int oF = 2;
        @StyleableRes
        public static final int oG = 3;
        @StyleableRes
        public static final int oH = 4;
        @StyleableRes
        public static final int oI = 0;
        @StyleableRes
        public static final int oJ = 1;
        @StyleableRes
        public static final int oK = 2;
        @StyleableRes
        public static final int oL = 3;
        @StyleableRes
        public static final int oM = 4;
        @StyleableRes
        public static final int oN = 5;
        @StyleableRes
        public static final int oO = 6;
        @StyleableRes
        public static final int oP = 7;
        @StyleableRes
        public static final int oQ = 8;
        @StyleableRes
        public static final int oR = 9;
        /**
         * oS to oU give 0 to 2, oV = 0 is alone, and oW with oX give 0 to 1.
         */
        @StyleableRes
        public static final int oS = 0;
        @StyleableRes
        public static final int oT = 1;
        @StyleableRes
        public static final int oU = 2;
        @StyleableRes
        public static final int oV = 0;
        @StyleableRes
        public static final int oW = 0;
        @StyleableRes
        public static final int oX = 1;
        /**
         * oY = 0 and oZ = 1 open a 34-entry run that goes on through pa = 2 to pz = 27 and pA = 28
         * to pF = 33, the longest run numbered from 0 in this class.
         */
        @StyleableRes
        public static final int oY = 0;
        @StyleableRes
        public static final int oZ = 1;
        @StyleableRes
        public static final int oa = 0;
        @StyleableRes
        public static final int ob = 0;
        @StyleableRes
        public static final int oc = 0;
        /**
         * od through oh restart at 0 and reach 4; oi to ok then reach 2.
         */
        @StyleableRes
        public static final int od = 0;
        @StyleableRes
        public static final int oe = 1;
        @StyleableRes
        public static final int of = 2;
        @StyleableRes
        public static final int og = 3;
        @StyleableRes
        public static final int oh = 4;
        @StyleableRes
        public static final int oi = 0;
        @StyleableRes
        public static final int oj = 1;
        @StyleableRes
        public static final int ok = 2;
        /**
         * ol through os hold 0 to 7, eight positions, and ot to ow hold 0 to 3.
         */
        @StyleableRes
        public static final int ol = 0;
        @StyleableRes
        public static final int om = 1;
        @StyleableRes
        public static final int on = 2;
        @StyleableRes
        public static final int oo = 3;
        @StyleableRes
        public static final int op = 4;
        @StyleableRes
        public static final int oq = 5;
        @StyleableRes
        public static final int or = 6;
        @StyleableRes
        public static final int os = 7;
        @StyleableRes
        public static final int ot = 0;
        @StyleableRes
        public static final int ou = 1;
        @StyleableRes
        public static final int ov = 2;
        @StyleableRes
        public static final int ow = 3;
        @StyleableRes
        public static final int ox = 0;
        @StyleableRes
        public static final int oy = 1;
        @StyleableRes
        public static final int oz = 2;
        @StyleableRes
        public static final int p = 14;
        /**
         * pA through pF, 28 to 33, are the top of the run begun at oY; an array read at pF = 33
         * needs at least 34 entries.
         */
        @StyleableRes
        public static final int pA = 28;
        @StyleableRes
        public static final int pB = 29;
        @StyleableRes
        public static final int pC = 30;
        @StyleableRes
        public static final int pD = 31;
        @StyleableRes
        public static final int pE = 32;
        @StyleableRes
        public static final int pF = 33;
        /**
         * pG and pH make a two-slot run; pI through pS then run 0 to 10, eleven positions.
         */
        @StyleableRes
        public static final int pG = 0;
        @StyleableRes
        public static final int pH = 1;
        @StyleableRes
        public static final int pI = 0;
        @StyleableRes
        public static final int pJ = 1;
        @StyleableRes
        public static final int pK = 2;
        @StyleableRes
        public static final int pL = 3;
        @StyleableRes
        public static final int pM = 4;
        @StyleableRes
        public static final int pN = 5;
        @StyleableRes
        public static final int pO = 6;
        @StyleableRes
        public static final int pP = 7;
        @StyleableRes
        public static final int pQ = 8;
        @StyleableRes
        public static final int pR = 9;
        @StyleableRes
        public static final int pS = 10;
        /**
         * pT = 0 and pU = 0 each start and end a run at once; pV through pZ then give 0 to 4.
         */
        @StyleableRes
        public static final int pT = 0;
        @StyleableRes
        public static final int pU = 0;
        @StyleableRes
        public static final int pV = 0;
        @StyleableRes
        public static final int pW = 1;
        @StyleableRes
        public static final int pX = 2;
        @StyleableRes
        public static final int pY = 3;
        @StyleableRes
        public static final int pZ = 4;
        /**
         * pa = 2 rather than 0 shows that this stretch continues oY and oZ; the lowercase p names
         * climb by one each to pz = 27.
         */
        @StyleableRes
        public static final int pa = 2;
        @StyleableRes
        public static final int pb = 3;
        @StyleableRes
        public static final int pc = 4;
        @StyleableRes
        public static final int pd = 5;
        @StyleableRes
        public static final int pe = 6;
        @StyleableRes
        public static final int pf = 7;
        @StyleableRes
        public static final int pg = 8;
        @StyleableRes
        public static final int ph = 9;
        @StyleableRes
        public static final int pi = 10;
        @StyleableRes
        public static final int pj = 11;
        @StyleableRes
        public static final int pk = 12;
        @StyleableRes
        public static final int pl = 13;
        @StyleableRes
        public static final int pm = 14;
        @StyleableRes
        public static final int pn = 15;
        @StyleableRes
        public static final int po = 16;
        @StyleableRes
        public static final int pp = 17;
        @StyleableRes
        public static final int pq = 18;
        @StyleableRes
        public static final int pr = 19;
        @StyleableRes
        public static final int ps = 20;
        @StyleableRes
        public static final int pt = 21;
        @StyleableRes
        public static final int pu = 22;
        @StyleableRes
        public static final int pv = 23;
        @StyleableRes
        public static final int pw = 24;
        @StyleableRes
        public static final int px = 25;
        @StyleableRes
        public static final int py = 26;
        @StyleableRes
        public static final int pz = 27;
        @StyleableRes
        public static final int q = 15;
        /**
         * qA through qG count up from 11 to 17, so qG = 17 reads the eighteenth slot and needs an
         * array of at least 18 entries; as with every constant here, a caller compiled against
         * these numbers keeps them until it is rebuilt.
         */
        @StyleableRes
        public static final int qA = 11;
        @StyleableRes
        public static final int qB = 12;
        @StyleableRes
        public static final int qC = 13;
        @StyleableRes
        public static final int qD = 14;
        @StyleableRes
        public static final int qE = 15;
        @StyleableRes
        public static final int qF = 16;
        @StyleableRes
        public static final int qG = 17;
    }
}
