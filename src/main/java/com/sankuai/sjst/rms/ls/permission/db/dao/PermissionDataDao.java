/*
 * Bridges the local grant tables and the cloud upload format. queryNotUploaded reads each pending
 * grant, expands its comma-separated permission codes and loads all of its action rows, building
 * one InterimAuthInfo per grant. markUploaded later sets the flag for the grants the cloud
 * accepted. The two calls must run in that order around the upload, and each runs one query per
 * grant.
 */
package com.sankuai.sjst.rms.ls.permission.db.dao;

import com.sankuai.sjst.rms.ls.common.cloud.request.InterimAuthActionInfo;
import com.sankuai.sjst.rms.ls.common.cloud.request.InterimAuthInfo;
import com.sankuai.sjst.rms.ls.common.cloud.request.PermissionInfo;
import com.sankuai.sjst.rms.ls.permission.domain.InterimAuthActionDO;
import com.sankuai.sjst.rms.ls.permission.domain.InterimAuthDO;
import com.sankuai.sjst.rms.ls.permission.helper.PermissionHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 临时授权的上报数据：未上报的授权单连同其权限码与业务，拼成云端的授权信息；上报后标记已上报。
 */
@Singleton
public class PermissionDataDao {

    @Inject
    InterimAuthDao interimAuthDao;

    @Inject
    InterimAuthActionDao interimAuthActionDao;

    @Inject
    public PermissionDataDao() {
    }

    public List<InterimAuthInfo> queryNotUploaded() throws SQLException {
        List<InterimAuthInfo> infos = new ArrayList<>();
        // Every action of the grant is sent, including ones sent in earlier rounds, because the
        // uploaded flag is kept per grant rather than per action.
        for (InterimAuthDO auth : interimAuthDao.queryNotUploaded()) {
            List<PermissionInfo> permissions = new ArrayList<>();
            // Codes "3,7" yield two PermissionInfo entries with codes 3 and 7; a blank string
            // yields none.
            for (Integer code : PermissionHelper.parseCodes(auth.getCodes())) {
                permissions.add(PermissionInfo.builder().code(code).build());
            }
            List<InterimAuthActionInfo> businesses = new ArrayList<>();
            for (InterimAuthActionDO action : interimAuthActionDao.queryByInterimAuthId(auth.getInterimAuthId())) {
                businesses.add(InterimAuthActionInfo.builder().action(action.getAction()).businessId(action.getBusinessId())
                        .creator(action.getCreator()).createdTime(action.getCreatedTime()).description(action.getDescription()).build());
            }
            infos.add(InterimAuthInfo.builder().interimAuthId(auth.getInterimAuthId()).proposer(auth.getProposer())
                    .proposeTime(auth.getProposeTime()).approver(auth.getApprover()).approveTime(auth.getApproveTime())
                    .appCode(auth.getAppCode()).permissions(permissions).businesses(businesses).build());
        }
        return infos;
    }

    public void markUploaded(List<InterimAuthInfo> infos) throws SQLException {
        for (InterimAuthInfo info : infos) {
            // The grant is read again so the flag is written on the current row, not on the
            // snapshot taken before the upload.
            InterimAuthDO auth = interimAuthDao.queryByInterimAuthId(info.getInterimAuthId());
            int sent = info.getBusinesses() == null ? 0 : info.getBusinesses().size();
            // Actions bound while the upload was in flight push the stored row count above the
            // number sent, so such a grant stays pending and the next round sends them. For
            // example, with 2 actions sent and 3 now stored, the flag stays false. A grant that no
            // longer exists is skipped.
            if (auth != null && interimAuthActionDao.queryByInterimAuthId(auth.getInterimAuthId()).size() <= sent) {
                auth.setUploaded(true);
                interimAuthDao.update(auth);
            }
        }
    }
}
