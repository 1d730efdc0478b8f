/*
 * Holds int constants that give positions inside Android styleable attribute arrays, grouped by
 * the name prefixes set1 through set43, where each value equals the number after attr in its name.
 * The @StyleableRes annotation marks every one of them for use as the index argument of a
 * TypedArray getter, after the caller has obtained the TypedArray for the styleable that a given
 * set belongs to. There are no methods and no mutable state, and no order of use is imposed. The
 * one rule a caller must keep is to read an index only against the array of its own set, because
 * the same small numbers recur across many sets.
 */
package com.sankuai.erp.waiter.ng;

import android.support.annotation.StyleableRes;

/**
 * Only the nested Styleable class is declared here, and its fields are reached statically, as in
 * ResourceIds.Styleable.set1_attr1, so no instance of ResourceIds is needed; being final, the
 * class cannot be subclassed.
 */
public final class ResourceIds {

    /**
     * Indices of attributes within their styleable arrays; each set groups the attributes of one styleable.
     */
    public static final class Styleable {
        /**
         * set1 is not a run from zero. Its ten constants are 1, then 12, then 16 through 23, so
         * the TypedArray read with set1_attr23 must report a length() of at least 24, because a
         * getter index has to be below the array length.
         */
        @StyleableRes
        public static final int set1_attr1 = 1;
        /**
         * set1_attr12 and set2_attr12 share the value 12, and set12 and set15 hold a 12 as well,
         * so the int by itself does not show which set it came from. Two such constants also
         * cannot both be case labels in one switch, since Java rejects duplicate constant labels.
         */
        @StyleableRes
        public static final int set1_attr12 = 12;
        /**
         * From here the values run without a gap through set1_attr23. Each literal matches the
         * suffix of its name, so changing one of the two without the other leaves a constant whose
         * name no longer tells its index.
         */
        @StyleableRes
        public static final int set1_attr16 = 16;
        @StyleableRes
        public static final int set1_attr17 = 17;
        @StyleableRes
        public static final int set1_attr18 = 18;
        @StyleableRes
        public static final int set1_attr19 = 19;
        @StyleableRes
        public static final int set1_attr20 = 20;
        @StyleableRes
        public static final int set1_attr21 = 21;
        @StyleableRes
        public static final int set1_attr22 = 22;
        @StyleableRes
        public static final int set1_attr23 = 23;

        /**
         * set2 holds twelve consecutive indices from 5 to 16 and nothing below 5. A TypedArray
         * read with set2_attr16 needs at least 17 entries, even though only twelve of them are
         * named here.
         */
        @StyleableRes
        public static final int set2_attr5 = 5;
        @StyleableRes
        public static final int set2_attr6 = 6;
        @StyleableRes
        public static final int set2_attr7 = 7;
        @StyleableRes
        public static final int set2_attr8 = 8;
        @StyleableRes
        public static final int set2_attr9 = 9;
        @StyleableRes
        public static final int set2_attr10 = 10;
        @StyleableRes
        public static final int set2_attr11 = 11;
        @StyleableRes
        public static final int set2_attr12 = 12;
        @StyleableRes
        public static final int set2_attr13 = 13;
        @StyleableRes
        public static final int set2_attr14 = 14;
        @StyleableRes
        public static final int set2_attr15 = 15;
        @StyleableRes
        public static final int set2_attr16 = 16;

        /**
         * set3 and each later set start at index 0. Apart from set4, they run without gaps, so for
         * those sets the highest index is the constant count minus one. set3 has three constants,
         * ending at 2.
         */
        @StyleableRes
        public static final int set3_attr0 = 0;
        @StyleableRes
        public static final int set3_attr1 = 1;
        @StyleableRes
        public static final int set3_attr2 = 2;

        /**
         * set4 has eighteen constants in two runs, 0 through 10 and 18 through 24; the values jump
         * from 10 straight to 18. For this set the count of constants therefore does not give the
         * required array length.
         */
        @StyleableRes
        public static final int set4_attr0 = 0;
        @StyleableRes
        public static final int set4_attr1 = 1;
        @StyleableRes
        public static final int set4_attr2 = 2;
        @StyleableRes
        public static final int set4_attr3 = 3;
        @StyleableRes
        public static final int set4_attr4 = 4;
        @StyleableRes
        public static final int set4_attr5 = 5;
        @StyleableRes
        public static final int set4_attr6 = 6;
        @StyleableRes
        public static final int set4_attr7 = 7;
        @StyleableRes
        public static final int set4_attr8 = 8;
        @StyleableRes
        public static final int set4_attr9 = 9;
        @StyleableRes
        public static final int set4_attr10 = 10;
        /**
         * The second run of set4 starts here. set4_attr24 is its largest value, so the array it is
         * read against needs a length of at least 25, which is 24 + 1.
         */
        @StyleableRes
        public static final int set4_attr18 = 18;
        @StyleableRes
        public static final int set4_attr19 = 19;
        @StyleableRes
        public static final int set4_attr20 = 20;
        @StyleableRes
        public static final int set4_attr21 = 21;
        @StyleableRes
        public static final int set4_attr22 = 22;
        @StyleableRes
        public static final int set4_attr23 = 23;
        @StyleableRes
        public static final int set4_attr24 = 24;

        /**
         * With only 0 and 1, set5 needs an array of at least two entries. Against a one-entry
         * array, set5_attr1 falls outside the valid range.
         */
        @StyleableRes
        public static final int set5_attr0 = 0;
        @StyleableRes
        public static final int set5_attr1 = 1;

        /**
         * Each field is static final and initialised from a literal, which makes it a compile-time
         * constant that javac copies into every class that reads it. A change to set6_attr2 or to
         * any other value here therefore reaches callers only once they are recompiled.
         */
        @StyleableRes
        public static final int set6_attr0 = 0;
        @StyleableRes
        public static final int set6_attr1 = 1;
        @StyleableRes
        public static final int set6_attr2 = 2;

        /**
         * set7 spans 0 to 13, fourteen constants. A TypedArray getter takes a default alongside
         * the index and returns that default when the attribute at that index was not set. An
         * index that is in range but belongs to another set therefore yields another attribute's
         * value or the default, and does not fail.
         */
        @StyleableRes
        public static final int set7_attr0 = 0;
        @StyleableRes
        public static final int set7_attr1 = 1;
        @StyleableRes
        public static final int set7_attr2 = 2;
        @StyleableRes
        public static final int set7_attr3 = 3;
        @StyleableRes
        public static final int set7_attr4 = 4;
        @StyleableRes
        public static final int set7_attr5 = 5;
        @StyleableRes
        public static final int set7_attr6 = 6;
        @StyleableRes
        public static final int set7_attr7 = 7;
        @StyleableRes
        public static final int set7_attr8 = 8;
        @StyleableRes
        public static final int set7_attr9 = 9;
        @StyleableRes
        public static final int set7_attr10 = 10;
        @StyleableRes
        public static final int set7_attr11 = 11;
        @StyleableRes
        public static final int set7_attr12 = 12;
        @StyleableRes
        public static final int set7_attr13 = 13;

        @StyleableRes
        public static final int set8_attr0 = 0;
        @StyleableRes
        public static final int set8_attr1 = 1;
        @StyleableRes
        public static final int set8_attr2 = 2;
        @StyleableRes
        public static final int set8_attr3 = 3;
        @StyleableRes
        public static final int set8_attr4 = 4;
        @StyleableRes
        public static final int set8_attr5 = 5;

        /**
         * set9 has the single index 0, as do set34, set39 and set43. Any non-empty array admits
         * that index, while an empty array has no valid index at all.
         */
        @StyleableRes
        public static final int set9_attr0 = 0;

        /**
         * set10 runs 0 to 13, the same range as set7 and set42. Each of these holds fourteen
         * constants and needs an array of at least 14 entries.
         */
        @StyleableRes
        public static final int set10_attr0 = 0;
        @StyleableRes
        public static final int set10_attr1 = 1;
        @StyleableRes
        public static final int set10_attr2 = 2;
        @StyleableRes
        public static final int set10_attr3 = 3;
        @StyleableRes
        public static final int set10_attr4 = 4;
        @StyleableRes
        public static final int set10_attr5 = 5;
        @StyleableRes
        public static final int set10_attr6 = 6;
        @StyleableRes
        public static final int set10_attr7 = 7;
        @StyleableRes
        public static final int set10_attr8 = 8;
        @StyleableRes
        public static final int set10_attr9 = 9;
        @StyleableRes
        public static final int set10_attr10 = 10;
        @StyleableRes
        public static final int set10_attr11 = 11;
        @StyleableRes
        public static final int set10_attr12 = 12;
        @StyleableRes
        public static final int set10_attr13 = 13;

        /**
         * set11 holds 0, 1 and 2. These are within range for any array of three or more entries,
         * so a mix-up with another set's array of that size is not caught by a bounds error.
         */
        @StyleableRes
        public static final int set11_attr0 = 0;
        @StyleableRes
        public static final int set11_attr1 = 1;
        @StyleableRes
        public static final int set11_attr2 = 2;

        /**
         * set12 runs 0 through 25 without a gap, twenty-six constants ending at set12_attr25, so
         * its array needs at least 26 entries.
         */
        @StyleableRes
        public static final int set12_attr0 = 0;
        @StyleableRes
        public static final int set12_attr1 = 1;
        @StyleableRes
        public static final int set12_attr2 = 2;
        @StyleableRes
        public static final int set12_attr3 = 3;
        @StyleableRes
        public static final int set12_attr4 = 4;
        @StyleableRes
        public static final int set12_attr5 = 5;
        @StyleableRes
        public static final int set12_attr6 = 6;
        @StyleableRes
        public static final int set12_attr7 = 7;
        @StyleableRes
        public static final int set12_attr8 = 8;
        @StyleableRes
        public static final int set12_attr9 = 9;
        @StyleableRes
        public static final int set12_attr10 = 10;
        @StyleableRes
        public static final int set12_attr11 = 11;
        @StyleableRes
        public static final int set12_attr12 = 12;
        @StyleableRes
        public static final int set12_attr13 = 13;
        @StyleableRes
        public static final int set12_attr14 = 14;
        @StyleableRes
        public static final int set12_attr15 = 15;
        @StyleableRes
        public static final int set12_attr16 = 16;
        @StyleableRes
        public static final int set12_attr17 = 17;
        @StyleableRes
        public static final int set12_attr18 = 18;
        @StyleableRes
        public static final int set12_attr19 = 19;
        @StyleableRes
        public static final int set12_attr20 = 20;
        @StyleableRes
        public static final int set12_attr21 = 21;
        @StyleableRes
        public static final int set12_attr22 = 22;
        @StyleableRes
        public static final int set12_attr23 = 23;
        @StyleableRes
        public static final int set12_attr24 = 24;
        @StyleableRes
        public static final int set12_attr25 = 25;

        /**
         * set13 holds only 0 and 1, the same pair as set18. Nothing in the int tells the two
         * apart, so the caller must supply the TypedArray that matches set13.
         */
        @StyleableRes
        public static final int set13_attr0 = 0;
        @StyleableRes
        public static final int set13_attr1 = 1;

        /**
         * set14 runs 0 to 12, thirteen constants. For a gapless set starting at zero, the needed
         * length is the top value plus one, here 12 + 1 = 13.
         */
        @StyleableRes
        public static final int set14_attr0 = 0;
        @StyleableRes
        public static final int set14_attr1 = 1;
        @StyleableRes
        public static final int set14_attr2 = 2;
        @StyleableRes
        public static final int set14_attr3 = 3;
        @StyleableRes
        public static final int set14_attr4 = 4;
        @StyleableRes
        public static final int set14_attr5 = 5;
        @StyleableRes
        public static final int set14_attr6 = 6;
        @StyleableRes
        public static final int set14_attr7 = 7;
        @StyleableRes
        public static final int set14_attr8 = 8;
        @StyleableRes
        public static final int set14_attr9 = 9;
        @StyleableRes
        public static final int set14_attr10 = 10;
        @StyleableRes
        public static final int set14_attr11 = 11;
        @StyleableRes
        public static final int set14_attr12 = 12;

        /**
         * set15 covers 0 through 27, twenty-eight constants, and needs an array of at least 28
         * entries. By count it is the third largest set, after set16 with 110 and set20 with 29.
         */
        @StyleableRes
        public static final int set15_attr0 = 0;
        @StyleableRes
        public static final int set15_attr1 = 1;
        @StyleableRes
        public static final int set15_attr2 = 2;
        @StyleableRes
        public static final int set15_attr3 = 3;
        @StyleableRes
        public static final int set15_attr4 = 4;
        @StyleableRes
        public static final int set15_attr5 = 5;
        @StyleableRes
        public static final int set15_attr6 = 6;
        @StyleableRes
        public static final int set15_attr7 = 7;
        @StyleableRes
        public static final int set15_attr8 = 8;
        @StyleableRes
        public static final int set15_attr9 = 9;
        @StyleableRes
        public static final int set15_attr10 = 10;
        @StyleableRes
        public static final int set15_attr11 = 11;
        @StyleableRes
        public static final int set15_attr12 = 12;
        @StyleableRes
        public static final int set15_attr13 = 13;
        @StyleableRes
        public static final int set15_attr14 = 14;
        @StyleableRes
        public static final int set15_attr15 = 15;
        @StyleableRes
        public static final int set15_attr16 = 16;
        @StyleableRes
        public static final int set15_attr17 = 17;
        @StyleableRes
        public static final int set15_attr18 = 18;
        @StyleableRes
        public static final int set15_attr19 = 19;
        @StyleableRes
        public static final int set15_attr20 = 20;
        @StyleableRes
        public static final int set15_attr21 = 21;
        @StyleableRes
        public static final int set15_attr22 = 22;
        @StyleableRes
        public static final int set15_attr23 = 23;
        @StyleableRes
        public static final int set15_attr24 = 24;
        @StyleableRes
        public static final int set15_attr25 = 25;
        @StyleableRes
        public static final int set15_attr26 = 26;
        @StyleableRes
        public static final int set15_attr27 = 27;

        /**
         * set16 is the largest set, with 110 constants from 0 to 109 and no gaps. Reading
         * set16_attr109 needs an array whose length() is at least 110, and any shorter array
         * leaves the upper indices out of bounds.
         */
        @StyleableRes
        public static final int set16_attr0 = 0;
        @StyleableRes
        public static final int set16_attr1 = 1;
        @StyleableRes
        public static final int set16_attr2 = 2;
        @StyleableRes
        public static final int set16_attr3 = 3;
        @StyleableRes
        public static final int set16_attr4 = 4;
        @StyleableRes
        public static final int set16_attr5 = 5;
        @StyleableRes
        public static final int set16_attr6 = 6;
        @StyleableRes
        public static final int set16_attr7 = 7;
        @StyleableRes
        public static final int set16_attr8 = 8;
        @StyleableRes
        public static final int set16_attr9 = 9;
        @StyleableRes
        public static final int set16_attr10 = 10;
        @StyleableRes
        public static final int set16_attr11 = 11;
        @StyleableRes
        public static final int set16_attr12 = 12;
        @StyleableRes
        public static final int set16_attr13 = 13;
        @StyleableRes
        public static final int set16_attr14 = 14;
        @StyleableRes
        public static final int set16_attr15 = 15;
        @StyleableRes
        public static final int set16_attr16 = 16;
        @StyleableRes
        public static final int set16_attr17 = 17;
        @StyleableRes
        public static final int set16_attr18 = 18;
        @StyleableRes
        public static final int set16_attr19 = 19;
        @StyleableRes
        public static final int set16_attr20 = 20;
        @StyleableRes
        public static final int set16_attr21 = 21;
        @StyleableRes
        public static final int set16_attr22 = 22;
        @StyleableRes
        public static final int set16_attr23 = 23;
        @StyleableRes
        public static final int set16_attr24 = 24;
        @StyleableRes
        public static final int set16_attr25 = 25;
        @StyleableRes
        public static final int set16_attr26 = 26;
        @StyleableRes
        public static final int set16_attr27 = 27;
        @StyleableRes
        public static final int set16_attr28 = 28;
        @StyleableRes
        public static final int set16_attr29 = 29;
        @StyleableRes
        public static final int set16_attr30 = 30;
        @StyleableRes
        public static final int set16_attr31 = 31;
        @StyleableRes
        public static final int set16_attr32 = 32;
        @StyleableRes
        public static final int set16_attr33 = 33;
        @StyleableRes
        public static final int set16_attr34 = 34;
        @StyleableRes
        public static final int set16_attr35 = 35;
        @StyleableRes
        public static final int set16_attr36 = 36;
        @StyleableRes
        public static final int set16_attr37 = 37;
        @StyleableRes
        public static final int set16_attr38 = 38;
        @StyleableRes
        public static final int set16_attr39 = 39;
        @StyleableRes
        public static final int set16_attr40 = 40;
        @StyleableRes
        public static final int set16_attr41 = 41;
        @StyleableRes
        public static final int set16_attr42 = 42;
        @StyleableRes
        public static final int set16_attr43 = 43;
        @StyleableRes
        public static final int set16_attr44 = 44;
        @StyleableRes
        public static final int set16_attr45 = 45;
        @StyleableRes
        public static final int set16_attr46 = 46;
        @StyleableRes
        public static final int set16_attr47 = 47;
        @StyleableRes
        public static final int set16_attr48 = 48;
        @StyleableRes
        public static final int set16_attr49 = 49;
        /**
         * Halfway through set16, set16_attr50 = 50 still matches its suffix, as each entry of this
         * long run does. This lets a reader find the index of any set16 constant from its name
         * alone.
         */
        @StyleableRes
        public static final int set16_attr50 = 50;
        @StyleableRes
        public static final int set16_attr51 = 51;
        @StyleableRes
        public static final int set16_attr52 = 52;
        @StyleableRes
        public static final int set16_attr53 = 53;
        @StyleableRes
        public static final int set16_attr54 = 54;
        @StyleableRes
        public static final int set16_attr55 = 55;
        @StyleableRes
        public static final int set16_attr56 = 56;
        @StyleableRes
        public static final int set16_attr57 = 57;
        @StyleableRes
        public static final int set16_attr58 = 58;
        @StyleableRes
        public static final int set16_attr59 = 59;
        @StyleableRes
        public static final int set16_attr60 = 60;
        @StyleableRes
        public static final int set16_attr61 = 61;
        @StyleableRes
        public static final int set16_attr62 = 62;
        @StyleableRes
        public static final int set16_attr63 = 63;
        @StyleableRes
        public static final int set16_attr64 = 64;
        @StyleableRes
        public static final int set16_attr65 = 65;
        @StyleableRes
        public static final int set16_attr66 = 66;
        @StyleableRes
        public static final int set16_attr67 = 67;
        @StyleableRes
        public static final int set16_attr68 = 68;
        @StyleableRes
        public static final int set16_attr69 = 69;
        @StyleableRes
        public static final int set16_attr70 = 70;
        @StyleableRes
        public static final int set16_attr71 = 71;
        @StyleableRes
        public static final int set16_attr72 = 72;
        @StyleableRes
        public static final int set16_attr73 = 73;
        @StyleableRes
        public static final int set16_attr74 = 74;
        @StyleableRes
        public static final int set16_attr75 = 75;
        @StyleableRes
        public static final int set16_attr76 = 76;
        @StyleableRes
        public static final int set16_attr77 = 77;
        @StyleableRes
        public static final int set16_attr78 = 78;
        @StyleableRes
        public static final int set16_attr79 = 79;
        @StyleableRes
        public static final int set16_attr80 = 80;
        @StyleableRes
        public static final int set16_attr81 = 81;
        @StyleableRes
        public static final int set16_attr82 = 82;
        @StyleableRes
        public static final int set16_attr83 = 83;
        @StyleableRes
        public static final int set16_attr84 = 84;
        @StyleableRes
        public static final int set16_attr85 = 85;
        @StyleableRes
        public static final int set16_attr86 = 86;
        @StyleableRes
        public static final int set16_attr87 = 87;
        @StyleableRes
        public static final int set16_attr88 = 88;
        @StyleableRes
        public static final int set16_attr89 = 89;
        @StyleableRes
        public static final int set16_attr90 = 90;
        @StyleableRes
        public static final int set16_attr91 = 91;
        @StyleableRes
        public static final int set16_attr92 = 92;
        @StyleableRes
        public static final int set16_attr93 = 93;
        @StyleableRes
        public static final int set16_attr94 = 94;
        @StyleableRes
        public static final int set16_attr95 = 95;
        @StyleableRes
        public static final int set16_attr96 = 96;
        @StyleableRes
        public static final int set16_attr97 = 97;
        @StyleableRes
        public static final int set16_attr98 = 98;
        @StyleableRes
        public static final int set16_attr99 = 99;
        @StyleableRes
        public static final int set16_attr100 = 100;
        @StyleableRes
        public static final int set16_attr101 = 101;
        @StyleableRes
        public static final int set16_attr102 = 102;
        @StyleableRes
        public static final int set16_attr103 = 103;
        @StyleableRes
        public static final int set16_attr104 = 104;
        @StyleableRes
        public static final int set16_attr105 = 105;
        @StyleableRes
        public static final int set16_attr106 = 106;
        @StyleableRes
        public static final int set16_attr107 = 107;
        @StyleableRes
        public static final int set16_attr108 = 108;
        /**
         * set16_attr109 closes set16. A further index for this set would follow the same pattern
         * as set16_attr110 = 110, keeping the literal equal to the suffix like every other field
         * here.
         */
        @StyleableRes
        public static final int set16_attr109 = 109;

        /**
         * set17 holds exactly 0, 1 and 2, as do set3, set6, set11, set24, set26 and set27. Their
         * values are interchangeable ints, and only the field name records which array each
         * belongs to.
         */
        @StyleableRes
        public static final int set17_attr0 = 0;
        @StyleableRes
        public static final int set17_attr1 = 1;
        @StyleableRes
        public static final int set17_attr2 = 2;

        /**
         * set18 needs an array of at least two entries. With exactly two, set18_attr1 is the last
         * valid index.
         */
        @StyleableRes
        public static final int set18_attr0 = 0;
        @StyleableRes
        public static final int set18_attr1 = 1;

        /**
         * set19 runs 0 to 14, fifteen constants, so the minimum array length for it is 15.
         */
        @StyleableRes
        public static final int set19_attr0 = 0;
        @StyleableRes
        public static final int set19_attr1 = 1;
        @StyleableRes
        public static final int set19_attr2 = 2;
        @StyleableRes
        public static final int set19_attr3 = 3;
        @StyleableRes
        public static final int set19_attr4 = 4;
        @StyleableRes
        public static final int set19_attr5 = 5;
        @StyleableRes
        public static final int set19_attr6 = 6;
        @StyleableRes
        public static final int set19_attr7 = 7;
        @StyleableRes
        public static final int set19_attr8 = 8;
        @StyleableRes
        public static final int set19_attr9 = 9;
        @StyleableRes
        public static final int set19_attr10 = 10;
        @StyleableRes
        public static final int set19_attr11 = 11;
        @StyleableRes
        public static final int set19_attr12 = 12;
        @StyleableRes
        public static final int set19_attr13 = 13;
        @StyleableRes
        public static final int set19_attr14 = 14;

        /**
         * set20 holds twenty-nine constants, 0 through 28, making it the second largest set. Its
         * array needs at least 29 entries, one more than set15's.
         */
        @StyleableRes
        public static final int set20_attr0 = 0;
        @StyleableRes
        public static final int set20_attr1 = 1;
        @StyleableRes
        public static final int set20_attr2 = 2;
        @StyleableRes
        public static final int set20_attr3 = 3;
        @StyleableRes
        public static final int set20_attr4 = 4;
        @StyleableRes
        public static final int set20_attr5 = 5;
        @StyleableRes
        public static final int set20_attr6 = 6;
        @StyleableRes
        public static final int set20_attr7 = 7;
        @StyleableRes
        public static final int set20_attr8 = 8;
        @StyleableRes
        public static final int set20_attr9 = 9;
        @StyleableRes
        public static final int set20_attr10 = 10;
        @StyleableRes
        public static final int set20_attr11 = 11;
        @StyleableRes
        public static final int set20_attr12 = 12;
        @StyleableRes
        public static final int set20_attr13 = 13;
        @StyleableRes
        public static final int set20_attr14 = 14;
        @StyleableRes
        public static final int set20_attr15 = 15;
        @StyleableRes
        public static final int set20_attr16 = 16;
        @StyleableRes
        public static final int set20_attr17 = 17;
        @StyleableRes
        public static final int set20_attr18 = 18;
        @StyleableRes
        public static final int set20_attr19 = 19;
        @StyleableRes
        public static final int set20_attr20 = 20;
        @StyleableRes
        public static final int set20_attr21 = 21;
        @StyleableRes
        public static final int set20_attr22 = 22;
        @StyleableRes
        public static final int set20_attr23 = 23;
        @StyleableRes
        public static final int set20_attr24 = 24;
        @StyleableRes
        public static final int set20_attr25 = 25;
        @StyleableRes
        public static final int set20_attr26 = 26;
        @StyleableRes
        public static final int set20_attr27 = 27;
        @StyleableRes
        public static final int set20_attr28 = 28;

        /**
         * set21 runs 0 to 4, the same five values as set38. Each of the two needs an array of at
         * least five entries.
         */
        @StyleableRes
        public static final int set21_attr0 = 0;
        @StyleableRes
        public static final int set21_attr1 = 1;
        @StyleableRes
        public static final int set21_attr2 = 2;
        @StyleableRes
        public static final int set21_attr3 = 3;
        @StyleableRes
        public static final int set21_attr4 = 4;

        /**
         * set22 holds 0 and 1, like set5, set13, set18, set33 and set37. Each of these six sets
         * needs an array of at least two entries.
         */
        @StyleableRes
        public static final int set22_attr0 = 0;
        @StyleableRes
        public static final int set22_attr1 = 1;

        /**
         * set23 covers 0 through 6. With seven constants, it is the only set of exactly that size,
         * and its array needs at least 7 entries.
         */
        @StyleableRes
        public static final int set23_attr0 = 0;
        @StyleableRes
        public static final int set23_attr1 = 1;
        @StyleableRes
        public static final int set23_attr2 = 2;
        @StyleableRes
        public static final int set23_attr3 = 3;
        @StyleableRes
        public static final int set23_attr4 = 4;
        @StyleableRes
        public static final int set23_attr5 = 5;
        @StyleableRes
        public static final int set23_attr6 = 6;

        /**
         * set24 repeats the 0, 1, 2 pattern, so set24_attr2 requires an array length of at least
         * 3.
         */
        @StyleableRes
        public static final int set24_attr0 = 0;
        @StyleableRes
        public static final int set24_attr1 = 1;
        @StyleableRes
        public static final int set24_attr2 = 2;

        /**
         * set25 spans 0 to 5, so six entries are the least its array can hold for set25_attr5 to
         * be valid.
         */
        @StyleableRes
        public static final int set25_attr0 = 0;
        @StyleableRes
        public static final int set25_attr1 = 1;
        @StyleableRes
        public static final int set25_attr2 = 2;
        @StyleableRes
        public static final int set25_attr3 = 3;
        @StyleableRes
        public static final int set25_attr4 = 4;
        @StyleableRes
        public static final int set25_attr5 = 5;

        /**
         * set26 holds 0 through 2. Its values equal those of set27 that follows, so the two are
         * told apart only by name.
         */
        @StyleableRes
        public static final int set26_attr0 = 0;
        @StyleableRes
        public static final int set26_attr1 = 1;
        @StyleableRes
        public static final int set26_attr2 = 2;

        /**
         * set27 ends at index 2. As with set26, an array of three entries is enough for every
         * constant in it.
         */
        @StyleableRes
        public static final int set27_attr0 = 0;
        @StyleableRes
        public static final int set27_attr1 = 1;
        @StyleableRes
        public static final int set27_attr2 = 2;

        /**
         * set28 runs 0 to 7, eight constants. It is the only set of that size, and its array must
         * have a length of 8 or more.
         */
        @StyleableRes
        public static final int set28_attr0 = 0;
        @StyleableRes
        public static final int set28_attr1 = 1;
        @StyleableRes
        public static final int set28_attr2 = 2;
        @StyleableRes
        public static final int set28_attr3 = 3;
        @StyleableRes
        public static final int set28_attr4 = 4;
        @StyleableRes
        public static final int set28_attr5 = 5;
        @StyleableRes
        public static final int set28_attr6 = 6;
        @StyleableRes
        public static final int set28_attr7 = 7;

        /**
         * set29 again spans 0 through 5. set29_attr5 is valid only if the TypedArray for this set
         * has at least six entries.
         */
        @StyleableRes
        public static final int set29_attr0 = 0;
        @StyleableRes
        public static final int set29_attr1 = 1;
        @StyleableRes
        public static final int set29_attr2 = 2;
        @StyleableRes
        public static final int set29_attr3 = 3;
        @StyleableRes
        public static final int set29_attr4 = 4;
        @StyleableRes
        public static final int set29_attr5 = 5;

        /**
         * set30 runs 0 to 19, twenty constants and the only set of that size. Its array needs at
         * least 20 entries for set30_attr19 to be readable.
         */
        @StyleableRes
        public static final int set30_attr0 = 0;
        @StyleableRes
        public static final int set30_attr1 = 1;
        @StyleableRes
        public static final int set30_attr2 = 2;
        @StyleableRes
        public static final int set30_attr3 = 3;
        @StyleableRes
        public static final int set30_attr4 = 4;
        @StyleableRes
        public static final int set30_attr5 = 5;
        @StyleableRes
        public static final int set30_attr6 = 6;
        @StyleableRes
        public static final int set30_attr7 = 7;
        @StyleableRes
        public static final int set30_attr8 = 8;
        @StyleableRes
        public static final int set30_attr9 = 9;
        @StyleableRes
        public static final int set30_attr10 = 10;
        @StyleableRes
        public static final int set30_attr11 = 11;
        @StyleableRes
        public static final int set30_attr12 = 12;
        @StyleableRes
        public static final int set30_attr13 = 13;
        @StyleableRes
        public static final int set30_attr14 = 14;
        @StyleableRes
        public static final int set30_attr15 = 15;
        @StyleableRes
        public static final int set30_attr16 = 16;
        @StyleableRes
        public static final int set30_attr17 = 17;
        @StyleableRes
        public static final int set30_attr18 = 18;
        @StyleableRes
        public static final int set30_attr19 = 19;

        /**
         * set31 has ten constants, 0 through 9. set1 also has ten constants, but because set1
         * starts at 1 and skips values it needs 24 entries, while set31 needs only 10.
         */
        @StyleableRes
        public static final int set31_attr0 = 0;
        @StyleableRes
        public static final int set31_attr1 = 1;
        @StyleableRes
        public static final int set31_attr2 = 2;
        @StyleableRes
        public static final int set31_attr3 = 3;
        @StyleableRes
        public static final int set31_attr4 = 4;
        @StyleableRes
        public static final int set31_attr5 = 5;
        @StyleableRes
        public static final int set31_attr6 = 6;
        @StyleableRes
        public static final int set31_attr7 = 7;
        @StyleableRes
        public static final int set31_attr8 = 8;
        @StyleableRes
        public static final int set31_attr9 = 9;

        /**
         * set32 covers 0 to 5. The six-entry minimum is the same as for set8, set25, set29 and
         * set41.
         */
        @StyleableRes
        public static final int set32_attr0 = 0;
        @StyleableRes
        public static final int set32_attr1 = 1;
        @StyleableRes
        public static final int set32_attr2 = 2;
        @StyleableRes
        public static final int set32_attr3 = 3;
        @StyleableRes
        public static final int set32_attr4 = 4;
        @StyleableRes
        public static final int set32_attr5 = 5;

        /**
         * set33 holds 0 and 1, so any array of two or more entries admits both of its indices.
         */
        @StyleableRes
        public static final int set33_attr0 = 0;
        @StyleableRes
        public static final int set33_attr1 = 1;

        /**
         * set34 has only index 0, which is valid for any non-empty array of this set.
         */
        @StyleableRes
        public static final int set34_attr0 = 0;

        /**
         * set35 runs 0 to 3, four constants, the same values as set36. Each of them needs an array
         * of at least four entries.
         */
        @StyleableRes
        public static final int set35_attr0 = 0;
        @StyleableRes
        public static final int set35_attr1 = 1;
        @StyleableRes
        public static final int set35_attr2 = 2;
        @StyleableRes
        public static final int set35_attr3 = 3;

        /**
         * set36 ends at set36_attr3, so an array length of 4 covers it. Reading this index against
         * a three-entry array goes out of bounds.
         */
        @StyleableRes
        public static final int set36_attr0 = 0;
        @StyleableRes
        public static final int set36_attr1 = 1;
        @StyleableRes
        public static final int set36_attr2 = 2;
        @StyleableRes
        public static final int set36_attr3 = 3;

        /**
         * set37 holds 0 and 1, so it needs an array with at least two entries.
         */
        @StyleableRes
        public static final int set37_attr0 = 0;
        @StyleableRes
        public static final int set37_attr1 = 1;

        /**
         * set38 runs 0 to 4. set38_attr4 needs a length of at least 5, matching set21.
         */
        @StyleableRes
        public static final int set38_attr0 = 0;
        @StyleableRes
        public static final int set38_attr1 = 1;
        @StyleableRes
        public static final int set38_attr2 = 2;
        @StyleableRes
        public static final int set38_attr3 = 3;
        @StyleableRes
        public static final int set38_attr4 = 4;

        /**
         * set39 has the single index 0, which only requires the array for this set to be
         * non-empty.
         */
        @StyleableRes
        public static final int set39_attr0 = 0;

        /**
         * set40 covers 0 through 8, nine constants and the only set of that size. Its array must
         * have at least 9 entries.
         */
        @StyleableRes
        public static final int set40_attr0 = 0;
        @StyleableRes
        public static final int set40_attr1 = 1;
        @StyleableRes
        public static final int set40_attr2 = 2;
        @StyleableRes
        public static final int set40_attr3 = 3;
        @StyleableRes
        public static final int set40_attr4 = 4;
        @StyleableRes
        public static final int set40_attr5 = 5;
        @StyleableRes
        public static final int set40_attr6 = 6;
        @StyleableRes
        public static final int set40_attr7 = 7;
        @StyleableRes
        public static final int set40_attr8 = 8;

        /**
         * set41 runs 0 to 5, six constants. As elsewhere, the value alone does not distinguish
         * set41 from the other sets with this range.
         */
        @StyleableRes
        public static final int set41_attr0 = 0;
        @StyleableRes
        public static final int set41_attr1 = 1;
        @StyleableRes
        public static final int set41_attr2 = 2;
        @StyleableRes
        public static final int set41_attr3 = 3;
        @StyleableRes
        public static final int set41_attr4 = 4;
        @StyleableRes
        public static final int set41_attr5 = 5;

        /**
         * set42 spans 0 through 13, fourteen constants, so set42_attr13 needs an array of at least
         * 14 entries.
         */
        @StyleableRes
        public static final int set42_attr0 = 0;
        @StyleableRes
        public static final int set42_attr1 = 1;
        @StyleableRes
        public static final int set42_attr2 = 2;
        @StyleableRes
        public static final int set42_attr3 = 3;
        @StyleableRes
        public static final int set42_attr4 = 4;
        @StyleableRes
        public static final int set42_attr5 = 5;
        @StyleableRes
        public static final int set42_attr6 = 6;
        @StyleableRes
        public static final int set42_attr7 = 7;
        @StyleableRes
        public static final int set42_attr8 = 8;
        @StyleableRes
        public static final int set42_attr9 = 9;
        @StyleableRes
        public static final int set42_attr10 = 10;
        @StyleableRes
        public static final int set42_attr11 = 11;
        @StyleableRes
        public static final int set42_attr12 = 12;
        @StyleableRes
        public static final int set42_attr13 = 13;

        /**
         * set43 is the last set and holds only index 0, valid for any non-empty array. The braces
         * after it close Styleable and then ResourceIds.
         */
        @StyleableRes
        public static final int set43_attr0 = 0;
    }
}
