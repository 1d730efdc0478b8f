/*
 * Defines drawable resource identifiers as int constants inside one nested holder, so other code
 * can name a drawable by field instead of by number. Some constants copy a field of the generated
 * R.drawable class, so their value follows that class. The rest are int literals fixed here, and
 * each one's field name ends in the same digits as its value. Every field carries @DrawableRes,
 * which lets Android lint flag one of these ints being passed where another resource type is
 * expected. There are no methods and no mutable state, and no call order matters.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;

/**
 * Marked final so it cannot be subclassed; its only member is the nested holder, so callers reach
 * every constant as ResourceIds.DrawableIds.fieldName.
 */
public final class ResourceIds {

    /**
     * Static nested, so no ResourceIds instance is needed to read its fields. It declares 387
     * public static final int fields: 9 copy an R.drawable field and 378 are int literals. No
     * field's initializer refers to another field here, so reordering, adding or deleting one
     * leaves every other value unchanged.
     */
    public static final class DrawableIds {
        /**
         * Copies an R.drawable field whose identifier starts with a dollar sign and contains a
         * doubled underscore; both characters are legal in Java identifiers, so the reference
         * compiles as written. The value is whatever the resource build assigns to that R field,
         * not a number written in this file.
         */
        @DrawableRes
        public static final int avdHidePassword2 = com.sankuai.erp.rms.waiter.pad.R.drawable.$avd_hide_password__2;

        /**
         * Pairs by name with the field above and also reads R.drawable. If the referenced drawable
         * resource were renamed or removed, its R field would disappear and this line would stop
         * compiling, so the mismatch would not go unnoticed.
         */
        @DrawableRes
        public static final int avdShowPassword2 = com.sankuai.erp.rms.waiter.pad.R.drawable.$avd_show_password__2;

        /**
         * Literal-valued fields start here. The name is the word drawable followed by the value's
         * digits, so drawable2131234349 holds 2131234349. A static final int with a constant
         * initializer is a compile-time constant, so javac copies the number into each class that
         * reads it, and a changed value only reaches callers once they are recompiled. This run
         * climbs by one from 2131234349 to 2131234359: eleven fields (2131234359 − 2131234349 + 1
         * = 11).
         */
        @DrawableRes
        public static final int drawable2131234349 = 2131234349;

        /**
         * Nothing in this file ties these literals to a resource file, so the compiler cannot
         * catch a value that no longer matches a drawable; such a mismatch would only show up when
         * the number is used to load one.
         */
        @DrawableRes
        public static final int drawable2131234350 = 2131234350;

        @DrawableRes
        public static final int drawable2131234351 = 2131234351;

        @DrawableRes
        public static final int drawable2131234352 = 2131234352;

        @DrawableRes
        public static final int drawable2131234353 = 2131234353;

        @DrawableRes
        public static final int drawable2131234354 = 2131234354;

        /**
         * Each field in a run is exactly one above the field before it, so drawable2131234355
         * follows drawable2131234354. Keeping that step makes a skipped or doubled number easy to
         * spot by reading down the run.
         */
        @DrawableRes
        public static final int drawable2131234355 = 2131234355;

        @DrawableRes
        public static final int drawable2131234356 = 2131234356;

        @DrawableRes
        public static final int drawable2131234357 = 2131234357;

        @DrawableRes
        public static final int drawable2131234358 = 2131234358;

        @DrawableRes
        public static final int drawable2131234359 = 2131234359;

        /**
         * The values drop back here. After 2131234359, the next field is 2131234308, which begins
         * a run that climbs to 2131234333: twenty-six fields (2131234333 − 2131234308 + 1 = 26).
         * Declaration order therefore does not follow numeric order, so search for a constant by
         * name or value rather than by position.
         */
        @DrawableRes
        public static final int drawable2131234308 = 2131234308;

        @DrawableRes
        public static final int drawable2131234309 = 2131234309;

        @DrawableRes
        public static final int drawable2131234310 = 2131234310;

        @DrawableRes
        public static final int drawable2131234311 = 2131234311;

        @DrawableRes
        public static final int drawable2131234312 = 2131234312;

        @DrawableRes
        public static final int drawable2131234313 = 2131234313;

        @DrawableRes
        public static final int drawable2131234314 = 2131234314;

        @DrawableRes
        public static final int drawable2131234315 = 2131234315;

        @DrawableRes
        public static final int drawable2131234316 = 2131234316;

        @DrawableRes
        public static final int drawable2131234317 = 2131234317;

        @DrawableRes
        public static final int drawable2131234318 = 2131234318;

        /**
         * The compiler does not check that values are unique. Two fields holding the same number
         * would compile, and a lookup by value would then match both, so a new literal should be
         * checked against the existing runs.
         */
        @DrawableRes
        public static final int drawable2131234319 = 2131234319;

        @DrawableRes
        public static final int drawable2131234320 = 2131234320;

        @DrawableRes
        public static final int drawable2131234321 = 2131234321;

        @DrawableRes
        public static final int drawable2131234322 = 2131234322;

        @DrawableRes
        public static final int drawable2131234323 = 2131234323;

        @DrawableRes
        public static final int drawable2131234324 = 2131234324;

        @DrawableRes
        public static final int drawable2131234325 = 2131234325;

        @DrawableRes
        public static final int drawable2131234326 = 2131234326;

        @DrawableRes
        public static final int drawable2131234327 = 2131234327;

        @DrawableRes
        public static final int drawable2131234328 = 2131234328;

        @DrawableRes
        public static final int drawable2131234329 = 2131234329;

        @DrawableRes
        public static final int drawable2131234330 = 2131234330;

        @DrawableRes
        public static final int drawable2131234331 = 2131234331;

        @DrawableRes
        public static final int drawable2131234332 = 2131234332;

        @DrawableRes
        public static final int drawable2131234333 = 2131234333;

        /**
         * Another R-backed field: the R field's snake_case name is turned into camelCase for the
         * field name. From here through abcSwitchThumbMaterial, each R-backed field is followed by
         * two runs of twenty-six literals, with the second run starting 26 below the first.
         */
        @DrawableRes
        public static final int abcSeekbarThumbMaterial = com.sankuai.erp.rms.waiter.pad.R.drawable.abc_seekbar_thumb_material;

        /**
         * Run from 2131234386 to 2131234411, twenty-six fields. Every literal in the holder is
         * below Integer.MAX_VALUE, 2147483647, which an int literal must be; a larger value here
         * would fail to compile rather than wrap around.
         */
        @DrawableRes
        public static final int drawable2131234386 = 2131234386;

        @DrawableRes
        public static final int drawable2131234387 = 2131234387;

        @DrawableRes
        public static final int drawable2131234388 = 2131234388;

        @DrawableRes
        public static final int drawable2131234389 = 2131234389;

        @DrawableRes
        public static final int drawable2131234390 = 2131234390;

        @DrawableRes
        public static final int drawable2131234391 = 2131234391;

        @DrawableRes
        public static final int drawable2131234392 = 2131234392;

        @DrawableRes
        public static final int drawable2131234393 = 2131234393;

        @DrawableRes
        public static final int drawable2131234394 = 2131234394;

        @DrawableRes
        public static final int drawable2131234395 = 2131234395;

        @DrawableRes
        public static final int drawable2131234396 = 2131234396;

        @DrawableRes
        public static final int drawable2131234397 = 2131234397;

        @DrawableRes
        public static final int drawable2131234398 = 2131234398;

        @DrawableRes
        public static final int drawable2131234399 = 2131234399;

        @DrawableRes
        public static final int drawable2131234400 = 2131234400;

        @DrawableRes
        public static final int drawable2131234401 = 2131234401;

        @DrawableRes
        public static final int drawable2131234402 = 2131234402;

        @DrawableRes
        public static final int drawable2131234403 = 2131234403;

        @DrawableRes
        public static final int drawable2131234404 = 2131234404;

        @DrawableRes
        public static final int drawable2131234405 = 2131234405;

        @DrawableRes
        public static final int drawable2131234406 = 2131234406;

        @DrawableRes
        public static final int drawable2131234407 = 2131234407;

        @DrawableRes
        public static final int drawable2131234408 = 2131234408;

        @DrawableRes
        public static final int drawable2131234409 = 2131234409;

        @DrawableRes
        public static final int drawable2131234410 = 2131234410;

        @DrawableRes
        public static final int drawable2131234411 = 2131234411;

        /**
         * Run from 2131234360 to 2131234385, twenty-six fields (2131234386 − 26 = 2131234360). It
         * fills the numbers between the run that ends at 2131234359 and the one that starts at
         * 2131234386. Together the three runs cover 2131234349 to 2131234411 with no gap:
         * sixty-three values (2131234411 − 2131234349 + 1 = 63).
         */
        @DrawableRes
        public static final int drawable2131234360 = 2131234360;

        @DrawableRes
        public static final int drawable2131234361 = 2131234361;

        @DrawableRes
        public static final int drawable2131234362 = 2131234362;

        @DrawableRes
        public static final int drawable2131234363 = 2131234363;

        @DrawableRes
        public static final int drawable2131234364 = 2131234364;

        @DrawableRes
        public static final int drawable2131234365 = 2131234365;

        @DrawableRes
        public static final int drawable2131234366 = 2131234366;

        @DrawableRes
        public static final int drawable2131234367 = 2131234367;

        @DrawableRes
        public static final int drawable2131234368 = 2131234368;

        @DrawableRes
        public static final int drawable2131234369 = 2131234369;

        @DrawableRes
        public static final int drawable2131234370 = 2131234370;

        @DrawableRes
        public static final int drawable2131234371 = 2131234371;

        @DrawableRes
        public static final int drawable2131234372 = 2131234372;

        /**
         * Within a run the name and value move together. drawable2131234373 is the fourteenth
         * field of this run, because 2131234373 − 2131234360 + 1 = 14, so a field's place in its
         * run can be worked out from its digits alone.
         */
        @DrawableRes
        public static final int drawable2131234373 = 2131234373;

        @DrawableRes
        public static final int drawable2131234374 = 2131234374;

        @DrawableRes
        public static final int drawable2131234375 = 2131234375;

        @DrawableRes
        public static final int drawable2131234376 = 2131234376;

        @DrawableRes
        public static final int drawable2131234377 = 2131234377;

        @DrawableRes
        public static final int drawable2131234378 = 2131234378;

        @DrawableRes
        public static final int drawable2131234379 = 2131234379;

        @DrawableRes
        public static final int drawable2131234380 = 2131234380;

        @DrawableRes
        public static final int drawable2131234381 = 2131234381;

        @DrawableRes
        public static final int drawable2131234382 = 2131234382;

        @DrawableRes
        public static final int drawable2131234383 = 2131234383;

        @DrawableRes
        public static final int drawable2131234384 = 2131234384;

        @DrawableRes
        public static final int drawable2131234385 = 2131234385;

        /**
         * Its initializer names another class's field, so whether javac inlines the value into
         * callers depends on whether that R field is itself a constant variable. If it is not,
         * callers read the value when DrawableIds is initialized. The literal fields, by contrast,
         * are always inlined.
         */
        @DrawableRes
        public static final int abcSeekbarTickMarkMaterial = com.sankuai.erp.rms.waiter.pad.R.drawable.abc_seekbar_tick_mark_material;

        /**
         * Run from 2131234438 to 2131234463, twenty-six fields, and the higher of the two runs
         * that follow abcSeekbarTickMarkMaterial.
         */
        @DrawableRes
        public static final int drawable2131234438 = 2131234438;

        @DrawableRes
        public static final int drawable2131234439 = 2131234439;

        @DrawableRes
        public static final int drawable2131234440 = 2131234440;

        @DrawableRes
        public static final int drawable2131234441 = 2131234441;

        @DrawableRes
        public static final int drawable2131234442 = 2131234442;

        @DrawableRes
        public static final int drawable2131234443 = 2131234443;

        @DrawableRes
        public static final int drawable2131234444 = 2131234444;

        @DrawableRes
        public static final int drawable2131234445 = 2131234445;

        @DrawableRes
        public static final int drawable2131234446 = 2131234446;

        @DrawableRes
        public static final int drawable2131234447 = 2131234447;

        @DrawableRes
        public static final int drawable2131234448 = 2131234448;

        @DrawableRes
        public static final int drawable2131234449 = 2131234449;

        @DrawableRes
        public static final int drawable2131234450 = 2131234450;

        @DrawableRes
        public static final int drawable2131234451 = 2131234451;

        @DrawableRes
        public static final int drawable2131234452 = 2131234452;

        @DrawableRes
        public static final int drawable2131234453 = 2131234453;

        @DrawableRes
        public static final int drawable2131234454 = 2131234454;

        @DrawableRes
        public static final int drawable2131234455 = 2131234455;

        @DrawableRes
        public static final int drawable2131234456 = 2131234456;

        @DrawableRes
        public static final int drawable2131234457 = 2131234457;

        @DrawableRes
        public static final int drawable2131234458 = 2131234458;

        @DrawableRes
        public static final int drawable2131234459 = 2131234459;

        @DrawableRes
        public static final int drawable2131234460 = 2131234460;

        @DrawableRes
        public static final int drawable2131234461 = 2131234461;

        @DrawableRes
        public static final int drawable2131234462 = 2131234462;

        @DrawableRes
        public static final int drawable2131234463 = 2131234463;

        /**
         * Run from 2131234412 to 2131234437, twenty-six fields, starting 26 below the run above
         * (2131234438 − 26 = 2131234412). With the run before abcSeekbarTickMarkMaterial, it
         * leaves 2131234386 through 2131234463 continuous.
         */
        @DrawableRes
        public static final int drawable2131234412 = 2131234412;

        @DrawableRes
        public static final int drawable2131234413 = 2131234413;

        @DrawableRes
        public static final int drawable2131234414 = 2131234414;

        @DrawableRes
        public static final int drawable2131234415 = 2131234415;

        @DrawableRes
        public static final int drawable2131234416 = 2131234416;

        @DrawableRes
        public static final int drawable2131234417 = 2131234417;

        @DrawableRes
        public static final int drawable2131234418 = 2131234418;

        @DrawableRes
        public static final int drawable2131234419 = 2131234419;

        @DrawableRes
        public static final int drawable2131234420 = 2131234420;

        @DrawableRes
        public static final int drawable2131234421 = 2131234421;

        @DrawableRes
        public static final int drawable2131234422 = 2131234422;

        @DrawableRes
        public static final int drawable2131234423 = 2131234423;

        @DrawableRes
        public static final int drawable2131234424 = 2131234424;

        @DrawableRes
        public static final int drawable2131234425 = 2131234425;

        @DrawableRes
        public static final int drawable2131234426 = 2131234426;

        @DrawableRes
        public static final int drawable2131234427 = 2131234427;

        @DrawableRes
        public static final int drawable2131234428 = 2131234428;

        @DrawableRes
        public static final int drawable2131234429 = 2131234429;

        @DrawableRes
        public static final int drawable2131234430 = 2131234430;

        @DrawableRes
        public static final int drawable2131234431 = 2131234431;

        @DrawableRes
        public static final int drawable2131234432 = 2131234432;

        @DrawableRes
        public static final int drawable2131234433 = 2131234433;

        @DrawableRes
        public static final int drawable2131234434 = 2131234434;

        @DrawableRes
        public static final int drawable2131234435 = 2131234435;

        @DrawableRes
        public static final int drawable2131234436 = 2131234436;

        @DrawableRes
        public static final int drawable2131234437 = 2131234437;

        /**
         * The thumb, tick mark and track seekbar fields each copy their own R field and none is
         * derived from another, so a change to one drawable resource affects only its own
         * constant.
         */
        @DrawableRes
        public static final int abcSeekbarTrackMaterial = com.sankuai.erp.rms.waiter.pad.R.drawable.abc_seekbar_track_material;

        /**
         * Run from 2131234490 to 2131234515, twenty-six fields, again the higher block of its
         * pair.
         */
        @DrawableRes
        public static final int drawable2131234490 = 2131234490;

        @DrawableRes
        public static final int drawable2131234491 = 2131234491;

        @DrawableRes
        public static final int drawable2131234492 = 2131234492;

        @DrawableRes
        public static final int drawable2131234493 = 2131234493;

        @DrawableRes
        public static final int drawable2131234494 = 2131234494;

        @DrawableRes
        public static final int drawable2131234495 = 2131234495;

        @DrawableRes
        public static final int drawable2131234496 = 2131234496;

        @DrawableRes
        public static final int drawable2131234497 = 2131234497;

        @DrawableRes
        public static final int drawable2131234498 = 2131234498;

        @DrawableRes
        public static final int drawable2131234499 = 2131234499;

        @DrawableRes
        public static final int drawable2131234500 = 2131234500;

        @DrawableRes
        public static final int drawable2131234501 = 2131234501;

        @DrawableRes
        public static final int drawable2131234502 = 2131234502;

        @DrawableRes
        public static final int drawable2131234503 = 2131234503;

        @DrawableRes
        public static final int drawable2131234504 = 2131234504;

        @DrawableRes
        public static final int drawable2131234505 = 2131234505;

        @DrawableRes
        public static final int drawable2131234506 = 2131234506;

        @DrawableRes
        public static final int drawable2131234507 = 2131234507;

        @DrawableRes
        public static final int drawable2131234508 = 2131234508;

        @DrawableRes
        public static final int drawable2131234509 = 2131234509;

        @DrawableRes
        public static final int drawable2131234510 = 2131234510;

        @DrawableRes
        public static final int drawable2131234511 = 2131234511;

        @DrawableRes
        public static final int drawable2131234512 = 2131234512;

        @DrawableRes
        public static final int drawable2131234513 = 2131234513;

        @DrawableRes
        public static final int drawable2131234514 = 2131234514;

        @DrawableRes
        public static final int drawable2131234515 = 2131234515;

        /**
         * Run from 2131234464 to 2131234489, twenty-six fields (2131234490 − 26 = 2131234464).
         * Together with the block above, it covers 2131234464 through 2131234515 without a gap.
         */
        @DrawableRes
        public static final int drawable2131234464 = 2131234464;

        @DrawableRes
        public static final int drawable2131234465 = 2131234465;

        @DrawableRes
        public static final int drawable2131234466 = 2131234466;

        @DrawableRes
        public static final int drawable2131234467 = 2131234467;

        @DrawableRes
        public static final int drawable2131234468 = 2131234468;

        @DrawableRes
        public static final int drawable2131234469 = 2131234469;

        @DrawableRes
        public static final int drawable2131234470 = 2131234470;

        @DrawableRes
        public static final int drawable2131234471 = 2131234471;

        @DrawableRes
        public static final int drawable2131234472 = 2131234472;

        @DrawableRes
        public static final int drawable2131234473 = 2131234473;

        @DrawableRes
        public static final int drawable2131234474 = 2131234474;

        @DrawableRes
        public static final int drawable2131234475 = 2131234475;

        @DrawableRes
        public static final int drawable2131234476 = 2131234476;

        @DrawableRes
        public static final int drawable2131234477 = 2131234477;

        @DrawableRes
        public static final int drawable2131234478 = 2131234478;

        @DrawableRes
        public static final int drawable2131234479 = 2131234479;

        @DrawableRes
        public static final int drawable2131234480 = 2131234480;

        @DrawableRes
        public static final int drawable2131234481 = 2131234481;

        @DrawableRes
        public static final int drawable2131234482 = 2131234482;

        @DrawableRes
        public static final int drawable2131234483 = 2131234483;

        @DrawableRes
        public static final int drawable2131234484 = 2131234484;

        @DrawableRes
        public static final int drawable2131234485 = 2131234485;

        @DrawableRes
        public static final int drawable2131234486 = 2131234486;

        @DrawableRes
        public static final int drawable2131234487 = 2131234487;

        @DrawableRes
        public static final int drawable2131234488 = 2131234488;

        @DrawableRes
        public static final int drawable2131234489 = 2131234489;

        /**
         * The name keeps every part of the R field's name, including the short parts, as it
         * stands. Like the other R-backed fields, it cannot drift out of step with its resource.
         */
        @DrawableRes
        public static final int abcSpinnerMtrlAmAlpha = com.sankuai.erp.rms.waiter.pad.R.drawable.abc_spinner_mtrl_am_alpha;

        /**
         * Run from 2131234542 to 2131234567, twenty-six fields, the higher block of the pair after
         * abcSpinnerMtrlAmAlpha.
         */
        @DrawableRes
        public static final int drawable2131234542 = 2131234542;

        @DrawableRes
        public static final int drawable2131234543 = 2131234543;

        @DrawableRes
        public static final int drawable2131234544 = 2131234544;

        @DrawableRes
        public static final int drawable2131234545 = 2131234545;

        @DrawableRes
        public static final int drawable2131234546 = 2131234546;

        @DrawableRes
        public static final int drawable2131234547 = 2131234547;

        @DrawableRes
        public static final int drawable2131234548 = 2131234548;

        @DrawableRes
        public static final int drawable2131234549 = 2131234549;

        @DrawableRes
        public static final int drawable2131234550 = 2131234550;

        @DrawableRes
        public static final int drawable2131234551 = 2131234551;

        @DrawableRes
        public static final int drawable2131234552 = 2131234552;

        @DrawableRes
        public static final int drawable2131234553 = 2131234553;

        @DrawableRes
        public static final int drawable2131234554 = 2131234554;

        @DrawableRes
        public static final int drawable2131234555 = 2131234555;

        @DrawableRes
        public static final int drawable2131234556 = 2131234556;

        @DrawableRes
        public static final int drawable2131234557 = 2131234557;

        @DrawableRes
        public static final int drawable2131234558 = 2131234558;

        @DrawableRes
        public static final int drawable2131234559 = 2131234559;

        @DrawableRes
        public static final int drawable2131234560 = 2131234560;

        @DrawableRes
        public static final int drawable2131234561 = 2131234561;

        @DrawableRes
        public static final int drawable2131234562 = 2131234562;

        @DrawableRes
        public static final int drawable2131234563 = 2131234563;

        @DrawableRes
        public static final int drawable2131234564 = 2131234564;

        @DrawableRes
        public static final int drawable2131234565 = 2131234565;

        @DrawableRes
        public static final int drawable2131234566 = 2131234566;

        @DrawableRes
        public static final int drawable2131234567 = 2131234567;

        /**
         * Run from 2131234516 to 2131234541, twenty-six fields. Its first value is one above the
         * last value of the run from 2131234490 to 2131234515, so the numbers continue across the
         * R-backed field between them.
         */
        @DrawableRes
        public static final int drawable2131234516 = 2131234516;

        @DrawableRes
        public static final int drawable2131234517 = 2131234517;

        @DrawableRes
        public static final int drawable2131234518 = 2131234518;

        @DrawableRes
        public static final int drawable2131234519 = 2131234519;

        @DrawableRes
        public static final int drawable2131234520 = 2131234520;

        @DrawableRes
        public static final int drawable2131234521 = 2131234521;

        @DrawableRes
        public static final int drawable2131234522 = 2131234522;

        @DrawableRes
        public static final int drawable2131234523 = 2131234523;

        @DrawableRes
        public static final int drawable2131234524 = 2131234524;

        @DrawableRes
        public static final int drawable2131234525 = 2131234525;

        @DrawableRes
        public static final int drawable2131234526 = 2131234526;

        @DrawableRes
        public static final int drawable2131234527 = 2131234527;

        @DrawableRes
        public static final int drawable2131234528 = 2131234528;

        @DrawableRes
        public static final int drawable2131234529 = 2131234529;

        @DrawableRes
        public static final int drawable2131234530 = 2131234530;

        @DrawableRes
        public static final int drawable2131234531 = 2131234531;

        @DrawableRes
        public static final int drawable2131234532 = 2131234532;

        @DrawableRes
        public static final int drawable2131234533 = 2131234533;

        @DrawableRes
        public static final int drawable2131234534 = 2131234534;

        @DrawableRes
        public static final int drawable2131234535 = 2131234535;

        @DrawableRes
        public static final int drawable2131234536 = 2131234536;

        @DrawableRes
        public static final int drawable2131234537 = 2131234537;

        @DrawableRes
        public static final int drawable2131234538 = 2131234538;

        @DrawableRes
        public static final int drawable2131234539 = 2131234539;

        @DrawableRes
        public static final int drawable2131234540 = 2131234540;

        @DrawableRes
        public static final int drawable2131234541 = 2131234541;

        /**
         * This is the longest name in the holder. Since the name is derived from the R field's
         * name and not from its value, renaming the resource would require renaming this field and
         * every caller to keep the link obvious.
         */
        @DrawableRes
        public static final int abcSpinnerTextfieldBackgroundMaterial = com.sankuai.erp.rms.waiter.pad.R.drawable.abc_spinner_textfield_background_material;

        /**
         * Run from 2131234594 to 2131234619, twenty-six fields (2131234619 − 2131234594 + 1 = 26).
         */
        @DrawableRes
        public static final int drawable2131234594 = 2131234594;

        @DrawableRes
        public static final int drawable2131234595 = 2131234595;

        @DrawableRes
        public static final int drawable2131234596 = 2131234596;

        @DrawableRes
        public static final int drawable2131234597 = 2131234597;

        @DrawableRes
        public static final int drawable2131234598 = 2131234598;

        @DrawableRes
        public static final int drawable2131234599 = 2131234599;

        @DrawableRes
        public static final int drawable2131234600 = 2131234600;

        @DrawableRes
        public static final int drawable2131234601 = 2131234601;

        @DrawableRes
        public static final int drawable2131234602 = 2131234602;

        @DrawableRes
        public static final int drawable2131234603 = 2131234603;

        @DrawableRes
        public static final int drawable2131234604 = 2131234604;

        @DrawableRes
        public static final int drawable2131234605 = 2131234605;

        @DrawableRes
        public static final int drawable2131234606 = 2131234606;

        @DrawableRes
        public static final int drawable2131234607 = 2131234607;

        @DrawableRes
        public static final int drawable2131234608 = 2131234608;

        @DrawableRes
        public static final int drawable2131234609 = 2131234609;

        @DrawableRes
        public static final int drawable2131234610 = 2131234610;

        @DrawableRes
        public static final int drawable2131234611 = 2131234611;

        @DrawableRes
        public static final int drawable2131234612 = 2131234612;

        @DrawableRes
        public static final int drawable2131234613 = 2131234613;

        @DrawableRes
        public static final int drawable2131234614 = 2131234614;

        @DrawableRes
        public static final int drawable2131234615 = 2131234615;

        @DrawableRes
        public static final int drawable2131234616 = 2131234616;

        @DrawableRes
        public static final int drawable2131234617 = 2131234617;

        @DrawableRes
        public static final int drawable2131234618 = 2131234618;

        @DrawableRes
        public static final int drawable2131234619 = 2131234619;

        /**
         * Run from 2131234568 to 2131234593, twenty-six fields, which sits just above the
         * 2131234542 run, whose last value is 2131234567.
         */
        @DrawableRes
        public static final int drawable2131234568 = 2131234568;

        @DrawableRes
        public static final int drawable2131234569 = 2131234569;

        @DrawableRes
        public static final int drawable2131234570 = 2131234570;

        @DrawableRes
        public static final int drawable2131234571 = 2131234571;

        @DrawableRes
        public static final int drawable2131234572 = 2131234572;

        @DrawableRes
        public static final int drawable2131234573 = 2131234573;

        @DrawableRes
        public static final int drawable2131234574 = 2131234574;

        @DrawableRes
        public static final int drawable2131234575 = 2131234575;

        @DrawableRes
        public static final int drawable2131234576 = 2131234576;

        @DrawableRes
        public static final int drawable2131234577 = 2131234577;

        @DrawableRes
        public static final int drawable2131234578 = 2131234578;

        @DrawableRes
        public static final int drawable2131234579 = 2131234579;

        @DrawableRes
        public static final int drawable2131234580 = 2131234580;

        @DrawableRes
        public static final int drawable2131234581 = 2131234581;

        @DrawableRes
        public static final int drawable2131234582 = 2131234582;

        @DrawableRes
        public static final int drawable2131234583 = 2131234583;

        @DrawableRes
        public static final int drawable2131234584 = 2131234584;

        @DrawableRes
        public static final int drawable2131234585 = 2131234585;

        @DrawableRes
        public static final int drawable2131234586 = 2131234586;

        @DrawableRes
        public static final int drawable2131234587 = 2131234587;

        @DrawableRes
        public static final int drawable2131234588 = 2131234588;

        @DrawableRes
        public static final int drawable2131234589 = 2131234589;

        @DrawableRes
        public static final int drawable2131234590 = 2131234590;

        @DrawableRes
        public static final int drawable2131234591 = 2131234591;

        @DrawableRes
        public static final int drawable2131234592 = 2131234592;

        @DrawableRes
        public static final int drawable2131234593 = 2131234593;

        /**
         * Last of the R-backed fields that are followed by the regular pair of twenty-six-field
         * runs; the pattern changes after abcSwitchTrackMtrlAlpha.
         */
        @DrawableRes
        public static final int abcSwitchThumbMaterial = com.sankuai.erp.rms.waiter.pad.R.drawable.abc_switch_thumb_material;

        /**
         * Run from 2131234646 to 2131234671, twenty-six fields.
         */
        @DrawableRes
        public static final int drawable2131234646 = 2131234646;

        @DrawableRes
        public static final int drawable2131234647 = 2131234647;

        @DrawableRes
        public static final int drawable2131234648 = 2131234648;

        @DrawableRes
        public static final int drawable2131234649 = 2131234649;

        @DrawableRes
        public static final int drawable2131234650 = 2131234650;

        @DrawableRes
        public static final int drawable2131234651 = 2131234651;

        @DrawableRes
        public static final int drawable2131234652 = 2131234652;

        @DrawableRes
        public static final int drawable2131234653 = 2131234653;

        @DrawableRes
        public static final int drawable2131234654 = 2131234654;

        @DrawableRes
        public static final int drawable2131234655 = 2131234655;

        @DrawableRes
        public static final int drawable2131234656 = 2131234656;

        @DrawableRes
        public static final int drawable2131234657 = 2131234657;

        @DrawableRes
        public static final int drawable2131234658 = 2131234658;

        @DrawableRes
        public static final int drawable2131234659 = 2131234659;

        @DrawableRes
        public static final int drawable2131234660 = 2131234660;

        @DrawableRes
        public static final int drawable2131234661 = 2131234661;

        @DrawableRes
        public static final int drawable2131234662 = 2131234662;

        @DrawableRes
        public static final int drawable2131234663 = 2131234663;

        @DrawableRes
        public static final int drawable2131234664 = 2131234664;

        @DrawableRes
        public static final int drawable2131234665 = 2131234665;

        @DrawableRes
        public static final int drawable2131234666 = 2131234666;

        @DrawableRes
        public static final int drawable2131234667 = 2131234667;

        @DrawableRes
        public static final int drawable2131234668 = 2131234668;

        @DrawableRes
        public static final int drawable2131234669 = 2131234669;

        @DrawableRes
        public static final int drawable2131234670 = 2131234670;

        @DrawableRes
        public static final int drawable2131234671 = 2131234671;

        /**
         * Run from 2131234620 to 2131234645, twenty-six fields (2131234646 − 26 = 2131234620),
         * which joins the run above into one span from 2131234620 to 2131234671.
         */
        @DrawableRes
        public static final int drawable2131234620 = 2131234620;

        @DrawableRes
        public static final int drawable2131234621 = 2131234621;

        @DrawableRes
        public static final int drawable2131234622 = 2131234622;

        @DrawableRes
        public static final int drawable2131234623 = 2131234623;

        @DrawableRes
        public static final int drawable2131234624 = 2131234624;

        @DrawableRes
        public static final int drawable2131234625 = 2131234625;

        @DrawableRes
        public static final int drawable2131234626 = 2131234626;

        @DrawableRes
        public static final int drawable2131234627 = 2131234627;

        @DrawableRes
        public static final int drawable2131234628 = 2131234628;

        @DrawableRes
        public static final int drawable2131234629 = 2131234629;

        @DrawableRes
        public static final int drawable2131234630 = 2131234630;

        @DrawableRes
        public static final int drawable2131234631 = 2131234631;

        @DrawableRes
        public static final int drawable2131234632 = 2131234632;

        @DrawableRes
        public static final int drawable2131234633 = 2131234633;

        @DrawableRes
        public static final int drawable2131234634 = 2131234634;

        @DrawableRes
        public static final int drawable2131234635 = 2131234635;

        @DrawableRes
        public static final int drawable2131234636 = 2131234636;

        @DrawableRes
        public static final int drawable2131234637 = 2131234637;

        @DrawableRes
        public static final int drawable2131234638 = 2131234638;

        @DrawableRes
        public static final int drawable2131234639 = 2131234639;

        @DrawableRes
        public static final int drawable2131234640 = 2131234640;

        @DrawableRes
        public static final int drawable2131234641 = 2131234641;

        @DrawableRes
        public static final int drawable2131234642 = 2131234642;

        @DrawableRes
        public static final int drawable2131234643 = 2131234643;

        @DrawableRes
        public static final int drawable2131234644 = 2131234644;

        @DrawableRes
        public static final int drawable2131234645 = 2131234645;

        /**
         * Ninth and last R-backed field, copying its value from R.drawable like the other eight.
         * Any later field in the holder is a plain literal.
         */
        @DrawableRes
        public static final int abcSwitchTrackMtrlAlpha = com.sankuai.erp.rms.waiter.pad.R.drawable.abc_switch_track_mtrl_alpha;

        /**
         * Run from 2131234698 to 2131234723, twenty-six fields. 2131234723 is the largest literal
         * in the holder, still well inside the int range.
         */
        @DrawableRes
        public static final int drawable2131234698 = 2131234698;

        @DrawableRes
        public static final int drawable2131234699 = 2131234699;

        @DrawableRes
        public static final int drawable2131234700 = 2131234700;

        @DrawableRes
        public static final int drawable2131234701 = 2131234701;

        @DrawableRes
        public static final int drawable2131234702 = 2131234702;

        @DrawableRes
        public static final int drawable2131234703 = 2131234703;

        @DrawableRes
        public static final int drawable2131234704 = 2131234704;

        @DrawableRes
        public static final int drawable2131234705 = 2131234705;

        @DrawableRes
        public static final int drawable2131234706 = 2131234706;

        @DrawableRes
        public static final int drawable2131234707 = 2131234707;

        @DrawableRes
        public static final int drawable2131234708 = 2131234708;

        @DrawableRes
        public static final int drawable2131234709 = 2131234709;

        @DrawableRes
        public static final int drawable2131234710 = 2131234710;

        @DrawableRes
        public static final int drawable2131234711 = 2131234711;

        @DrawableRes
        public static final int drawable2131234712 = 2131234712;

        @DrawableRes
        public static final int drawable2131234713 = 2131234713;

        @DrawableRes
        public static final int drawable2131234714 = 2131234714;

        @DrawableRes
        public static final int drawable2131234715 = 2131234715;

        @DrawableRes
        public static final int drawable2131234716 = 2131234716;

        @DrawableRes
        public static final int drawable2131234717 = 2131234717;

        @DrawableRes
        public static final int drawable2131234718 = 2131234718;

        @DrawableRes
        public static final int drawable2131234719 = 2131234719;

        @DrawableRes
        public static final int drawable2131234720 = 2131234720;

        @DrawableRes
        public static final int drawable2131234721 = 2131234721;

        @DrawableRes
        public static final int drawable2131234722 = 2131234722;

        @DrawableRes
        public static final int drawable2131234723 = 2131234723;

        /**
         * Final run, only three fields long: 2131234672, 2131234673 and 2131234674 (2131234674 −
         * 2131234672 + 1 = 3), so the twenty-six-per-run shape seen above does not hold here. A
         * new literal keeps the file's convention only if its name repeats its value's digits.
         */
        @DrawableRes
        public static final int drawable2131234672 = 2131234672;

        @DrawableRes
        public static final int drawable2131234673 = 2131234673;

        /**
         * Last field in the holder. The closing braces that follow end DrawableIds and then
         * ResourceIds, so a new drawable constant belongs above them, inside the nested class.
         */
        @DrawableRes
        public static final int drawable2131234674 = 2131234674;
    }
}
