/*
 * Holds Android resource ids as named int constants in three nested holder classes, so other code
 * can refer to a layout, integer, menu or view id through a Java field instead of a bare number.
 * Nearly every constant is a literal whose name ends in its own value, while a few copy their
 * values from the app's generated R class. The support annotation on each field lets Android lint
 * check that a constant is passed only where that kind of resource is expected. There are no
 * methods and no call order, and the only shared state is one mutable static field.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Resource id constants.
 */
public final class ResourceIds {

    /**
     * Holds 194 layout ids, each a literal int whose field name is layoutId followed by the same
     * digits, so the name alone tells a reader the value and no R lookup is involved. Each field
     * is static final with a literal initializer, which makes it a compile-time constant: javac
     * copies the number into every class that reads it. A value changed here therefore reaches
     * callers only after they are recompiled too.
     */
    public static final class LayoutIds2 {

        @LayoutRes
        public static final int layoutId2131689832 = 2131689832;

        /**
         * The opening entries are not in numeric order: 2131689832 is declared before 2131689831,
         * and 833 to 835 follow. Declaration order has no effect on values, so code must not
         * assume that neighbouring fields hold neighbouring ids.
         */
        @LayoutRes
        public static final int layoutId2131689831 = 2131689831;
        @LayoutRes
        public static final int layoutId2131689833 = 2131689833;
        @LayoutRes
        public static final int layoutId2131689834 = 2131689834;
        @LayoutRes
        public static final int layoutId2131689835 = 2131689835;
        /**
         * A single value far below its neighbours. From here the class alternates single ids
         * between 2131689474 and 2131689480 with runs of consecutive ids from 2131689784 upward.
         */
        @LayoutRes
        public static final int layoutId2131689474 = 2131689474;
        /**
         * Run of 26 consecutive layout ids, 2131689784 through 2131689809, with each value one
         * above the one before. This run stands apart from the others, which all lie from
         * 2131689831 upward.
         */
        @LayoutRes
        public static final int layoutId2131689784 = 2131689784;
        @LayoutRes
        public static final int layoutId2131689785 = 2131689785;
        @LayoutRes
        public static final int layoutId2131689786 = 2131689786;
        @LayoutRes
        public static final int layoutId2131689787 = 2131689787;
        @LayoutRes
        public static final int layoutId2131689788 = 2131689788;
        @LayoutRes
        public static final int layoutId2131689789 = 2131689789;
        @LayoutRes
        public static final int layoutId2131689790 = 2131689790;
        @LayoutRes
        public static final int layoutId2131689791 = 2131689791;
        @LayoutRes
        public static final int layoutId2131689792 = 2131689792;
        @LayoutRes
        public static final int layoutId2131689793 = 2131689793;
        @LayoutRes
        public static final int layoutId2131689794 = 2131689794;
        @LayoutRes
        public static final int layoutId2131689795 = 2131689795;
        @LayoutRes
        public static final int layoutId2131689796 = 2131689796;
        @LayoutRes
        public static final int layoutId2131689797 = 2131689797;
        @LayoutRes
        public static final int layoutId2131689798 = 2131689798;
        @LayoutRes
        public static final int layoutId2131689799 = 2131689799;
        @LayoutRes
        public static final int layoutId2131689800 = 2131689800;
        @LayoutRes
        public static final int layoutId2131689801 = 2131689801;
        @LayoutRes
        public static final int layoutId2131689802 = 2131689802;
        @LayoutRes
        public static final int layoutId2131689803 = 2131689803;
        @LayoutRes
        public static final int layoutId2131689804 = 2131689804;
        @LayoutRes
        public static final int layoutId2131689805 = 2131689805;
        @LayoutRes
        public static final int layoutId2131689806 = 2131689806;
        @LayoutRes
        public static final int layoutId2131689807 = 2131689807;
        @LayoutRes
        public static final int layoutId2131689808 = 2131689808;
        @LayoutRes
        public static final int layoutId2131689809 = 2131689809;
        /**
         * Single low id, four above the 2131689474 declared earlier, followed by a jump to
         * 2131689862.
         */
        @LayoutRes
        public static final int layoutId2131689478 = 2131689478;
        /**
         * Run of 26 from 2131689862 to 2131689887. It is declared before the run 2131689836 to
         * 2131689861 below, so the higher block comes first in the source. The two do not overlap,
         * and no value appears twice in this class.
         */
        @LayoutRes
        public static final int layoutId2131689862 = 2131689862;
        @LayoutRes
        public static final int layoutId2131689863 = 2131689863;
        @LayoutRes
        public static final int layoutId2131689864 = 2131689864;
        @LayoutRes
        public static final int layoutId2131689865 = 2131689865;
        @LayoutRes
        public static final int layoutId2131689866 = 2131689866;
        @LayoutRes
        public static final int layoutId2131689867 = 2131689867;
        @LayoutRes
        public static final int layoutId2131689868 = 2131689868;
        @LayoutRes
        public static final int layoutId2131689869 = 2131689869;
        @LayoutRes
        public static final int layoutId2131689870 = 2131689870;
        @LayoutRes
        public static final int layoutId2131689871 = 2131689871;
        @LayoutRes
        public static final int layoutId2131689872 = 2131689872;
        @LayoutRes
        public static final int layoutId2131689873 = 2131689873;
        @LayoutRes
        public static final int layoutId2131689874 = 2131689874;
        @LayoutRes
        public static final int layoutId2131689875 = 2131689875;
        @LayoutRes
        public static final int layoutId2131689876 = 2131689876;
        @LayoutRes
        public static final int layoutId2131689877 = 2131689877;
        @LayoutRes
        public static final int layoutId2131689878 = 2131689878;
        @LayoutRes
        public static final int layoutId2131689879 = 2131689879;
        @LayoutRes
        public static final int layoutId2131689880 = 2131689880;
        @LayoutRes
        public static final int layoutId2131689881 = 2131689881;
        @LayoutRes
        public static final int layoutId2131689882 = 2131689882;
        @LayoutRes
        public static final int layoutId2131689883 = 2131689883;
        @LayoutRes
        public static final int layoutId2131689884 = 2131689884;
        @LayoutRes
        public static final int layoutId2131689885 = 2131689885;
        @LayoutRes
        public static final int layoutId2131689886 = 2131689886;
        @LayoutRes
        public static final int layoutId2131689887 = 2131689887;
        /**
         * 2131689836 is one above 2131689835, the last id of the opening five. Together the first
         * five and the two 26-value runs cover 2131689831 through 2131689887 without a gap: 5 + 26
         * + 26 = 57 values.
         */
        @LayoutRes
        public static final int layoutId2131689836 = 2131689836;
        @LayoutRes
        public static final int layoutId2131689837 = 2131689837;
        @LayoutRes
        public static final int layoutId2131689838 = 2131689838;
        @LayoutRes
        public static final int layoutId2131689839 = 2131689839;
        @LayoutRes
        public static final int layoutId2131689840 = 2131689840;
        @LayoutRes
        public static final int layoutId2131689841 = 2131689841;
        @LayoutRes
        public static final int layoutId2131689842 = 2131689842;
        @LayoutRes
        public static final int layoutId2131689843 = 2131689843;
        @LayoutRes
        public static final int layoutId2131689844 = 2131689844;
        @LayoutRes
        public static final int layoutId2131689845 = 2131689845;
        @LayoutRes
        public static final int layoutId2131689846 = 2131689846;
        @LayoutRes
        public static final int layoutId2131689847 = 2131689847;
        @LayoutRes
        public static final int layoutId2131689848 = 2131689848;
        @LayoutRes
        public static final int layoutId2131689849 = 2131689849;
        @LayoutRes
        public static final int layoutId2131689850 = 2131689850;
        @LayoutRes
        public static final int layoutId2131689851 = 2131689851;
        @LayoutRes
        public static final int layoutId2131689852 = 2131689852;
        @LayoutRes
        public static final int layoutId2131689853 = 2131689853;
        @LayoutRes
        public static final int layoutId2131689854 = 2131689854;
        @LayoutRes
        public static final int layoutId2131689855 = 2131689855;
        @LayoutRes
        public static final int layoutId2131689856 = 2131689856;
        @LayoutRes
        public static final int layoutId2131689857 = 2131689857;
        @LayoutRes
        public static final int layoutId2131689858 = 2131689858;
        @LayoutRes
        public static final int layoutId2131689859 = 2131689859;
        @LayoutRes
        public static final int layoutId2131689860 = 2131689860;
        @LayoutRes
        public static final int layoutId2131689861 = 2131689861;
        /**
         * Next low single value, one above the 2131689478 declared earlier.
         */
        @LayoutRes
        public static final int layoutId2131689479 = 2131689479;
        /**
         * Run 2131689914 to 2131689939 is declared before 2131689888 to 2131689913. Joined, they
         * carry the contiguous stretch on from 2131689887 to 2131689939.
         */
        @LayoutRes
        public static final int layoutId2131689914 = 2131689914;
        @LayoutRes
        public static final int layoutId2131689915 = 2131689915;
        @LayoutRes
        public static final int layoutId2131689916 = 2131689916;
        @LayoutRes
        public static final int layoutId2131689917 = 2131689917;
        @LayoutRes
        public static final int layoutId2131689918 = 2131689918;
        @LayoutRes
        public static final int layoutId2131689919 = 2131689919;
        @LayoutRes
        public static final int layoutId2131689920 = 2131689920;
        @LayoutRes
        public static final int layoutId2131689921 = 2131689921;
        @LayoutRes
        public static final int layoutId2131689922 = 2131689922;
        @LayoutRes
        public static final int layoutId2131689923 = 2131689923;
        @LayoutRes
        public static final int layoutId2131689924 = 2131689924;
        @LayoutRes
        public static final int layoutId2131689925 = 2131689925;
        @LayoutRes
        public static final int layoutId2131689926 = 2131689926;
        @LayoutRes
        public static final int layoutId2131689927 = 2131689927;
        @LayoutRes
        public static final int layoutId2131689928 = 2131689928;
        @LayoutRes
        public static final int layoutId2131689929 = 2131689929;
        @LayoutRes
        public static final int layoutId2131689930 = 2131689930;
        @LayoutRes
        public static final int layoutId2131689931 = 2131689931;
        @LayoutRes
        public static final int layoutId2131689932 = 2131689932;
        @LayoutRes
        public static final int layoutId2131689933 = 2131689933;
        @LayoutRes
        public static final int layoutId2131689934 = 2131689934;
        @LayoutRes
        public static final int layoutId2131689935 = 2131689935;
        @LayoutRes
        public static final int layoutId2131689936 = 2131689936;
        @LayoutRes
        public static final int layoutId2131689937 = 2131689937;
        @LayoutRes
        public static final int layoutId2131689938 = 2131689938;
        @LayoutRes
        public static final int layoutId2131689939 = 2131689939;
        /**
         * Lower half of that pair: 26 ids starting at 2131689888, which is 2131689887 plus one,
         * and ending at 2131689913, one below the first id of the run above.
         */
        @LayoutRes
        public static final int layoutId2131689888 = 2131689888;
        @LayoutRes
        public static final int layoutId2131689889 = 2131689889;
        @LayoutRes
        public static final int layoutId2131689890 = 2131689890;
        @LayoutRes
        public static final int layoutId2131689891 = 2131689891;
        @LayoutRes
        public static final int layoutId2131689892 = 2131689892;
        @LayoutRes
        public static final int layoutId2131689893 = 2131689893;
        @LayoutRes
        public static final int layoutId2131689894 = 2131689894;
        @LayoutRes
        public static final int layoutId2131689895 = 2131689895;
        @LayoutRes
        public static final int layoutId2131689896 = 2131689896;
        @LayoutRes
        public static final int layoutId2131689897 = 2131689897;
        @LayoutRes
        public static final int layoutId2131689898 = 2131689898;
        @LayoutRes
        public static final int layoutId2131689899 = 2131689899;
        @LayoutRes
        public static final int layoutId2131689900 = 2131689900;
        @LayoutRes
        public static final int layoutId2131689901 = 2131689901;
        @LayoutRes
        public static final int layoutId2131689902 = 2131689902;
        @LayoutRes
        public static final int layoutId2131689903 = 2131689903;
        @LayoutRes
        public static final int layoutId2131689904 = 2131689904;
        @LayoutRes
        public static final int layoutId2131689905 = 2131689905;
        @LayoutRes
        public static final int layoutId2131689906 = 2131689906;
        @LayoutRes
        public static final int layoutId2131689907 = 2131689907;
        @LayoutRes
        public static final int layoutId2131689908 = 2131689908;
        @LayoutRes
        public static final int layoutId2131689909 = 2131689909;
        @LayoutRes
        public static final int layoutId2131689910 = 2131689910;
        @LayoutRes
        public static final int layoutId2131689911 = 2131689911;
        @LayoutRes
        public static final int layoutId2131689912 = 2131689912;
        @LayoutRes
        public static final int layoutId2131689913 = 2131689913;
        /**
         * Continues the low singles after 2131689479, so 2131689478, 479 and 480 now appear as
         * three consecutive values spread across the class.
         */
        @LayoutRes
        public static final int layoutId2131689480 = 2131689480;
        /**
         * A shorter run of 12, 2131689966 to 2131689977. It is placed ahead of the 26 ids
         * 2131689940 to 2131689965 that fill the space between 2131689939 and this run.
         */
        @LayoutRes
        public static final int layoutId2131689966 = 2131689966;
        @LayoutRes
        public static final int layoutId2131689967 = 2131689967;
        @LayoutRes
        public static final int layoutId2131689968 = 2131689968;
        @LayoutRes
        public static final int layoutId2131689969 = 2131689969;
        @LayoutRes
        public static final int layoutId2131689970 = 2131689970;
        @LayoutRes
        public static final int layoutId2131689971 = 2131689971;
        @LayoutRes
        public static final int layoutId2131689972 = 2131689972;
        @LayoutRes
        public static final int layoutId2131689973 = 2131689973;
        @LayoutRes
        public static final int layoutId2131689974 = 2131689974;
        @LayoutRes
        public static final int layoutId2131689975 = 2131689975;
        @LayoutRes
        public static final int layoutId2131689976 = 2131689976;
        @LayoutRes
        public static final int layoutId2131689977 = 2131689977;
        /**
         * With this run, the stretch from 2131689831 to 2131689977 is complete: 977 − 831 + 1 =
         * 147 values, matching 5 + 26 + 26 + 26 + 26 + 12 + 26 declared across the blocks above.
         */
        @LayoutRes
        public static final int layoutId2131689940 = 2131689940;
        @LayoutRes
        public static final int layoutId2131689941 = 2131689941;
        @LayoutRes
        public static final int layoutId2131689942 = 2131689942;
        @LayoutRes
        public static final int layoutId2131689943 = 2131689943;
        @LayoutRes
        public static final int layoutId2131689944 = 2131689944;
        @LayoutRes
        public static final int layoutId2131689945 = 2131689945;
        @LayoutRes
        public static final int layoutId2131689946 = 2131689946;
        @LayoutRes
        public static final int layoutId2131689947 = 2131689947;
        @LayoutRes
        public static final int layoutId2131689948 = 2131689948;
        @LayoutRes
        public static final int layoutId2131689949 = 2131689949;
        @LayoutRes
        public static final int layoutId2131689950 = 2131689950;
        @LayoutRes
        public static final int layoutId2131689951 = 2131689951;
        @LayoutRes
        public static final int layoutId2131689952 = 2131689952;
        @LayoutRes
        public static final int layoutId2131689953 = 2131689953;
        @LayoutRes
        public static final int layoutId2131689954 = 2131689954;
        @LayoutRes
        public static final int layoutId2131689955 = 2131689955;
        @LayoutRes
        public static final int layoutId2131689956 = 2131689956;
        @LayoutRes
        public static final int layoutId2131689957 = 2131689957;
        @LayoutRes
        public static final int layoutId2131689958 = 2131689958;
        @LayoutRes
        public static final int layoutId2131689959 = 2131689959;
        @LayoutRes
        public static final int layoutId2131689960 = 2131689960;
        @LayoutRes
        public static final int layoutId2131689961 = 2131689961;
        @LayoutRes
        public static final int layoutId2131689962 = 2131689962;
        @LayoutRes
        public static final int layoutId2131689963 = 2131689963;
        @LayoutRes
        public static final int layoutId2131689964 = 2131689964;
        @LayoutRes
        public static final int layoutId2131689965 = 2131689965;
        /**
         * The low singles end in a run of 17 consecutive ids, 2131689481 through 2131689497.
         * Counted with 2131689474 and 2131689478 to 2131689480 declared earlier, the class holds
         * 21 ids under 2131689500.
         */
        @LayoutRes
        public static final int layoutId2131689481 = 2131689481;
        @LayoutRes
        public static final int layoutId2131689482 = 2131689482;
        @LayoutRes
        public static final int layoutId2131689483 = 2131689483;
        @LayoutRes
        public static final int layoutId2131689484 = 2131689484;
        @LayoutRes
        public static final int layoutId2131689485 = 2131689485;
        @LayoutRes
        public static final int layoutId2131689486 = 2131689486;
        @LayoutRes
        public static final int layoutId2131689487 = 2131689487;
        @LayoutRes
        public static final int layoutId2131689488 = 2131689488;
        @LayoutRes
        public static final int layoutId2131689489 = 2131689489;
        @LayoutRes
        public static final int layoutId2131689490 = 2131689490;
        @LayoutRes
        public static final int layoutId2131689491 = 2131689491;
        @LayoutRes
        public static final int layoutId2131689492 = 2131689492;
        @LayoutRes
        public static final int layoutId2131689493 = 2131689493;
        @LayoutRes
        public static final int layoutId2131689494 = 2131689494;
        @LayoutRes
        public static final int layoutId2131689495 = 2131689495;
        @LayoutRes
        public static final int layoutId2131689496 = 2131689496;
        /**
         * Last layout id in this class. The 194 constants split as 147 from 2131689831 to
         * 2131689977, 26 from 2131689784 to 2131689809, and 21 below 2131689500.
         */
        @LayoutRes
        public static final int layoutId2131689497 = 2131689497;

    }

    /**
     * Holds one menu id taken from R and 22 integer-resource literals, 2131558402 to 2131558423.
     * The literals are declared in ascending order with no gaps, unlike the shuffled layout
     * blocks. It is also the only holder with a non-final member.
     */
    public static final class IntegerIds {
        /**
         * Unlike every other member, this static reference is not final and not a constant. It is
         * shared across the whole process and holds null until some code assigns it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @MenuRes
        public static final int js_menu_web_view = R.menu.js_menu_web_view;
        @IntegerRes
        public static final int integerId2131558402 = 2131558402;
        @IntegerRes
        public static final int integerId2131558403 = 2131558403;
        @IntegerRes
        public static final int integerId2131558404 = 2131558404;
        @IntegerRes
        public static final int integerId2131558405 = 2131558405;
        @IntegerRes
        public static final int integerId2131558406 = 2131558406;
        @IntegerRes
        public static final int integerId2131558407 = 2131558407;
        @IntegerRes
        public static final int integerId2131558408 = 2131558408;
        @IntegerRes
        public static final int integerId2131558409 = 2131558409;
        @IntegerRes
        public static final int integerId2131558410 = 2131558410;
        @IntegerRes
        public static final int integerId2131558411 = 2131558411;
        @IntegerRes
        public static final int integerId2131558412 = 2131558412;
        /**
         * Midpoint check: 2131558413 is 2131558402 + 11, and it is the twelfth field in this run.
         */
        @IntegerRes
        public static final int integerId2131558413 = 2131558413;
        @IntegerRes
        public static final int integerId2131558414 = 2131558414;
        @IntegerRes
        public static final int integerId2131558415 = 2131558415;
        @IntegerRes
        public static final int integerId2131558416 = 2131558416;
        @IntegerRes
        public static final int integerId2131558417 = 2131558417;
        @IntegerRes
        public static final int integerId2131558418 = 2131558418;
        @IntegerRes
        public static final int integerId2131558419 = 2131558419;
        @IntegerRes
        public static final int integerId2131558420 = 2131558420;
        @IntegerRes
        public static final int integerId2131558421 = 2131558421;
        @IntegerRes
        public static final int integerId2131558422 = 2131558422;
        /**
         * Highest integer id here: 2131558423 − 2131558402 = 21, which confirms 22 consecutive
         * values with none skipped.
         */
        @IntegerRes
        public static final int integerId2131558423 = 2131558423;
    }

    public static final class LayoutIds {
        /**
         * The first two R-backed layouts, the only members before the view ids. Like all R-backed
         * fields here, they track R's current numbering rather than a fixed number.
         */
        @LayoutRes
        public static final int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;
        @LayoutRes
        public static final int abc_select_dialog_material = R.layout.abc_select_dialog_material;
        /**
         * Run of 26 view ids, 2131494294 to 2131494319, declared before the 26 just below it,
         * 2131494268 to 2131494293. Joined, they cover 2131494268 to 2131494319, 52 values.
         */
        @IdRes
        public static final int id2131494294 = 2131494294;
        @IdRes
        public static final int id2131494295 = 2131494295;
        @IdRes
        public static final int id2131494296 = 2131494296;
        @IdRes
        public static final int id2131494297 = 2131494297;
        @IdRes
        public static final int id2131494298 = 2131494298;
        @IdRes
        public static final int id2131494299 = 2131494299;
        @IdRes
        public static final int id2131494300 = 2131494300;
        @IdRes
        public static final int id2131494301 = 2131494301;
        @IdRes
        public static final int id2131494302 = 2131494302;
        @IdRes
        public static final int id2131494303 = 2131494303;
        @IdRes
        public static final int id2131494304 = 2131494304;
        @IdRes
        public static final int id2131494305 = 2131494305;
        @IdRes
        public static final int id2131494306 = 2131494306;
        @IdRes
        public static final int id2131494307 = 2131494307;
        @IdRes
        public static final int id2131494308 = 2131494308;
        @IdRes
        public static final int id2131494309 = 2131494309;
        @IdRes
        public static final int id2131494310 = 2131494310;
        @IdRes
        public static final int id2131494311 = 2131494311;
        @IdRes
        public static final int id2131494312 = 2131494312;
        @IdRes
        public static final int id2131494313 = 2131494313;
        @IdRes
        public static final int id2131494314 = 2131494314;
        @IdRes
        public static final int id2131494315 = 2131494315;
        @IdRes
        public static final int id2131494316 = 2131494316;
        @IdRes
        public static final int id2131494317 = 2131494317;
        @IdRes
        public static final int id2131494318 = 2131494318;
        @IdRes
        public static final int id2131494319 = 2131494319;
        /**
         * Lower run of the pair. It ends at 2131494293, one below the 2131494294 that opens the
         * run above.
         */
        @IdRes
        public static final int id2131494268 = 2131494268;
        @IdRes
        public static final int id2131494269 = 2131494269;
        @IdRes
        public static final int id2131494270 = 2131494270;
        @IdRes
        public static final int id2131494271 = 2131494271;
        @IdRes
        public static final int id2131494272 = 2131494272;
        @IdRes
        public static final int id2131494273 = 2131494273;
        @IdRes
        public static final int id2131494274 = 2131494274;
        @IdRes
        public static final int id2131494275 = 2131494275;
        @IdRes
        public static final int id2131494276 = 2131494276;
        @IdRes
        public static final int id2131494277 = 2131494277;
        @IdRes
        public static final int id2131494278 = 2131494278;
        @IdRes
        public static final int id2131494279 = 2131494279;
        @IdRes
        public static final int id2131494280 = 2131494280;
        @IdRes
        public static final int id2131494281 = 2131494281;
        @IdRes
        public static final int id2131494282 = 2131494282;
        @IdRes
        public static final int id2131494283 = 2131494283;
        @IdRes
        public static final int id2131494284 = 2131494284;
        @IdRes
        public static final int id2131494285 = 2131494285;
        @IdRes
        public static final int id2131494286 = 2131494286;
        @IdRes
        public static final int id2131494287 = 2131494287;
        @IdRes
        public static final int id2131494288 = 2131494288;
        @IdRes
        public static final int id2131494289 = 2131494289;
        @IdRes
        public static final int id2131494290 = 2131494290;
        @IdRes
        public static final int id2131494291 = 2131494291;
        @IdRes
        public static final int id2131494292 = 2131494292;
        @IdRes
        public static final int id2131494293 = 2131494293;
        /**
         * An R-backed layout placed between id runs. Its position does not group or affect the
         * literal constants around it.
         */
        @LayoutRes
        public static final int abc_tooltip = R.layout.abc_tooltip;
        /**
         * Again the higher run, 2131494346 to 2131494371, precedes the lower, 2131494320 to
         * 2131494345. Both carry on straight from 2131494319, so the ids so far span 2131494268 to
         * 2131494371 with none repeated.
         */
        @IdRes
        public static final int id2131494346 = 2131494346;
        @IdRes
        public static final int id2131494347 = 2131494347;
        @IdRes
        public static final int id2131494348 = 2131494348;
        @IdRes
        public static final int id2131494349 = 2131494349;
        @IdRes
        public static final int id2131494350 = 2131494350;
        @IdRes
        public static final int id2131494351 = 2131494351;
        @IdRes
        public static final int id2131494352 = 2131494352;
        @IdRes
        public static final int id2131494353 = 2131494353;
        @IdRes
        public static final int id2131494354 = 2131494354;
        @IdRes
        public static final int id2131494355 = 2131494355;
        @IdRes
        public static final int id2131494356 = 2131494356;
        @IdRes
        public static final int id2131494357 = 2131494357;
        @IdRes
        public static final int id2131494358 = 2131494358;
        @IdRes
        public static final int id2131494359 = 2131494359;
        @IdRes
        public static final int id2131494360 = 2131494360;
        @IdRes
        public static final int id2131494361 = 2131494361;
        @IdRes
        public static final int id2131494362 = 2131494362;
        @IdRes
        public static final int id2131494363 = 2131494363;
        @IdRes
        public static final int id2131494364 = 2131494364;
        @IdRes
        public static final int id2131494365 = 2131494365;
        @IdRes
        public static final int id2131494366 = 2131494366;
        @IdRes
        public static final int id2131494367 = 2131494367;
        @IdRes
        public static final int id2131494368 = 2131494368;
        @IdRes
        public static final int id2131494369 = 2131494369;
        @IdRes
        public static final int id2131494370 = 2131494370;
        @IdRes
        public static final int id2131494371 = 2131494371;
        /**
         * 2131494320 is 2131494319 + 1, which links this run to the pair declared above.
         */
        @IdRes
        public static final int id2131494320 = 2131494320;
        @IdRes
        public static final int id2131494321 = 2131494321;
        @IdRes
        public static final int id2131494322 = 2131494322;
        @IdRes
        public static final int id2131494323 = 2131494323;
        @IdRes
        public static final int id2131494324 = 2131494324;
        @IdRes
        public static final int id2131494325 = 2131494325;
        @IdRes
        public static final int id2131494326 = 2131494326;
        @IdRes
        public static final int id2131494327 = 2131494327;
        @IdRes
        public static final int id2131494328 = 2131494328;
        @IdRes
        public static final int id2131494329 = 2131494329;
        @IdRes
        public static final int id2131494330 = 2131494330;
        @IdRes
        public static final int id2131494331 = 2131494331;
        @IdRes
        public static final int id2131494332 = 2131494332;
        @IdRes
        public static final int id2131494333 = 2131494333;
        @IdRes
        public static final int id2131494334 = 2131494334;
        @IdRes
        public static final int id2131494335 = 2131494335;
        @IdRes
        public static final int id2131494336 = 2131494336;
        @IdRes
        public static final int id2131494337 = 2131494337;
        @IdRes
        public static final int id2131494338 = 2131494338;
        @IdRes
        public static final int id2131494339 = 2131494339;
        @IdRes
        public static final int id2131494340 = 2131494340;
        @IdRes
        public static final int id2131494341 = 2131494341;
        @IdRes
        public static final int id2131494342 = 2131494342;
        @IdRes
        public static final int id2131494343 = 2131494343;
        @IdRes
        public static final int id2131494344 = 2131494344;
        @IdRes
        public static final int id2131494345 = 2131494345;
        /**
         * Third R-backed layout. The same pattern follows: 2131494398 to 2131494423 first, then
         * 2131494372 to 2131494397, which extends the span to 2131494423.
         */
        @LayoutRes
        public static final int activity_env_list = R.layout.activity_env_list;
        @IdRes
        public static final int id2131494398 = 2131494398;
        @IdRes
        public static final int id2131494399 = 2131494399;
        @IdRes
        public static final int id2131494400 = 2131494400;
        @IdRes
        public static final int id2131494401 = 2131494401;
        @IdRes
        public static final int id2131494402 = 2131494402;
        @IdRes
        public static final int id2131494403 = 2131494403;
        @IdRes
        public static final int id2131494404 = 2131494404;
        @IdRes
        public static final int id2131494405 = 2131494405;
        @IdRes
        public static final int id2131494406 = 2131494406;
        @IdRes
        public static final int id2131494407 = 2131494407;
        @IdRes
        public static final int id2131494408 = 2131494408;
        @IdRes
        public static final int id2131494409 = 2131494409;
        @IdRes
        public static final int id2131494410 = 2131494410;
        @IdRes
        public static final int id2131494411 = 2131494411;
        @IdRes
        public static final int id2131494412 = 2131494412;
        @IdRes
        public static final int id2131494413 = 2131494413;
        @IdRes
        public static final int id2131494414 = 2131494414;
        @IdRes
        public static final int id2131494415 = 2131494415;
        @IdRes
        public static final int id2131494416 = 2131494416;
        @IdRes
        public static final int id2131494417 = 2131494417;
        @IdRes
        public static final int id2131494418 = 2131494418;
        @IdRes
        public static final int id2131494419 = 2131494419;
        @IdRes
        public static final int id2131494420 = 2131494420;
        @IdRes
        public static final int id2131494421 = 2131494421;
        @IdRes
        public static final int id2131494422 = 2131494422;
        @IdRes
        public static final int id2131494423 = 2131494423;
        /**
         * Fills 2131494372 to 2131494397, between 2131494371 at the end of the earlier pair and
         * 2131494398 at the start of the run above.
         */
        @IdRes
        public static final int id2131494372 = 2131494372;
        @IdRes
        public static final int id2131494373 = 2131494373;
        @IdRes
        public static final int id2131494374 = 2131494374;
        @IdRes
        public static final int id2131494375 = 2131494375;
        @IdRes
        public static final int id2131494376 = 2131494376;
        @IdRes
        public static final int id2131494377 = 2131494377;
        @IdRes
        public static final int id2131494378 = 2131494378;
        @IdRes
        public static final int id2131494379 = 2131494379;
        @IdRes
        public static final int id2131494380 = 2131494380;
        @IdRes
        public static final int id2131494381 = 2131494381;
        @IdRes
        public static final int id2131494382 = 2131494382;
        @IdRes
        public static final int id2131494383 = 2131494383;
        @IdRes
        public static final int id2131494384 = 2131494384;
        @IdRes
        public static final int id2131494385 = 2131494385;
        @IdRes
        public static final int id2131494386 = 2131494386;
        @IdRes
        public static final int id2131494387 = 2131494387;
        @IdRes
        public static final int id2131494388 = 2131494388;
        @IdRes
        public static final int id2131494389 = 2131494389;
        @IdRes
        public static final int id2131494390 = 2131494390;
        @IdRes
        public static final int id2131494391 = 2131494391;
        @IdRes
        public static final int id2131494392 = 2131494392;
        @IdRes
        public static final int id2131494393 = 2131494393;
        @IdRes
        public static final int id2131494394 = 2131494394;
        @IdRes
        public static final int id2131494395 = 2131494395;
        @IdRes
        public static final int id2131494396 = 2131494396;
        @IdRes
        public static final int id2131494397 = 2131494397;
        /**
         * Last R-backed layout in the class, again resolved through R and not fixed as a literal.
         */
        @LayoutRes
        public static final int base_state_view = R.layout.base_state_view;
        /**
         * Final short run of 11 ids, 2131494450 to 2131494460. It does not follow on from
         * 2131494423, so the 167 view ids form two stretches: 156 values from 2131494268 to
         * 2131494423 (423 − 268 + 1) and these 11.
         */
        @IdRes
        public static final int id2131494450 = 2131494450;
        @IdRes
        public static final int id2131494451 = 2131494451;
        @IdRes
        public static final int id2131494452 = 2131494452;
        @IdRes
        public static final int id2131494453 = 2131494453;
        @IdRes
        public static final int id2131494454 = 2131494454;
        @IdRes
        public static final int id2131494455 = 2131494455;
        @IdRes
        public static final int id2131494456 = 2131494456;
        @IdRes
        public static final int id2131494457 = 2131494457;
        @IdRes
        public static final int id2131494458 = 2131494458;
        @IdRes
        public static final int id2131494459 = 2131494459;
        /**
         * Last constant in the file. Nothing here derives a value from its position, so an id
         * added before or after it keeps its own literal value.
         */
        @IdRes
        public static final int id2131494460 = 2131494460;
    }

}
