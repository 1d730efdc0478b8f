/*
 * Gives drawable resource IDs short, uniform names as static int constants held in one nested
 * class, so callers read them without creating any object. The first 19 fields copy their values
 * from R.drawable by resource name, so each always equals the ID generated for that name. The
 * other 345 fields are fixed int literals, and each field name is resId followed by the digits of
 * its own value. Every field carries @DrawableRes, which lets Android lint check that these ints
 * are passed only where a drawable resource is expected. The class has no methods and no mutable
 * state, so no call order applies.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 资源id常量
 */
public final class ResourceIds {

    /**
     * 资源id常量，部分引用drawable资源
     */
    public static final class DrawableIds {

        /**
         * The value is read from R.drawable, not written out. If this resource is renamed or
         * deleted, this line stops compiling, so the break shows up here instead of at each use.
         * The generated name starts with a dollar sign and ends in a double underscore and a
         * digit. Java allows $ in identifiers, so the name is referenced as it stands, while the
         * alias drops the $ and turns __2 into a trailing 2.
         */
        @DrawableRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        /**
         * Same naming rule as the hide alias above. avdShowPassword2 maps to the $-prefixed,
         * __2-suffixed resource. The field avdShowPassword further down maps to the unsuffixed
         * resource, so the two hold different values despite their similar names.
         */
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        /**
         * The remaining R-based aliases follow one mapping: each underscore-separated word of the
         * resource name becomes a capitalised word of the field name. For example,
         * abc_textfield_search_material becomes abcTextfieldSearchMaterial. Keeping this rule lets
         * a maintainer find the resource from the field name alone.
         */
        @DrawableRes
        public static final int abcTextfieldSearchMaterial = R.drawable.abc_textfield_search_material;
        @DrawableRes
        public static final int abcVectorTest = R.drawable.abc_vector_test;
        /**
         * avdHidePassword and avdHidePassword2 name two distinct resources, so their values
         * differ. When choosing between them, pick the one whose resource name matches what is
         * meant, not the one whose field name looks closer.
         */
        @DrawableRes
        public static final int avdHidePassword = R.drawable.avd_hide_password;
        @DrawableRes
        public static final int avdShowPassword = R.drawable.avd_show_password;
        /**
         * Field order has no effect on any value. These R-based aliases are not sorted
         * alphabetically, so a new one can go anywhere in this group as long as it keeps the name
         * mapping.
         */
        @DrawableRes
        public static final int commonDialogCancel = R.drawable.common_dialog_cancel;
        @DrawableRes
        public static final int commonIcOrangeSelector = R.drawable.common_ic_orange_selector;
        @DrawableRes
        public static final int commonIcWhiteSelector = R.drawable.common_ic_white_selector;
        @DrawableRes
        public static final int commonTextDialogTitleBorder = R.drawable.common_text_dialog_title_border;
        @DrawableRes
        public static final int commonutilDefaultTextColor = R.drawable.commonutil_default_text_color;
        @DrawableRes
        public static final int commonutilDialogBody = R.drawable.commonutil_dialog_body;
        @DrawableRes
        public static final int commonutilIcProgress = R.drawable.commonutil_ic_progress;
        @DrawableRes
        public static final int commonutilIcUnknownImage = R.drawable.commonutil_ic_unknown_image;
        @DrawableRes
        public static final int commonutilProgressBar = R.drawable.commonutil_progress_bar;
        /**
         * Like every alias in this group, the value is whatever R.drawable holds for this exact
         * name. Nothing here converts or checks the value, and the constant exists only to give
         * the same ID a second name.
         */
        @DrawableRes
        public static final int designBottomNavigationItemBackground = R.drawable.design_bottom_navigation_item_background;
        @DrawableRes
        public static final int designFabBackground = R.drawable.design_fab_background;
        /**
         * These last two R-based aliases come after the design entries instead of next to the
         * other abc names. The compiler ignores position, and each alias is still resolved only by
         * its resource name.
         */
        @DrawableRes
        public static final int abcListPressedHoloLight = R.drawable.abc_list_pressed_holo_light;
        /**
         * This is the last field resolved through R. Every field below is a literal number, so
         * from the next entry on, the compiler no longer checks that a named resource stands
         * behind the value.
         */
        @DrawableRes
        public static final int abcListSelectorBackgroundTransitionHoloDark = R.drawable.abc_list_selector_background_transition_holo_dark;
        /**
         * The initializer is an int literal, so the field is a compile-time constant. The compiler
         * copies 2131235354 directly into every class that reads it. Changing the value here
         * therefore has no effect on those callers until they are recompiled too.
         */
        @DrawableRes
        public static final int resId2131235354 = 2131235354;
        /**
         * Each literal field's name is built from its value. Two entries with the same value would
         * also share a name and fail to compile as a duplicate field, so the naming rule also
         * keeps the literal values distinct from one another.
         */
        @DrawableRes
        public static final int resId2131235355 = 2131235355;
        @DrawableRes
        public static final int resId2131235356 = 2131235356;
        @DrawableRes
        public static final int resId2131235357 = 2131235357;
        @DrawableRes
        public static final int resId2131235358 = 2131235358;
        @DrawableRes
        public static final int resId2131235359 = 2131235359;
        @DrawableRes
        public static final int resId2131235360 = 2131235360;
        @DrawableRes
        public static final int resId2131235361 = 2131235361;
        @DrawableRes
        public static final int resId2131235362 = 2131235362;
        @DrawableRes
        public static final int resId2131235363 = 2131235363;
        /**
         * Every literal here is below Integer.MAX_VALUE, which is 2147483647. The largest,
         * 2131235623, leaves a margin of 16248024, so all of them fit in an int without a long
         * suffix.
         */
        @DrawableRes
        public static final int resId2131235364 = 2131235364;
        @DrawableRes
        public static final int resId2131235365 = 2131235365;
        @DrawableRes
        public static final int resId2131235366 = 2131235366;
        @DrawableRes
        public static final int resId2131235367 = 2131235367;
        @DrawableRes
        public static final int resId2131235368 = 2131235368;
        @DrawableRes
        public static final int resId2131235369 = 2131235369;
        @DrawableRes
        public static final int resId2131235370 = 2131235370;
        @DrawableRes
        public static final int resId2131235371 = 2131235371;
        @DrawableRes
        public static final int resId2131235372 = 2131235372;
        /**
         * The first literal run ends here. It holds 2131235354 through 2131235373: twenty
         * consecutive values, each one above the last.
         */
        @DrawableRes
        public static final int resId2131235373 = 2131235373;
        /**
         * A run of twenty-six values, 2131235426 to 2131235451, starts here. It is declared before
         * the lower 2131235400 run below, so source order is not numeric order. Find an entry by
         * its name or value, not by its position.
         */
        @DrawableRes
        public static final int resId2131235426 = 2131235426;
        @DrawableRes
        public static final int resId2131235427 = 2131235427;
        @DrawableRes
        public static final int resId2131235428 = 2131235428;
        @DrawableRes
        public static final int resId2131235429 = 2131235429;
        @DrawableRes
        public static final int resId2131235430 = 2131235430;
        @DrawableRes
        public static final int resId2131235431 = 2131235431;
        @DrawableRes
        public static final int resId2131235432 = 2131235432;
        @DrawableRes
        public static final int resId2131235433 = 2131235433;
        @DrawableRes
        public static final int resId2131235434 = 2131235434;
        @DrawableRes
        public static final int resId2131235435 = 2131235435;
        @DrawableRes
        public static final int resId2131235436 = 2131235436;
        @DrawableRes
        public static final int resId2131235437 = 2131235437;
        @DrawableRes
        public static final int resId2131235438 = 2131235438;
        @DrawableRes
        public static final int resId2131235439 = 2131235439;
        @DrawableRes
        public static final int resId2131235440 = 2131235440;
        @DrawableRes
        public static final int resId2131235441 = 2131235441;
        @DrawableRes
        public static final int resId2131235442 = 2131235442;
        @DrawableRes
        public static final int resId2131235443 = 2131235443;
        @DrawableRes
        public static final int resId2131235444 = 2131235444;
        @DrawableRes
        public static final int resId2131235445 = 2131235445;
        @DrawableRes
        public static final int resId2131235446 = 2131235446;
        @DrawableRes
        public static final int resId2131235447 = 2131235447;
        @DrawableRes
        public static final int resId2131235448 = 2131235448;
        @DrawableRes
        public static final int resId2131235449 = 2131235449;
        @DrawableRes
        public static final int resId2131235450 = 2131235450;
        @DrawableRes
        public static final int resId2131235451 = 2131235451;
        /**
         * The 2131235400 run, twenty-six values up to 2131235425, lies numerically between the
         * first run and the 2131235426 run above. Together with the runs that follow, it covers
         * every number from 2131235400 through 2131235623 exactly once.
         */
        @DrawableRes
        public static final int resId2131235400 = 2131235400;
        @DrawableRes
        public static final int resId2131235401 = 2131235401;
        @DrawableRes
        public static final int resId2131235402 = 2131235402;
        @DrawableRes
        public static final int resId2131235403 = 2131235403;
        @DrawableRes
        public static final int resId2131235404 = 2131235404;
        @DrawableRes
        public static final int resId2131235405 = 2131235405;
        @DrawableRes
        public static final int resId2131235406 = 2131235406;
        @DrawableRes
        public static final int resId2131235407 = 2131235407;
        @DrawableRes
        public static final int resId2131235408 = 2131235408;
        @DrawableRes
        public static final int resId2131235409 = 2131235409;
        @DrawableRes
        public static final int resId2131235410 = 2131235410;
        @DrawableRes
        public static final int resId2131235411 = 2131235411;
        @DrawableRes
        public static final int resId2131235412 = 2131235412;
        /**
         * Resolving one of these values at run time, for example through
         * ContextCompat.getDrawable, looks the number up in the app's resources. A number that
         * matches no drawable makes that lookup throw Resources.NotFoundException; it does not
         * fall back to a default.
         */
        @DrawableRes
        public static final int resId2131235413 = 2131235413;
        @DrawableRes
        public static final int resId2131235414 = 2131235414;
        @DrawableRes
        public static final int resId2131235415 = 2131235415;
        @DrawableRes
        public static final int resId2131235416 = 2131235416;
        @DrawableRes
        public static final int resId2131235417 = 2131235417;
        @DrawableRes
        public static final int resId2131235418 = 2131235418;
        @DrawableRes
        public static final int resId2131235419 = 2131235419;
        @DrawableRes
        public static final int resId2131235420 = 2131235420;
        @DrawableRes
        public static final int resId2131235421 = 2131235421;
        @DrawableRes
        public static final int resId2131235422 = 2131235422;
        @DrawableRes
        public static final int resId2131235423 = 2131235423;
        @DrawableRes
        public static final int resId2131235424 = 2131235424;
        @DrawableRes
        public static final int resId2131235425 = 2131235425;
        /**
         * Values 2131235478 to 2131235503, twenty-six in all, are declared before the lower
         * 2131235452 run that follows. The file repeats this pairing several times: a higher run
         * comes first, then the run just below it.
         */
        @DrawableRes
        public static final int resId2131235478 = 2131235478;
        @DrawableRes
        public static final int resId2131235479 = 2131235479;
        @DrawableRes
        public static final int resId2131235480 = 2131235480;
        @DrawableRes
        public static final int resId2131235481 = 2131235481;
        @DrawableRes
        public static final int resId2131235482 = 2131235482;
        @DrawableRes
        public static final int resId2131235483 = 2131235483;
        @DrawableRes
        public static final int resId2131235484 = 2131235484;
        @DrawableRes
        public static final int resId2131235485 = 2131235485;
        @DrawableRes
        public static final int resId2131235486 = 2131235486;
        @DrawableRes
        public static final int resId2131235487 = 2131235487;
        @DrawableRes
        public static final int resId2131235488 = 2131235488;
        @DrawableRes
        public static final int resId2131235489 = 2131235489;
        @DrawableRes
        public static final int resId2131235490 = 2131235490;
        @DrawableRes
        public static final int resId2131235491 = 2131235491;
        @DrawableRes
        public static final int resId2131235492 = 2131235492;
        @DrawableRes
        public static final int resId2131235493 = 2131235493;
        @DrawableRes
        public static final int resId2131235494 = 2131235494;
        @DrawableRes
        public static final int resId2131235495 = 2131235495;
        @DrawableRes
        public static final int resId2131235496 = 2131235496;
        @DrawableRes
        public static final int resId2131235497 = 2131235497;
        @DrawableRes
        public static final int resId2131235498 = 2131235498;
        @DrawableRes
        public static final int resId2131235499 = 2131235499;
        @DrawableRes
        public static final int resId2131235500 = 2131235500;
        @DrawableRes
        public static final int resId2131235501 = 2131235501;
        @DrawableRes
        public static final int resId2131235502 = 2131235502;
        @DrawableRes
        public static final int resId2131235503 = 2131235503;
        /**
         * The 2131235452 run, up to 2131235477, fits numerically between the 2131235426 and
         * 2131235478 runs. A new entry in this range can go here so that each run stays contiguous
         * in the source.
         */
        @DrawableRes
        public static final int resId2131235452 = 2131235452;
        @DrawableRes
        public static final int resId2131235453 = 2131235453;
        @DrawableRes
        public static final int resId2131235454 = 2131235454;
        @DrawableRes
        public static final int resId2131235455 = 2131235455;
        @DrawableRes
        public static final int resId2131235456 = 2131235456;
        @DrawableRes
        public static final int resId2131235457 = 2131235457;
        @DrawableRes
        public static final int resId2131235458 = 2131235458;
        @DrawableRes
        public static final int resId2131235459 = 2131235459;
        @DrawableRes
        public static final int resId2131235460 = 2131235460;
        @DrawableRes
        public static final int resId2131235461 = 2131235461;
        @DrawableRes
        public static final int resId2131235462 = 2131235462;
        @DrawableRes
        public static final int resId2131235463 = 2131235463;
        @DrawableRes
        public static final int resId2131235464 = 2131235464;
        @DrawableRes
        public static final int resId2131235465 = 2131235465;
        @DrawableRes
        public static final int resId2131235466 = 2131235466;
        @DrawableRes
        public static final int resId2131235467 = 2131235467;
        @DrawableRes
        public static final int resId2131235468 = 2131235468;
        @DrawableRes
        public static final int resId2131235469 = 2131235469;
        @DrawableRes
        public static final int resId2131235470 = 2131235470;
        @DrawableRes
        public static final int resId2131235471 = 2131235471;
        @DrawableRes
        public static final int resId2131235472 = 2131235472;
        @DrawableRes
        public static final int resId2131235473 = 2131235473;
        @DrawableRes
        public static final int resId2131235474 = 2131235474;
        @DrawableRes
        public static final int resId2131235475 = 2131235475;
        @DrawableRes
        public static final int resId2131235476 = 2131235476;
        @DrawableRes
        public static final int resId2131235477 = 2131235477;
        /**
         * Values 2131235530 to 2131235555 follow the same pairing as above. The run just below
         * them, starting at 2131235504, is declared next.
         */
        @DrawableRes
        public static final int resId2131235530 = 2131235530;
        @DrawableRes
        public static final int resId2131235531 = 2131235531;
        @DrawableRes
        public static final int resId2131235532 = 2131235532;
        @DrawableRes
        public static final int resId2131235533 = 2131235533;
        @DrawableRes
        public static final int resId2131235534 = 2131235534;
        @DrawableRes
        public static final int resId2131235535 = 2131235535;
        @DrawableRes
        public static final int resId2131235536 = 2131235536;
        @DrawableRes
        public static final int resId2131235537 = 2131235537;
        @DrawableRes
        public static final int resId2131235538 = 2131235538;
        @DrawableRes
        public static final int resId2131235539 = 2131235539;
        @DrawableRes
        public static final int resId2131235540 = 2131235540;
        @DrawableRes
        public static final int resId2131235541 = 2131235541;
        @DrawableRes
        public static final int resId2131235542 = 2131235542;
        @DrawableRes
        public static final int resId2131235543 = 2131235543;
        @DrawableRes
        public static final int resId2131235544 = 2131235544;
        @DrawableRes
        public static final int resId2131235545 = 2131235545;
        @DrawableRes
        public static final int resId2131235546 = 2131235546;
        @DrawableRes
        public static final int resId2131235547 = 2131235547;
        @DrawableRes
        public static final int resId2131235548 = 2131235548;
        @DrawableRes
        public static final int resId2131235549 = 2131235549;
        @DrawableRes
        public static final int resId2131235550 = 2131235550;
        @DrawableRes
        public static final int resId2131235551 = 2131235551;
        @DrawableRes
        public static final int resId2131235552 = 2131235552;
        @DrawableRes
        public static final int resId2131235553 = 2131235553;
        @DrawableRes
        public static final int resId2131235554 = 2131235554;
        @DrawableRes
        public static final int resId2131235555 = 2131235555;
        /**
         * Values 2131235504 to 2131235529. With this run in place, every number from 2131235400 to
         * 2131235555 appears once.
         */
        @DrawableRes
        public static final int resId2131235504 = 2131235504;
        @DrawableRes
        public static final int resId2131235505 = 2131235505;
        @DrawableRes
        public static final int resId2131235506 = 2131235506;
        @DrawableRes
        public static final int resId2131235507 = 2131235507;
        @DrawableRes
        public static final int resId2131235508 = 2131235508;
        @DrawableRes
        public static final int resId2131235509 = 2131235509;
        @DrawableRes
        public static final int resId2131235510 = 2131235510;
        @DrawableRes
        public static final int resId2131235511 = 2131235511;
        @DrawableRes
        public static final int resId2131235512 = 2131235512;
        @DrawableRes
        public static final int resId2131235513 = 2131235513;
        @DrawableRes
        public static final int resId2131235514 = 2131235514;
        @DrawableRes
        public static final int resId2131235515 = 2131235515;
        @DrawableRes
        public static final int resId2131235516 = 2131235516;
        /**
         * ResourceIds is final and DrawableIds is a static nested class. Fields are therefore read
         * as ResourceIds.DrawableIds.name with no instance of either class, and no subclass can
         * redefine them.
         */
        @DrawableRes
        public static final int resId2131235517 = 2131235517;
        @DrawableRes
        public static final int resId2131235518 = 2131235518;
        @DrawableRes
        public static final int resId2131235519 = 2131235519;
        @DrawableRes
        public static final int resId2131235520 = 2131235520;
        @DrawableRes
        public static final int resId2131235521 = 2131235521;
        @DrawableRes
        public static final int resId2131235522 = 2131235522;
        @DrawableRes
        public static final int resId2131235523 = 2131235523;
        @DrawableRes
        public static final int resId2131235524 = 2131235524;
        @DrawableRes
        public static final int resId2131235525 = 2131235525;
        @DrawableRes
        public static final int resId2131235526 = 2131235526;
        @DrawableRes
        public static final int resId2131235527 = 2131235527;
        @DrawableRes
        public static final int resId2131235528 = 2131235528;
        @DrawableRes
        public static final int resId2131235529 = 2131235529;
        /**
         * Values 2131235582 to 2131235607 open the last high-then-low pair of this series.
         */
        @DrawableRes
        public static final int resId2131235582 = 2131235582;
        @DrawableRes
        public static final int resId2131235583 = 2131235583;
        @DrawableRes
        public static final int resId2131235584 = 2131235584;
        @DrawableRes
        public static final int resId2131235585 = 2131235585;
        @DrawableRes
        public static final int resId2131235586 = 2131235586;
        @DrawableRes
        public static final int resId2131235587 = 2131235587;
        @DrawableRes
        public static final int resId2131235588 = 2131235588;
        @DrawableRes
        public static final int resId2131235589 = 2131235589;
        @DrawableRes
        public static final int resId2131235590 = 2131235590;
        @DrawableRes
        public static final int resId2131235591 = 2131235591;
        @DrawableRes
        public static final int resId2131235592 = 2131235592;
        @DrawableRes
        public static final int resId2131235593 = 2131235593;
        @DrawableRes
        public static final int resId2131235594 = 2131235594;
        @DrawableRes
        public static final int resId2131235595 = 2131235595;
        @DrawableRes
        public static final int resId2131235596 = 2131235596;
        @DrawableRes
        public static final int resId2131235597 = 2131235597;
        @DrawableRes
        public static final int resId2131235598 = 2131235598;
        @DrawableRes
        public static final int resId2131235599 = 2131235599;
        @DrawableRes
        public static final int resId2131235600 = 2131235600;
        @DrawableRes
        public static final int resId2131235601 = 2131235601;
        @DrawableRes
        public static final int resId2131235602 = 2131235602;
        @DrawableRes
        public static final int resId2131235603 = 2131235603;
        @DrawableRes
        public static final int resId2131235604 = 2131235604;
        @DrawableRes
        public static final int resId2131235605 = 2131235605;
        @DrawableRes
        public static final int resId2131235606 = 2131235606;
        @DrawableRes
        public static final int resId2131235607 = 2131235607;
        /**
         * Values 2131235556 to 2131235581 close that pair. The range from 2131235400 to 2131235607
         * now has no repeated number.
         */
        @DrawableRes
        public static final int resId2131235556 = 2131235556;
        @DrawableRes
        public static final int resId2131235557 = 2131235557;
        @DrawableRes
        public static final int resId2131235558 = 2131235558;
        @DrawableRes
        public static final int resId2131235559 = 2131235559;
        @DrawableRes
        public static final int resId2131235560 = 2131235560;
        @DrawableRes
        public static final int resId2131235561 = 2131235561;
        @DrawableRes
        public static final int resId2131235562 = 2131235562;
        @DrawableRes
        public static final int resId2131235563 = 2131235563;
        @DrawableRes
        public static final int resId2131235564 = 2131235564;
        @DrawableRes
        public static final int resId2131235565 = 2131235565;
        @DrawableRes
        public static final int resId2131235566 = 2131235566;
        @DrawableRes
        public static final int resId2131235567 = 2131235567;
        @DrawableRes
        public static final int resId2131235568 = 2131235568;
        @DrawableRes
        public static final int resId2131235569 = 2131235569;
        @DrawableRes
        public static final int resId2131235570 = 2131235570;
        @DrawableRes
        public static final int resId2131235571 = 2131235571;
        @DrawableRes
        public static final int resId2131235572 = 2131235572;
        @DrawableRes
        public static final int resId2131235573 = 2131235573;
        @DrawableRes
        public static final int resId2131235574 = 2131235574;
        @DrawableRes
        public static final int resId2131235575 = 2131235575;
        @DrawableRes
        public static final int resId2131235576 = 2131235576;
        @DrawableRes
        public static final int resId2131235577 = 2131235577;
        @DrawableRes
        public static final int resId2131235578 = 2131235578;
        @DrawableRes
        public static final int resId2131235579 = 2131235579;
        @DrawableRes
        public static final int resId2131235580 = 2131235580;
        @DrawableRes
        public static final int resId2131235581 = 2131235581;
        /**
         * The final run of this series, 2131235608 to 2131235623, holds sixteen values. This makes
         * 2131235623 the largest constant in the class.
         */
        @DrawableRes
        public static final int resId2131235608 = 2131235608;
        @DrawableRes
        public static final int resId2131235609 = 2131235609;
        @DrawableRes
        public static final int resId2131235610 = 2131235610;
        @DrawableRes
        public static final int resId2131235611 = 2131235611;
        @DrawableRes
        public static final int resId2131235612 = 2131235612;
        @DrawableRes
        public static final int resId2131235613 = 2131235613;
        @DrawableRes
        public static final int resId2131235614 = 2131235614;
        @DrawableRes
        public static final int resId2131235615 = 2131235615;
        @DrawableRes
        public static final int resId2131235616 = 2131235616;
        @DrawableRes
        public static final int resId2131235617 = 2131235617;
        @DrawableRes
        public static final int resId2131235618 = 2131235618;
        @DrawableRes
        public static final int resId2131235619 = 2131235619;
        @DrawableRes
        public static final int resId2131235620 = 2131235620;
        @DrawableRes
        public static final int resId2131235621 = 2131235621;
        @DrawableRes
        public static final int resId2131235622 = 2131235622;
        /**
         * 2131235623 ends this series. The entries below drop to the 2131233 range, so the largest
         * values are not at the end of the file.
         */
        @DrawableRes
        public static final int resId2131235623 = 2131235623;
        @DrawableRes
        public static final int resId2131233502 = 2131233502;
        @DrawableRes
        public static final int resId2131233503 = 2131233503;
        @DrawableRes
        public static final int resId2131233504 = 2131233504;
        @DrawableRes
        public static final int resId2131233505 = 2131233505;
        @DrawableRes
        public static final int resId2131233506 = 2131233506;
        @DrawableRes
        public static final int resId2131233507 = 2131233507;
        @DrawableRes
        public static final int resId2131233508 = 2131233508;
        @DrawableRes
        public static final int resId2131233509 = 2131233509;
        @DrawableRes
        public static final int resId2131233510 = 2131233510;
        @DrawableRes
        public static final int resId2131233511 = 2131233511;
        @DrawableRes
        public static final int resId2131233512 = 2131233512;
        @DrawableRes
        public static final int resId2131233513 = 2131233513;
        @DrawableRes
        public static final int resId2131233514 = 2131233514;
        @DrawableRes
        public static final int resId2131233515 = 2131233515;
        @DrawableRes
        public static final int resId2131233516 = 2131233516;
        @DrawableRes
        public static final int resId2131233517 = 2131233517;
        @DrawableRes
        public static final int resId2131233518 = 2131233518;
        @DrawableRes
        public static final int resId2131233519 = 2131233519;
        @DrawableRes
        public static final int resId2131233520 = 2131233520;
        @DrawableRes
        public static final int resId2131233521 = 2131233521;
        @DrawableRes
        public static final int resId2131233522 = 2131233522;
        @DrawableRes
        public static final int resId2131233523 = 2131233523;
        @DrawableRes
        public static final int resId2131233524 = 2131233524;
        @DrawableRes
        public static final int resId2131233525 = 2131233525;
        @DrawableRes
        public static final int resId2131233526 = 2131233526;
        @DrawableRes
        public static final int resId2131233527 = 2131233527;
        /**
         * Values 2131233476 to 2131233501 are declared after the 2131233502 run although they are
         * lower. This is the same high-then-low pairing used in the first series.
         */
        @DrawableRes
        public static final int resId2131233476 = 2131233476;
        @DrawableRes
        public static final int resId2131233477 = 2131233477;
        @DrawableRes
        public static final int resId2131233478 = 2131233478;
        @DrawableRes
        public static final int resId2131233479 = 2131233479;
        @DrawableRes
        public static final int resId2131233480 = 2131233480;
        @DrawableRes
        public static final int resId2131233481 = 2131233481;
        @DrawableRes
        public static final int resId2131233482 = 2131233482;
        @DrawableRes
        public static final int resId2131233483 = 2131233483;
        @DrawableRes
        public static final int resId2131233484 = 2131233484;
        @DrawableRes
        public static final int resId2131233485 = 2131233485;
        @DrawableRes
        public static final int resId2131233486 = 2131233486;
        @DrawableRes
        public static final int resId2131233487 = 2131233487;
        @DrawableRes
        public static final int resId2131233488 = 2131233488;
        /**
         * Values from 2131233476 up to here sit directly below the 2131233502 run above. Together
         * the two runs make one unbroken range, 2131233476 to 2131233527.
         */
        @DrawableRes
        public static final int resId2131233489 = 2131233489;
        @DrawableRes
        public static final int resId2131233490 = 2131233490;
        @DrawableRes
        public static final int resId2131233491 = 2131233491;
        @DrawableRes
        public static final int resId2131233492 = 2131233492;
        @DrawableRes
        public static final int resId2131233493 = 2131233493;
        @DrawableRes
        public static final int resId2131233494 = 2131233494;
        @DrawableRes
        public static final int resId2131233495 = 2131233495;
        @DrawableRes
        public static final int resId2131233496 = 2131233496;
        @DrawableRes
        public static final int resId2131233497 = 2131233497;
        @DrawableRes
        public static final int resId2131233498 = 2131233498;
        @DrawableRes
        public static final int resId2131233499 = 2131233499;
        @DrawableRes
        public static final int resId2131233500 = 2131233500;
        @DrawableRes
        public static final int resId2131233501 = 2131233501;
        /**
         * Values 2131233554 to 2131233579, twenty-six entries, are again declared before the lower
         * run that follows them.
         */
        @DrawableRes
        public static final int resId2131233554 = 2131233554;
        @DrawableRes
        public static final int resId2131233555 = 2131233555;
        @DrawableRes
        public static final int resId2131233556 = 2131233556;
        @DrawableRes
        public static final int resId2131233557 = 2131233557;
        @DrawableRes
        public static final int resId2131233558 = 2131233558;
        @DrawableRes
        public static final int resId2131233559 = 2131233559;
        @DrawableRes
        public static final int resId2131233560 = 2131233560;
        @DrawableRes
        public static final int resId2131233561 = 2131233561;
        @DrawableRes
        public static final int resId2131233562 = 2131233562;
        @DrawableRes
        public static final int resId2131233563 = 2131233563;
        @DrawableRes
        public static final int resId2131233564 = 2131233564;
        @DrawableRes
        public static final int resId2131233565 = 2131233565;
        @DrawableRes
        public static final int resId2131233566 = 2131233566;
        @DrawableRes
        public static final int resId2131233567 = 2131233567;
        @DrawableRes
        public static final int resId2131233568 = 2131233568;
        @DrawableRes
        public static final int resId2131233569 = 2131233569;
        @DrawableRes
        public static final int resId2131233570 = 2131233570;
        @DrawableRes
        public static final int resId2131233571 = 2131233571;
        @DrawableRes
        public static final int resId2131233572 = 2131233572;
        @DrawableRes
        public static final int resId2131233573 = 2131233573;
        @DrawableRes
        public static final int resId2131233574 = 2131233574;
        @DrawableRes
        public static final int resId2131233575 = 2131233575;
        @DrawableRes
        public static final int resId2131233576 = 2131233576;
        @DrawableRes
        public static final int resId2131233577 = 2131233577;
        @DrawableRes
        public static final int resId2131233578 = 2131233578;
        @DrawableRes
        public static final int resId2131233579 = 2131233579;
        /**
         * The closing run goes from 2131233528 to 2131233550, twenty-three values. It continues
         * directly from the 2131233527 that ends the earlier run.
         */
        @DrawableRes
        public static final int resId2131233528 = 2131233528;
        @DrawableRes
        public static final int resId2131233529 = 2131233529;
        @DrawableRes
        public static final int resId2131233530 = 2131233530;
        @DrawableRes
        public static final int resId2131233531 = 2131233531;
        @DrawableRes
        public static final int resId2131233532 = 2131233532;
        @DrawableRes
        public static final int resId2131233533 = 2131233533;
        @DrawableRes
        public static final int resId2131233534 = 2131233534;
        @DrawableRes
        public static final int resId2131233535 = 2131233535;
        @DrawableRes
        public static final int resId2131233536 = 2131233536;
        @DrawableRes
        public static final int resId2131233537 = 2131233537;
        @DrawableRes
        public static final int resId2131233538 = 2131233538;
        @DrawableRes
        public static final int resId2131233539 = 2131233539;
        @DrawableRes
        public static final int resId2131233540 = 2131233540;
        @DrawableRes
        public static final int resId2131233541 = 2131233541;
        @DrawableRes
        public static final int resId2131233542 = 2131233542;
        @DrawableRes
        public static final int resId2131233543 = 2131233543;
        @DrawableRes
        public static final int resId2131233544 = 2131233544;
        @DrawableRes
        public static final int resId2131233545 = 2131233545;
        @DrawableRes
        public static final int resId2131233546 = 2131233546;
        @DrawableRes
        public static final int resId2131233547 = 2131233547;
        @DrawableRes
        public static final int resId2131233548 = 2131233548;
        @DrawableRes
        public static final int resId2131233549 = 2131233549;
        /**
         * This is the last field, 2131233550. Here the nested class and the outer class close
         * without any methods, so reading these 364 static fields is all the class offers to
         * callers.
         */
        @DrawableRes
        public static final int resId2131233550 = 2131233550;
    }

}
