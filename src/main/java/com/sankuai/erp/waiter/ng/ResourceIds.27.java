package com.sankuai.erp.waiter.ng;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Resource id constants.
 */
public final class ResourceIds {
    /**
     * Holds int resource constants under one naming rule: a field named resIdN always holds
     * exactly N, and every other field copies the R.drawable entry its name mirrors. Keep that
     * rule when adding entries, so the name alone tells a reader the value. Every field here
     * except changeQuickRedirect is static final, and the numbered ones are compile-time constants
     * that javac copies into each class that reads them. Changing one of those numbers therefore
     * takes effect only after the readers are recompiled too.
     */
    public static final class DrawableIds {
        @DimenRes
        public static final int resId2131233276 = 2131233276;
        @DimenRes
        public static final int resId2131233277 = 2131233277;
        @DimenRes
        public static final int resId2131233278 = 2131233278;
        @DimenRes
        public static final int resId2131233279 = 2131233279;
        @DimenRes
        public static final int resId2131233280 = 2131233280;
        @DimenRes
        public static final int resId2131233281 = 2131233281;
        @DimenRes
        public static final int resId2131233282 = 2131233282;
        @DimenRes
        public static final int resId2131233283 = 2131233283;
        @DimenRes
        public static final int resId2131233284 = 2131233284;
        @DimenRes
        public static final int resId2131233285 = 2131233285;
        @DimenRes
        public static final int resId2131233286 = 2131233286;
        @DimenRes
        public static final int resId2131233287 = 2131233287;
        @DimenRes
        public static final int resId2131233288 = 2131233288;
        @DimenRes
        public static final int resId2131233289 = 2131233289;
        @DimenRes
        public static final int resId2131233290 = 2131233290;
        @DimenRes
        public static final int resId2131233291 = 2131233291;
        @DimenRes
        public static final int resId2131233292 = 2131233292;
        @DimenRes
        public static final int resId2131233293 = 2131233293;
        /**
         * From here the named fields read their values from R.drawable instead of spelling out a
         * number, so they follow the generated id. None of their values are written in this file,
         * and the compiler does not reject two constants with the same int. Nothing here keeps a
         * named field from sharing a number with a numbered one. The R field name begins with '$',
         * which Java allows in identifiers. The constant drops the '$' and the double underscore
         * but keeps the trailing 2.
         */
        @DrawableRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        @DimenRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        @DimenRes
        public static final int abcListFocusedHolo = R.drawable.abc_list_focused_holo;
        /**
         * An unbroken run from 2131233320 to 2131233345, which is 26 values. The previous numbered
         * run stopped at 2131233293, so the 26 numbers in between have no numbered field.
         */
        @DimenRes
        public static final int resId2131233320 = 2131233320;
        @DimenRes
        public static final int resId2131233321 = 2131233321;
        @DimenRes
        public static final int resId2131233322 = 2131233322;
        @DimenRes
        public static final int resId2131233323 = 2131233323;
        @DimenRes
        public static final int resId2131233324 = 2131233324;
        @DimenRes
        public static final int resId2131233325 = 2131233325;
        @DimenRes
        public static final int resId2131233326 = 2131233326;
        @DimenRes
        public static final int resId2131233327 = 2131233327;
        @DimenRes
        public static final int resId2131233328 = 2131233328;
        @DimenRes
        public static final int resId2131233329 = 2131233329;
        @DimenRes
        public static final int resId2131233330 = 2131233330;
        @DimenRes
        public static final int resId2131233331 = 2131233331;
        @DimenRes
        public static final int resId2131233332 = 2131233332;
        @DimenRes
        public static final int resId2131233333 = 2131233333;
        @DimenRes
        public static final int resId2131233334 = 2131233334;
        @DimenRes
        public static final int resId2131233335 = 2131233335;
        @DimenRes
        public static final int resId2131233336 = 2131233336;
        @DimenRes
        public static final int resId2131233337 = 2131233337;
        @DimenRes
        public static final int resId2131233338 = 2131233338;
        @DimenRes
        public static final int resId2131233339 = 2131233339;
        @DimenRes
        public static final int resId2131233340 = 2131233340;
        @DimenRes
        public static final int resId2131233341 = 2131233341;
        @DimenRes
        public static final int resId2131233342 = 2131233342;
        @DimenRes
        public static final int resId2131233343 = 2131233343;
        @DimenRes
        public static final int resId2131233344 = 2131233344;
        @DimenRes
        public static final int resId2131233345 = 2131233345;
        /**
         * 2131233345 and 2131233346 are adjacent, so this named field cannot fall numerically
         * between its neighbours. Declaration order in this class is therefore not a sort by
         * value, and nothing may rely on it being one.
         */
        @DimenRes
        public static final int abcListLongpressedHolo = R.drawable.abc_list_longpressed_holo;
        /**
         * An unbroken run from 2131233346 to 2131233423, which is 78 values.
         */
        @DimenRes
        public static final int resId2131233346 = 2131233346;
        @DimenRes
        public static final int resId2131233347 = 2131233347;
        @DimenRes
        public static final int resId2131233348 = 2131233348;
        @DimenRes
        public static final int resId2131233349 = 2131233349;
        @DimenRes
        public static final int resId2131233350 = 2131233350;
        @DimenRes
        public static final int resId2131233351 = 2131233351;
        @DimenRes
        public static final int resId2131233352 = 2131233352;
        @DimenRes
        public static final int resId2131233353 = 2131233353;
        @DimenRes
        public static final int resId2131233354 = 2131233354;
        @DimenRes
        public static final int resId2131233355 = 2131233355;
        @DimenRes
        public static final int resId2131233356 = 2131233356;
        @DimenRes
        public static final int resId2131233357 = 2131233357;
        @DimenRes
        public static final int resId2131233358 = 2131233358;
        @DimenRes
        public static final int resId2131233359 = 2131233359;
        @DimenRes
        public static final int resId2131233360 = 2131233360;
        @DimenRes
        public static final int resId2131233361 = 2131233361;
        @DimenRes
        public static final int resId2131233362 = 2131233362;
        @DimenRes
        public static final int resId2131233363 = 2131233363;
        @DimenRes
        public static final int resId2131233364 = 2131233364;
        @DimenRes
        public static final int resId2131233365 = 2131233365;
        @DimenRes
        public static final int resId2131233366 = 2131233366;
        @DimenRes
        public static final int resId2131233367 = 2131233367;
        @DimenRes
        public static final int resId2131233368 = 2131233368;
        @DimenRes
        public static final int resId2131233369 = 2131233369;
        @DimenRes
        public static final int resId2131233370 = 2131233370;
        @DimenRes
        public static final int resId2131233371 = 2131233371;
        @DimenRes
        public static final int resId2131233372 = 2131233372;
        @DimenRes
        public static final int resId2131233373 = 2131233373;
        @DimenRes
        public static final int resId2131233374 = 2131233374;
        @DimenRes
        public static final int resId2131233375 = 2131233375;
        @DimenRes
        public static final int resId2131233376 = 2131233376;
        @DimenRes
        public static final int resId2131233377 = 2131233377;
        @DimenRes
        public static final int resId2131233378 = 2131233378;
        @DimenRes
        public static final int resId2131233379 = 2131233379;
        @DimenRes
        public static final int resId2131233380 = 2131233380;
        @DimenRes
        public static final int resId2131233381 = 2131233381;
        @DimenRes
        public static final int resId2131233382 = 2131233382;
        @DimenRes
        public static final int resId2131233383 = 2131233383;
        @DimenRes
        public static final int resId2131233384 = 2131233384;
        @DimenRes
        public static final int resId2131233385 = 2131233385;
        @DimenRes
        public static final int resId2131233386 = 2131233386;
        @DimenRes
        public static final int resId2131233387 = 2131233387;
        @DimenRes
        public static final int resId2131233388 = 2131233388;
        @DimenRes
        public static final int resId2131233389 = 2131233389;
        @DimenRes
        public static final int resId2131233390 = 2131233390;
        @DimenRes
        public static final int resId2131233391 = 2131233391;
        @DimenRes
        public static final int resId2131233392 = 2131233392;
        @DimenRes
        public static final int resId2131233393 = 2131233393;
        @DimenRes
        public static final int resId2131233394 = 2131233394;
        @DimenRes
        public static final int resId2131233395 = 2131233395;
        @DimenRes
        public static final int resId2131233396 = 2131233396;
        @DimenRes
        public static final int resId2131233397 = 2131233397;
        @DimenRes
        public static final int resId2131233398 = 2131233398;
        @DimenRes
        public static final int resId2131233399 = 2131233399;
        @DimenRes
        public static final int resId2131233400 = 2131233400;
        @DimenRes
        public static final int resId2131233401 = 2131233401;
        @DimenRes
        public static final int resId2131233402 = 2131233402;
        @DimenRes
        public static final int resId2131233403 = 2131233403;
        @DimenRes
        public static final int resId2131233404 = 2131233404;
        @DimenRes
        public static final int resId2131233405 = 2131233405;
        @DimenRes
        public static final int resId2131233406 = 2131233406;
        @DimenRes
        public static final int resId2131233407 = 2131233407;
        @DimenRes
        public static final int resId2131233408 = 2131233408;
        @DimenRes
        public static final int resId2131233409 = 2131233409;
        @DimenRes
        public static final int resId2131233410 = 2131233410;
        @DimenRes
        public static final int resId2131233411 = 2131233411;
        @DimenRes
        public static final int resId2131233412 = 2131233412;
        @DimenRes
        public static final int resId2131233413 = 2131233413;
        @DimenRes
        public static final int resId2131233414 = 2131233414;
        @DimenRes
        public static final int resId2131233415 = 2131233415;
        @DimenRes
        public static final int resId2131233416 = 2131233416;
        @DimenRes
        public static final int resId2131233417 = 2131233417;
        @DimenRes
        public static final int resId2131233418 = 2131233418;
        @DimenRes
        public static final int resId2131233419 = 2131233419;
        @DimenRes
        public static final int resId2131233420 = 2131233420;
        @DimenRes
        public static final int resId2131233421 = 2131233421;
        @DimenRes
        public static final int resId2131233422 = 2131233422;
        @DimenRes
        public static final int resId2131233423 = 2131233423;
        /**
         * Like abcListLongpressedHolo, this sits between two adjacent numbers, 2131233423 and
         * 2131233424, so its place says nothing about its value.
         */
        @DimenRes
        public static final int abcListPressedHoloDark = R.drawable.abc_list_pressed_holo_dark;
        /**
         * An unbroken run from 2131233424 to 2131233475, which is 52 values.
         */
        @DimenRes
        public static final int resId2131233424 = 2131233424;
        @DimenRes
        public static final int resId2131233425 = 2131233425;
        @DimenRes
        public static final int resId2131233426 = 2131233426;
        @DimenRes
        public static final int resId2131233427 = 2131233427;
        @DimenRes
        public static final int resId2131233428 = 2131233428;
        @DimenRes
        public static final int resId2131233429 = 2131233429;
        @DimenRes
        public static final int resId2131233430 = 2131233430;
        @DimenRes
        public static final int resId2131233431 = 2131233431;
        @DimenRes
        public static final int resId2131233432 = 2131233432;
        @DimenRes
        public static final int resId2131233433 = 2131233433;
        @DimenRes
        public static final int resId2131233434 = 2131233434;
        @DimenRes
        public static final int resId2131233435 = 2131233435;
        @DimenRes
        public static final int resId2131233436 = 2131233436;
        @DimenRes
        public static final int resId2131233437 = 2131233437;
        @DimenRes
        public static final int resId2131233438 = 2131233438;
        @DimenRes
        public static final int resId2131233439 = 2131233439;
        @DimenRes
        public static final int resId2131233440 = 2131233440;
        @DimenRes
        public static final int resId2131233441 = 2131233441;
        @DimenRes
        public static final int resId2131233442 = 2131233442;
        @DimenRes
        public static final int resId2131233443 = 2131233443;
        @DimenRes
        public static final int resId2131233444 = 2131233444;
        @DimenRes
        public static final int resId2131233445 = 2131233445;
        @DimenRes
        public static final int resId2131233446 = 2131233446;
        @DimenRes
        public static final int resId2131233447 = 2131233447;
        @DimenRes
        public static final int resId2131233448 = 2131233448;
        @DimenRes
        public static final int resId2131233449 = 2131233449;
        @DimenRes
        public static final int resId2131233450 = 2131233450;
        @DimenRes
        public static final int resId2131233451 = 2131233451;
        @DimenRes
        public static final int resId2131233452 = 2131233452;
        @DimenRes
        public static final int resId2131233453 = 2131233453;
        @DimenRes
        public static final int resId2131233454 = 2131233454;
        @DimenRes
        public static final int resId2131233455 = 2131233455;
        @DimenRes
        public static final int resId2131233456 = 2131233456;
        @DimenRes
        public static final int resId2131233457 = 2131233457;
        @DimenRes
        public static final int resId2131233458 = 2131233458;
        @DimenRes
        public static final int resId2131233459 = 2131233459;
        @DimenRes
        public static final int resId2131233460 = 2131233460;
        @DimenRes
        public static final int resId2131233461 = 2131233461;
        @DimenRes
        public static final int resId2131233462 = 2131233462;
        @DimenRes
        public static final int resId2131233463 = 2131233463;
        @DimenRes
        public static final int resId2131233464 = 2131233464;
        @DimenRes
        public static final int resId2131233465 = 2131233465;
        @DimenRes
        public static final int resId2131233466 = 2131233466;
        @DimenRes
        public static final int resId2131233467 = 2131233467;
        @DimenRes
        public static final int resId2131233468 = 2131233468;
        @DimenRes
        public static final int resId2131233469 = 2131233469;
        @DimenRes
        public static final int resId2131233470 = 2131233470;
        @DimenRes
        public static final int resId2131233471 = 2131233471;
        @DimenRes
        public static final int resId2131233472 = 2131233472;
        @DimenRes
        public static final int resId2131233473 = 2131233473;
        @DimenRes
        public static final int resId2131233474 = 2131233474;
        @DimenRes
        public static final int resId2131233475 = 2131233475;
        /**
         * This is the only field that is neither final nor an int. It is a static reference that
         * stays null until other code assigns it, and since it is not a constant, readers see the
         * current value instead of an inlined copy. Its position among the constants has no effect
         * on initialization order. The numbered ints are constant variables and are set before any
         * other static initializer runs.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * After this entry the numbers jump from 2131233475 to 2131234828. That is a step of 1353,
         * leaving 1352 numbers with no numbered field in this class.
         */
        @DimenRes
        public static final int abcTextCursorMaterial = R.drawable.abc_text_cursor_material;
        /**
         * An unbroken run from 2131234828 to 2131234905, which is 78 values.
         */
        @DimenRes
        public static final int resId2131234828 = 2131234828;
        @DimenRes
        public static final int resId2131234829 = 2131234829;
        @DimenRes
        public static final int resId2131234830 = 2131234830;
        @DimenRes
        public static final int resId2131234831 = 2131234831;
        @DimenRes
        public static final int resId2131234832 = 2131234832;
        @DimenRes
        public static final int resId2131234833 = 2131234833;
        @DimenRes
        public static final int resId2131234834 = 2131234834;
        @DimenRes
        public static final int resId2131234835 = 2131234835;
        @DimenRes
        public static final int resId2131234836 = 2131234836;
        @DimenRes
        public static final int resId2131234837 = 2131234837;
        @DimenRes
        public static final int resId2131234838 = 2131234838;
        @DimenRes
        public static final int resId2131234839 = 2131234839;
        @DimenRes
        public static final int resId2131234840 = 2131234840;
        @DimenRes
        public static final int resId2131234841 = 2131234841;
        @DimenRes
        public static final int resId2131234842 = 2131234842;
        @DimenRes
        public static final int resId2131234843 = 2131234843;
        @DimenRes
        public static final int resId2131234844 = 2131234844;
        @DimenRes
        public static final int resId2131234845 = 2131234845;
        @DimenRes
        public static final int resId2131234846 = 2131234846;
        @DimenRes
        public static final int resId2131234847 = 2131234847;
        @DimenRes
        public static final int resId2131234848 = 2131234848;
        @DimenRes
        public static final int resId2131234849 = 2131234849;
        @DimenRes
        public static final int resId2131234850 = 2131234850;
        @DimenRes
        public static final int resId2131234851 = 2131234851;
        @DimenRes
        public static final int resId2131234852 = 2131234852;
        @DimenRes
        public static final int resId2131234853 = 2131234853;
        @DimenRes
        public static final int resId2131234854 = 2131234854;
        @DimenRes
        public static final int resId2131234855 = 2131234855;
        @DimenRes
        public static final int resId2131234856 = 2131234856;
        @DimenRes
        public static final int resId2131234857 = 2131234857;
        @DimenRes
        public static final int resId2131234858 = 2131234858;
        @DimenRes
        public static final int resId2131234859 = 2131234859;
        @DimenRes
        public static final int resId2131234860 = 2131234860;
        @DimenRes
        public static final int resId2131234861 = 2131234861;
        @DimenRes
        public static final int resId2131234862 = 2131234862;
        @DimenRes
        public static final int resId2131234863 = 2131234863;
        @DimenRes
        public static final int resId2131234864 = 2131234864;
        @DimenRes
        public static final int resId2131234865 = 2131234865;
        @DimenRes
        public static final int resId2131234866 = 2131234866;
        @DimenRes
        public static final int resId2131234867 = 2131234867;
        @DimenRes
        public static final int resId2131234868 = 2131234868;
        @DimenRes
        public static final int resId2131234869 = 2131234869;
        @DimenRes
        public static final int resId2131234870 = 2131234870;
        @DimenRes
        public static final int resId2131234871 = 2131234871;
        @DimenRes
        public static final int resId2131234872 = 2131234872;
        @DimenRes
        public static final int resId2131234873 = 2131234873;
        @DimenRes
        public static final int resId2131234874 = 2131234874;
        @DimenRes
        public static final int resId2131234875 = 2131234875;
        @DimenRes
        public static final int resId2131234876 = 2131234876;
        @DimenRes
        public static final int resId2131234877 = 2131234877;
        @DimenRes
        public static final int resId2131234878 = 2131234878;
        @DimenRes
        public static final int resId2131234879 = 2131234879;
        @DimenRes
        public static final int resId2131234880 = 2131234880;
        @DimenRes
        public static final int resId2131234881 = 2131234881;
        @DimenRes
        public static final int resId2131234882 = 2131234882;
        @DimenRes
        public static final int resId2131234883 = 2131234883;
        @DimenRes
        public static final int resId2131234884 = 2131234884;
        @DimenRes
        public static final int resId2131234885 = 2131234885;
        @DimenRes
        public static final int resId2131234886 = 2131234886;
        @DimenRes
        public static final int resId2131234887 = 2131234887;
        @DimenRes
        public static final int resId2131234888 = 2131234888;
        @DimenRes
        public static final int resId2131234889 = 2131234889;
        @DimenRes
        public static final int resId2131234890 = 2131234890;
        @DimenRes
        public static final int resId2131234891 = 2131234891;
        @DimenRes
        public static final int resId2131234892 = 2131234892;
        @DimenRes
        public static final int resId2131234893 = 2131234893;
        @DimenRes
        public static final int resId2131234894 = 2131234894;
        @DimenRes
        public static final int resId2131234895 = 2131234895;
        @DimenRes
        public static final int resId2131234896 = 2131234896;
        @DimenRes
        public static final int resId2131234897 = 2131234897;
        @DimenRes
        public static final int resId2131234898 = 2131234898;
        @DimenRes
        public static final int resId2131234899 = 2131234899;
        @DimenRes
        public static final int resId2131234900 = 2131234900;
        @DimenRes
        public static final int resId2131234901 = 2131234901;
        @DimenRes
        public static final int resId2131234902 = 2131234902;
        @DimenRes
        public static final int resId2131234903 = 2131234903;
        @DimenRes
        public static final int resId2131234904 = 2131234904;
        @DimenRes
        public static final int resId2131234905 = 2131234905;
        /**
         * This also sits between adjacent numbers, 2131234905 and 2131234906, so it does not mark
         * a break in the numbered sequence.
         */
        @DimenRes
        public static final int abcTextSelectHandleLeftMtrlDark = R.drawable.abc_text_select_handle_left_mtrl_dark;
        /**
         * An unbroken run from 2131234906 to 2131234991, which is 86 values.
         */
        @DimenRes
        public static final int resId2131234906 = 2131234906;
        @DimenRes
        public static final int resId2131234907 = 2131234907;
        @DimenRes
        public static final int resId2131234908 = 2131234908;
        @DimenRes
        public static final int resId2131234909 = 2131234909;
        @DimenRes
        public static final int resId2131234910 = 2131234910;
        @DimenRes
        public static final int resId2131234911 = 2131234911;
        @DimenRes
        public static final int resId2131234912 = 2131234912;
        @DimenRes
        public static final int resId2131234913 = 2131234913;
        @DimenRes
        public static final int resId2131234914 = 2131234914;
        @DimenRes
        public static final int resId2131234915 = 2131234915;
        @DimenRes
        public static final int resId2131234916 = 2131234916;
        @DimenRes
        public static final int resId2131234917 = 2131234917;
        @DimenRes
        public static final int resId2131234918 = 2131234918;
        @DimenRes
        public static final int resId2131234919 = 2131234919;
        @DimenRes
        public static final int resId2131234920 = 2131234920;
        @DimenRes
        public static final int resId2131234921 = 2131234921;
        @DimenRes
        public static final int resId2131234922 = 2131234922;
        @DimenRes
        public static final int resId2131234923 = 2131234923;
        @DimenRes
        public static final int resId2131234924 = 2131234924;
        @DimenRes
        public static final int resId2131234925 = 2131234925;
        @DimenRes
        public static final int resId2131234926 = 2131234926;
        @DimenRes
        public static final int resId2131234927 = 2131234927;
        @DimenRes
        public static final int resId2131234928 = 2131234928;
        @DimenRes
        public static final int resId2131234929 = 2131234929;
        @DimenRes
        public static final int resId2131234930 = 2131234930;
        @DimenRes
        public static final int resId2131234931 = 2131234931;
        @DimenRes
        public static final int resId2131234932 = 2131234932;
        @DimenRes
        public static final int resId2131234933 = 2131234933;
        @DimenRes
        public static final int resId2131234934 = 2131234934;
        @DimenRes
        public static final int resId2131234935 = 2131234935;
        @DimenRes
        public static final int resId2131234936 = 2131234936;
        @DimenRes
        public static final int resId2131234937 = 2131234937;
        @DimenRes
        public static final int resId2131234938 = 2131234938;
        @DimenRes
        public static final int resId2131234939 = 2131234939;
        @DimenRes
        public static final int resId2131234940 = 2131234940;
        @DimenRes
        public static final int resId2131234941 = 2131234941;
        @DimenRes
        public static final int resId2131234942 = 2131234942;
        @DimenRes
        public static final int resId2131234943 = 2131234943;
        @DimenRes
        public static final int resId2131234944 = 2131234944;
        @DimenRes
        public static final int resId2131234945 = 2131234945;
        @DimenRes
        public static final int resId2131234946 = 2131234946;
        @DimenRes
        public static final int resId2131234947 = 2131234947;
        @DimenRes
        public static final int resId2131234948 = 2131234948;
        @DimenRes
        public static final int resId2131234949 = 2131234949;
        @DimenRes
        public static final int resId2131234950 = 2131234950;
        @DimenRes
        public static final int resId2131234951 = 2131234951;
        @DimenRes
        public static final int resId2131234952 = 2131234952;
        @DimenRes
        public static final int resId2131234953 = 2131234953;
        @DimenRes
        public static final int resId2131234954 = 2131234954;
        @DimenRes
        public static final int resId2131234955 = 2131234955;
        @DimenRes
        public static final int resId2131234956 = 2131234956;
        @DimenRes
        public static final int resId2131234957 = 2131234957;
        @DimenRes
        public static final int resId2131234958 = 2131234958;
        @DimenRes
        public static final int resId2131234959 = 2131234959;
        @DimenRes
        public static final int resId2131234960 = 2131234960;
        @DimenRes
        public static final int resId2131234961 = 2131234961;
        @DimenRes
        public static final int resId2131234962 = 2131234962;
        @DimenRes
        public static final int resId2131234963 = 2131234963;
        @DimenRes
        public static final int resId2131234964 = 2131234964;
        @DimenRes
        public static final int resId2131234965 = 2131234965;
        @DimenRes
        public static final int resId2131234966 = 2131234966;
        @DimenRes
        public static final int resId2131234967 = 2131234967;
        @DimenRes
        public static final int resId2131234968 = 2131234968;
        @DimenRes
        public static final int resId2131234969 = 2131234969;
        @DimenRes
        public static final int resId2131234970 = 2131234970;
        @DimenRes
        public static final int resId2131234971 = 2131234971;
        @DimenRes
        public static final int resId2131234972 = 2131234972;
        @DimenRes
        public static final int resId2131234973 = 2131234973;
        @DimenRes
        public static final int resId2131234974 = 2131234974;
        @DimenRes
        public static final int resId2131234975 = 2131234975;
        @DimenRes
        public static final int resId2131234976 = 2131234976;
        @DimenRes
        public static final int resId2131234977 = 2131234977;
        @DimenRes
        public static final int resId2131234978 = 2131234978;
        @DimenRes
        public static final int resId2131234979 = 2131234979;
        @DimenRes
        public static final int resId2131234980 = 2131234980;
        @DimenRes
        public static final int resId2131234981 = 2131234981;
        @DimenRes
        public static final int resId2131234982 = 2131234982;
        @DimenRes
        public static final int resId2131234983 = 2131234983;
        @DimenRes
        public static final int resId2131234984 = 2131234984;
        @DimenRes
        public static final int resId2131234985 = 2131234985;
        @DimenRes
        public static final int resId2131234986 = 2131234986;
        @DimenRes
        public static final int resId2131234987 = 2131234987;
        @DimenRes
        public static final int resId2131234988 = 2131234988;
        @DimenRes
        public static final int resId2131234989 = 2131234989;
        @DimenRes
        public static final int resId2131234990 = 2131234990;
        @DimenRes
        public static final int resId2131234991 = 2131234991;
        /**
         * This and the next named field are declared back to back. The numbered sequence then
         * resumes at 2131235010, a step of 19 from 2131234991, so 18 numbers have no numbered
         * field.
         */
        @DimenRes
        public static final int abcTextSelectHandleLeftMtrlLight = R.drawable.abc_text_select_handle_left_mtrl_light;
        @DimenRes
        public static final int abcTextSelectHandleMiddleMtrlDark = R.drawable.abc_text_select_handle_middle_mtrl_dark;
        /**
         * The last run in the class, unbroken from 2131235010 to 2131235035, which is 26 values.
         * New numbered entries keep the resIdN equals N rule, whatever position they are declared
         * in.
         */
        @DimenRes
        public static final int resId2131235010 = 2131235010;
        @DimenRes
        public static final int resId2131235011 = 2131235011;
        @DimenRes
        public static final int resId2131235012 = 2131235012;
        @DimenRes
        public static final int resId2131235013 = 2131235013;
        @DimenRes
        public static final int resId2131235014 = 2131235014;
        @DimenRes
        public static final int resId2131235015 = 2131235015;
        @DimenRes
        public static final int resId2131235016 = 2131235016;
        @DimenRes
        public static final int resId2131235017 = 2131235017;
        @DimenRes
        public static final int resId2131235018 = 2131235018;
        @DimenRes
        public static final int resId2131235019 = 2131235019;
        @DimenRes
        public static final int resId2131235020 = 2131235020;
        @DimenRes
        public static final int resId2131235021 = 2131235021;
        @DimenRes
        public static final int resId2131235022 = 2131235022;
        @DimenRes
        public static final int resId2131235023 = 2131235023;
        @DimenRes
        public static final int resId2131235024 = 2131235024;
        @DimenRes
        public static final int resId2131235025 = 2131235025;
        @DimenRes
        public static final int resId2131235026 = 2131235026;
        @DimenRes
        public static final int resId2131235027 = 2131235027;
        @DimenRes
        public static final int resId2131235028 = 2131235028;
        @DimenRes
        public static final int resId2131235029 = 2131235029;
        @DimenRes
        public static final int resId2131235030 = 2131235030;
        @DimenRes
        public static final int resId2131235031 = 2131235031;
        @DimenRes
        public static final int resId2131235032 = 2131235032;
        @DimenRes
        public static final int resId2131235033 = 2131235033;
        @DimenRes
        public static final int resId2131235034 = 2131235034;
        @DimenRes
        public static final int resId2131235035 = 2131235035;
    }

}
