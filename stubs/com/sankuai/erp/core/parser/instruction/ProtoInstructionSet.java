/*
 * Stand-in for the reliable-printer module's private-protocol instruction set. The module is absent
 * (see stubs/com/sankuai/erp/print/support/reliable/ReliablePrinterDriver); the Android driver
 * factory only hands this set to that module's driver, whose protocol builds its own commands, so the
 * stand-in carries no ESC commands of its own.
 */
package com.sankuai.erp.core.parser.instruction;

public class ProtoInstructionSet extends EmptyEscInstructionSet {
}
