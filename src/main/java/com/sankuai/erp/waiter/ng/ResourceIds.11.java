/*
 * Gathers Android resource ids into public static final int fields, grouped by nested class, so
 * other code can name an id through one of these fields. Three string fields in StringIds and the
 * raw field in LayoutIds2 take their values from the generated R class. Every other id is written
 * out as a literal whose digits also end the field's name. Support-library annotations tag each
 * field with its resource kind, so lint can flag an id passed to the wrong kind of lookup. No
 * method runs here, and the only mutable state is the two static ChangeQuickRedirect fields, which
 * start as null.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.LayoutRes;
import android.support.annotation.RawRes;
import android.support.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Final and holding only static nested classes, it carries no instance state. Its implicit
 * constructor is public, like the class, but no member needs an instance.
 */
public final class ResourceIds {

    /**
     * Every string id here is read from R.string rather than written as a number, so its value
     * follows whatever the resource build assigns to that name. Renaming or removing a referenced
     * string makes this class fail to compile instead of leaving it pointing at the wrong id.
     */
    public static final class StringIds {
        /**
         * Unlike every other field in StringIds, this one is neither final nor initialised, so it
         * holds null until something assigns it. Its type comes from the Robust library. Being
         * static, it is one slot shared by all code that touches StringIds, not a per-instance
         * value.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @StringRes
        public static final int abcActionBarUpDescription = R.string.abc_action_bar_up_description;
        /**
         * Same pattern as the field above: the annotation catches a wrong resource kind through
         * lint, and the R reference catches a wrong name at compile time.
         */
        @StringRes
        public static final int abcActionMenuOverflowDescription = R.string.abc_action_menu_overflow_description;
        /**
         * This is the last R-backed string. Strings2 below switches to literal numbers, so the
         * compiler does not check its ids against R.
         */
        @StringRes
        public static final int abcActionModeDone = R.string.abc_action_mode_done;
    }

    /**
     * Holds string ids written as literal numbers, so they keep the same values whatever R
     * generates. Nothing in this class recomputes them when resources change. Each field is named
     * stringId followed by the same digits as its value: for example, stringId2132084000 holds
     * 2132084000. A lookup by name therefore shows the number directly.
     */
    public static final class Strings2 {
        /**
         * The first two entries, 2132082690 and 2132082699, stand alone and do not continue into
         * the run declared after them.
         */
        @StringRes
        public static final int stringId2132082690 = 2132082690;
        @StringRes
        public static final int stringId2132082699 = 2132082699;
        /**
         * From here to stringId2132084013 the values rise by one per field: 16 ids, from
         * 2132083998 through 2132084013, since 2132084013 minus 2132083998 plus one is 16. A
         * skipped or repeated number would show as a break in that count.
         */
        @StringRes
        public static final int stringId2132083998 = 2132083998;
        @StringRes
        public static final int stringId2132083999 = 2132083999;
        @StringRes
        public static final int stringId2132084000 = 2132084000;
        @StringRes
        public static final int stringId2132084001 = 2132084001;
        @StringRes
        public static final int stringId2132084002 = 2132084002;
        @StringRes
        public static final int stringId2132084003 = 2132084003;
        @StringRes
        public static final int stringId2132084004 = 2132084004;
        @StringRes
        public static final int stringId2132084005 = 2132084005;
        @StringRes
        public static final int stringId2132084006 = 2132084006;
        @StringRes
        public static final int stringId2132084007 = 2132084007;
        @StringRes
        public static final int stringId2132084008 = 2132084008;
        @StringRes
        public static final int stringId2132084009 = 2132084009;
        @StringRes
        public static final int stringId2132084010 = 2132084010;
        @StringRes
        public static final int stringId2132084011 = 2132084011;
        @StringRes
        public static final int stringId2132084012 = 2132084012;
        @StringRes
        public static final int stringId2132084013 = 2132084013;
        /**
         * 2132082713 sits alone between two runs and is far below its neighbours, so declaration
         * order does not follow numeric order. Java does not care, because each field is read by
         * its name, not by its position.
         */
        @StringRes
        public static final int stringId2132082713 = 2132082713;
        /**
         * Run of 26 consecutive values, 2132084066 through 2132084091: 2132084091 minus 2132084066
         * is 25, plus one for the first value.
         */
        @StringRes
        public static final int stringId2132084066 = 2132084066;
        @StringRes
        public static final int stringId2132084067 = 2132084067;
        @StringRes
        public static final int stringId2132084068 = 2132084068;
        @StringRes
        public static final int stringId2132084069 = 2132084069;
        @StringRes
        public static final int stringId2132084070 = 2132084070;
        @StringRes
        public static final int stringId2132084071 = 2132084071;
        @StringRes
        public static final int stringId2132084072 = 2132084072;
        @StringRes
        public static final int stringId2132084073 = 2132084073;
        @StringRes
        public static final int stringId2132084074 = 2132084074;
        @StringRes
        public static final int stringId2132084075 = 2132084075;
        @StringRes
        public static final int stringId2132084076 = 2132084076;
        @StringRes
        public static final int stringId2132084077 = 2132084077;
        @StringRes
        public static final int stringId2132084078 = 2132084078;
        @StringRes
        public static final int stringId2132084079 = 2132084079;
        @StringRes
        public static final int stringId2132084080 = 2132084080;
        @StringRes
        public static final int stringId2132084081 = 2132084081;
        @StringRes
        public static final int stringId2132084082 = 2132084082;
        @StringRes
        public static final int stringId2132084083 = 2132084083;
        @StringRes
        public static final int stringId2132084084 = 2132084084;
        @StringRes
        public static final int stringId2132084085 = 2132084085;
        @StringRes
        public static final int stringId2132084086 = 2132084086;
        @StringRes
        public static final int stringId2132084087 = 2132084087;
        @StringRes
        public static final int stringId2132084088 = 2132084088;
        @StringRes
        public static final int stringId2132084089 = 2132084089;
        @StringRes
        public static final int stringId2132084090 = 2132084090;
        @StringRes
        public static final int stringId2132084091 = 2132084091;
        /**
         * These 26 ids, 2132084040 through 2132084065, end exactly one below where the previous
         * run began. Together the two runs cover 2132084040 through 2132084091 with no value
         * missing or repeated.
         */
        @StringRes
        public static final int stringId2132084040 = 2132084040;
        @StringRes
        public static final int stringId2132084041 = 2132084041;
        @StringRes
        public static final int stringId2132084042 = 2132084042;
        @StringRes
        public static final int stringId2132084043 = 2132084043;
        @StringRes
        public static final int stringId2132084044 = 2132084044;
        @StringRes
        public static final int stringId2132084045 = 2132084045;
        @StringRes
        public static final int stringId2132084046 = 2132084046;
        @StringRes
        public static final int stringId2132084047 = 2132084047;
        @StringRes
        public static final int stringId2132084048 = 2132084048;
        @StringRes
        public static final int stringId2132084049 = 2132084049;
        @StringRes
        public static final int stringId2132084050 = 2132084050;
        @StringRes
        public static final int stringId2132084051 = 2132084051;
        @StringRes
        public static final int stringId2132084052 = 2132084052;
        @StringRes
        public static final int stringId2132084053 = 2132084053;
        @StringRes
        public static final int stringId2132084054 = 2132084054;
        @StringRes
        public static final int stringId2132084055 = 2132084055;
        @StringRes
        public static final int stringId2132084056 = 2132084056;
        @StringRes
        public static final int stringId2132084057 = 2132084057;
        @StringRes
        public static final int stringId2132084058 = 2132084058;
        @StringRes
        public static final int stringId2132084059 = 2132084059;
        @StringRes
        public static final int stringId2132084060 = 2132084060;
        @StringRes
        public static final int stringId2132084061 = 2132084061;
        @StringRes
        public static final int stringId2132084062 = 2132084062;
        @StringRes
        public static final int stringId2132084063 = 2132084063;
        @StringRes
        public static final int stringId2132084064 = 2132084064;
        /**
         * Last entry of Strings2. Every field in this class is a compile-time constant, so its
         * number is inlined into the bytecode of each class that reads it. Editing a value here
         * does not change callers that were compiled earlier until they are rebuilt.
         */
        @StringRes
        public static final int stringId2132084065 = 2132084065;
    }

    /**
     * Holds layout ids as literal constants in the same name-equals-value style as Strings2, plus
     * one raw-resource id read from R. The layout values fall in blocks of consecutive numbers
     * declared out of numeric order. Checked block by block, no two fields share a value.
     */
    public static final class LayoutIds2 {
        /**
         * 2131689481 stands apart from the blocks below: it is below the first block, which starts
         * at 2131689498, and above the four single ids 2131689474 to 2131689477 declared further
         * down.
         */
        @LayoutRes
        public static final int layoutId2131689481 = 2131689481;
        /**
         * Block of 26 consecutive ids, 2131689498 through 2131689523, one per field in ascending
         * order.
         */
        @LayoutRes
        public static final int layoutId2131689498 = 2131689498;
        @LayoutRes
        public static final int layoutId2131689499 = 2131689499;
        @LayoutRes
        public static final int layoutId2131689500 = 2131689500;
        @LayoutRes
        public static final int layoutId2131689501 = 2131689501;
        @LayoutRes
        public static final int layoutId2131689502 = 2131689502;
        @LayoutRes
        public static final int layoutId2131689503 = 2131689503;
        @LayoutRes
        public static final int layoutId2131689504 = 2131689504;
        @LayoutRes
        public static final int layoutId2131689505 = 2131689505;
        @LayoutRes
        public static final int layoutId2131689506 = 2131689506;
        @LayoutRes
        public static final int layoutId2131689507 = 2131689507;
        @LayoutRes
        public static final int layoutId2131689508 = 2131689508;
        @LayoutRes
        public static final int layoutId2131689509 = 2131689509;
        @LayoutRes
        public static final int layoutId2131689510 = 2131689510;
        @LayoutRes
        public static final int layoutId2131689511 = 2131689511;
        @LayoutRes
        public static final int layoutId2131689512 = 2131689512;
        @LayoutRes
        public static final int layoutId2131689513 = 2131689513;
        @LayoutRes
        public static final int layoutId2131689514 = 2131689514;
        @LayoutRes
        public static final int layoutId2131689515 = 2131689515;
        @LayoutRes
        public static final int layoutId2131689516 = 2131689516;
        @LayoutRes
        public static final int layoutId2131689517 = 2131689517;
        @LayoutRes
        public static final int layoutId2131689518 = 2131689518;
        @LayoutRes
        public static final int layoutId2131689519 = 2131689519;
        @LayoutRes
        public static final int layoutId2131689520 = 2131689520;
        @LayoutRes
        public static final int layoutId2131689521 = 2131689521;
        @LayoutRes
        public static final int layoutId2131689522 = 2131689522;
        @LayoutRes
        public static final int layoutId2131689523 = 2131689523;
        /**
         * Second mutable static in the file, declared in the middle of the constants. Its position
         * changes nothing, because the surrounding fields are compile-time values and it has no
         * initialiser. It holds null until assigned and is shared by all code that reads
         * LayoutIds2.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Block 2131689550 through 2131689575, 26 ids. It is declared before the block 2131689524
         * through 2131689549 that comes just below it in number.
         */
        @LayoutRes
        public static final int layoutId2131689550 = 2131689550;
        @LayoutRes
        public static final int layoutId2131689551 = 2131689551;
        @LayoutRes
        public static final int layoutId2131689552 = 2131689552;
        @LayoutRes
        public static final int layoutId2131689553 = 2131689553;
        @LayoutRes
        public static final int layoutId2131689554 = 2131689554;
        @LayoutRes
        public static final int layoutId2131689555 = 2131689555;
        @LayoutRes
        public static final int layoutId2131689556 = 2131689556;
        @LayoutRes
        public static final int layoutId2131689557 = 2131689557;
        @LayoutRes
        public static final int layoutId2131689558 = 2131689558;
        @LayoutRes
        public static final int layoutId2131689559 = 2131689559;
        @LayoutRes
        public static final int layoutId2131689560 = 2131689560;
        @LayoutRes
        public static final int layoutId2131689561 = 2131689561;
        @LayoutRes
        public static final int layoutId2131689562 = 2131689562;
        @LayoutRes
        public static final int layoutId2131689563 = 2131689563;
        @LayoutRes
        public static final int layoutId2131689564 = 2131689564;
        @LayoutRes
        public static final int layoutId2131689565 = 2131689565;
        @LayoutRes
        public static final int layoutId2131689566 = 2131689566;
        @LayoutRes
        public static final int layoutId2131689567 = 2131689567;
        @LayoutRes
        public static final int layoutId2131689568 = 2131689568;
        @LayoutRes
        public static final int layoutId2131689569 = 2131689569;
        @LayoutRes
        public static final int layoutId2131689570 = 2131689570;
        @LayoutRes
        public static final int layoutId2131689571 = 2131689571;
        @LayoutRes
        public static final int layoutId2131689572 = 2131689572;
        @LayoutRes
        public static final int layoutId2131689573 = 2131689573;
        @LayoutRes
        public static final int layoutId2131689574 = 2131689574;
        @LayoutRes
        public static final int layoutId2131689575 = 2131689575;
        /**
         * 2131689524 through 2131689549 fill the gap between the block ending at 2131689523 and
         * the one starting at 2131689550. At this point 2131689498 through 2131689575 are all
         * present.
         */
        @LayoutRes
        public static final int layoutId2131689524 = 2131689524;
        @LayoutRes
        public static final int layoutId2131689525 = 2131689525;
        @LayoutRes
        public static final int layoutId2131689526 = 2131689526;
        @LayoutRes
        public static final int layoutId2131689527 = 2131689527;
        @LayoutRes
        public static final int layoutId2131689528 = 2131689528;
        @LayoutRes
        public static final int layoutId2131689529 = 2131689529;
        @LayoutRes
        public static final int layoutId2131689530 = 2131689530;
        @LayoutRes
        public static final int layoutId2131689531 = 2131689531;
        @LayoutRes
        public static final int layoutId2131689532 = 2131689532;
        @LayoutRes
        public static final int layoutId2131689533 = 2131689533;
        @LayoutRes
        public static final int layoutId2131689534 = 2131689534;
        @LayoutRes
        public static final int layoutId2131689535 = 2131689535;
        @LayoutRes
        public static final int layoutId2131689536 = 2131689536;
        @LayoutRes
        public static final int layoutId2131689537 = 2131689537;
        @LayoutRes
        public static final int layoutId2131689538 = 2131689538;
        @LayoutRes
        public static final int layoutId2131689539 = 2131689539;
        @LayoutRes
        public static final int layoutId2131689540 = 2131689540;
        @LayoutRes
        public static final int layoutId2131689541 = 2131689541;
        @LayoutRes
        public static final int layoutId2131689542 = 2131689542;
        @LayoutRes
        public static final int layoutId2131689543 = 2131689543;
        @LayoutRes
        public static final int layoutId2131689544 = 2131689544;
        @LayoutRes
        public static final int layoutId2131689545 = 2131689545;
        @LayoutRes
        public static final int layoutId2131689546 = 2131689546;
        @LayoutRes
        public static final int layoutId2131689547 = 2131689547;
        @LayoutRes
        public static final int layoutId2131689548 = 2131689548;
        @LayoutRes
        public static final int layoutId2131689549 = 2131689549;
        @RawRes
        public static final int nwEnvRawId = R.raw.nw_env;
        /**
         * Block 2131689602 through 2131689627, 26 ids, again declared ahead of the lower block
         * that precedes it numerically.
         */
        @LayoutRes
        public static final int layoutId2131689602 = 2131689602;
        @LayoutRes
        public static final int layoutId2131689603 = 2131689603;
        @LayoutRes
        public static final int layoutId2131689604 = 2131689604;
        @LayoutRes
        public static final int layoutId2131689605 = 2131689605;
        @LayoutRes
        public static final int layoutId2131689606 = 2131689606;
        @LayoutRes
        public static final int layoutId2131689607 = 2131689607;
        @LayoutRes
        public static final int layoutId2131689608 = 2131689608;
        @LayoutRes
        public static final int layoutId2131689609 = 2131689609;
        @LayoutRes
        public static final int layoutId2131689610 = 2131689610;
        @LayoutRes
        public static final int layoutId2131689611 = 2131689611;
        @LayoutRes
        public static final int layoutId2131689612 = 2131689612;
        @LayoutRes
        public static final int layoutId2131689613 = 2131689613;
        @LayoutRes
        public static final int layoutId2131689614 = 2131689614;
        @LayoutRes
        public static final int layoutId2131689615 = 2131689615;
        @LayoutRes
        public static final int layoutId2131689616 = 2131689616;
        @LayoutRes
        public static final int layoutId2131689617 = 2131689617;
        @LayoutRes
        public static final int layoutId2131689618 = 2131689618;
        @LayoutRes
        public static final int layoutId2131689619 = 2131689619;
        @LayoutRes
        public static final int layoutId2131689620 = 2131689620;
        @LayoutRes
        public static final int layoutId2131689621 = 2131689621;
        @LayoutRes
        public static final int layoutId2131689622 = 2131689622;
        @LayoutRes
        public static final int layoutId2131689623 = 2131689623;
        @LayoutRes
        public static final int layoutId2131689624 = 2131689624;
        @LayoutRes
        public static final int layoutId2131689625 = 2131689625;
        @LayoutRes
        public static final int layoutId2131689626 = 2131689626;
        @LayoutRes
        public static final int layoutId2131689627 = 2131689627;
        /**
         * 2131689576 through 2131689601 close the gap below the previous block. 2131689498 through
         * 2131689627 now form one unbroken range of 130 ids.
         */
        @LayoutRes
        public static final int layoutId2131689576 = 2131689576;
        @LayoutRes
        public static final int layoutId2131689577 = 2131689577;
        @LayoutRes
        public static final int layoutId2131689578 = 2131689578;
        @LayoutRes
        public static final int layoutId2131689579 = 2131689579;
        @LayoutRes
        public static final int layoutId2131689580 = 2131689580;
        @LayoutRes
        public static final int layoutId2131689581 = 2131689581;
        @LayoutRes
        public static final int layoutId2131689582 = 2131689582;
        @LayoutRes
        public static final int layoutId2131689583 = 2131689583;
        @LayoutRes
        public static final int layoutId2131689584 = 2131689584;
        @LayoutRes
        public static final int layoutId2131689585 = 2131689585;
        @LayoutRes
        public static final int layoutId2131689586 = 2131689586;
        @LayoutRes
        public static final int layoutId2131689587 = 2131689587;
        @LayoutRes
        public static final int layoutId2131689588 = 2131689588;
        @LayoutRes
        public static final int layoutId2131689589 = 2131689589;
        @LayoutRes
        public static final int layoutId2131689590 = 2131689590;
        @LayoutRes
        public static final int layoutId2131689591 = 2131689591;
        @LayoutRes
        public static final int layoutId2131689592 = 2131689592;
        @LayoutRes
        public static final int layoutId2131689593 = 2131689593;
        @LayoutRes
        public static final int layoutId2131689594 = 2131689594;
        @LayoutRes
        public static final int layoutId2131689595 = 2131689595;
        @LayoutRes
        public static final int layoutId2131689596 = 2131689596;
        @LayoutRes
        public static final int layoutId2131689597 = 2131689597;
        @LayoutRes
        public static final int layoutId2131689598 = 2131689598;
        @LayoutRes
        public static final int layoutId2131689599 = 2131689599;
        @LayoutRes
        public static final int layoutId2131689600 = 2131689600;
        @LayoutRes
        public static final int layoutId2131689601 = 2131689601;
        /**
         * First of four single ids, 2131689474 to 2131689477, each declared alone just before a
         * pair of 26-id blocks. Read in declaration order they count up by one: 2131689474 here,
         * then 2131689475, 2131689476 and 2131689477 further down.
         */
        @LayoutRes
        public static final int layoutId2131689474 = 2131689474;
        /**
         * 2131689654 through 2131689679 come first, then 2131689628 through 2131689653. This is
         * the same higher-block-then-lower-block order used above.
         */
        @LayoutRes
        public static final int layoutId2131689654 = 2131689654;
        @LayoutRes
        public static final int layoutId2131689655 = 2131689655;
        @LayoutRes
        public static final int layoutId2131689656 = 2131689656;
        @LayoutRes
        public static final int layoutId2131689657 = 2131689657;
        @LayoutRes
        public static final int layoutId2131689658 = 2131689658;
        @LayoutRes
        public static final int layoutId2131689659 = 2131689659;
        @LayoutRes
        public static final int layoutId2131689660 = 2131689660;
        @LayoutRes
        public static final int layoutId2131689661 = 2131689661;
        @LayoutRes
        public static final int layoutId2131689662 = 2131689662;
        @LayoutRes
        public static final int layoutId2131689663 = 2131689663;
        @LayoutRes
        public static final int layoutId2131689664 = 2131689664;
        @LayoutRes
        public static final int layoutId2131689665 = 2131689665;
        @LayoutRes
        public static final int layoutId2131689666 = 2131689666;
        @LayoutRes
        public static final int layoutId2131689667 = 2131689667;
        @LayoutRes
        public static final int layoutId2131689668 = 2131689668;
        @LayoutRes
        public static final int layoutId2131689669 = 2131689669;
        @LayoutRes
        public static final int layoutId2131689670 = 2131689670;
        @LayoutRes
        public static final int layoutId2131689671 = 2131689671;
        @LayoutRes
        public static final int layoutId2131689672 = 2131689672;
        @LayoutRes
        public static final int layoutId2131689673 = 2131689673;
        @LayoutRes
        public static final int layoutId2131689674 = 2131689674;
        @LayoutRes
        public static final int layoutId2131689675 = 2131689675;
        @LayoutRes
        public static final int layoutId2131689676 = 2131689676;
        @LayoutRes
        public static final int layoutId2131689677 = 2131689677;
        @LayoutRes
        public static final int layoutId2131689678 = 2131689678;
        @LayoutRes
        public static final int layoutId2131689679 = 2131689679;
        /**
         * Lower half of the pair: it starts at 2131689628, one past the range that ended at
         * 2131689627. It ends at 2131689653, and 2131689653 plus one is 2131689654, where the
         * block above begins.
         */
        @LayoutRes
        public static final int layoutId2131689628 = 2131689628;
        @LayoutRes
        public static final int layoutId2131689629 = 2131689629;
        @LayoutRes
        public static final int layoutId2131689630 = 2131689630;
        @LayoutRes
        public static final int layoutId2131689631 = 2131689631;
        @LayoutRes
        public static final int layoutId2131689632 = 2131689632;
        @LayoutRes
        public static final int layoutId2131689633 = 2131689633;
        @LayoutRes
        public static final int layoutId2131689634 = 2131689634;
        @LayoutRes
        public static final int layoutId2131689635 = 2131689635;
        @LayoutRes
        public static final int layoutId2131689636 = 2131689636;
        @LayoutRes
        public static final int layoutId2131689637 = 2131689637;
        @LayoutRes
        public static final int layoutId2131689638 = 2131689638;
        @LayoutRes
        public static final int layoutId2131689639 = 2131689639;
        @LayoutRes
        public static final int layoutId2131689640 = 2131689640;
        @LayoutRes
        public static final int layoutId2131689641 = 2131689641;
        @LayoutRes
        public static final int layoutId2131689642 = 2131689642;
        @LayoutRes
        public static final int layoutId2131689643 = 2131689643;
        @LayoutRes
        public static final int layoutId2131689644 = 2131689644;
        @LayoutRes
        public static final int layoutId2131689645 = 2131689645;
        @LayoutRes
        public static final int layoutId2131689646 = 2131689646;
        @LayoutRes
        public static final int layoutId2131689647 = 2131689647;
        @LayoutRes
        public static final int layoutId2131689648 = 2131689648;
        @LayoutRes
        public static final int layoutId2131689649 = 2131689649;
        @LayoutRes
        public static final int layoutId2131689650 = 2131689650;
        @LayoutRes
        public static final int layoutId2131689651 = 2131689651;
        @LayoutRes
        public static final int layoutId2131689652 = 2131689652;
        @LayoutRes
        public static final int layoutId2131689653 = 2131689653;
        /**
         * Second single id, 2131689475, one more than the single declared before the previous
         * pair.
         */
        @LayoutRes
        public static final int layoutId2131689475 = 2131689475;
        /**
         * Block 2131689706 through 2131689731, 26 ids.
         */
        @LayoutRes
        public static final int layoutId2131689706 = 2131689706;
        @LayoutRes
        public static final int layoutId2131689707 = 2131689707;
        @LayoutRes
        public static final int layoutId2131689708 = 2131689708;
        @LayoutRes
        public static final int layoutId2131689709 = 2131689709;
        @LayoutRes
        public static final int layoutId2131689710 = 2131689710;
        @LayoutRes
        public static final int layoutId2131689711 = 2131689711;
        @LayoutRes
        public static final int layoutId2131689712 = 2131689712;
        @LayoutRes
        public static final int layoutId2131689713 = 2131689713;
        @LayoutRes
        public static final int layoutId2131689714 = 2131689714;
        @LayoutRes
        public static final int layoutId2131689715 = 2131689715;
        @LayoutRes
        public static final int layoutId2131689716 = 2131689716;
        @LayoutRes
        public static final int layoutId2131689717 = 2131689717;
        @LayoutRes
        public static final int layoutId2131689718 = 2131689718;
        @LayoutRes
        public static final int layoutId2131689719 = 2131689719;
        @LayoutRes
        public static final int layoutId2131689720 = 2131689720;
        @LayoutRes
        public static final int layoutId2131689721 = 2131689721;
        @LayoutRes
        public static final int layoutId2131689722 = 2131689722;
        @LayoutRes
        public static final int layoutId2131689723 = 2131689723;
        @LayoutRes
        public static final int layoutId2131689724 = 2131689724;
        @LayoutRes
        public static final int layoutId2131689725 = 2131689725;
        @LayoutRes
        public static final int layoutId2131689726 = 2131689726;
        @LayoutRes
        public static final int layoutId2131689727 = 2131689727;
        @LayoutRes
        public static final int layoutId2131689728 = 2131689728;
        @LayoutRes
        public static final int layoutId2131689729 = 2131689729;
        @LayoutRes
        public static final int layoutId2131689730 = 2131689730;
        @LayoutRes
        public static final int layoutId2131689731 = 2131689731;
        /**
         * 2131689680 through 2131689705 join the range at 2131689679 and lead into 2131689706. The
         * unbroken run now reaches 2131689731.
         */
        @LayoutRes
        public static final int layoutId2131689680 = 2131689680;
        @LayoutRes
        public static final int layoutId2131689681 = 2131689681;
        @LayoutRes
        public static final int layoutId2131689682 = 2131689682;
        @LayoutRes
        public static final int layoutId2131689683 = 2131689683;
        @LayoutRes
        public static final int layoutId2131689684 = 2131689684;
        @LayoutRes
        public static final int layoutId2131689685 = 2131689685;
        @LayoutRes
        public static final int layoutId2131689686 = 2131689686;
        @LayoutRes
        public static final int layoutId2131689687 = 2131689687;
        @LayoutRes
        public static final int layoutId2131689688 = 2131689688;
        @LayoutRes
        public static final int layoutId2131689689 = 2131689689;
        @LayoutRes
        public static final int layoutId2131689690 = 2131689690;
        @LayoutRes
        public static final int layoutId2131689691 = 2131689691;
        @LayoutRes
        public static final int layoutId2131689692 = 2131689692;
        @LayoutRes
        public static final int layoutId2131689693 = 2131689693;
        @LayoutRes
        public static final int layoutId2131689694 = 2131689694;
        @LayoutRes
        public static final int layoutId2131689695 = 2131689695;
        @LayoutRes
        public static final int layoutId2131689696 = 2131689696;
        @LayoutRes
        public static final int layoutId2131689697 = 2131689697;
        @LayoutRes
        public static final int layoutId2131689698 = 2131689698;
        @LayoutRes
        public static final int layoutId2131689699 = 2131689699;
        @LayoutRes
        public static final int layoutId2131689700 = 2131689700;
        @LayoutRes
        public static final int layoutId2131689701 = 2131689701;
        @LayoutRes
        public static final int layoutId2131689702 = 2131689702;
        @LayoutRes
        public static final int layoutId2131689703 = 2131689703;
        @LayoutRes
        public static final int layoutId2131689704 = 2131689704;
        @LayoutRes
        public static final int layoutId2131689705 = 2131689705;
        /**
         * Third single id, 2131689476, placed just before the next pair of blocks like the ones
         * before it.
         */
        @LayoutRes
        public static final int layoutId2131689476 = 2131689476;
        /**
         * Block 2131689758 through 2131689783, 26 ids, declared ahead of its lower partner.
         */
        @LayoutRes
        public static final int layoutId2131689758 = 2131689758;
        @LayoutRes
        public static final int layoutId2131689759 = 2131689759;
        @LayoutRes
        public static final int layoutId2131689760 = 2131689760;
        @LayoutRes
        public static final int layoutId2131689761 = 2131689761;
        @LayoutRes
        public static final int layoutId2131689762 = 2131689762;
        @LayoutRes
        public static final int layoutId2131689763 = 2131689763;
        @LayoutRes
        public static final int layoutId2131689764 = 2131689764;
        @LayoutRes
        public static final int layoutId2131689765 = 2131689765;
        @LayoutRes
        public static final int layoutId2131689766 = 2131689766;
        @LayoutRes
        public static final int layoutId2131689767 = 2131689767;
        @LayoutRes
        public static final int layoutId2131689768 = 2131689768;
        @LayoutRes
        public static final int layoutId2131689769 = 2131689769;
        @LayoutRes
        public static final int layoutId2131689770 = 2131689770;
        @LayoutRes
        public static final int layoutId2131689771 = 2131689771;
        @LayoutRes
        public static final int layoutId2131689772 = 2131689772;
        @LayoutRes
        public static final int layoutId2131689773 = 2131689773;
        @LayoutRes
        public static final int layoutId2131689774 = 2131689774;
        @LayoutRes
        public static final int layoutId2131689775 = 2131689775;
        @LayoutRes
        public static final int layoutId2131689776 = 2131689776;
        @LayoutRes
        public static final int layoutId2131689777 = 2131689777;
        @LayoutRes
        public static final int layoutId2131689778 = 2131689778;
        @LayoutRes
        public static final int layoutId2131689779 = 2131689779;
        @LayoutRes
        public static final int layoutId2131689780 = 2131689780;
        @LayoutRes
        public static final int layoutId2131689781 = 2131689781;
        @LayoutRes
        public static final int layoutId2131689782 = 2131689782;
        @LayoutRes
        public static final int layoutId2131689783 = 2131689783;
        /**
         * 2131689732 through 2131689757 fill the gap, so every value from 2131689498 up to
         * 2131689783 is now held by exactly one field.
         */
        @LayoutRes
        public static final int layoutId2131689732 = 2131689732;
        @LayoutRes
        public static final int layoutId2131689733 = 2131689733;
        @LayoutRes
        public static final int layoutId2131689734 = 2131689734;
        @LayoutRes
        public static final int layoutId2131689735 = 2131689735;
        @LayoutRes
        public static final int layoutId2131689736 = 2131689736;
        @LayoutRes
        public static final int layoutId2131689737 = 2131689737;
        @LayoutRes
        public static final int layoutId2131689738 = 2131689738;
        @LayoutRes
        public static final int layoutId2131689739 = 2131689739;
        @LayoutRes
        public static final int layoutId2131689740 = 2131689740;
        @LayoutRes
        public static final int layoutId2131689741 = 2131689741;
        @LayoutRes
        public static final int layoutId2131689742 = 2131689742;
        @LayoutRes
        public static final int layoutId2131689743 = 2131689743;
        @LayoutRes
        public static final int layoutId2131689744 = 2131689744;
        @LayoutRes
        public static final int layoutId2131689745 = 2131689745;
        @LayoutRes
        public static final int layoutId2131689746 = 2131689746;
        @LayoutRes
        public static final int layoutId2131689747 = 2131689747;
        @LayoutRes
        public static final int layoutId2131689748 = 2131689748;
        @LayoutRes
        public static final int layoutId2131689749 = 2131689749;
        @LayoutRes
        public static final int layoutId2131689750 = 2131689750;
        @LayoutRes
        public static final int layoutId2131689751 = 2131689751;
        @LayoutRes
        public static final int layoutId2131689752 = 2131689752;
        @LayoutRes
        public static final int layoutId2131689753 = 2131689753;
        @LayoutRes
        public static final int layoutId2131689754 = 2131689754;
        @LayoutRes
        public static final int layoutId2131689755 = 2131689755;
        @LayoutRes
        public static final int layoutId2131689756 = 2131689756;
        @LayoutRes
        public static final int layoutId2131689757 = 2131689757;
        /**
         * Fourth and last single id, 2131689477.
         */
        @LayoutRes
        public static final int layoutId2131689477 = 2131689477;
        /**
         * The final block is shorter and stands apart. 2131689810 through 2131689830 is 21 ids,
         * and no field in this class holds any value from 2131689784 through 2131689809, so this
         * block does not join the range above it.
         */
        @LayoutRes
        public static final int layoutId2131689810 = 2131689810;
        @LayoutRes
        public static final int layoutId2131689811 = 2131689811;
        @LayoutRes
        public static final int layoutId2131689812 = 2131689812;
        @LayoutRes
        public static final int layoutId2131689813 = 2131689813;
        @LayoutRes
        public static final int layoutId2131689814 = 2131689814;
        @LayoutRes
        public static final int layoutId2131689815 = 2131689815;
        @LayoutRes
        public static final int layoutId2131689816 = 2131689816;
        @LayoutRes
        public static final int layoutId2131689817 = 2131689817;
        @LayoutRes
        public static final int layoutId2131689818 = 2131689818;
        @LayoutRes
        public static final int layoutId2131689819 = 2131689819;
        @LayoutRes
        public static final int layoutId2131689820 = 2131689820;
        @LayoutRes
        public static final int layoutId2131689821 = 2131689821;
        @LayoutRes
        public static final int layoutId2131689822 = 2131689822;
        @LayoutRes
        public static final int layoutId2131689823 = 2131689823;
        @LayoutRes
        public static final int layoutId2131689824 = 2131689824;
        @LayoutRes
        public static final int layoutId2131689825 = 2131689825;
        @LayoutRes
        public static final int layoutId2131689826 = 2131689826;
        @LayoutRes
        public static final int layoutId2131689827 = 2131689827;
        @LayoutRes
        public static final int layoutId2131689828 = 2131689828;
        @LayoutRes
        public static final int layoutId2131689829 = 2131689829;
        /**
         * Last field of the file. Because it is a constant variable, a caller reading
         * LayoutIds2.layoutId2131689830 gets 2131689830 compiled in and does not trigger
         * initialisation of LayoutIds2 to obtain it. Only the R-backed raw field and the redirect
         * field are read from the class at run time.
         */
        @LayoutRes
        public static final int layoutId2131689830 = 2131689830;
    }
}
