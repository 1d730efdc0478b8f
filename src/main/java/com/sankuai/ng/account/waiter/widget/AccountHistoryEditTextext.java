/*
 * Account input field whose right-hand toggle icon drops down a list of previously used accounts
 * below the field. setData copies the accounts into a private list that the popup is built from,
 * and the popup itself is created lazily. Picking a row reports it through OnItemSelectListener
 * and closes the popup. Deleting a row removes it from stored history unless it is the signed-in
 * account. The icon follows the popup: opening it sets the collapsed drawable and dismissing it
 * sets the expanded one.
 */
package com.sankuai.ng.account.waiter.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.meituan.epassport.base.ui.BasicInputText;
import com.meituan.epassport.base.ui.InputClearText;
import com.meituan.epassport.base.utils.ViewUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.store.AccountStore;
import com.sankuai.ng.account.waiter.vo.AccountVO;
import com.sankuai.ng.common.info.AccountTypeEnum;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.multitypeadapter.ItemListeners;
import com.sankuai.ng.common.widget.multitypeadapter.MultiTypeAdapter;
import com.sankuai.ng.common.widget.multitypeadapter.MultiTypeViewHolder;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountHistoryEditTextext extends InputClearText {

    /**
     * Always created together with the popup in createPopupWindow, so the two are replaced as a
     * pair.
     */
    private AccountHistoryAdapter historyAdapter;
    protected OnItemSelectListener listener;

    /**
     * 右侧切换图标的状态
     */
    private boolean expanded;

    /**
     * 登录用户信息列表
     */
    private List<AccountVO> accounts = new ArrayList<>();

    /**
     * 下拉列表
     */
    private PopupWindow popupWindow;

    /**
     * Each constructor wires the right-icon click after the superclass has built the field.
     */
    public AccountHistoryEditTextext(Context context) {
        super(context);
        setupRightDrawableClick();
    }

    public AccountHistoryEditTextext(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupRightDrawableClick();
    }

    public AccountHistoryEditTextext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupRightDrawableClick();
    }


    protected void setupRightDrawableClick() {
        // The icon and its click handler are set up only when this check returns non-null;
        // otherwise the field stays a plain clearable input.
        if (ViewUtils.a((View) this) != null) {
            setRightCompoundDrawableVisibility(true);
            setOnRightCompoundDrawableListen(new BasicInputText.a() {
                @Override
                public void onClick(View v) {
                    // Opens only when a() returns true. The popup is built from the shared
                    // accounts list on first use and resized to the field's current width on every
                    // opening.
                    if (a()) {
                        setExpanded(false);
                        if (popupWindow == null) {
                            popupWindow = createPopupWindow(accounts);
                        }
                        popupWindow.setWidth(getWidth());
                        popupWindow.showAsDropDown(AccountHistoryEditTextext.this, 0, 0);
                    }
                }
            });
        }
    }

    /**
     * Builds the popup once for a list. Later, setData refills the list passed in here and
     * notifies the adapter instead of building a new popup.
     */
    private PopupWindow createPopupWindow(List<AccountVO> accounts) {
        historyAdapter = new AccountHistoryAdapter(getContext(), accounts);
        PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.account_history_lisy_container, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        historyAdapter.setOnItemClickListener(new ItemListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (listener != null) {
                    // The clicked row is read from the adapter's current data. With no listener
                    // the popup just closes, while a null entry returns early and leaves the popup
                    // open.
                    AccountVO vo = historyAdapter.getData().get(position);
                    if (vo == null) return;
                    listener.onItemSelected(vo);
                }
                AccountHistoryEditTextext.this.popupWindow.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Forwards a deletion that the adapter has already applied to stored history and to its
        // own list.
        historyAdapter.setDeleteListener(new OnItemDeleteListener() {
            @Override
            public void onDelete(AccountVO vo) {
                if (listener != null) {
                    listener.onItemDeleted(vo);
                }
            }
        });
        recyclerView.setAdapter(historyAdapter);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // Being focusable lets a touch outside or the back key dismiss the popup, and the dismiss
        // listener then resets the icon.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));  // 产生空白区域也可以使 PopupWindow 消失的效果

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setExpanded(true);
            }
        });

        return popupWindow;
    }

    /**
     * true selects the unfold drawable and false the pack-up drawable.
     */
    private void setExpanded(boolean expand) {
        this.expanded = expand;
        setToggleDrawable(ResourceUtils.getDrawable(expand ? R.drawable.nw_ic_login_unfold : R.drawable.nw_ic_login_pack_up));
    }

    /**
     * A null or empty list hides the icon and keeps the old list and popup, while a non-empty list
     * replaces the contents in place. For example, setData with two accounts after three leaves
     * exactly those two in the list shown by the adapter.
     */
    public void setData(List<AccountVO> accounts) {
        setRightCompoundDrawableVisibility(!CollectionUtils2.isEmpty(accounts));
        if (!CollectionUtils2.isEmpty(accounts)) {
            // 默认展开
            setExpanded(true);
        }

        if (!CollectionUtils2.isEmpty(accounts)) {
            this.accounts.clear();
            this.accounts.addAll(accounts);

            // Creates the popup if it was never opened, so the notify below always has an adapter.
            if (popupWindow == null || historyAdapter == null) {
                popupWindow = createPopupWindow(this.accounts);
            }
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the listener on detach means no selection or deletion callback is delivered
        // after the field leaves the window.
        listener = null;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Binds each account's user name to a row and handles deleting a row.
     */
    public static class AccountHistoryAdapter extends MultiTypeAdapter<AccountVO> {

        private OnItemDeleteListener deleteListener;

        public AccountHistoryAdapter(Context context, List<AccountVO> data) {
            super(context, R.layout.account_history_list_item, data);
        }

        @Override
        protected void convert(MultiTypeViewHolder holder, final AccountVO vo, final int position) {
            holder.setText(R.id.tv_item, vo.getUserName());

            // 最后一项不显示分割线
            holder.setVisible(R.id.line, position != getData().size() - 1);
            holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //当前登陆，删除需提醒
                    String userName= ShopInfoManager.getInstance().getAccountName();
                    AccountTypeEnum type=ShopInfoManager.getInstance().getAccountType();

                    // Deletion is refused only when both the user name and the login method match
                    // the current account, so the same name with a different login method can
                    // still be removed.
                    if( StringUtils2.isEqual(userName,vo.getUserName()) && type.getCode()==vo.getLoginMethod().getCode()){
                        ToastUtils.show("当前帐号不能删除");

                    }else{
                        // Stored history is updated first, then the row at the bound position is
                        // dropped from the list, all rows are redrawn, and the field's listener is
                        // told last.
                        AccountStore.removeFromHistory(vo);
                        getData().remove(position);
                        notifyDataSetChanged();
                        if (deleteListener != null) {
                            deleteListener.onDelete(vo);
                        }

                    }


                }
            });
        }

        public void setDeleteListener(OnItemDeleteListener deleteListener) {
            this.deleteListener = deleteListener;
        }
    }

    public interface OnItemSelectListener {

        void onItemSelected(AccountVO account);

        void onItemDeleted(AccountVO account);
    }

    public interface OnItemDeleteListener {

        void onDelete(AccountVO account);
    }
}
