/*
 * CalcRuleTO holds up to seven nested rule objects, each optional, and moves them through Thrift
 * either field by field or as a compact tuple. A member counts as present exactly when its
 * reference is non-null, so every presence check, copy, comparison and writer branches on null.
 * The read and write methods pick one of two schemes from the static schemes map, each built anew
 * per call. Java serialization is routed through the same writer and reader using
 * TCompactProtocol. The nested _Fields enum ties each member to its numeric id and name, and the
 * static metadata map describes every member for code that inspects structs generically.
 */
package com.sankuai.rms.commission.scheme.thrift.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implementing TBase lets generic Thrift code read, write, compare, copy and inspect this object
 * through the _Fields keys instead of the named accessors.
 */
public class CalcRuleTO implements Serializable, Cloneable, TBase<CalcRuleTO, CalcRuleTO._Fields> {
   /**
    * Passed to oprot.writeStructBegin only by the standard writer, once per struct, before any member is written.
    */
   private static final TStruct STRUCT_DESC = new TStruct("CalcRuleTO");
   /**
    * Each descriptor carries the wire name, the type code 12 that the metadata below also uses,
    * and the member id; ids 1 to 7 must stay in step with _Fields and with the case labels in the
    * standard reader, or a written member comes back in the wrong slot or not at all.
    */
   private static final TField ORDER_PAID_AMOUNT_RULE_FIELD_DESC = new TField("orderPaidAmountRule", (byte)12, (short)1);
   private static final TField GOODS_ORIGINAL_PRICE_RULE_FIELD_DESC = new TField("goodsOriginalPriceRule", (byte)12, (short)2);
   private static final TField CRM_RECHARGE_CALC_RULE_FIELD_DESC = new TField("crmRechargeCalcRule", (byte)12, (short)3);
   private static final TField TURNOVER_CALC_RULE_FIELD_DESC = new TField("turnoverCalcRule", (byte)12, (short)4);
   private static final TField GOODS_RECEIVE_PRICE_RULE_FIELD_DESC = new TField("goodsReceivePriceRule", (byte)12, (short)5);
   private static final TField ORDER_RECEIVE_AMOUNT_RULE_FIELD_DESC = new TField("orderReceiveAmountRule", (byte)12, (short)6);
   private static final TField CRM_BENEFITS_SALE_CALC_RULE_FIELD_DESC = new TField("crmBenefitsSaleCalcRule", (byte)12, (short)7);
   /**
    * Keyed by scheme class and filled once in the static block with exactly two entries; read and
    * write look a factory up here on every call.
    */
   private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
   /**
    * Unmodifiable after the static block, so callers can iterate it but any put throws
    * UnsupportedOperationException.
    */
   public static final Map<_Fields, FieldMetaData> metaDataMap;
   /**
    * None of the seven members has a default or an isset flag of its own; null means unset
    * everywhere in this class.
    */
   public OrderPaidAmountRuleTO orderPaidAmountRule;
   public GoodsOriginalPriceRuleTO goodsOriginalPriceRule;
   public CrmRechargeCalcRuleTO crmRechargeCalcRule;
   public TurnoverCalcRuleTO turnoverCalcRule;
   public GoodsIncomeRuleTO goodsReceivePriceRule;
   public OrderIncomeAmtRuleTO orderReceiveAmountRule;
   public CrmBenefitsSaleCalcRuleTO crmBenefitsSaleCalcRule;

   /**
    * Leaves all seven members null, so a fresh instance is unset everywhere and writes no fields
    * in the standard encoding.
    */
   public CalcRuleTO() {
   }

   /**
    * Stores the references exactly as given, without copying; passing null for any argument leaves
    * that member unset.
    */
   public CalcRuleTO(OrderPaidAmountRuleTO orderPaidAmountRule, GoodsOriginalPriceRuleTO goodsOriginalPriceRule, CrmRechargeCalcRuleTO crmRechargeCalcRule, TurnoverCalcRuleTO turnoverCalcRule, GoodsIncomeRuleTO goodsReceivePriceRule, OrderIncomeAmtRuleTO orderReceiveAmountRule, CrmBenefitsSaleCalcRuleTO crmBenefitsSaleCalcRule) {
      this();
      this.orderPaidAmountRule = orderPaidAmountRule;
      this.goodsOriginalPriceRule = goodsOriginalPriceRule;
      this.crmRechargeCalcRule = crmRechargeCalcRule;
      this.turnoverCalcRule = turnoverCalcRule;
      this.goodsReceivePriceRule = goodsReceivePriceRule;
      this.orderReceiveAmountRule = orderReceiveAmountRule;
      this.crmBenefitsSaleCalcRule = crmBenefitsSaleCalcRule;
   }

   /**
    * For each member set in other, a new object is built through that type's constructor taking
    * the original, so this instance does not hold the same top-level references as other; unset
    * members stay null, and a null other throws NullPointerException at the first presence check.
    */
   public CalcRuleTO(CalcRuleTO other) {
      if (other.isSetOrderPaidAmountRule()) {
         this.orderPaidAmountRule = new OrderPaidAmountRuleTO(other.orderPaidAmountRule);
      }

      if (other.isSetGoodsOriginalPriceRule()) {
         this.goodsOriginalPriceRule = new GoodsOriginalPriceRuleTO(other.goodsOriginalPriceRule);
      }

      if (other.isSetCrmRechargeCalcRule()) {
         this.crmRechargeCalcRule = new CrmRechargeCalcRuleTO(other.crmRechargeCalcRule);
      }

      if (other.isSetTurnoverCalcRule()) {
         this.turnoverCalcRule = new TurnoverCalcRuleTO(other.turnoverCalcRule);
      }

      if (other.isSetGoodsReceivePriceRule()) {
         this.goodsReceivePriceRule = new GoodsIncomeRuleTO(other.goodsReceivePriceRule);
      }

      if (other.isSetOrderReceiveAmountRule()) {
         this.orderReceiveAmountRule = new OrderIncomeAmtRuleTO(other.orderReceiveAmountRule);
      }

      if (other.isSetCrmBenefitsSaleCalcRule()) {
         this.crmBenefitsSaleCalcRule = new CrmBenefitsSaleCalcRuleTO(other.crmBenefitsSaleCalcRule);
      }

   }

   /**
    * Goes through the copy constructor, so the result has the same members set as this one but new
    * top-level objects for each.
    */
   public CalcRuleTO deepCopy() {
      return new CalcRuleTO(this);
   }

   /**
    * Afterwards the object equals a freshly constructed CalcRuleTO, since equals treats two unset
    * members as matching.
    */
   public void clear() {
      this.orderPaidAmountRule = null;
      this.goodsOriginalPriceRule = null;
      this.crmRechargeCalcRule = null;
      this.turnoverCalcRule = null;
      this.goodsReceivePriceRule = null;
      this.orderReceiveAmountRule = null;
      this.crmBenefitsSaleCalcRule = null;
   }

   public OrderPaidAmountRuleTO getOrderPaidAmountRule() {
      return this.orderPaidAmountRule;
   }

   /**
    * Returns this so calls can be chained; passing null has the same effect as
    * unsetOrderPaidAmountRule.
    */
   public CalcRuleTO setOrderPaidAmountRule(OrderPaidAmountRuleTO orderPaidAmountRule) {
      this.orderPaidAmountRule = orderPaidAmountRule;
      return this;
   }

   public void unsetOrderPaidAmountRule() {
      this.orderPaidAmountRule = null;
   }

   /**
    * Presence is the null check itself, so it stays correct whichever way the member is assigned,
    * including through the public field.
    */
   public boolean isSetOrderPaidAmountRule() {
      return this.orderPaidAmountRule != null;
   }

   /**
    * Only false has an effect, clearing the member; true cannot mark a null member present, so the
    * readers assign a new object before calling this with true.
    */
   public void setOrderPaidAmountRuleIsSet(boolean value) {
      if (!value) {
         this.orderPaidAmountRule = null;
      }
   }

   public GoodsOriginalPriceRuleTO getGoodsOriginalPriceRule() {
      return this.goodsOriginalPriceRule;
   }

   public CalcRuleTO setGoodsOriginalPriceRule(GoodsOriginalPriceRuleTO goodsOriginalPriceRule) {
      this.goodsOriginalPriceRule = goodsOriginalPriceRule;
      return this;
   }

   public void unsetGoodsOriginalPriceRule() {
      this.goodsOriginalPriceRule = null;
   }

   /**
    * Same null rule as the other presence checks; the readers and writers test this before
    * touching the member.
    */
   public boolean isSetGoodsOriginalPriceRule() {
      return this.goodsOriginalPriceRule != null;
   }

   public void setGoodsOriginalPriceRuleIsSet(boolean value) {
      if (!value) {
         this.goodsOriginalPriceRule = null;
      }
   }

   public CrmRechargeCalcRuleTO getCrmRechargeCalcRule() {
      return this.crmRechargeCalcRule;
   }

   public CalcRuleTO setCrmRechargeCalcRule(CrmRechargeCalcRuleTO crmRechargeCalcRule) {
      this.crmRechargeCalcRule = crmRechargeCalcRule;
      return this;
   }

   /**
    * After this, equals, compareTo and both writers treat the member as absent.
    */
   public void unsetCrmRechargeCalcRule() {
      this.crmRechargeCalcRule = null;
   }

   public boolean isSetCrmRechargeCalcRule() {
      return this.crmRechargeCalcRule != null;
   }

   public void setCrmRechargeCalcRuleIsSet(boolean value) {
      if (!value) {
         this.crmRechargeCalcRule = null;
      }
   }

   public TurnoverCalcRuleTO getTurnoverCalcRule() {
      return this.turnoverCalcRule;
   }

   public CalcRuleTO setTurnoverCalcRule(TurnoverCalcRuleTO turnoverCalcRule) {
      this.turnoverCalcRule = turnoverCalcRule;
      return this;
   }

   public void unsetTurnoverCalcRule() {
      this.turnoverCalcRule = null;
   }

   /**
    * Used by the copy constructor, equals, compareTo and the tuple writer to decide whether to
    * touch turnoverCalcRule at all.
    */
   public boolean isSetTurnoverCalcRule() {
      return this.turnoverCalcRule != null;
   }

   public void setTurnoverCalcRuleIsSet(boolean value) {
      if (!value) {
         this.turnoverCalcRule = null;
      }
   }

   public GoodsIncomeRuleTO getGoodsReceivePriceRule() {
      return this.goodsReceivePriceRule;
   }

   /**
    * The member type is GoodsIncomeRuleTO, the same class the metadata and both readers use for
    * field id 5.
    */
   public CalcRuleTO setGoodsReceivePriceRule(GoodsIncomeRuleTO goodsReceivePriceRule) {
      this.goodsReceivePriceRule = goodsReceivePriceRule;
      return this;
   }

   public void unsetGoodsReceivePriceRule() {
      this.goodsReceivePriceRule = null;
   }

   public boolean isSetGoodsReceivePriceRule() {
      return this.goodsReceivePriceRule != null;
   }

   public void setGoodsReceivePriceRuleIsSet(boolean value) {
      if (!value) {
         this.goodsReceivePriceRule = null;
      }
   }

   public OrderIncomeAmtRuleTO getOrderReceiveAmountRule() {
      return this.orderReceiveAmountRule;
   }

   /**
    * The member type is OrderIncomeAmtRuleTO, matching the metadata and the readers for field id
    * 6.
    */
   public CalcRuleTO setOrderReceiveAmountRule(OrderIncomeAmtRuleTO orderReceiveAmountRule) {
      this.orderReceiveAmountRule = orderReceiveAmountRule;
      return this;
   }

   public void unsetOrderReceiveAmountRule() {
      this.orderReceiveAmountRule = null;
   }

   public boolean isSetOrderReceiveAmountRule() {
      return this.orderReceiveAmountRule != null;
   }

   public void setOrderReceiveAmountRuleIsSet(boolean value) {
      if (!value) {
         this.orderReceiveAmountRule = null;
      }
   }

   public CrmBenefitsSaleCalcRuleTO getCrmBenefitsSaleCalcRule() {
      return this.crmBenefitsSaleCalcRule;
   }

   public CalcRuleTO setCrmBenefitsSaleCalcRule(CrmBenefitsSaleCalcRuleTO crmBenefitsSaleCalcRule) {
      this.crmBenefitsSaleCalcRule = crmBenefitsSaleCalcRule;
      return this;
   }

   public void unsetCrmBenefitsSaleCalcRule() {
      this.crmBenefitsSaleCalcRule = null;
   }

   public boolean isSetCrmBenefitsSaleCalcRule() {
      return this.crmBenefitsSaleCalcRule != null;
   }

   /**
    * As with the other six members, true leaves a null member null.
    */
   public void setCrmBenefitsSaleCalcRuleIsSet(boolean value) {
      if (!value) {
         this.crmBenefitsSaleCalcRule = null;
      }
   }

   /**
    * A null value unsets the chosen member; a value of the wrong class throws ClassCastException
    * at the cast, and a null field throws NullPointerException from the switch because there is no
    * null guard.
    */
   public void setFieldValue(_Fields field, Object value) {
      switch (field) {
         case ORDER_PAID_AMOUNT_RULE:
            if (value == null) {
               this.unsetOrderPaidAmountRule();
            } else {
               this.setOrderPaidAmountRule((OrderPaidAmountRuleTO)value);
            }
            // Each case breaks after handling its own member, so one call changes exactly one
            // member.
            break;
         case GOODS_ORIGINAL_PRICE_RULE:
            if (value == null) {
               this.unsetGoodsOriginalPriceRule();
            } else {
               this.setGoodsOriginalPriceRule((GoodsOriginalPriceRuleTO)value);
            }
            break;
         case CRM_RECHARGE_CALC_RULE:
            if (value == null) {
               this.unsetCrmRechargeCalcRule();
            } else {
               this.setCrmRechargeCalcRule((CrmRechargeCalcRuleTO)value);
            }
            break;
         case TURNOVER_CALC_RULE:
            if (value == null) {
               this.unsetTurnoverCalcRule();
            } else {
               this.setTurnoverCalcRule((TurnoverCalcRuleTO)value);
            }
            break;
         case GOODS_RECEIVE_PRICE_RULE:
            if (value == null) {
               this.unsetGoodsReceivePriceRule();
            } else {
               this.setGoodsReceivePriceRule((GoodsIncomeRuleTO)value);
            }
            break;
         case ORDER_RECEIVE_AMOUNT_RULE:
            if (value == null) {
               this.unsetOrderReceiveAmountRule();
            } else {
               this.setOrderReceiveAmountRule((OrderIncomeAmtRuleTO)value);
            }
            break;
         case CRM_BENEFITS_SALE_CALC_RULE:
            if (value == null) {
               this.unsetCrmBenefitsSaleCalcRule();
            } else {
               this.setCrmBenefitsSaleCalcRule((CrmBenefitsSaleCalcRuleTO)value);
            }
      }

   }

   /**
    * Returns null for an unset member, so callers cannot tell unset from never-assigned.
    */
   public Object getFieldValue(_Fields field) {
      switch (field) {
         case ORDER_PAID_AMOUNT_RULE:
            return this.getOrderPaidAmountRule();
         case GOODS_ORIGINAL_PRICE_RULE:
            return this.getGoodsOriginalPriceRule();
         case CRM_RECHARGE_CALC_RULE:
            return this.getCrmRechargeCalcRule();
         case TURNOVER_CALC_RULE:
            return this.getTurnoverCalcRule();
         case GOODS_RECEIVE_PRICE_RULE:
            return this.getGoodsReceivePriceRule();
         case ORDER_RECEIVE_AMOUNT_RULE:
            return this.getOrderReceiveAmountRule();
         case CRM_BENEFITS_SALE_CALC_RULE:
            return this.getCrmBenefitsSaleCalcRule();
         // Reached only if _Fields gains a constant that has no case here.
         default:
            throw new IllegalStateException();
      }
   }

   /**
    * Unlike setFieldValue and getFieldValue, a null field is rejected up front with
    * IllegalArgumentException instead of failing inside the switch.
    */
   public boolean isSet(_Fields field) {
      if (field == null) {
         throw new IllegalArgumentException();
      } else {
         switch (field) {
            case ORDER_PAID_AMOUNT_RULE:
               return this.isSetOrderPaidAmountRule();
            case GOODS_ORIGINAL_PRICE_RULE:
               return this.isSetGoodsOriginalPriceRule();
            case CRM_RECHARGE_CALC_RULE:
               return this.isSetCrmRechargeCalcRule();
            case TURNOVER_CALC_RULE:
               return this.isSetTurnoverCalcRule();
            case GOODS_RECEIVE_PRICE_RULE:
               return this.isSetGoodsReceivePriceRule();
            case ORDER_RECEIVE_AMOUNT_RULE:
               return this.isSetOrderReceiveAmountRule();
            case CRM_BENEFITS_SALE_CALC_RULE:
               return this.isSetCrmBenefitsSaleCalcRule();
            default:
               throw new IllegalStateException();
         }
      }
   }

   /**
    * Anything that is not a CalcRuleTO, including null, is unequal; otherwise the typed overload
    * does the member-by-member check.
    */
   public boolean equals(Object that) {
      return that == null ? false : (that instanceof CalcRuleTO ? this.equals((CalcRuleTO)that) : false);
   }

   /**
    * Compares the seven members in id order and returns false at the first mismatch, so later
    * members are not examined once one differs.
    */
   public boolean equals(CalcRuleTO that) {
      if (that == null) {
         return false;
      } else {
         boolean this_present_orderPaidAmountRule = this.isSetOrderPaidAmountRule();
         boolean that_present_orderPaidAmountRule = that.isSetOrderPaidAmountRule();
         // Example: if this has orderPaidAmountRule unset and that has it set, the inner test sees
         // false and true and returns false at once; if both are unset the whole block is skipped
         // and the two count as equal on this member.
         if (this_present_orderPaidAmountRule || that_present_orderPaidAmountRule) {
            if (!this_present_orderPaidAmountRule || !that_present_orderPaidAmountRule) {
               return false;
            }

            // Reached only when both sides are set, so the nested equals is never called on null.
            if (!this.orderPaidAmountRule.equals(that.orderPaidAmountRule)) {
               return false;
            }
         }

         boolean this_present_goodsOriginalPriceRule = this.isSetGoodsOriginalPriceRule();
         boolean that_present_goodsOriginalPriceRule = that.isSetGoodsOriginalPriceRule();
         if (this_present_goodsOriginalPriceRule || that_present_goodsOriginalPriceRule) {
            if (!this_present_goodsOriginalPriceRule || !that_present_goodsOriginalPriceRule) {
               return false;
            }

            if (!this.goodsOriginalPriceRule.equals(that.goodsOriginalPriceRule)) {
               return false;
            }
         }

         boolean this_present_crmRechargeCalcRule = this.isSetCrmRechargeCalcRule();
         boolean that_present_crmRechargeCalcRule = that.isSetCrmRechargeCalcRule();
         if (this_present_crmRechargeCalcRule || that_present_crmRechargeCalcRule) {
            if (!this_present_crmRechargeCalcRule || !that_present_crmRechargeCalcRule) {
               return false;
            }

            if (!this.crmRechargeCalcRule.equals(that.crmRechargeCalcRule)) {
               return false;
            }
         }

         boolean this_present_turnoverCalcRule = this.isSetTurnoverCalcRule();
         boolean that_present_turnoverCalcRule = that.isSetTurnoverCalcRule();
         if (this_present_turnoverCalcRule || that_present_turnoverCalcRule) {
            if (!this_present_turnoverCalcRule || !that_present_turnoverCalcRule) {
               return false;
            }

            if (!this.turnoverCalcRule.equals(that.turnoverCalcRule)) {
               return false;
            }
         }

         boolean this_present_goodsReceivePriceRule = this.isSetGoodsReceivePriceRule();
         boolean that_present_goodsReceivePriceRule = that.isSetGoodsReceivePriceRule();
         if (this_present_goodsReceivePriceRule || that_present_goodsReceivePriceRule) {
            if (!this_present_goodsReceivePriceRule || !that_present_goodsReceivePriceRule) {
               return false;
            }

            if (!this.goodsReceivePriceRule.equals(that.goodsReceivePriceRule)) {
               return false;
            }
         }

         boolean this_present_orderReceiveAmountRule = this.isSetOrderReceiveAmountRule();
         boolean that_present_orderReceiveAmountRule = that.isSetOrderReceiveAmountRule();
         if (this_present_orderReceiveAmountRule || that_present_orderReceiveAmountRule) {
            if (!this_present_orderReceiveAmountRule || !that_present_orderReceiveAmountRule) {
               return false;
            }

            if (!this.orderReceiveAmountRule.equals(that.orderReceiveAmountRule)) {
               return false;
            }
         }

         boolean this_present_crmBenefitsSaleCalcRule = this.isSetCrmBenefitsSaleCalcRule();
         boolean that_present_crmBenefitsSaleCalcRule = that.isSetCrmBenefitsSaleCalcRule();
         if (this_present_crmBenefitsSaleCalcRule || that_present_crmBenefitsSaleCalcRule) {
            if (!this_present_crmBenefitsSaleCalcRule || !that_present_crmBenefitsSaleCalcRule) {
               return false;
            }

            if (!this.crmBenefitsSaleCalcRule.equals(that.crmBenefitsSaleCalcRule)) {
               return false;
            }
         }

         // Reached only when every member is either unset on both sides or equal by its own
         // equals.
         return true;
      }
   }

   public int hashCode() {
      return 0;
   }

   /**
    * Orders first by runtime class name, then member by member in id order, so the first member
    * that differs decides the result.
    */
   public int compareTo(CalcRuleTO other) {
      // Lets instances of different runtime classes still compare in a fixed order by class name
      // instead of failing.
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         // Unset sorts before set because Boolean false compares below true; for example, with
         // this unset and other set the result is -1 and no member values are looked at.
         int lastComparison = Boolean.valueOf(this.isSetOrderPaidAmountRule()).compareTo(Boolean.valueOf(other.isSetOrderPaidAmountRule()));
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.isSetOrderPaidAmountRule()) {
               // Reached only when both sides have the member set; a nonzero result from
               // TBaseHelper.compareTo on the pair ends the comparison, and zero moves on to the next
               // member.
               lastComparison = TBaseHelper.compareTo(this.orderPaidAmountRule, other.orderPaidAmountRule);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.isSetGoodsOriginalPriceRule()).compareTo(Boolean.valueOf(other.isSetGoodsOriginalPriceRule()));
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetGoodsOriginalPriceRule()) {
                  lastComparison = TBaseHelper.compareTo(this.goodsOriginalPriceRule, other.goodsOriginalPriceRule);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               lastComparison = Boolean.valueOf(this.isSetCrmRechargeCalcRule()).compareTo(Boolean.valueOf(other.isSetCrmRechargeCalcRule()));
               if (lastComparison != 0) {
                  return lastComparison;
               } else {
                  if (this.isSetCrmRechargeCalcRule()) {
                     lastComparison = TBaseHelper.compareTo(this.crmRechargeCalcRule, other.crmRechargeCalcRule);
                     if (lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  lastComparison = Boolean.valueOf(this.isSetTurnoverCalcRule()).compareTo(Boolean.valueOf(other.isSetTurnoverCalcRule()));
                  if (lastComparison != 0) {
                     return lastComparison;
                  } else {
                     if (this.isSetTurnoverCalcRule()) {
                        lastComparison = TBaseHelper.compareTo(this.turnoverCalcRule, other.turnoverCalcRule);
                        if (lastComparison != 0) {
                           return lastComparison;
                        }
                     }

                     lastComparison = Boolean.valueOf(this.isSetGoodsReceivePriceRule()).compareTo(Boolean.valueOf(other.isSetGoodsReceivePriceRule()));
                     if (lastComparison != 0) {
                        return lastComparison;
                     } else {
                        if (this.isSetGoodsReceivePriceRule()) {
                           lastComparison = TBaseHelper.compareTo(this.goodsReceivePriceRule, other.goodsReceivePriceRule);
                           if (lastComparison != 0) {
                              return lastComparison;
                           }
                        }

                        lastComparison = Boolean.valueOf(this.isSetOrderReceiveAmountRule()).compareTo(Boolean.valueOf(other.isSetOrderReceiveAmountRule()));
                        if (lastComparison != 0) {
                           return lastComparison;
                        } else {
                           if (this.isSetOrderReceiveAmountRule()) {
                              lastComparison = TBaseHelper.compareTo(this.orderReceiveAmountRule, other.orderReceiveAmountRule);
                              if (lastComparison != 0) {
                                 return lastComparison;
                              }
                           }

                           lastComparison = Boolean.valueOf(this.isSetCrmBenefitsSaleCalcRule()).compareTo(Boolean.valueOf(other.isSetCrmBenefitsSaleCalcRule()));
                           if (lastComparison != 0) {
                              return lastComparison;
                           } else {
                              if (this.isSetCrmBenefitsSaleCalcRule()) {
                                 lastComparison = TBaseHelper.compareTo(this.crmBenefitsSaleCalcRule, other.crmBenefitsSaleCalcRule);
                                 if (lastComparison != 0) {
                                    return lastComparison;
                                 }
                              }

                              // All seven members are unset on both sides or compare as zero, so
                              // the two objects sort as equal.
                              return 0;
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Returns null for any id outside 1 to 7 instead of throwing.
    */
   public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
   }

   /**
    * The key comes from iprot.getScheme(); only StandardScheme and TupleScheme were registered, so any
    * other key gets null from the map and the getScheme call then throws NullPointerException.
    */
   public void read(TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   /**
    * Dispatches the same way as read, so the encoding written depends only on the protocol passed
    * in.
    */
   public void write(TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   /**
    * Always lists all seven members in id order and prints null for unset ones; an empty instance
    * gives CalcRuleTO(orderPaidAmountRule:null, goodsOriginalPriceRule:null,
    * crmRechargeCalcRule:null, turnoverCalcRule:null, goodsReceivePriceRule:null,
    * orderReceiveAmountRule:null, crmBenefitsSaleCalcRule:null).
    */
   public String toString() {
      StringBuilder sb = new StringBuilder("CalcRuleTO(");
      sb.append("orderPaidAmountRule:");
      if (this.orderPaidAmountRule == null) {
         sb.append("null");
      } else {
         // Set members appear through their own toString.
         sb.append(this.orderPaidAmountRule);
      }

      sb.append(", ");
      sb.append("goodsOriginalPriceRule:");
      if (this.goodsOriginalPriceRule == null) {
         sb.append("null");
      } else {
         sb.append(this.goodsOriginalPriceRule);
      }

      sb.append(", ");
      sb.append("crmRechargeCalcRule:");
      if (this.crmRechargeCalcRule == null) {
         sb.append("null");
      } else {
         sb.append(this.crmRechargeCalcRule);
      }

      sb.append(", ");
      sb.append("turnoverCalcRule:");
      if (this.turnoverCalcRule == null) {
         sb.append("null");
      } else {
         sb.append(this.turnoverCalcRule);
      }

      sb.append(", ");
      sb.append("goodsReceivePriceRule:");
      if (this.goodsReceivePriceRule == null) {
         sb.append("null");
      } else {
         sb.append(this.goodsReceivePriceRule);
      }

      sb.append(", ");
      sb.append("orderReceiveAmountRule:");
      if (this.orderReceiveAmountRule == null) {
         sb.append("null");
      } else {
         sb.append(this.orderReceiveAmountRule);
      }

      sb.append(", ");
      sb.append("crmBenefitsSaleCalcRule:");
      if (this.crmBenefitsSaleCalcRule == null) {
         sb.append("null");
      } else {
         sb.append(this.crmBenefitsSaleCalcRule);
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * The body is empty, so every mix of set and unset members passes; the standard writer calls it
    * before writing and the standard reader calls it after reading.
    */
   public void validate() throws TException {
   }

   /**
    * Java serialization hook: the stream gets the Thrift compact encoding of this object through
    * write, not the default field layout, and any TException is wrapped in IOException so callers
    * only see I/O failures.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      try {
         this.write(new TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   /**
    * Java deserialization does not run this class's constructors, so all members start null and
    * only those present in the stream are filled by read; a TException becomes an IOException.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
         this.read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   static {
      // Both factories must be registered before any read or write, which the static block ensures
      // by running when the class is initialized.
      schemes.put(StandardScheme.class, new CalcRuleTOStandardSchemeFactory());
      schemes.put(TupleScheme.class, new CalcRuleTOTupleSchemeFactory());
      // EnumMap keeps entries in _Fields declaration order, that is, in id order 1 to 7.
      Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
      // Each entry repeats the member's name and class alongside the type code 12 used in the
      // field descriptors; a new member needs an entry here as well as a descriptor and a _Fields
      // constant.
      tmpMap.put(CalcRuleTO._Fields.ORDER_PAID_AMOUNT_RULE, new FieldMetaData("orderPaidAmountRule", (byte)3, new StructMetaData((byte)12, OrderPaidAmountRuleTO.class)));
      tmpMap.put(CalcRuleTO._Fields.GOODS_ORIGINAL_PRICE_RULE, new FieldMetaData("goodsOriginalPriceRule", (byte)3, new StructMetaData((byte)12, GoodsOriginalPriceRuleTO.class)));
      tmpMap.put(CalcRuleTO._Fields.CRM_RECHARGE_CALC_RULE, new FieldMetaData("crmRechargeCalcRule", (byte)3, new StructMetaData((byte)12, CrmRechargeCalcRuleTO.class)));
      tmpMap.put(CalcRuleTO._Fields.TURNOVER_CALC_RULE, new FieldMetaData("turnoverCalcRule", (byte)3, new StructMetaData((byte)12, TurnoverCalcRuleTO.class)));
      tmpMap.put(CalcRuleTO._Fields.GOODS_RECEIVE_PRICE_RULE, new FieldMetaData("goodsReceivePriceRule", (byte)3, new StructMetaData((byte)12, GoodsIncomeRuleTO.class)));
      tmpMap.put(CalcRuleTO._Fields.ORDER_RECEIVE_AMOUNT_RULE, new FieldMetaData("orderReceiveAmountRule", (byte)3, new StructMetaData((byte)12, OrderIncomeAmtRuleTO.class)));
      tmpMap.put(CalcRuleTO._Fields.CRM_BENEFITS_SALE_CALC_RULE, new FieldMetaData("crmBenefitsSaleCalcRule", (byte)3, new StructMetaData((byte)12, CrmBenefitsSaleCalcRuleTO.class)));
      // Wrapping after all puts means the public map is complete and read-only from the moment the
      // class is initialized.
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Registers the map with Thrift's FieldMetaData so generic code can look up this struct's
      // member descriptions by class.
      FieldMetaData.addStructMetaDataMap(CalcRuleTO.class, metaDataMap);
   }

   /**
    * Each constant pairs a member with its Thrift id and its name; the ids must match the field
    * descriptors and the standard reader's case labels.
    */
   public static enum _Fields implements TFieldIdEnum {
      ORDER_PAID_AMOUNT_RULE((short)1, "orderPaidAmountRule"),
      GOODS_ORIGINAL_PRICE_RULE((short)2, "goodsOriginalPriceRule"),
      CRM_RECHARGE_CALC_RULE((short)3, "crmRechargeCalcRule"),
      TURNOVER_CALC_RULE((short)4, "turnoverCalcRule"),
      GOODS_RECEIVE_PRICE_RULE((short)5, "goodsReceivePriceRule"),
      ORDER_RECEIVE_AMOUNT_RULE((short)6, "orderReceiveAmountRule"),
      CRM_BENEFITS_SALE_CALC_RULE((short)7, "crmBenefitsSaleCalcRule");

      /**
       * Filled by the enum's static block, so findByName works only after _Fields is initialized.
       */
      private static final Map<String, _Fields> byName = new HashMap<>();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Maps ids 1 to 7 to constants and returns null for anything else; for example, 8 or 0 gives
       * null.
       */
      public static _Fields findByThriftId(int fieldId) {
         switch(fieldId) {
            case 1:
               return ORDER_PAID_AMOUNT_RULE;
            case 2:
               return GOODS_ORIGINAL_PRICE_RULE;
            case 3:
               return CRM_RECHARGE_CALC_RULE;
            case 4:
               return TURNOVER_CALC_RULE;
            case 5:
               return GOODS_RECEIVE_PRICE_RULE;
            case 6:
               return ORDER_RECEIVE_AMOUNT_RULE;
            case 7:
               return CRM_BENEFITS_SALE_CALC_RULE;
            default:
               return null;
         }
      }

      /**
       * Same lookup as findByThriftId, but an unknown id such as 8 throws IllegalArgumentException
       * with the message "Field 8 doesn't exist!".
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
         _Fields fields = findByThriftId(fieldId);
         if (fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
         } else {
            return fields;
         }
      }

      /**
       * The lookup is an exact, case-sensitive match on the member name; an unknown or null name
       * returns null.
       */
      public static _Fields findByName(String name) {
         return byName.get(name);
      }

      private _Fields(short thriftId, String fieldName) {
         this._thriftId = thriftId;
         this._fieldName = fieldName;
      }

      public short getThriftFieldId() {
         return this._thriftId;
      }

      public String getFieldName() {
         return this._fieldName;
      }

      static {
         for (_Fields field : EnumSet.allOf(_Fields.class)) {
            byName.put(field.getFieldName(), field);
         }
      }
   }

   /**
    * Hands out a new tuple scheme on every call; the scheme keeps no state between calls.
    */
   private static class CalcRuleTOTupleSchemeFactory implements SchemeFactory {
      private CalcRuleTOTupleSchemeFactory() {
      }

      public CalcRuleTOTupleScheme getScheme() {
         return new CalcRuleTOTupleScheme();
      }
   }

   /**
    * The tuple form writes no per-field headers, so writer and reader must agree on the same seven
    * members in the same order for the data to line up.
    */
   private static class CalcRuleTOTupleScheme extends TupleScheme<CalcRuleTO> {
      private CalcRuleTOTupleScheme() {
      }

      public void write(TProtocol prot, CalcRuleTO struct) throws TException {
         TTupleProtocol oprot = (TTupleProtocol)prot;
         // Bit i stands for the member with id i + 1, so bits 0 to 6 cover ids 1 to 7.
         BitSet optionals = new BitSet();
         if (struct.isSetOrderPaidAmountRule()) {
            optionals.set(0);
         }

         if (struct.isSetGoodsOriginalPriceRule()) {
            optionals.set(1);
         }

         if (struct.isSetCrmRechargeCalcRule()) {
            optionals.set(2);
         }

         if (struct.isSetTurnoverCalcRule()) {
            optionals.set(3);
         }

         if (struct.isSetGoodsReceivePriceRule()) {
            optionals.set(4);
         }

         if (struct.isSetOrderReceiveAmountRule()) {
            optionals.set(5);
         }

         if (struct.isSetCrmBenefitsSaleCalcRule()) {
            optionals.set(6);
         }

         // The presence bits are handed to oprot.writeBitSet with width 7 before any member, matching the
         // iprot.readBitSet(7) call on the reading side; for example, with only turnoverCalcRule and
         // crmBenefitsSaleCalcRule set, bits 3 and 6 are on.
         oprot.writeBitSet(optionals, 7);
         // Members are written in the same bit order and only when set, so in the example above
         // turnoverCalcRule is written and then crmBenefitsSaleCalcRule, with nothing in between.
         if (struct.isSetOrderPaidAmountRule()) {
            struct.orderPaidAmountRule.write(oprot);
         }

         if (struct.isSetGoodsOriginalPriceRule()) {
            struct.goodsOriginalPriceRule.write(oprot);
         }

         if (struct.isSetCrmRechargeCalcRule()) {
            struct.crmRechargeCalcRule.write(oprot);
         }

         if (struct.isSetTurnoverCalcRule()) {
            struct.turnoverCalcRule.write(oprot);
         }

         if (struct.isSetGoodsReceivePriceRule()) {
            struct.goodsReceivePriceRule.write(oprot);
         }

         if (struct.isSetOrderReceiveAmountRule()) {
            struct.orderReceiveAmountRule.write(oprot);
         }

         if (struct.isSetCrmBenefitsSaleCalcRule()) {
            struct.crmBenefitsSaleCalcRule.write(oprot);
         }

      }

      /**
       * Members are not cleared first: a member whose bit is off keeps whatever value the object
       * already held, so reading into a reused instance can leave older members in place.
       */
      public void read(TProtocol prot, CalcRuleTO struct) throws TException {
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Passes the same width 7 that the writer used; a different width would put the presence
         // bits out of step with the members that follow.
         BitSet incoming = iprot.readBitSet(7);
         if (incoming.get(0)) {
            // A new object is created and filled from the stream before being marked set, so
            // setOrderPaidAmountRuleIsSet(true) always finds a non-null member.
            struct.orderPaidAmountRule = new OrderPaidAmountRuleTO();
            struct.orderPaidAmountRule.read(iprot);
            struct.setOrderPaidAmountRuleIsSet(true);
         }

         if (incoming.get(1)) {
            struct.goodsOriginalPriceRule = new GoodsOriginalPriceRuleTO();
            struct.goodsOriginalPriceRule.read(iprot);
            struct.setGoodsOriginalPriceRuleIsSet(true);
         }

         if (incoming.get(2)) {
            struct.crmRechargeCalcRule = new CrmRechargeCalcRuleTO();
            struct.crmRechargeCalcRule.read(iprot);
            struct.setCrmRechargeCalcRuleIsSet(true);
         }

         if (incoming.get(3)) {
            struct.turnoverCalcRule = new TurnoverCalcRuleTO();
            struct.turnoverCalcRule.read(iprot);
            struct.setTurnoverCalcRuleIsSet(true);
         }

         if (incoming.get(4)) {
            struct.goodsReceivePriceRule = new GoodsIncomeRuleTO();
            struct.goodsReceivePriceRule.read(iprot);
            struct.setGoodsReceivePriceRuleIsSet(true);
         }

         if (incoming.get(5)) {
            struct.orderReceiveAmountRule = new OrderIncomeAmtRuleTO();
            struct.orderReceiveAmountRule.read(iprot);
            struct.setOrderReceiveAmountRuleIsSet(true);
         }

         if (incoming.get(6)) {
            struct.crmBenefitsSaleCalcRule = new CrmBenefitsSaleCalcRuleTO();
            struct.crmBenefitsSaleCalcRule.read(iprot);
            struct.setCrmBenefitsSaleCalcRuleIsSet(true);
         }

      }
   }

   /**
    * Hands out a new standard scheme on every call.
    */
   private static class CalcRuleTOStandardSchemeFactory implements SchemeFactory {
      private CalcRuleTOStandardSchemeFactory() {
      }

      public CalcRuleTOStandardScheme getScheme() {
         return new CalcRuleTOStandardScheme();
      }
   }

   /**
    * The standard form frames each present member with its own descriptor, so a reader can take
    * members in any order and pass over ids it does not know.
    */
   private static class CalcRuleTOStandardScheme extends StandardScheme<CalcRuleTO> {
      private CalcRuleTOStandardScheme() {
      }

      /**
       * Like the tuple reader, it assigns only the members found in the input and leaves the
       * others as they were.
       */
      public void read(TProtocol iprot, CalcRuleTO struct) throws TException {
         iprot.readStructBegin();

         // Reads one field header per pass through iprot.readFieldBegin() and leaves only by the return inside,
         // once a header with type equal to 0 arrives.
         while(true) {
            TField schemeField = iprot.readFieldBegin();
            // Before returning, iprot.readStructEnd() is called and then validate, so validate sees the
            // members just read.
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               struct.validate();
               return;
            }

            // Dispatches on schemeField.id, compared against the member ids 1 to 7 that the field
            // descriptors declare.
            switch(schemeField.id) {
               case 1:
                  // A known id is decoded into a member only when its type equals 12, the same type
                  // code written in the descriptors; otherwise the header goes to TProtocolUtil.skip
                  // and the member stays unchanged.
                  if (schemeField.type == 12) {
                     struct.orderPaidAmountRule = new OrderPaidAmountRuleTO();
                     struct.orderPaidAmountRule.read(iprot);
                     struct.setOrderPaidAmountRuleIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 2:
                  if (schemeField.type == 12) {
                     struct.goodsOriginalPriceRule = new GoodsOriginalPriceRuleTO();
                     struct.goodsOriginalPriceRule.read(iprot);
                     struct.setGoodsOriginalPriceRuleIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 3:
                  if (schemeField.type == 12) {
                     struct.crmRechargeCalcRule = new CrmRechargeCalcRuleTO();
                     struct.crmRechargeCalcRule.read(iprot);
                     struct.setCrmRechargeCalcRuleIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 4:
                  if (schemeField.type == 12) {
                     struct.turnoverCalcRule = new TurnoverCalcRuleTO();
                     struct.turnoverCalcRule.read(iprot);
                     struct.setTurnoverCalcRuleIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 5:
                  if (schemeField.type == 12) {
                     struct.goodsReceivePriceRule = new GoodsIncomeRuleTO();
                     struct.goodsReceivePriceRule.read(iprot);
                     struct.setGoodsReceivePriceRuleIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 6:
                  if (schemeField.type == 12) {
                     struct.orderReceiveAmountRule = new OrderIncomeAmtRuleTO();
                     struct.orderReceiveAmountRule.read(iprot);
                     struct.setOrderReceiveAmountRuleIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 7:
                  if (schemeField.type == 12) {
                     struct.crmBenefitsSaleCalcRule = new CrmBenefitsSaleCalcRuleTO();
                     struct.crmBenefitsSaleCalcRule.read(iprot);
                     struct.setCrmBenefitsSaleCalcRuleIsSet(true);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               // Ids outside 1 to 7 go to TProtocolUtil.skip as well, so input carrying extra ids is
               // read without changing any member.
               default:
                  TProtocolUtil.skip(iprot, schemeField.type);
            }

            // Called after every field, whether it was decoded into a member or handed to
            // TProtocolUtil.skip.
            iprot.readFieldEnd();
         }
      }

      /**
       * Writes members in id order 1 to 7 and leaves out every null member, so an empty instance
       * writes only the struct framing.
       */
      public void write(TProtocol oprot, CalcRuleTO struct) throws TException {
         // Runs before anything is written, so a failure there leaves the output untouched.
         struct.validate();
         oprot.writeStructBegin(CalcRuleTO.STRUCT_DESC);
         // Each present member is written between oprot.writeFieldBegin with its descriptor and oprot.writeFieldEnd, so the
         // reader gets its id and type code ahead of the nested data.
         if (struct.orderPaidAmountRule != null) {
            oprot.writeFieldBegin(CalcRuleTO.ORDER_PAID_AMOUNT_RULE_FIELD_DESC);
            struct.orderPaidAmountRule.write(oprot);
            oprot.writeFieldEnd();
         }

         if (struct.goodsOriginalPriceRule != null) {
            oprot.writeFieldBegin(CalcRuleTO.GOODS_ORIGINAL_PRICE_RULE_FIELD_DESC);
            struct.goodsOriginalPriceRule.write(oprot);
            oprot.writeFieldEnd();
         }

         if (struct.crmRechargeCalcRule != null) {
            oprot.writeFieldBegin(CalcRuleTO.CRM_RECHARGE_CALC_RULE_FIELD_DESC);
            struct.crmRechargeCalcRule.write(oprot);
            oprot.writeFieldEnd();
         }

         if (struct.turnoverCalcRule != null) {
            oprot.writeFieldBegin(CalcRuleTO.TURNOVER_CALC_RULE_FIELD_DESC);
            struct.turnoverCalcRule.write(oprot);
            oprot.writeFieldEnd();
         }

         if (struct.goodsReceivePriceRule != null) {
            oprot.writeFieldBegin(CalcRuleTO.GOODS_RECEIVE_PRICE_RULE_FIELD_DESC);
            struct.goodsReceivePriceRule.write(oprot);
            oprot.writeFieldEnd();
         }

         if (struct.orderReceiveAmountRule != null) {
            oprot.writeFieldBegin(CalcRuleTO.ORDER_RECEIVE_AMOUNT_RULE_FIELD_DESC);
            struct.orderReceiveAmountRule.write(oprot);
            oprot.writeFieldEnd();
         }

         if (struct.crmBenefitsSaleCalcRule != null) {
            oprot.writeFieldBegin(CalcRuleTO.CRM_BENEFITS_SALE_CALC_RULE_FIELD_DESC);
            struct.crmBenefitsSaleCalcRule.write(oprot);
            oprot.writeFieldEnd();
         }

         // oprot.writeFieldStop and then oprot.writeStructEnd run after the last member, even when no member was written.
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }
}
