/*
 * Maps each share item to the items it conflicts with. Because of ShareRelationItem's equals, keys
 * match by number alone.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class ShareConflictResult implements Cloneable {
    private Map<ShareRelationItem, List<ShareRelationItem>> conflictMap = new HashMap<>();

    public ShareConflictResult(Map<ShareRelationItem, List<ShareRelationItem>> conflictMap) {
        this.conflictMap = conflictMap;
    }

    public ShareConflictResult() {
    }
}
