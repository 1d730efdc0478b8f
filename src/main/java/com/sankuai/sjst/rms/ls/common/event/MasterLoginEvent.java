/*
 * Fieldless login event with a Lombok builder, equality and toString.
 */
package com.sankuai.sjst.rms.ls.common.event;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
@Builder
public class MasterLoginEvent extends CoreLoginEvent {

}
