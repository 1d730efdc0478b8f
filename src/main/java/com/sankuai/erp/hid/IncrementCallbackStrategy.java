/*
 * Reports only tags not yet cached: each batch is compared with the cache, unseen tags go to the
 * callback and are then cached. The cache lasts across calls until clear empties it.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.Tag;
import com.sankuai.erp.hid.callback.TagListCallback;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.EmptyChecks;

import java.util.ArrayList;
import java.util.List;

/**
 * 增量发送策略
 */
class IncrementCallbackStrategy implements TagReportStrategy {

    private final static String TAG = "IncrementCallbackStrategy";

	private List<Tag> cachedTags;

	@Override
    public void report(final List<Tag> tags, final TagListCallback callback) {
        if (null == callback) {
            return;
        }
        // Both branches require tags to be non-empty, so the test reduces to that, and an empty
        // batch never reaches the callback.
        if (EmptyChecks.isAnyEmpty(cachedTags) && !EmptyChecks.isAnyEmpty(tags) || ( !EmptyChecks.isAnyEmpty(cachedTags) && !EmptyChecks.isAnyEmpty(tags))) {
            List<Tag> newTags = diffTags(cachedTags, tags);
            if (newTags.size() > 0) {
                callback.onTags(newTags);
                // The first reported batch list itself becomes the cache; after clear the list is
                // empty but not null, so addAll is used.
                if (null == cachedTags) {
                    cachedTags = tags;
                } else {
                    cachedTags.addAll(newTags);
                    HIDLog.i(TAG, "mCacheList size -> " + cachedTags.size());
                }
            }
        }
	}

	@Override
	public void clear() {
		if (cachedTags != null) {
			cachedTags.clear();
		}
	}

	/**
	 * 比较两批数据 找出新增的
	 */
	private List<Tag> diffTags(List<Tag> oldTags, List<Tag> newTags) {
		List<Tag> diff = new ArrayList<Tag>();
		if (EmptyChecks.isAnyEmpty(oldTags)) {
			diff.addAll(newTags);
		} else {
			// Uses Tag.equals, e.g. cache [A, B] with batch [B, C] gives [C]; repeats within one
			// batch are not collapsed.
			for (Tag tag : newTags) {
				if (!oldTags.contains(tag)) {
					diff.add(tag);
				}
			}
		}
		return diff;
	}

}
