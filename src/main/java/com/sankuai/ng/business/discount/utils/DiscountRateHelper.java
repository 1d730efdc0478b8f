/*
 * Keeps per-user counts of how often each manual discount rate is used and turns them into four
 * quick-pick rates. Each rate is stored under its decimal string as the key, with a JSON record of
 * rate and count as the value. saveDiscount reads that record, increments the count and writes it
 * back. getDiscountHistory loads every stored entry and orders the list by count, and
 * getTopDiscountRates merges the first four into the defaults 90, 80, 70 and 60. An instance is
 * tied to one userId's preference store through create.
 */
package com.sankuai.ng.business.discount.utils;

import android.support.annotation.NonNull;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.local.server.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class DiscountRateHelper {
    public static final String LOG_TAG = "DiscountHelper";
    private Preference2 preferences;

    /**
     * 获取前四个高频次使用的折扣率
     */
    public List<Integer> getTopDiscountRates() {

        // The four defaults mean the result always has exactly four entries, even when there is no
        // history at all.
        List<Integer> rates = new ArrayList<>();
        rates.add(90);
        rates.add(80);
        rates.add(70);
        rates.add(60);

        List<DiscountHistory> history = getDiscountHistory();
        if (!CollectionUtils2.isEmpty((Collection<?>) history)) {
            // History entries replace slots in frequency order, and a swap keeps the list free of
            // duplicates. Example: history [80, 85]. At i=0, 80 sits at index 1, so slot 1 takes
            // 90 and slot 0 takes 80, giving [80,90,70,60]. At i=1, 85 is new, giving
            // [80,85,70,60].
            for (int i = 0; i < 4 && i < history.size(); i++) {
                int rate = history.get(i).discountRate;
                if (!rates.contains(rate)) {
                    rates.set(i, rate);
                } else {
                    int idx = rates.indexOf(rate);
                    if (idx != i) {
                        rates.set(idx, rates.get(i));
                    }
                    rates.set(i, rate);
                }
            }
        }

        // The ascending sort drops the frequency order, so callers get the rates in numeric order.
        // The example above is returned as [60,70,80,85].
        Collections.sort(rates);
        return rates;
    }

    /**
     * 获取历史折扣记录
     */
    public List<DiscountHistory> getDiscountHistory() {
        List<DiscountHistory> discountHistories = null;
        // Every entry in this user's preference store is read as a history record. An entry is
        // skipped when its key is empty or its value does not parse to a non-null record.
        Map<String, String> discountDatas = preferences.getAll();
        if (CollectionUtils.isEmpty(discountDatas)) {
            discountHistories = Collections.emptyList();
        } else {
            discountHistories = new ArrayList<>();
            for (Map.Entry<String, String> entry : discountDatas.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                DiscountHistory dh = JsonUtils.fromJson(value, DiscountHistory.class);
                if (!StringUtils2.isEmpty((CharSequence) key) && dh != null) {
                    discountHistories.add(dh);
                }

            }

            // The order comes from DiscountHistory.compareTo, so the most used rates come first.
            Collections.sort(discountHistories);
            Logger2.info(LOG_TAG, "getDiscountHistory -> " + discountHistories);
        }
        return discountHistories;
    }

    /**
     * 保存折扣
     *
     * @param discountRate 折扣率
     */
    public void saveDiscount(int discountRate) {
        Logger2.info(LOG_TAG, "saveDiscount -> " + discountRate);
        // This is a read-modify-write on a single key. A rate seen for the first time starts at
        // count 1, and a known rate has its stored count increased by one.
        DiscountHistory history = getDiscountHistoryByRate(discountRate);
        if (history == null) {
            history = new DiscountHistory();
            history.discountRate = discountRate;
            history.frequence = 1;
        } else {
            history.frequence++;
        }
        // The key is String.valueOf of the rate, which is the same form getDiscountHistoryByRate
        // looks up.
        preferences.putString(String.valueOf(history.discountRate), JsonUtils.toJson(history)).apply();
    }

    private DiscountHistory getDiscountHistoryByRate(int rate) {
        String user = preferences.getString(String.valueOf(rate), "");
        Logger2.info(LOG_TAG, "getDiscountHistoryByRate -> " + "rate = " + rate + " result = " + user);
        return JsonUtils.fromJson(user, DiscountHistory.class);
    }

    public static DiscountRateHelper create(String userId) {
        return new DiscountRateHelper(userId);
    }

    /**
     * The constructor is private, so instances exist only through create, each bound to the
     * preference store the factory returns for userId.
     */
    private DiscountRateHelper(String userId) {
        preferences = PreferenceFactory.getInstance().getPreference(userId);
    }

    /**
     * Objects of this class are stored as the JSON value of each preference entry. equals and
     * hashCode compare both the rate and the count.
     */
    @Keep
    static class DiscountHistory implements Comparable<DiscountHistory> {
        int discountRate;
        int frequence;


        /**
         * Higher frequence sorts first, and ties go to the smaller rate. For example (80, count 3)
         * comes before (90, count 2), and (70, count 3) comes before (80, count 3).
         */
        @Override
        public int compareTo(@NonNull DiscountHistory o) {
            if (frequence == o.frequence) {
                return discountRate - o.discountRate;
            } else {
                return o.frequence - frequence;
            }
        }

        @Override
        public String toString() {
            return "DiscountHistory{" +
                    "discountRate=" + discountRate +
                    ", frequence=" + frequence +
                    '}';
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof DiscountHistory) {
                DiscountHistory o = (DiscountHistory) obj;
                return discountRate == o.discountRate && frequence == o.frequence;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(discountRate, frequence);
        }
    }
}
