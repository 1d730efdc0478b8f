/*
 * Declares a table of named drawable resource ids as int constants grouped in one nested class,
 * with no methods and no state that changes after class initialization. Ten of the constants copy
 * a field of the generated R.drawable class, and the other 371 are integer literals whose field
 * name ends in the literal itself. Callers read the fields directly, and the @DrawableRes mark on
 * every field lets lint check that a value reaches only parameters that expect a drawable id. The
 * literal fields come in runs of consecutive values, and every R-backed field after the first two
 * separates one group of runs from the next.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;
import com.sankuai.erp.rms.waiter.pad.R;

// Resource id holder; the nested class groups resource ids, each declared as a constant.
public final class ResourceIds {
    /**
     * Holds every constant in this file, so the outer class has no members of its own. Because it
     * is a static nested class, reading one of its fields never triggers initialization of the
     * outer class. Each field is public, static and final, so it can be read without an instance
     * and cannot be reassigned after initialization. Field order has no effect on any value: each
     * initializer stands alone and none refers to another field of this class.
     */
    public static final class DrawableIds {
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;

        /**
         * Same pattern as the previous field: the value is read from R.drawable, so renaming or
         * removing that resource makes this line fail to compile instead of leaving a stale
         * number. This field and the one above are the only two R-backed fields that come before
         * the first literal run.
         */
        @DrawableRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;

        /**
         * Starts a short run of three literal ids, 2131233551 through 2131233553. Each field name
         * ends in the exact value it holds, so a changed value needs a matching rename, or the
         * name would point at a different number than it stores. Since the initializer is a
         * constant expression of primitive type, Java copies the value into each calling class at
         * compile time, and callers must be recompiled to see any change.
         */
        @DrawableRes
        public static final int drawableId2131233551 = 2131233551;

        /**
         * The middle value of the short run is 2131233551 + 1 = 2131233552, so the run has no gap.
         */
        @DrawableRes
        public static final int drawableId2131233552 = 2131233552;

        /**
         * Closes the short run: 2131233553 - 2131233551 + 1 = 3 fields. The next field returns to
         * an R reference before the long runs begin.
         */
        @DrawableRes
        public static final int drawableId2131233553 = 2131233553;

        /**
         * Read from R.drawable like the two fields at the top. From here on, each R-backed field
         * is followed by 52 literal fields laid out as two runs of 26 consecutive values, with the
         * higher run listed first.
         */
        @DrawableRes
        public static final int listSelectorBackgroundTransitionHoloLight = R.drawable.abc_list_selector_background_transition_holo_light;

        /**
         * Opens the higher run of this group, 2131233606 through 2131233631; the count is
         * 2131233631 - 2131233606 + 1 = 26 fields, matching the 26 declarations before the next
         * run starts.
         */
        @DrawableRes
        public static final int drawableId2131233606 = 2131233606;

        @DrawableRes
        public static final int drawableId2131233607 = 2131233607;

        @DrawableRes
        public static final int drawableId2131233608 = 2131233608;

        @DrawableRes
        public static final int drawableId2131233609 = 2131233609;

        @DrawableRes
        public static final int drawableId2131233610 = 2131233610;

        @DrawableRes
        public static final int drawableId2131233611 = 2131233611;

        @DrawableRes
        public static final int drawableId2131233612 = 2131233612;

        @DrawableRes
        public static final int drawableId2131233613 = 2131233613;

        /**
         * Mid-run check: this is the tenth field of the run, and 2131233606 + 9 = 2131233615
         * continues the one-step spacing.
         */
        @DrawableRes
        public static final int drawableId2131233614 = 2131233614;

        @DrawableRes
        public static final int drawableId2131233615 = 2131233615;

        @DrawableRes
        public static final int drawableId2131233616 = 2131233616;

        @DrawableRes
        public static final int drawableId2131233617 = 2131233617;

        @DrawableRes
        public static final int drawableId2131233618 = 2131233618;

        @DrawableRes
        public static final int drawableId2131233619 = 2131233619;

        @DrawableRes
        public static final int drawableId2131233620 = 2131233620;

        @DrawableRes
        public static final int drawableId2131233621 = 2131233621;

        @DrawableRes
        public static final int drawableId2131233622 = 2131233622;

        @DrawableRes
        public static final int drawableId2131233623 = 2131233623;

        @DrawableRes
        public static final int drawableId2131233624 = 2131233624;

        @DrawableRes
        public static final int drawableId2131233625 = 2131233625;

        @DrawableRes
        public static final int drawableId2131233626 = 2131233626;

        @DrawableRes
        public static final int drawableId2131233627 = 2131233627;

        @DrawableRes
        public static final int drawableId2131233628 = 2131233628;

        @DrawableRes
        public static final int drawableId2131233629 = 2131233629;

        @DrawableRes
        public static final int drawableId2131233630 = 2131233630;

        @DrawableRes
        public static final int drawableId2131233631 = 2131233631;

        /**
         * Opens the lower run of the same group, 2131233580 through 2131233605, again 26 fields.
         * It ends one below where the run above begins (2131233605 + 1 = 2131233606), so the two
         * runs together cover 2131233580 through 2131233631, 52 values with none repeated.
         */
        @DrawableRes
        public static final int drawableId2131233580 = 2131233580;

        @DrawableRes
        public static final int drawableId2131233581 = 2131233581;

        @DrawableRes
        public static final int drawableId2131233582 = 2131233582;

        @DrawableRes
        public static final int drawableId2131233583 = 2131233583;

        @DrawableRes
        public static final int drawableId2131233584 = 2131233584;

        @DrawableRes
        public static final int drawableId2131233585 = 2131233585;

        @DrawableRes
        public static final int drawableId2131233586 = 2131233586;

        @DrawableRes
        public static final int drawableId2131233587 = 2131233587;

        @DrawableRes
        public static final int drawableId2131233588 = 2131233588;

        @DrawableRes
        public static final int drawableId2131233589 = 2131233589;

        @DrawableRes
        public static final int drawableId2131233590 = 2131233590;

        @DrawableRes
        public static final int drawableId2131233591 = 2131233591;

        @DrawableRes
        public static final int drawableId2131233592 = 2131233592;

        @DrawableRes
        public static final int drawableId2131233593 = 2131233593;

        @DrawableRes
        public static final int drawableId2131233594 = 2131233594;

        @DrawableRes
        public static final int drawableId2131233595 = 2131233595;

        @DrawableRes
        public static final int drawableId2131233596 = 2131233596;

        @DrawableRes
        public static final int drawableId2131233597 = 2131233597;

        @DrawableRes
        public static final int drawableId2131233598 = 2131233598;

        @DrawableRes
        public static final int drawableId2131233599 = 2131233599;

        @DrawableRes
        public static final int drawableId2131233600 = 2131233600;

        @DrawableRes
        public static final int drawableId2131233601 = 2131233601;

        @DrawableRes
        public static final int drawableId2131233602 = 2131233602;

        @DrawableRes
        public static final int drawableId2131233603 = 2131233603;

        @DrawableRes
        public static final int drawableId2131233604 = 2131233604;

        /**
         * Last value of the lower run. The literal fields hold numbers fixed in this file, so each
         * one names a resource only while the resource build keeps giving that resource this
         * number; the R-backed neighbours have no such condition.
         */
        @DrawableRes
        public static final int drawableId2131233605 = 2131233605;

        /**
         * R-backed field that closes the first 52-value group and opens the second.
         */
        @DrawableRes
        public static final int listSelectorDisabledHoloDark = R.drawable.abc_list_selector_disabled_holo_dark;

        /**
         * Higher run of the second group: 2131233658 through 2131233683, 26 fields.
         */
        @DrawableRes
        public static final int drawableId2131233658 = 2131233658;

        @DrawableRes
        public static final int drawableId2131233659 = 2131233659;

        @DrawableRes
        public static final int drawableId2131233660 = 2131233660;

        @DrawableRes
        public static final int drawableId2131233661 = 2131233661;

        @DrawableRes
        public static final int drawableId2131233662 = 2131233662;

        @DrawableRes
        public static final int drawableId2131233663 = 2131233663;

        @DrawableRes
        public static final int drawableId2131233664 = 2131233664;

        @DrawableRes
        public static final int drawableId2131233665 = 2131233665;

        @DrawableRes
        public static final int drawableId2131233666 = 2131233666;

        @DrawableRes
        public static final int drawableId2131233667 = 2131233667;

        @DrawableRes
        public static final int drawableId2131233668 = 2131233668;

        @DrawableRes
        public static final int drawableId2131233669 = 2131233669;

        @DrawableRes
        public static final int drawableId2131233670 = 2131233670;

        @DrawableRes
        public static final int drawableId2131233671 = 2131233671;

        @DrawableRes
        public static final int drawableId2131233672 = 2131233672;

        @DrawableRes
        public static final int drawableId2131233673 = 2131233673;

        @DrawableRes
        public static final int drawableId2131233674 = 2131233674;

        @DrawableRes
        public static final int drawableId2131233675 = 2131233675;

        @DrawableRes
        public static final int drawableId2131233676 = 2131233676;

        @DrawableRes
        public static final int drawableId2131233677 = 2131233677;

        @DrawableRes
        public static final int drawableId2131233678 = 2131233678;

        @DrawableRes
        public static final int drawableId2131233679 = 2131233679;

        @DrawableRes
        public static final int drawableId2131233680 = 2131233680;

        @DrawableRes
        public static final int drawableId2131233681 = 2131233681;

        @DrawableRes
        public static final int drawableId2131233682 = 2131233682;

        @DrawableRes
        public static final int drawableId2131233683 = 2131233683;

        /**
         * Lower run of the second group: 2131233632 through 2131233657. Its first value is one
         * past the top of the first group (2131233631 + 1 = 2131233632), so the literal values
         * stay contiguous across the R-backed separator: 2131233580 through 2131233683 with no gap
         * and no duplicate.
         */
        @DrawableRes
        public static final int drawableId2131233632 = 2131233632;

        @DrawableRes
        public static final int drawableId2131233633 = 2131233633;

        @DrawableRes
        public static final int drawableId2131233634 = 2131233634;

        @DrawableRes
        public static final int drawableId2131233635 = 2131233635;

        @DrawableRes
        public static final int drawableId2131233636 = 2131233636;

        @DrawableRes
        public static final int drawableId2131233637 = 2131233637;

        @DrawableRes
        public static final int drawableId2131233638 = 2131233638;

        @DrawableRes
        public static final int drawableId2131233639 = 2131233639;

        @DrawableRes
        public static final int drawableId2131233640 = 2131233640;

        @DrawableRes
        public static final int drawableId2131233641 = 2131233641;

        @DrawableRes
        public static final int drawableId2131233642 = 2131233642;

        @DrawableRes
        public static final int drawableId2131233643 = 2131233643;

        /**
         * Twelfth field of the lower run: 2131233632 + 11 = 2131233643.
         */
        @DrawableRes
        public static final int drawableId2131233644 = 2131233644;

        @DrawableRes
        public static final int drawableId2131233645 = 2131233645;

        @DrawableRes
        public static final int drawableId2131233646 = 2131233646;

        @DrawableRes
        public static final int drawableId2131233647 = 2131233647;

        @DrawableRes
        public static final int drawableId2131233648 = 2131233648;

        @DrawableRes
        public static final int drawableId2131233649 = 2131233649;

        @DrawableRes
        public static final int drawableId2131233650 = 2131233650;

        @DrawableRes
        public static final int drawableId2131233651 = 2131233651;

        @DrawableRes
        public static final int drawableId2131233652 = 2131233652;

        @DrawableRes
        public static final int drawableId2131233653 = 2131233653;

        @DrawableRes
        public static final int drawableId2131233654 = 2131233654;

        @DrawableRes
        public static final int drawableId2131233655 = 2131233655;

        @DrawableRes
        public static final int drawableId2131233656 = 2131233656;

        @DrawableRes
        public static final int drawableId2131233657 = 2131233657;

        @DrawableRes
        public static final int listSelectorDisabledHoloLight = R.drawable.abc_list_selector_disabled_holo_light;

        /**
         * Higher run of the third group: 2131233710 through 2131233735. Each group spans 52
         * values, so the higher run starts at the previous group's start plus 52 plus 26:
         * 2131233632 + 78 = 2131233710.
         */
        @DrawableRes
        public static final int drawableId2131233710 = 2131233710;

        @DrawableRes
        public static final int drawableId2131233711 = 2131233711;

        @DrawableRes
        public static final int drawableId2131233712 = 2131233712;

        @DrawableRes
        public static final int drawableId2131233713 = 2131233713;

        @DrawableRes
        public static final int drawableId2131233714 = 2131233714;

        @DrawableRes
        public static final int drawableId2131233715 = 2131233715;

        @DrawableRes
        public static final int drawableId2131233716 = 2131233716;

        @DrawableRes
        public static final int drawableId2131233717 = 2131233717;

        @DrawableRes
        public static final int drawableId2131233718 = 2131233718;

        @DrawableRes
        public static final int drawableId2131233719 = 2131233719;

        @DrawableRes
        public static final int drawableId2131233720 = 2131233720;

        @DrawableRes
        public static final int drawableId2131233721 = 2131233721;

        @DrawableRes
        public static final int drawableId2131233722 = 2131233722;

        @DrawableRes
        public static final int drawableId2131233723 = 2131233723;

        @DrawableRes
        public static final int drawableId2131233724 = 2131233724;

        @DrawableRes
        public static final int drawableId2131233725 = 2131233725;

        @DrawableRes
        public static final int drawableId2131233726 = 2131233726;

        @DrawableRes
        public static final int drawableId2131233727 = 2131233727;

        @DrawableRes
        public static final int drawableId2131233728 = 2131233728;

        @DrawableRes
        public static final int drawableId2131233729 = 2131233729;

        @DrawableRes
        public static final int drawableId2131233730 = 2131233730;

        @DrawableRes
        public static final int drawableId2131233731 = 2131233731;

        @DrawableRes
        public static final int drawableId2131233732 = 2131233732;

        @DrawableRes
        public static final int drawableId2131233733 = 2131233733;

        @DrawableRes
        public static final int drawableId2131233734 = 2131233734;

        @DrawableRes
        public static final int drawableId2131233735 = 2131233735;

        /**
         * Lower run of the third group: 2131233684 through 2131233709, directly continuing the
         * second group's top value 2131233683.
         */
        @DrawableRes
        public static final int drawableId2131233684 = 2131233684;

        @DrawableRes
        public static final int drawableId2131233685 = 2131233685;

        @DrawableRes
        public static final int drawableId2131233686 = 2131233686;

        @DrawableRes
        public static final int drawableId2131233687 = 2131233687;

        @DrawableRes
        public static final int drawableId2131233688 = 2131233688;

        @DrawableRes
        public static final int drawableId2131233689 = 2131233689;

        @DrawableRes
        public static final int drawableId2131233690 = 2131233690;

        @DrawableRes
        public static final int drawableId2131233691 = 2131233691;

        @DrawableRes
        public static final int drawableId2131233692 = 2131233692;

        @DrawableRes
        public static final int drawableId2131233693 = 2131233693;

        @DrawableRes
        public static final int drawableId2131233694 = 2131233694;

        @DrawableRes
        public static final int drawableId2131233695 = 2131233695;

        @DrawableRes
        public static final int drawableId2131233696 = 2131233696;

        @DrawableRes
        public static final int drawableId2131233697 = 2131233697;

        @DrawableRes
        public static final int drawableId2131233698 = 2131233698;

        @DrawableRes
        public static final int drawableId2131233699 = 2131233699;

        @DrawableRes
        public static final int drawableId2131233700 = 2131233700;

        @DrawableRes
        public static final int drawableId2131233701 = 2131233701;

        @DrawableRes
        public static final int drawableId2131233702 = 2131233702;

        @DrawableRes
        public static final int drawableId2131233703 = 2131233703;

        @DrawableRes
        public static final int drawableId2131233704 = 2131233704;

        @DrawableRes
        public static final int drawableId2131233705 = 2131233705;

        @DrawableRes
        public static final int drawableId2131233706 = 2131233706;

        @DrawableRes
        public static final int drawableId2131233707 = 2131233707;

        @DrawableRes
        public static final int drawableId2131233708 = 2131233708;

        @DrawableRes
        public static final int drawableId2131233709 = 2131233709;

        /**
         * R-backed separator before the fourth group.
         */
        @DrawableRes
        public static final int listSelectorHoloDark = R.drawable.abc_list_selector_holo_dark;

        /**
         * Higher run of the fourth group: 2131233762 through 2131233787, 26 fields, following the
         * same plus-78 step: 2131233684 + 78 = 2131233762.
         */
        @DrawableRes
        public static final int drawableId2131233762 = 2131233762;

        @DrawableRes
        public static final int drawableId2131233763 = 2131233763;

        @DrawableRes
        public static final int drawableId2131233764 = 2131233764;

        @DrawableRes
        public static final int drawableId2131233765 = 2131233765;

        @DrawableRes
        public static final int drawableId2131233766 = 2131233766;

        @DrawableRes
        public static final int drawableId2131233767 = 2131233767;

        @DrawableRes
        public static final int drawableId2131233768 = 2131233768;

        @DrawableRes
        public static final int drawableId2131233769 = 2131233769;

        @DrawableRes
        public static final int drawableId2131233770 = 2131233770;

        @DrawableRes
        public static final int drawableId2131233771 = 2131233771;

        @DrawableRes
        public static final int drawableId2131233772 = 2131233772;

        @DrawableRes
        public static final int drawableId2131233773 = 2131233773;

        @DrawableRes
        public static final int drawableId2131233774 = 2131233774;

        @DrawableRes
        public static final int drawableId2131233775 = 2131233775;

        @DrawableRes
        public static final int drawableId2131233776 = 2131233776;

        @DrawableRes
        public static final int drawableId2131233777 = 2131233777;

        @DrawableRes
        public static final int drawableId2131233778 = 2131233778;

        @DrawableRes
        public static final int drawableId2131233779 = 2131233779;

        @DrawableRes
        public static final int drawableId2131233780 = 2131233780;

        @DrawableRes
        public static final int drawableId2131233781 = 2131233781;

        @DrawableRes
        public static final int drawableId2131233782 = 2131233782;

        @DrawableRes
        public static final int drawableId2131233783 = 2131233783;

        @DrawableRes
        public static final int drawableId2131233784 = 2131233784;

        @DrawableRes
        public static final int drawableId2131233785 = 2131233785;

        @DrawableRes
        public static final int drawableId2131233786 = 2131233786;

        @DrawableRes
        public static final int drawableId2131233787 = 2131233787;

        /**
         * Lower run of the fourth group: 2131233736 through 2131233761, starting one past
         * 2131233735.
         */
        @DrawableRes
        public static final int drawableId2131233736 = 2131233736;

        @DrawableRes
        public static final int drawableId2131233737 = 2131233737;

        @DrawableRes
        public static final int drawableId2131233738 = 2131233738;

        @DrawableRes
        public static final int drawableId2131233739 = 2131233739;

        @DrawableRes
        public static final int drawableId2131233740 = 2131233740;

        @DrawableRes
        public static final int drawableId2131233741 = 2131233741;

        @DrawableRes
        public static final int drawableId2131233742 = 2131233742;

        @DrawableRes
        public static final int drawableId2131233743 = 2131233743;

        @DrawableRes
        public static final int drawableId2131233744 = 2131233744;

        @DrawableRes
        public static final int drawableId2131233745 = 2131233745;

        @DrawableRes
        public static final int drawableId2131233746 = 2131233746;

        @DrawableRes
        public static final int drawableId2131233747 = 2131233747;

        @DrawableRes
        public static final int drawableId2131233748 = 2131233748;

        @DrawableRes
        public static final int drawableId2131233749 = 2131233749;

        @DrawableRes
        public static final int drawableId2131233750 = 2131233750;

        @DrawableRes
        public static final int drawableId2131233751 = 2131233751;

        @DrawableRes
        public static final int drawableId2131233752 = 2131233752;

        @DrawableRes
        public static final int drawableId2131233753 = 2131233753;

        @DrawableRes
        public static final int drawableId2131233754 = 2131233754;

        @DrawableRes
        public static final int drawableId2131233755 = 2131233755;

        @DrawableRes
        public static final int drawableId2131233756 = 2131233756;

        @DrawableRes
        public static final int drawableId2131233757 = 2131233757;

        @DrawableRes
        public static final int drawableId2131233758 = 2131233758;

        @DrawableRes
        public static final int drawableId2131233759 = 2131233759;

        @DrawableRes
        public static final int drawableId2131233760 = 2131233760;

        @DrawableRes
        public static final int drawableId2131233761 = 2131233761;

        /**
         * R-backed separator before the fifth group. Its value comes from R at build time and is
         * not part of the literal ranges traced in these comments.
         */
        @DrawableRes
        public static final int listSelectorHoloLight = R.drawable.abc_list_selector_holo_light;

        /**
         * Higher run of the fifth group: 2131233814 through 2131233839.
         */
        @DrawableRes
        public static final int drawableId2131233814 = 2131233814;

        @DrawableRes
        public static final int drawableId2131233815 = 2131233815;

        @DrawableRes
        public static final int drawableId2131233816 = 2131233816;

        @DrawableRes
        public static final int drawableId2131233817 = 2131233817;

        @DrawableRes
        public static final int drawableId2131233818 = 2131233818;

        @DrawableRes
        public static final int drawableId2131233819 = 2131233819;

        @DrawableRes
        public static final int drawableId2131233820 = 2131233820;

        @DrawableRes
        public static final int drawableId2131233821 = 2131233821;

        @DrawableRes
        public static final int drawableId2131233822 = 2131233822;

        @DrawableRes
        public static final int drawableId2131233823 = 2131233823;

        @DrawableRes
        public static final int drawableId2131233824 = 2131233824;

        @DrawableRes
        public static final int drawableId2131233825 = 2131233825;

        @DrawableRes
        public static final int drawableId2131233826 = 2131233826;

        @DrawableRes
        public static final int drawableId2131233827 = 2131233827;

        @DrawableRes
        public static final int drawableId2131233828 = 2131233828;

        @DrawableRes
        public static final int drawableId2131233829 = 2131233829;

        @DrawableRes
        public static final int drawableId2131233830 = 2131233830;

        @DrawableRes
        public static final int drawableId2131233831 = 2131233831;

        @DrawableRes
        public static final int drawableId2131233832 = 2131233832;

        @DrawableRes
        public static final int drawableId2131233833 = 2131233833;

        @DrawableRes
        public static final int drawableId2131233834 = 2131233834;

        @DrawableRes
        public static final int drawableId2131233835 = 2131233835;

        @DrawableRes
        public static final int drawableId2131233836 = 2131233836;

        @DrawableRes
        public static final int drawableId2131233837 = 2131233837;

        @DrawableRes
        public static final int drawableId2131233838 = 2131233838;

        @DrawableRes
        public static final int drawableId2131233839 = 2131233839;

        /**
         * Lower run of the fifth group: 2131233788 through 2131233813, starting one past
         * 2131233787, so the literal fields now cover 2131233580 through 2131233839 without a gap.
         */
        @DrawableRes
        public static final int drawableId2131233788 = 2131233788;

        @DrawableRes
        public static final int drawableId2131233789 = 2131233789;

        @DrawableRes
        public static final int drawableId2131233790 = 2131233790;

        @DrawableRes
        public static final int drawableId2131233791 = 2131233791;

        @DrawableRes
        public static final int drawableId2131233792 = 2131233792;

        @DrawableRes
        public static final int drawableId2131233793 = 2131233793;

        @DrawableRes
        public static final int drawableId2131233794 = 2131233794;

        @DrawableRes
        public static final int drawableId2131233795 = 2131233795;

        @DrawableRes
        public static final int drawableId2131233796 = 2131233796;

        @DrawableRes
        public static final int drawableId2131233797 = 2131233797;

        @DrawableRes
        public static final int drawableId2131233798 = 2131233798;

        @DrawableRes
        public static final int drawableId2131233799 = 2131233799;

        @DrawableRes
        public static final int drawableId2131233800 = 2131233800;

        @DrawableRes
        public static final int drawableId2131233801 = 2131233801;

        @DrawableRes
        public static final int drawableId2131233802 = 2131233802;

        @DrawableRes
        public static final int drawableId2131233803 = 2131233803;

        @DrawableRes
        public static final int drawableId2131233804 = 2131233804;

        @DrawableRes
        public static final int drawableId2131233805 = 2131233805;

        @DrawableRes
        public static final int drawableId2131233806 = 2131233806;

        @DrawableRes
        public static final int drawableId2131233807 = 2131233807;

        @DrawableRes
        public static final int drawableId2131233808 = 2131233808;

        @DrawableRes
        public static final int drawableId2131233809 = 2131233809;

        @DrawableRes
        public static final int drawableId2131233810 = 2131233810;

        @DrawableRes
        public static final int drawableId2131233811 = 2131233811;

        @DrawableRes
        public static final int drawableId2131233812 = 2131233812;

        @DrawableRes
        public static final int drawableId2131233813 = 2131233813;

        /**
         * R-backed separator before the sixth group.
         */
        @DrawableRes
        public static final int menuHardkeyPanelMtrlMult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;

        /**
         * Higher run of the sixth group: 2131233866 through 2131233891, 26 fields.
         */
        @DrawableRes
        public static final int drawableId2131233866 = 2131233866;

        @DrawableRes
        public static final int drawableId2131233867 = 2131233867;

        @DrawableRes
        public static final int drawableId2131233868 = 2131233868;

        @DrawableRes
        public static final int drawableId2131233869 = 2131233869;

        @DrawableRes
        public static final int drawableId2131233870 = 2131233870;

        @DrawableRes
        public static final int drawableId2131233871 = 2131233871;

        @DrawableRes
        public static final int drawableId2131233872 = 2131233872;

        @DrawableRes
        public static final int drawableId2131233873 = 2131233873;

        @DrawableRes
        public static final int drawableId2131233874 = 2131233874;

        @DrawableRes
        public static final int drawableId2131233875 = 2131233875;

        @DrawableRes
        public static final int drawableId2131233876 = 2131233876;

        @DrawableRes
        public static final int drawableId2131233877 = 2131233877;

        @DrawableRes
        public static final int drawableId2131233878 = 2131233878;

        @DrawableRes
        public static final int drawableId2131233879 = 2131233879;

        @DrawableRes
        public static final int drawableId2131233880 = 2131233880;

        @DrawableRes
        public static final int drawableId2131233881 = 2131233881;

        @DrawableRes
        public static final int drawableId2131233882 = 2131233882;

        @DrawableRes
        public static final int drawableId2131233883 = 2131233883;

        @DrawableRes
        public static final int drawableId2131233884 = 2131233884;

        @DrawableRes
        public static final int drawableId2131233885 = 2131233885;

        @DrawableRes
        public static final int drawableId2131233886 = 2131233886;

        @DrawableRes
        public static final int drawableId2131233887 = 2131233887;

        @DrawableRes
        public static final int drawableId2131233888 = 2131233888;

        @DrawableRes
        public static final int drawableId2131233889 = 2131233889;

        @DrawableRes
        public static final int drawableId2131233890 = 2131233890;

        @DrawableRes
        public static final int drawableId2131233891 = 2131233891;

        /**
         * Lower run of the sixth group: 2131233840 through 2131233865, one past the fifth group's
         * top value 2131233839.
         */
        @DrawableRes
        public static final int drawableId2131233840 = 2131233840;

        @DrawableRes
        public static final int drawableId2131233841 = 2131233841;

        @DrawableRes
        public static final int drawableId2131233842 = 2131233842;

        @DrawableRes
        public static final int drawableId2131233843 = 2131233843;

        @DrawableRes
        public static final int drawableId2131233844 = 2131233844;

        @DrawableRes
        public static final int drawableId2131233845 = 2131233845;

        @DrawableRes
        public static final int drawableId2131233846 = 2131233846;

        @DrawableRes
        public static final int drawableId2131233847 = 2131233847;

        @DrawableRes
        public static final int drawableId2131233848 = 2131233848;

        @DrawableRes
        public static final int drawableId2131233849 = 2131233849;

        @DrawableRes
        public static final int drawableId2131233850 = 2131233850;

        @DrawableRes
        public static final int drawableId2131233851 = 2131233851;

        @DrawableRes
        public static final int drawableId2131233852 = 2131233852;

        @DrawableRes
        public static final int drawableId2131233853 = 2131233853;

        @DrawableRes
        public static final int drawableId2131233854 = 2131233854;

        @DrawableRes
        public static final int drawableId2131233855 = 2131233855;

        @DrawableRes
        public static final int drawableId2131233856 = 2131233856;

        @DrawableRes
        public static final int drawableId2131233857 = 2131233857;

        @DrawableRes
        public static final int drawableId2131233858 = 2131233858;

        @DrawableRes
        public static final int drawableId2131233859 = 2131233859;

        @DrawableRes
        public static final int drawableId2131233860 = 2131233860;

        @DrawableRes
        public static final int drawableId2131233861 = 2131233861;

        @DrawableRes
        public static final int drawableId2131233862 = 2131233862;

        @DrawableRes
        public static final int drawableId2131233863 = 2131233863;

        @DrawableRes
        public static final int drawableId2131233864 = 2131233864;

        @DrawableRes
        public static final int drawableId2131233865 = 2131233865;

        /**
         * R-backed separator before the seventh and last full group.
         */
        @DrawableRes
        public static final int popupBackgroundMtrlMult = R.drawable.abc_popup_background_mtrl_mult;

        /**
         * Higher run of the seventh group: 2131233918 through 2131233943.
         */
        @DrawableRes
        public static final int drawableId2131233918 = 2131233918;

        @DrawableRes
        public static final int drawableId2131233919 = 2131233919;

        @DrawableRes
        public static final int drawableId2131233920 = 2131233920;

        @DrawableRes
        public static final int drawableId2131233921 = 2131233921;

        @DrawableRes
        public static final int drawableId2131233922 = 2131233922;

        @DrawableRes
        public static final int drawableId2131233923 = 2131233923;

        @DrawableRes
        public static final int drawableId2131233924 = 2131233924;

        @DrawableRes
        public static final int drawableId2131233925 = 2131233925;

        @DrawableRes
        public static final int drawableId2131233926 = 2131233926;

        @DrawableRes
        public static final int drawableId2131233927 = 2131233927;

        @DrawableRes
        public static final int drawableId2131233928 = 2131233928;

        @DrawableRes
        public static final int drawableId2131233929 = 2131233929;

        @DrawableRes
        public static final int drawableId2131233930 = 2131233930;

        @DrawableRes
        public static final int drawableId2131233931 = 2131233931;

        @DrawableRes
        public static final int drawableId2131233932 = 2131233932;

        @DrawableRes
        public static final int drawableId2131233933 = 2131233933;

        @DrawableRes
        public static final int drawableId2131233934 = 2131233934;

        @DrawableRes
        public static final int drawableId2131233935 = 2131233935;

        @DrawableRes
        public static final int drawableId2131233936 = 2131233936;

        @DrawableRes
        public static final int drawableId2131233937 = 2131233937;

        @DrawableRes
        public static final int drawableId2131233938 = 2131233938;

        @DrawableRes
        public static final int drawableId2131233939 = 2131233939;

        @DrawableRes
        public static final int drawableId2131233940 = 2131233940;

        @DrawableRes
        public static final int drawableId2131233941 = 2131233941;

        @DrawableRes
        public static final int drawableId2131233942 = 2131233942;

        @DrawableRes
        public static final int drawableId2131233943 = 2131233943;

        /**
         * Lower run of the seventh group: 2131233892 through 2131233917. With it the seven full
         * groups cover 7 × 52 = 364 fields, from 2131233580 through 2131233943.
         */
        @DrawableRes
        public static final int drawableId2131233892 = 2131233892;

        @DrawableRes
        public static final int drawableId2131233893 = 2131233893;

        @DrawableRes
        public static final int drawableId2131233894 = 2131233894;

        @DrawableRes
        public static final int drawableId2131233895 = 2131233895;

        @DrawableRes
        public static final int drawableId2131233896 = 2131233896;

        @DrawableRes
        public static final int drawableId2131233897 = 2131233897;

        @DrawableRes
        public static final int drawableId2131233898 = 2131233898;

        @DrawableRes
        public static final int drawableId2131233899 = 2131233899;

        @DrawableRes
        public static final int drawableId2131233900 = 2131233900;

        @DrawableRes
        public static final int drawableId2131233901 = 2131233901;

        @DrawableRes
        public static final int drawableId2131233902 = 2131233902;

        @DrawableRes
        public static final int drawableId2131233903 = 2131233903;

        @DrawableRes
        public static final int drawableId2131233904 = 2131233904;

        @DrawableRes
        public static final int drawableId2131233905 = 2131233905;

        @DrawableRes
        public static final int drawableId2131233906 = 2131233906;

        @DrawableRes
        public static final int drawableId2131233907 = 2131233907;

        @DrawableRes
        public static final int drawableId2131233908 = 2131233908;

        @DrawableRes
        public static final int drawableId2131233909 = 2131233909;

        @DrawableRes
        public static final int drawableId2131233910 = 2131233910;

        @DrawableRes
        public static final int drawableId2131233911 = 2131233911;

        @DrawableRes
        public static final int drawableId2131233912 = 2131233912;

        @DrawableRes
        public static final int drawableId2131233913 = 2131233913;

        @DrawableRes
        public static final int drawableId2131233914 = 2131233914;

        @DrawableRes
        public static final int drawableId2131233915 = 2131233915;

        @DrawableRes
        public static final int drawableId2131233916 = 2131233916;

        @DrawableRes
        public static final int drawableId2131233917 = 2131233917;

        /**
         * The last R-backed field; no 52-value group follows it, only a short run.
         */
        @DrawableRes
        public static final int ratingbarIndicatorMaterial = R.drawable.abc_ratingbar_indicator_material;

        /**
         * Opens a final run of four values, 2131233970 through 2131233973 (2131233973 - 2131233970
         * + 1 = 4). Adding these to the 364 grouped fields and the three-field run near the top
         * gives the 371 literal fields.
         */
        @DrawableRes
        public static final int drawableId2131233970 = 2131233970;

        @DrawableRes
        public static final int drawableId2131233971 = 2131233971;

        @DrawableRes
        public static final int drawableId2131233972 = 2131233972;

        /**
         * Last and largest literal. Every literal here must fit a Java int, whose maximum is
         * 2147483647; this one leaves 2147483647 - 2131233973 = 16249674 to spare, and a literal
         * beyond that maximum would not compile.
         */
        @DrawableRes
        public static final int drawableId2131233973 = 2131233973;
    }
}
