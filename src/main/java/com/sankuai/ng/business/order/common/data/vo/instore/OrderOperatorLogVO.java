/*
 * Groups the operation log items under a title and a count label. The constructor builds both
 * strings from the list, so it needs a non-null list, and setItems does not refresh the count
 * label afterwards. The no-argument constructor leaves every field null.
 */
package com.sankuai.ng.business.order.common.data.vo.instore;

import com.sankuai.ng.business.order.utils.OrderDisplayUtils;

import java.util.List;

public class OrderOperatorLogVO {
    // 操作日志对象
    private String title;
    private String sizeStr;
    private List<OrderOperatorLogItemVO> items;

    public OrderOperatorLogVO(List<OrderOperatorLogItemVO> items) {
        this.title = OrderDisplayUtils.formatString("操作日志");
        // The count label comes from items.size() at construction time and is not updated later.
        sizeStr = String.format(OrderDisplayUtils.formatString("%d条", items.size()));
        this.items = items;
    }

    public List<OrderOperatorLogItemVO> getItems() {
        return items;
    }

    public void setItems(List<OrderOperatorLogItemVO> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public String getSizeStr() {
        return sizeStr;
    }

    @Override
    public String toString() {
        return "OrderOperatorLogVO{" +
                "title='" + title + '\'' +
                ", sizeStr='" + sizeStr + '\'' +
                ", itemVOList=" + items +
                '}';
    }

    public OrderOperatorLogVO() {

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSizeStr(String sizeStr) {
        this.sizeStr = sizeStr;
    }
}
