/*
 * Builds a permission tag chain for a permission group. It first gathers the tag ids bound to each
 * permission in the current role config. It then keeps the registered PermissionTag services whose
 * annotation matches one of those ids and the requested before/after phase. These are ordered by
 * their declared prevTagIds and wrapped into linked TagChain objects, and the last link is
 * returned. A single shared instance is served through a lazy holder class.
 */
package com.sankuai.ng.permission.tag;

import com.google.common.primitives.Ints;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.role.RoleConfig;
import com.sankuai.ng.config.sdk.role.RoleInfo;
import com.sankuai.ng.config.sdk.role.RoleTagBinding;
import com.sankuai.ng.permission.Permission;
import com.sankuai.ng.permission.PermissionGroup;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class PermissionTagManager {

    private static final String tagName = "permission-tag-sdk";

    private PermissionTagManager() {

    }

    /**
     * The holder class is loaded on the first call, so INSTANCE is created once and safely without
     * explicit locking.
     */
    public static PermissionTagManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 收集权限组绑定的标签并串成链
     *
     * @param group  权限组
     * @param before 授权前还是后
     */
    public TagChain collectTags(PermissionGroup group, boolean before) {
        RoleConfig roleConfig = ServiceLocator.getService(IConfigService.class).getRole();
        // A set is used so that a tag bound to several permissions in the group is matched only
        // once.
        HashSet<Integer> tagIds = new HashSet<>();
        for (Permission permission : group.getPermissions()) {

            RoleInfo info = roleConfig.getRoleInfo(permission.getId());

            // Permissions with no role info or no bindings add no ids, so a group like this can
            // end with an empty chain.
            if (info != null) {
                List<RoleTagBinding> tagBindings = info.getTagBindings();
                if (tagBindings != null) {
                    for (RoleTagBinding roleTagBinding : tagBindings) {
                        tagIds.add(roleTagBinding.getTagId());
                    }
                }
            }
        }
        List<PermissionTag> tagList = ServiceLocator.getServices(PermissionTag.class, "");
        HashSet<PermissionTag> set = new HashSet<>();

        for (Integer tagId : tagIds) {
            for (PermissionTag tag : tagList) {
                PermissionTagInterface annotation = tag.getClass().getAnnotation(PermissionTagInterface.class);
                // Tag services without the annotation can never join a chain, because their id and
                // phase cannot be read.
                if (annotation == null) {
                    continue;
                }
                if (annotation.tagId() == tagId) {
                    // A tag is kept only when its isBefore flag equals the requested phase; a
                    // before request never picks up after-phase tags, and the reverse also holds.
                    if (before && annotation.isBefore()) {
                        set.add(tag);
                    } else if (!before && !annotation.isBefore()) {
                        set.add(tag);
                    }

                }
            }
        }

        // replace all tag to TagChain

        return buildChain(set);
    }

    private TagChain buildChain(HashSet<PermissionTag> set) {
        // Returns null rather than an empty chain when nothing matched, so callers of collectTags
        // must handle null.
        if (set == null || set.size() == 0) {
            return null;
        }
        PermissionTag[] sorts = new PermissionTag[set.size()];
        int i = 0;
        for (PermissionTag tag : set) {
            sorts[i] = tag;
            i++;
        }

        Arrays.sort(sorts, 0, sorts.length, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {

                return compareTags((PermissionTag) o1, (PermissionTag) o2);
            }

            public int compareTags(PermissionTag o1, PermissionTag o2) {
                PermissionTagInterface pt1 = o1.getClass().getAnnotation(PermissionTagInterface.class);
                int[] ptids1 = pt1.prevTagIds();
                int tagid1 = pt1.tagId();

                PermissionTagInterface pt2 = o2.getClass().getAnnotation(PermissionTagInterface.class);
                int[] ptids2 = pt2.prevTagIds();
                int tagid2 = pt2.tagId();

                // o1 sorts after o2 when o1 lists o2's id as a prerequisite. For example, with tag
                // A (id 1) and tag B (id 2, prevTagIds {1}), compare(B, A) returns 1, so A comes
                // first. Pairs with no direct link are ordered by the length of their prerequisite
                // chain within the set, so indirect prerequisites also come first.
                if (Ints.contains(ptids1, tagid2)) {
                    return 1;
                } else if (Ints.contains(ptids2, tagid1)) {
                    return -1;
                }
                return Ints.compare(depthOf(o1, set, set.size()), depthOf(o2, set, set.size()));
            }

        });
        TagChain head = null;
        TagChain pre = null;
        for (final PermissionTag tag : sorts) {
            // Each new link wraps the one before it, so after the loop head is the last sorted tag
            // and its previous points to the tag sorted just ahead of it.
            head = new TagChain(pre) {
                @Override
                public Single<TagResult> tags() { return tag.tags(); }
            };
            pre = head;
        }
        return head;
    }

    private int depthOf(PermissionTag tag, HashSet<PermissionTag> set, int limit) {
        int depth = 0;
        if (limit <= 0) {
            return depth;
        }
        int[] prevIds = tag.getClass().getAnnotation(PermissionTagInterface.class).prevTagIds();
        for (PermissionTag other : set) {
            if (Ints.contains(prevIds, other.getClass().getAnnotation(PermissionTagInterface.class).tagId())) {
                depth = Math.max(depth, depthOf(other, set, limit - 1) + 1);
            }
        }
        return depth;
    }

    private static class InstanceHolder {

        static final PermissionTagManager INSTANCE = new PermissionTagManager();
    }
}
