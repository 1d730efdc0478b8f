/*
 * Orders SimpleCardDTO objects by delegating every comparison to
 * MemberPayRepository.compareCardStatus, and exposes a single static instance for sorting calls
 * that take a Comparator.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;

import java.util.Comparator;

/**
 * SimpleCardDTO 比较器，比较逻辑由 MemberPayRepository 提供
 */
public final class SimpleCardDTOComparator implements Comparator {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null when PatchProxy redirects the static initializer; otherwise it is the instance created
     * there.
     */
    public static final Comparator instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f6392ea9be84e48defaa827b6379ac71", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f6392ea9be84e48defaa827b6379ac71", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new SimpleCardDTOComparator();
        }
    }

    @Override
    public int compare(Object first, Object second) {
        // Under the Comparator contract, a negative result puts first before second. Arguments
        // that are not SimpleCardDTO throw ClassCastException, and in the patched branch a null
        // dispatch result throws when unboxed to int.
        return PatchProxy.isSupport(new Object[]{first, second}, this, changeQuickRedirect, false, "a16fb8bc9f2309ac64b98267babdcc41", 4611686018427387904L, new Class[]{Object.class, Object.class}, Integer.TYPE) ? (int) PatchProxy.accessDispatch(new Object[]{first, second}, this, changeQuickRedirect, false, "a16fb8bc9f2309ac64b98267babdcc41", new Class[]{Object.class, Object.class}, Integer.TYPE) : MemberPayRepository.compareCardStatus((SimpleCardDTO) first, (SimpleCardDTO) second);
    }
}
