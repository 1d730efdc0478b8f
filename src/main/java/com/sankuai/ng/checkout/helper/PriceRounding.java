/*
 * Suggests rounded-up payment amounts for a price, each returned as the currency unit string
 * followed by a whole number. Fractional prices start with their ceiling and then add the next
 * ten, fifty and hundred, each only when it is larger than the choice before it. Whole prices skip
 * the ceiling and give an empty list when already a multiple of a hundred.
 */
package com.sankuai.ng.checkout.helper;

import java.util.ArrayList;
import java.util.List;

public final class PriceRounding {

    private PriceRounding() {
    }

    /**
     * A value counts as whole when truncating it to long loses nothing, so 23.0 takes the whole
     * path and 23.4 the fractional one.
     */
    public static List<String> getRoundingOptions(double amount, String currencyUnit) {
        return isWholeNumber(amount)
                ? getWholeRoundingOptions((long) amount, currencyUnit)
                : getFractionalRoundingOptions(amount, currencyUnit);
    }

    private static boolean isWholeNumber(double amount) {
        return (long) amount == amount;
    }

    private static List<String> getFractionalRoundingOptions(double amount, String currencyUnit) {
        long wholePart = (long) Math.floor(amount);
        long lastDigit = wholePart % 10;
        long lastTwoDigits = wholePart % 100;
        long roundedToNearestInteger = (long) Math.ceil(amount);
        // Example 23.4: ceiling 24, next ten 30, halfway 50, next hundred 100, giving [24, 30, 50,
        // 100]. For 79.5 the ceiling 80 equals the next ten and is above 50, so the result is only
        // [80, 100].
        long nextMultipleOfTen = wholePart - lastDigit + 10;
        long nextMultipleOfHundred = wholePart - lastTwoDigits + 100;
        long halfwaySecondPlus = nextMultipleOfHundred - 50;
        List<String> options = new ArrayList<>();
        options.add(currencyUnit + roundedToNearestInteger);
        if (nextMultipleOfTen > roundedToNearestInteger) {
            options.add(currencyUnit + nextMultipleOfTen);
        }
        if (halfwaySecondPlus > nextMultipleOfTen) {
            options.add(currencyUnit + halfwaySecondPlus);
        }
        if (nextMultipleOfHundred > nextMultipleOfTen) {
            options.add(currencyUnit + nextMultipleOfHundred);
        }
        return options;
    }

    private static List<String> getWholeRoundingOptions(long amount, String currencyUnit) {
        long lastDigit = amount % 10;
        long lastTwoDigits = amount % 100;
        long nextMultipleOfTen = 10 + (amount - lastDigit);
        long nextMultipleOfHundred = 100 + (amount - lastTwoDigits);
        long halfwaySecondPlus = nextMultipleOfHundred - 50;
        List<String> options = new ArrayList<>();
        // Examples: 23 gives [30, 50, 100]; 20 skips its own ten and gives [50, 100]; 95 reaches
        // 100 at the next ten and gives [100]; 200 gives an empty list.
        if (lastTwoDigits != 0) {
            if (nextMultipleOfTen % 100 == 0) {
                options.add(currencyUnit + nextMultipleOfTen);
            } else {
                if (lastDigit != 0 && nextMultipleOfTen >= amount) {
                    options.add(currencyUnit + nextMultipleOfTen);
                }
                if (halfwaySecondPlus > amount && halfwaySecondPlus > nextMultipleOfTen) {
                    options.add(currencyUnit + halfwaySecondPlus);
                }
                if (nextMultipleOfHundred > halfwaySecondPlus && nextMultipleOfHundred > nextMultipleOfTen) {
                    options.add(currencyUnit + nextMultipleOfHundred);
                }
            }
        }
        return options;
    }
}
