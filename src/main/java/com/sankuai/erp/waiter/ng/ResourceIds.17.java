/*
 * Gathers integer resource references into one nested holder, ResourceIds.LayoutIds, so callers
 * read them as static constants rather than reaching into R themselves. Two kinds of field sit
 * side by side there. Layout references copy their values from the generated R.layout entries and
 * are tagged @LayoutRes. The @IdRes fields are set from fixed integer literals. There are no
 * methods, no mutable state and no call order to respect, and every field is public static final.
 * The file's only link to the build is the import of the generated R class, which must contain
 * every abc_ layout named below or the file does not compile.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import com.sankuai.erp.rms.waiter.pad.R;

// Holds resource identifiers.
public final class ResourceIds {
    public static final class LayoutIds{
        @LayoutRes
        public static final int actionMenuItemLayout = R.layout.abc_action_menu_item_layout;
        /**
         * Declared directly after actionMenuItemLayout with no literal run in between; this is the
         * only place two layout aliases sit next to each other. Like its neighbour it reads
         * R.layout, so a renamed or removed abc_activity_chooser_view_list_item layout breaks
         * compilation here rather than failing at runtime.
         */
        @LayoutRes
        public static final int activityChooserViewListItem = R.layout.abc_activity_chooser_view_list_item;
        @IdRes
        public static final int resId2131493743  = 2131493743;
        @IdRes
        public static final int resId2131493744  = 2131493744;
        @IdRes
        public static final int resId2131493745  = 2131493745;
        @IdRes
        public static final int resId2131493746  = 2131493746;
        @IdRes
        public static final int resId2131493747  = 2131493747;
        /**
         * A second run starts here: 26 consecutive values from 2131493696 through 2131493721,
         * declared after the short run of five, 2131493743 to 2131493747, above. The values
         * 2131493722 through 2131493742 have no field in this class, so callers should look fields
         * up by name and not assume one unbroken numeric range.
         */
        @IdRes
        public static final int resId2131493696  = 2131493696;
        @IdRes
        public static final int resId2131493697  = 2131493697;
        @IdRes
        public static final int resId2131493698  = 2131493698;
        @IdRes
        public static final int resId2131493699  = 2131493699;
        @IdRes
        public static final int resId2131493700  = 2131493700;
        @IdRes
        public static final int resId2131493701  = 2131493701;
        @IdRes
        public static final int resId2131493702  = 2131493702;
        @IdRes
        public static final int resId2131493703  = 2131493703;
        @IdRes
        public static final int resId2131493704  = 2131493704;
        @IdRes
        public static final int resId2131493705  = 2131493705;
        @IdRes
        public static final int resId2131493706  = 2131493706;
        @IdRes
        public static final int resId2131493707  = 2131493707;
        @IdRes
        public static final int resId2131493708  = 2131493708;
        @IdRes
        public static final int resId2131493709  = 2131493709;
        @IdRes
        public static final int resId2131493710  = 2131493710;
        @IdRes
        public static final int resId2131493711  = 2131493711;
        @IdRes
        public static final int resId2131493712  = 2131493712;
        @IdRes
        public static final int resId2131493713  = 2131493713;
        @IdRes
        public static final int resId2131493714  = 2131493714;
        @IdRes
        public static final int resId2131493715  = 2131493715;
        @IdRes
        public static final int resId2131493716  = 2131493716;
        @IdRes
        public static final int resId2131493717  = 2131493717;
        @IdRes
        public static final int resId2131493718  = 2131493718;
        @IdRes
        public static final int resId2131493719  = 2131493719;
        @IdRes
        public static final int resId2131493720  = 2131493720;
        @IdRes
        public static final int resId2131493721  = 2131493721;
        @LayoutRes
        public static final int listMenuItemLayout = R.layout.abc_list_menu_item_layout;
        /**
         * Run of 26 values, 2131493774 to 2131493799. Together with the run declared next,
         * 2131493748 to 2131493773, it covers 52 consecutive numbers, 2131493748 through
         * 2131493799, with the upper half first. The pair picks up just after 2131493747, the last
         * of the short run above.
         */
        @IdRes
        public static final int resId2131493774  = 2131493774;
        @IdRes
        public static final int resId2131493775  = 2131493775;
        @IdRes
        public static final int resId2131493776  = 2131493776;
        @IdRes
        public static final int resId2131493777  = 2131493777;
        @IdRes
        public static final int resId2131493778  = 2131493778;
        @IdRes
        public static final int resId2131493779  = 2131493779;
        @IdRes
        public static final int resId2131493780  = 2131493780;
        @IdRes
        public static final int resId2131493781  = 2131493781;
        @IdRes
        public static final int resId2131493782  = 2131493782;
        @IdRes
        public static final int resId2131493783  = 2131493783;
        @IdRes
        public static final int resId2131493784  = 2131493784;
        @IdRes
        public static final int resId2131493785  = 2131493785;
        @IdRes
        public static final int resId2131493786  = 2131493786;
        @IdRes
        public static final int resId2131493787  = 2131493787;
        @IdRes
        public static final int resId2131493788  = 2131493788;
        @IdRes
        public static final int resId2131493789  = 2131493789;
        @IdRes
        public static final int resId2131493790  = 2131493790;
        @IdRes
        public static final int resId2131493791  = 2131493791;
        @IdRes
        public static final int resId2131493792  = 2131493792;
        @IdRes
        public static final int resId2131493793  = 2131493793;
        @IdRes
        public static final int resId2131493794  = 2131493794;
        @IdRes
        public static final int resId2131493795  = 2131493795;
        @IdRes
        public static final int resId2131493796  = 2131493796;
        @IdRes
        public static final int resId2131493797  = 2131493797;
        @IdRes
        public static final int resId2131493798  = 2131493798;
        @IdRes
        public static final int resId2131493799  = 2131493799;
        /**
         * Lower half of the pair above. Each field gets its value from its own literal, not from
         * its position. Reordering these lines changes nothing for callers; only changing a
         * literal or a name does.
         */
        @IdRes
        public static final int resId2131493748  = 2131493748;
        @IdRes
        public static final int resId2131493749  = 2131493749;
        @IdRes
        public static final int resId2131493750  = 2131493750;
        @IdRes
        public static final int resId2131493751  = 2131493751;
        @IdRes
        public static final int resId2131493752  = 2131493752;
        @IdRes
        public static final int resId2131493753  = 2131493753;
        @IdRes
        public static final int resId2131493754  = 2131493754;
        @IdRes
        public static final int resId2131493755  = 2131493755;
        @IdRes
        public static final int resId2131493756  = 2131493756;
        @IdRes
        public static final int resId2131493757  = 2131493757;
        @IdRes
        public static final int resId2131493758  = 2131493758;
        @IdRes
        public static final int resId2131493759  = 2131493759;
        @IdRes
        public static final int resId2131493760  = 2131493760;
        @IdRes
        public static final int resId2131493761  = 2131493761;
        @IdRes
        public static final int resId2131493762  = 2131493762;
        @IdRes
        public static final int resId2131493763  = 2131493763;
        @IdRes
        public static final int resId2131493764  = 2131493764;
        @IdRes
        public static final int resId2131493765  = 2131493765;
        @IdRes
        public static final int resId2131493766  = 2131493766;
        @IdRes
        public static final int resId2131493767  = 2131493767;
        @IdRes
        public static final int resId2131493768  = 2131493768;
        @IdRes
        public static final int resId2131493769  = 2131493769;
        @IdRes
        public static final int resId2131493770  = 2131493770;
        @IdRes
        public static final int resId2131493771  = 2131493771;
        @IdRes
        public static final int resId2131493772  = 2131493772;
        @IdRes
        public static final int resId2131493773  = 2131493773;
        @LayoutRes
        public static final int listMenuItemRadio = R.layout.abc_list_menu_item_radio;
        /**
         * Next pair: 2131493826 to 2131493851 here, then 2131493800 to 2131493825 further down.
         * The two make 52 consecutive numbers continuing directly from 2131493799, the top of the
         * previous pair (2131493799 + 1 = 2131493800).
         */
        @IdRes
        public static final int resId2131493826  = 2131493826;
        @IdRes
        public static final int resId2131493827  = 2131493827;
        @IdRes
        public static final int resId2131493828  = 2131493828;
        @IdRes
        public static final int resId2131493829  = 2131493829;
        @IdRes
        public static final int resId2131493830  = 2131493830;
        @IdRes
        public static final int resId2131493831  = 2131493831;
        @IdRes
        public static final int resId2131493832  = 2131493832;
        @IdRes
        public static final int resId2131493833  = 2131493833;
        @IdRes
        public static final int resId2131493834  = 2131493834;
        @IdRes
        public static final int resId2131493835  = 2131493835;
        @IdRes
        public static final int resId2131493836  = 2131493836;
        @IdRes
        public static final int resId2131493837  = 2131493837;
        @IdRes
        public static final int resId2131493838  = 2131493838;
        @IdRes
        public static final int resId2131493839  = 2131493839;
        @IdRes
        public static final int resId2131493840  = 2131493840;
        @IdRes
        public static final int resId2131493841  = 2131493841;
        @IdRes
        public static final int resId2131493842  = 2131493842;
        @IdRes
        public static final int resId2131493843  = 2131493843;
        @IdRes
        public static final int resId2131493844  = 2131493844;
        @IdRes
        public static final int resId2131493845  = 2131493845;
        @IdRes
        public static final int resId2131493846  = 2131493846;
        @IdRes
        public static final int resId2131493847  = 2131493847;
        @IdRes
        public static final int resId2131493848  = 2131493848;
        @IdRes
        public static final int resId2131493849  = 2131493849;
        @IdRes
        public static final int resId2131493850  = 2131493850;
        @IdRes
        public static final int resId2131493851  = 2131493851;
        /**
         * Each field name is resId followed by its own value, so a repeated value would also mean
         * a repeated name, which javac rejects within one class. Two fields that follow this
         * pattern therefore cannot share a number.
         */
        @IdRes
        public static final int resId2131493800  = 2131493800;
        @IdRes
        public static final int resId2131493801  = 2131493801;
        @IdRes
        public static final int resId2131493802  = 2131493802;
        @IdRes
        public static final int resId2131493803  = 2131493803;
        @IdRes
        public static final int resId2131493804  = 2131493804;
        @IdRes
        public static final int resId2131493805  = 2131493805;
        @IdRes
        public static final int resId2131493806  = 2131493806;
        @IdRes
        public static final int resId2131493807  = 2131493807;
        @IdRes
        public static final int resId2131493808  = 2131493808;
        @IdRes
        public static final int resId2131493809  = 2131493809;
        @IdRes
        public static final int resId2131493810  = 2131493810;
        @IdRes
        public static final int resId2131493811  = 2131493811;
        @IdRes
        public static final int resId2131493812  = 2131493812;
        @IdRes
        public static final int resId2131493813  = 2131493813;
        @IdRes
        public static final int resId2131493814  = 2131493814;
        @IdRes
        public static final int resId2131493815  = 2131493815;
        @IdRes
        public static final int resId2131493816  = 2131493816;
        @IdRes
        public static final int resId2131493817  = 2131493817;
        @IdRes
        public static final int resId2131493818  = 2131493818;
        @IdRes
        public static final int resId2131493819  = 2131493819;
        @IdRes
        public static final int resId2131493820  = 2131493820;
        @IdRes
        public static final int resId2131493821  = 2131493821;
        @IdRes
        public static final int resId2131493822  = 2131493822;
        @IdRes
        public static final int resId2131493823  = 2131493823;
        @IdRes
        public static final int resId2131493824  = 2131493824;
        @IdRes
        public static final int resId2131493825  = 2131493825;
        /**
         * Aliases R.layout.abc_popup_menu_header_item_layout. No number is written for it here, so
         * it always matches the R class the file was compiled against.
         */
        @LayoutRes
        public static final int popupMenuHeaderItemLayout = R.layout.abc_popup_menu_header_item_layout;
        /**
         * Pair covering 2131493852 through 2131493903. The upper run, 2131493878 to 2131493903, is
         * declared here and the lower run, 2131493852 to 2131493877, follows it. The same
         * upper-then-lower layout repeats after each remaining layout alias except the last.
         */
        @IdRes
        public static final int resId2131493878  = 2131493878;
        @IdRes
        public static final int resId2131493879  = 2131493879;
        @IdRes
        public static final int resId2131493880  = 2131493880;
        @IdRes
        public static final int resId2131493881  = 2131493881;
        @IdRes
        public static final int resId2131493882  = 2131493882;
        @IdRes
        public static final int resId2131493883  = 2131493883;
        @IdRes
        public static final int resId2131493884  = 2131493884;
        @IdRes
        public static final int resId2131493885  = 2131493885;
        @IdRes
        public static final int resId2131493886  = 2131493886;
        @IdRes
        public static final int resId2131493887  = 2131493887;
        @IdRes
        public static final int resId2131493888  = 2131493888;
        @IdRes
        public static final int resId2131493889  = 2131493889;
        @IdRes
        public static final int resId2131493890  = 2131493890;
        @IdRes
        public static final int resId2131493891  = 2131493891;
        @IdRes
        public static final int resId2131493892  = 2131493892;
        @IdRes
        public static final int resId2131493893  = 2131493893;
        @IdRes
        public static final int resId2131493894  = 2131493894;
        @IdRes
        public static final int resId2131493895  = 2131493895;
        @IdRes
        public static final int resId2131493896  = 2131493896;
        @IdRes
        public static final int resId2131493897  = 2131493897;
        @IdRes
        public static final int resId2131493898  = 2131493898;
        @IdRes
        public static final int resId2131493899  = 2131493899;
        @IdRes
        public static final int resId2131493900  = 2131493900;
        @IdRes
        public static final int resId2131493901  = 2131493901;
        @IdRes
        public static final int resId2131493902  = 2131493902;
        @IdRes
        public static final int resId2131493903  = 2131493903;
        /**
         * Because these literal fields are constant expressions, they can serve as case labels.
         * For example, case ResourceIds.LayoutIds.resId2131493852: compiles in a switch over a
         * view id. Two labels resolving to the same number in one switch would be a compile error,
         * which the distinct values here avoid.
         */
        @IdRes
        public static final int resId2131493852  = 2131493852;
        @IdRes
        public static final int resId2131493853  = 2131493853;
        @IdRes
        public static final int resId2131493854  = 2131493854;
        @IdRes
        public static final int resId2131493855  = 2131493855;
        @IdRes
        public static final int resId2131493856  = 2131493856;
        @IdRes
        public static final int resId2131493857  = 2131493857;
        @IdRes
        public static final int resId2131493858  = 2131493858;
        @IdRes
        public static final int resId2131493859  = 2131493859;
        @IdRes
        public static final int resId2131493860  = 2131493860;
        @IdRes
        public static final int resId2131493861  = 2131493861;
        @IdRes
        public static final int resId2131493862  = 2131493862;
        @IdRes
        public static final int resId2131493863  = 2131493863;
        @IdRes
        public static final int resId2131493864  = 2131493864;
        @IdRes
        public static final int resId2131493865  = 2131493865;
        @IdRes
        public static final int resId2131493866  = 2131493866;
        @IdRes
        public static final int resId2131493867  = 2131493867;
        @IdRes
        public static final int resId2131493868  = 2131493868;
        @IdRes
        public static final int resId2131493869  = 2131493869;
        @IdRes
        public static final int resId2131493870  = 2131493870;
        @IdRes
        public static final int resId2131493871  = 2131493871;
        @IdRes
        public static final int resId2131493872  = 2131493872;
        @IdRes
        public static final int resId2131493873  = 2131493873;
        @IdRes
        public static final int resId2131493874  = 2131493874;
        @IdRes
        public static final int resId2131493875  = 2131493875;
        @IdRes
        public static final int resId2131493876  = 2131493876;
        @IdRes
        public static final int resId2131493877  = 2131493877;
        /**
         * Aliases R.layout.abc_popup_menu_item_layout. As with each alias, its value comes from R
         * and is not derived from the literal runs around it, even though the aliases and the runs
         * alternate in the source.
         */
        @LayoutRes
        public static final int popupMenuItemLayout = R.layout.abc_popup_menu_item_layout;
        /**
         * Upper run of the pair covering 2131493904 through 2131493955: 2131493930 to 2131493955,
         * 26 values. The lower 26 follow after this run ends.
         */
        @IdRes
        public static final int resId2131493930  = 2131493930;
        @IdRes
        public static final int resId2131493931  = 2131493931;
        @IdRes
        public static final int resId2131493932  = 2131493932;
        @IdRes
        public static final int resId2131493933  = 2131493933;
        @IdRes
        public static final int resId2131493934  = 2131493934;
        @IdRes
        public static final int resId2131493935  = 2131493935;
        @IdRes
        public static final int resId2131493936  = 2131493936;
        @IdRes
        public static final int resId2131493937  = 2131493937;
        @IdRes
        public static final int resId2131493938  = 2131493938;
        @IdRes
        public static final int resId2131493939  = 2131493939;
        @IdRes
        public static final int resId2131493940  = 2131493940;
        @IdRes
        public static final int resId2131493941  = 2131493941;
        @IdRes
        public static final int resId2131493942  = 2131493942;
        @IdRes
        public static final int resId2131493943  = 2131493943;
        @IdRes
        public static final int resId2131493944  = 2131493944;
        @IdRes
        public static final int resId2131493945  = 2131493945;
        @IdRes
        public static final int resId2131493946  = 2131493946;
        @IdRes
        public static final int resId2131493947  = 2131493947;
        @IdRes
        public static final int resId2131493948  = 2131493948;
        @IdRes
        public static final int resId2131493949  = 2131493949;
        @IdRes
        public static final int resId2131493950  = 2131493950;
        @IdRes
        public static final int resId2131493951  = 2131493951;
        @IdRes
        public static final int resId2131493952  = 2131493952;
        @IdRes
        public static final int resId2131493953  = 2131493953;
        @IdRes
        public static final int resId2131493954  = 2131493954;
        @IdRes
        public static final int resId2131493955  = 2131493955;
        /**
         * Lower run, 2131493904 to 2131493929, completing the pair that began at 2131493930 above.
         * Its first value sits one above 2131493903, the top of the preceding pair.
         */
        @IdRes
        public static final int resId2131493904  = 2131493904;
        @IdRes
        public static final int resId2131493905  = 2131493905;
        @IdRes
        public static final int resId2131493906  = 2131493906;
        @IdRes
        public static final int resId2131493907  = 2131493907;
        @IdRes
        public static final int resId2131493908  = 2131493908;
        @IdRes
        public static final int resId2131493909  = 2131493909;
        @IdRes
        public static final int resId2131493910  = 2131493910;
        @IdRes
        public static final int resId2131493911  = 2131493911;
        @IdRes
        public static final int resId2131493912  = 2131493912;
        @IdRes
        public static final int resId2131493913  = 2131493913;
        @IdRes
        public static final int resId2131493914  = 2131493914;
        @IdRes
        public static final int resId2131493915  = 2131493915;
        @IdRes
        public static final int resId2131493916  = 2131493916;
        @IdRes
        public static final int resId2131493917  = 2131493917;
        @IdRes
        public static final int resId2131493918  = 2131493918;
        @IdRes
        public static final int resId2131493919  = 2131493919;
        @IdRes
        public static final int resId2131493920  = 2131493920;
        @IdRes
        public static final int resId2131493921  = 2131493921;
        @IdRes
        public static final int resId2131493922  = 2131493922;
        @IdRes
        public static final int resId2131493923  = 2131493923;
        @IdRes
        public static final int resId2131493924  = 2131493924;
        @IdRes
        public static final int resId2131493925  = 2131493925;
        @IdRes
        public static final int resId2131493926  = 2131493926;
        @IdRes
        public static final int resId2131493927  = 2131493927;
        @IdRes
        public static final int resId2131493928  = 2131493928;
        @IdRes
        public static final int resId2131493929  = 2131493929;
        @LayoutRes
        public static final int screenContentInclude = R.layout.abc_screen_content_include;
        /**
         * Upper run, 2131493982 to 2131494007. It crosses a decimal boundary, with 2131493999
         * followed by 2131494000. This matters only when searching field names by text: names from
         * resId2131494000 on no longer start with resId2131493.
         */
        @IdRes
        public static final int resId2131493982  = 2131493982;
        @IdRes
        public static final int resId2131493983  = 2131493983;
        @IdRes
        public static final int resId2131493984  = 2131493984;
        @IdRes
        public static final int resId2131493985  = 2131493985;
        @IdRes
        public static final int resId2131493986  = 2131493986;
        @IdRes
        public static final int resId2131493987  = 2131493987;
        @IdRes
        public static final int resId2131493988  = 2131493988;
        @IdRes
        public static final int resId2131493989  = 2131493989;
        @IdRes
        public static final int resId2131493990  = 2131493990;
        @IdRes
        public static final int resId2131493991  = 2131493991;
        @IdRes
        public static final int resId2131493992  = 2131493992;
        @IdRes
        public static final int resId2131493993  = 2131493993;
        @IdRes
        public static final int resId2131493994  = 2131493994;
        @IdRes
        public static final int resId2131493995  = 2131493995;
        @IdRes
        public static final int resId2131493996  = 2131493996;
        @IdRes
        public static final int resId2131493997  = 2131493997;
        @IdRes
        public static final int resId2131493998  = 2131493998;
        @IdRes
        public static final int resId2131493999  = 2131493999;
        @IdRes
        public static final int resId2131494000  = 2131494000;
        @IdRes
        public static final int resId2131494001  = 2131494001;
        @IdRes
        public static final int resId2131494002  = 2131494002;
        @IdRes
        public static final int resId2131494003  = 2131494003;
        @IdRes
        public static final int resId2131494004  = 2131494004;
        @IdRes
        public static final int resId2131494005  = 2131494005;
        @IdRes
        public static final int resId2131494006  = 2131494006;
        @IdRes
        public static final int resId2131494007  = 2131494007;
        /**
         * Lower run, 2131493956 to 2131493981. Together with the run above it covers 2131493956
         * through 2131494007, 52 numbers, continuing from 2131493955.
         */
        @IdRes
        public static final int resId2131493956  = 2131493956;
        @IdRes
        public static final int resId2131493957  = 2131493957;
        @IdRes
        public static final int resId2131493958  = 2131493958;
        @IdRes
        public static final int resId2131493959  = 2131493959;
        @IdRes
        public static final int resId2131493960  = 2131493960;
        @IdRes
        public static final int resId2131493961  = 2131493961;
        @IdRes
        public static final int resId2131493962  = 2131493962;
        @IdRes
        public static final int resId2131493963  = 2131493963;
        @IdRes
        public static final int resId2131493964  = 2131493964;
        @IdRes
        public static final int resId2131493965  = 2131493965;
        @IdRes
        public static final int resId2131493966  = 2131493966;
        @IdRes
        public static final int resId2131493967  = 2131493967;
        @IdRes
        public static final int resId2131493968  = 2131493968;
        @IdRes
        public static final int resId2131493969  = 2131493969;
        @IdRes
        public static final int resId2131493970  = 2131493970;
        @IdRes
        public static final int resId2131493971  = 2131493971;
        @IdRes
        public static final int resId2131493972  = 2131493972;
        @IdRes
        public static final int resId2131493973  = 2131493973;
        @IdRes
        public static final int resId2131493974  = 2131493974;
        @IdRes
        public static final int resId2131493975  = 2131493975;
        @IdRes
        public static final int resId2131493976  = 2131493976;
        @IdRes
        public static final int resId2131493977  = 2131493977;
        @IdRes
        public static final int resId2131493978  = 2131493978;
        @IdRes
        public static final int resId2131493979  = 2131493979;
        @IdRes
        public static final int resId2131493980  = 2131493980;
        @IdRes
        public static final int resId2131493981  = 2131493981;
        /**
         * Aliases R.layout.abc_screen_simple. Like the other aliases, it fails to compile if the
         * generated R class has no abc_screen_simple layout.
         */
        @LayoutRes
        public static final int screenSimple = R.layout.abc_screen_simple;
        /**
         * Upper run, 2131494034 to 2131494059. Its matching lower run, 2131494008 to 2131494033,
         * is declared next, and the pair continues from 2131494007.
         */
        @IdRes
        public static final int resId2131494034  = 2131494034;
        @IdRes
        public static final int resId2131494035  = 2131494035;
        @IdRes
        public static final int resId2131494036  = 2131494036;
        @IdRes
        public static final int resId2131494037  = 2131494037;
        @IdRes
        public static final int resId2131494038  = 2131494038;
        @IdRes
        public static final int resId2131494039  = 2131494039;
        @IdRes
        public static final int resId2131494040  = 2131494040;
        @IdRes
        public static final int resId2131494041  = 2131494041;
        @IdRes
        public static final int resId2131494042  = 2131494042;
        @IdRes
        public static final int resId2131494043  = 2131494043;
        @IdRes
        public static final int resId2131494044  = 2131494044;
        @IdRes
        public static final int resId2131494045  = 2131494045;
        @IdRes
        public static final int resId2131494046  = 2131494046;
        @IdRes
        public static final int resId2131494047  = 2131494047;
        @IdRes
        public static final int resId2131494048  = 2131494048;
        @IdRes
        public static final int resId2131494049  = 2131494049;
        @IdRes
        public static final int resId2131494050  = 2131494050;
        @IdRes
        public static final int resId2131494051  = 2131494051;
        @IdRes
        public static final int resId2131494052  = 2131494052;
        @IdRes
        public static final int resId2131494053  = 2131494053;
        @IdRes
        public static final int resId2131494054  = 2131494054;
        @IdRes
        public static final int resId2131494055  = 2131494055;
        @IdRes
        public static final int resId2131494056  = 2131494056;
        @IdRes
        public static final int resId2131494057  = 2131494057;
        @IdRes
        public static final int resId2131494058  = 2131494058;
        @IdRes
        public static final int resId2131494059  = 2131494059;
        /**
         * Lower run, 2131494008 to 2131494033. No two fields in the class share a value, so
         * reverse lookups from a number to a single field stay unambiguous.
         */
        @IdRes
        public static final int resId2131494008  = 2131494008;
        @IdRes
        public static final int resId2131494009  = 2131494009;
        @IdRes
        public static final int resId2131494010  = 2131494010;
        @IdRes
        public static final int resId2131494011  = 2131494011;
        @IdRes
        public static final int resId2131494012  = 2131494012;
        @IdRes
        public static final int resId2131494013  = 2131494013;
        @IdRes
        public static final int resId2131494014  = 2131494014;
        @IdRes
        public static final int resId2131494015  = 2131494015;
        @IdRes
        public static final int resId2131494016  = 2131494016;
        @IdRes
        public static final int resId2131494017  = 2131494017;
        @IdRes
        public static final int resId2131494018  = 2131494018;
        @IdRes
        public static final int resId2131494019  = 2131494019;
        @IdRes
        public static final int resId2131494020  = 2131494020;
        @IdRes
        public static final int resId2131494021  = 2131494021;
        @IdRes
        public static final int resId2131494022  = 2131494022;
        @IdRes
        public static final int resId2131494023  = 2131494023;
        @IdRes
        public static final int resId2131494024  = 2131494024;
        @IdRes
        public static final int resId2131494025  = 2131494025;
        @IdRes
        public static final int resId2131494026  = 2131494026;
        @IdRes
        public static final int resId2131494027  = 2131494027;
        @IdRes
        public static final int resId2131494028  = 2131494028;
        @IdRes
        public static final int resId2131494029  = 2131494029;
        @IdRes
        public static final int resId2131494030  = 2131494030;
        @IdRes
        public static final int resId2131494031  = 2131494031;
        @IdRes
        public static final int resId2131494032  = 2131494032;
        @IdRes
        public static final int resId2131494033  = 2131494033;
        /**
         * Aliases R.layout.abc_screen_simple_overlay_action_mode. It is read like every other
         * field, with no lookup or conversion in this class.
         */
        @LayoutRes
        public static final int screenSimpleOverlayActionMode = R.layout.abc_screen_simple_overlay_action_mode;
        /**
         * Upper run, 2131494086 to 2131494111, the last full run of 26 in the class. Its lower
         * partner follows.
         */
        @IdRes
        public static final int resId2131494086  = 2131494086;
        @IdRes
        public static final int resId2131494087  = 2131494087;
        @IdRes
        public static final int resId2131494088  = 2131494088;
        @IdRes
        public static final int resId2131494089  = 2131494089;
        @IdRes
        public static final int resId2131494090  = 2131494090;
        @IdRes
        public static final int resId2131494091  = 2131494091;
        @IdRes
        public static final int resId2131494092  = 2131494092;
        @IdRes
        public static final int resId2131494093  = 2131494093;
        @IdRes
        public static final int resId2131494094  = 2131494094;
        @IdRes
        public static final int resId2131494095  = 2131494095;
        @IdRes
        public static final int resId2131494096  = 2131494096;
        @IdRes
        public static final int resId2131494097  = 2131494097;
        @IdRes
        public static final int resId2131494098  = 2131494098;
        @IdRes
        public static final int resId2131494099  = 2131494099;
        @IdRes
        public static final int resId2131494100  = 2131494100;
        @IdRes
        public static final int resId2131494101  = 2131494101;
        @IdRes
        public static final int resId2131494102  = 2131494102;
        @IdRes
        public static final int resId2131494103  = 2131494103;
        @IdRes
        public static final int resId2131494104  = 2131494104;
        @IdRes
        public static final int resId2131494105  = 2131494105;
        @IdRes
        public static final int resId2131494106  = 2131494106;
        @IdRes
        public static final int resId2131494107  = 2131494107;
        @IdRes
        public static final int resId2131494108  = 2131494108;
        @IdRes
        public static final int resId2131494109  = 2131494109;
        @IdRes
        public static final int resId2131494110  = 2131494110;
        @IdRes
        public static final int resId2131494111  = 2131494111;
        /**
         * Lower run, 2131494060 to 2131494085. With the run above, it covers 2131494060 through
         * 2131494111, continuing from 2131494059.
         */
        @IdRes
        public static final int resId2131494060  = 2131494060;
        @IdRes
        public static final int resId2131494061  = 2131494061;
        @IdRes
        public static final int resId2131494062  = 2131494062;
        @IdRes
        public static final int resId2131494063  = 2131494063;
        @IdRes
        public static final int resId2131494064  = 2131494064;
        @IdRes
        public static final int resId2131494065  = 2131494065;
        @IdRes
        public static final int resId2131494066  = 2131494066;
        @IdRes
        public static final int resId2131494067  = 2131494067;
        @IdRes
        public static final int resId2131494068  = 2131494068;
        @IdRes
        public static final int resId2131494069  = 2131494069;
        @IdRes
        public static final int resId2131494070  = 2131494070;
        @IdRes
        public static final int resId2131494071  = 2131494071;
        @IdRes
        public static final int resId2131494072  = 2131494072;
        @IdRes
        public static final int resId2131494073  = 2131494073;
        @IdRes
        public static final int resId2131494074  = 2131494074;
        @IdRes
        public static final int resId2131494075  = 2131494075;
        @IdRes
        public static final int resId2131494076  = 2131494076;
        @IdRes
        public static final int resId2131494077  = 2131494077;
        @IdRes
        public static final int resId2131494078  = 2131494078;
        @IdRes
        public static final int resId2131494079  = 2131494079;
        @IdRes
        public static final int resId2131494080  = 2131494080;
        @IdRes
        public static final int resId2131494081  = 2131494081;
        @IdRes
        public static final int resId2131494082  = 2131494082;
        @IdRes
        public static final int resId2131494083  = 2131494083;
        @IdRes
        public static final int resId2131494084  = 2131494084;
        @IdRes
        public static final int resId2131494085  = 2131494085;
        /**
         * Aliases R.layout.abc_screen_toolbar. It is the last of the ten layout aliases, and only
         * two literal fields follow it instead of a pair of 26-value runs.
         */
        @LayoutRes
        public static final int screenToolbar = R.layout.abc_screen_toolbar;
        /**
         * The final two values, 2131494138 and 2131494139, continue past 2131494111 with
         * 2131494112 through 2131494137 left without fields. Every literal in the class is below
         * Integer.MAX_VALUE (2147483647); the largest, 2131494139, is about 16 million short of
         * it. All of them are therefore positive int constants with no long suffix, and a literal
         * above that limit would not compile as an int.
         */
        @IdRes
        public static final int resId2131494138  = 2131494138;
        @IdRes
        public static final int resId2131494139  = 2131494139;
    }
}
