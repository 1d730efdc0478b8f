/*
 * Event class with no fields or methods, carrying no data beyond its type.
 */
package com.sankuai.sjst.rms.ls.common.event;

public class MasterUnbindEvent {
}
