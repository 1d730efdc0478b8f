/*
 * 一次检查更新的结果：每个有新版本的应用一项（下载地址、更新说明、版本号与名称、是否强制/静默、md5、是否附带应用）。
 */
package com.sankuai.ng.business.common.update;

import java.util.ArrayList;
import java.util.List;

public class UpdateResult {

    /**
     * Created with the result, so the list is never null and starts empty; final only fixes the
     * reference, so items can still be added.
     */
    public final List<UpdateItem> items = new ArrayList<>();

    /**
     * Public fields; booleans start false and strings null.
     */
    public static class UpdateItem {
        public String appUrl;
        public String changeLog;
        public int versionCode;
        public String versionName;
        public boolean forceUpdate;
        public String md5;
        public boolean additional;
        public boolean silentUpdate;
    }
}
