/*
 * Answers the monitor library's environment questions: the debug flag from AppInfo, an
 * "rms-monitor" folder under the app cache directory, no custom reporter or logger, and an empty
 * context-report module list. Upload checks go through MssFileUploader.instance, whose
 * isUploadAllowed calls back into the static isUploadAllowed here, which delegates to
 * checkUploadAllowed. Methods guarded by PatchProxy return the redirected result when one is
 * supplied, and otherwise run their own body.
 */
package com.sankuai.erp.waiter.init.monitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.ApplicationUtils;
import com.sankuai.ng.business.common.monitor.MssUploadChecker;
import com.sankuai.ng.business.common.monitor.config.MonitorEnvironment;
import com.sankuai.ng.business.common.monitor.log.MonitorLogger;
import com.sankuai.ng.business.common.monitor.reporter.MonitorReporter;
import com.sankuai.ng.common.info.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 监控上报的配置
 *
 */
public class MonitorConfigProvider implements MonitorEnvironment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isDebug() {
        return AppInfo.debug;
    }

    /**
     * 获取上传 mss 的缓存目录
     */
    @Override
    public String getCacheDir() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "fbf0e7e968bb8799c80212bfd1d16c53",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "fbf0e7e968bb8799c80212bfd1d16c53");
        }
        // Builds the path under the application cache dir, so a cache dir of <cache> yields
        // <cache>/rms-monitor as an absolute path; the folder itself is not created here.
        return new File(ApplicationUtils.getApplication().getCacheDir(), "rms-monitor").getAbsolutePath();
    }

    /**
     * 获取 mss 的日志上传方法，返回一个 Instance
     */
    @Override
    public MssUploadChecker getMssFileUpload() {
        // Shares the single static uploader rather than creating one per call.
        return MssFileUploader.instance;
    }

    @Override
    public MonitorReporter getCustomReporter() {
        return null;
    }

    @Override
    public MonitorLogger getCustomLogger() {
        return null;
    }

    /**
     * 需要上下文上报的业务线, 默认为空
     */
    @Override
    public List<Integer> getContextReportModuleList() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f9e964b3c161fbace1c4b814a94ab518",
                4611686018427387904L)) {
            return (List<Integer>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "f9e964b3c161fbace1c4b814a94ab518");
        }
        // Creates a new empty list on each call, so callers never share or fill a common instance.
        return new ArrayList<>();
    }

    public static boolean isUploadAllowed(String mssBucket, String mssKeyToUpload, String uploadFilePath) {
        return checkUploadAllowed(mssBucket, mssKeyToUpload, uploadFilePath);
    }

    /**
     * Unless PatchProxy redirects the call, the answer is false for every bucket, key and path, so
     * isUploadAllowed reports uploads as not allowed.
     */
    private static boolean checkUploadAllowed(String mssBucket, String mssKeyToUpload, String uploadFilePath) {
        if (PatchProxy.isSupport(new Object[]{mssBucket, mssKeyToUpload, uploadFilePath}, null, changeQuickRedirect,
                true, "61f420559912a63071bafba269ddaf84", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{mssBucket, mssKeyToUpload, uploadFilePath}, null,
                    changeQuickRedirect, true, "61f420559912a63071bafba269ddaf84");
        }
        return false;
    }
}
