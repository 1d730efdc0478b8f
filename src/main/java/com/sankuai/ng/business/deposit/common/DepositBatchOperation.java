/*
 * Turns a batch deposit fetch into the list-based query of the deposit service. Subclasses do the
 * actual fetching. queryDeposits wraps each local deposit, passes the list to fetchDeposits with
 * saving turned on, and then unwraps the results for the caller's list callback. The completion
 * handle travels with the results, so the receiver decides when the batch is finished.
 */
package com.sankuai.ng.business.deposit.common;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.sankuai.ng.business.deposit.common.constants.DepositPurpose;
import com.sankuai.ng.business.deposit.common.interfaces.DepositOperationCallback.CompletionCallback;
import com.sankuai.ng.business.deposit.common.interfaces.DepositService;
import com.sankuai.ng.business.deposit.common.net.bean.DepositBaseOptionalVO;
import com.sankuai.ng.business.deposit.common.net.bean.DepositBaseTO;

import java.util.List;

public abstract class DepositBatchOperation implements DepositService {

    /**
     * Implementations report the outcome through the BatchCallback; saveToDb tells them whether to
     * persist the fetched results.
     */
    protected abstract void fetchDeposits(DepositPurpose purpose, String shopId, String userId, boolean saveToDb, List<DepositBaseOptionalVO> optionals, BatchCallback callback);

    protected abstract void fetchDeposit(DepositPurpose purpose, DepositBaseTO deposit, Long balance, String shopId, String userId, DepositCallback callback);

    /**
     * 批量查询同步接口
     *
     * @param purpose          订金用途
     * @param shopId           门店id
     * @param userId           用户id
     * @param localDeposits    本地订金列表
     * @param listCallback     回调
     */
    @Override
    public void queryDeposits(final DepositPurpose purpose,
                              final String shopId,
                              final String userId,
                              final List<DepositBaseTO> localDeposits,
                              final DepositListCallback listCallback) {
        // Each local deposit is wrapped with the flag set to true, and map keeps the input order.
        // For example, three local deposits become three optionals in the same positions.
        fetchDeposits(purpose, shopId, userId, true, Stream.of(localDeposits)
                        .map(new Function<DepositBaseTO, DepositBaseOptionalVO>() {
                            @Override
                            public DepositBaseOptionalVO apply(DepositBaseTO depositBaseTO) {
                                return new DepositBaseOptionalVO(depositBaseTO, true);
                            }
                        }).toList(), new BatchCallback() {

                    @Override
                    public void onSuccess(List<DepositBaseOptionalVO> deposits, CompletionCallback completion) {
                        // Unwraps the results back to plain deposits in their original order and
                        // forwards them together with the same completion handle.
                        if (listCallback != null) {
                            List<DepositBaseTO> checkResult = Stream.of(deposits)
                                    .map(new Function<DepositBaseOptionalVO, DepositBaseTO>() {
                                        @Override
                                        public DepositBaseTO apply(DepositBaseOptionalVO depositBaseOptionalVO) {
                                            return depositBaseOptionalVO.getDepositBaseTO();
                                        }
                                    }).toList();
                            listCallback.onSuccess(checkResult, completion);
                        } else {
                            // With no listener, the completion is finished here, so anything
                            // waiting on it is not left pending. A null completion is tolerated.
                            if (completion != null) {
                                completion.onFinish();
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Failures carry no detail and are silently dropped when no listener is
                        // set.
                        if (listCallback != null) {
                            listCallback.onFailure();
                        }
                    }
                }
        );
    }

    @Override
    public void queryDeposit(DepositPurpose purpose, DepositBaseTO deposit, String memberId, String userId, DepositCallback depositCallback) {

    }

    /**
     * Result channel for fetchDeposits. The completion given to onSuccess is forwarded to the list
     * callback, or finished directly when there is none.
     */
    public interface BatchCallback {

        void onSuccess(List<DepositBaseOptionalVO> checkResult, CompletionCallback completion);

        void onFailure();
    }
}
