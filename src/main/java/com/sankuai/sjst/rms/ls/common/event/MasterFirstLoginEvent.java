/*
 * Fieldless login event, built through its Lombok builder.
 */
package com.sankuai.sjst.rms.ls.common.event;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class MasterFirstLoginEvent extends CoreLoginEvent {

}
