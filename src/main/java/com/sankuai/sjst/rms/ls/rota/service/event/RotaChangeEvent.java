/*
 * Carries one RotaBaseDO; Lombok generates the accessors, equals, hashCode and the all-args
 * constructor that RotaEventService uses.
 */
package com.sankuai.sjst.rms.ls.rota.service.event;

import com.sankuai.sjst.rms.ls.rota.domain.RotaBaseDO;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 班次变化（开班、交班、结束）的事件，经 IEventService 发出
 */
@Data
@AllArgsConstructor
public class RotaChangeEvent {

    private RotaBaseDO rota;
}
