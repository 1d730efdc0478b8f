/*
 * Adapts the MssUploadChecker interface to MonitorConfigProvider's static upload check through one
 * shared instance, passing all three arguments through unchanged.
 */
package com.sankuai.erp.waiter.init.monitor;

import com.sankuai.ng.business.common.monitor.MssUploadChecker;

/*
 * 文件上传
 * */
public class MssFileUploader implements MssUploadChecker {
    public static final MssFileUploader instance = new MssFileUploader();

    @Override
    public boolean isUploadAllowed(String mssBucket, String mssKeyToUpload, String uploadFilePath) {
        return MonitorConfigProvider.isUploadAllowed(mssBucket, mssKeyToUpload, uploadFilePath);
    }

}
