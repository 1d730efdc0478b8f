/*
 * Shows a number-pad dialog where a waiter enters the guest count to open or share a table, and
 * can also set a remark, attach a member card and pick the staff member who gets the commission.
 * newInstance fills the table, status and a callback wrapper; onCreate builds and attaches the
 * presenter; onViewCreated binds views, wires listeners and asks the presenter to load the table's
 * commission data. The presenter answers through showFlag, showDeductResult, showTable and
 * showError. Committing runs the validator, then the dismiss listener, then openOrShareTable,
 * which sends the request and ends in showTable or showError.
 */
package com.sankuai.ng.mobile.table.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.monitor.analysis.AnalysisHelper;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.monitor.analysis.AnalysisCallbacks;
import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.business.table.common.OpenTableCallback;
import com.sankuai.ng.business.table.common.TableOpenResult;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.staff.StaffInfo;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.ng.mobile.table.TableDataRepository;
import com.sankuai.ng.mobile.table.open.contract.OnWaiterSelectedListener;
import com.sankuai.ng.mobile.table.open.contract.OpenTableContract;
import com.sankuai.ng.mobile.table.open.contract.WaiterOpenPresenter;
import com.sankuai.ng.mobile.table.operationtable.TableOperationProcessor;
import com.sankuai.ng.mobile.table.util.RecentWaitersUtil;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.presenter.opentablepresenter.OpenTableStatus;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.tablemodel.bean.DeductStaff;
import com.sankuai.ng.tablemodel.bean.DeductTO;
import com.sankuai.ng.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

/**
 * 开台dialog
 * 输入开台人数
 */
public class WaiterOpenFragment extends NumberInputDialog implements TableOpenResult, OpenTableContract.View2 {

    /**
     * Also used as the fragment-manager tag in showDialog, so an older dialog under this tag is
     * dismissed before a new one is shown.
     */
    private static final String TAG = "WaiterOpenFragment";

    private static final int DEFAULT_SEATS = 4;
    /**
     * Passed to setMaxValue; together with setMaxDigits(4) it limits entry to at most four digits.
     */
    private static final int MAX_GUEST_COUNT = 9999;

    protected FrameLayout memberRemarkWaiterLayout;
    protected TextView remarkView;
    protected TextView memberView;
    protected TextView waiterView;
    protected ImageView closeButton;

    private String remark;
    /**
     * -1 means no count has been committed yet, so onViewCreated falls back to the table's seat
     * count. openOrShareTable stores each committed count here so that a rebuilt view shows it
     * again.
     */
    private int guestCount = -1;
    private TableTO table;
    private OpenTableStatus openStatus;
    /**
     * Set by newInstance to a wrapper around the caller's callback. While it is null, showError
     * and showTable only dismiss the dialog.
     */
    private OpenTableCallback callback = null;
    private OpenTableContract.Presenter mPresenter;
    private boolean isShareMode;
    protected View.OnClickListener remarkClickListener;
    protected View.OnClickListener waiterClickListener;
    private SimpleCardDTO memberCard = null;
    /**
     * Null until the presenter reports, then whether the table has a default commission scheme.
     * The waiter click and the open path treat null the same as false.
     */
    private Boolean hasDefaultScheme;
    /**
     * Commission data from showDeductResult. Picking a waiter writes the default waiter and its
     * index back into this object.
     */
    private DeductTO deductInfo;
    /**
     * Staff sent to the presenter as the commission holders. It is replaced by an empty list in
     * showDeductResult and becomes null when the waiter picker returns no staff.
     */
    private List<DeductStaff> selectedStaffs = new ArrayList<>();
    /**
     * False while commission data is loading (set in onViewCreated) and true once showDeductResult
     * runs. It decides whether a waiter click shows the "no scheme" toast.
     */
    private Boolean deductLoaded;

    /**
     * Each call builds a new presenter through newPresenter. The instance the fragment actually
     * uses is the one onCreate stores in mPresenter.
     */
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    //使用静态方法创建WaiterOpenFragment
    public static WaiterOpenFragment newInstance(OpenTableStatus status, TableTO table, final OpenTableCallback callback) {
        // Table, callback and status are assigned straight to fields, not through arguments.
        // onViewCreated dismisses the dialog if table is still null.
        WaiterOpenFragment fragment = new WaiterOpenFragment();
        fragment.table = table;
        // The wrapper writes a non-null opened table into TableDataRepository's local map before
        // forwarding success. A null table is forwarded without caching, and failures pass through
        // unchanged.
        fragment.callback = new OpenTableCallback() {
            @Override
            public void onSuccess(TableTO openTable) {
                //更新本地缓存
                if (openTable != null) {
                    TableDataRepository.updateLocalTableMap(openTable);
                }
                callback.onSuccess(openTable);
            }

            @Override
            public void onFailure(ApiException e) {
                callback.onFailure(e);
            }
        };
        fragment.openStatus = status;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the presenter exists before onViewCreated calls refreshContent;
        // getPresenter throws if this is null.
        mPresenter = newPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater in) {
        return in.inflate(R.layout.nw_mobile_inputnumber_layout, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Nothing else can be configured without a table, since the title, initial value and
        // presenter load all read it.
        if (table == null) {
            Logger2.info(TAG, "{method = onViewCreated : table = null}");
            this.dismiss();
            return;

        }
        memberRemarkWaiterLayout = view.findViewById(R.id.table_member_remark_waiter_view);
        remarkView = view.findViewById(R.id.table_remark);
        memberView = view.findViewById(R.id.table_member);
        // Only the visibility changes; the click listener below is still attached to the hidden
        // view.
        if (!AppUtils.isMemberSupported()) {
            memberView.setVisibility(View.GONE);
        }
        waiterView = view.findViewById(R.id.table_waiter);
        closeButton = view.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaiterOpenFragment.this.dismiss();
            }
        });
        // All three views go to this fragment's onClick, which forwards to the listener fields set
        // further down.
        remarkView.setOnClickListener(this);
        memberView.setOnClickListener(this);
        waiterView.setOnClickListener(this);
        // Sets up the base number pad: no size control, close button shown, at most four digits
        // capped at MAX_GUEST_COUNT, footer comment view hidden, and no double-zero entry.
        setSizeEnabled(false);
        setCloseButtonVisibility(View.VISIBLE);
        setTitle(TableOperationProcessor.getInstance().buildTitleContentText("请输入就餐人数  ", String.format("", table.getName())));
        setMaxValue(MAX_GUEST_COUNT);
        setMaxDigits(4);
        setMemberVisible(false);
        setFooterVisible(false);
        setMemberRemarkWaiterVisibility(View.VISIBLE);
        setCommitText("");
        setAllowDoubleZero(false);
        // Opens the comment input with the current remark preset. The returned text replaces
        // remark, which is later sent with the open request and with the member event. On errors
        // only a log is written and the remark stays as it was.
        setRemarkClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Logger2.info(TAG, "{method = OnNoDoubleClickListener} 点击了备注按钮");
                TableOperationProcessor.getInstance().inputComment(remark).subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        handleComment(s);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.error(TAG, "{method = OnNoDoubleClickListener -- onError :}" + e);
                    }

                    public void handleComment(String comment) {
                        remark = comment;
                        remarkView.setText(StringUtils2.isEmpty(remark) ? "" : "");
                        Logger2.info(TAG, "" + comment);
                    }
                });
            }

        });

        setWaiterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only once the scheme is known to be true and commission data
                // has loaded. The toast appears only after loading has finished, so clicks while
                // loading do nothing.
                if (hasDefaultScheme == null || !hasDefaultScheme || deductInfo == null || table == null) {
                    if (deductLoaded) {
                        ToastUtils.show("本桌台没有提成方案");
                    }
                    return;
                }
                // Keeps the recent waiters that still appear in this table's staff names, in
                // recent order. For example, recent [A, B, C] against staff [B, C, D] gives [B,
                // C].
                List<String> recentSelectStaffNames = new ArrayList<>();
                List<String> recentWaiters = RecentWaitersUtil.getRecentWaiters();
                if (recentWaiters != null) {
                    for (String waiter: recentWaiters) {
                        if (deductInfo.getmAllStaffsShowingNames().contains(waiter)) {
                            recentSelectStaffNames.add(waiter);
                        }
                    }
                }
                // Shown with the child fragment manager, so the picker is nested inside this
                // dialog.
                SelectWaiterFragment.newInstance(table, deductInfo, recentSelectStaffNames, new OnWaiterSelectedListener() {

                    @Override
                    public void onWaiterSelected(DeductStaff deductStaff) {
                        Logger2.info(TAG, "{method = setOnWaiterListener : deductStaff = }" + deductStaff);
                        // The index is found by matching staffId and stays -1 when nothing
                        // matches. For example, staff ids [7, 9, 12] with a pick of 9 give index
                        // 1. The selection is always reset to just this one staff member.
                        if (deductStaff != null) {
                            waiterView.setText(deductStaff.getStaffShowingName());
                            deductInfo.setmDefaultWaiter(deductStaff);
                            List<DeductStaff> staffList = deductInfo.getmAllStaffData();
                            if (staffList != null && staffList.size() > 0) {
                                int defaultStaffIndex = -1;
                                for (int i = 0; i < staffList.size(); i++) {
                                    if (staffList.get(i).getStaffId() == deductStaff.getStaffId()) {
                                        defaultStaffIndex = i;
                                        break;
                                    }
                                }
                                deductInfo.setmDefaultStaffIndex(defaultStaffIndex);
                            }
                            // selectedStaffs can be null here after an earlier pick was cleared in
                            // the else branch below.
                            if (selectedStaffs == null) {
                                selectedStaffs = new ArrayList<>();
                            }
                            selectedStaffs.clear();
                            selectedStaffs.add(deductStaff);
                        } else {
                            // After a cleared pick the presenter receives null as the staff list
                            // until a new pick or a new showDeductResult.
                            selectedStaffs = null;
                            waiterView.setText("");
                            deductInfo.setmDefaultWaiter(null);
                            deductInfo.setmDefaultStaffIndex(-1);
                        }
                    }
                }).showNow(getChildFragmentManager(), "SelectWaiterFragment");
            }
        });

        setMemberClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger2.info(TAG, "{method = OnClickListener} 点击了会员按钮");
                // Launches member login only while no card is attached. Once a card is set, a
                // click only records the analytics event. Before launching, it posts the current
                // guest count and remark on RxBus.
                if (memberCard == null) {
                    //发送就餐人数和备注事件
                    int customerNum = (int) getValue();
                    String remark = WaiterOpenFragment.this.remark;
                    postOpenTableEvent(customerNum, remark);
                    // Either request code is accepted in onActivityResult; the code only records
                    // whether share mode was on.
                    int requestCode = isShareMode ? 112 : 111;
                    openMemberLogin(requestCode);

                }
                //对会员按钮的点击事件进行埋点
                AnalysisClient.getInstance().getReporter().reportClick(AnalysisCallbacks.getPageName(this), "", "", null);
            }

        });

        // 就餐人数需大于0
        setValidator(WaiterOpenFragment::checkGuestCount);

        // Commit handler with a 200 ms debounce. lastClickTime moves only when a tap is accepted.
        // Taps at 1000, 1150 and 1250 ms: the 1150 tap is dropped (150 ms gap) and the 1250 tap
        // goes through (250 ms gap).
        setDismissListener(new ResultListener() {
            //重写开台监听事件
            private static final long MIN_CLICK_INTERVAL = 200;
            private long lastClickTime = 0;

            @Override
            public void onResult(double value, String text, double initialValue) {
                Logger2.info(TAG, "{method = OnInputNumberPopupWindowListener} 点击了开台按钮");
                long currentTime = com.meituan.android.time.SntpClock.currentTimeMillis();
                if (currentTime - lastClickTime >= MIN_CLICK_INTERVAL) {
                    lastClickTime = currentTime;
                    // Rounds to the nearest whole number: 2.4 gives 2 and 2.5 gives 3. false lets
                    // openOrShareTable show the default-waiter hint.
                    int guestCount = (int) (value + 0.5);
                    openOrShareTable(false, guestCount);
                }
            }

        });
        // First show uses the table's seat count. A view rebuilt after a commit shows the last
        // committed count.
        if (guestCount == -1) {
            setInitialValue((double)table.getSeats());
        } else {
            setInitialValue((double) guestCount);
        }
        setLargePadding(true);
        setFreshInput(true);
        // Loading state: gray placeholder text until showDeductResult swaps in the real label and
        // color.
        deductLoaded = false;
        waiterView.setText("获取提成人中…");
        waiterView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.NcTextGrayColor));
        // Starts the presenter load; results come back through showFlag, showDeductResult or
        // showError.
        refreshContent();
        Logger2.debug(TAG, "showNumberInputDialog: " + table.getName());
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Truncates before checking, so 0.9 is rejected with a toast and 1.0 passes.
     */
    private static boolean checkGuestCount(double guestCount) {
        if ((int) guestCount <= 0) {
            ToastUtils.show("请输入就餐人数");
            return false;
        } else {
            return true;
        }
    }

    //开台或者共享桌台操作
    private void openOrShareTable(boolean hasDefaultWaiter, int guestCount) {
        // Returns silently when the permission check fails, so guestCount is not stored.
        if (!PermissionChecker2.getInstance().checkPermission(Permissions.Table.OPEN_TABLE)) {
            return;
        }
        this.guestCount = guestCount;
        long memberId = -1;
        // memberId stays -1 when no member card is attached.
        if (memberCard != null) {
            memberId = memberCard.getCardInfo().getId();
        }
        //有提成方案且提成信息为空时弹框提示
        if (hasDefaultWaiter || hasDefaultScheme == null || !hasDefaultScheme || deductInfo != null || !showDefaultWaiterHint(guestCount)) {
            // OPEN_TABLE goes to deductDeposit and SHARE_TABLE to confirmDeduct. Any other status
            // sends nothing.
            if (openStatus == OpenTableStatus.OPEN_TABLE) {
                getPresenter().deductDeposit(table, selectedStaffs, this.guestCount, memberId, remark, null);
            } else if (openStatus == OpenTableStatus.SHARE_TABLE) {
                getPresenter().confirmDeduct(table, selectedStaffs, this.guestCount, memberId, remark, null);
            }
        }
    }

    /**
     * Looks up the staff record for the logged-in account id. It returns true only when the hint
     * dialog was shown, and false when no staff record is found, which makes the caller send the
     * request directly. Cancel does nothing, so the number pad stays open.
     */
    private boolean showDefaultWaiterHint(int guestCount) {
        boolean result = false;
        final int finalGuestCount = guestCount;
        StaffInfo staffInfo = ServiceLocator.getService(IConfigService.class).getStaff()
                .getStaff(Integer.valueOf(ShopInfoManager.getInstance().getAccountId()));
        if (staffInfo != null) {
            String content = String.format(Locale.getDefault(), "如不选择提成人，将默认%1$s（%2$s）为提成人",
                    staffInfo.getName(), staffInfo.getAccount());
            CommonDialog dialog = new CommonDialog(getContext());
            dialog.setTitle("未选择提成人");
            dialog.setMessage(content);
            dialog.setCancelText("");
            dialog.setCancelListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                }
            });
            dialog.setConfirmText("");
            dialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    openOrShareTable(true, finalGuestCount);
                }
            });
            dialog.show();
            AnalysisHelper.reportEvent(AnalysisCallbacks.getPageName(this), "", "");
            result = true;
        }
        return result;
    }

    /**
     * Passes OPEN_TABLE whatever openStatus is.
     */
    private void refreshContent() {
        getPresenter().openTableWithStatus(table, OpenTableStatus.OPEN_TABLE, false, null);
    }

    /**
     * Posts guest count and remark on RxBus before member login starts, so subscribers receive
     * them.
     */
    private void postOpenTableEvent(int kouNumber, String remark) {
        OpenTableEvent event = OpenTableEvent.Builder.create().customerNum(kouNumber).remark(remark).build();
        RxBus.getInstance().post(event);
    }

    /**
     * The footer is the base dialog's commentView; onViewCreated hides it.
     */
    public void setFooterVisible(boolean visible) {
        if (visible) {
            commentView.setVisibility(View.VISIBLE);
        } else {
            commentView.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the title dismisses the dialog. Commit notifies only when there is no validator or
     * it accepts the current value. Any other view is treated as a keypad key whose text is stored
     * in its tag.
     */
    @Override
    public void onClick(View v) {
        if (titleView == v) {
            dismissAllowingStateLoss();
        } else if (memberView == v) {
            if (memberClickListener != null) {
                memberClickListener.onClick(v);
            }
        } else if (remarkView == v) {
            if (remarkClickListener != null) {
                remarkClickListener.onClick(v);
            }
        } else if (waiterView == v) {
            if (waiterClickListener != null) {
                waiterClickListener.onClick(v);
            }
        } else if (commitView == v) {
            if (validator == null || validator.validate(value)) {
                notifyResult();
            }
        } else {
            Object keyValue = v.getTag();
            if (keyValue != null) {
                handleKey(keyValue.toString());
            }
        }
    }

    public void setRemarkClickListener(View.OnClickListener listenerView) {
        this.remarkClickListener = listenerView;
    }

    public void setWaiterClickListener(View.OnClickListener listenerView) {
        this.waiterClickListener = listenerView;

    }

    /**
     * Needs memberRemarkWaiterLayout bound first, which onViewCreated does before calling it.
     */
    public void setMemberRemarkWaiterVisibility(int visibility) {
        memberRemarkWaiterLayout.setVisibility(visibility);
    }

    /**
     * Needs closeButton bound first; onViewCreated calls it only after findViewById.
     */
    public void setCloseButtonVisibility(int visibility) {
        closeButton.setVisibility(visibility);
    }

    /**
     * Returns early with a log when there is no current activity or no application context.
     */
    private void openMemberLogin(int requestCode) {
        Activity activity = ActivityUtils.getCurrentActivity();
        if (activity == null) {
            Logger2.error(TAG, "{method = showLoadMemberActivity, ActivityHelper.getCurrentActivity(), 上下文为空}");
            return;
        }
        Context context = AppContext.getContext();
        if (context == null) {
            Logger2.error(TAG, "{method = showLoadMemberActivity , ApplicationHelper.getContext() == null}");
            return;
        }
        com.sankuai.waimai.router.common.d dispatcher = new com.sankuai.waimai.router.common.d(this, "/mobile/member/login");
        dispatcher.c(requestCode);
        dispatcher.l();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String noName;
        // Accepts only RESULT_OK for request codes 111 or 112. A cancel is logged and anything
        // else is ignored.
        if (resultCode != Activity.RESULT_OK || (requestCode != 111 && requestCode != 112)) {
            if (resultCode == Activity.RESULT_CANCELED) {
                Logger2.info(TAG, "{method = onActivityResult ,点击了取消，resultCode = }" + resultCode);
            }
            return;
        }
        //会员按钮显示会员名称
        if (data != null) {
            // Once set, later member clicks no longer launch login, and the card's id goes into
            // every open request. The label falls back to the no-name string when the member name
            // is empty.
            memberCard = (SimpleCardDTO) data.getSerializableExtra("INTENT_CARD_INFO");
            noName = ResourceUtils.getString(R.string.nw_member_common_no_name);
            if (!StringUtils2.isEmpty(memberCard.getCardInfo().getMemberName())) {
                noName = memberCard.getCardInfo().getMemberName();
            }
            memberView.setText(noName);
            Logger2.info(TAG, "{method = onActivityResult ,data = }" + memberCard);
        }

    }

    /**
     * Shows the dialog only if the current activity is a FragmentActivity, after dismissing any
     * fragment already under TAG. Otherwise nothing is shown.
     */
    public void showDialog() {
        //显示对话框
        Activity activity = ActivityUtils.getCurrentActivity();
        if (activity instanceof FragmentActivity) {
            FragmentManager fragmentMgr = ((FragmentActivity)activity).getSupportFragmentManager();
            Fragment dialog = fragmentMgr.findFragmentByTag(TAG);
            if (dialog instanceof DialogFragment) {
                ((DialogFragment)dialog).dismissAllowingStateLoss();
            }
            this.showNow(fragmentMgr, TAG);
        }
    }

    /**
     * Both createPresenter and onCreate build their presenter through this method.
     */
    public OpenTableContract.Presenter newPresenter() {
        return new WaiterOpenPresenter();
    }


    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * With a callback set, the failure is forwarded and the dialog is not dismissed here.
     */
    @Override
    public void showError(ApiException ex) {
        if (callback == null) {
            dismiss();
        } else {
            callback.onFailure(ex);
        }
    }

    /**
     * showDeductResult overwrites this with the scheme flag from the commission data.
     */
    @Override
    public void showFlag(Boolean res) {
        hasDefaultScheme = res;
    }

    /**
     * Resets the selection and picks the default waiter in this order: the default already in the
     * data, otherwise the staff whose account id equals the logged-in account, otherwise none. The
     * label color switches from the loading gray.
     */
    @Override
    public void showDeductResult(DeductTO deduct) {
        Logger2.info(TAG, "{method = refreshWaiterList : deduct = }" + deduct);
        hasDefaultScheme = deduct.ismHasDefaultScheme();
        deductInfo = deduct;
        selectedStaffs = new ArrayList<>();
        deductLoaded = true;
        waiterView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.np_colorPrimaryDark));
        if (!hasDefaultScheme) {
            waiterView.setText("");
        } else {
            if (deductInfo.getmDefaultWaiter() == null) {
                // 默认选中当前登录的员工
                if (deduct.getmAllStaffData() != null) {
                    for (DeductStaff deductStaff : deduct.getmAllStaffData()) {
                        if (ShopInfoManager.getInstance().getAccountId() == deductStaff.getAccountId()) {

                            selectedStaffs.clear();
                            selectedStaffs.add(deductStaff);
                            waiterView.setText(deductStaff.getStaffShowingName());
                            deductInfo.setmDefaultWaiter(deductStaff);
                            // Stores the matched staff's position in the full staff list as the
                            // default index.
                            deductInfo.setmDefaultStaffIndex(deductInfo.getmAllStaffData().indexOf(deductStaff));
                            break;
                        }
                    }
                }
                // Runs when no staff matched the logged-in account, leaving the selection empty.
                if (selectedStaffs == null || selectedStaffs.size() == 0) {
                    waiterView.setText("");
                }
            } else {
                waiterView.setText(deduct.getmDefaultWaiter().getStaffShowingName());
                selectedStaffs.clear();
                selectedStaffs.add(deduct.getmDefaultWaiter());
            }
        }
    }

    /**
     * With a callback set, success is forwarded and dismissal is left to the caller.
     */
    @Override
    public void showTable(TableTO tableOpenTO) {
        if (callback == null) {
            dismiss();
        } else {
            callback.onSuccess(tableOpenTO);
        }
    }

    /**
     * Throws if onCreate has not run yet or newPresenter returned null.
     */
    private OpenTableContract.Presenter getPresenter() {
        if (mPresenter == null) {
            throw new RuntimeException("you must override createPresenter method before getPresenter");
        }
        return mPresenter;
    }

    /**
     * Maps a null remark to an empty string.
     */
    private String getRemark() {
        return remark == null ? "" : remark;
    }

    /**
     * Maps the -1 "not committed" sentinel to 0.
     */
    private Integer getGuestCount() {
        return guestCount == -1 ? 0 : guestCount;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches so the presenter stops calling back into a destroyed fragment view.
        if (this.mPresenter != null) {
            mPresenter.detachView();
        }

    }
}
