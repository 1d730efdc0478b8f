package com.sankuai.ng.business.table.common.bean;
public abstract class BaseTableObject {
}
