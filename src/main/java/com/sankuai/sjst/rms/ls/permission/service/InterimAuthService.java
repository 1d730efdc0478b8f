/*
 * Runs one upload round. It collects every pending grant through PermissionDataDao, sends them to
 * the cloud in a single request, and marks them uploaded only after the cloud answers with a true
 * result. When the call is refused nothing is marked, so the same grants are sent again next
 * round. Exceptions from the database or the cloud call propagate to the caller.
 */
package com.sankuai.sjst.rms.ls.permission.service;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.InterimAuthInfo;
import com.sankuai.sjst.rms.ls.common.cloud.request.UploadInterimAuthReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.UploadInterimAuthResp;
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthActionDao;
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthDao;
import com.sankuai.sjst.rms.ls.permission.db.dao.PermissionDataDao;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 临时授权上报：未上报的授权单（连同其权限码与业务）上报云端，云端确认后标记已上报。
 */
@Singleton
public class InterimAuthService {

    @Inject
    InterimAuthDao interimAuthDao;

    @Inject
    InterimAuthActionDao interimAuthActionDao;

    @Inject
    PermissionDataDao permissionDataDao;

    @Inject
    Lazy<CloudApi> cloudApi;

    @Inject
    public InterimAuthService() {
    }

    /**
     * 返回上报的授权单数
     */
    public int upload() throws Exception {
        List<InterimAuthInfo> infos = permissionDataDao.queryNotUploaded();
        if (infos.isEmpty()) {
            return 0;
        }
        // get() blocks until the cloud replies; a failure here propagates before anything is
        // marked.
        UploadInterimAuthResp resp = cloudApi.get().uploadInterimAuth(UploadInterimAuthReq.builder().interimAuthTOs(infos).build()).get();
        if (resp == null || !Boolean.TRUE.equals(resp.getResult())) {
            return 0;
        }
        permissionDataDao.markUploaded(infos);
        // Counts the grants sent, which can be more than those actually marked when actions were
        // added during the upload.
        return infos.size();
    }
}
