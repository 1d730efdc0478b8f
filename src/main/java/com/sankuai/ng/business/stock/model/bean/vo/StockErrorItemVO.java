/*
 * 沽清设置失败的一行：标题（菜品名或设置项）与原因说明。
 */
package com.sankuai.ng.business.stock.model.bean.vo;

public class StockErrorItemVO {

    private String title;

    private String info;

    /**
     * Leaves both fields null until the setters run.
     */
    public StockErrorItemVO() {
    }

    public StockErrorItemVO(String title, String info) {
        this.title = title;
        this.info = info;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
