/*
 * Seven string constants whose values are the lowercase snake_case forms of their own names; as
 * interface fields they are implicitly public, static and final.
 */
package com.sankuai.erp.waiter.ng.base;

public interface PromotionKeys {
    public static final String CAMPAIGN_DISH = "campaign_dish";
    public static final String CHARGE_QUIT = "charge_quit";
    public static final String FULL_REDUCE = "full_reduce";
    public static final String MEMBER_CENTER = "member_center";
    public static final String MERGE_TABLE = "merge_table";
    public static final String OLD_COMBO = "old_combo";
    public static final String TEMP_DISH = "temp_dish";
}
