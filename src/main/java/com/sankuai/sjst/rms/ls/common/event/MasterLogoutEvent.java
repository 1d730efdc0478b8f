/*
 * Event type that adds no fields to CoreLoginEvent; Lombok supplies its builder and accessors.
 */
package com.sankuai.sjst.rms.ls.common.event;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class MasterLogoutEvent extends CoreLoginEvent {
}
