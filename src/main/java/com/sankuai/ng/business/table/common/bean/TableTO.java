package com.sankuai.ng.business.table.common.bean;
public class TableTO extends BaseTableObject {
}
