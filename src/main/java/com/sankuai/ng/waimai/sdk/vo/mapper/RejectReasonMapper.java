/*
 * Converts server reject reasons into RejectReasonVO objects one to one, keeping their order, code
 * and text; it is stateless and cannot be instantiated.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.waimai.sdk.api.bean.result.RejectReasonTO;
import com.sankuai.ng.waimai.sdk.vo.RejectReasonVO;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RejectReasonMapper {
    private static final String LOG_TAG = "WM_LOG_" + RejectReasonMapper.class.getSimpleName();

    private RejectReasonMapper() {
        throw new UnsupportedOperationException("u can't instance me");
    }

    @NonNull
    public static List<RejectReasonVO> mapRejectReasons(@NonNull List<RejectReasonTO> reasons) {
        // An empty input is logged as an error and returns the shared immutable empty list.
        if (CollectionUtils2.isEmpty(reasons)) {
            Logger2.e(LOG_TAG, "map empty");
            return Collections.emptyList();
        }

        // Sized to the input because every reason maps to exactly one view object.
        List<RejectReasonVO> reasonVOs = new ArrayList<>(reasons.size());
        for (RejectReasonTO reason : reasons) {
            reasonVOs.add(new RejectReasonVO(reason.reasonCode, reason.reason));
        }

        return reasonVOs;
    }
}
