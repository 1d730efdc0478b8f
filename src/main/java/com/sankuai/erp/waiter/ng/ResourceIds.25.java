/*
 * Collects drawable resource ids as public int constants in one nested holder, so other code can
 * read them as ResourceIds.DrawableIds fields instead of writing the number or the R path each
 * time. Nine fields take their value from a field of R.drawable. The other 373 are int literals
 * whose name repeats the value, such as drawable2131232582 = 2131232582. Each of the 382 fields
 * carries @DrawableRes, so Android lint can check them where a drawable id is expected. There are
 * no methods and no mutable state, so no call order applies and readers just load the static
 * finals.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 资源Id常量
 */
public final class ResourceIds {

    /**
     * Holds every constant in the file, since the outer class declares nothing but this type.
     * Being a static nested class, it needs no ResourceIds instance. Being final, it cannot be
     * subclassed, though it keeps the implicit public no-argument constructor. The fields are not
     * in numeric order: they come in runs of literals, broken up by single fields read from
     * R.drawable.
     */
    public static final class DrawableIds {
        /**
         * The value comes from R.drawable.$avd_hide_password__2 rather than a written number, so
         * the two cannot disagree. Renaming or removing that R field breaks compilation of this
         * file instead of leaving a number that no longer matches anything.
         */
        @DrawableRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;

        /**
         * Read from R.drawable.$avd_show_password__2 in the same way as the field above. The
         * leading $ and the double underscore are legal in Java identifiers but are left out of
         * this constant's own name, so a text search for the R name will not find uses of this
         * field.
         */
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;

        /**
         * First run of literal constants: ten fields from 2131232582 up to 2131232591, each one
         * more than the field before. Because name and value are the same digits, a change to
         * either must be made to both. Otherwise code reading a field by its name would get a
         * different id from the one the name shows.
         */
        @DrawableRes
        public static final int drawable2131232582 = 2131232582;

        @DrawableRes
        public static final int drawable2131232583 = 2131232583;

        @DrawableRes
        public static final int drawable2131232584 = 2131232584;

        @DrawableRes
        public static final int drawable2131232585 = 2131232585;

        @DrawableRes
        public static final int drawable2131232586 = 2131232586;

        @DrawableRes
        public static final int drawable2131232587 = 2131232587;

        @DrawableRes
        public static final int drawable2131232588 = 2131232588;

        @DrawableRes
        public static final int drawable2131232589 = 2131232589;

        @DrawableRes
        public static final int drawable2131232590 = 2131232590;

        @DrawableRes
        public static final int drawable2131232591 = 2131232591;

        /**
         * Second run: 26 fields from 2131232540 to 2131232565, starting 42 below the first value
         * of the run above (2131232582 - 2131232540 = 42). All these values fit in int without an
         * L suffix, because the largest literal in the file, 2131232954, is 16250693 below
         * Integer.MAX_VALUE of 2147483647.
         */
        @DrawableRes
        public static final int drawable2131232540 = 2131232540;

        @DrawableRes
        public static final int drawable2131232541 = 2131232541;

        @DrawableRes
        public static final int drawable2131232542 = 2131232542;

        @DrawableRes
        public static final int drawable2131232543 = 2131232543;

        @DrawableRes
        public static final int drawable2131232544 = 2131232544;

        @DrawableRes
        public static final int drawable2131232545 = 2131232545;

        @DrawableRes
        public static final int drawable2131232546 = 2131232546;

        @DrawableRes
        public static final int drawable2131232547 = 2131232547;

        @DrawableRes
        public static final int drawable2131232548 = 2131232548;

        @DrawableRes
        public static final int drawable2131232549 = 2131232549;

        @DrawableRes
        public static final int drawable2131232550 = 2131232550;

        @DrawableRes
        public static final int drawable2131232551 = 2131232551;

        @DrawableRes
        public static final int drawable2131232552 = 2131232552;

        @DrawableRes
        public static final int drawable2131232553 = 2131232553;

        @DrawableRes
        public static final int drawable2131232554 = 2131232554;

        @DrawableRes
        public static final int drawable2131232555 = 2131232555;

        @DrawableRes
        public static final int drawable2131232556 = 2131232556;

        @DrawableRes
        public static final int drawable2131232557 = 2131232557;

        @DrawableRes
        public static final int drawable2131232558 = 2131232558;

        @DrawableRes
        public static final int drawable2131232559 = 2131232559;

        @DrawableRes
        public static final int drawable2131232560 = 2131232560;

        @DrawableRes
        public static final int drawable2131232561 = 2131232561;

        @DrawableRes
        public static final int drawable2131232562 = 2131232562;

        @DrawableRes
        public static final int drawable2131232563 = 2131232563;

        @DrawableRes
        public static final int drawable2131232564 = 2131232564;

        @DrawableRes
        public static final int drawable2131232565 = 2131232565;

        @DrawableRes
        public static final int selectAllMenuIcon = R.drawable.abc_ic_menu_selectall_mtrl_alpha;

        /**
         * Third run: 26 literals from 2131232618 to 2131232643. It begins the layout that repeats
         * five more times: a run, then a run starting 26 lower, then a field from R.drawable. Here
         * 2131232618 - 26 = 2131232592, which is where the run at drawable2131232592 below begins.
         */
        @DrawableRes
        public static final int drawable2131232618 = 2131232618;

        @DrawableRes
        public static final int drawable2131232619 = 2131232619;

        @DrawableRes
        public static final int drawable2131232620 = 2131232620;

        @DrawableRes
        public static final int drawable2131232621 = 2131232621;

        @DrawableRes
        public static final int drawable2131232622 = 2131232622;

        @DrawableRes
        public static final int drawable2131232623 = 2131232623;

        @DrawableRes
        public static final int drawable2131232624 = 2131232624;

        @DrawableRes
        public static final int drawable2131232625 = 2131232625;

        @DrawableRes
        public static final int drawable2131232626 = 2131232626;

        @DrawableRes
        public static final int drawable2131232627 = 2131232627;

        @DrawableRes
        public static final int drawable2131232628 = 2131232628;

        @DrawableRes
        public static final int drawable2131232629 = 2131232629;

        @DrawableRes
        public static final int drawable2131232630 = 2131232630;

        @DrawableRes
        public static final int drawable2131232631 = 2131232631;

        @DrawableRes
        public static final int drawable2131232632 = 2131232632;

        @DrawableRes
        public static final int drawable2131232633 = 2131232633;

        @DrawableRes
        public static final int drawable2131232634 = 2131232634;

        @DrawableRes
        public static final int drawable2131232635 = 2131232635;

        @DrawableRes
        public static final int drawable2131232636 = 2131232636;

        @DrawableRes
        public static final int drawable2131232637 = 2131232637;

        @DrawableRes
        public static final int drawable2131232638 = 2131232638;

        @DrawableRes
        public static final int drawable2131232639 = 2131232639;

        @DrawableRes
        public static final int drawable2131232640 = 2131232640;

        @DrawableRes
        public static final int drawable2131232641 = 2131232641;

        @DrawableRes
        public static final int drawable2131232642 = 2131232642;

        @DrawableRes
        public static final int drawable2131232643 = 2131232643;

        /**
         * Fourth run, 2131232592 to 2131232617, filling the 26 values just below the previous run,
         * since 2131232617 is one less than 2131232618. Together the two runs cover 52 consecutive
         * ids, 2131232592 through 2131232643, written upper half first. The value 2131232592 is
         * also one more than 2131232591, the end of the first run.
         */
        @DrawableRes
        public static final int drawable2131232592 = 2131232592;

        @DrawableRes
        public static final int drawable2131232593 = 2131232593;

        @DrawableRes
        public static final int drawable2131232594 = 2131232594;

        @DrawableRes
        public static final int drawable2131232595 = 2131232595;

        @DrawableRes
        public static final int drawable2131232596 = 2131232596;

        @DrawableRes
        public static final int drawable2131232597 = 2131232597;

        @DrawableRes
        public static final int drawable2131232598 = 2131232598;

        @DrawableRes
        public static final int drawable2131232599 = 2131232599;

        @DrawableRes
        public static final int drawable2131232600 = 2131232600;

        @DrawableRes
        public static final int drawable2131232601 = 2131232601;

        @DrawableRes
        public static final int drawable2131232602 = 2131232602;

        @DrawableRes
        public static final int drawable2131232603 = 2131232603;

        @DrawableRes
        public static final int drawable2131232604 = 2131232604;

        @DrawableRes
        public static final int drawable2131232605 = 2131232605;

        @DrawableRes
        public static final int drawable2131232606 = 2131232606;

        @DrawableRes
        public static final int drawable2131232607 = 2131232607;

        @DrawableRes
        public static final int drawable2131232608 = 2131232608;

        @DrawableRes
        public static final int drawable2131232609 = 2131232609;

        @DrawableRes
        public static final int drawable2131232610 = 2131232610;

        @DrawableRes
        public static final int drawable2131232611 = 2131232611;

        @DrawableRes
        public static final int drawable2131232612 = 2131232612;

        @DrawableRes
        public static final int drawable2131232613 = 2131232613;

        @DrawableRes
        public static final int drawable2131232614 = 2131232614;

        @DrawableRes
        public static final int drawable2131232615 = 2131232615;

        @DrawableRes
        public static final int drawable2131232616 = 2131232616;

        @DrawableRes
        public static final int drawable2131232617 = 2131232617;

        /**
         * From R.drawable.abc_ic_menu_share_mtrl_alpha. Whether this field is a compile-time
         * constant, usable for example as a switch case label, depends on whether that R field is
         * itself a constant variable. The literal fields in this class always qualify, since each
         * is a static final int set to a literal.
         */
        @DrawableRes
        public static final int shareMenuIcon = R.drawable.abc_ic_menu_share_mtrl_alpha;

        /**
         * Run 2131232670 to 2131232695, starting 52 above the start of the previous cycle
         * (2131232618 + 52 = 2131232670). The same step of 52 holds between the first runs of
         * every later cycle: 2131232722, 2131232774, 2131232826, 2131232878 and 2131232930.
         */
        @DrawableRes
        public static final int drawable2131232670 = 2131232670;

        @DrawableRes
        public static final int drawable2131232671 = 2131232671;

        @DrawableRes
        public static final int drawable2131232672 = 2131232672;

        @DrawableRes
        public static final int drawable2131232673 = 2131232673;

        @DrawableRes
        public static final int drawable2131232674 = 2131232674;

        @DrawableRes
        public static final int drawable2131232675 = 2131232675;

        @DrawableRes
        public static final int drawable2131232676 = 2131232676;

        @DrawableRes
        public static final int drawable2131232677 = 2131232677;

        @DrawableRes
        public static final int drawable2131232678 = 2131232678;

        @DrawableRes
        public static final int drawable2131232679 = 2131232679;

        @DrawableRes
        public static final int drawable2131232680 = 2131232680;

        @DrawableRes
        public static final int drawable2131232681 = 2131232681;

        @DrawableRes
        public static final int drawable2131232682 = 2131232682;

        @DrawableRes
        public static final int drawable2131232683 = 2131232683;

        @DrawableRes
        public static final int drawable2131232684 = 2131232684;

        @DrawableRes
        public static final int drawable2131232685 = 2131232685;

        @DrawableRes
        public static final int drawable2131232686 = 2131232686;

        @DrawableRes
        public static final int drawable2131232687 = 2131232687;

        @DrawableRes
        public static final int drawable2131232688 = 2131232688;

        @DrawableRes
        public static final int drawable2131232689 = 2131232689;

        @DrawableRes
        public static final int drawable2131232690 = 2131232690;

        @DrawableRes
        public static final int drawable2131232691 = 2131232691;

        @DrawableRes
        public static final int drawable2131232692 = 2131232692;

        @DrawableRes
        public static final int drawable2131232693 = 2131232693;

        @DrawableRes
        public static final int drawable2131232694 = 2131232694;

        @DrawableRes
        public static final int drawable2131232695 = 2131232695;

        /**
         * Run 2131232644 to 2131232669, again 26 below the run before it. Its first value,
         * 2131232644, is one above 2131232643, the top of the previous cycle, and its last is one
         * below 2131232670. So this cycle covers 2131232644 through 2131232695 with no gap.
         */
        @DrawableRes
        public static final int drawable2131232644 = 2131232644;

        @DrawableRes
        public static final int drawable2131232645 = 2131232645;

        @DrawableRes
        public static final int drawable2131232646 = 2131232646;

        @DrawableRes
        public static final int drawable2131232647 = 2131232647;

        @DrawableRes
        public static final int drawable2131232648 = 2131232648;

        @DrawableRes
        public static final int drawable2131232649 = 2131232649;

        @DrawableRes
        public static final int drawable2131232650 = 2131232650;

        @DrawableRes
        public static final int drawable2131232651 = 2131232651;

        @DrawableRes
        public static final int drawable2131232652 = 2131232652;

        @DrawableRes
        public static final int drawable2131232653 = 2131232653;

        @DrawableRes
        public static final int drawable2131232654 = 2131232654;

        @DrawableRes
        public static final int drawable2131232655 = 2131232655;

        @DrawableRes
        public static final int drawable2131232656 = 2131232656;

        @DrawableRes
        public static final int drawable2131232657 = 2131232657;

        @DrawableRes
        public static final int drawable2131232658 = 2131232658;

        @DrawableRes
        public static final int drawable2131232659 = 2131232659;

        @DrawableRes
        public static final int drawable2131232660 = 2131232660;

        @DrawableRes
        public static final int drawable2131232661 = 2131232661;

        @DrawableRes
        public static final int drawable2131232662 = 2131232662;

        @DrawableRes
        public static final int drawable2131232663 = 2131232663;

        @DrawableRes
        public static final int drawable2131232664 = 2131232664;

        @DrawableRes
        public static final int drawable2131232665 = 2131232665;

        @DrawableRes
        public static final int drawable2131232666 = 2131232666;

        @DrawableRes
        public static final int drawable2131232667 = 2131232667;

        @DrawableRes
        public static final int drawable2131232668 = 2131232668;

        @DrawableRes
        public static final int drawable2131232669 = 2131232669;

        /**
         * From R.drawable.abc_ic_search_api_material. The constant's name keeps only part of that
         * R name, dropping the abc_ prefix and the ic_ and material parts. To find where this id
         * is used through this class, search for searchApiIcon rather than for the R field's name.
         */
        @DrawableRes
        public static final int searchApiIcon = R.drawable.abc_ic_search_api_material;

        /**
         * Run 2131232722 to 2131232747, where 2131232722 = 2131232618 + 2 × 52, the third cycle's
         * start. Since these are constant variables, javac copies each value into every class that
         * reads it. Editing a number here leaves the old number in readers that are not
         * recompiled.
         */
        @DrawableRes
        public static final int drawable2131232722 = 2131232722;

        @DrawableRes
        public static final int drawable2131232723 = 2131232723;

        @DrawableRes
        public static final int drawable2131232724 = 2131232724;

        @DrawableRes
        public static final int drawable2131232725 = 2131232725;

        @DrawableRes
        public static final int drawable2131232726 = 2131232726;

        @DrawableRes
        public static final int drawable2131232727 = 2131232727;

        @DrawableRes
        public static final int drawable2131232728 = 2131232728;

        @DrawableRes
        public static final int drawable2131232729 = 2131232729;

        @DrawableRes
        public static final int drawable2131232730 = 2131232730;

        @DrawableRes
        public static final int drawable2131232731 = 2131232731;

        @DrawableRes
        public static final int drawable2131232732 = 2131232732;

        @DrawableRes
        public static final int drawable2131232733 = 2131232733;

        @DrawableRes
        public static final int drawable2131232734 = 2131232734;

        @DrawableRes
        public static final int drawable2131232735 = 2131232735;

        @DrawableRes
        public static final int drawable2131232736 = 2131232736;

        @DrawableRes
        public static final int drawable2131232737 = 2131232737;

        @DrawableRes
        public static final int drawable2131232738 = 2131232738;

        @DrawableRes
        public static final int drawable2131232739 = 2131232739;

        @DrawableRes
        public static final int drawable2131232740 = 2131232740;

        @DrawableRes
        public static final int drawable2131232741 = 2131232741;

        @DrawableRes
        public static final int drawable2131232742 = 2131232742;

        @DrawableRes
        public static final int drawable2131232743 = 2131232743;

        @DrawableRes
        public static final int drawable2131232744 = 2131232744;

        @DrawableRes
        public static final int drawable2131232745 = 2131232745;

        @DrawableRes
        public static final int drawable2131232746 = 2131232746;

        @DrawableRes
        public static final int drawable2131232747 = 2131232747;

        /**
         * Run 2131232696 to 2131232721, which is 2131232722 - 26 up to 2131232722 - 1. With the
         * run above, it covers 2131232696 through 2131232747, and it starts one above 2131232695,
         * the top of the previous cycle.
         */
        @DrawableRes
        public static final int drawable2131232696 = 2131232696;

        @DrawableRes
        public static final int drawable2131232697 = 2131232697;

        @DrawableRes
        public static final int drawable2131232698 = 2131232698;

        @DrawableRes
        public static final int drawable2131232699 = 2131232699;

        @DrawableRes
        public static final int drawable2131232700 = 2131232700;

        @DrawableRes
        public static final int drawable2131232701 = 2131232701;

        @DrawableRes
        public static final int drawable2131232702 = 2131232702;

        @DrawableRes
        public static final int drawable2131232703 = 2131232703;

        @DrawableRes
        public static final int drawable2131232704 = 2131232704;

        @DrawableRes
        public static final int drawable2131232705 = 2131232705;

        @DrawableRes
        public static final int drawable2131232706 = 2131232706;

        @DrawableRes
        public static final int drawable2131232707 = 2131232707;

        @DrawableRes
        public static final int drawable2131232708 = 2131232708;

        @DrawableRes
        public static final int drawable2131232709 = 2131232709;

        @DrawableRes
        public static final int drawable2131232710 = 2131232710;

        @DrawableRes
        public static final int drawable2131232711 = 2131232711;

        @DrawableRes
        public static final int drawable2131232712 = 2131232712;

        @DrawableRes
        public static final int drawable2131232713 = 2131232713;

        @DrawableRes
        public static final int drawable2131232714 = 2131232714;

        @DrawableRes
        public static final int drawable2131232715 = 2131232715;

        @DrawableRes
        public static final int drawable2131232716 = 2131232716;

        @DrawableRes
        public static final int drawable2131232717 = 2131232717;

        @DrawableRes
        public static final int drawable2131232718 = 2131232718;

        @DrawableRes
        public static final int drawable2131232719 = 2131232719;

        @DrawableRes
        public static final int drawable2131232720 = 2131232720;

        @DrawableRes
        public static final int drawable2131232721 = 2131232721;

        /**
         * From R.drawable.abc_ic_star_black_16dp. This is the first of four fields here whose R
         * names differ only in a size suffix or a half marker. The 16, 36 and 48 in the constant
         * names copy those suffixes, so picking a size means picking the matching field.
         */
        @DrawableRes
        public static final int starBlack16Icon = R.drawable.abc_ic_star_black_16dp;

        /**
         * Run 2131232774 to 2131232799, where 2131232774 = 2131232722 + 52. Each literal field
         * here appears once, and its value differs from its neighbours by exactly one. A field
         * inserted mid-run with another number would break that pattern, which later code cannot
         * rely on anyway, since nothing reads the fields in sequence.
         */
        @DrawableRes
        public static final int drawable2131232774 = 2131232774;

        @DrawableRes
        public static final int drawable2131232775 = 2131232775;

        @DrawableRes
        public static final int drawable2131232776 = 2131232776;

        @DrawableRes
        public static final int drawable2131232777 = 2131232777;

        @DrawableRes
        public static final int drawable2131232778 = 2131232778;

        @DrawableRes
        public static final int drawable2131232779 = 2131232779;

        @DrawableRes
        public static final int drawable2131232780 = 2131232780;

        @DrawableRes
        public static final int drawable2131232781 = 2131232781;

        @DrawableRes
        public static final int drawable2131232782 = 2131232782;

        @DrawableRes
        public static final int drawable2131232783 = 2131232783;

        @DrawableRes
        public static final int drawable2131232784 = 2131232784;

        @DrawableRes
        public static final int drawable2131232785 = 2131232785;

        @DrawableRes
        public static final int drawable2131232786 = 2131232786;

        @DrawableRes
        public static final int drawable2131232787 = 2131232787;

        @DrawableRes
        public static final int drawable2131232788 = 2131232788;

        @DrawableRes
        public static final int drawable2131232789 = 2131232789;

        @DrawableRes
        public static final int drawable2131232790 = 2131232790;

        @DrawableRes
        public static final int drawable2131232791 = 2131232791;

        @DrawableRes
        public static final int drawable2131232792 = 2131232792;

        @DrawableRes
        public static final int drawable2131232793 = 2131232793;

        @DrawableRes
        public static final int drawable2131232794 = 2131232794;

        @DrawableRes
        public static final int drawable2131232795 = 2131232795;

        @DrawableRes
        public static final int drawable2131232796 = 2131232796;

        @DrawableRes
        public static final int drawable2131232797 = 2131232797;

        @DrawableRes
        public static final int drawable2131232798 = 2131232798;

        @DrawableRes
        public static final int drawable2131232799 = 2131232799;

        /**
         * Run 2131232748 to 2131232773. This is 26 below the run above (2131232774 - 26 =
         * 2131232748) and one above 2131232747, the top of the previous cycle, so this cycle
         * covers 2131232748 through 2131232799.
         */
        @DrawableRes
        public static final int drawable2131232748 = 2131232748;

        @DrawableRes
        public static final int drawable2131232749 = 2131232749;

        @DrawableRes
        public static final int drawable2131232750 = 2131232750;

        @DrawableRes
        public static final int drawable2131232751 = 2131232751;

        @DrawableRes
        public static final int drawable2131232752 = 2131232752;

        @DrawableRes
        public static final int drawable2131232753 = 2131232753;

        @DrawableRes
        public static final int drawable2131232754 = 2131232754;

        @DrawableRes
        public static final int drawable2131232755 = 2131232755;

        @DrawableRes
        public static final int drawable2131232756 = 2131232756;

        @DrawableRes
        public static final int drawable2131232757 = 2131232757;

        @DrawableRes
        public static final int drawable2131232758 = 2131232758;

        @DrawableRes
        public static final int drawable2131232759 = 2131232759;

        @DrawableRes
        public static final int drawable2131232760 = 2131232760;

        @DrawableRes
        public static final int drawable2131232761 = 2131232761;

        @DrawableRes
        public static final int drawable2131232762 = 2131232762;

        @DrawableRes
        public static final int drawable2131232763 = 2131232763;

        @DrawableRes
        public static final int drawable2131232764 = 2131232764;

        @DrawableRes
        public static final int drawable2131232765 = 2131232765;

        @DrawableRes
        public static final int drawable2131232766 = 2131232766;

        @DrawableRes
        public static final int drawable2131232767 = 2131232767;

        @DrawableRes
        public static final int drawable2131232768 = 2131232768;

        @DrawableRes
        public static final int drawable2131232769 = 2131232769;

        @DrawableRes
        public static final int drawable2131232770 = 2131232770;

        @DrawableRes
        public static final int drawable2131232771 = 2131232771;

        @DrawableRes
        public static final int drawable2131232772 = 2131232772;

        @DrawableRes
        public static final int drawable2131232773 = 2131232773;

        /**
         * From R.drawable.abc_ic_star_black_36dp, the middle size of the star fields. Like every
         * field initialised from R, it has no digits in its name. Code that needs the number has
         * to read the field, not the source.
         */
        @DrawableRes
        public static final int starBlack36Icon = R.drawable.abc_ic_star_black_36dp;

        /**
         * Run 2131232826 to 2131232851, where 2131232826 = 2131232774 + 52. Comparisons against
         * any of these ids use plain int equality, because the fields are primitives with no
         * wrapper or lookup behind them.
         */
        @DrawableRes
        public static final int drawable2131232826 = 2131232826;

        @DrawableRes
        public static final int drawable2131232827 = 2131232827;

        @DrawableRes
        public static final int drawable2131232828 = 2131232828;

        @DrawableRes
        public static final int drawable2131232829 = 2131232829;

        @DrawableRes
        public static final int drawable2131232830 = 2131232830;

        @DrawableRes
        public static final int drawable2131232831 = 2131232831;

        @DrawableRes
        public static final int drawable2131232832 = 2131232832;

        @DrawableRes
        public static final int drawable2131232833 = 2131232833;

        @DrawableRes
        public static final int drawable2131232834 = 2131232834;

        @DrawableRes
        public static final int drawable2131232835 = 2131232835;

        @DrawableRes
        public static final int drawable2131232836 = 2131232836;

        @DrawableRes
        public static final int drawable2131232837 = 2131232837;

        @DrawableRes
        public static final int drawable2131232838 = 2131232838;

        @DrawableRes
        public static final int drawable2131232839 = 2131232839;

        @DrawableRes
        public static final int drawable2131232840 = 2131232840;

        @DrawableRes
        public static final int drawable2131232841 = 2131232841;

        @DrawableRes
        public static final int drawable2131232842 = 2131232842;

        @DrawableRes
        public static final int drawable2131232843 = 2131232843;

        @DrawableRes
        public static final int drawable2131232844 = 2131232844;

        @DrawableRes
        public static final int drawable2131232845 = 2131232845;

        @DrawableRes
        public static final int drawable2131232846 = 2131232846;

        @DrawableRes
        public static final int drawable2131232847 = 2131232847;

        @DrawableRes
        public static final int drawable2131232848 = 2131232848;

        @DrawableRes
        public static final int drawable2131232849 = 2131232849;

        @DrawableRes
        public static final int drawable2131232850 = 2131232850;

        @DrawableRes
        public static final int drawable2131232851 = 2131232851;

        /**
         * Run 2131232800 to 2131232825, 26 below 2131232826 and one above 2131232799. This cycle
         * therefore spans 2131232800 through 2131232851, 52 values, written in the same
         * upper-run-first order as the cycles before it.
         */
        @DrawableRes
        public static final int drawable2131232800 = 2131232800;

        @DrawableRes
        public static final int drawable2131232801 = 2131232801;

        @DrawableRes
        public static final int drawable2131232802 = 2131232802;

        @DrawableRes
        public static final int drawable2131232803 = 2131232803;

        @DrawableRes
        public static final int drawable2131232804 = 2131232804;

        @DrawableRes
        public static final int drawable2131232805 = 2131232805;

        @DrawableRes
        public static final int drawable2131232806 = 2131232806;

        @DrawableRes
        public static final int drawable2131232807 = 2131232807;

        @DrawableRes
        public static final int drawable2131232808 = 2131232808;

        @DrawableRes
        public static final int drawable2131232809 = 2131232809;

        @DrawableRes
        public static final int drawable2131232810 = 2131232810;

        @DrawableRes
        public static final int drawable2131232811 = 2131232811;

        @DrawableRes
        public static final int drawable2131232812 = 2131232812;

        @DrawableRes
        public static final int drawable2131232813 = 2131232813;

        @DrawableRes
        public static final int drawable2131232814 = 2131232814;

        @DrawableRes
        public static final int drawable2131232815 = 2131232815;

        @DrawableRes
        public static final int drawable2131232816 = 2131232816;

        @DrawableRes
        public static final int drawable2131232817 = 2131232817;

        @DrawableRes
        public static final int drawable2131232818 = 2131232818;

        @DrawableRes
        public static final int drawable2131232819 = 2131232819;

        @DrawableRes
        public static final int drawable2131232820 = 2131232820;

        @DrawableRes
        public static final int drawable2131232821 = 2131232821;

        @DrawableRes
        public static final int drawable2131232822 = 2131232822;

        @DrawableRes
        public static final int drawable2131232823 = 2131232823;

        @DrawableRes
        public static final int drawable2131232824 = 2131232824;

        @DrawableRes
        public static final int drawable2131232825 = 2131232825;

        /**
         * From R.drawable.abc_ic_star_black_48dp, the largest of the three full-star sizes. It is
         * kept as a separate constant, not derived from starBlack36Icon, because resource ids of
         * different drawables carry no arithmetic relation that code could use.
         */
        @DrawableRes
        public static final int starBlack48Icon = R.drawable.abc_ic_star_black_48dp;

        /**
         * Run 2131232878 to 2131232903, where 2131232878 = 2131232826 + 52. This is the last cycle
         * that has both a 26-value upper run and a matching lower run.
         */
        @DrawableRes
        public static final int drawable2131232878 = 2131232878;

        @DrawableRes
        public static final int drawable2131232879 = 2131232879;

        @DrawableRes
        public static final int drawable2131232880 = 2131232880;

        @DrawableRes
        public static final int drawable2131232881 = 2131232881;

        @DrawableRes
        public static final int drawable2131232882 = 2131232882;

        @DrawableRes
        public static final int drawable2131232883 = 2131232883;

        @DrawableRes
        public static final int drawable2131232884 = 2131232884;

        @DrawableRes
        public static final int drawable2131232885 = 2131232885;

        @DrawableRes
        public static final int drawable2131232886 = 2131232886;

        @DrawableRes
        public static final int drawable2131232887 = 2131232887;

        @DrawableRes
        public static final int drawable2131232888 = 2131232888;

        @DrawableRes
        public static final int drawable2131232889 = 2131232889;

        @DrawableRes
        public static final int drawable2131232890 = 2131232890;

        @DrawableRes
        public static final int drawable2131232891 = 2131232891;

        @DrawableRes
        public static final int drawable2131232892 = 2131232892;

        @DrawableRes
        public static final int drawable2131232893 = 2131232893;

        @DrawableRes
        public static final int drawable2131232894 = 2131232894;

        @DrawableRes
        public static final int drawable2131232895 = 2131232895;

        @DrawableRes
        public static final int drawable2131232896 = 2131232896;

        @DrawableRes
        public static final int drawable2131232897 = 2131232897;

        @DrawableRes
        public static final int drawable2131232898 = 2131232898;

        @DrawableRes
        public static final int drawable2131232899 = 2131232899;

        @DrawableRes
        public static final int drawable2131232900 = 2131232900;

        @DrawableRes
        public static final int drawable2131232901 = 2131232901;

        @DrawableRes
        public static final int drawable2131232902 = 2131232902;

        @DrawableRes
        public static final int drawable2131232903 = 2131232903;

        /**
         * Run 2131232852 to 2131232877, one above 2131232851 and one below 2131232878. Together
         * with the run above, this covers 2131232852 through 2131232903.
         */
        @DrawableRes
        public static final int drawable2131232852 = 2131232852;

        @DrawableRes
        public static final int drawable2131232853 = 2131232853;

        @DrawableRes
        public static final int drawable2131232854 = 2131232854;

        @DrawableRes
        public static final int drawable2131232855 = 2131232855;

        @DrawableRes
        public static final int drawable2131232856 = 2131232856;

        @DrawableRes
        public static final int drawable2131232857 = 2131232857;

        @DrawableRes
        public static final int drawable2131232858 = 2131232858;

        @DrawableRes
        public static final int drawable2131232859 = 2131232859;

        @DrawableRes
        public static final int drawable2131232860 = 2131232860;

        @DrawableRes
        public static final int drawable2131232861 = 2131232861;

        @DrawableRes
        public static final int drawable2131232862 = 2131232862;

        @DrawableRes
        public static final int drawable2131232863 = 2131232863;

        @DrawableRes
        public static final int drawable2131232864 = 2131232864;

        @DrawableRes
        public static final int drawable2131232865 = 2131232865;

        @DrawableRes
        public static final int drawable2131232866 = 2131232866;

        @DrawableRes
        public static final int drawable2131232867 = 2131232867;

        @DrawableRes
        public static final int drawable2131232868 = 2131232868;

        @DrawableRes
        public static final int drawable2131232869 = 2131232869;

        @DrawableRes
        public static final int drawable2131232870 = 2131232870;

        @DrawableRes
        public static final int drawable2131232871 = 2131232871;

        @DrawableRes
        public static final int drawable2131232872 = 2131232872;

        @DrawableRes
        public static final int drawable2131232873 = 2131232873;

        @DrawableRes
        public static final int drawable2131232874 = 2131232874;

        @DrawableRes
        public static final int drawable2131232875 = 2131232875;

        @DrawableRes
        public static final int drawable2131232876 = 2131232876;

        @DrawableRes
        public static final int drawable2131232877 = 2131232877;

        /**
         * From R.drawable.abc_ic_star_half_black_16dp, the only half-star field. Its size suffix
         * matches starBlack16Icon, so a full star and a half star at that size come from these two
         * fields.
         */
        @DrawableRes
        public static final int starHalfBlack16Icon = R.drawable.abc_ic_star_half_black_16dp;

        /**
         * Final run: 2131232930 to 2131232954, 25 fields, one fewer than the other full runs. Its
         * start follows the usual step (2131232878 + 52 = 2131232930), but no lower run and no
         * R.drawable field follow it. The values 2131232904 to 2131232929 have no constant in this
         * file.
         */
        @DrawableRes
        public static final int drawable2131232930 = 2131232930;

        @DrawableRes
        public static final int drawable2131232931 = 2131232931;

        @DrawableRes
        public static final int drawable2131232932 = 2131232932;

        @DrawableRes
        public static final int drawable2131232933 = 2131232933;

        @DrawableRes
        public static final int drawable2131232934 = 2131232934;

        @DrawableRes
        public static final int drawable2131232935 = 2131232935;

        @DrawableRes
        public static final int drawable2131232936 = 2131232936;

        @DrawableRes
        public static final int drawable2131232937 = 2131232937;

        @DrawableRes
        public static final int drawable2131232938 = 2131232938;

        @DrawableRes
        public static final int drawable2131232939 = 2131232939;

        @DrawableRes
        public static final int drawable2131232940 = 2131232940;

        @DrawableRes
        public static final int drawable2131232941 = 2131232941;

        @DrawableRes
        public static final int drawable2131232942 = 2131232942;

        @DrawableRes
        public static final int drawable2131232943 = 2131232943;

        @DrawableRes
        public static final int drawable2131232944 = 2131232944;

        @DrawableRes
        public static final int drawable2131232945 = 2131232945;

        @DrawableRes
        public static final int drawable2131232946 = 2131232946;

        @DrawableRes
        public static final int drawable2131232947 = 2131232947;

        @DrawableRes
        public static final int drawable2131232948 = 2131232948;

        @DrawableRes
        public static final int drawable2131232949 = 2131232949;

        @DrawableRes
        public static final int drawable2131232950 = 2131232950;

        @DrawableRes
        public static final int drawable2131232951 = 2131232951;

        @DrawableRes
        public static final int drawable2131232952 = 2131232952;

        @DrawableRes
        public static final int drawable2131232953 = 2131232953;

        /**
         * Last and largest constant in the file. It ends the final run at 2131232930 + 24 =
         * 2131232954, and as with every literal field, its name and value must be changed
         * together.
         */
        @DrawableRes
        public static final int drawable2131232954 = 2131232954;

    }
}
