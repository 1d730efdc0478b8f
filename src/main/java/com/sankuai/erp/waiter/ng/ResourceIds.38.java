/*
 * Maps drawable names to Android resource ID ints, all grouped under one nested class, with no
 * methods and no state beyond static constants. A few fields take their value from the matching
 * R.drawable entry. All the others hold fixed integer literals, and each such field's name spells
 * out its own number. No field reads another field, so the order of declaration and initialisation
 * never matters and callers have no call sequence to follow. The @DrawableRes annotation on every
 * field lets Android lint check at build time that these ints go only where a drawable resource ID
 * is expected; it does not validate or alter any value at runtime.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;
import com.sankuai.erp.rms.waiter.pad.R;

// Resource identifier constants; the nested class holds drawable identifiers.
public final class ResourceIds {

    /**
     * Because the class is static, callers reach each constant as ResourceIds.DrawableIds.name
     * without creating an outer instance. Because it is final, it cannot be subclassed. It
     * declares no constructor, so Java supplies a public no-argument one, but an instance would
     * carry nothing, since every member is static. Fields are not in numeric order: the literals
     * come in ascending runs that jump back and forth. This is harmless because each field stands
     * alone.
     */
    public static final class DrawableIds {
        /**
         * This field copies R.drawable's value instead of a literal. Its number is therefore
         * whatever the generated R class holds, and it follows any change there once this class is
         * recompiled. If R's field is itself a constant variable, this is a compile-time constant
         * too; otherwise it is set during class initialisation.
         */
        @DrawableRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;

        /**
         * This field is sourced from R.drawable in the same way as the one above. How it compares
         * with any literal-valued field below depends entirely on R, not on anything written in
         * this class.
         */
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;

        /**
         * This is the first field with a literal value. Because 2131231639 is a constant
         * expression, javac copies the number into every class that reads this field, and the
         * field can serve as a switch case label. After changing the literal, recompile every
         * reader, or it keeps using the old number. Nothing in the code ties the field name to its
         * value, so keep the two identical by hand.
         */
        @DrawableRes
        public static final int drawableRes2131231639 = 2131231639;

        /**
         * From here the literals rise by exactly one per field: 2131231639, then 2131231640, and
         * so on. Each field's value is one more than the field above it until the run ends.
         */
        @DrawableRes
        public static final int drawableRes2131231640 = 2131231640;

        @DrawableRes
        public static final int drawableRes2131231641 = 2131231641;

        @DrawableRes
        public static final int drawableRes2131231642 = 2131231642;

        @DrawableRes
        public static final int drawableRes2131231643 = 2131231643;

        @DrawableRes
        public static final int drawableRes2131231644 = 2131231644;

        @DrawableRes
        public static final int drawableRes2131231645 = 2131231645;

        @DrawableRes
        public static final int drawableRes2131231646 = 2131231646;

        @DrawableRes
        public static final int drawableRes2131231647 = 2131231647;

        @DrawableRes
        public static final int drawableRes2131231648 = 2131231648;

        @DrawableRes
        public static final int drawableRes2131231649 = 2131231649;

        @DrawableRes
        public static final int drawableRes2131231650 = 2131231650;

        @DrawableRes
        public static final int drawableRes2131231651 = 2131231651;

        @DrawableRes
        public static final int drawableRes2131231652 = 2131231652;

        @DrawableRes
        public static final int drawableRes2131231653 = 2131231653;

        @DrawableRes
        public static final int drawableRes2131231654 = 2131231654;

        /**
         * This field ends the first literal run at 2131231655, which makes 2131231655 − 2131231639
         * + 1 = 17 consecutive values. The next field jumps back to a lower number.
         */
        @DrawableRes
        public static final int drawableRes2131231655 = 2131231655;

        /**
         * A new run starts below the previous one, at 2131231604, and climbs to 2131231629. No
         * field in this class holds any value from 2131231630 to 2131231638, so this run and the
         * one above never overlap even though they are declared out of order.
         */
        @DrawableRes
        public static final int drawableRes2131231604 = 2131231604;

        @DrawableRes
        public static final int drawableRes2131231605 = 2131231605;

        @DrawableRes
        public static final int drawableRes2131231606 = 2131231606;

        @DrawableRes
        public static final int drawableRes2131231607 = 2131231607;

        @DrawableRes
        public static final int drawableRes2131231608 = 2131231608;

        @DrawableRes
        public static final int drawableRes2131231609 = 2131231609;

        @DrawableRes
        public static final int drawableRes2131231610 = 2131231610;

        @DrawableRes
        public static final int drawableRes2131231611 = 2131231611;

        @DrawableRes
        public static final int drawableRes2131231612 = 2131231612;

        @DrawableRes
        public static final int drawableRes2131231613 = 2131231613;

        @DrawableRes
        public static final int drawableRes2131231614 = 2131231614;

        @DrawableRes
        public static final int drawableRes2131231615 = 2131231615;

        @DrawableRes
        public static final int drawableRes2131231616 = 2131231616;

        @DrawableRes
        public static final int drawableRes2131231617 = 2131231617;

        @DrawableRes
        public static final int drawableRes2131231618 = 2131231618;

        @DrawableRes
        public static final int drawableRes2131231619 = 2131231619;

        @DrawableRes
        public static final int drawableRes2131231620 = 2131231620;

        @DrawableRes
        public static final int drawableRes2131231621 = 2131231621;

        @DrawableRes
        public static final int drawableRes2131231622 = 2131231622;

        @DrawableRes
        public static final int drawableRes2131231623 = 2131231623;

        @DrawableRes
        public static final int drawableRes2131231624 = 2131231624;

        @DrawableRes
        public static final int drawableRes2131231625 = 2131231625;

        @DrawableRes
        public static final int drawableRes2131231626 = 2131231626;

        @DrawableRes
        public static final int drawableRes2131231627 = 2131231627;

        @DrawableRes
        public static final int drawableRes2131231628 = 2131231628;

        /**
         * This field closes the run at 2131231629, which makes 2131231629 − 2131231604 + 1 = 26
         * values. From here on, each full literal run has exactly this length.
         */
        @DrawableRes
        public static final int drawableRes2131231629 = 2131231629;

        /**
         * This field takes its value from R.drawable, like the first two. Only the literal-valued
         * fields are certainly constant expressions as written here. Use those where a case label
         * or other compile-time constant is needed.
         */
        @DrawableRes
        public static final int abcBtnRadioToOnMtrl015 = R.drawable.abc_btn_radio_to_on_mtrl_015;

        /**
         * A run of 26 starts here, from 2131231682 to 2131231707. It is declared before the run of
         * 2131231656 to 2131231681 that comes just below it in number. The same layout (a higher
         * run first, then the run directly beneath it) follows every R.drawable field in this
         * class except the last one.
         */
        @DrawableRes
        public static final int drawableRes2131231682 = 2131231682;

        @DrawableRes
        public static final int drawableRes2131231683 = 2131231683;

        @DrawableRes
        public static final int drawableRes2131231684 = 2131231684;

        @DrawableRes
        public static final int drawableRes2131231685 = 2131231685;

        @DrawableRes
        public static final int drawableRes2131231686 = 2131231686;

        @DrawableRes
        public static final int drawableRes2131231687 = 2131231687;

        @DrawableRes
        public static final int drawableRes2131231688 = 2131231688;

        @DrawableRes
        public static final int drawableRes2131231689 = 2131231689;

        @DrawableRes
        public static final int drawableRes2131231690 = 2131231690;

        @DrawableRes
        public static final int drawableRes2131231691 = 2131231691;

        @DrawableRes
        public static final int drawableRes2131231692 = 2131231692;

        @DrawableRes
        public static final int drawableRes2131231693 = 2131231693;

        @DrawableRes
        public static final int drawableRes2131231694 = 2131231694;

        @DrawableRes
        public static final int drawableRes2131231695 = 2131231695;

        @DrawableRes
        public static final int drawableRes2131231696 = 2131231696;

        @DrawableRes
        public static final int drawableRes2131231697 = 2131231697;

        @DrawableRes
        public static final int drawableRes2131231698 = 2131231698;

        @DrawableRes
        public static final int drawableRes2131231699 = 2131231699;

        @DrawableRes
        public static final int drawableRes2131231700 = 2131231700;

        @DrawableRes
        public static final int drawableRes2131231701 = 2131231701;

        @DrawableRes
        public static final int drawableRes2131231702 = 2131231702;

        @DrawableRes
        public static final int drawableRes2131231703 = 2131231703;

        @DrawableRes
        public static final int drawableRes2131231704 = 2131231704;

        @DrawableRes
        public static final int drawableRes2131231705 = 2131231705;

        @DrawableRes
        public static final int drawableRes2131231706 = 2131231706;

        /**
         * This field ends the 2131231682 run at 2131231707. The next field drops back by exactly
         * 52, to 2131231656, which is the width of two runs.
         */
        @DrawableRes
        public static final int drawableRes2131231707 = 2131231707;

        /**
         * This lower run, 2131231656 to 2131231681, connects with no gap to both neighbours:
         * 2131231655 closes the first run, and 2131231682 opens the run declared just above.
         * Together the three runs cover 2131231639 through 2131231707 with no gaps.
         */
        @DrawableRes
        public static final int drawableRes2131231656 = 2131231656;

        @DrawableRes
        public static final int drawableRes2131231657 = 2131231657;

        @DrawableRes
        public static final int drawableRes2131231658 = 2131231658;

        @DrawableRes
        public static final int drawableRes2131231659 = 2131231659;

        @DrawableRes
        public static final int drawableRes2131231660 = 2131231660;

        @DrawableRes
        public static final int drawableRes2131231661 = 2131231661;

        @DrawableRes
        public static final int drawableRes2131231662 = 2131231662;

        @DrawableRes
        public static final int drawableRes2131231663 = 2131231663;

        @DrawableRes
        public static final int drawableRes2131231664 = 2131231664;

        @DrawableRes
        public static final int drawableRes2131231665 = 2131231665;

        @DrawableRes
        public static final int drawableRes2131231666 = 2131231666;

        @DrawableRes
        public static final int drawableRes2131231667 = 2131231667;

        @DrawableRes
        public static final int drawableRes2131231668 = 2131231668;

        @DrawableRes
        public static final int drawableRes2131231669 = 2131231669;

        @DrawableRes
        public static final int drawableRes2131231670 = 2131231670;

        @DrawableRes
        public static final int drawableRes2131231671 = 2131231671;

        @DrawableRes
        public static final int drawableRes2131231672 = 2131231672;

        @DrawableRes
        public static final int drawableRes2131231673 = 2131231673;

        @DrawableRes
        public static final int drawableRes2131231674 = 2131231674;

        @DrawableRes
        public static final int drawableRes2131231675 = 2131231675;

        @DrawableRes
        public static final int drawableRes2131231676 = 2131231676;

        @DrawableRes
        public static final int drawableRes2131231677 = 2131231677;

        @DrawableRes
        public static final int drawableRes2131231678 = 2131231678;

        @DrawableRes
        public static final int drawableRes2131231679 = 2131231679;

        @DrawableRes
        public static final int drawableRes2131231680 = 2131231680;

        /**
         * This field ends the run at 2131231681. Any value added between runs must not reuse a
         * number already present; the compiler does not reject two equal constants, so nothing
         * would catch a clash.
         */
        @DrawableRes
        public static final int drawableRes2131231681 = 2131231681;

        @DrawableRes
        public static final int abcBtnSwitchToOnMtrl00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;

        /**
         * Starts the run from 2131231734 to 2131231759, again declared ahead of its lower partner.
         * Because all values are int constants, compare them with ==. Boxing them into Integer and
         * comparing references would not reliably match equal values.
         */
        @DrawableRes
        public static final int drawableRes2131231734 = 2131231734;

        @DrawableRes
        public static final int drawableRes2131231735 = 2131231735;

        @DrawableRes
        public static final int drawableRes2131231736 = 2131231736;

        @DrawableRes
        public static final int drawableRes2131231737 = 2131231737;

        @DrawableRes
        public static final int drawableRes2131231738 = 2131231738;

        @DrawableRes
        public static final int drawableRes2131231739 = 2131231739;

        @DrawableRes
        public static final int drawableRes2131231740 = 2131231740;

        @DrawableRes
        public static final int drawableRes2131231741 = 2131231741;

        @DrawableRes
        public static final int drawableRes2131231742 = 2131231742;

        @DrawableRes
        public static final int drawableRes2131231743 = 2131231743;

        @DrawableRes
        public static final int drawableRes2131231744 = 2131231744;

        @DrawableRes
        public static final int drawableRes2131231745 = 2131231745;

        @DrawableRes
        public static final int drawableRes2131231746 = 2131231746;

        @DrawableRes
        public static final int drawableRes2131231747 = 2131231747;

        @DrawableRes
        public static final int drawableRes2131231748 = 2131231748;

        @DrawableRes
        public static final int drawableRes2131231749 = 2131231749;

        @DrawableRes
        public static final int drawableRes2131231750 = 2131231750;

        @DrawableRes
        public static final int drawableRes2131231751 = 2131231751;

        @DrawableRes
        public static final int drawableRes2131231752 = 2131231752;

        @DrawableRes
        public static final int drawableRes2131231753 = 2131231753;

        @DrawableRes
        public static final int drawableRes2131231754 = 2131231754;

        @DrawableRes
        public static final int drawableRes2131231755 = 2131231755;

        @DrawableRes
        public static final int drawableRes2131231756 = 2131231756;

        @DrawableRes
        public static final int drawableRes2131231757 = 2131231757;

        @DrawableRes
        public static final int drawableRes2131231758 = 2131231758;

        @DrawableRes
        public static final int drawableRes2131231759 = 2131231759;

        /**
         * This partner run covers 2131231708 to 2131231733. It joins the 2131231707 field above
         * and the 2131231734 run before it, so the literals now run unbroken from 2131231639 to
         * 2131231759.
         */
        @DrawableRes
        public static final int drawableRes2131231708 = 2131231708;

        @DrawableRes
        public static final int drawableRes2131231709 = 2131231709;

        @DrawableRes
        public static final int drawableRes2131231710 = 2131231710;

        @DrawableRes
        public static final int drawableRes2131231711 = 2131231711;

        @DrawableRes
        public static final int drawableRes2131231712 = 2131231712;

        @DrawableRes
        public static final int drawableRes2131231713 = 2131231713;

        @DrawableRes
        public static final int drawableRes2131231714 = 2131231714;

        @DrawableRes
        public static final int drawableRes2131231715 = 2131231715;

        @DrawableRes
        public static final int drawableRes2131231716 = 2131231716;

        @DrawableRes
        public static final int drawableRes2131231717 = 2131231717;

        @DrawableRes
        public static final int drawableRes2131231718 = 2131231718;

        @DrawableRes
        public static final int drawableRes2131231719 = 2131231719;

        @DrawableRes
        public static final int drawableRes2131231720 = 2131231720;

        @DrawableRes
        public static final int drawableRes2131231721 = 2131231721;

        @DrawableRes
        public static final int drawableRes2131231722 = 2131231722;

        @DrawableRes
        public static final int drawableRes2131231723 = 2131231723;

        @DrawableRes
        public static final int drawableRes2131231724 = 2131231724;

        @DrawableRes
        public static final int drawableRes2131231725 = 2131231725;

        @DrawableRes
        public static final int drawableRes2131231726 = 2131231726;

        @DrawableRes
        public static final int drawableRes2131231727 = 2131231727;

        @DrawableRes
        public static final int drawableRes2131231728 = 2131231728;

        @DrawableRes
        public static final int drawableRes2131231729 = 2131231729;

        @DrawableRes
        public static final int drawableRes2131231730 = 2131231730;

        @DrawableRes
        public static final int drawableRes2131231731 = 2131231731;

        @DrawableRes
        public static final int drawableRes2131231732 = 2131231732;

        /**
         * This field ends the run at 2131231733. Every value here equals the number in its own
         * field name, so searching the codebase for a number finds its field by name as well as by
         * value.
         */
        @DrawableRes
        public static final int drawableRes2131231733 = 2131231733;

        /**
         * This field copies R.drawable's entry. Like every R-sourced field in this class, it is an
         * int read from another class, so its value is fixed by the resource build rather than by
         * this source file.
         */
        @DrawableRes
        public static final int abcBtnSwitchToOnMtrl00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;

        /**
         * Starts the run from 2131231786 to 2131231811. Its first value is exactly 52 above the
         * first value of the previous higher run (2131231734 + 52). The two-run step between
         * blocks stays at 52 throughout.
         */
        @DrawableRes
        public static final int drawableRes2131231786 = 2131231786;

        @DrawableRes
        public static final int drawableRes2131231787 = 2131231787;

        @DrawableRes
        public static final int drawableRes2131231788 = 2131231788;

        @DrawableRes
        public static final int drawableRes2131231789 = 2131231789;

        @DrawableRes
        public static final int drawableRes2131231790 = 2131231790;

        @DrawableRes
        public static final int drawableRes2131231791 = 2131231791;

        @DrawableRes
        public static final int drawableRes2131231792 = 2131231792;

        @DrawableRes
        public static final int drawableRes2131231793 = 2131231793;

        @DrawableRes
        public static final int drawableRes2131231794 = 2131231794;

        @DrawableRes
        public static final int drawableRes2131231795 = 2131231795;

        @DrawableRes
        public static final int drawableRes2131231796 = 2131231796;

        @DrawableRes
        public static final int drawableRes2131231797 = 2131231797;

        @DrawableRes
        public static final int drawableRes2131231798 = 2131231798;

        @DrawableRes
        public static final int drawableRes2131231799 = 2131231799;

        @DrawableRes
        public static final int drawableRes2131231800 = 2131231800;

        @DrawableRes
        public static final int drawableRes2131231801 = 2131231801;

        @DrawableRes
        public static final int drawableRes2131231802 = 2131231802;

        @DrawableRes
        public static final int drawableRes2131231803 = 2131231803;

        @DrawableRes
        public static final int drawableRes2131231804 = 2131231804;

        @DrawableRes
        public static final int drawableRes2131231805 = 2131231805;

        @DrawableRes
        public static final int drawableRes2131231806 = 2131231806;

        @DrawableRes
        public static final int drawableRes2131231807 = 2131231807;

        @DrawableRes
        public static final int drawableRes2131231808 = 2131231808;

        @DrawableRes
        public static final int drawableRes2131231809 = 2131231809;

        @DrawableRes
        public static final int drawableRes2131231810 = 2131231810;

        @DrawableRes
        public static final int drawableRes2131231811 = 2131231811;

        /**
         * This lower run, 2131231760 to 2131231785, connects the 2131231759 field and the
         * 2131231786 run declared just above. The literals are now continuous from 2131231639 to
         * 2131231811.
         */
        @DrawableRes
        public static final int drawableRes2131231760 = 2131231760;

        @DrawableRes
        public static final int drawableRes2131231761 = 2131231761;

        @DrawableRes
        public static final int drawableRes2131231762 = 2131231762;

        @DrawableRes
        public static final int drawableRes2131231763 = 2131231763;

        @DrawableRes
        public static final int drawableRes2131231764 = 2131231764;

        @DrawableRes
        public static final int drawableRes2131231765 = 2131231765;

        @DrawableRes
        public static final int drawableRes2131231766 = 2131231766;

        @DrawableRes
        public static final int drawableRes2131231767 = 2131231767;

        @DrawableRes
        public static final int drawableRes2131231768 = 2131231768;

        @DrawableRes
        public static final int drawableRes2131231769 = 2131231769;

        @DrawableRes
        public static final int drawableRes2131231770 = 2131231770;

        @DrawableRes
        public static final int drawableRes2131231771 = 2131231771;

        @DrawableRes
        public static final int drawableRes2131231772 = 2131231772;

        @DrawableRes
        public static final int drawableRes2131231773 = 2131231773;

        @DrawableRes
        public static final int drawableRes2131231774 = 2131231774;

        @DrawableRes
        public static final int drawableRes2131231775 = 2131231775;

        @DrawableRes
        public static final int drawableRes2131231776 = 2131231776;

        @DrawableRes
        public static final int drawableRes2131231777 = 2131231777;

        @DrawableRes
        public static final int drawableRes2131231778 = 2131231778;

        @DrawableRes
        public static final int drawableRes2131231779 = 2131231779;

        @DrawableRes
        public static final int drawableRes2131231780 = 2131231780;

        @DrawableRes
        public static final int drawableRes2131231781 = 2131231781;

        @DrawableRes
        public static final int drawableRes2131231782 = 2131231782;

        @DrawableRes
        public static final int drawableRes2131231783 = 2131231783;

        @DrawableRes
        public static final int drawableRes2131231784 = 2131231784;

        /**
         * This field ends the run at 2131231785. The annotation above it, like all the others, is
         * only a lint hint; a wrong or stale number still compiles and reaches runtime unchanged.
         */
        @DrawableRes
        public static final int drawableRes2131231785 = 2131231785;

        /**
         * This field is another R.drawable-sourced entry. It sits between two groups of literals
         * but has no relation to their numbers that this class enforces.
         */
        @DrawableRes
        public static final int abcCabBackgroundInternalBg = R.drawable.abc_cab_background_internal_bg;

        /**
         * Starts the run from 2131231838 to 2131231863, placed ahead of its lower partner as
         * before. Each value is a 32-bit int, so code can store it in arrays, bundles or switch
         * statements with no conversion.
         */
        @DrawableRes
        public static final int drawableRes2131231838 = 2131231838;

        @DrawableRes
        public static final int drawableRes2131231839 = 2131231839;

        @DrawableRes
        public static final int drawableRes2131231840 = 2131231840;

        @DrawableRes
        public static final int drawableRes2131231841 = 2131231841;

        @DrawableRes
        public static final int drawableRes2131231842 = 2131231842;

        @DrawableRes
        public static final int drawableRes2131231843 = 2131231843;

        @DrawableRes
        public static final int drawableRes2131231844 = 2131231844;

        @DrawableRes
        public static final int drawableRes2131231845 = 2131231845;

        @DrawableRes
        public static final int drawableRes2131231846 = 2131231846;

        @DrawableRes
        public static final int drawableRes2131231847 = 2131231847;

        @DrawableRes
        public static final int drawableRes2131231848 = 2131231848;

        @DrawableRes
        public static final int drawableRes2131231849 = 2131231849;

        @DrawableRes
        public static final int drawableRes2131231850 = 2131231850;

        @DrawableRes
        public static final int drawableRes2131231851 = 2131231851;

        @DrawableRes
        public static final int drawableRes2131231852 = 2131231852;

        @DrawableRes
        public static final int drawableRes2131231853 = 2131231853;

        @DrawableRes
        public static final int drawableRes2131231854 = 2131231854;

        @DrawableRes
        public static final int drawableRes2131231855 = 2131231855;

        @DrawableRes
        public static final int drawableRes2131231856 = 2131231856;

        @DrawableRes
        public static final int drawableRes2131231857 = 2131231857;

        @DrawableRes
        public static final int drawableRes2131231858 = 2131231858;

        @DrawableRes
        public static final int drawableRes2131231859 = 2131231859;

        @DrawableRes
        public static final int drawableRes2131231860 = 2131231860;

        @DrawableRes
        public static final int drawableRes2131231861 = 2131231861;

        @DrawableRes
        public static final int drawableRes2131231862 = 2131231862;

        @DrawableRes
        public static final int drawableRes2131231863 = 2131231863;

        /**
         * This lower run covers 2131231812 to 2131231837. It connects the 2131231811 field with
         * the 2131231838 run above, extending the unbroken literal span to 2131231863.
         */
        @DrawableRes
        public static final int drawableRes2131231812 = 2131231812;

        @DrawableRes
        public static final int drawableRes2131231813 = 2131231813;

        @DrawableRes
        public static final int drawableRes2131231814 = 2131231814;

        @DrawableRes
        public static final int drawableRes2131231815 = 2131231815;

        @DrawableRes
        public static final int drawableRes2131231816 = 2131231816;

        @DrawableRes
        public static final int drawableRes2131231817 = 2131231817;

        @DrawableRes
        public static final int drawableRes2131231818 = 2131231818;

        @DrawableRes
        public static final int drawableRes2131231819 = 2131231819;

        @DrawableRes
        public static final int drawableRes2131231820 = 2131231820;

        @DrawableRes
        public static final int drawableRes2131231821 = 2131231821;

        @DrawableRes
        public static final int drawableRes2131231822 = 2131231822;

        @DrawableRes
        public static final int drawableRes2131231823 = 2131231823;

        @DrawableRes
        public static final int drawableRes2131231824 = 2131231824;

        @DrawableRes
        public static final int drawableRes2131231825 = 2131231825;

        @DrawableRes
        public static final int drawableRes2131231826 = 2131231826;

        @DrawableRes
        public static final int drawableRes2131231827 = 2131231827;

        @DrawableRes
        public static final int drawableRes2131231828 = 2131231828;

        @DrawableRes
        public static final int drawableRes2131231829 = 2131231829;

        @DrawableRes
        public static final int drawableRes2131231830 = 2131231830;

        @DrawableRes
        public static final int drawableRes2131231831 = 2131231831;

        @DrawableRes
        public static final int drawableRes2131231832 = 2131231832;

        @DrawableRes
        public static final int drawableRes2131231833 = 2131231833;

        @DrawableRes
        public static final int drawableRes2131231834 = 2131231834;

        @DrawableRes
        public static final int drawableRes2131231835 = 2131231835;

        @DrawableRes
        public static final int drawableRes2131231836 = 2131231836;

        /**
         * This field ends the run at 2131231837. As with every literal here, if you rename the
         * field, update each reference, because javac inlines the number into readers but still
         * resolves references by name.
         */
        @DrawableRes
        public static final int drawableRes2131231837 = 2131231837;

        /**
         * This field is filled from R.drawable. Having both R-sourced and literal fields means
         * some constants track the generated resource table and others keep whatever number is
         * written here.
         */
        @DrawableRes
        public static final int abcCabBackgroundTopMaterial = R.drawable.abc_cab_background_top_material;

        /**
         * Starts the run from 2131231890 to 2131231915, again 52 above the previous higher run's
         * start (2131231838 + 52).
         */
        @DrawableRes
        public static final int drawableRes2131231890 = 2131231890;

        @DrawableRes
        public static final int drawableRes2131231891 = 2131231891;

        @DrawableRes
        public static final int drawableRes2131231892 = 2131231892;

        @DrawableRes
        public static final int drawableRes2131231893 = 2131231893;

        @DrawableRes
        public static final int drawableRes2131231894 = 2131231894;

        @DrawableRes
        public static final int drawableRes2131231895 = 2131231895;

        @DrawableRes
        public static final int drawableRes2131231896 = 2131231896;

        @DrawableRes
        public static final int drawableRes2131231897 = 2131231897;

        @DrawableRes
        public static final int drawableRes2131231898 = 2131231898;

        @DrawableRes
        public static final int drawableRes2131231899 = 2131231899;

        @DrawableRes
        public static final int drawableRes2131231900 = 2131231900;

        @DrawableRes
        public static final int drawableRes2131231901 = 2131231901;

        @DrawableRes
        public static final int drawableRes2131231902 = 2131231902;

        @DrawableRes
        public static final int drawableRes2131231903 = 2131231903;

        @DrawableRes
        public static final int drawableRes2131231904 = 2131231904;

        @DrawableRes
        public static final int drawableRes2131231905 = 2131231905;

        @DrawableRes
        public static final int drawableRes2131231906 = 2131231906;

        @DrawableRes
        public static final int drawableRes2131231907 = 2131231907;

        @DrawableRes
        public static final int drawableRes2131231908 = 2131231908;

        @DrawableRes
        public static final int drawableRes2131231909 = 2131231909;

        @DrawableRes
        public static final int drawableRes2131231910 = 2131231910;

        @DrawableRes
        public static final int drawableRes2131231911 = 2131231911;

        @DrawableRes
        public static final int drawableRes2131231912 = 2131231912;

        @DrawableRes
        public static final int drawableRes2131231913 = 2131231913;

        @DrawableRes
        public static final int drawableRes2131231914 = 2131231914;

        @DrawableRes
        public static final int drawableRes2131231915 = 2131231915;

        /**
         * This lower run, 2131231864 to 2131231889, fills the space between 2131231863 and
         * 2131231890. The literals are now continuous from 2131231639 through 2131231915.
         */
        @DrawableRes
        public static final int drawableRes2131231864 = 2131231864;

        @DrawableRes
        public static final int drawableRes2131231865 = 2131231865;

        @DrawableRes
        public static final int drawableRes2131231866 = 2131231866;

        @DrawableRes
        public static final int drawableRes2131231867 = 2131231867;

        @DrawableRes
        public static final int drawableRes2131231868 = 2131231868;

        @DrawableRes
        public static final int drawableRes2131231869 = 2131231869;

        @DrawableRes
        public static final int drawableRes2131231870 = 2131231870;

        @DrawableRes
        public static final int drawableRes2131231871 = 2131231871;

        @DrawableRes
        public static final int drawableRes2131231872 = 2131231872;

        @DrawableRes
        public static final int drawableRes2131231873 = 2131231873;

        @DrawableRes
        public static final int drawableRes2131231874 = 2131231874;

        @DrawableRes
        public static final int drawableRes2131231875 = 2131231875;

        @DrawableRes
        public static final int drawableRes2131231876 = 2131231876;

        @DrawableRes
        public static final int drawableRes2131231877 = 2131231877;

        @DrawableRes
        public static final int drawableRes2131231878 = 2131231878;

        @DrawableRes
        public static final int drawableRes2131231879 = 2131231879;

        @DrawableRes
        public static final int drawableRes2131231880 = 2131231880;

        @DrawableRes
        public static final int drawableRes2131231881 = 2131231881;

        @DrawableRes
        public static final int drawableRes2131231882 = 2131231882;

        @DrawableRes
        public static final int drawableRes2131231883 = 2131231883;

        @DrawableRes
        public static final int drawableRes2131231884 = 2131231884;

        @DrawableRes
        public static final int drawableRes2131231885 = 2131231885;

        @DrawableRes
        public static final int drawableRes2131231886 = 2131231886;

        @DrawableRes
        public static final int drawableRes2131231887 = 2131231887;

        @DrawableRes
        public static final int drawableRes2131231888 = 2131231888;

        /**
         * This field ends the run at 2131231889. The next field comes from R.drawable and is
         * followed by the last higher-then-lower pair of runs.
         */
        @DrawableRes
        public static final int drawableRes2131231889 = 2131231889;

        /**
         * Sourced from R.drawable. Any numeric ordering among the named fields depends on R, not
         * on the order they are declared in here.
         */
        @DrawableRes
        public static final int abcCabBackgroundTopMtrlAlpha = R.drawable.abc_cab_background_top_mtrl_alpha;

        /**
         * Starts the run from 2131231942 to 2131231967, the last higher run that has a lower
         * partner declared after it.
         */
        @DrawableRes
        public static final int drawableRes2131231942 = 2131231942;

        @DrawableRes
        public static final int drawableRes2131231943 = 2131231943;

        @DrawableRes
        public static final int drawableRes2131231944 = 2131231944;

        @DrawableRes
        public static final int drawableRes2131231945 = 2131231945;

        @DrawableRes
        public static final int drawableRes2131231946 = 2131231946;

        @DrawableRes
        public static final int drawableRes2131231947 = 2131231947;

        @DrawableRes
        public static final int drawableRes2131231948 = 2131231948;

        @DrawableRes
        public static final int drawableRes2131231949 = 2131231949;

        @DrawableRes
        public static final int drawableRes2131231950 = 2131231950;

        @DrawableRes
        public static final int drawableRes2131231951 = 2131231951;

        @DrawableRes
        public static final int drawableRes2131231952 = 2131231952;

        @DrawableRes
        public static final int drawableRes2131231953 = 2131231953;

        @DrawableRes
        public static final int drawableRes2131231954 = 2131231954;

        @DrawableRes
        public static final int drawableRes2131231955 = 2131231955;

        @DrawableRes
        public static final int drawableRes2131231956 = 2131231956;

        @DrawableRes
        public static final int drawableRes2131231957 = 2131231957;

        @DrawableRes
        public static final int drawableRes2131231958 = 2131231958;

        @DrawableRes
        public static final int drawableRes2131231959 = 2131231959;

        @DrawableRes
        public static final int drawableRes2131231960 = 2131231960;

        @DrawableRes
        public static final int drawableRes2131231961 = 2131231961;

        @DrawableRes
        public static final int drawableRes2131231962 = 2131231962;

        @DrawableRes
        public static final int drawableRes2131231963 = 2131231963;

        @DrawableRes
        public static final int drawableRes2131231964 = 2131231964;

        @DrawableRes
        public static final int drawableRes2131231965 = 2131231965;

        @DrawableRes
        public static final int drawableRes2131231966 = 2131231966;

        @DrawableRes
        public static final int drawableRes2131231967 = 2131231967;

        /**
         * This lower run, 2131231916 to 2131231941, connects 2131231915 and 2131231942. With it,
         * the literals cover 2131231639 through 2131231967 without a gap.
         */
        @DrawableRes
        public static final int drawableRes2131231916 = 2131231916;

        @DrawableRes
        public static final int drawableRes2131231917 = 2131231917;

        @DrawableRes
        public static final int drawableRes2131231918 = 2131231918;

        @DrawableRes
        public static final int drawableRes2131231919 = 2131231919;

        @DrawableRes
        public static final int drawableRes2131231920 = 2131231920;

        @DrawableRes
        public static final int drawableRes2131231921 = 2131231921;

        @DrawableRes
        public static final int drawableRes2131231922 = 2131231922;

        @DrawableRes
        public static final int drawableRes2131231923 = 2131231923;

        @DrawableRes
        public static final int drawableRes2131231924 = 2131231924;

        @DrawableRes
        public static final int drawableRes2131231925 = 2131231925;

        @DrawableRes
        public static final int drawableRes2131231926 = 2131231926;

        @DrawableRes
        public static final int drawableRes2131231927 = 2131231927;

        @DrawableRes
        public static final int drawableRes2131231928 = 2131231928;

        @DrawableRes
        public static final int drawableRes2131231929 = 2131231929;

        @DrawableRes
        public static final int drawableRes2131231930 = 2131231930;

        @DrawableRes
        public static final int drawableRes2131231931 = 2131231931;

        @DrawableRes
        public static final int drawableRes2131231932 = 2131231932;

        @DrawableRes
        public static final int drawableRes2131231933 = 2131231933;

        @DrawableRes
        public static final int drawableRes2131231934 = 2131231934;

        @DrawableRes
        public static final int drawableRes2131231935 = 2131231935;

        @DrawableRes
        public static final int drawableRes2131231936 = 2131231936;

        @DrawableRes
        public static final int drawableRes2131231937 = 2131231937;

        @DrawableRes
        public static final int drawableRes2131231938 = 2131231938;

        @DrawableRes
        public static final int drawableRes2131231939 = 2131231939;

        @DrawableRes
        public static final int drawableRes2131231940 = 2131231940;

        /**
         * This field ends the run at 2131231941. One more R.drawable field follows before the
         * final literal run.
         */
        @DrawableRes
        public static final int drawableRes2131231941 = 2131231941;

        /**
         * This is the last field that takes its value from R.drawable. No lower literal run is
         * declared after the run that follows.
         */
        @DrawableRes
        public static final int abcControlBackgroundMaterial = R.drawable.abc_control_background_material;

        /**
         * The final run starts at 2131231994. No field in this class holds any value from
         * 2131231968 to 2131231993, so this run is separate from the 2131231916 to 2131231967 span
         * above it.
         */
        @DrawableRes
        public static final int drawableRes2131231994 = 2131231994;

        @DrawableRes
        public static final int drawableRes2131231995 = 2131231995;

        @DrawableRes
        public static final int drawableRes2131231996 = 2131231996;

        @DrawableRes
        public static final int drawableRes2131231997 = 2131231997;

        @DrawableRes
        public static final int drawableRes2131231998 = 2131231998;

        @DrawableRes
        public static final int drawableRes2131231999 = 2131231999;

        /**
         * This is the first value to reach 2131232000. Every literal in this class has ten digits,
         * so sorting the literal-valued field names as text gives the same order as sorting their
         * values numerically.
         */
        @DrawableRes
        public static final int drawableRes2131232000 = 2131232000;

        @DrawableRes
        public static final int drawableRes2131232001 = 2131232001;

        @DrawableRes
        public static final int drawableRes2131232002 = 2131232002;

        @DrawableRes
        public static final int drawableRes2131232003 = 2131232003;

        @DrawableRes
        public static final int drawableRes2131232004 = 2131232004;

        @DrawableRes
        public static final int drawableRes2131232005 = 2131232005;

        @DrawableRes
        public static final int drawableRes2131232006 = 2131232006;

        @DrawableRes
        public static final int drawableRes2131232007 = 2131232007;

        @DrawableRes
        public static final int drawableRes2131232008 = 2131232008;

        @DrawableRes
        public static final int drawableRes2131232009 = 2131232009;

        @DrawableRes
        public static final int drawableRes2131232010 = 2131232010;

        @DrawableRes
        public static final int drawableRes2131232011 = 2131232011;

        @DrawableRes
        public static final int drawableRes2131232012 = 2131232012;

        @DrawableRes
        public static final int drawableRes2131232013 = 2131232013;

        @DrawableRes
        public static final int drawableRes2131232014 = 2131232014;

        @DrawableRes
        public static final int drawableRes2131232015 = 2131232015;

        @DrawableRes
        public static final int drawableRes2131232016 = 2131232016;

        @DrawableRes
        public static final int drawableRes2131232017 = 2131232017;

        /**
         * This is the last and highest literal, 2131232018, which ends a run of 2131232018 −
         * 2131231994 + 1 = 25 rather than 26. It is 16251629 below Integer.MAX_VALUE (2147483647),
         * so every literal here fits in an int with no long suffix and no sign wrap.
         */
        @DrawableRes
        public static final int drawableRes2131232018 = 2131232018;
    }
}
