/*
 * Two controls for a transmitter, transmit and cancel, both taking no arguments and returning
 * nothing.
 */
package com.sankuai.erp.core.driver;

public interface TransmitterControl {

    void transmit();

    void cancel();
}
