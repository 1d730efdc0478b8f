/*
 * Defines a fixed table of Android string resource ids as compile-time int constants, all inside
 * the nested Strings holder of the final ResourceIds class. There are no methods, no instances and
 * no mutable state: each field is a public static final int whose value is the same number its
 * name carries, so stringId2132083650 evaluates to 2132083650. Callers reach them as
 * ResourceIds.Strings.stringIdNNN and pass them wherever the platform expects a string resource
 * id, while the @StringRes marks let Android lint check that use. Because javac copies static
 * final primitive constants into every class that reads them, a changed value here only reaches
 * callers once they are recompiled.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.StringRes;

/**
 * 编译后的资源常量定义
 */
public final class ResourceIds {
    /**
     * Static holder for the constants only; it has no methods or fields beyond them. The values
     * are not in ascending order: two lone low values come first, then a run of twelve, then a
     * repeating pattern of one lone value in the 21320827xx range followed by two runs of
     * twenty-six consecutive values, the higher run listed before the lower one. Keep that layout
     * in mind when searching by value rather than by name, because a numerically adjacent id may
     * sit far away in the listing.
     */
    public static final class Strings {
        /**
         * The name repeats the literal, but only the literal matters at run time; editing one
         * without the other leaves a field whose name no longer matches what it holds. The number
         * is written out directly rather than read from a generated R field, so nothing here ties
         * it to the resource table, and if the resource build assigns different ids these
         * constants do not follow.
         */
        @StringRes
        public static final int stringId2132082690 = 2132082690;
        /**
         * Second lone value at the top, nine above the first (2132082699 minus 2132082690 is 9).
         * The next lone value, which comes only after the run of twelve below, is 2132082705.
         */
        @StringRes
        public static final int stringId2132082699 = 2132082699;
        /**
         * Start of a run of twelve consecutive ids, 2132083586 through 2132083597, each field one
         * above the field before it. Worked count: 2132083597 minus 2132083586 is 11, plus one for
         * the starting value gives 12 fields. This run is shorter than the twenty-six-value runs
         * that follow, so the pair pattern described on the class does not apply to it.
         */
        @StringRes
        public static final int stringId2132083586 = 2132083586;
        @StringRes
        public static final int stringId2132083587 = 2132083587;
        @StringRes
        public static final int stringId2132083588 = 2132083588;
        @StringRes
        public static final int stringId2132083589 = 2132083589;
        @StringRes
        public static final int stringId2132083590 = 2132083590;
        @StringRes
        public static final int stringId2132083591 = 2132083591;
        @StringRes
        public static final int stringId2132083592 = 2132083592;
        @StringRes
        public static final int stringId2132083593 = 2132083593;
        @StringRes
        public static final int stringId2132083594 = 2132083594;
        @StringRes
        public static final int stringId2132083595 = 2132083595;
        @StringRes
        public static final int stringId2132083596 = 2132083596;
        /**
         * Last of the twelve-value run. The next field drops back to the low range at 2132082705,
         * which shows again that the listing is grouped rather than sorted, so inserting a new
         * constant by numeric position needs a search of the whole class.
         */
        @StringRes
        public static final int stringId2132083597 = 2132083597;
        /**
         * First of eight lone values that rise by one, 2132082705 up to 2132082712. Each is
         * followed by a pair of runs, so in the listing they separate one pair of runs from the
         * next; none of them falls inside any run, so they never collide with a run value.
         */
        @StringRes
        public static final int stringId2132082705 = 2132082705;
        /**
         * Higher run of the first pair, 2132083650 up to 2132083675. Worked count: 2132083675
         * minus 2132083650 is 25, plus one for the starting value gives 26 fields.
         * Context.getString(int) resolves any of these ids to its text at run time, and an id with
         * no matching resource there makes it throw Resources.NotFoundException.
         */
        @StringRes
        public static final int stringId2132083650 = 2132083650;
        @StringRes
        public static final int stringId2132083651 = 2132083651;
        @StringRes
        public static final int stringId2132083652 = 2132083652;
        @StringRes
        public static final int stringId2132083653 = 2132083653;
        @StringRes
        public static final int stringId2132083654 = 2132083654;
        @StringRes
        public static final int stringId2132083655 = 2132083655;
        @StringRes
        public static final int stringId2132083656 = 2132083656;
        @StringRes
        public static final int stringId2132083657 = 2132083657;
        @StringRes
        public static final int stringId2132083658 = 2132083658;
        @StringRes
        public static final int stringId2132083659 = 2132083659;
        @StringRes
        public static final int stringId2132083660 = 2132083660;
        @StringRes
        public static final int stringId2132083661 = 2132083661;
        @StringRes
        public static final int stringId2132083662 = 2132083662;
        @StringRes
        public static final int stringId2132083663 = 2132083663;
        @StringRes
        public static final int stringId2132083664 = 2132083664;
        @StringRes
        public static final int stringId2132083665 = 2132083665;
        @StringRes
        public static final int stringId2132083666 = 2132083666;
        @StringRes
        public static final int stringId2132083667 = 2132083667;
        @StringRes
        public static final int stringId2132083668 = 2132083668;
        @StringRes
        public static final int stringId2132083669 = 2132083669;
        @StringRes
        public static final int stringId2132083670 = 2132083670;
        @StringRes
        public static final int stringId2132083671 = 2132083671;
        @StringRes
        public static final int stringId2132083672 = 2132083672;
        @StringRes
        public static final int stringId2132083673 = 2132083673;
        @StringRes
        public static final int stringId2132083674 = 2132083674;
        /**
         * Top of the first higher run. The listing now jumps down by 51 to 2132083624, the bottom
         * of the lower run in this pair, instead of carrying on at 2132083676, which only appears
         * after the next lone value.
         */
        @StringRes
        public static final int stringId2132083675 = 2132083675;
        /**
         * Lower run of the first pair, 2132083624 through 2132083649, again twenty-six values.
         * Together with the run above, the pair covers the 52 consecutive ids 2132083624 to
         * 2132083675 without gap or overlap: the lower run ends at 2132083649 and the higher one
         * starts at 2132083650.
         */
        @StringRes
        public static final int stringId2132083624 = 2132083624;
        @StringRes
        public static final int stringId2132083625 = 2132083625;
        @StringRes
        public static final int stringId2132083626 = 2132083626;
        @StringRes
        public static final int stringId2132083627 = 2132083627;
        @StringRes
        public static final int stringId2132083628 = 2132083628;
        @StringRes
        public static final int stringId2132083629 = 2132083629;
        @StringRes
        public static final int stringId2132083630 = 2132083630;
        @StringRes
        public static final int stringId2132083631 = 2132083631;
        @StringRes
        public static final int stringId2132083632 = 2132083632;
        @StringRes
        public static final int stringId2132083633 = 2132083633;
        @StringRes
        public static final int stringId2132083634 = 2132083634;
        @StringRes
        public static final int stringId2132083635 = 2132083635;
        @StringRes
        public static final int stringId2132083636 = 2132083636;
        @StringRes
        public static final int stringId2132083637 = 2132083637;
        @StringRes
        public static final int stringId2132083638 = 2132083638;
        @StringRes
        public static final int stringId2132083639 = 2132083639;
        @StringRes
        public static final int stringId2132083640 = 2132083640;
        @StringRes
        public static final int stringId2132083641 = 2132083641;
        @StringRes
        public static final int stringId2132083642 = 2132083642;
        @StringRes
        public static final int stringId2132083643 = 2132083643;
        @StringRes
        public static final int stringId2132083644 = 2132083644;
        @StringRes
        public static final int stringId2132083645 = 2132083645;
        @StringRes
        public static final int stringId2132083646 = 2132083646;
        @StringRes
        public static final int stringId2132083647 = 2132083647;
        @StringRes
        public static final int stringId2132083648 = 2132083648;
        /**
         * End of the first pair. The next pair starts its lower run at 2132083676, exactly one
         * above the top of this pair, so the pairs tile one continuous range and no value is
         * shared between them.
         */
        @StringRes
        public static final int stringId2132083649 = 2132083649;
        /**
         * Second lone value, one above 2132082705; the pair that follows it spans 2132083676 to
         * 2132083727. Because every field is a compile-time constant and no two fields share a
         * value, these ints can serve as case labels in one switch; adding a field that repeats an
         * existing value would make such a switch fail to compile.
         */
        @StringRes
        public static final int stringId2132082706 = 2132082706;
        /**
         * Higher run of the second pair, 2132083702 to 2132083727. Each pair starts 52 above the
         * one before: 2132083702 is 2132083650 plus 52, and the same offset gives 2132083754,
         * 2132083806, 2132083858, 2132083910, 2132083962 and 2132084014 for the later higher runs.
         */
        @StringRes
        public static final int stringId2132083702 = 2132083702;
        @StringRes
        public static final int stringId2132083703 = 2132083703;
        @StringRes
        public static final int stringId2132083704 = 2132083704;
        @StringRes
        public static final int stringId2132083705 = 2132083705;
        @StringRes
        public static final int stringId2132083706 = 2132083706;
        @StringRes
        public static final int stringId2132083707 = 2132083707;
        @StringRes
        public static final int stringId2132083708 = 2132083708;
        @StringRes
        public static final int stringId2132083709 = 2132083709;
        @StringRes
        public static final int stringId2132083710 = 2132083710;
        @StringRes
        public static final int stringId2132083711 = 2132083711;
        @StringRes
        public static final int stringId2132083712 = 2132083712;
        @StringRes
        public static final int stringId2132083713 = 2132083713;
        @StringRes
        public static final int stringId2132083714 = 2132083714;
        @StringRes
        public static final int stringId2132083715 = 2132083715;
        @StringRes
        public static final int stringId2132083716 = 2132083716;
        @StringRes
        public static final int stringId2132083717 = 2132083717;
        @StringRes
        public static final int stringId2132083718 = 2132083718;
        @StringRes
        public static final int stringId2132083719 = 2132083719;
        @StringRes
        public static final int stringId2132083720 = 2132083720;
        @StringRes
        public static final int stringId2132083721 = 2132083721;
        @StringRes
        public static final int stringId2132083722 = 2132083722;
        @StringRes
        public static final int stringId2132083723 = 2132083723;
        @StringRes
        public static final int stringId2132083724 = 2132083724;
        @StringRes
        public static final int stringId2132083725 = 2132083725;
        @StringRes
        public static final int stringId2132083726 = 2132083726;
        @StringRes
        public static final int stringId2132083727 = 2132083727;
        /**
         * Lower run of the second pair, 2132083676 to 2132083701; its start is 2132083624 plus 52.
         * The lower runs follow the same 52-step rule, giving 2132083728, 2132083780, 2132083832,
         * 2132083884, 2132083936 and 2132083988 as their first values.
         */
        @StringRes
        public static final int stringId2132083676 = 2132083676;
        @StringRes
        public static final int stringId2132083677 = 2132083677;
        @StringRes
        public static final int stringId2132083678 = 2132083678;
        @StringRes
        public static final int stringId2132083679 = 2132083679;
        @StringRes
        public static final int stringId2132083680 = 2132083680;
        @StringRes
        public static final int stringId2132083681 = 2132083681;
        @StringRes
        public static final int stringId2132083682 = 2132083682;
        @StringRes
        public static final int stringId2132083683 = 2132083683;
        @StringRes
        public static final int stringId2132083684 = 2132083684;
        @StringRes
        public static final int stringId2132083685 = 2132083685;
        @StringRes
        public static final int stringId2132083686 = 2132083686;
        @StringRes
        public static final int stringId2132083687 = 2132083687;
        @StringRes
        public static final int stringId2132083688 = 2132083688;
        @StringRes
        public static final int stringId2132083689 = 2132083689;
        @StringRes
        public static final int stringId2132083690 = 2132083690;
        @StringRes
        public static final int stringId2132083691 = 2132083691;
        @StringRes
        public static final int stringId2132083692 = 2132083692;
        @StringRes
        public static final int stringId2132083693 = 2132083693;
        @StringRes
        public static final int stringId2132083694 = 2132083694;
        @StringRes
        public static final int stringId2132083695 = 2132083695;
        @StringRes
        public static final int stringId2132083696 = 2132083696;
        @StringRes
        public static final int stringId2132083697 = 2132083697;
        @StringRes
        public static final int stringId2132083698 = 2132083698;
        @StringRes
        public static final int stringId2132083699 = 2132083699;
        @StringRes
        public static final int stringId2132083700 = 2132083700;
        /**
         * Last value of the second pair, 2132083701, one below the first value of the second
         * higher run; the pair as a whole spans 2132083676 to 2132083727.
         */
        @StringRes
        public static final int stringId2132083701 = 2132083701;
        @StringRes
        public static final int stringId2132082707 = 2132082707;
        /**
         * Higher run of the third pair, 2132083754 to 2132083779, twenty-six values; 2132083779
         * minus 2132083754 is 25, plus one gives 26.
         */
        @StringRes
        public static final int stringId2132083754 = 2132083754;
        @StringRes
        public static final int stringId2132083755 = 2132083755;
        @StringRes
        public static final int stringId2132083756 = 2132083756;
        @StringRes
        public static final int stringId2132083757 = 2132083757;
        @StringRes
        public static final int stringId2132083758 = 2132083758;
        @StringRes
        public static final int stringId2132083759 = 2132083759;
        @StringRes
        public static final int stringId2132083760 = 2132083760;
        @StringRes
        public static final int stringId2132083761 = 2132083761;
        @StringRes
        public static final int stringId2132083762 = 2132083762;
        @StringRes
        public static final int stringId2132083763 = 2132083763;
        @StringRes
        public static final int stringId2132083764 = 2132083764;
        @StringRes
        public static final int stringId2132083765 = 2132083765;
        @StringRes
        public static final int stringId2132083766 = 2132083766;
        @StringRes
        public static final int stringId2132083767 = 2132083767;
        @StringRes
        public static final int stringId2132083768 = 2132083768;
        @StringRes
        public static final int stringId2132083769 = 2132083769;
        @StringRes
        public static final int stringId2132083770 = 2132083770;
        @StringRes
        public static final int stringId2132083771 = 2132083771;
        @StringRes
        public static final int stringId2132083772 = 2132083772;
        @StringRes
        public static final int stringId2132083773 = 2132083773;
        @StringRes
        public static final int stringId2132083774 = 2132083774;
        @StringRes
        public static final int stringId2132083775 = 2132083775;
        @StringRes
        public static final int stringId2132083776 = 2132083776;
        @StringRes
        public static final int stringId2132083777 = 2132083777;
        @StringRes
        public static final int stringId2132083778 = 2132083778;
        @StringRes
        public static final int stringId2132083779 = 2132083779;
        /**
         * Lower run of the third pair, 2132083728 to 2132083753, which starts one above the top of
         * the second pair, 2132083727.
         */
        @StringRes
        public static final int stringId2132083728 = 2132083728;
        @StringRes
        public static final int stringId2132083729 = 2132083729;
        @StringRes
        public static final int stringId2132083730 = 2132083730;
        @StringRes
        public static final int stringId2132083731 = 2132083731;
        @StringRes
        public static final int stringId2132083732 = 2132083732;
        @StringRes
        public static final int stringId2132083733 = 2132083733;
        @StringRes
        public static final int stringId2132083734 = 2132083734;
        @StringRes
        public static final int stringId2132083735 = 2132083735;
        @StringRes
        public static final int stringId2132083736 = 2132083736;
        @StringRes
        public static final int stringId2132083737 = 2132083737;
        @StringRes
        public static final int stringId2132083738 = 2132083738;
        @StringRes
        public static final int stringId2132083739 = 2132083739;
        @StringRes
        public static final int stringId2132083740 = 2132083740;
        @StringRes
        public static final int stringId2132083741 = 2132083741;
        @StringRes
        public static final int stringId2132083742 = 2132083742;
        @StringRes
        public static final int stringId2132083743 = 2132083743;
        @StringRes
        public static final int stringId2132083744 = 2132083744;
        @StringRes
        public static final int stringId2132083745 = 2132083745;
        @StringRes
        public static final int stringId2132083746 = 2132083746;
        @StringRes
        public static final int stringId2132083747 = 2132083747;
        @StringRes
        public static final int stringId2132083748 = 2132083748;
        @StringRes
        public static final int stringId2132083749 = 2132083749;
        @StringRes
        public static final int stringId2132083750 = 2132083750;
        @StringRes
        public static final int stringId2132083751 = 2132083751;
        @StringRes
        public static final int stringId2132083752 = 2132083752;
        /**
         * Closes the third pair at 2132083753; the values so far form one unbroken range from
         * 2132083624 to 2132083779.
         */
        @StringRes
        public static final int stringId2132083753 = 2132083753;
        /**
         * Fourth lone value, 2132082708; it is followed by the pair spanning 2132083780 to
         * 2132083831.
         */
        @StringRes
        public static final int stringId2132082708 = 2132082708;
        /**
         * Higher run of the fourth pair, 2132083806 to 2132083831, twenty-six values. Its first
         * value is the previous higher run's first value plus 52 (2132083754 plus 52).
         */
        @StringRes
        public static final int stringId2132083806 = 2132083806;
        @StringRes
        public static final int stringId2132083807 = 2132083807;
        @StringRes
        public static final int stringId2132083808 = 2132083808;
        @StringRes
        public static final int stringId2132083809 = 2132083809;
        @StringRes
        public static final int stringId2132083810 = 2132083810;
        @StringRes
        public static final int stringId2132083811 = 2132083811;
        @StringRes
        public static final int stringId2132083812 = 2132083812;
        @StringRes
        public static final int stringId2132083813 = 2132083813;
        @StringRes
        public static final int stringId2132083814 = 2132083814;
        @StringRes
        public static final int stringId2132083815 = 2132083815;
        @StringRes
        public static final int stringId2132083816 = 2132083816;
        @StringRes
        public static final int stringId2132083817 = 2132083817;
        @StringRes
        public static final int stringId2132083818 = 2132083818;
        @StringRes
        public static final int stringId2132083819 = 2132083819;
        @StringRes
        public static final int stringId2132083820 = 2132083820;
        @StringRes
        public static final int stringId2132083821 = 2132083821;
        @StringRes
        public static final int stringId2132083822 = 2132083822;
        @StringRes
        public static final int stringId2132083823 = 2132083823;
        @StringRes
        public static final int stringId2132083824 = 2132083824;
        @StringRes
        public static final int stringId2132083825 = 2132083825;
        @StringRes
        public static final int stringId2132083826 = 2132083826;
        @StringRes
        public static final int stringId2132083827 = 2132083827;
        @StringRes
        public static final int stringId2132083828 = 2132083828;
        @StringRes
        public static final int stringId2132083829 = 2132083829;
        @StringRes
        public static final int stringId2132083830 = 2132083830;
        @StringRes
        public static final int stringId2132083831 = 2132083831;
        /**
         * Lower run of the fourth pair, 2132083780 to 2132083805; with the run above it completes
         * the 52 ids 2132083780 to 2132083831.
         */
        @StringRes
        public static final int stringId2132083780 = 2132083780;
        @StringRes
        public static final int stringId2132083781 = 2132083781;
        @StringRes
        public static final int stringId2132083782 = 2132083782;
        @StringRes
        public static final int stringId2132083783 = 2132083783;
        @StringRes
        public static final int stringId2132083784 = 2132083784;
        @StringRes
        public static final int stringId2132083785 = 2132083785;
        @StringRes
        public static final int stringId2132083786 = 2132083786;
        @StringRes
        public static final int stringId2132083787 = 2132083787;
        @StringRes
        public static final int stringId2132083788 = 2132083788;
        @StringRes
        public static final int stringId2132083789 = 2132083789;
        @StringRes
        public static final int stringId2132083790 = 2132083790;
        @StringRes
        public static final int stringId2132083791 = 2132083791;
        @StringRes
        public static final int stringId2132083792 = 2132083792;
        @StringRes
        public static final int stringId2132083793 = 2132083793;
        @StringRes
        public static final int stringId2132083794 = 2132083794;
        @StringRes
        public static final int stringId2132083795 = 2132083795;
        @StringRes
        public static final int stringId2132083796 = 2132083796;
        @StringRes
        public static final int stringId2132083797 = 2132083797;
        @StringRes
        public static final int stringId2132083798 = 2132083798;
        @StringRes
        public static final int stringId2132083799 = 2132083799;
        @StringRes
        public static final int stringId2132083800 = 2132083800;
        @StringRes
        public static final int stringId2132083801 = 2132083801;
        @StringRes
        public static final int stringId2132083802 = 2132083802;
        @StringRes
        public static final int stringId2132083803 = 2132083803;
        @StringRes
        public static final int stringId2132083804 = 2132083804;
        /**
         * End of the fourth pair. The next lower run begins at 2132083832, one above 2132083831,
         * keeping the range continuous.
         */
        @StringRes
        public static final int stringId2132083805 = 2132083805;
        /**
         * Fifth lone value, 2132082709; the pair after it covers 2132083832 to 2132083883. As with
         * every field here, the value is a plain literal, so a caller holding this int cannot tell
         * from the int alone which field it came from.
         */
        @StringRes
        public static final int stringId2132082709 = 2132082709;
        /**
         * Higher run of the fifth pair, 2132083858 to 2132083883; 2132083858 is 2132083806 plus
         * 52.
         */
        @StringRes
        public static final int stringId2132083858 = 2132083858;
        @StringRes
        public static final int stringId2132083859 = 2132083859;
        @StringRes
        public static final int stringId2132083860 = 2132083860;
        @StringRes
        public static final int stringId2132083861 = 2132083861;
        @StringRes
        public static final int stringId2132083862 = 2132083862;
        @StringRes
        public static final int stringId2132083863 = 2132083863;
        @StringRes
        public static final int stringId2132083864 = 2132083864;
        @StringRes
        public static final int stringId2132083865 = 2132083865;
        @StringRes
        public static final int stringId2132083866 = 2132083866;
        @StringRes
        public static final int stringId2132083867 = 2132083867;
        @StringRes
        public static final int stringId2132083868 = 2132083868;
        @StringRes
        public static final int stringId2132083869 = 2132083869;
        @StringRes
        public static final int stringId2132083870 = 2132083870;
        @StringRes
        public static final int stringId2132083871 = 2132083871;
        @StringRes
        public static final int stringId2132083872 = 2132083872;
        @StringRes
        public static final int stringId2132083873 = 2132083873;
        @StringRes
        public static final int stringId2132083874 = 2132083874;
        @StringRes
        public static final int stringId2132083875 = 2132083875;
        @StringRes
        public static final int stringId2132083876 = 2132083876;
        @StringRes
        public static final int stringId2132083877 = 2132083877;
        @StringRes
        public static final int stringId2132083878 = 2132083878;
        @StringRes
        public static final int stringId2132083879 = 2132083879;
        @StringRes
        public static final int stringId2132083880 = 2132083880;
        @StringRes
        public static final int stringId2132083881 = 2132083881;
        @StringRes
        public static final int stringId2132083882 = 2132083882;
        @StringRes
        public static final int stringId2132083883 = 2132083883;
        /**
         * Lower run of the fifth pair, 2132083832 to 2132083857, twenty-six values ending one
         * below the higher run's start.
         */
        @StringRes
        public static final int stringId2132083832 = 2132083832;
        @StringRes
        public static final int stringId2132083833 = 2132083833;
        @StringRes
        public static final int stringId2132083834 = 2132083834;
        @StringRes
        public static final int stringId2132083835 = 2132083835;
        @StringRes
        public static final int stringId2132083836 = 2132083836;
        @StringRes
        public static final int stringId2132083837 = 2132083837;
        @StringRes
        public static final int stringId2132083838 = 2132083838;
        @StringRes
        public static final int stringId2132083839 = 2132083839;
        @StringRes
        public static final int stringId2132083840 = 2132083840;
        @StringRes
        public static final int stringId2132083841 = 2132083841;
        @StringRes
        public static final int stringId2132083842 = 2132083842;
        @StringRes
        public static final int stringId2132083843 = 2132083843;
        @StringRes
        public static final int stringId2132083844 = 2132083844;
        @StringRes
        public static final int stringId2132083845 = 2132083845;
        @StringRes
        public static final int stringId2132083846 = 2132083846;
        @StringRes
        public static final int stringId2132083847 = 2132083847;
        @StringRes
        public static final int stringId2132083848 = 2132083848;
        @StringRes
        public static final int stringId2132083849 = 2132083849;
        @StringRes
        public static final int stringId2132083850 = 2132083850;
        @StringRes
        public static final int stringId2132083851 = 2132083851;
        @StringRes
        public static final int stringId2132083852 = 2132083852;
        @StringRes
        public static final int stringId2132083853 = 2132083853;
        @StringRes
        public static final int stringId2132083854 = 2132083854;
        @StringRes
        public static final int stringId2132083855 = 2132083855;
        @StringRes
        public static final int stringId2132083856 = 2132083856;
        /**
         * Closes the fifth pair at 2132083857; the next lone value is 2132082710.
         */
        @StringRes
        public static final int stringId2132083857 = 2132083857;
        /**
         * Sixth lone value, 2132082710; the pair after it spans 2132083884 to 2132083935.
         */
        @StringRes
        public static final int stringId2132082710 = 2132082710;
        /**
         * Higher run of the sixth pair, 2132083910 to 2132083935; 2132083935 minus 2132083910 is
         * 25, plus one gives 26 fields.
         */
        @StringRes
        public static final int stringId2132083910 = 2132083910;
        @StringRes
        public static final int stringId2132083911 = 2132083911;
        @StringRes
        public static final int stringId2132083912 = 2132083912;
        @StringRes
        public static final int stringId2132083913 = 2132083913;
        @StringRes
        public static final int stringId2132083914 = 2132083914;
        @StringRes
        public static final int stringId2132083915 = 2132083915;
        @StringRes
        public static final int stringId2132083916 = 2132083916;
        @StringRes
        public static final int stringId2132083917 = 2132083917;
        @StringRes
        public static final int stringId2132083918 = 2132083918;
        @StringRes
        public static final int stringId2132083919 = 2132083919;
        @StringRes
        public static final int stringId2132083920 = 2132083920;
        @StringRes
        public static final int stringId2132083921 = 2132083921;
        @StringRes
        public static final int stringId2132083922 = 2132083922;
        @StringRes
        public static final int stringId2132083923 = 2132083923;
        @StringRes
        public static final int stringId2132083924 = 2132083924;
        @StringRes
        public static final int stringId2132083925 = 2132083925;
        @StringRes
        public static final int stringId2132083926 = 2132083926;
        @StringRes
        public static final int stringId2132083927 = 2132083927;
        @StringRes
        public static final int stringId2132083928 = 2132083928;
        @StringRes
        public static final int stringId2132083929 = 2132083929;
        @StringRes
        public static final int stringId2132083930 = 2132083930;
        @StringRes
        public static final int stringId2132083931 = 2132083931;
        @StringRes
        public static final int stringId2132083932 = 2132083932;
        @StringRes
        public static final int stringId2132083933 = 2132083933;
        @StringRes
        public static final int stringId2132083934 = 2132083934;
        @StringRes
        public static final int stringId2132083935 = 2132083935;
        /**
         * Lower run of the sixth pair, 2132083884 to 2132083909, starting one above the previous
         * pair's top, 2132083883.
         */
        @StringRes
        public static final int stringId2132083884 = 2132083884;
        @StringRes
        public static final int stringId2132083885 = 2132083885;
        @StringRes
        public static final int stringId2132083886 = 2132083886;
        @StringRes
        public static final int stringId2132083887 = 2132083887;
        @StringRes
        public static final int stringId2132083888 = 2132083888;
        @StringRes
        public static final int stringId2132083889 = 2132083889;
        @StringRes
        public static final int stringId2132083890 = 2132083890;
        @StringRes
        public static final int stringId2132083891 = 2132083891;
        @StringRes
        public static final int stringId2132083892 = 2132083892;
        @StringRes
        public static final int stringId2132083893 = 2132083893;
        @StringRes
        public static final int stringId2132083894 = 2132083894;
        @StringRes
        public static final int stringId2132083895 = 2132083895;
        @StringRes
        public static final int stringId2132083896 = 2132083896;
        @StringRes
        public static final int stringId2132083897 = 2132083897;
        @StringRes
        public static final int stringId2132083898 = 2132083898;
        @StringRes
        public static final int stringId2132083899 = 2132083899;
        @StringRes
        public static final int stringId2132083900 = 2132083900;
        @StringRes
        public static final int stringId2132083901 = 2132083901;
        @StringRes
        public static final int stringId2132083902 = 2132083902;
        @StringRes
        public static final int stringId2132083903 = 2132083903;
        @StringRes
        public static final int stringId2132083904 = 2132083904;
        @StringRes
        public static final int stringId2132083905 = 2132083905;
        @StringRes
        public static final int stringId2132083906 = 2132083906;
        @StringRes
        public static final int stringId2132083907 = 2132083907;
        @StringRes
        public static final int stringId2132083908 = 2132083908;
        /**
         * End of the sixth pair at 2132083909; the continuous range now reaches from 2132083624 up
         * to 2132083935.
         */
        @StringRes
        public static final int stringId2132083909 = 2132083909;
        /**
         * Seventh lone value, 2132082711; it is followed by the pair spanning 2132083936 to
         * 2132083987.
         */
        @StringRes
        public static final int stringId2132082711 = 2132082711;
        /**
         * Higher run of the seventh pair, 2132083962 to 2132083987; 2132083962 is 2132083910 plus
         * 52.
         */
        @StringRes
        public static final int stringId2132083962 = 2132083962;
        @StringRes
        public static final int stringId2132083963 = 2132083963;
        @StringRes
        public static final int stringId2132083964 = 2132083964;
        @StringRes
        public static final int stringId2132083965 = 2132083965;
        @StringRes
        public static final int stringId2132083966 = 2132083966;
        @StringRes
        public static final int stringId2132083967 = 2132083967;
        @StringRes
        public static final int stringId2132083968 = 2132083968;
        @StringRes
        public static final int stringId2132083969 = 2132083969;
        @StringRes
        public static final int stringId2132083970 = 2132083970;
        @StringRes
        public static final int stringId2132083971 = 2132083971;
        @StringRes
        public static final int stringId2132083972 = 2132083972;
        @StringRes
        public static final int stringId2132083973 = 2132083973;
        @StringRes
        public static final int stringId2132083974 = 2132083974;
        @StringRes
        public static final int stringId2132083975 = 2132083975;
        @StringRes
        public static final int stringId2132083976 = 2132083976;
        @StringRes
        public static final int stringId2132083977 = 2132083977;
        @StringRes
        public static final int stringId2132083978 = 2132083978;
        @StringRes
        public static final int stringId2132083979 = 2132083979;
        @StringRes
        public static final int stringId2132083980 = 2132083980;
        @StringRes
        public static final int stringId2132083981 = 2132083981;
        @StringRes
        public static final int stringId2132083982 = 2132083982;
        @StringRes
        public static final int stringId2132083983 = 2132083983;
        @StringRes
        public static final int stringId2132083984 = 2132083984;
        @StringRes
        public static final int stringId2132083985 = 2132083985;
        @StringRes
        public static final int stringId2132083986 = 2132083986;
        @StringRes
        public static final int stringId2132083987 = 2132083987;
        /**
         * Lower run of the seventh pair, 2132083936 to 2132083961, twenty-six values ending one
         * below 2132083962.
         */
        @StringRes
        public static final int stringId2132083936 = 2132083936;
        @StringRes
        public static final int stringId2132083937 = 2132083937;
        @StringRes
        public static final int stringId2132083938 = 2132083938;
        @StringRes
        public static final int stringId2132083939 = 2132083939;
        @StringRes
        public static final int stringId2132083940 = 2132083940;
        @StringRes
        public static final int stringId2132083941 = 2132083941;
        @StringRes
        public static final int stringId2132083942 = 2132083942;
        @StringRes
        public static final int stringId2132083943 = 2132083943;
        @StringRes
        public static final int stringId2132083944 = 2132083944;
        @StringRes
        public static final int stringId2132083945 = 2132083945;
        @StringRes
        public static final int stringId2132083946 = 2132083946;
        @StringRes
        public static final int stringId2132083947 = 2132083947;
        @StringRes
        public static final int stringId2132083948 = 2132083948;
        @StringRes
        public static final int stringId2132083949 = 2132083949;
        @StringRes
        public static final int stringId2132083950 = 2132083950;
        @StringRes
        public static final int stringId2132083951 = 2132083951;
        @StringRes
        public static final int stringId2132083952 = 2132083952;
        @StringRes
        public static final int stringId2132083953 = 2132083953;
        @StringRes
        public static final int stringId2132083954 = 2132083954;
        @StringRes
        public static final int stringId2132083955 = 2132083955;
        @StringRes
        public static final int stringId2132083956 = 2132083956;
        @StringRes
        public static final int stringId2132083957 = 2132083957;
        @StringRes
        public static final int stringId2132083958 = 2132083958;
        @StringRes
        public static final int stringId2132083959 = 2132083959;
        @StringRes
        public static final int stringId2132083960 = 2132083960;
        /**
         * Closes the seventh pair at 2132083961; what follows is the last lone value and the
         * highest run in the class.
         */
        @StringRes
        public static final int stringId2132083961 = 2132083961;
        /**
         * Eighth and last lone value, 2132082712, which is 2132082705 plus 7, completing the
         * sequence of eight that rise by one.
         */
        @StringRes
        public static final int stringId2132082712 = 2132082712;
        /**
         * Higher run after the last lone value, 2132084014 to 2132084039, twenty-six values;
         * 2132084014 is 2132083962 plus 52, and 2132084039 is the largest value in the class.
         */
        @StringRes
        public static final int stringId2132084014 = 2132084014;
        @StringRes
        public static final int stringId2132084015 = 2132084015;
        @StringRes
        public static final int stringId2132084016 = 2132084016;
        @StringRes
        public static final int stringId2132084017 = 2132084017;
        @StringRes
        public static final int stringId2132084018 = 2132084018;
        @StringRes
        public static final int stringId2132084019 = 2132084019;
        @StringRes
        public static final int stringId2132084020 = 2132084020;
        @StringRes
        public static final int stringId2132084021 = 2132084021;
        @StringRes
        public static final int stringId2132084022 = 2132084022;
        @StringRes
        public static final int stringId2132084023 = 2132084023;
        @StringRes
        public static final int stringId2132084024 = 2132084024;
        @StringRes
        public static final int stringId2132084025 = 2132084025;
        @StringRes
        public static final int stringId2132084026 = 2132084026;
        @StringRes
        public static final int stringId2132084027 = 2132084027;
        @StringRes
        public static final int stringId2132084028 = 2132084028;
        @StringRes
        public static final int stringId2132084029 = 2132084029;
        @StringRes
        public static final int stringId2132084030 = 2132084030;
        @StringRes
        public static final int stringId2132084031 = 2132084031;
        @StringRes
        public static final int stringId2132084032 = 2132084032;
        @StringRes
        public static final int stringId2132084033 = 2132084033;
        @StringRes
        public static final int stringId2132084034 = 2132084034;
        @StringRes
        public static final int stringId2132084035 = 2132084035;
        @StringRes
        public static final int stringId2132084036 = 2132084036;
        @StringRes
        public static final int stringId2132084037 = 2132084037;
        @StringRes
        public static final int stringId2132084038 = 2132084038;
        @StringRes
        public static final int stringId2132084039 = 2132084039;
        /**
         * Final run, 2132083988 through 2132083997, ten consecutive values; 2132083997 minus
         * 2132083988 is 9, plus one gives 10. It starts one above 2132083987, the top of the
         * seventh pair, so the range stays continuous up to 2132083997, while the run above covers
         * 2132084014 to 2132084039 separately.
         */
        @StringRes
        public static final int stringId2132083988 = 2132083988;
        @StringRes
        public static final int stringId2132083989 = 2132083989;
        @StringRes
        public static final int stringId2132083990 = 2132083990;
        @StringRes
        public static final int stringId2132083991 = 2132083991;
        @StringRes
        public static final int stringId2132083992 = 2132083992;
        @StringRes
        public static final int stringId2132083993 = 2132083993;
        @StringRes
        public static final int stringId2132083994 = 2132083994;
        @StringRes
        public static final int stringId2132083995 = 2132083995;
        @StringRes
        public static final int stringId2132083996 = 2132083996;
        /**
         * Last field of Strings and of ResourceIds; a new constant can go anywhere in the class,
         * since order has no effect on the values, but its literal must not repeat any value
         * already listed here if these ints share a switch.
         */
        @StringRes
        public static final int stringId2132083997 = 2132083997;
    }
}
