/*
 * Reports a tag list to the callback only when its contents differ from the previous report,
 * comparing size and membership in both directions with equals, regardless of order.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.Tag;
import com.sankuai.erp.hid.callback.TagListCallback;
import com.sankuai.erp.hid.util.EmptyChecks;

import java.util.List;

/**
 * 默认的回调策略为：不重复回调类似一样的内容
 */
class DefaultChangedCallbackStrategy implements TagReportStrategy {

    private static final String TAG = "DefaultChangedCallbackStrategy";

    private List<Tag> lastTags;

    @Override
    public void report(List<Tag> tags, TagListCallback callback) {
        if (callback == null) {
            return;
        }
        boolean changed = false;
        try {
            if (EmptyChecks.isAnyEmpty(lastTags) && EmptyChecks.isAnyEmpty(tags)) {
                return;
            }
            if (EmptyChecks.isAnyEmpty(lastTags) && !EmptyChecks.isAnyEmpty(tags)) {
                changed = true;
            } else if (!EmptyChecks.isAnyEmpty(lastTags) && EmptyChecks.isAnyEmpty(tags)) {
                changed = true;
            } else if (lastTags.size() != tags.size()) {
                changed = true;
            } else {
                // Same size plus mutual containment counts as unchanged, so [a, b] against [b, a],
                // and even [a, a, b] against [a, b, b], produce no callback.
                for (Tag item : lastTags) {
                    if (!tags.contains(item)) {
                        changed = true;
                        break;
                    }
                }
                if (!changed) {
                    for (Tag item : tags) {
                        if (!lastTags.contains(item)) {
                            changed = true;
                            break;
                        }
                    }
                }
            }
        } finally {
            // The new list is remembered even on the early return for two empty lists; the
            // reference is kept without copying, so clear only drops the reference.
            lastTags = tags;
        }
        // 记录新列表之后再回调
        if (changed) {
            callback.onTagsChanged(tags);
        }
    }

    @Override
    public void clear() {
        lastTags = null;
    }

}
