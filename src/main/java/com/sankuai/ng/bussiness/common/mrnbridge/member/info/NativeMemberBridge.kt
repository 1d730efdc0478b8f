/*
 * Exposes member operations to a bridge under the "biz_member" group. Two synchronous methods push
 * card or member info into deal data singletons. Two asynchronous methods run logout and card
 * change through IMemberComponent. Each bridge pairs a method name with adapters for its parameter
 * and result types and a handler function. The async handlers take one Int from the service, turn
 * any failure into a bridge ApiException through handleMemberError, and wrap the Int in
 * OrderVersionResult.
 */
package com.sankuai.ng.bussiness.common.mrnbridge.member.info

import com.sankuai.ng.business.common.mrnbridge.Param2BridgeMethod
import com.sankuai.ng.business.common.mrnbridge.SyncBridgeMethod
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import com.sankuai.ng.business.common.mrnbridge.api.ApiException as BridgeApiException
import com.sankuai.ng.business.mobile.member.common.pay.IMemberComponent
import com.sankuai.ng.business.mobile.member.common.pay.exceptions.MemberLogoutException
import com.sankuai.ng.common.log.Logger2
import com.sankuai.ng.common.network.exception.ApiException
import com.sankuai.ng.common.service.ServiceLocator
import com.sankuai.ng.deal.data.sdk.DealDataContext
import com.sankuai.ng.deal.sdk.DealOperations
import com.sankuai.ng.member.bean.result.CompleteCardInfosResp
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO
import io.reactivex.Single

/**
 * Tag that handleMemberError uses when it logs a failure through Logger2.
 */
const val NAME = "NativeMemberMethod"

// Adapters take the Java type and whether it is nullable; all types here are plain, non-nullable classes.
val updateCardBridge: SyncBridgeMethod<CompleteCardInfosResp, Unit> = SyncBridgeMethod.createWithAdapters(
    "updateCardInDataCenter",
    "biz_member",
    AdapterFactory.paramsAdapterFor(CompleteCardInfosResp::class.java, false),
    AdapterFactory.resultAdapterFor(Unit::class.java, false),
    ::updateCard
)

private fun updateCard(params: CompleteCardInfosResp) {
    DealOperations.getInstance().updateCardInfos(params);
}

val updateMemberBridge: SyncBridgeMethod<CompleteMemberInfoResp, Unit> = SyncBridgeMethod.createWithAdapters(
    "updateMemberInDataCenter",
    "biz_member",
    AdapterFactory.paramsAdapterFor(CompleteMemberInfoResp::class.java, false),
    AdapterFactory.resultAdapterFor(Unit::class.java, false),
    ::updateMember
)

private fun updateMember(params: CompleteMemberInfoResp) {
    DealDataContext.getInstance().updateMemberInfo(params);
}

val logoutBridge: Param2BridgeMethod<Unit, OrderVersionResult> = Param2BridgeMethod.createWithAdapters(
    "memberLogout",
    "biz_member",
    AdapterFactory.paramsAdapterFor(Unit::class.java, false),
    AdapterFactory.resultAdapterFor(OrderVersionResult::class.java, false),
    ::logoutMember
)

/**
 * The Unit parameter is ignored. singleOrError fails if the stream is empty or emits more than one
 * value, and that error also goes through handleMemberError.
 */
private fun logoutMember(it: Unit): Single<OrderVersionResult> {
    val service = ServiceLocator.getService(IMemberComponent::class.java)
    return service.logout()
        .singleOrError()
        .onErrorResumeNext(
            ::handleMemberError
        ).map(::mapLogoutResult)
}

/**
 * It always returns a failed Single, so the map step after it runs only on success. Both logout
 * and changeCard use it.
 */
fun handleMemberError(e: Throwable): Single<Int> {
    Logger2.error(NAME, e)
    // A MemberLogoutException is tested first, whether bare or as the cause of an ApiException, so
    // a wrapped one yields LOGOUT_CANCEL rather than the ApiException's own code.
    return if (e is MemberLogoutException || (e is ApiException && e.cause is MemberLogoutException)) {
        Single.error(NativeMemberErrorEnum.LOGOUT_CANCEL.toApiException())
    } else if (e is ApiException) {
        // A handled ApiException keeps its message and cause, but its code becomes
        // LOGOUT_IS_HANDLE, even when changeCard failed.
        if (e.isHandle) {
            Single.error(BridgeApiException(NativeMemberErrorEnum.LOGOUT_IS_HANDLE.errorCode, e.errorMsg, e.cause))
        } else {
            Single.error(BridgeApiException(e.errorCode, e.errorMsg, e.cause))
        }
    } else {
        // Any other throwable loses its detail here; only the log above keeps it.
        Single.error(NativeMemberErrorEnum.MEMBER_DEFAULT.toApiException())
    }
}

/**
 * For example, an emitted 7 becomes OrderVersionResult(orderVersion = 7).
 */
private fun mapLogoutResult(int: Int): OrderVersionResult {
    return OrderVersionResult(int)
}
val changeCardBridge: Param2BridgeMethod<SimpleCardDTO, OrderVersionResult> =
    Param2BridgeMethod.createWithAdapters(
        "changeCard",
        "biz_member",
        AdapterFactory.paramsAdapterFor(SimpleCardDTO::class.java, false),
        AdapterFactory.resultAdapterFor(OrderVersionResult::class.java, false),
        ::changeCard
    )

/**
 * Same pipeline as logoutMember, except that the card is passed to the service.
 */
private fun changeCard(simpleCardDTO: SimpleCardDTO): Single<OrderVersionResult> {
    val service = ServiceLocator.getService(IMemberComponent::class.java)
    return service.changeCard(simpleCardDTO)
        .singleOrError()
        .onErrorResumeNext(
            ::handleMemberError
        ).map(::mapChangeCardResult)
}

private fun mapChangeCardResult(int: Int): OrderVersionResult {
    return OrderVersionResult(int)
}
