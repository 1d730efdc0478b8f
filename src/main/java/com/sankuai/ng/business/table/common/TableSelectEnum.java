package com.sankuai.ng.business.table.common;
public enum TableSelectEnum { MERGE, TRANSFER, TRANSFER_DISH, WAITER }
