/*
 * Lists suggested group coupons in a RecyclerView followed by one footer row. getItemCount always
 * adds the footer, so an empty list still shows a single blank footer. getItemViewType maps
 * positions below the list size to coupon rows and the position equal to the size to the footer.
 * setSuggestions replaces the list and the isEnd flag and rebinds everything. isEnd decides both
 * the footer text and whether a footer click reaches the registered listener, so the caller is
 * asked for more only while more exist.
 */
package com.sankuai.ng.checkout.mobile.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.kmp.groupcoupon.bean.AdviceBean;

import java.util.ArrayList;
import java.util.List;

public class GroupSuggestAdapter extends RecyclerView.Adapter {
    private final int VIEW_TYPE_ITEM = 1;
    private final int VIEW_TYPE_FOOTER = 2;

    /**
     * Starts true, so footer clicks are ignored until setSuggestions reports more data.
     */
    private boolean isEnd = true;

    //建议券列表
    private List<AdviceBean> suggestions = new ArrayList<>();

    private ViewClickListener onFooterClickListener;

    public void setOnFooterClickListener(ViewClickListener listener) {
        onFooterClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.ck_mobile_checkout_group_suggest_item, parent, false);
            holder = new SuggestItemViewHolder(view);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.ck_mobile_checkout_group_suggest_footer_item, parent, false);
            // The listener is attached once at creation and reads isEnd at click time, so it
            // follows later setSuggestions calls without rebinding.
            view.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (!isEnd && onFooterClickListener != null) {
                        onFooterClickListener.onViewClick(v);
                    }
                }
            });
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            // With no suggestions the footer is the only row, at position 0, and shows an empty
            // title; otherwise it sits at position suggestions.size(), e.g. 3 items put it at 3.
            if (CollectionUtils2.isEmpty(suggestions)) {
                ((FooterViewHolder) holder).bindFooter(FooterType.FOOTER_TYPE_EMPTY);
            } else if (position == suggestions.size()){
                ((FooterViewHolder) holder).bindFooter(isEnd ? FooterType.FOOTER_TYPE_END : FooterType.FOOTER_TYPE_MORE);
            }
        } else if (holder instanceof SuggestItemViewHolder) {
            if (CollectionUtils2.isEmpty(suggestions) || position < 0 || position >= suggestions.size()) {
                return;
            }
            AdviceBean adviceBean = suggestions.get(position);
            if (adviceBean != null) {
                // Type 1 rows show rank, title, a maximum amount formatted from cents and two
                // counts; type 2 rows show rank, title and maximum count. The rank is position +
                // 1, so the first row reads 1, and the text is dark only when getMaxNum() is above
                // zero.
                if (adviceBean.getCouponType() == 1) {
                    //代金券类型的建议券
                    ((SuggestItemViewHolder) holder).bindText(ResourceUtils.getString(R.string.nw_checkout_group_voucher_coupon_suggest,
                            String.valueOf(position + 1),
                            adviceBean.getTitle(),
                            MoneyUtils.formatCents(adviceBean.getMaxMoney()),
                            adviceBean.getMaxNum(),
                            adviceBean.getEffectiveNum())
                    , adviceBean.getMaxNum() > 0);
                } else if (adviceBean.getCouponType() == 2) {
                    //商品券类型的建议券
                    ((SuggestItemViewHolder) holder).bindText(ResourceUtils.getString(R.string.nw_checkout_group_goods_coupon_suggest,
                            String.valueOf(position + 1),
                            adviceBean.getTitle(),
                            adviceBean.getMaxNum())
                            , adviceBean.getMaxNum() > 0);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < suggestions.size()) {
            return VIEW_TYPE_ITEM;
        } else if (position == suggestions.size()) {
            return VIEW_TYPE_FOOTER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Always one more than the list size, or exactly 1 for an empty list: 3 suggestions give 4
        // rows.
        return CollectionUtils2.isEmpty(suggestions) ? 1 : suggestions.size() + 1;
    }

    public void setSuggestions(List<AdviceBean> suggestions, boolean isEnd) {
        // The adapter keeps its own list and copies the passed elements into it, so later changes
        // to the caller's list have no effect until the next call.
        this.suggestions.clear();
        this.suggestions.addAll(suggestions);
        this.isEnd = isEnd;
        notifyDataSetChanged();
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView; //底部标题
        private ImageView arrowIcon;

        public FooterViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.group_suggest_footer_title);

            arrowIcon = itemView.findViewById(R.id.group_suggest_footer_arrow_icon);
        }

        /**
         * EMPTY sets a blank title without changing the text color; all three types hide the
         * arrow.
         */
        void bindFooter(FooterType type) {
            if (type == FooterType.FOOTER_TYPE_END) {
                arrowIcon.setVisibility(View.GONE);
                titleView.setText(R.string.nw_group_suggest_footer_end);
                titleView.setTextColor(ResourceUtils.getResources().getColor(R.color.NcTextHintColor));
            } else if (type == FooterType.FOOTER_TYPE_MORE) {
                arrowIcon.setVisibility(View.GONE);
                titleView.setText(R.string.nw_group_suggest_footer_more);
                titleView.setTextColor(ResourceUtils.getResources().getColor(R.color.np_colorPrimaryDark));
            } else if (type == FooterType.FOOTER_TYPE_EMPTY) {
                arrowIcon.setVisibility(View.GONE);
                titleView.setText("");
            }
        }
    }

    public class SuggestItemViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView; //建议券列表项

        public SuggestItemViewHolder(View itemView) {
            super(itemView);

            contentView = itemView.findViewById(R.id.group_suggest_list_item);
        }

        /**
         * A null text leaves the row's earlier content and color unchanged; canAppend chooses dark
         * text over the hint color.
         */
        void bindText(String text, boolean canAppend) {
            if (text != null) {
                contentView.setText(text);
                contentView.setTextColor(canAppend ? ResourceUtils.getResources().getColor(R.color.NcBlackColor) :
                        ResourceUtils.getResources().getColor(R.color.NcTextHintColor));
            }
        }
    }

    private enum FooterType {
        FOOTER_TYPE_END, //没有更多了
        FOOTER_TYPE_MORE, //点击看更多，查看更多建议券
        FOOTER_TYPE_EMPTY //无建议券
    }
}
