/*
 * Loads the member label library into labels and saves a member's label changes to the server. It
 * builds on BaseMemberBenefitViewModel's loadingLiveData, memberInfoLiveData and handleException.
 * notifyLogout turns loading on and queries the label library through MemberPayRepository;
 * HideLoadingAction turns loading off again once the query ends. updateMemberLabels needs member
 * info to be loaded, converts the chosen labels to MemberLabelDTO and sends a change request.
 * saveMemberLabels then writes the sent labels into the cached portrait, announces them on RxBus
 * and re-posts the member info to its observers.
 */
package com.sankuai.erp.waiter.ng.member.activity.detail;

import android.arch.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.event.action.MemberPortraitAction;
import com.sankuai.erp.waiter.ng.member.activity.benefit.BaseMemberBenefitViewModel;
import com.sankuai.erp.waiter.ng.member.api.bean.req.ChangeMemberTagReq;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.ChangeMemberTagResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteMemberInfoResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.TaglibResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.LabelDTO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.MemberLabelDTO;
import com.sankuai.erp.waiter.ng.member.manager.MemberPayRepository;
import com.sankuai.ng.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class MemberDetailViewModel extends BaseMemberBenefitViewModel {
    public static ChangeQuickRedirect redirect;

    /**
     * Holds the label library from the last successful query and starts empty. It is written with
     * setValue, so writes must happen on the main thread.
     */
    public MutableLiveData<List<LabelDTO>> labels;

    public MemberDetailViewModel() {
	if (PatchProxy.isSupport(new Object[0], this, redirect, false, "8e2624680d91d8765401b207955155c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
		PatchProxy.accessDispatch(new Object[0], this, redirect, false, "8e2624680d91d8765401b207955155c3", new Class[0], Void.TYPE);
		return;
	}
        labels = new MutableLiveData<>();
    }

    /**
     * Copies only id and name from each label and keeps the order. An empty list gives an empty
     * list; a null list throws NullPointerException in the loop.
     */
    public static final List<MemberLabelDTO> toMemberLabels(List<LabelDTO> labels) {
	if (PatchProxy.isSupport(new Object[]{labels}, null, redirect, true, "cf4d18c31792d463143444367a190b2e", 4611686018427387904L, new Class[]{List.class}, List.class)) {
		return (List)PatchProxy.accessDispatch(new Object[]{labels}, null, redirect, true, "cf4d18c31792d463143444367a190b2e", new Class[]{List.class}, List.class);
	}
        List<MemberLabelDTO> memberLabels = new ArrayList<>();
        for (LabelDTO label : labels) {
            memberLabels.add(new MemberLabelDTO(label.id, label.name));
        }

        return memberLabels;
    }

    public void notifyLogout() {
	if (PatchProxy.isSupport(new Object[0], this, redirect, false, "5de7838311e6e1305a4c7552db01596d", 4611686018427387904L, new Class[0], Void.TYPE)) {
		PatchProxy.accessDispatch(new Object[0], this, redirect, false, "5de7838311e6e1305a4c7552db01596d", new Class[0], Void.TYPE);
		return;
	}
        // Loading is switched on before the request, and it is switched off after the request
        // ends, whichever way it ends.
        loadingLiveData.setValue(true);

        // doAfterTerminate runs HideLoadingAction after either onCompleted or onError, so the
        // success and error handlers run before the loading flag clears.
        MemberPayRepository.getInstance().queryTaglibs()
                .doAfterTerminate(new HideLoadingAction(this))
                .subscribe(new TaglibSuccessAction(this), new TaglibErrorAction(this));
    }

    /**
     * Uses setValue, so it must run on the main thread like the other LiveData writes here.
     */
    public final void hideLoading() {
	if (PatchProxy.isSupport(new Object[0], this, redirect, false, "aa5f3939dd52fe3f2a5d1d2e521e1aa0", 4611686018427387904L, new Class[0], Void.TYPE)) {
		PatchProxy.accessDispatch(new Object[0], this, redirect, false, "aa5f3939dd52fe3f2a5d1d2e521e1aa0", new Class[0], Void.TYPE);
		return;
	}
        loadingLiveData.setValue(false);
    }

    public final void onTaglibLoaded(TaglibResp taglibResp) {
	if (PatchProxy.isSupport(new Object[]{taglibResp}, this, redirect, false, "347c663c7a592120e7b6da6902aab57c", 4611686018427387904L, new Class[]{TaglibResp.class}, Void.TYPE)) {
		PatchProxy.accessDispatch(new Object[]{taglibResp}, this, redirect, false, "347c663c7a592120e7b6da6902aab57c", new Class[]{TaglibResp.class}, Void.TYPE);
		return;
	}
        // A null response leaves labels holding its previous value.
        if (taglibResp == null) {
            return;
        }

        labels.setValue(taglibResp.labels);
    }

    public final void onTaglibError(Throwable throwable) {
	if (PatchProxy.isSupport(new Object[]{throwable}, this, redirect, false, "6a4f331599b4a2e0d6298e70a58b092e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
		PatchProxy.accessDispatch(new Object[]{throwable}, this, redirect, false, "6a4f331599b4a2e0d6298e70a58b092e", new Class[]{Throwable.class}, Void.TYPE);
		return;
	}
        // Clearing the loading flag is left to HideLoadingAction; this only reports the error.
        handleException(throwable);
    }

    public void updateMemberLabels(List<LabelDTO> labels) {
	if (PatchProxy.isSupport(new Object[]{labels}, this, redirect, false, "0de29b241fc72ed28d09060d352d5fc8", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
		PatchProxy.accessDispatch(new Object[]{labels}, this, redirect, false, "0de29b241fc72ed28d09060d352d5fc8", new Class[]{List.class}, Void.TYPE);
		return;
	}
        // Without loaded member info there is no member id to send, so the error is reported and
        // no request is made.
        if (memberInfoLiveData.getValue() == null) {
            handleException(new Throwable("会员信息为空，更新失败"));
            return;
        }

        loadingLiveData.setValue(true);

        ChangeMemberTagReq changeMemberTagReq = new ChangeMemberTagReq();
        // Id and name come from the cached member info, so memberInfo must be non-null or this
        // throws NullPointerException.
        changeMemberTagReq.memberId = memberInfoLiveData.getValue().memberInfo.id;
        changeMemberTagReq.memberName = memberInfoLiveData.getValue().memberInfo.name;
        // The request keeps the converted list, and onLabelsUpdated later saves exactly this list.
        changeMemberTagReq.labels = toMemberLabels(labels);

        // The success action receives the request as well as the response, so the labels that were
        // sent can be stored locally.
        MemberPayRepository.getInstance().changeMemberTag(changeMemberTagReq)
                .doAfterTerminate(new DataRefreshAction(this))
                .subscribe(new ChangeMemberTagAction(this, changeMemberTagReq), new ChangeMemberTagErrorAction(this));
    }

    public final void hideUpdateLoading() {
	if (PatchProxy.isSupport(new Object[0], this, redirect, false, "19f17fa1269cb4ad7b2a4020177b0660", 4611686018427387904L, new Class[0], Void.TYPE)) {
		PatchProxy.accessDispatch(new Object[0], this, redirect, false, "19f17fa1269cb4ad7b2a4020177b0660", new Class[0], Void.TYPE);
		return;
	}
        // Has the same effect as hideLoading: the loading flag becomes false.
        loadingLiveData.setValue(false);
    }

    public final void onLabelsUpdated(ChangeMemberTagReq req, ChangeMemberTagResp resp) {
	if (PatchProxy.isSupport(new Object[]{req, resp}, this, redirect, false, "80a0ac20dee692da19e16b259de4c368", 4611686018427387904L, new Class[]{ChangeMemberTagReq.class, ChangeMemberTagResp.class}, Void.TYPE)) {
		PatchProxy.accessDispatch(new Object[]{req, resp}, this, redirect, false, "80a0ac20dee692da19e16b259de4c368", new Class[]{ChangeMemberTagReq.class, ChangeMemberTagResp.class}, Void.TYPE);
		return;
	}
        // Stores the labels from the request rather than from the response, so the cache matches
        // what was sent.
        saveMemberLabels(req.labels);
    }

    public final void onUpdateError(Throwable throwable) {
	if (PatchProxy.isSupport(new Object[]{throwable}, this, redirect, false, "080d51c715d940cb03ecb055f2e3d6fd", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
		PatchProxy.accessDispatch(new Object[]{throwable}, this, redirect, false, "080d51c715d940cb03ecb055f2e3d6fd", new Class[]{Throwable.class}, Void.TYPE);
		return;
	}
        // Errors go to the inherited handleException, and the cached labels stay unchanged.
        handleException(throwable);
    }

    private void saveMemberLabels(List<MemberLabelDTO> memberLabels) {
	if (PatchProxy.isSupport(new Object[]{memberLabels}, this, redirect, false, "9ce1d6e4744205c0a2e076724d5f6a73", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
		PatchProxy.accessDispatch(new Object[]{memberLabels}, this, redirect, false, "9ce1d6e4744205c0a2e076724d5f6a73", new Class[]{List.class}, Void.TYPE);
		return;
	}
        // Without cached member info there is nowhere to store the labels, so nothing is posted or
        // announced.
        if (memberInfoLiveData.getValue() == null) {
            return;
        }

        try {
            // Mutates the cached response in place. If portraitInfo is null this throws, the catch
            // below logs it, and neither the bus post nor the re-post happens.
            memberInfoLiveData.getValue().portraitInfo.memberLabels = memberLabels;
            CompleteMemberInfoResp resp = memberInfoLiveData.getValue();
            if (null != resp) {
                // Other screens learn the new portrait through RxBus. A null memberInfo throws
                // here after the labels are already assigned, so observers are then not
                // re-notified.
                RxBus.getInstance().post(new MemberPortraitAction(resp.memberInfo.id, resp.portraitInfo));
            }
            // 重新设置value，使memberInfoLiveData的观察者收到更新
            memberInfoLiveData.postValue(memberInfoLiveData.getValue());
        } catch (NullPointerException e) {
            // Null pointers are only logged, so a failed save leaves no sign in the UI.
            LoganLogger.logException(e);
        }
    }
}
