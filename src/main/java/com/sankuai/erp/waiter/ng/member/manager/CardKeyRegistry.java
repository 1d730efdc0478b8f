/*
 * Records pairs of a string and a long as text keys of the form name-id, and answers whether a
 * given pair was recorded before. addKey and containsKey both build the key through buildKey, so
 * the stored and queried forms match. The key set is a synchronized wrapper around a HashSet, so
 * each add or contains call is serialized on it across threads. getInstance returns what the
 * static holder's c() yields, and the holder's b() builds instances with the public constructor.
 * Most methods first ask PatchProxy.isSupport and, when it answers true, run
 * PatchProxy.accessDispatch in place of their own body. isEnabled stands apart from the set and
 * only forwards a configuration flag.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.android.singleton.c;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 线程安全地记录由字符串和数值拼成的键（格式为 "字符串-数值"）
 */
public final class CardKeyRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static initializer; it is null when that initializer is redirected through
     * PatchProxy.
     */
    private static final c<CardKeyRegistry> singletonHolder;
    /**
     * Assigned only in the unpatched constructor branch and read by addKey and containsKey.
     */
    private Set<String> keys;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7186652d9be1e9526fa18eafdeb45fbe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7186652d9be1e9526fa18eafdeb45fbe", new Class[0], Void.TYPE);
            singletonHolder = null;
        } else {
            // The anonymous holder routes b() to createInstance, which makes a new CardKeyRegistry
            // unless PatchProxy supplies the result.
            singletonHolder = new c() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object b() {
                    return createInstance();
                }

                public CardKeyRegistry createInstance() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "338795b2af57bef2bf651a9fbc3118ea", 4611686018427387904L, new Class[0], CardKeyRegistry.class)) {
                        return (CardKeyRegistry) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "338795b2af57bef2bf651a9fbc3118ea", new Class[0], CardKeyRegistry.class);
                    } else {
                        return new CardKeyRegistry();
                    }
                }

            };
        }
    }

    public static CardKeyRegistry getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "846c239fe9ca96bdf3df4d34e5e95818", 4611686018427387904L, new Class[0], CardKeyRegistry.class)) {
            return (CardKeyRegistry) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "846c239fe9ca96bdf3df4d34e5e95818", new Class[0], CardKeyRegistry.class);
        } else {
            return (CardKeyRegistry)singletonHolder.c();
        }
    }

    public CardKeyRegistry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91ae9094aac99cf4545d78e0479ec9fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91ae9094aac99cf4545d78e0479ec9fc", new Class[0], Void.TYPE);
        } else {
            this.keys = new HashSet();
            // Reassigning the field to the wrapper makes every later add and contains lock on the
            // wrapper, so concurrent addKey and containsKey calls do not race on the underlying
            // HashSet.
            this.keys = Collections.synchronizedSet(this.keys);
        }
    }

    public void addKey(String name, long id) {
        if (PatchProxy.isSupport(new Object[]{name, new Long(id)}, this, changeQuickRedirect, false, "ba1e4f39aa1aeb64a65cb725d7d11e44", 4611686018427387904L, new Class[]{String.class, long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, new Long(id)}, this, changeQuickRedirect, false, "ba1e4f39aa1aeb64a65cb725d7d11e44", new Class[]{String.class, long.class}, Void.TYPE);
        } else {
            // Adding a pair that is already present leaves the set unchanged, so repeated calls
            // are harmless.
            this.keys.add(this.buildKey(name, id));
        }
    }

    /**
     * For example, name "A" with id 12 gives "A-12", and id -5 gives "A--5". By Java string rules
     * a null name becomes the text "null".
     */
    private String buildKey(String name, long id) {
        return PatchProxy.isSupport(new Object[]{name, new Long(id)}, this, changeQuickRedirect, false, "333a3e209ce545e6227de71e07f6537a", 4611686018427387904L, new Class[]{String.class, long.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{name, new Long(id)}, this, changeQuickRedirect, false, "333a3e209ce545e6227de71e07f6537a", new Class[]{String.class, long.class}, String.class) : name + '-' + id;
    }

    /**
     * True only for the exact name and id passed to an earlier addKey, since both sides go through
     * buildKey.
     */
    public boolean containsKey(String name, long id) {
        return PatchProxy.isSupport(new Object[]{name, new Long(id)}, this, changeQuickRedirect, false, "7f3c625031a3f9d312cc3dd5e0e4c54c", 4611686018427387904L, new Class[]{String.class, long.class}, Boolean.TYPE) ? (boolean)PatchProxy.accessDispatch(new Object[]{name, new Long(id)}, this, changeQuickRedirect, false, "7f3c625031a3f9d312cc3dd5e0e4c54c", new Class[]{String.class, long.class}, Boolean.TYPE) : this.keys.contains(this.buildKey(name, id));
    }

    /**
     * This reads the member SMS verify setting from ConfigCenter2 on every call and never looks at
     * the stored keys.
     */
    public boolean isEnabled() {
        // The patched branch unboxes the dispatched Boolean, so a null result there throws
        // NullPointerException.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "489d4f533ab937eb55f03ef4b24e5c93", 4611686018427387904L, new Class[0], Boolean.TYPE) ? (boolean)((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "489d4f533ab937eb55f03ef4b24e5c93", new Class[0], Boolean.TYPE)) : ConfigCenter2.getInstance().isMemberSmsVerifyEnabled();
    }

}
