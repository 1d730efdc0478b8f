/*
 * Holds Android string resource identifiers as named int constants, so other code can refer to a
 * string resource through a field instead of an int literal. Each field's name ends in the same
 * digits as the value it holds. The constants sit in the nested class Strings2 and are read
 * statically. Nothing here holds mutable state or needs calls in a particular order, and no method
 * is declared.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.StringRes;

/**
 * Declared final so it cannot be subclassed. It has no fields or methods of its own and serves
 * only as the enclosing namespace for Strings2.
 */
public final class ResourceIds {
    /**
     * Static nested class, so its constants are reached as ResourceIds.Strings2.stringIdN without
     * an instance of either class. Every field is public static final and initialised from an int
     * literal, which makes each one a compile-time constant that javac copies into every class
     * reading it. A changed value therefore reaches callers only after they are recompiled. Fields
     * are not in numeric order, although every value from 2132082792 to 2132083172 is declared
     * once.
     */
    public static final class Strings2 {

        /**
         * StringRes lets Android lint flag this int when it is passed where a different kind of
         * resource id is expected, so mix-ups are caught at build time. The annotation does not
         * change the value. The value 2132082699 stands alone: the next field jumps to 2132082760.
         */
        @StringRes
        public static final int stringId2132082699 = 2132082699;

        /**
         * Begins a run that rises by one per field, from 2132082760 to 2132082765. Because each
         * name repeats its value, two fields with one value would share a name, which the compiler
         * rejects. This keeps every value in this class distinct.
         */
        @StringRes
        public static final int stringId2132082760 = 2132082760;

        @StringRes
        public static final int stringId2132082761 = 2132082761;

        @StringRes
        public static final int stringId2132082762 = 2132082762;

        @StringRes
        public static final int stringId2132082763 = 2132082763;

        @StringRes
        public static final int stringId2132082764 = 2132082764;

        @StringRes
        public static final int stringId2132082765 = 2132082765;

        /**
         * Drops to 2132082689, below every value declared before it, so a field's position in this
         * class says nothing about the size of its value.
         */
        @StringRes
        public static final int stringId2132082689 = 2132082689;

        /**
         * Starts a run of 26 consecutive values, 2132082818 through 2132082843. Counting the
         * inclusive range gives 2132082843 - 2132082818 + 1 = 26.
         */
        @StringRes
        public static final int stringId2132082818 = 2132082818;

        @StringRes
        public static final int stringId2132082819 = 2132082819;

        @StringRes
        public static final int stringId2132082820 = 2132082820;

        @StringRes
        public static final int stringId2132082821 = 2132082821;

        @StringRes
        public static final int stringId2132082822 = 2132082822;

        @StringRes
        public static final int stringId2132082823 = 2132082823;

        @StringRes
        public static final int stringId2132082824 = 2132082824;

        @StringRes
        public static final int stringId2132082825 = 2132082825;

        @StringRes
        public static final int stringId2132082826 = 2132082826;

        @StringRes
        public static final int stringId2132082827 = 2132082827;

        @StringRes
        public static final int stringId2132082828 = 2132082828;

        @StringRes
        public static final int stringId2132082829 = 2132082829;

        @StringRes
        public static final int stringId2132082830 = 2132082830;

        @StringRes
        public static final int stringId2132082831 = 2132082831;

        @StringRes
        public static final int stringId2132082832 = 2132082832;

        @StringRes
        public static final int stringId2132082833 = 2132082833;

        @StringRes
        public static final int stringId2132082834 = 2132082834;

        @StringRes
        public static final int stringId2132082835 = 2132082835;

        @StringRes
        public static final int stringId2132082836 = 2132082836;

        @StringRes
        public static final int stringId2132082837 = 2132082837;

        @StringRes
        public static final int stringId2132082838 = 2132082838;

        @StringRes
        public static final int stringId2132082839 = 2132082839;

        @StringRes
        public static final int stringId2132082840 = 2132082840;

        @StringRes
        public static final int stringId2132082841 = 2132082841;

        @StringRes
        public static final int stringId2132082842 = 2132082842;

        @StringRes
        public static final int stringId2132082843 = 2132082843;

        /**
         * Starts the run 2132082792 through 2132082817, which lies just below the run above it.
         * Since 2132082817 + 1 = 2132082818, the two runs together cover 2132082792 to 2132082843
         * with no gap. The higher half is listed first.
         */
        @StringRes
        public static final int stringId2132082792 = 2132082792;

        @StringRes
        public static final int stringId2132082793 = 2132082793;

        @StringRes
        public static final int stringId2132082794 = 2132082794;

        @StringRes
        public static final int stringId2132082795 = 2132082795;

        @StringRes
        public static final int stringId2132082796 = 2132082796;

        @StringRes
        public static final int stringId2132082797 = 2132082797;

        @StringRes
        public static final int stringId2132082798 = 2132082798;

        @StringRes
        public static final int stringId2132082799 = 2132082799;

        @StringRes
        public static final int stringId2132082800 = 2132082800;

        @StringRes
        public static final int stringId2132082801 = 2132082801;

        @StringRes
        public static final int stringId2132082802 = 2132082802;

        @StringRes
        public static final int stringId2132082803 = 2132082803;

        @StringRes
        public static final int stringId2132082804 = 2132082804;

        @StringRes
        public static final int stringId2132082805 = 2132082805;

        @StringRes
        public static final int stringId2132082806 = 2132082806;

        @StringRes
        public static final int stringId2132082807 = 2132082807;

        @StringRes
        public static final int stringId2132082808 = 2132082808;

        @StringRes
        public static final int stringId2132082809 = 2132082809;

        @StringRes
        public static final int stringId2132082810 = 2132082810;

        @StringRes
        public static final int stringId2132082811 = 2132082811;

        @StringRes
        public static final int stringId2132082812 = 2132082812;

        @StringRes
        public static final int stringId2132082813 = 2132082813;

        @StringRes
        public static final int stringId2132082814 = 2132082814;

        @StringRes
        public static final int stringId2132082815 = 2132082815;

        @StringRes
        public static final int stringId2132082816 = 2132082816;

        @StringRes
        public static final int stringId2132082817 = 2132082817;

        /**
         * The lone value 2132082690 is one above the earlier lone value 2132082689. The lone
         * values placed before each later pair of runs keep rising by one, up to 2132082696.
         */
        @StringRes
        public static final int stringId2132082690 = 2132082690;

        /**
         * The run 2132082870 to 2132082895 starts 52 above the earlier high run, since 2132082818
         * + 52 = 2132082870. Each pair of runs that follows moves up by the same 52.
         */
        @StringRes
        public static final int stringId2132082870 = 2132082870;

        @StringRes
        public static final int stringId2132082871 = 2132082871;

        @StringRes
        public static final int stringId2132082872 = 2132082872;

        @StringRes
        public static final int stringId2132082873 = 2132082873;

        @StringRes
        public static final int stringId2132082874 = 2132082874;

        @StringRes
        public static final int stringId2132082875 = 2132082875;

        @StringRes
        public static final int stringId2132082876 = 2132082876;

        @StringRes
        public static final int stringId2132082877 = 2132082877;

        @StringRes
        public static final int stringId2132082878 = 2132082878;

        @StringRes
        public static final int stringId2132082879 = 2132082879;

        @StringRes
        public static final int stringId2132082880 = 2132082880;

        @StringRes
        public static final int stringId2132082881 = 2132082881;

        @StringRes
        public static final int stringId2132082882 = 2132082882;

        @StringRes
        public static final int stringId2132082883 = 2132082883;

        @StringRes
        public static final int stringId2132082884 = 2132082884;

        @StringRes
        public static final int stringId2132082885 = 2132082885;

        @StringRes
        public static final int stringId2132082886 = 2132082886;

        @StringRes
        public static final int stringId2132082887 = 2132082887;

        @StringRes
        public static final int stringId2132082888 = 2132082888;

        @StringRes
        public static final int stringId2132082889 = 2132082889;

        @StringRes
        public static final int stringId2132082890 = 2132082890;

        @StringRes
        public static final int stringId2132082891 = 2132082891;

        @StringRes
        public static final int stringId2132082892 = 2132082892;

        @StringRes
        public static final int stringId2132082893 = 2132082893;

        @StringRes
        public static final int stringId2132082894 = 2132082894;

        @StringRes
        public static final int stringId2132082895 = 2132082895;

        /**
         * The run 2132082844 to 2132082869 fills the space between the earlier pair and the run
         * above. It starts one past 2132082843, and 2132082869 + 1 = 2132082870.
         */
        @StringRes
        public static final int stringId2132082844 = 2132082844;

        @StringRes
        public static final int stringId2132082845 = 2132082845;

        @StringRes
        public static final int stringId2132082846 = 2132082846;

        @StringRes
        public static final int stringId2132082847 = 2132082847;

        @StringRes
        public static final int stringId2132082848 = 2132082848;

        @StringRes
        public static final int stringId2132082849 = 2132082849;

        @StringRes
        public static final int stringId2132082850 = 2132082850;

        @StringRes
        public static final int stringId2132082851 = 2132082851;

        @StringRes
        public static final int stringId2132082852 = 2132082852;

        @StringRes
        public static final int stringId2132082853 = 2132082853;

        @StringRes
        public static final int stringId2132082854 = 2132082854;

        @StringRes
        public static final int stringId2132082855 = 2132082855;

        @StringRes
        public static final int stringId2132082856 = 2132082856;

        @StringRes
        public static final int stringId2132082857 = 2132082857;

        @StringRes
        public static final int stringId2132082858 = 2132082858;

        @StringRes
        public static final int stringId2132082859 = 2132082859;

        @StringRes
        public static final int stringId2132082860 = 2132082860;

        @StringRes
        public static final int stringId2132082861 = 2132082861;

        @StringRes
        public static final int stringId2132082862 = 2132082862;

        @StringRes
        public static final int stringId2132082863 = 2132082863;

        @StringRes
        public static final int stringId2132082864 = 2132082864;

        @StringRes
        public static final int stringId2132082865 = 2132082865;

        @StringRes
        public static final int stringId2132082866 = 2132082866;

        @StringRes
        public static final int stringId2132082867 = 2132082867;

        @StringRes
        public static final int stringId2132082868 = 2132082868;

        @StringRes
        public static final int stringId2132082869 = 2132082869;

        /**
         * Next lone value, 2132082691.
         */
        @StringRes
        public static final int stringId2132082691 = 2132082691;

        /**
         * High run 2132082922 to 2132082947, which is 2132082870 + 52 to 2132082895 + 52.
         */
        @StringRes
        public static final int stringId2132082922 = 2132082922;

        @StringRes
        public static final int stringId2132082923 = 2132082923;

        @StringRes
        public static final int stringId2132082924 = 2132082924;

        @StringRes
        public static final int stringId2132082925 = 2132082925;

        @StringRes
        public static final int stringId2132082926 = 2132082926;

        @StringRes
        public static final int stringId2132082927 = 2132082927;

        @StringRes
        public static final int stringId2132082928 = 2132082928;

        @StringRes
        public static final int stringId2132082929 = 2132082929;

        @StringRes
        public static final int stringId2132082930 = 2132082930;

        @StringRes
        public static final int stringId2132082931 = 2132082931;

        @StringRes
        public static final int stringId2132082932 = 2132082932;

        @StringRes
        public static final int stringId2132082933 = 2132082933;

        @StringRes
        public static final int stringId2132082934 = 2132082934;

        @StringRes
        public static final int stringId2132082935 = 2132082935;

        @StringRes
        public static final int stringId2132082936 = 2132082936;

        @StringRes
        public static final int stringId2132082937 = 2132082937;

        @StringRes
        public static final int stringId2132082938 = 2132082938;

        @StringRes
        public static final int stringId2132082939 = 2132082939;

        @StringRes
        public static final int stringId2132082940 = 2132082940;

        @StringRes
        public static final int stringId2132082941 = 2132082941;

        @StringRes
        public static final int stringId2132082942 = 2132082942;

        @StringRes
        public static final int stringId2132082943 = 2132082943;

        @StringRes
        public static final int stringId2132082944 = 2132082944;

        @StringRes
        public static final int stringId2132082945 = 2132082945;

        @StringRes
        public static final int stringId2132082946 = 2132082946;

        @StringRes
        public static final int stringId2132082947 = 2132082947;

        /**
         * Low run 2132082896 to 2132082921. It starts one past the earlier 2132082895 and ends one
         * below 2132082922.
         */
        @StringRes
        public static final int stringId2132082896 = 2132082896;

        @StringRes
        public static final int stringId2132082897 = 2132082897;

        @StringRes
        public static final int stringId2132082898 = 2132082898;

        @StringRes
        public static final int stringId2132082899 = 2132082899;

        @StringRes
        public static final int stringId2132082900 = 2132082900;

        @StringRes
        public static final int stringId2132082901 = 2132082901;

        @StringRes
        public static final int stringId2132082902 = 2132082902;

        @StringRes
        public static final int stringId2132082903 = 2132082903;

        @StringRes
        public static final int stringId2132082904 = 2132082904;

        @StringRes
        public static final int stringId2132082905 = 2132082905;

        @StringRes
        public static final int stringId2132082906 = 2132082906;

        @StringRes
        public static final int stringId2132082907 = 2132082907;

        @StringRes
        public static final int stringId2132082908 = 2132082908;

        @StringRes
        public static final int stringId2132082909 = 2132082909;

        @StringRes
        public static final int stringId2132082910 = 2132082910;

        @StringRes
        public static final int stringId2132082911 = 2132082911;

        @StringRes
        public static final int stringId2132082912 = 2132082912;

        @StringRes
        public static final int stringId2132082913 = 2132082913;

        @StringRes
        public static final int stringId2132082914 = 2132082914;

        @StringRes
        public static final int stringId2132082915 = 2132082915;

        @StringRes
        public static final int stringId2132082916 = 2132082916;

        @StringRes
        public static final int stringId2132082917 = 2132082917;

        @StringRes
        public static final int stringId2132082918 = 2132082918;

        @StringRes
        public static final int stringId2132082919 = 2132082919;

        @StringRes
        public static final int stringId2132082920 = 2132082920;

        @StringRes
        public static final int stringId2132082921 = 2132082921;

        /**
         * Next lone value, 2132082692.
         */
        @StringRes
        public static final int stringId2132082692 = 2132082692;

        /**
         * High run 2132082974 to 2132082999, again 52 above the previous high run that began at
         * 2132082922.
         */
        @StringRes
        public static final int stringId2132082974 = 2132082974;

        @StringRes
        public static final int stringId2132082975 = 2132082975;

        @StringRes
        public static final int stringId2132082976 = 2132082976;

        @StringRes
        public static final int stringId2132082977 = 2132082977;

        @StringRes
        public static final int stringId2132082978 = 2132082978;

        @StringRes
        public static final int stringId2132082979 = 2132082979;

        @StringRes
        public static final int stringId2132082980 = 2132082980;

        @StringRes
        public static final int stringId2132082981 = 2132082981;

        @StringRes
        public static final int stringId2132082982 = 2132082982;

        @StringRes
        public static final int stringId2132082983 = 2132082983;

        @StringRes
        public static final int stringId2132082984 = 2132082984;

        @StringRes
        public static final int stringId2132082985 = 2132082985;

        @StringRes
        public static final int stringId2132082986 = 2132082986;

        @StringRes
        public static final int stringId2132082987 = 2132082987;

        @StringRes
        public static final int stringId2132082988 = 2132082988;

        @StringRes
        public static final int stringId2132082989 = 2132082989;

        @StringRes
        public static final int stringId2132082990 = 2132082990;

        @StringRes
        public static final int stringId2132082991 = 2132082991;

        @StringRes
        public static final int stringId2132082992 = 2132082992;

        @StringRes
        public static final int stringId2132082993 = 2132082993;

        @StringRes
        public static final int stringId2132082994 = 2132082994;

        @StringRes
        public static final int stringId2132082995 = 2132082995;

        @StringRes
        public static final int stringId2132082996 = 2132082996;

        @StringRes
        public static final int stringId2132082997 = 2132082997;

        @StringRes
        public static final int stringId2132082998 = 2132082998;

        @StringRes
        public static final int stringId2132082999 = 2132082999;

        /**
         * Low run 2132082948 to 2132082973. It continues from 2132082947 and meets the run above
         * at 2132082974.
         */
        @StringRes
        public static final int stringId2132082948 = 2132082948;

        @StringRes
        public static final int stringId2132082949 = 2132082949;

        @StringRes
        public static final int stringId2132082950 = 2132082950;

        @StringRes
        public static final int stringId2132082951 = 2132082951;

        @StringRes
        public static final int stringId2132082952 = 2132082952;

        @StringRes
        public static final int stringId2132082953 = 2132082953;

        @StringRes
        public static final int stringId2132082954 = 2132082954;

        @StringRes
        public static final int stringId2132082955 = 2132082955;

        @StringRes
        public static final int stringId2132082956 = 2132082956;

        @StringRes
        public static final int stringId2132082957 = 2132082957;

        @StringRes
        public static final int stringId2132082958 = 2132082958;

        @StringRes
        public static final int stringId2132082959 = 2132082959;

        @StringRes
        public static final int stringId2132082960 = 2132082960;

        @StringRes
        public static final int stringId2132082961 = 2132082961;

        @StringRes
        public static final int stringId2132082962 = 2132082962;

        @StringRes
        public static final int stringId2132082963 = 2132082963;

        @StringRes
        public static final int stringId2132082964 = 2132082964;

        @StringRes
        public static final int stringId2132082965 = 2132082965;

        @StringRes
        public static final int stringId2132082966 = 2132082966;

        @StringRes
        public static final int stringId2132082967 = 2132082967;

        @StringRes
        public static final int stringId2132082968 = 2132082968;

        @StringRes
        public static final int stringId2132082969 = 2132082969;

        @StringRes
        public static final int stringId2132082970 = 2132082970;

        @StringRes
        public static final int stringId2132082971 = 2132082971;

        @StringRes
        public static final int stringId2132082972 = 2132082972;

        @StringRes
        public static final int stringId2132082973 = 2132082973;

        /**
         * Next lone value, 2132082693.
         */
        @StringRes
        public static final int stringId2132082693 = 2132082693;

        /**
         * High run 2132083026 to 2132083051. The step of 52 still holds across the change in the
         * last four digits: 2132082974 + 52 = 2132083026.
         */
        @StringRes
        public static final int stringId2132083026 = 2132083026;

        @StringRes
        public static final int stringId2132083027 = 2132083027;

        @StringRes
        public static final int stringId2132083028 = 2132083028;

        @StringRes
        public static final int stringId2132083029 = 2132083029;

        @StringRes
        public static final int stringId2132083030 = 2132083030;

        @StringRes
        public static final int stringId2132083031 = 2132083031;

        @StringRes
        public static final int stringId2132083032 = 2132083032;

        @StringRes
        public static final int stringId2132083033 = 2132083033;

        @StringRes
        public static final int stringId2132083034 = 2132083034;

        @StringRes
        public static final int stringId2132083035 = 2132083035;

        @StringRes
        public static final int stringId2132083036 = 2132083036;

        @StringRes
        public static final int stringId2132083037 = 2132083037;

        @StringRes
        public static final int stringId2132083038 = 2132083038;

        @StringRes
        public static final int stringId2132083039 = 2132083039;

        @StringRes
        public static final int stringId2132083040 = 2132083040;

        @StringRes
        public static final int stringId2132083041 = 2132083041;

        @StringRes
        public static final int stringId2132083042 = 2132083042;

        @StringRes
        public static final int stringId2132083043 = 2132083043;

        @StringRes
        public static final int stringId2132083044 = 2132083044;

        @StringRes
        public static final int stringId2132083045 = 2132083045;

        @StringRes
        public static final int stringId2132083046 = 2132083046;

        @StringRes
        public static final int stringId2132083047 = 2132083047;

        @StringRes
        public static final int stringId2132083048 = 2132083048;

        @StringRes
        public static final int stringId2132083049 = 2132083049;

        @StringRes
        public static final int stringId2132083050 = 2132083050;

        @StringRes
        public static final int stringId2132083051 = 2132083051;

        /**
         * Low run 2132083000 to 2132083025. It follows directly on 2132082999 from the earlier
         * high run, so the values continue without a break past 2132083000.
         */
        @StringRes
        public static final int stringId2132083000 = 2132083000;

        @StringRes
        public static final int stringId2132083001 = 2132083001;

        @StringRes
        public static final int stringId2132083002 = 2132083002;

        @StringRes
        public static final int stringId2132083003 = 2132083003;

        @StringRes
        public static final int stringId2132083004 = 2132083004;

        @StringRes
        public static final int stringId2132083005 = 2132083005;

        @StringRes
        public static final int stringId2132083006 = 2132083006;

        @StringRes
        public static final int stringId2132083007 = 2132083007;

        @StringRes
        public static final int stringId2132083008 = 2132083008;

        @StringRes
        public static final int stringId2132083009 = 2132083009;

        @StringRes
        public static final int stringId2132083010 = 2132083010;

        @StringRes
        public static final int stringId2132083011 = 2132083011;

        @StringRes
        public static final int stringId2132083012 = 2132083012;

        @StringRes
        public static final int stringId2132083013 = 2132083013;

        @StringRes
        public static final int stringId2132083014 = 2132083014;

        @StringRes
        public static final int stringId2132083015 = 2132083015;

        @StringRes
        public static final int stringId2132083016 = 2132083016;

        @StringRes
        public static final int stringId2132083017 = 2132083017;

        @StringRes
        public static final int stringId2132083018 = 2132083018;

        @StringRes
        public static final int stringId2132083019 = 2132083019;

        @StringRes
        public static final int stringId2132083020 = 2132083020;

        @StringRes
        public static final int stringId2132083021 = 2132083021;

        @StringRes
        public static final int stringId2132083022 = 2132083022;

        @StringRes
        public static final int stringId2132083023 = 2132083023;

        @StringRes
        public static final int stringId2132083024 = 2132083024;

        @StringRes
        public static final int stringId2132083025 = 2132083025;

        /**
         * Next lone value, 2132082694.
         */
        @StringRes
        public static final int stringId2132082694 = 2132082694;

        /**
         * High run 2132083078 to 2132083103, which is 2132083026 + 52 to 2132083051 + 52.
         */
        @StringRes
        public static final int stringId2132083078 = 2132083078;

        @StringRes
        public static final int stringId2132083079 = 2132083079;

        @StringRes
        public static final int stringId2132083080 = 2132083080;

        @StringRes
        public static final int stringId2132083081 = 2132083081;

        @StringRes
        public static final int stringId2132083082 = 2132083082;

        @StringRes
        public static final int stringId2132083083 = 2132083083;

        @StringRes
        public static final int stringId2132083084 = 2132083084;

        @StringRes
        public static final int stringId2132083085 = 2132083085;

        @StringRes
        public static final int stringId2132083086 = 2132083086;

        @StringRes
        public static final int stringId2132083087 = 2132083087;

        @StringRes
        public static final int stringId2132083088 = 2132083088;

        @StringRes
        public static final int stringId2132083089 = 2132083089;

        @StringRes
        public static final int stringId2132083090 = 2132083090;

        @StringRes
        public static final int stringId2132083091 = 2132083091;

        @StringRes
        public static final int stringId2132083092 = 2132083092;

        @StringRes
        public static final int stringId2132083093 = 2132083093;

        @StringRes
        public static final int stringId2132083094 = 2132083094;

        @StringRes
        public static final int stringId2132083095 = 2132083095;

        @StringRes
        public static final int stringId2132083096 = 2132083096;

        @StringRes
        public static final int stringId2132083097 = 2132083097;

        @StringRes
        public static final int stringId2132083098 = 2132083098;

        @StringRes
        public static final int stringId2132083099 = 2132083099;

        @StringRes
        public static final int stringId2132083100 = 2132083100;

        @StringRes
        public static final int stringId2132083101 = 2132083101;

        @StringRes
        public static final int stringId2132083102 = 2132083102;

        @StringRes
        public static final int stringId2132083103 = 2132083103;

        /**
         * Low run 2132083052 to 2132083077. It joins 2132083051 below it and 2132083078 above it.
         */
        @StringRes
        public static final int stringId2132083052 = 2132083052;

        @StringRes
        public static final int stringId2132083053 = 2132083053;

        @StringRes
        public static final int stringId2132083054 = 2132083054;

        @StringRes
        public static final int stringId2132083055 = 2132083055;

        @StringRes
        public static final int stringId2132083056 = 2132083056;

        @StringRes
        public static final int stringId2132083057 = 2132083057;

        @StringRes
        public static final int stringId2132083058 = 2132083058;

        @StringRes
        public static final int stringId2132083059 = 2132083059;

        @StringRes
        public static final int stringId2132083060 = 2132083060;

        @StringRes
        public static final int stringId2132083061 = 2132083061;

        @StringRes
        public static final int stringId2132083062 = 2132083062;

        @StringRes
        public static final int stringId2132083063 = 2132083063;

        @StringRes
        public static final int stringId2132083064 = 2132083064;

        @StringRes
        public static final int stringId2132083065 = 2132083065;

        @StringRes
        public static final int stringId2132083066 = 2132083066;

        @StringRes
        public static final int stringId2132083067 = 2132083067;

        @StringRes
        public static final int stringId2132083068 = 2132083068;

        @StringRes
        public static final int stringId2132083069 = 2132083069;

        @StringRes
        public static final int stringId2132083070 = 2132083070;

        @StringRes
        public static final int stringId2132083071 = 2132083071;

        @StringRes
        public static final int stringId2132083072 = 2132083072;

        @StringRes
        public static final int stringId2132083073 = 2132083073;

        @StringRes
        public static final int stringId2132083074 = 2132083074;

        @StringRes
        public static final int stringId2132083075 = 2132083075;

        @StringRes
        public static final int stringId2132083076 = 2132083076;

        @StringRes
        public static final int stringId2132083077 = 2132083077;

        /**
         * Next lone value, 2132082695.
         */
        @StringRes
        public static final int stringId2132082695 = 2132082695;

        /**
         * High run 2132083130 to 2132083155, again 52 above the previous high run.
         */
        @StringRes
        public static final int stringId2132083130 = 2132083130;

        @StringRes
        public static final int stringId2132083131 = 2132083131;

        @StringRes
        public static final int stringId2132083132 = 2132083132;

        @StringRes
        public static final int stringId2132083133 = 2132083133;

        @StringRes
        public static final int stringId2132083134 = 2132083134;

        @StringRes
        public static final int stringId2132083135 = 2132083135;

        @StringRes
        public static final int stringId2132083136 = 2132083136;

        @StringRes
        public static final int stringId2132083137 = 2132083137;

        @StringRes
        public static final int stringId2132083138 = 2132083138;

        @StringRes
        public static final int stringId2132083139 = 2132083139;

        @StringRes
        public static final int stringId2132083140 = 2132083140;

        @StringRes
        public static final int stringId2132083141 = 2132083141;

        @StringRes
        public static final int stringId2132083142 = 2132083142;

        @StringRes
        public static final int stringId2132083143 = 2132083143;

        @StringRes
        public static final int stringId2132083144 = 2132083144;

        @StringRes
        public static final int stringId2132083145 = 2132083145;

        @StringRes
        public static final int stringId2132083146 = 2132083146;

        @StringRes
        public static final int stringId2132083147 = 2132083147;

        @StringRes
        public static final int stringId2132083148 = 2132083148;

        @StringRes
        public static final int stringId2132083149 = 2132083149;

        @StringRes
        public static final int stringId2132083150 = 2132083150;

        @StringRes
        public static final int stringId2132083151 = 2132083151;

        @StringRes
        public static final int stringId2132083152 = 2132083152;

        @StringRes
        public static final int stringId2132083153 = 2132083153;

        @StringRes
        public static final int stringId2132083154 = 2132083154;

        @StringRes
        public static final int stringId2132083155 = 2132083155;

        /**
         * Low run 2132083104 to 2132083129. It links 2132083103 to 2132083130, keeping the values
         * continuous.
         */
        @StringRes
        public static final int stringId2132083104 = 2132083104;

        @StringRes
        public static final int stringId2132083105 = 2132083105;

        @StringRes
        public static final int stringId2132083106 = 2132083106;

        @StringRes
        public static final int stringId2132083107 = 2132083107;

        @StringRes
        public static final int stringId2132083108 = 2132083108;

        @StringRes
        public static final int stringId2132083109 = 2132083109;

        @StringRes
        public static final int stringId2132083110 = 2132083110;

        @StringRes
        public static final int stringId2132083111 = 2132083111;

        @StringRes
        public static final int stringId2132083112 = 2132083112;

        @StringRes
        public static final int stringId2132083113 = 2132083113;

        @StringRes
        public static final int stringId2132083114 = 2132083114;

        @StringRes
        public static final int stringId2132083115 = 2132083115;

        @StringRes
        public static final int stringId2132083116 = 2132083116;

        @StringRes
        public static final int stringId2132083117 = 2132083117;

        @StringRes
        public static final int stringId2132083118 = 2132083118;

        @StringRes
        public static final int stringId2132083119 = 2132083119;

        @StringRes
        public static final int stringId2132083120 = 2132083120;

        @StringRes
        public static final int stringId2132083121 = 2132083121;

        @StringRes
        public static final int stringId2132083122 = 2132083122;

        @StringRes
        public static final int stringId2132083123 = 2132083123;

        @StringRes
        public static final int stringId2132083124 = 2132083124;

        @StringRes
        public static final int stringId2132083125 = 2132083125;

        @StringRes
        public static final int stringId2132083126 = 2132083126;

        @StringRes
        public static final int stringId2132083127 = 2132083127;

        @StringRes
        public static final int stringId2132083128 = 2132083128;

        @StringRes
        public static final int stringId2132083129 = 2132083129;

        /**
         * The last lone value, 2132082696. The lone values run 2132082689 through 2132082696 in
         * steps of one, each placed before a pair of runs.
         */
        @StringRes
        public static final int stringId2132082696 = 2132082696;

        /**
         * Full high run 2132083182 to 2132083207, which is 26 values and 52 above the run that
         * began at 2132083130.
         */
        @StringRes
        public static final int stringId2132083182 = 2132083182;

        @StringRes
        public static final int stringId2132083183 = 2132083183;

        @StringRes
        public static final int stringId2132083184 = 2132083184;

        @StringRes
        public static final int stringId2132083185 = 2132083185;

        @StringRes
        public static final int stringId2132083186 = 2132083186;

        @StringRes
        public static final int stringId2132083187 = 2132083187;

        @StringRes
        public static final int stringId2132083188 = 2132083188;

        @StringRes
        public static final int stringId2132083189 = 2132083189;

        @StringRes
        public static final int stringId2132083190 = 2132083190;

        @StringRes
        public static final int stringId2132083191 = 2132083191;

        @StringRes
        public static final int stringId2132083192 = 2132083192;

        @StringRes
        public static final int stringId2132083193 = 2132083193;

        @StringRes
        public static final int stringId2132083194 = 2132083194;

        @StringRes
        public static final int stringId2132083195 = 2132083195;

        @StringRes
        public static final int stringId2132083196 = 2132083196;

        @StringRes
        public static final int stringId2132083197 = 2132083197;

        @StringRes
        public static final int stringId2132083198 = 2132083198;

        @StringRes
        public static final int stringId2132083199 = 2132083199;

        @StringRes
        public static final int stringId2132083200 = 2132083200;

        @StringRes
        public static final int stringId2132083201 = 2132083201;

        @StringRes
        public static final int stringId2132083202 = 2132083202;

        @StringRes
        public static final int stringId2132083203 = 2132083203;

        @StringRes
        public static final int stringId2132083204 = 2132083204;

        @StringRes
        public static final int stringId2132083205 = 2132083205;

        @StringRes
        public static final int stringId2132083206 = 2132083206;

        @StringRes
        public static final int stringId2132083207 = 2132083207;

        /**
         * Low run starting at 2132083156, one past 2132083155. Unlike the earlier low runs, it
         * ends at 2132083172, nine below 2132083182, so this pair does not meet and the continuous
         * span of values stops at 2132083172.
         */
        @StringRes
        public static final int stringId2132083156 = 2132083156;

        @StringRes
        public static final int stringId2132083157 = 2132083157;

        @StringRes
        public static final int stringId2132083158 = 2132083158;

        @StringRes
        public static final int stringId2132083159 = 2132083159;

        @StringRes
        public static final int stringId2132083160 = 2132083160;

        @StringRes
        public static final int stringId2132083161 = 2132083161;

        @StringRes
        public static final int stringId2132083162 = 2132083162;

        @StringRes
        public static final int stringId2132083163 = 2132083163;

        @StringRes
        public static final int stringId2132083164 = 2132083164;

        @StringRes
        public static final int stringId2132083165 = 2132083165;

        @StringRes
        public static final int stringId2132083166 = 2132083166;

        @StringRes
        public static final int stringId2132083167 = 2132083167;

        @StringRes
        public static final int stringId2132083168 = 2132083168;

        @StringRes
        public static final int stringId2132083169 = 2132083169;

        @StringRes
        public static final int stringId2132083170 = 2132083170;

        @StringRes
        public static final int stringId2132083171 = 2132083171;

        @StringRes
        public static final int stringId2132083172 = 2132083172;
    }


}
