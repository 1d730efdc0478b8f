/*
 * Publishes drawable resource identifiers as int constants grouped under the nested DrawableIds
 * class, so other code can name a drawable through ResourceIds.DrawableIds rather than through the
 * generated R class directly. Most entries are literal numbers whose field name repeats the
 * number, laid out in consecutive runs; a handful of named entries take their value from
 * R.drawable and sit between those runs. No member reads another and there are no methods, so no
 * value depends on declaration order or on any call sequence. The nested class also carries one
 * static field that, unlike every other member, is not final.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Resource id constants.
 */
public final class ResourceIds {
    /**
     * Holds every constant in the outer class; reach a value as ResourceIds.DrawableIds plus the
     * field name, since the outer class declares nothing else. The literal-valued fields are
     * compile-time constants, so Java copies their numbers into any code that reads them, and such
     * a read does not load or initialize this class. The R-backed fields are only plain finals
     * unless R.drawable itself is constant, so reading one of those may cause this class to be
     * initialized first.
     */
    public static final class DrawableIds {
        /**
         * Opens the first literal run, 2131233276 through 2131233293, which is 18 fields counting
         * both ends (2131233293 minus 2131233276 plus one). The fixed pattern throughout is that
         * the digits after resId are exactly the field's value; anyone editing a value must rename
         * the field to match, or lookups that go by name will silently disagree with lookups that
         * go by number.
         */
        @DrawableRes
        public static final int resId2131233276 = 2131233276;
        @DrawableRes
        public static final int resId2131233277 = 2131233277;
        @DrawableRes
        public static final int resId2131233278 = 2131233278;
        @DrawableRes
        public static final int resId2131233279 = 2131233279;
        @DrawableRes
        public static final int resId2131233280 = 2131233280;
        @DrawableRes
        public static final int resId2131233281 = 2131233281;
        @DrawableRes
        public static final int resId2131233282 = 2131233282;
        @DrawableRes
        public static final int resId2131233283 = 2131233283;
        @DrawableRes
        public static final int resId2131233284 = 2131233284;
        @DrawableRes
        public static final int resId2131233285 = 2131233285;
        @DrawableRes
        public static final int resId2131233286 = 2131233286;
        @DrawableRes
        public static final int resId2131233287 = 2131233287;
        @DrawableRes
        public static final int resId2131233288 = 2131233288;
        @DrawableRes
        public static final int resId2131233289 = 2131233289;
        @DrawableRes
        public static final int resId2131233290 = 2131233290;
        @DrawableRes
        public static final int resId2131233291 = 2131233291;
        @DrawableRes
        public static final int resId2131233292 = 2131233292;
        @DrawableRes
        public static final int resId2131233293 = 2131233293;
        /**
         * First of the R-backed entries: its value is whatever R.drawable.$avd_hide_password__2
         * holds, not a literal. The Java name is the resource name with the leading $ and the
         * underscores removed and the words camel-cased, so avdHidePassword2 maps to
         * $avd_hide_password__2. Because the value comes from R, it follows the resource table
         * whenever R is regenerated, which the literal fields beside it do not.
         */
        @DrawableRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        /**
         * Same mapping rule as the entry above it, here from $avd_show_password__2; the $ and
         * double underscore are legal in Java identifiers, so the R field is referenced exactly as
         * generated.
         */
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        /**
         * Named entries are placed between literal runs, but position sets nothing: this value
         * comes only from R.drawable.abc_list_focused_holo. The literal numbering does jump here,
         * from 2131233293 in the run above to 2131233320 in the run below, so the 26 values
         * 2131233294 through 2131233319 have no field in this class.
         */
        @DrawableRes
        public static final int abcListFocusedHolo = R.drawable.abc_list_focused_holo;
        /**
         * Second literal run, 2131233320 through 2131233345, which is 26 fields. It follows the
         * same name-equals-value pattern, and each value is one more than the field before it.
         */
        @DrawableRes
        public static final int resId2131233320 = 2131233320;
        @DrawableRes
        public static final int resId2131233321 = 2131233321;
        @DrawableRes
        public static final int resId2131233322 = 2131233322;
        @DrawableRes
        public static final int resId2131233323 = 2131233323;
        @DrawableRes
        public static final int resId2131233324 = 2131233324;
        @DrawableRes
        public static final int resId2131233325 = 2131233325;
        @DrawableRes
        public static final int resId2131233326 = 2131233326;
        @DrawableRes
        public static final int resId2131233327 = 2131233327;
        @DrawableRes
        public static final int resId2131233328 = 2131233328;
        @DrawableRes
        public static final int resId2131233329 = 2131233329;
        @DrawableRes
        public static final int resId2131233330 = 2131233330;
        @DrawableRes
        public static final int resId2131233331 = 2131233331;
        @DrawableRes
        public static final int resId2131233332 = 2131233332;
        @DrawableRes
        public static final int resId2131233333 = 2131233333;
        @DrawableRes
        public static final int resId2131233334 = 2131233334;
        @DrawableRes
        public static final int resId2131233335 = 2131233335;
        @DrawableRes
        public static final int resId2131233336 = 2131233336;
        @DrawableRes
        public static final int resId2131233337 = 2131233337;
        @DrawableRes
        public static final int resId2131233338 = 2131233338;
        @DrawableRes
        public static final int resId2131233339 = 2131233339;
        @DrawableRes
        public static final int resId2131233340 = 2131233340;
        @DrawableRes
        public static final int resId2131233341 = 2131233341;
        @DrawableRes
        public static final int resId2131233342 = 2131233342;
        @DrawableRes
        public static final int resId2131233343 = 2131233343;
        @DrawableRes
        public static final int resId2131233344 = 2131233344;
        @DrawableRes
        public static final int resId2131233345 = 2131233345;
        /**
         * Another R-backed entry, from abc_list_longpressed_holo. Unlike the gap before
         * abcListFocusedHolo, the literal numbering does not break here: the run above ends at
         * 2131233345 and the run below starts at 2131233346.
         */
        @DrawableRes
        public static final int abcListLongpressedHolo = R.drawable.abc_list_longpressed_holo;
        /**
         * Third literal run, 2131233346 through 2131233423, which is 78 fields (2131233423 minus
         * 2131233346 plus one). It is the longest stretch so far without a named entry between its
         * members.
         */
        @DrawableRes
        public static final int resId2131233346 = 2131233346;
        @DrawableRes
        public static final int resId2131233347 = 2131233347;
        @DrawableRes
        public static final int resId2131233348 = 2131233348;
        @DrawableRes
        public static final int resId2131233349 = 2131233349;
        @DrawableRes
        public static final int resId2131233350 = 2131233350;
        @DrawableRes
        public static final int resId2131233351 = 2131233351;
        @DrawableRes
        public static final int resId2131233352 = 2131233352;
        @DrawableRes
        public static final int resId2131233353 = 2131233353;
        @DrawableRes
        public static final int resId2131233354 = 2131233354;
        @DrawableRes
        public static final int resId2131233355 = 2131233355;
        @DrawableRes
        public static final int resId2131233356 = 2131233356;
        @DrawableRes
        public static final int resId2131233357 = 2131233357;
        @DrawableRes
        public static final int resId2131233358 = 2131233358;
        @DrawableRes
        public static final int resId2131233359 = 2131233359;
        @DrawableRes
        public static final int resId2131233360 = 2131233360;
        @DrawableRes
        public static final int resId2131233361 = 2131233361;
        @DrawableRes
        public static final int resId2131233362 = 2131233362;
        @DrawableRes
        public static final int resId2131233363 = 2131233363;
        @DrawableRes
        public static final int resId2131233364 = 2131233364;
        @DrawableRes
        public static final int resId2131233365 = 2131233365;
        @DrawableRes
        public static final int resId2131233366 = 2131233366;
        @DrawableRes
        public static final int resId2131233367 = 2131233367;
        @DrawableRes
        public static final int resId2131233368 = 2131233368;
        @DrawableRes
        public static final int resId2131233369 = 2131233369;
        @DrawableRes
        public static final int resId2131233370 = 2131233370;
        @DrawableRes
        public static final int resId2131233371 = 2131233371;
        @DrawableRes
        public static final int resId2131233372 = 2131233372;
        @DrawableRes
        public static final int resId2131233373 = 2131233373;
        @DrawableRes
        public static final int resId2131233374 = 2131233374;
        @DrawableRes
        public static final int resId2131233375 = 2131233375;
        @DrawableRes
        public static final int resId2131233376 = 2131233376;
        @DrawableRes
        public static final int resId2131233377 = 2131233377;
        @DrawableRes
        public static final int resId2131233378 = 2131233378;
        @DrawableRes
        public static final int resId2131233379 = 2131233379;
        @DrawableRes
        public static final int resId2131233380 = 2131233380;
        @DrawableRes
        public static final int resId2131233381 = 2131233381;
        @DrawableRes
        public static final int resId2131233382 = 2131233382;
        @DrawableRes
        public static final int resId2131233383 = 2131233383;
        @DrawableRes
        public static final int resId2131233384 = 2131233384;
        @DrawableRes
        public static final int resId2131233385 = 2131233385;
        @DrawableRes
        public static final int resId2131233386 = 2131233386;
        @DrawableRes
        public static final int resId2131233387 = 2131233387;
        @DrawableRes
        public static final int resId2131233388 = 2131233388;
        @DrawableRes
        public static final int resId2131233389 = 2131233389;
        @DrawableRes
        public static final int resId2131233390 = 2131233390;
        @DrawableRes
        public static final int resId2131233391 = 2131233391;
        /**
         * Because the literal constants are inlined where they are read, changing a number here
         * has no effect on classes already compiled against the old value; those classes must be
         * recompiled to see the change. Renaming or removing a field instead breaks their
         * compilation, which at least makes the dependency visible.
         */
        @DrawableRes
        public static final int resId2131233392 = 2131233392;
        @DrawableRes
        public static final int resId2131233393 = 2131233393;
        @DrawableRes
        public static final int resId2131233394 = 2131233394;
        @DrawableRes
        public static final int resId2131233395 = 2131233395;
        @DrawableRes
        public static final int resId2131233396 = 2131233396;
        @DrawableRes
        public static final int resId2131233397 = 2131233397;
        @DrawableRes
        public static final int resId2131233398 = 2131233398;
        @DrawableRes
        public static final int resId2131233399 = 2131233399;
        @DrawableRes
        public static final int resId2131233400 = 2131233400;
        @DrawableRes
        public static final int resId2131233401 = 2131233401;
        @DrawableRes
        public static final int resId2131233402 = 2131233402;
        @DrawableRes
        public static final int resId2131233403 = 2131233403;
        @DrawableRes
        public static final int resId2131233404 = 2131233404;
        @DrawableRes
        public static final int resId2131233405 = 2131233405;
        @DrawableRes
        public static final int resId2131233406 = 2131233406;
        @DrawableRes
        public static final int resId2131233407 = 2131233407;
        @DrawableRes
        public static final int resId2131233408 = 2131233408;
        @DrawableRes
        public static final int resId2131233409 = 2131233409;
        @DrawableRes
        public static final int resId2131233410 = 2131233410;
        @DrawableRes
        public static final int resId2131233411 = 2131233411;
        @DrawableRes
        public static final int resId2131233412 = 2131233412;
        @DrawableRes
        public static final int resId2131233413 = 2131233413;
        @DrawableRes
        public static final int resId2131233414 = 2131233414;
        @DrawableRes
        public static final int resId2131233415 = 2131233415;
        @DrawableRes
        public static final int resId2131233416 = 2131233416;
        @DrawableRes
        public static final int resId2131233417 = 2131233417;
        @DrawableRes
        public static final int resId2131233418 = 2131233418;
        @DrawableRes
        public static final int resId2131233419 = 2131233419;
        @DrawableRes
        public static final int resId2131233420 = 2131233420;
        @DrawableRes
        public static final int resId2131233421 = 2131233421;
        @DrawableRes
        public static final int resId2131233422 = 2131233422;
        @DrawableRes
        public static final int resId2131233423 = 2131233423;
        /**
         * Value from R.drawable.abc_list_pressed_holo_dark. As with abcListLongpressedHolo, the
         * literal sequence passes straight through this entry, from 2131233423 above to 2131233424
         * below, with no skipped number.
         */
        @DrawableRes
        public static final int abcListPressedHoloDark = R.drawable.abc_list_pressed_holo_dark;
        /**
         * Fourth literal run, 2131233424 through 2131233475, which is 52 fields, ending just
         * before the one non-final member of the class.
         */
        @DrawableRes
        public static final int resId2131233424 = 2131233424;
        @DrawableRes
        public static final int resId2131233425 = 2131233425;
        @DrawableRes
        public static final int resId2131233426 = 2131233426;
        @DrawableRes
        public static final int resId2131233427 = 2131233427;
        @DrawableRes
        public static final int resId2131233428 = 2131233428;
        @DrawableRes
        public static final int resId2131233429 = 2131233429;
        @DrawableRes
        public static final int resId2131233430 = 2131233430;
        @DrawableRes
        public static final int resId2131233431 = 2131233431;
        @DrawableRes
        public static final int resId2131233432 = 2131233432;
        @DrawableRes
        public static final int resId2131233433 = 2131233433;
        @DrawableRes
        public static final int resId2131233434 = 2131233434;
        @DrawableRes
        public static final int resId2131233435 = 2131233435;
        @DrawableRes
        public static final int resId2131233436 = 2131233436;
        @DrawableRes
        public static final int resId2131233437 = 2131233437;
        @DrawableRes
        public static final int resId2131233438 = 2131233438;
        @DrawableRes
        public static final int resId2131233439 = 2131233439;
        @DrawableRes
        public static final int resId2131233440 = 2131233440;
        @DrawableRes
        public static final int resId2131233441 = 2131233441;
        @DrawableRes
        public static final int resId2131233442 = 2131233442;
        @DrawableRes
        public static final int resId2131233443 = 2131233443;
        @DrawableRes
        public static final int resId2131233444 = 2131233444;
        @DrawableRes
        public static final int resId2131233445 = 2131233445;
        @DrawableRes
        public static final int resId2131233446 = 2131233446;
        @DrawableRes
        public static final int resId2131233447 = 2131233447;
        @DrawableRes
        public static final int resId2131233448 = 2131233448;
        @DrawableRes
        public static final int resId2131233449 = 2131233449;
        @DrawableRes
        public static final int resId2131233450 = 2131233450;
        @DrawableRes
        public static final int resId2131233451 = 2131233451;
        @DrawableRes
        public static final int resId2131233452 = 2131233452;
        @DrawableRes
        public static final int resId2131233453 = 2131233453;
        @DrawableRes
        public static final int resId2131233454 = 2131233454;
        @DrawableRes
        public static final int resId2131233455 = 2131233455;
        @DrawableRes
        public static final int resId2131233456 = 2131233456;
        @DrawableRes
        public static final int resId2131233457 = 2131233457;
        @DrawableRes
        public static final int resId2131233458 = 2131233458;
        @DrawableRes
        public static final int resId2131233459 = 2131233459;
        @DrawableRes
        public static final int resId2131233460 = 2131233460;
        @DrawableRes
        public static final int resId2131233461 = 2131233461;
        @DrawableRes
        public static final int resId2131233462 = 2131233462;
        @DrawableRes
        public static final int resId2131233463 = 2131233463;
        @DrawableRes
        public static final int resId2131233464 = 2131233464;
        @DrawableRes
        public static final int resId2131233465 = 2131233465;
        @DrawableRes
        public static final int resId2131233466 = 2131233466;
        @DrawableRes
        public static final int resId2131233467 = 2131233467;
        @DrawableRes
        public static final int resId2131233468 = 2131233468;
        @DrawableRes
        public static final int resId2131233469 = 2131233469;
        @DrawableRes
        public static final int resId2131233470 = 2131233470;
        @DrawableRes
        public static final int resId2131233471 = 2131233471;
        @DrawableRes
        public static final int resId2131233472 = 2131233472;
        @DrawableRes
        public static final int resId2131233473 = 2131233473;
        @DrawableRes
        public static final int resId2131233474 = 2131233474;
        @DrawableRes
        public static final int resId2131233475 = 2131233475;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Value from R.drawable.abc_text_cursor_material. The literal numbering makes its largest
         * jump here: from 2131233475 above to 2131234828 below, a difference of 1353, so 1352
         * numbers in between have no field in this class.
         */
        @DrawableRes
        public static final int abcTextCursorMaterial = R.drawable.abc_text_cursor_material;
        /**
         * Fifth literal run, 2131234828 through 2131234905, which is 78 fields, the same length as
         * the third run but starting at a different base.
         */
        @DrawableRes
        public static final int resId2131234828 = 2131234828;
        @DrawableRes
        public static final int resId2131234829 = 2131234829;
        @DrawableRes
        public static final int resId2131234830 = 2131234830;
        @DrawableRes
        public static final int resId2131234831 = 2131234831;
        @DrawableRes
        public static final int resId2131234832 = 2131234832;
        @DrawableRes
        public static final int resId2131234833 = 2131234833;
        @DrawableRes
        public static final int resId2131234834 = 2131234834;
        @DrawableRes
        public static final int resId2131234835 = 2131234835;
        @DrawableRes
        public static final int resId2131234836 = 2131234836;
        @DrawableRes
        public static final int resId2131234837 = 2131234837;
        @DrawableRes
        public static final int resId2131234838 = 2131234838;
        @DrawableRes
        public static final int resId2131234839 = 2131234839;
        @DrawableRes
        public static final int resId2131234840 = 2131234840;
        @DrawableRes
        public static final int resId2131234841 = 2131234841;
        @DrawableRes
        public static final int resId2131234842 = 2131234842;
        @DrawableRes
        public static final int resId2131234843 = 2131234843;
        @DrawableRes
        public static final int resId2131234844 = 2131234844;
        @DrawableRes
        public static final int resId2131234845 = 2131234845;
        @DrawableRes
        public static final int resId2131234846 = 2131234846;
        @DrawableRes
        public static final int resId2131234847 = 2131234847;
        @DrawableRes
        public static final int resId2131234848 = 2131234848;
        @DrawableRes
        public static final int resId2131234849 = 2131234849;
        @DrawableRes
        public static final int resId2131234850 = 2131234850;
        @DrawableRes
        public static final int resId2131234851 = 2131234851;
        @DrawableRes
        public static final int resId2131234852 = 2131234852;
        @DrawableRes
        public static final int resId2131234853 = 2131234853;
        @DrawableRes
        public static final int resId2131234854 = 2131234854;
        @DrawableRes
        public static final int resId2131234855 = 2131234855;
        @DrawableRes
        public static final int resId2131234856 = 2131234856;
        @DrawableRes
        public static final int resId2131234857 = 2131234857;
        @DrawableRes
        public static final int resId2131234858 = 2131234858;
        @DrawableRes
        public static final int resId2131234859 = 2131234859;
        @DrawableRes
        public static final int resId2131234860 = 2131234860;
        @DrawableRes
        public static final int resId2131234861 = 2131234861;
        @DrawableRes
        public static final int resId2131234862 = 2131234862;
        @DrawableRes
        public static final int resId2131234863 = 2131234863;
        @DrawableRes
        public static final int resId2131234864 = 2131234864;
        @DrawableRes
        public static final int resId2131234865 = 2131234865;
        @DrawableRes
        public static final int resId2131234866 = 2131234866;
        @DrawableRes
        public static final int resId2131234867 = 2131234867;
        @DrawableRes
        public static final int resId2131234868 = 2131234868;
        @DrawableRes
        public static final int resId2131234869 = 2131234869;
        @DrawableRes
        public static final int resId2131234870 = 2131234870;
        @DrawableRes
        public static final int resId2131234871 = 2131234871;
        @DrawableRes
        public static final int resId2131234872 = 2131234872;
        @DrawableRes
        public static final int resId2131234873 = 2131234873;
        @DrawableRes
        public static final int resId2131234874 = 2131234874;
        @DrawableRes
        public static final int resId2131234875 = 2131234875;
        @DrawableRes
        public static final int resId2131234876 = 2131234876;
        @DrawableRes
        public static final int resId2131234877 = 2131234877;
        @DrawableRes
        public static final int resId2131234878 = 2131234878;
        @DrawableRes
        public static final int resId2131234879 = 2131234879;
        @DrawableRes
        public static final int resId2131234880 = 2131234880;
        @DrawableRes
        public static final int resId2131234881 = 2131234881;
        @DrawableRes
        public static final int resId2131234882 = 2131234882;
        @DrawableRes
        public static final int resId2131234883 = 2131234883;
        @DrawableRes
        public static final int resId2131234884 = 2131234884;
        @DrawableRes
        public static final int resId2131234885 = 2131234885;
        @DrawableRes
        public static final int resId2131234886 = 2131234886;
        @DrawableRes
        public static final int resId2131234887 = 2131234887;
        @DrawableRes
        public static final int resId2131234888 = 2131234888;
        @DrawableRes
        public static final int resId2131234889 = 2131234889;
        @DrawableRes
        public static final int resId2131234890 = 2131234890;
        @DrawableRes
        public static final int resId2131234891 = 2131234891;
        @DrawableRes
        public static final int resId2131234892 = 2131234892;
        @DrawableRes
        public static final int resId2131234893 = 2131234893;
        @DrawableRes
        public static final int resId2131234894 = 2131234894;
        @DrawableRes
        public static final int resId2131234895 = 2131234895;
        @DrawableRes
        public static final int resId2131234896 = 2131234896;
        @DrawableRes
        public static final int resId2131234897 = 2131234897;
        @DrawableRes
        public static final int resId2131234898 = 2131234898;
        @DrawableRes
        public static final int resId2131234899 = 2131234899;
        @DrawableRes
        public static final int resId2131234900 = 2131234900;
        @DrawableRes
        public static final int resId2131234901 = 2131234901;
        @DrawableRes
        public static final int resId2131234902 = 2131234902;
        @DrawableRes
        public static final int resId2131234903 = 2131234903;
        @DrawableRes
        public static final int resId2131234904 = 2131234904;
        @DrawableRes
        public static final int resId2131234905 = 2131234905;
        /**
         * Value from R.drawable.abc_text_select_handle_left_mtrl_dark. The literal sequence is
         * continuous across this entry, from 2131234905 above to 2131234906 below.
         */
        @DrawableRes
        public static final int abcTextSelectHandleLeftMtrlDark = R.drawable.abc_text_select_handle_left_mtrl_dark;
        /**
         * Sixth and longest literal run, 2131234906 through 2131234991, which is 86 fields
         * (2131234991 minus 2131234906 plus one).
         */
        @DrawableRes
        public static final int resId2131234906 = 2131234906;
        @DrawableRes
        public static final int resId2131234907 = 2131234907;
        @DrawableRes
        public static final int resId2131234908 = 2131234908;
        @DrawableRes
        public static final int resId2131234909 = 2131234909;
        @DrawableRes
        public static final int resId2131234910 = 2131234910;
        @DrawableRes
        public static final int resId2131234911 = 2131234911;
        @DrawableRes
        public static final int resId2131234912 = 2131234912;
        @DrawableRes
        public static final int resId2131234913 = 2131234913;
        @DrawableRes
        public static final int resId2131234914 = 2131234914;
        @DrawableRes
        public static final int resId2131234915 = 2131234915;
        @DrawableRes
        public static final int resId2131234916 = 2131234916;
        @DrawableRes
        public static final int resId2131234917 = 2131234917;
        @DrawableRes
        public static final int resId2131234918 = 2131234918;
        @DrawableRes
        public static final int resId2131234919 = 2131234919;
        @DrawableRes
        public static final int resId2131234920 = 2131234920;
        @DrawableRes
        public static final int resId2131234921 = 2131234921;
        @DrawableRes
        public static final int resId2131234922 = 2131234922;
        @DrawableRes
        public static final int resId2131234923 = 2131234923;
        @DrawableRes
        public static final int resId2131234924 = 2131234924;
        @DrawableRes
        public static final int resId2131234925 = 2131234925;
        @DrawableRes
        public static final int resId2131234926 = 2131234926;
        @DrawableRes
        public static final int resId2131234927 = 2131234927;
        @DrawableRes
        public static final int resId2131234928 = 2131234928;
        @DrawableRes
        public static final int resId2131234929 = 2131234929;
        @DrawableRes
        public static final int resId2131234930 = 2131234930;
        @DrawableRes
        public static final int resId2131234931 = 2131234931;
        @DrawableRes
        public static final int resId2131234932 = 2131234932;
        @DrawableRes
        public static final int resId2131234933 = 2131234933;
        @DrawableRes
        public static final int resId2131234934 = 2131234934;
        @DrawableRes
        public static final int resId2131234935 = 2131234935;
        @DrawableRes
        public static final int resId2131234936 = 2131234936;
        @DrawableRes
        public static final int resId2131234937 = 2131234937;
        @DrawableRes
        public static final int resId2131234938 = 2131234938;
        @DrawableRes
        public static final int resId2131234939 = 2131234939;
        @DrawableRes
        public static final int resId2131234940 = 2131234940;
        @DrawableRes
        public static final int resId2131234941 = 2131234941;
        @DrawableRes
        public static final int resId2131234942 = 2131234942;
        @DrawableRes
        public static final int resId2131234943 = 2131234943;
        @DrawableRes
        public static final int resId2131234944 = 2131234944;
        @DrawableRes
        public static final int resId2131234945 = 2131234945;
        @DrawableRes
        public static final int resId2131234946 = 2131234946;
        @DrawableRes
        public static final int resId2131234947 = 2131234947;
        @DrawableRes
        public static final int resId2131234948 = 2131234948;
        @DrawableRes
        public static final int resId2131234949 = 2131234949;
        @DrawableRes
        public static final int resId2131234950 = 2131234950;
        @DrawableRes
        public static final int resId2131234951 = 2131234951;
        @DrawableRes
        public static final int resId2131234952 = 2131234952;
        @DrawableRes
        public static final int resId2131234953 = 2131234953;
        @DrawableRes
        public static final int resId2131234954 = 2131234954;
        @DrawableRes
        public static final int resId2131234955 = 2131234955;
        @DrawableRes
        public static final int resId2131234956 = 2131234956;
        @DrawableRes
        public static final int resId2131234957 = 2131234957;
        @DrawableRes
        public static final int resId2131234958 = 2131234958;
        @DrawableRes
        public static final int resId2131234959 = 2131234959;
        @DrawableRes
        public static final int resId2131234960 = 2131234960;
        @DrawableRes
        public static final int resId2131234961 = 2131234961;
        @DrawableRes
        public static final int resId2131234962 = 2131234962;
        @DrawableRes
        public static final int resId2131234963 = 2131234963;
        @DrawableRes
        public static final int resId2131234964 = 2131234964;
        @DrawableRes
        public static final int resId2131234965 = 2131234965;
        @DrawableRes
        public static final int resId2131234966 = 2131234966;
        @DrawableRes
        public static final int resId2131234967 = 2131234967;
        @DrawableRes
        public static final int resId2131234968 = 2131234968;
        @DrawableRes
        public static final int resId2131234969 = 2131234969;
        @DrawableRes
        public static final int resId2131234970 = 2131234970;
        @DrawableRes
        public static final int resId2131234971 = 2131234971;
        @DrawableRes
        public static final int resId2131234972 = 2131234972;
        @DrawableRes
        public static final int resId2131234973 = 2131234973;
        @DrawableRes
        public static final int resId2131234974 = 2131234974;
        @DrawableRes
        public static final int resId2131234975 = 2131234975;
        @DrawableRes
        public static final int resId2131234976 = 2131234976;
        @DrawableRes
        public static final int resId2131234977 = 2131234977;
        @DrawableRes
        public static final int resId2131234978 = 2131234978;
        @DrawableRes
        public static final int resId2131234979 = 2131234979;
        @DrawableRes
        public static final int resId2131234980 = 2131234980;
        @DrawableRes
        public static final int resId2131234981 = 2131234981;
        @DrawableRes
        public static final int resId2131234982 = 2131234982;
        @DrawableRes
        public static final int resId2131234983 = 2131234983;
        @DrawableRes
        public static final int resId2131234984 = 2131234984;
        @DrawableRes
        public static final int resId2131234985 = 2131234985;
        @DrawableRes
        public static final int resId2131234986 = 2131234986;
        @DrawableRes
        public static final int resId2131234987 = 2131234987;
        @DrawableRes
        public static final int resId2131234988 = 2131234988;
        @DrawableRes
        public static final int resId2131234989 = 2131234989;
        @DrawableRes
        public static final int resId2131234990 = 2131234990;
        @DrawableRes
        public static final int resId2131234991 = 2131234991;
        /**
         * First of two adjacent R-backed entries, from abc_text_select_handle_left_mtrl_light; it
         * is the only place in the class where two named entries sit next to each other with no
         * literal run between them.
         */
        @DrawableRes
        public static final int abcTextSelectHandleLeftMtrlLight = R.drawable.abc_text_select_handle_left_mtrl_light;
        /**
         * Value from R.drawable.abc_text_select_handle_middle_mtrl_dark. After this pair the
         * literal numbering resumes at 2131235010, so the 18 values 2131234992 through 2131235009
         * have no field here.
         */
        @DrawableRes
        public static final int abcTextSelectHandleMiddleMtrlDark = R.drawable.abc_text_select_handle_middle_mtrl_dark;
        /**
         * Seventh and final literal run, 2131235010 through 2131235035, which is 26 fields, the
         * same length as the second run.
         */
        @DrawableRes
        public static final int resId2131235010 = 2131235010;
        @DrawableRes
        public static final int resId2131235011 = 2131235011;
        @DrawableRes
        public static final int resId2131235012 = 2131235012;
        @DrawableRes
        public static final int resId2131235013 = 2131235013;
        @DrawableRes
        public static final int resId2131235014 = 2131235014;
        @DrawableRes
        public static final int resId2131235015 = 2131235015;
        @DrawableRes
        public static final int resId2131235016 = 2131235016;
        @DrawableRes
        public static final int resId2131235017 = 2131235017;
        @DrawableRes
        public static final int resId2131235018 = 2131235018;
        @DrawableRes
        public static final int resId2131235019 = 2131235019;
        @DrawableRes
        public static final int resId2131235020 = 2131235020;
        @DrawableRes
        public static final int resId2131235021 = 2131235021;
        @DrawableRes
        public static final int resId2131235022 = 2131235022;
        @DrawableRes
        public static final int resId2131235023 = 2131235023;
        @DrawableRes
        public static final int resId2131235024 = 2131235024;
        @DrawableRes
        public static final int resId2131235025 = 2131235025;
        @DrawableRes
        public static final int resId2131235026 = 2131235026;
        @DrawableRes
        public static final int resId2131235027 = 2131235027;
        @DrawableRes
        public static final int resId2131235028 = 2131235028;
        @DrawableRes
        public static final int resId2131235029 = 2131235029;
        @DrawableRes
        public static final int resId2131235030 = 2131235030;
        @DrawableRes
        public static final int resId2131235031 = 2131235031;
        @DrawableRes
        public static final int resId2131235032 = 2131235032;
        @DrawableRes
        public static final int resId2131235033 = 2131235033;
        @DrawableRes
        public static final int resId2131235034 = 2131235034;
        /**
         * Last and largest literal value in the class. It fits comfortably in a Java int:
         * 2147483647 minus 2131235035 leaves 16248612, so values continuing this pattern can still
         * be written as plain int literals without an L suffix or overflow.
         */
        @DrawableRes
        public static final int resId2131235035 = 2131235035;
    }

}
