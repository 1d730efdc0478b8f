package com.sankuai.ng.business.table.common.bean;
public class AreaVO extends BaseTableObject {
}
