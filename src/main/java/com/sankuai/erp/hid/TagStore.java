/*
 * Keeps the last tag list passed to report with a non-null callback and forwards it; clear empties
 * that same list, which the callback also received.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.Tag;
import com.sankuai.erp.hid.callback.TagListCallback;

import java.util.List;

class TagStore implements TagReportStrategy {
    private List<Tag> tags;

    @Override
    public void report(List<Tag> rfidDeviceSet, TagListCallback tagCallback) {
        if (tagCallback != null) {
            this.tags = rfidDeviceSet;
            tagCallback.report(rfidDeviceSet);
        }
    }

    @Override
    public void clear() {
        if (tags != null)
        tags.clear();
    }
}
