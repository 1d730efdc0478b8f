/*
 * Hands out one lazily created implementation for each operation interface. Each getter looks up
 * the shared cache by interface class, builds its fixed implementation on the first miss, stores
 * it and returns that same object afterwards. The getters are static synchronized, so they all
 * lock the class, which serializes access to the HashMap they share.
 */
package com.sankuai.ng.business.mobile.member.pay.operation;

import com.sankuai.ng.business.mobile.member.pay.operation.impl.MemberCampaignOperationImpl;
import com.sankuai.ng.business.mobile.member.pay.operation.impl.MemberCouponsOperationImpl;
import com.sankuai.ng.business.mobile.member.pay.operation.impl.MemberDiscountOperationImpl;
import com.sankuai.ng.business.mobile.member.pay.operation.impl.MemberPayOperationImpl;
import com.sankuai.ng.business.mobile.member.pay.operation.impl.MemberPriceOperationImpl;

import java.util.HashMap;
import java.util.Map;

public final class PayOperationProvider {

    /**
     * Keyed by the interface class, with the implementation instance as the value; the map grows
     * past its initial capacity as more getters are used.
     */
    private static final Map<Class, Object> instanceCache = new HashMap<>(4);

    private PayOperationProvider() {
    }

    @SuppressWarnings("unchecked")
    private static <T> T findInstance(Class<T> classes) {
        // isInstance is false for null, so a missing entry and an entry of the wrong type both
        // return null, and the caller then creates and caches a new instance.
        T opera = (T) instanceCache.get(classes);
        if (classes.isInstance(opera)) {
            return opera;
        } else {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T registerInstance(Class<T> classes, T instance) {
        instanceCache.put(classes, instance);
        return instance;
    }

    public static synchronized PayOperation getPayOperation() {
        PayOperation discountOperation = findInstance(PayOperation.class);
        if (discountOperation == null) {
            // The implementation class names do not mirror the interface names (OrderOperation is
            // served by MemberDiscountOperationImpl, for example), so check each mapping here
            // before changing it.
            discountOperation = registerInstance(PayOperation.class,
                    new MemberCampaignOperationImpl());
        }
        return discountOperation;
    }

    public static synchronized DiscountPayOperation getDiscountPayOperation() {
        DiscountPayOperation discountOperation = findInstance(DiscountPayOperation.class);
        if (discountOperation == null) {
            discountOperation = registerInstance(DiscountPayOperation.class,
                    new MemberPayOperationImpl());
        }
        return discountOperation;
    }

    public static synchronized CouponPayOperation getCouponPayOperation() {
        CouponPayOperation couponOperation = findInstance(CouponPayOperation.class);
        if (couponOperation == null) {
            couponOperation = registerInstance(CouponPayOperation.class,
                    new MemberCouponsOperationImpl());
        }
        return couponOperation;
    }

    public static synchronized OrderOperation getOrderOperation() {
        OrderOperation orderOperation = findInstance(OrderOperation.class);
        if (orderOperation == null) {
            orderOperation = registerInstance(OrderOperation.class,
                    new MemberDiscountOperationImpl());
        }
        return orderOperation;
    }

    public static synchronized CardPayOperation getCardPayOperation() {
        CardPayOperation cardPayOperation = findInstance(CardPayOperation.class);
        if (cardPayOperation == null) {
            cardPayOperation = registerInstance(CardPayOperation.class,
                    new MemberPriceOperationImpl());
        }
        return cardPayOperation;
    }
}
