/*
 * Holds one set of goods data as a Thrift struct with fourteen numbered fields: eleven lists of
 * nested structs, two single nested structs, an int and a long. Reference fields count as present
 * when non-null. The int and the long keep their presence in a two-bit BitSet, and setters, clear,
 * the copy constructor and both readers keep that BitSet in step. read and write pick one of two
 * inner schemes from the static schemes map. The standard scheme writes a header for each field
 * with its id, while the tuple scheme writes a 14-bit presence mask followed only by the present
 * values. Java serialization goes through the same read and write over a compact protocol.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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
 * Implements TBase with _Fields as its key type. Generic Thrift code can therefore reach every
 * field through setFieldValue, getFieldValue and isSet, using the enum constants below instead of
 * the typed accessors.
 */
public class PosAllGoodsV1TO implements Serializable, Cloneable, TBase<PosAllGoodsV1TO, PosAllGoodsV1TO._Fields> {
   /**
    * Name descriptor that the standard writer emits before any field. It carries no field data and
    * is not consulted by either reader.
    */
   private static final TStruct STRUCT_DESC = new TStruct("PosAllGoodsV1TO");

   /**
    * Each descriptor pairs a field name with a type byte and the field id. The type byte is 15 for
    * every List field, 12 for the two single struct fields, 8 for the int and 10 for the long. The
    * standard reader checks incoming fields against these same bytes, so a descriptor and its
    * reader case must change together.
    */
   private static final TField POS_MENU_LIST_FIELD_DESC = new TField("posMenuList", (byte)15, (short)1);
   private static final TField POS_CATEGORY_LIST_FIELD_DESC = new TField("posCategoryList", (byte)15, (short)2);
   private static final TField POS_ATTR_LIST_FIELD_DESC = new TField("posAttrList", (byte)15, (short)3);
   private static final TField POS_TABLE_AREA_GOODS_CONFIG_FIELD_DESC = new TField("posTableAreaGoodsConfig", (byte)12, (short)4);
   private static final TField POS_BANQUET_V1_TOS_FIELD_DESC = new TField("posBanquetV1TOS", (byte)15, (short)5);
   private static final TField BASIC_CATEGORIES_FIELD_DESC = new TField("basicCategories", (byte)15, (short)6);
   private static final TField DISPLAY_CATEGORIES_FIELD_DESC = new TField("displayCategories", (byte)15, (short)7);
   private static final TField POS_COMBO_LIST_FIELD_DESC = new TField("posComboList", (byte)15, (short)8);
   private static final TField POS_GOODS_SPU_LIST_FIELD_DESC = new TField("posGoodsSpuList", (byte)15, (short)9);
   private static final TField CURR_EFFECTIVE_CATEGORY_FIELD_DESC = new TField("currEffectiveCategory", (byte)8, (short)10);
   private static final TField ALL_GOODS_METHOD_GROUP_LIST_FIELD_DESC = new TField("allGoodsMethodGroupList", (byte)15, (short)11);
   private static final TField CURR_EFFECTIVE_CATEGORY_GROUP_CODE_FIELD_DESC = new TField("currEffectiveCategoryGroupCode", (byte)10, (short)12);
   private static final TField POS_GOODS_RANK_V1_TO_FIELD_DESC = new TField("posGoodsRankV1TO", (byte)12, (short)13);
   private static final TField POS_FORMULAS_FIELD_DESC = new TField("posFormulas", (byte)15, (short)14);

   /**
    * Keyed by scheme class and filled in the static block with exactly two factories. read and
    * write consult it on every call.
    */
   private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
   /**
    * The reference fields are public and may be assigned directly. Assigning null here has the
    * same effect as calling the matching unset method, because isSet for these fields only tests
    * for null.
    */
   public List<PosMenusV1TO> posMenuList;
   public List<PosGoodsCateV1TO> posCategoryList;
   public List<PosAttrV1TO> posAttrList;
   public PosTableAreaGoodsConfigV1TO posTableAreaGoodsConfig;
   public List<PosBanquetV1TO> posBanquetV1TOS;
   public List<PosCategoryV1TO> basicCategories;
   public List<PosCategoryV1TO> displayCategories;
   public List<PosComboV1TO> posComboList;
   public List<PosGoodsSpuV1TO> posGoodsSpuList;
   /**
    * Plain int whose presence lives in bit 0 of __isset_bit_vector, not in a sentinel value. Zero
    * is both the default and a legal value, so the bit is the only way to tell them apart.
    */
   public int currEffectiveCategory;
   public List<PosMethodGroupV1TO> allGoodsMethodGroupList;
   /**
    * Long counterpart of currEffectiveCategory. Its presence is bit 1 of __isset_bit_vector.
    */
   public long currEffectiveCategoryGroupCode;
   public PosGoodsRankV1TO posGoodsRankV1TO;
   public List<PosFormulaTO> posFormulas;

   /**
    * Unmodifiable per-field metadata built once in the static block. It is keyed by _Fields and is
    * backed by an EnumMap, so it iterates in declaration order.
    */
   public static final Map<PosAllGoodsV1TO._Fields, FieldMetaData> metaDataMap;
   /**
    * Bit positions in __isset_bit_vector for the two primitive fields. The accessors below use the
    * literals 0 and 1 directly, so these constants and those literals must stay in agreement.
    */
   private static final int __CURREFFECTIVECATEGORY_ISSET_ID = 0;
   private static final int __CURREFFECTIVECATEGORYGROUPCODE_ISSET_ID = 1;
   /**
    * Only the int and the long need explicit presence bits. A new BitSet has every bit clear, so a
    * fresh instance reports both primitives unset even though each holds 0.
    */
   private BitSet __isset_bit_vector = new BitSet(2);

   /**
    * Leaves every reference field null and both presence bits clear, so isSet returns false for
    * all fourteen fields.
    */
   public PosAllGoodsV1TO() {
   }

   /**
    * Clears this BitSet and ORs in the source's bits, so this instance ends with exactly other's
    * presence bits. Each present list is rebuilt as a new ArrayList of new element objects from
    * the element type's copy constructor, and the two single struct fields are rebuilt the same
    * way. Absent fields stay null. A null other throws NullPointerException at the first access to
    * its BitSet.
    */
   public PosAllGoodsV1TO(PosAllGoodsV1TO other) {
      this.__isset_bit_vector.clear();
      this.__isset_bit_vector.or(other.__isset_bit_vector);
      PosMenusV1TO elem1;
      if (other.isSetPosMenuList()) {
         // A fresh list means that later adds or removes on either instance's list do not show up
         // in the other's, even though both start with the same element count and order.
         List<PosMenusV1TO> __this__posMenuList = new ArrayList();
         Iterator i1 = other.posMenuList.iterator();

         while(i1.hasNext()) {
            elem1 = (PosMenusV1TO)i1.next();
            // Elements are added in iteration order, so the copy keeps the source's ordering.
            // equals and compareTo depend on that ordering.
            __this__posMenuList.add(new PosMenusV1TO(elem1));
         }

         this.posMenuList = __this__posMenuList;
      }

      PosGoodsCateV1TO elem2;
         if (other.isSetPosCategoryList()) {
            List<PosGoodsCateV1TO> __this__posCategoryList = new ArrayList();
            Iterator i2 = other.posCategoryList.iterator();

            while(i2.hasNext()) {
               elem2 = (PosGoodsCateV1TO)i2.next();
               __this__posCategoryList.add(new PosGoodsCateV1TO(elem2));
            }

            this.posCategoryList = __this__posCategoryList;
         }

      PosAttrV1TO elem3;
         if (other.isSetPosAttrList()) {
            List<PosAttrV1TO> __this__posAttrList = new ArrayList();
            Iterator i3 = other.posAttrList.iterator();

            while(i3.hasNext()) {
               elem3 = (PosAttrV1TO)i3.next();
               __this__posAttrList.add(new PosAttrV1TO(elem3));
            }

            this.posAttrList = __this__posAttrList;
         }

      if (other.isSetPosTableAreaGoodsConfig()) {
         // Runs only when other holds a non-null config, so an absent config stays null here
         // instead of becoming an empty object.
         this.posTableAreaGoodsConfig = new PosTableAreaGoodsConfigV1TO(other.posTableAreaGoodsConfig);
      }

      PosBanquetV1TO elem4;
         if (other.isSetPosBanquetV1TOS()) {
            List<PosBanquetV1TO> __this__posBanquetV1TOS = new ArrayList();
            Iterator i4 = other.posBanquetV1TOS.iterator();

            while(i4.hasNext()) {
               elem4 = (PosBanquetV1TO)i4.next();
               __this__posBanquetV1TOS.add(new PosBanquetV1TO(elem4));
            }

            this.posBanquetV1TOS = __this__posBanquetV1TOS;
         }

      PosCategoryV1TO elem5;
         if (other.isSetBasicCategories()) {
            List<PosCategoryV1TO> __this__basicCategories = new ArrayList();
            Iterator i5 = other.basicCategories.iterator();

            while(i5.hasNext()) {
               elem5 = (PosCategoryV1TO)i5.next();
               __this__basicCategories.add(new PosCategoryV1TO(elem5));
            }

            this.basicCategories = __this__basicCategories;
         }

      // Reuses the elem5 variable declared for basicCategories, because both lists hold
      // PosCategoryV1TO. The two lists are still copied into separate new ArrayLists.
      if (other.isSetDisplayCategories()) {
         List<PosCategoryV1TO> __this__displayCategories = new ArrayList();
         Iterator i6 = other.displayCategories.iterator();

         while(i6.hasNext()) {
            elem5 = (PosCategoryV1TO)i6.next();
            __this__displayCategories.add(new PosCategoryV1TO(elem5));
         }

         this.displayCategories = __this__displayCategories;
      }

      PosComboV1TO elem6;
         if (other.isSetPosComboList()) {
            List<PosComboV1TO> __this__posComboList = new ArrayList();
            Iterator i7 = other.posComboList.iterator();

            while(i7.hasNext()) {
               elem6 = (PosComboV1TO)i7.next();
               __this__posComboList.add(new PosComboV1TO(elem6));
            }

            this.posComboList = __this__posComboList;
         }

      PosGoodsSpuV1TO elem7;
         if (other.isSetPosGoodsSpuList()) {
            List<PosGoodsSpuV1TO> __this__posGoodsSpuList = new ArrayList();
            Iterator i8 = other.posGoodsSpuList.iterator();

            while(i8.hasNext()) {
               elem7 = (PosGoodsSpuV1TO)i8.next();
               __this__posGoodsSpuList.add(new PosGoodsSpuV1TO(elem7));
            }

            this.posGoodsSpuList = __this__posGoodsSpuList;
         }

      // Copied by value even when other's bit 0 is clear. The bits already copied at the top
      // decide whether this value counts as set.
      this.currEffectiveCategory = other.currEffectiveCategory;
      PosMethodGroupV1TO elem8;
         if (other.isSetAllGoodsMethodGroupList()) {
            List<PosMethodGroupV1TO> __this__allGoodsMethodGroupList = new ArrayList();
            Iterator i9 = other.allGoodsMethodGroupList.iterator();

            while(i9.hasNext()) {
               elem8 = (PosMethodGroupV1TO)i9.next();
               __this__allGoodsMethodGroupList.add(new PosMethodGroupV1TO(elem8));
            }

            this.allGoodsMethodGroupList = __this__allGoodsMethodGroupList;
         }

      // Same rule as for currEffectiveCategory: the value is always copied, and bit 1 copied
      // earlier decides presence.
      this.currEffectiveCategoryGroupCode = other.currEffectiveCategoryGroupCode;
      if (other.isSetPosGoodsRankV1TO()) {
         // The rank struct is rebuilt only when present, matching the treatment of
         // posTableAreaGoodsConfig.
         this.posGoodsRankV1TO = new PosGoodsRankV1TO(other.posGoodsRankV1TO);
      }

      PosFormulaTO elem9;
         if (other.isSetPosFormulas()) {
            List<PosFormulaTO> __this__posFormulas = new ArrayList();
            Iterator i10 = other.posFormulas.iterator();

            while(i10.hasNext()) {
               elem9 = (PosFormulaTO)i10.next();
               __this__posFormulas.add(new PosFormulaTO(elem9));
            }

            this.posFormulas = __this__posFormulas;
         }

   }

   /**
    * Stores every argument by reference with no copying, so the caller's lists stay shared with
    * this object. Both presence bits are forced on, so the int and the long count as set even when
    * 0 is passed. A null reference argument leaves that field unset.
    */
   public PosAllGoodsV1TO(List<PosMenusV1TO> posMenuList, List<PosGoodsCateV1TO> posCategoryList, List<PosAttrV1TO> posAttrList, PosTableAreaGoodsConfigV1TO posTableAreaGoodsConfig, List<PosBanquetV1TO> posBanquetV1TOS, List<PosCategoryV1TO> basicCategories, List<PosCategoryV1TO> displayCategories, List<PosComboV1TO> posComboList, List<PosGoodsSpuV1TO> posGoodsSpuList, int currEffectiveCategory, List<PosMethodGroupV1TO> allGoodsMethodGroupList, long currEffectiveCategoryGroupCode, PosGoodsRankV1TO posGoodsRankV1TO, List<PosFormulaTO> posFormulas) {
      this();
      this.posMenuList = posMenuList;
      this.posCategoryList = posCategoryList;
      this.posAttrList = posAttrList;
      this.posTableAreaGoodsConfig = posTableAreaGoodsConfig;
      this.posBanquetV1TOS = posBanquetV1TOS;
      this.basicCategories = basicCategories;
      this.displayCategories = displayCategories;
      this.posComboList = posComboList;
      this.posGoodsSpuList = posGoodsSpuList;
      this.currEffectiveCategory = currEffectiveCategory;
      // Called after the assignment so that a value of 0 still counts as present. Without it, a
      // tuple write would leave the field out.
      this.setCurrEffectiveCategoryIsSet(true);
      this.allGoodsMethodGroupList = allGoodsMethodGroupList;
      this.currEffectiveCategoryGroupCode = currEffectiveCategoryGroupCode;
      this.setCurrEffectiveCategoryGroupCodeIsSet(true);
      this.posGoodsRankV1TO = posGoodsRankV1TO;
      this.posFormulas = posFormulas;
   }

   /**
    * Delegates to the copy constructor, so it follows the same rules: new lists and new element
    * objects, with presence bits copied exactly.
    */
   public PosAllGoodsV1TO deepCopy() {
      return new PosAllGoodsV1TO(this);
   }

   /**
    * Returns the object to the state of the no-argument constructor. Clearing a bit alone would
    * already make isSet false. Zeroing the number as well keeps equals, which compares primitives
    * by value, from seeing a stale value, and keeps toString from printing it.
    */
   public void clear() {
      this.posMenuList = null;
      this.posCategoryList = null;
      this.posAttrList = null;
      this.posTableAreaGoodsConfig = null;
      this.posBanquetV1TOS = null;
      this.basicCategories = null;
      this.displayCategories = null;
      this.posComboList = null;
      this.posGoodsSpuList = null;
      this.setCurrEffectiveCategoryIsSet(false);
      this.currEffectiveCategory = 0;
      this.allGoodsMethodGroupList = null;
      this.setCurrEffectiveCategoryGroupCodeIsSet(false);
      this.currEffectiveCategoryGroupCode = 0L;
      this.posGoodsRankV1TO = null;
      this.posFormulas = null;
   }

   /**
    * Returns 0 both when the list is null and when it is empty, so a 0 here does not tell whether
    * the field is set. Use isSetPosMenuList for that.
    */
   public int getPosMenuListSize() {
      return this.posMenuList == null ? 0 : this.posMenuList.size();
   }

   /**
    * Returns null, not an empty iterator, when the list is unset, so callers must check for null
    * before calling hasNext.
    */
   public Iterator<PosMenusV1TO> getPosMenuListIterator() {
      return this.posMenuList == null ? null : this.posMenuList.iterator();
   }

   /**
    * Creates an ArrayList on first use, which also makes the field count as set. Null elements are
    * accepted and stored as given.
    */
   public void addToPosMenuList(PosMenusV1TO elem) {
      if (this.posMenuList == null) {
         this.posMenuList = new ArrayList();
      }

      this.posMenuList.add(elem);
   }

   /**
    * Returns the live list rather than a copy made here, so changes made through it are changes to
    * this object.
    */
   public List<PosMenusV1TO> getPosMenuList() {
      return this.posMenuList;
   }

   /**
    * Stores the given reference without copying and returns this so calls can be chained. Passing
    * null unsets the field.
    */
   public PosAllGoodsV1TO setPosMenuList(List<PosMenusV1TO> posMenuList) {
      this.posMenuList = posMenuList;
      return this;
   }

   public void unsetPosMenuList() {
      this.posMenuList = null;
   }

   /**
    * Presence for every reference field is just a null check. An empty list still counts as set,
    * and both schemes write it out with a size of zero.
    */
   public boolean isSetPosMenuList() {
      return this.posMenuList != null;
   }

   /**
    * Passing true does nothing, because a reference field becomes set only when a non-null value
    * is assigned; passing false nulls the field. The readers call this with true after storing the
    * list, where it has no effect but keeps the pattern shared with the primitive fields.
    */
   public void setPosMenuListIsSet(boolean value) {
      if (!value) {
         this.posMenuList = null;
      }

   }

   public int getPosCategoryListSize() {
      return this.posCategoryList == null ? 0 : this.posCategoryList.size();
   }

   public Iterator<PosGoodsCateV1TO> getPosCategoryListIterator() {
      return this.posCategoryList == null ? null : this.posCategoryList.iterator();
   }

   public void addToPosCategoryList(PosGoodsCateV1TO elem) {
      if (this.posCategoryList == null) {
         this.posCategoryList = new ArrayList();
      }

      this.posCategoryList.add(elem);
   }

   public List<PosGoodsCateV1TO> getPosCategoryList() {
      return this.posCategoryList;
   }

   public PosAllGoodsV1TO setPosCategoryList(List<PosGoodsCateV1TO> posCategoryList) {
      this.posCategoryList = posCategoryList;
      return this;
   }

   public void unsetPosCategoryList() {
      this.posCategoryList = null;
   }

   /**
    * Same null test as for posMenuList. The tuple writer uses it to decide bit 1 of its mask.
    */
   public boolean isSetPosCategoryList() {
      return this.posCategoryList != null;
   }

   public void setPosCategoryListIsSet(boolean value) {
      if (!value) {
         this.posCategoryList = null;
      }

   }

   public int getPosAttrListSize() {
      return this.posAttrList == null ? 0 : this.posAttrList.size();
   }

   public Iterator<PosAttrV1TO> getPosAttrListIterator() {
      return this.posAttrList == null ? null : this.posAttrList.iterator();
   }

   public void addToPosAttrList(PosAttrV1TO elem) {
      if (this.posAttrList == null) {
         this.posAttrList = new ArrayList();
      }

      this.posAttrList.add(elem);
   }

   public List<PosAttrV1TO> getPosAttrList() {
      return this.posAttrList;
   }

   public PosAllGoodsV1TO setPosAttrList(List<PosAttrV1TO> posAttrList) {
      this.posAttrList = posAttrList;
      return this;
   }

   public void unsetPosAttrList() {
      this.posAttrList = null;
   }

   /**
    * Null test that decides bit 2 of the tuple mask and whether the standard writer emits field 3.
    */
   public boolean isSetPosAttrList() {
      return this.posAttrList != null;
   }

   public void setPosAttrListIsSet(boolean value) {
      if (!value) {
         this.posAttrList = null;
      }

   }

   /**
    * Single nested struct, not a list, so it has no size, iterator or add helper.
    */
   public PosTableAreaGoodsConfigV1TO getPosTableAreaGoodsConfig() {
      return this.posTableAreaGoodsConfig;
   }

   /**
    * Stores the reference as given. Only the copy constructor and deepCopy build a new
    * PosTableAreaGoodsConfigV1TO from an existing one.
    */
   public PosAllGoodsV1TO setPosTableAreaGoodsConfig(PosTableAreaGoodsConfigV1TO posTableAreaGoodsConfig) {
      this.posTableAreaGoodsConfig = posTableAreaGoodsConfig;
      return this;
   }

   public void unsetPosTableAreaGoodsConfig() {
      this.posTableAreaGoodsConfig = null;
   }

   /**
    * Decides bit 3 of the tuple mask and whether field 4 is written by the standard writer.
    */
   public boolean isSetPosTableAreaGoodsConfig() {
      return this.posTableAreaGoodsConfig != null;
   }

   public void setPosTableAreaGoodsConfigIsSet(boolean value) {
      if (!value) {
         this.posTableAreaGoodsConfig = null;
      }

   }

   public int getPosBanquetV1TOSSize() {
      return this.posBanquetV1TOS == null ? 0 : this.posBanquetV1TOS.size();
   }

   public Iterator<PosBanquetV1TO> getPosBanquetV1TOSIterator() {
      return this.posBanquetV1TOS == null ? null : this.posBanquetV1TOS.iterator();
   }

   /**
    * Lazily creates the list as the other add methods do, so the first add also marks the field
    * present.
    */
   public void addToPosBanquetV1TOS(PosBanquetV1TO elem) {
      if (this.posBanquetV1TOS == null) {
         this.posBanquetV1TOS = new ArrayList();
      }

      this.posBanquetV1TOS.add(elem);
   }

   public List<PosBanquetV1TO> getPosBanquetV1TOS() {
      return this.posBanquetV1TOS;
   }

   public PosAllGoodsV1TO setPosBanquetV1TOS(List<PosBanquetV1TO> posBanquetV1TOS) {
      this.posBanquetV1TOS = posBanquetV1TOS;
      return this;
   }

   public void unsetPosBanquetV1TOS() {
      this.posBanquetV1TOS = null;
   }

   /**
    * Decides bit 4 of the tuple mask and whether field 5 is written.
    */
   public boolean isSetPosBanquetV1TOS() {
      return this.posBanquetV1TOS != null;
   }

   public void setPosBanquetV1TOSIsSet(boolean value) {
      if (!value) {
         this.posBanquetV1TOS = null;
      }

   }

   /**
    * Holds the same element type as displayCategories but is a separate list with field id 6.
    * equals, compareTo and both schemes treat the two lists independently.
    */
   public int getBasicCategoriesSize() {
      return this.basicCategories == null ? 0 : this.basicCategories.size();
   }

   public Iterator<PosCategoryV1TO> getBasicCategoriesIterator() {
      return this.basicCategories == null ? null : this.basicCategories.iterator();
   }

   public void addToBasicCategories(PosCategoryV1TO elem) {
      if (this.basicCategories == null) {
         this.basicCategories = new ArrayList();
      }

      this.basicCategories.add(elem);
   }

   public List<PosCategoryV1TO> getBasicCategories() {
      return this.basicCategories;
   }

   public PosAllGoodsV1TO setBasicCategories(List<PosCategoryV1TO> basicCategories) {
      this.basicCategories = basicCategories;
      return this;
   }

   public void unsetBasicCategories() {
      this.basicCategories = null;
   }

   /**
    * Decides bit 5 of the tuple mask and whether field 6 is written.
    */
   public boolean isSetBasicCategories() {
      return this.basicCategories != null;
   }

   public void setBasicCategoriesIsSet(boolean value) {
      if (!value) {
         this.basicCategories = null;
      }

   }

   /**
    * Separate from basicCategories despite sharing PosCategoryV1TO. It uses field id 7 and tuple
    * bit 6.
    */
   public int getDisplayCategoriesSize() {
      return this.displayCategories == null ? 0 : this.displayCategories.size();
   }

   public Iterator<PosCategoryV1TO> getDisplayCategoriesIterator() {
      return this.displayCategories == null ? null : this.displayCategories.iterator();
   }

   public void addToDisplayCategories(PosCategoryV1TO elem) {
      if (this.displayCategories == null) {
         this.displayCategories = new ArrayList();
      }

      this.displayCategories.add(elem);
   }

   public List<PosCategoryV1TO> getDisplayCategories() {
      return this.displayCategories;
   }

   public PosAllGoodsV1TO setDisplayCategories(List<PosCategoryV1TO> displayCategories) {
      this.displayCategories = displayCategories;
      return this;
   }

   public void unsetDisplayCategories() {
      this.displayCategories = null;
   }

   public boolean isSetDisplayCategories() {
      return this.displayCategories != null;
   }

   public void setDisplayCategoriesIsSet(boolean value) {
      if (!value) {
         this.displayCategories = null;
      }

   }

   /**
    * Null gives 0, the same as an empty list, so use isSetPosComboList to tell the two apart.
    */
   public int getPosComboListSize() {
      return this.posComboList == null ? 0 : this.posComboList.size();
   }

   public Iterator<PosComboV1TO> getPosComboListIterator() {
      return this.posComboList == null ? null : this.posComboList.iterator();
   }

   public void addToPosComboList(PosComboV1TO elem) {
      if (this.posComboList == null) {
         this.posComboList = new ArrayList();
      }

      this.posComboList.add(elem);
   }

   public List<PosComboV1TO> getPosComboList() {
      return this.posComboList;
   }

   public PosAllGoodsV1TO setPosComboList(List<PosComboV1TO> posComboList) {
      this.posComboList = posComboList;
      return this;
   }

   public void unsetPosComboList() {
      this.posComboList = null;
   }

   /**
    * Decides bit 7 of the tuple mask and whether field 8 is written.
    */
   public boolean isSetPosComboList() {
      return this.posComboList != null;
   }

   public void setPosComboListIsSet(boolean value) {
      if (!value) {
         this.posComboList = null;
      }

   }

   public int getPosGoodsSpuListSize() {
      return this.posGoodsSpuList == null ? 0 : this.posGoodsSpuList.size();
   }

   public Iterator<PosGoodsSpuV1TO> getPosGoodsSpuListIterator() {
      return this.posGoodsSpuList == null ? null : this.posGoodsSpuList.iterator();
   }

   public void addToPosGoodsSpuList(PosGoodsSpuV1TO elem) {
      if (this.posGoodsSpuList == null) {
         this.posGoodsSpuList = new ArrayList();
      }

      this.posGoodsSpuList.add(elem);
   }

   public List<PosGoodsSpuV1TO> getPosGoodsSpuList() {
      return this.posGoodsSpuList;
   }

   public PosAllGoodsV1TO setPosGoodsSpuList(List<PosGoodsSpuV1TO> posGoodsSpuList) {
      this.posGoodsSpuList = posGoodsSpuList;
      return this;
   }

   public void unsetPosGoodsSpuList() {
      this.posGoodsSpuList = null;
   }

   /**
    * Decides bit 8 of the tuple mask and whether field 9 is written.
    */
   public boolean isSetPosGoodsSpuList() {
      return this.posGoodsSpuList != null;
   }

   public void setPosGoodsSpuListIsSet(boolean value) {
      if (!value) {
         this.posGoodsSpuList = null;
      }

   }

   /**
    * Returns the stored value even when bit 0 is clear. That value is 0 after construction or
    * clear, or whatever was last set before unsetCurrEffectiveCategory was called.
    */
   public int getCurrEffectiveCategory() {
      return this.currEffectiveCategory;
   }

   /**
    * Sets the value and bit 0 together and returns this for chaining. This is the only typed
    * setter path that marks the int present.
    */
   public PosAllGoodsV1TO setCurrEffectiveCategory(int currEffectiveCategory) {
      this.currEffectiveCategory = currEffectiveCategory;
      this.setCurrEffectiveCategoryIsSet(true);
      return this;
   }

   /**
    * Clears only the presence bit and leaves the number in place. toString and equals still see
    * the old value, but the tuple writer will omit the field.
    */
   public void unsetCurrEffectiveCategory() {
      this.__isset_bit_vector.clear(0);
   }

   /**
    * Reads bit 0, the index named by __CURREFFECTIVECATEGORY_ISSET_ID. Tuple bit 9 is taken from
    * this result.
    */
   public boolean isSetCurrEffectiveCategory() {
      return this.__isset_bit_vector.get(0);
   }

   /**
    * Unlike the IsSet methods of the reference fields, true really marks the field present here,
    * because presence lives only in the bit.
    */
   public void setCurrEffectiveCategoryIsSet(boolean value) {
      this.__isset_bit_vector.set(0, value);
   }

   /**
    * The method-group list follows the same null-means-absent rule. Its tuple bit is 10 and its
    * field id is 11.
    */
   public int getAllGoodsMethodGroupListSize() {
      return this.allGoodsMethodGroupList == null ? 0 : this.allGoodsMethodGroupList.size();
   }

   public Iterator<PosMethodGroupV1TO> getAllGoodsMethodGroupListIterator() {
      return this.allGoodsMethodGroupList == null ? null : this.allGoodsMethodGroupList.iterator();
   }

   public void addToAllGoodsMethodGroupList(PosMethodGroupV1TO elem) {
      if (this.allGoodsMethodGroupList == null) {
         this.allGoodsMethodGroupList = new ArrayList();
      }

      this.allGoodsMethodGroupList.add(elem);
   }

   public List<PosMethodGroupV1TO> getAllGoodsMethodGroupList() {
      return this.allGoodsMethodGroupList;
   }

   public PosAllGoodsV1TO setAllGoodsMethodGroupList(List<PosMethodGroupV1TO> allGoodsMethodGroupList) {
      this.allGoodsMethodGroupList = allGoodsMethodGroupList;
      return this;
   }

   public void unsetAllGoodsMethodGroupList() {
      this.allGoodsMethodGroupList = null;
   }

   /**
    * Decides bit 10 of the tuple mask and whether field 11 is written.
    */
   public boolean isSetAllGoodsMethodGroupList() {
      return this.allGoodsMethodGroupList != null;
   }

   public void setAllGoodsMethodGroupListIsSet(boolean value) {
      if (!value) {
         this.allGoodsMethodGroupList = null;
      }

   }

   /**
    * Returns the stored long whether or not bit 1 is set. An unset value and a set 0 look the same
    * here.
    */
   public long getCurrEffectiveCategoryGroupCode() {
      return this.currEffectiveCategoryGroupCode;
   }

   /**
    * Sets the value and bit 1 together. Both readers reach the same state through the matching
    * IsSet call.
    */
   public PosAllGoodsV1TO setCurrEffectiveCategoryGroupCode(long currEffectiveCategoryGroupCode) {
      this.currEffectiveCategoryGroupCode = currEffectiveCategoryGroupCode;
      this.setCurrEffectiveCategoryGroupCodeIsSet(true);
      return this;
   }

   /**
    * Clears bit 1 only, so the last value stays in the field and is still written by the standard
    * writer, which ignores this bit.
    */
   public void unsetCurrEffectiveCategoryGroupCode() {
      this.__isset_bit_vector.clear(1);
   }

   /**
    * Reads bit 1, the index named by __CURREFFECTIVECATEGORYGROUPCODE_ISSET_ID. Tuple bit 11 comes
    * from this.
    */
   public boolean isSetCurrEffectiveCategoryGroupCode() {
      return this.__isset_bit_vector.get(1);
   }

   /**
    * True marks the long present; false clears the bit without touching the value.
    */
   public void setCurrEffectiveCategoryGroupCodeIsSet(boolean value) {
      this.__isset_bit_vector.set(1, value);
   }

   /**
    * Second single struct field, id 13. Presence is again a null check.
    */
   public PosGoodsRankV1TO getPosGoodsRankV1TO() {
      return this.posGoodsRankV1TO;
   }

   public PosAllGoodsV1TO setPosGoodsRankV1TO(PosGoodsRankV1TO posGoodsRankV1TO) {
      this.posGoodsRankV1TO = posGoodsRankV1TO;
      return this;
   }

   public void unsetPosGoodsRankV1TO() {
      this.posGoodsRankV1TO = null;
   }

   /**
    * Decides bit 12 of the tuple mask and whether field 13 is written.
    */
   public boolean isSetPosGoodsRankV1TO() {
      return this.posGoodsRankV1TO != null;
   }

   public void setPosGoodsRankV1TOIsSet(boolean value) {
      if (!value) {
         this.posGoodsRankV1TO = null;
      }

   }

   /**
    * Last list field, id 14. Null and empty both give 0 here.
    */
   public int getPosFormulasSize() {
      return this.posFormulas == null ? 0 : this.posFormulas.size();
   }

   public Iterator<PosFormulaTO> getPosFormulasIterator() {
      return this.posFormulas == null ? null : this.posFormulas.iterator();
   }

   public void addToPosFormulas(PosFormulaTO elem) {
      if (this.posFormulas == null) {
         this.posFormulas = new ArrayList();
      }

      this.posFormulas.add(elem);
   }

   public List<PosFormulaTO> getPosFormulas() {
      return this.posFormulas;
   }

   public PosAllGoodsV1TO setPosFormulas(List<PosFormulaTO> posFormulas) {
      this.posFormulas = posFormulas;
      return this;
   }

   public void unsetPosFormulas() {
      this.posFormulas = null;
   }

   /**
    * Decides bit 13, the highest bit of the tuple mask, and whether field 14 is written.
    */
   public boolean isSetPosFormulas() {
      return this.posFormulas != null;
   }

   public void setPosFormulasIsSet(boolean value) {
      if (!value) {
         this.posFormulas = null;
      }

   }

   /**
    * Generic setter keyed by _Fields. A null value unsets the field; anything else is cast to the
    * field's declared type, so a value of the wrong class fails with ClassCastException. List
    * casts are unchecked, so the element types inside a list are not verified here.
    */
   public void setFieldValue(PosAllGoodsV1TO._Fields field, Object value) {
      switch(field) {
      case POS_MENU_LIST:
         if (value == null) {
            this.unsetPosMenuList();
         } else {
            this.setPosMenuList((List)value);
         }
         break;
      case POS_CATEGORY_LIST:
         if (value == null) {
            this.unsetPosCategoryList();
         } else {
            this.setPosCategoryList((List)value);
         }
         break;
      case POS_ATTR_LIST:
         if (value == null) {
            this.unsetPosAttrList();
         } else {
            this.setPosAttrList((List)value);
         }
         break;
      case POS_TABLE_AREA_GOODS_CONFIG:
         if (value == null) {
            this.unsetPosTableAreaGoodsConfig();
         } else {
            this.setPosTableAreaGoodsConfig((PosTableAreaGoodsConfigV1TO)value);
         }
         break;
      case POS_BANQUET_V1_TOS:
         if (value == null) {
            this.unsetPosBanquetV1TOS();
         } else {
            this.setPosBanquetV1TOS((List)value);
         }
         break;
      case BASIC_CATEGORIES:
         if (value == null) {
            this.unsetBasicCategories();
         } else {
            this.setBasicCategories((List)value);
         }
         break;
      case DISPLAY_CATEGORIES:
         if (value == null) {
            this.unsetDisplayCategories();
         } else {
            this.setDisplayCategories((List)value);
         }
         break;
      case POS_COMBO_LIST:
         if (value == null) {
            this.unsetPosComboList();
         } else {
            this.setPosComboList((List)value);
         }
         break;
      case POS_GOODS_SPU_LIST:
         if (value == null) {
            this.unsetPosGoodsSpuList();
         } else {
            this.setPosGoodsSpuList((List)value);
         }
         break;
      case CURR_EFFECTIVE_CATEGORY:
         if (value == null) {
            this.unsetCurrEffectiveCategory();
         } else {
            // Takes a boxed Integer and unboxes it through the typed setter, which also turns bit
            // 0 on. A Long passed here fails the cast rather than being narrowed.
            this.setCurrEffectiveCategory((Integer)value);
         }
         break;
      case ALL_GOODS_METHOD_GROUP_LIST:
         if (value == null) {
            this.unsetAllGoodsMethodGroupList();
         } else {
            this.setAllGoodsMethodGroupList((List)value);
         }
         break;
      case CURR_EFFECTIVE_CATEGORY_GROUP_CODE:
         if (value == null) {
            this.unsetCurrEffectiveCategoryGroupCode();
         } else {
            // Takes a boxed Long and turns bit 1 on through the typed setter. An Integer passed
            // here fails the cast.
            this.setCurrEffectiveCategoryGroupCode((Long)value);
         }
         break;
      case POS_GOODS_RANK_V1_TO:
         if (value == null) {
            this.unsetPosGoodsRankV1TO();
         } else {
            this.setPosGoodsRankV1TO((PosGoodsRankV1TO)value);
         }
         break;
      case POS_FORMULAS:
         if (value == null) {
            this.unsetPosFormulas();
         } else {
            this.setPosFormulas((List)value);
         }
      }

   }

   /**
    * Returns the raw field value. The int and the long come back boxed even when unset, so a
    * returned 0 does not mean the field was set. A null field makes the enum switch throw
    * NullPointerException.
    */
   public Object getFieldValue(PosAllGoodsV1TO._Fields field) {
      switch(field) {
      case POS_MENU_LIST:
         return this.getPosMenuList();
      case POS_CATEGORY_LIST:
         return this.getPosCategoryList();
      case POS_ATTR_LIST:
         return this.getPosAttrList();
      case POS_TABLE_AREA_GOODS_CONFIG:
         return this.getPosTableAreaGoodsConfig();
      case POS_BANQUET_V1_TOS:
         return this.getPosBanquetV1TOS();
      case BASIC_CATEGORIES:
         return this.getBasicCategories();
      case DISPLAY_CATEGORIES:
         return this.getDisplayCategories();
      case POS_COMBO_LIST:
         return this.getPosComboList();
      case POS_GOODS_SPU_LIST:
         return this.getPosGoodsSpuList();
      case CURR_EFFECTIVE_CATEGORY:
         return this.getCurrEffectiveCategory();
      case ALL_GOODS_METHOD_GROUP_LIST:
         return this.getAllGoodsMethodGroupList();
      case CURR_EFFECTIVE_CATEGORY_GROUP_CODE:
         return this.getCurrEffectiveCategoryGroupCode();
      case POS_GOODS_RANK_V1_TO:
         return this.getPosGoodsRankV1TO();
      case POS_FORMULAS:
         return this.getPosFormulas();
      default:
         throw new IllegalStateException();
      }
   }

   /**
    * Dispatches to the per-field isSet methods. Unlike getFieldValue, it checks for a null field
    * first and throws IllegalArgumentException.
    */
   public boolean isSet(PosAllGoodsV1TO._Fields field) {
      if (field == null) {
         throw new IllegalArgumentException();
      } else {
         switch(field) {
         case POS_MENU_LIST:
            return this.isSetPosMenuList();
         case POS_CATEGORY_LIST:
            return this.isSetPosCategoryList();
         case POS_ATTR_LIST:
            return this.isSetPosAttrList();
         case POS_TABLE_AREA_GOODS_CONFIG:
            return this.isSetPosTableAreaGoodsConfig();
         case POS_BANQUET_V1_TOS:
            return this.isSetPosBanquetV1TOS();
         case BASIC_CATEGORIES:
            return this.isSetBasicCategories();
         case DISPLAY_CATEGORIES:
            return this.isSetDisplayCategories();
         case POS_COMBO_LIST:
            return this.isSetPosComboList();
         case POS_GOODS_SPU_LIST:
            return this.isSetPosGoodsSpuList();
         case CURR_EFFECTIVE_CATEGORY:
            return this.isSetCurrEffectiveCategory();
         case ALL_GOODS_METHOD_GROUP_LIST:
            return this.isSetAllGoodsMethodGroupList();
         case CURR_EFFECTIVE_CATEGORY_GROUP_CODE:
            return this.isSetCurrEffectiveCategoryGroupCode();
         case POS_GOODS_RANK_V1_TO:
            return this.isSetPosGoodsRankV1TO();
         case POS_FORMULAS:
            return this.isSetPosFormulas();
         default:
            throw new IllegalStateException();
         }
      }
   }

   /**
    * Returns false for null and for objects of any other class. Instances of this class or a
    * subclass go on to the typed comparison.
    */
   public boolean equals(Object that) {
      return that != null && that instanceof PosAllGoodsV1TO ? this.equals((PosAllGoodsV1TO)that) : false;
   }

   /**
    * Compares the fields in id order and stops at the first difference. For each reference field,
    * both sides must be absent, or both present and equal by their own equals; for lists that
    * equality also depends on element order. The int and the long are compared by value alone,
    * without consulting the presence bits.
    */
   public boolean equals(PosAllGoodsV1TO that) {
      if (that == null) {
         return false;
      } else {
         boolean this_present_posMenuList = this.isSetPosMenuList();
         boolean that_present_posMenuList = that.isSetPosMenuList();
         // Example: null on one side and an empty list on the other count as different, because
         // only one side is present. Two nulls count as equal.
         if (!this_present_posMenuList && !that_present_posMenuList || this_present_posMenuList && that_present_posMenuList && this.posMenuList.equals(that.posMenuList)) {
            boolean this_present_posCategoryList = this.isSetPosCategoryList();
            boolean that_present_posCategoryList = that.isSetPosCategoryList();
            if (!this_present_posCategoryList && !that_present_posCategoryList || this_present_posCategoryList && that_present_posCategoryList && this.posCategoryList.equals(that.posCategoryList)) {
               boolean this_present_posAttrList = this.isSetPosAttrList();
               boolean that_present_posAttrList = that.isSetPosAttrList();
               if (!this_present_posAttrList && !that_present_posAttrList || this_present_posAttrList && that_present_posAttrList && this.posAttrList.equals(that.posAttrList)) {
                  boolean this_present_posTableAreaGoodsConfig = this.isSetPosTableAreaGoodsConfig();
                  boolean that_present_posTableAreaGoodsConfig = that.isSetPosTableAreaGoodsConfig();
                  if (!this_present_posTableAreaGoodsConfig && !that_present_posTableAreaGoodsConfig || this_present_posTableAreaGoodsConfig && that_present_posTableAreaGoodsConfig && this.posTableAreaGoodsConfig.equals(that.posTableAreaGoodsConfig)) {
                     boolean this_present_posBanquetV1TOS = this.isSetPosBanquetV1TOS();
                     boolean that_present_posBanquetV1TOS = that.isSetPosBanquetV1TOS();
                     if (!this_present_posBanquetV1TOS && !that_present_posBanquetV1TOS || this_present_posBanquetV1TOS && that_present_posBanquetV1TOS && this.posBanquetV1TOS.equals(that.posBanquetV1TOS)) {
                        boolean this_present_basicCategories = this.isSetBasicCategories();
                        boolean that_present_basicCategories = that.isSetBasicCategories();
                        if (!this_present_basicCategories && !that_present_basicCategories || this_present_basicCategories && that_present_basicCategories && this.basicCategories.equals(that.basicCategories)) {
                           boolean this_present_displayCategories = this.isSetDisplayCategories();
                           boolean that_present_displayCategories = that.isSetDisplayCategories();
                           if (!this_present_displayCategories && !that_present_displayCategories || this_present_displayCategories && that_present_displayCategories && this.displayCategories.equals(that.displayCategories)) {
                              boolean this_present_posComboList = this.isSetPosComboList();
                              boolean that_present_posComboList = that.isSetPosComboList();
                              if (!this_present_posComboList && !that_present_posComboList || this_present_posComboList && that_present_posComboList && this.posComboList.equals(that.posComboList)) {
                                 boolean this_present_posGoodsSpuList = this.isSetPosGoodsSpuList();
                                 boolean that_present_posGoodsSpuList = that.isSetPosGoodsSpuList();
                                 // The same rule as the fields above, written in negated form. It
                                 // returns false when either side is present and the two are not
                                 // both present and equal.
                                 if ((this_present_posGoodsSpuList || that_present_posGoodsSpuList) && (!this_present_posGoodsSpuList || !that_present_posGoodsSpuList || !this.posGoodsSpuList.equals(that.posGoodsSpuList))) {
                                    return false;
                                 } else {
                                    // The presence bit is not checked. An instance whose
                                    // currEffectiveCategory was set to 0 and one that never set it
                                    // both hold 0, so this test passes for them.
                                    if (this.currEffectiveCategory != that.currEffectiveCategory) {
                                       return false;
                                    }

                                    boolean this_present_allGoodsMethodGroupList = this.isSetAllGoodsMethodGroupList();
                                    boolean that_present_allGoodsMethodGroupList = that.isSetAllGoodsMethodGroupList();
                                    // Both absent skips the value check; exactly one present
                                    // returns false straight away.
                                    if (this_present_allGoodsMethodGroupList || that_present_allGoodsMethodGroupList) {
                                       if (!this_present_allGoodsMethodGroupList || !that_present_allGoodsMethodGroupList) {
                                          return false;
                                       }

                                       if (!this.allGoodsMethodGroupList.equals(that.allGoodsMethodGroupList)) {
                                          return false;
                                       }
                                    }

                                    // Compared by value only, as with currEffectiveCategory, so
                                    // bit 1 plays no part in equality.
                                    if (this.currEffectiveCategoryGroupCode != that.currEffectiveCategoryGroupCode) {
                                       return false;
                                    }

                                    boolean this_present_posGoodsRankV1TO = this.isSetPosGoodsRankV1TO();
                                    boolean that_present_posGoodsRankV1TO = that.isSetPosGoodsRankV1TO();
                                    if (this_present_posGoodsRankV1TO || that_present_posGoodsRankV1TO) {
                                       if (!this_present_posGoodsRankV1TO || !that_present_posGoodsRankV1TO) {
                                          return false;
                                       }

                                       if (!this.posGoodsRankV1TO.equals(that.posGoodsRankV1TO)) {
                                          return false;
                                       }
                                    }

                                    boolean this_present_posFormulas = this.isSetPosFormulas();
                                    boolean that_present_posFormulas = that.isSetPosFormulas();
                                    // Last field. Reaching true means all fourteen fields matched.
                                    if (!this_present_posFormulas && !that_present_posFormulas || this_present_posFormulas && that_present_posFormulas && this.posFormulas.equals(that.posFormulas)) {
                                       return true;
                                    } else {
                                       return false;
                                    }
                                 }
                              } else {
                                 return false;
                              }
                           } else {
                              return false;
                           }
                        } else {
                           return false;
                        }
                     } else {
                        return false;
                     }
                  } else {
                     return false;
                  }
               } else {
                  return false;
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      }
   }

   public int hashCode() {
      return 0;
   }

   /**
    * Orders first by class name when the classes differ. Otherwise it goes field by field in id
    * order: a present field sorts after an absent one, and two present fields are compared with
    * TBaseHelper.compareTo. The first nonzero result is returned. A null other throws NullPointerException
    * from getClass.
    */
   public int compareTo(PosAllGoodsV1TO other) {
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         // Example: this.posMenuList is null and other's is not, so
         // Boolean.FALSE.compareTo(Boolean.TRUE) gives -1 and this sorts first without looking at
         // any later field.
         lastComparison = Boolean.valueOf(this.isSetPosMenuList()).compareTo(other.isSetPosMenuList());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            // Only one side needs checking here, because the presence comparison just above
            // returned 0 and so both sides agree.
            if (this.isSetPosMenuList()) {
               lastComparison = TBaseHelper.compareTo(this.posMenuList, other.posMenuList);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.isSetPosCategoryList()).compareTo(other.isSetPosCategoryList());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetPosCategoryList()) {
                  lastComparison = TBaseHelper.compareTo(this.posCategoryList, other.posCategoryList);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               lastComparison = Boolean.valueOf(this.isSetPosAttrList()).compareTo(other.isSetPosAttrList());
               if (lastComparison != 0) {
                  return lastComparison;
               } else {
                  if (this.isSetPosAttrList()) {
                     lastComparison = TBaseHelper.compareTo(this.posAttrList, other.posAttrList);
                     if (lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  lastComparison = Boolean.valueOf(this.isSetPosTableAreaGoodsConfig()).compareTo(other.isSetPosTableAreaGoodsConfig());
                  if (lastComparison != 0) {
                     return lastComparison;
                  } else {
                     if (this.isSetPosTableAreaGoodsConfig()) {
                        lastComparison = TBaseHelper.compareTo(this.posTableAreaGoodsConfig, other.posTableAreaGoodsConfig);
                        if (lastComparison != 0) {
                           return lastComparison;
                        }
                     }

                     lastComparison = Boolean.valueOf(this.isSetPosBanquetV1TOS()).compareTo(other.isSetPosBanquetV1TOS());
                     if (lastComparison != 0) {
                        return lastComparison;
                     } else {
                        if (this.isSetPosBanquetV1TOS()) {
                           lastComparison = TBaseHelper.compareTo(this.posBanquetV1TOS, other.posBanquetV1TOS);
                           if (lastComparison != 0) {
                              return lastComparison;
                           }
                        }

                        lastComparison = Boolean.valueOf(this.isSetBasicCategories()).compareTo(other.isSetBasicCategories());
                        if (lastComparison != 0) {
                           return lastComparison;
                        } else {
                           if (this.isSetBasicCategories()) {
                              lastComparison = TBaseHelper.compareTo(this.basicCategories, other.basicCategories);
                              if (lastComparison != 0) {
                                 return lastComparison;
                              }
                           }

                           lastComparison = Boolean.valueOf(this.isSetDisplayCategories()).compareTo(other.isSetDisplayCategories());
                           if (lastComparison != 0) {
                              return lastComparison;
                           } else {
                              if (this.isSetDisplayCategories()) {
                                 lastComparison = TBaseHelper.compareTo(this.displayCategories, other.displayCategories);
                                 if (lastComparison != 0) {
                                    return lastComparison;
                                 }
                              }

                              lastComparison = Boolean.valueOf(this.isSetPosComboList()).compareTo(other.isSetPosComboList());
                              if (lastComparison != 0) {
                                 return lastComparison;
                              } else {
                                 if (this.isSetPosComboList()) {
                                    lastComparison = TBaseHelper.compareTo(this.posComboList, other.posComboList);
                                    if (lastComparison != 0) {
                                       return lastComparison;
                                    }
                                 }

                                 lastComparison = Boolean.valueOf(this.isSetPosGoodsSpuList()).compareTo(other.isSetPosGoodsSpuList());
                                 if (lastComparison != 0) {
                                    return lastComparison;
                                 } else {
                                    if (this.isSetPosGoodsSpuList()) {
                                       lastComparison = TBaseHelper.compareTo(this.posGoodsSpuList, other.posGoodsSpuList);
                                       if (lastComparison != 0) {
                                          return lastComparison;
                                       }
                                    }

                                    // Here the presence bits are compared before the values, so an
                                    // unset 0 and a set 0 give a nonzero result even though the
                                    // stored numbers match.
                                    lastComparison = Boolean.valueOf(this.isSetCurrEffectiveCategory()).compareTo(other.isSetCurrEffectiveCategory());
                                    if (lastComparison != 0) {
                                       return lastComparison;
                                    } else {
                                       if (this.isSetCurrEffectiveCategory()) {
                                          lastComparison = TBaseHelper.compareTo(this.currEffectiveCategory, other.currEffectiveCategory);
                                          if (lastComparison != 0) {
                                             return lastComparison;
                                          }
                                       }

                                       lastComparison = Boolean.valueOf(this.isSetAllGoodsMethodGroupList()).compareTo(other.isSetAllGoodsMethodGroupList());
                                       if (lastComparison != 0) {
                                          return lastComparison;
                                       } else {
                                          if (this.isSetAllGoodsMethodGroupList()) {
                                             lastComparison = TBaseHelper.compareTo(this.allGoodsMethodGroupList, other.allGoodsMethodGroupList);
                                             if (lastComparison != 0) {
                                                return lastComparison;
                                             }
                                          }

                                          // Bit 1 is compared first in the same way; only when
                                          // both sides have it set are the long values compared.
                                          lastComparison = Boolean.valueOf(this.isSetCurrEffectiveCategoryGroupCode()).compareTo(other.isSetCurrEffectiveCategoryGroupCode());
                                          if (lastComparison != 0) {
                                             return lastComparison;
                                          } else {
                                             if (this.isSetCurrEffectiveCategoryGroupCode()) {
                                                lastComparison = TBaseHelper.compareTo(this.currEffectiveCategoryGroupCode, other.currEffectiveCategoryGroupCode);
                                                if (lastComparison != 0) {
                                                   return lastComparison;
                                                }
                                             }

                                             lastComparison = Boolean.valueOf(this.isSetPosGoodsRankV1TO()).compareTo(other.isSetPosGoodsRankV1TO());
                                             if (lastComparison != 0) {
                                                return lastComparison;
                                             } else {
                                                if (this.isSetPosGoodsRankV1TO()) {
                                                   lastComparison = TBaseHelper.compareTo(this.posGoodsRankV1TO, other.posGoodsRankV1TO);
                                                   if (lastComparison != 0) {
                                                      return lastComparison;
                                                   }
                                                }

                                                lastComparison = Boolean.valueOf(this.isSetPosFormulas()).compareTo(other.isSetPosFormulas());
                                                if (lastComparison != 0) {
                                                   return lastComparison;
                                                } else {
                                                   if (this.isSetPosFormulas()) {
                                                      lastComparison = TBaseHelper.compareTo(this.posFormulas, other.posFormulas);
                                                      if (lastComparison != 0) {
                                                         return lastComparison;
                                                      }
                                                   }

                                                   // Reached only when every field matched in both
                                                   // presence and value.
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
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Returns null for ids outside 1 to 14 instead of throwing. findByThriftIdOrThrow is the
    * throwing variant.
    */
   public PosAllGoodsV1TO._Fields fieldForId(int fieldId) {
      return PosAllGoodsV1TO._Fields.findByThriftId(fieldId);
   }

   /**
    * Looks up a factory in schemes using the key that iprot.getScheme() gives, then lets a new scheme fill
    * this object. Only StandardScheme.class and TupleScheme.class are registered. Fields absent
    * from the input keep their current values, so reading into an instance that already holds data
    * mixes old and new values.
    */
   public void read(TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   /**
    * Uses the same dispatch as read. The chosen scheme decides whether unset primitives are
    * written: the standard one always writes them, the tuple one only when their bits are on.
    */
   public void write(TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   /**
    * Lists all fourteen fields in id order and prints null for absent references. The int and the
    * long are printed even when their presence bits are clear, so an unset primitive appears as
    * its stored number. Nested values are printed with their own toString.
    */
   public String toString() {
      StringBuilder sb = new StringBuilder("PosAllGoodsV1TO(");
      sb.append("posMenuList:");
      if (this.posMenuList == null) {
         sb.append("null");
      } else {
         sb.append(this.posMenuList);
      }

      sb.append(", ");
      sb.append("posCategoryList:");
      if (this.posCategoryList == null) {
         sb.append("null");
      } else {
         sb.append(this.posCategoryList);
      }

      sb.append(", ");
      sb.append("posAttrList:");
      if (this.posAttrList == null) {
         sb.append("null");
      } else {
         sb.append(this.posAttrList);
      }

      sb.append(", ");
      sb.append("posTableAreaGoodsConfig:");
      if (this.posTableAreaGoodsConfig == null) {
         sb.append("null");
      } else {
         sb.append(this.posTableAreaGoodsConfig);
      }

      sb.append(", ");
      sb.append("posBanquetV1TOS:");
      if (this.posBanquetV1TOS == null) {
         sb.append("null");
      } else {
         sb.append(this.posBanquetV1TOS);
      }

      sb.append(", ");
      sb.append("basicCategories:");
      if (this.basicCategories == null) {
         sb.append("null");
      } else {
         sb.append(this.basicCategories);
      }

      sb.append(", ");
      sb.append("displayCategories:");
      if (this.displayCategories == null) {
         sb.append("null");
      } else {
         sb.append(this.displayCategories);
      }

      sb.append(", ");
      sb.append("posComboList:");
      if (this.posComboList == null) {
         sb.append("null");
      } else {
         sb.append(this.posComboList);
      }

      sb.append(", ");
      sb.append("posGoodsSpuList:");
      if (this.posGoodsSpuList == null) {
         sb.append("null");
      } else {
         sb.append(this.posGoodsSpuList);
      }

      sb.append(", ");
      sb.append("currEffectiveCategory:");
      sb.append(this.currEffectiveCategory);
      sb.append(", ");
      sb.append("allGoodsMethodGroupList:");
      if (this.allGoodsMethodGroupList == null) {
         sb.append("null");
      } else {
         sb.append(this.allGoodsMethodGroupList);
      }

      sb.append(", ");
      sb.append("currEffectiveCategoryGroupCode:");
      sb.append(this.currEffectiveCategoryGroupCode);
      sb.append(", ");
      sb.append("posGoodsRankV1TO:");
      if (this.posGoodsRankV1TO == null) {
         sb.append("null");
      } else {
         sb.append(this.posGoodsRankV1TO);
      }

      sb.append(", ");
      sb.append("posFormulas:");
      if (this.posFormulas == null) {
         sb.append("null");
      } else {
         sb.append(this.posFormulas);
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Checks nothing. It is still called before every standard write and after every standard read,
    * so any check placed here runs on both paths.
    */
   public void validate() throws TException {
   }

   /**
    * Java serialization hook. Instead of default field serialization, the object is written with
    * the compact Thrift protocol over the object stream, and any TException is wrapped in an
    * IOException. The stream therefore holds only the Thrift encoding, which readObject must
    * decode with the same protocol.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      try {
         this.write(new TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   /**
    * Deserialization runs neither this class's constructors nor its field initializers, and no
    * default field reading happens here, so __isset_bit_vector would be null. It is recreated
    * before read so that the presence setters have a BitSet to write into. A BitSet grows on
    * demand, so setting bit 1 works even with a size hint of 1.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
         this.__isset_bit_vector = new BitSet(1);
         this.read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   static {
      // Registers both factories before the metadata is built. read and write depend on these two
      // entries, and any other key finds no factory.
      schemes.put(StandardScheme.class, new PosAllGoodsV1TO.PosAllGoodsV1TOStandardSchemeFactory());
      schemes.put(TupleScheme.class, new PosAllGoodsV1TO.PosAllGoodsV1TOTupleSchemeFactory());
      // EnumMap keeps its entries in _Fields declaration order, which matches field ids 1 to 14.
      Map<PosAllGoodsV1TO._Fields, FieldMetaData> tmpMap = new EnumMap(PosAllGoodsV1TO._Fields.class);
      // Every field uses requirement byte 3. List fields describe their elements as struct type 12
      // with the element class, which matches the element type byte that the standard writer puts
      // in each list header.
      tmpMap.put(PosAllGoodsV1TO._Fields.POS_MENU_LIST, new FieldMetaData("posMenuList", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, PosMenusV1TO.class))));
      tmpMap.put(PosAllGoodsV1TO._Fields.POS_CATEGORY_LIST, new FieldMetaData("posCategoryList", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, PosGoodsCateV1TO.class))));
      tmpMap.put(PosAllGoodsV1TO._Fields.POS_ATTR_LIST, new FieldMetaData("posAttrList", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, PosAttrV1TO.class))));
      tmpMap.put(PosAllGoodsV1TO._Fields.POS_TABLE_AREA_GOODS_CONFIG, new FieldMetaData("posTableAreaGoodsConfig", (byte)3, new StructMetaData((byte)12, PosTableAreaGoodsConfigV1TO.class)));
      tmpMap.put(PosAllGoodsV1TO._Fields.POS_BANQUET_V1_TOS, new FieldMetaData("posBanquetV1TOS", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, PosBanquetV1TO.class))));
      tmpMap.put(PosAllGoodsV1TO._Fields.BASIC_CATEGORIES, new FieldMetaData("basicCategories", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, PosCategoryV1TO.class))));
      tmpMap.put(PosAllGoodsV1TO._Fields.DISPLAY_CATEGORIES, new FieldMetaData("displayCategories", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, PosCategoryV1TO.class))));
      tmpMap.put(PosAllGoodsV1TO._Fields.POS_COMBO_LIST, new FieldMetaData("posComboList", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, PosComboV1TO.class))));
      tmpMap.put(PosAllGoodsV1TO._Fields.POS_GOODS_SPU_LIST, new FieldMetaData("posGoodsSpuList", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, PosGoodsSpuV1TO.class))));
      // The int is described with value type 8 and the long with 10, the same bytes as their
      // TField descriptors.
      tmpMap.put(PosAllGoodsV1TO._Fields.CURR_EFFECTIVE_CATEGORY, new FieldMetaData("currEffectiveCategory", (byte)3, new FieldValueMetaData((byte)8)));
      tmpMap.put(PosAllGoodsV1TO._Fields.ALL_GOODS_METHOD_GROUP_LIST, new FieldMetaData("allGoodsMethodGroupList", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, PosMethodGroupV1TO.class))));
      tmpMap.put(PosAllGoodsV1TO._Fields.CURR_EFFECTIVE_CATEGORY_GROUP_CODE, new FieldMetaData("currEffectiveCategoryGroupCode", (byte)3, new FieldValueMetaData((byte)10)));
      tmpMap.put(PosAllGoodsV1TO._Fields.POS_GOODS_RANK_V1_TO, new FieldMetaData("posGoodsRankV1TO", (byte)3, new StructMetaData((byte)12, PosGoodsRankV1TO.class)));
      tmpMap.put(PosAllGoodsV1TO._Fields.POS_FORMULAS, new FieldMetaData("posFormulas", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, PosFormulaTO.class))));
      // Wrapped so that callers of the public metaDataMap cannot change the shared map.
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Registers the map under this class so that generic Thrift code can find the field metadata
      // by class.
      FieldMetaData.addStructMetaDataMap(PosAllGoodsV1TO.class, metaDataMap);
   }

   /**
    * Maps each Thrift field id and name to an enum constant. The ids here, the TField descriptors
    * at the top, the tuple bit positions and the reader cases must all agree.
    */
   public static enum _Fields implements TFieldIdEnum {
      POS_MENU_LIST((short)1, "posMenuList"),
      POS_CATEGORY_LIST((short)2, "posCategoryList"),
      POS_ATTR_LIST((short)3, "posAttrList"),
      POS_TABLE_AREA_GOODS_CONFIG((short)4, "posTableAreaGoodsConfig"),
      POS_BANQUET_V1_TOS((short)5, "posBanquetV1TOS"),
      BASIC_CATEGORIES((short)6, "basicCategories"),
      DISPLAY_CATEGORIES((short)7, "displayCategories"),
      POS_COMBO_LIST((short)8, "posComboList"),
      POS_GOODS_SPU_LIST((short)9, "posGoodsSpuList"),
      CURR_EFFECTIVE_CATEGORY((short)10, "currEffectiveCategory"),
      ALL_GOODS_METHOD_GROUP_LIST((short)11, "allGoodsMethodGroupList"),
      CURR_EFFECTIVE_CATEGORY_GROUP_CODE((short)12, "currEffectiveCategoryGroupCode"),
      POS_GOODS_RANK_V1_TO((short)13, "posGoodsRankV1TO"),
      POS_FORMULAS((short)14, "posFormulas");

      /**
       * Filled from every constant in the static block at the end of the enum. Keys are the exact
       * field names, so lookups are case-sensitive.
       */
      private static final Map<String, PosAllGoodsV1TO._Fields> byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Example: 10 gives CURR_EFFECTIVE_CATEGORY, while 0, 15 or any negative id gives null.
       */
      public static PosAllGoodsV1TO._Fields findByThriftId(int fieldId) {
         PosAllGoodsV1TO._Fields fields;
         switch(fieldId) {
         case 1:
            fields = POS_MENU_LIST;
            break;
         case 2:
            fields = POS_CATEGORY_LIST;
            break;
         case 3:
            fields = POS_ATTR_LIST;
            break;
         case 4:
            fields = POS_TABLE_AREA_GOODS_CONFIG;
            break;
         case 5:
            fields = POS_BANQUET_V1_TOS;
            break;
         case 6:
            fields = BASIC_CATEGORIES;
            break;
         case 7:
            fields = DISPLAY_CATEGORIES;
            break;
         case 8:
            fields = POS_COMBO_LIST;
            break;
         case 9:
            fields = POS_GOODS_SPU_LIST;
            break;
         case 10:
            fields = CURR_EFFECTIVE_CATEGORY;
            break;
         case 11:
            fields = ALL_GOODS_METHOD_GROUP_LIST;
            break;
         case 12:
            fields = CURR_EFFECTIVE_CATEGORY_GROUP_CODE;
            break;
         case 13:
            fields = POS_GOODS_RANK_V1_TO;
            break;
         case 14:
            fields = POS_FORMULAS;
            break;
         default:
            fields = null;
         }

         return fields;
      }

      /**
       * Example: id 15 throws IllegalArgumentException with the message Field 15 doesn't exist!.
       */
      public static PosAllGoodsV1TO._Fields findByThriftIdOrThrow(int fieldId) {
         PosAllGoodsV1TO._Fields fields = findByThriftId(fieldId);
         if (fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
         } else {
            return fields;
         }
      }

      /**
       * Returns null for any name not in byName, for example a differently cased posmenulist or a
       * constant name such as POS_MENU_LIST.
       */
      public static PosAllGoodsV1TO._Fields findByName(String name) {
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
         // Runs after every constant exists, so all fourteen names are in byName before any
         // lookup.
         PosAllGoodsV1TO._Fields[] allFields = EnumSet.allOf(PosAllGoodsV1TO._Fields.class).toArray(new PosAllGoodsV1TO._Fields[0]);
         int count = allFields.length;

         for(int index = 0; index < count; ++index) {
            PosAllGoodsV1TO._Fields field = allFields[index];
            byName.put(field.getFieldName(), field);
         }

      }
   }

   /**
    * Returns a new tuple scheme on each getScheme call; nothing is cached or shared between calls.
    */
   private static class PosAllGoodsV1TOTupleSchemeFactory implements SchemeFactory {
      private PosAllGoodsV1TOTupleSchemeFactory() {
      }

      public PosAllGoodsV1TO.PosAllGoodsV1TOTupleScheme getScheme() {
         return new PosAllGoodsV1TO.PosAllGoodsV1TOTupleScheme();
      }
   }

   /**
    * Compact layout with no field ids or type bytes: a presence mask, then the present fields in
    * id order. Writer and reader use bits 0 to 13 for ids 1 to 14. A new field can only be added
    * by taking the next bit and raising the mask width 14 on both sides.
    */
   private static class PosAllGoodsV1TOTupleScheme extends TupleScheme<PosAllGoodsV1TO> {
      private PosAllGoodsV1TOTupleScheme() {
      }

      /**
       * The cast to TTupleProtocol throws ClassCastException when any other protocol is passed.
       */
      public void write(TProtocol prot, PosAllGoodsV1TO struct) throws TException {
         TTupleProtocol oprot = (TTupleProtocol)prot;
         // Bit n stands for field id n + 1. Reference fields set their bit when non-null, and
         // primitives set theirs when their presence bit is on.
         BitSet optionals = new BitSet();
         if (struct.isSetPosMenuList()) {
            optionals.set(0);
         }

         if (struct.isSetPosCategoryList()) {
            optionals.set(1);
         }

         if (struct.isSetPosAttrList()) {
            optionals.set(2);
         }

         if (struct.isSetPosTableAreaGoodsConfig()) {
            optionals.set(3);
         }

         if (struct.isSetPosBanquetV1TOS()) {
            optionals.set(4);
         }

         if (struct.isSetBasicCategories()) {
            optionals.set(5);
         }

         if (struct.isSetDisplayCategories()) {
            optionals.set(6);
         }

         if (struct.isSetPosComboList()) {
            optionals.set(7);
         }

         if (struct.isSetPosGoodsSpuList()) {
            optionals.set(8);
         }

         // Unlike the standard writer, this writer leaves an unset int out of the output entirely.
         if (struct.isSetCurrEffectiveCategory()) {
            optionals.set(9);
         }

         if (struct.isSetAllGoodsMethodGroupList()) {
            optionals.set(10);
         }

         if (struct.isSetCurrEffectiveCategoryGroupCode()) {
            optionals.set(11);
         }

         if (struct.isSetPosGoodsRankV1TO()) {
            optionals.set(12);
         }

         if (struct.isSetPosFormulas()) {
            optionals.set(13);
         }

         // The mask goes out before any value so the reader knows which of the following values
         // exist. Example: with only posMenuList and currEffectiveCategory present, bits 0 and 9
         // are set and exactly those two values follow.
         oprot.writeBitSet(optionals, 14);
         Iterator i;
         if (struct.isSetPosMenuList()) {
            // A list is written as its size followed by each element's own write, with no header
            // for each element. An empty list writes only the size 0.
            oprot.writeI32(struct.posMenuList.size());
            i = struct.posMenuList.iterator();

            while(i.hasNext()) {
               PosMenusV1TO elem = (PosMenusV1TO)i.next();
               elem.write(oprot);
            }
         }

         if (struct.isSetPosCategoryList()) {
            oprot.writeI32(struct.posCategoryList.size());
            i = struct.posCategoryList.iterator();

            while(i.hasNext()) {
               PosGoodsCateV1TO elem = (PosGoodsCateV1TO)i.next();
               elem.write(oprot);
            }
         }

         if (struct.isSetPosAttrList()) {
            oprot.writeI32(struct.posAttrList.size());
            i = struct.posAttrList.iterator();

            while(i.hasNext()) {
               PosAttrV1TO elem = (PosAttrV1TO)i.next();
               elem.write(oprot);
            }
         }

         // A single struct field has no size prefix; its own write carries its content.
         if (struct.isSetPosTableAreaGoodsConfig()) {
            struct.posTableAreaGoodsConfig.write(oprot);
         }

         if (struct.isSetPosBanquetV1TOS()) {
            oprot.writeI32(struct.posBanquetV1TOS.size());
            i = struct.posBanquetV1TOS.iterator();

            while(i.hasNext()) {
               PosBanquetV1TO elem = (PosBanquetV1TO)i.next();
               elem.write(oprot);
            }
         }

         if (struct.isSetBasicCategories()) {
            oprot.writeI32(struct.basicCategories.size());
            i = struct.basicCategories.iterator();

            while(i.hasNext()) {
               PosCategoryV1TO elem = (PosCategoryV1TO)i.next();
               elem.write(oprot);
            }
         }

         if (struct.isSetDisplayCategories()) {
            oprot.writeI32(struct.displayCategories.size());
            i = struct.displayCategories.iterator();

            while(i.hasNext()) {
               PosCategoryV1TO elem = (PosCategoryV1TO)i.next();
               elem.write(oprot);
            }
         }

         if (struct.isSetPosComboList()) {
            oprot.writeI32(struct.posComboList.size());
            i = struct.posComboList.iterator();

            while(i.hasNext()) {
               PosComboV1TO elem = (PosComboV1TO)i.next();
               elem.write(oprot);
            }
         }

         if (struct.isSetPosGoodsSpuList()) {
            oprot.writeI32(struct.posGoodsSpuList.size());
            i = struct.posGoodsSpuList.iterator();

            while(i.hasNext()) {
               PosGoodsSpuV1TO elem = (PosGoodsSpuV1TO)i.next();
               elem.write(oprot);
            }
         }

         // Written only when bit 9 was set above, so the value and the mask stay consistent.
         if (struct.isSetCurrEffectiveCategory()) {
            oprot.writeI32(struct.currEffectiveCategory);
         }

         if (struct.isSetAllGoodsMethodGroupList()) {
            oprot.writeI32(struct.allGoodsMethodGroupList.size());
            i = struct.allGoodsMethodGroupList.iterator();

            while(i.hasNext()) {
               PosMethodGroupV1TO elem = (PosMethodGroupV1TO)i.next();
               elem.write(oprot);
            }
         }

         // Written only when bit 11 was set, mirroring the int above.
         if (struct.isSetCurrEffectiveCategoryGroupCode()) {
            oprot.writeI64(struct.currEffectiveCategoryGroupCode);
         }

         if (struct.isSetPosGoodsRankV1TO()) {
            struct.posGoodsRankV1TO.write(oprot);
         }

         if (struct.isSetPosFormulas()) {
            oprot.writeI32(struct.posFormulas.size());
            i = struct.posFormulas.iterator();

            while(i.hasNext()) {
               PosFormulaTO elem = (PosFormulaTO)i.next();
               elem.write(oprot);
            }
         }

      }

      /**
       * Must mirror write exactly, because the input has no field ids to resynchronise on. Reading
       * the values in any other order than write uses would assign bytes to the wrong fields.
       */
      public void read(TProtocol prot, PosAllGoodsV1TO struct) throws TException {
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Reads the same 14-bit mask that the tuple writer emits first. Fields whose bits are
         // clear are left untouched on struct.
         BitSet incoming = iprot.readBitSet(14);
         int index;
         TList list;
         if (incoming.get(0)) {
            // The element count comes from iprot.readI32(), the same call that supplies
            // currEffectiveCategory below. The ArrayList is sized from list.size before the loop
            // fills it with new elements that each read themselves.
            list = new TList((byte)12, iprot.readI32());
            struct.posMenuList = new ArrayList(list.size);

            for(index = 0; index < list.size; ++index) {
               PosMenusV1TO elem = new PosMenusV1TO();
               elem.read(iprot);
               struct.posMenuList.add(elem);
            }

            // Has no effect for a reference field; assigning the non-null list above is what marks
            // it present.
            struct.setPosMenuListIsSet(true);
         }

         if (incoming.get(1)) {
            list = new TList((byte)12, iprot.readI32());
            struct.posCategoryList = new ArrayList(list.size);

            for(index = 0; index < list.size; ++index) {
               PosGoodsCateV1TO elem = new PosGoodsCateV1TO();
               elem.read(iprot);
               struct.posCategoryList.add(elem);
            }

            struct.setPosCategoryListIsSet(true);
         }

         if (incoming.get(2)) {
            list = new TList((byte)12, iprot.readI32());
            struct.posAttrList = new ArrayList(list.size);

            for(index = 0; index < list.size; ++index) {
               PosAttrV1TO elem = new PosAttrV1TO();
               elem.read(iprot);
               struct.posAttrList.add(elem);
            }

            struct.setPosAttrListIsSet(true);
         }

         if (incoming.get(3)) {
            // A new config is created and reads its own content, so any config already on struct
            // is replaced, not merged.
            struct.posTableAreaGoodsConfig = new PosTableAreaGoodsConfigV1TO();
            struct.posTableAreaGoodsConfig.read(iprot);
            struct.setPosTableAreaGoodsConfigIsSet(true);
         }

         if (incoming.get(4)) {
            list = new TList((byte)12, iprot.readI32());
            struct.posBanquetV1TOS = new ArrayList(list.size);

            for(index = 0; index < list.size; ++index) {
               PosBanquetV1TO elem = new PosBanquetV1TO();
               elem.read(iprot);
               struct.posBanquetV1TOS.add(elem);
            }

            struct.setPosBanquetV1TOSIsSet(true);
         }

         if (incoming.get(5)) {
            list = new TList((byte)12, iprot.readI32());
            struct.basicCategories = new ArrayList(list.size);

            for(index = 0; index < list.size; ++index) {
               PosCategoryV1TO elem = new PosCategoryV1TO();
               elem.read(iprot);
               struct.basicCategories.add(elem);
            }

            struct.setBasicCategoriesIsSet(true);
         }

         if (incoming.get(6)) {
            list = new TList((byte)12, iprot.readI32());
            struct.displayCategories = new ArrayList(list.size);

            for(index = 0; index < list.size; ++index) {
               PosCategoryV1TO elem = new PosCategoryV1TO();
               elem.read(iprot);
               struct.displayCategories.add(elem);
            }

            struct.setDisplayCategoriesIsSet(true);
         }

         if (incoming.get(7)) {
            list = new TList((byte)12, iprot.readI32());
            struct.posComboList = new ArrayList(list.size);

            for(index = 0; index < list.size; ++index) {
               PosComboV1TO elem = new PosComboV1TO();
               elem.read(iprot);
               struct.posComboList.add(elem);
            }

            struct.setPosComboListIsSet(true);
         }

         if (incoming.get(8)) {
            list = new TList((byte)12, iprot.readI32());
            struct.posGoodsSpuList = new ArrayList(list.size);

            for(index = 0; index < list.size; ++index) {
               PosGoodsSpuV1TO elem = new PosGoodsSpuV1TO();
               elem.read(iprot);
               struct.posGoodsSpuList.add(elem);
            }

            struct.setPosGoodsSpuListIsSet(true);
         }

         if (incoming.get(9)) {
            // The int is read straight from the stream. The setter that follows is what turns bit
            // 0 on; without it the value would be readable but reported unset.
            struct.currEffectiveCategory = iprot.readI32();
            struct.setCurrEffectiveCategoryIsSet(true);
         }

         if (incoming.get(10)) {
            list = new TList((byte)12, iprot.readI32());
            struct.allGoodsMethodGroupList = new ArrayList(list.size);

            for(index = 0; index < list.size; ++index) {
               PosMethodGroupV1TO elem = new PosMethodGroupV1TO();
               elem.read(iprot);
               struct.allGoodsMethodGroupList.add(elem);
            }

            struct.setAllGoodsMethodGroupListIsSet(true);
         }

         if (incoming.get(11)) {
            // The long is read and bit 1 is set, mirroring the int case.
            struct.currEffectiveCategoryGroupCode = iprot.readI64();
            struct.setCurrEffectiveCategoryGroupCodeIsSet(true);
         }

         if (incoming.get(12)) {
            // The rank struct is replaced by a new instance that reads its own content.
            struct.posGoodsRankV1TO = new PosGoodsRankV1TO();
            struct.posGoodsRankV1TO.read(iprot);
            struct.setPosGoodsRankV1TOIsSet(true);
         }

         // Last mask bit. After this every value the writer emitted has been consumed.
         if (incoming.get(13)) {
            list = new TList((byte)12, iprot.readI32());
            struct.posFormulas = new ArrayList(list.size);

            for(index = 0; index < list.size; ++index) {
               PosFormulaTO elem = new PosFormulaTO();
               elem.read(iprot);
               struct.posFormulas.add(elem);
            }

            struct.setPosFormulasIsSet(true);
         }

      }
   }

   /**
    * Same pattern as the tuple factory: a new standard scheme instance on each call.
    */
   private static class PosAllGoodsV1TOStandardSchemeFactory implements SchemeFactory {
      private PosAllGoodsV1TOStandardSchemeFactory() {
      }

      public PosAllGoodsV1TO.PosAllGoodsV1TOStandardScheme getScheme() {
         return new PosAllGoodsV1TO.PosAllGoodsV1TOStandardScheme();
      }
   }

   /**
    * Self-describing layout: each present field is written with its descriptor from the top of the
    * class. The reader matches fields by id and type byte, so a field with an unknown id or an
    * unexpected type byte is handed to TProtocolUtil.skip instead of being stored.
    */
   private static class PosAllGoodsV1TOStandardScheme extends StandardScheme<PosAllGoodsV1TO> {
      private PosAllGoodsV1TOStandardScheme() {
      }

      /**
       * Loops over incoming field headers until one with type byte 0 arrives, then calls validate
       * and returns. Fields may come in any order. If the same id appears twice, the later value
       * replaces the earlier one, because each case assigns a new object.
       */
      public void read(TProtocol iprot, PosAllGoodsV1TO struct) throws TException {
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            // Type byte 0 is the only way out of the loop. iprot.readStructEnd() is called once on the way
            // out, after the iprot.readStructBegin() call made on entry.
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               struct.validate();
               return;
            }

            int index;
            TList list;
            // The cases compare schemeField.id with the numbers 1 to 14 that the descriptors use as
            // field ids.
            switch(schemeField.id) {
            case 1:
               // The list is built only when schemeField.type equals 15, the byte in
               // POS_MENU_LIST_FIELD_DESC. Any other byte leaves posMenuList as it was.
               if (schemeField.type == 15) {
                  list = iprot.readListBegin();
                  struct.posMenuList = new ArrayList(list.size);

                  for(index = 0; index < list.size; ++index) {
                     PosMenusV1TO elem = new PosMenusV1TO();
                     elem.read(iprot);
                     struct.posMenuList.add(elem);
                  }

                  // iprot.readListEnd() is called once after all elements and before the presence setter.
                  iprot.readListEnd();
                  struct.setPosMenuListIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 2:
               if (schemeField.type == 15) {
                  list = iprot.readListBegin();
                  struct.posCategoryList = new ArrayList(list.size);

                  for(index = 0; index < list.size; ++index) {
                     PosGoodsCateV1TO elem = new PosGoodsCateV1TO();
                     elem.read(iprot);
                     struct.posCategoryList.add(elem);
                  }

                  iprot.readListEnd();
                  struct.setPosCategoryListIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 3:
               if (schemeField.type == 15) {
                  list = iprot.readListBegin();
                  struct.posAttrList = new ArrayList(list.size);

                  for(index = 0; index < list.size; ++index) {
                     PosAttrV1TO elem = new PosAttrV1TO();
                     elem.read(iprot);
                     struct.posAttrList.add(elem);
                  }

                  iprot.readListEnd();
                  struct.setPosAttrListIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 4:
               // Struct field: checks for byte 12, as in POS_TABLE_AREA_GOODS_CONFIG_FIELD_DESC,
               // and lets PosTableAreaGoodsConfigV1TO read its own content.
               if (schemeField.type == 12) {
                  struct.posTableAreaGoodsConfig = new PosTableAreaGoodsConfigV1TO();
                  struct.posTableAreaGoodsConfig.read(iprot);
                  struct.setPosTableAreaGoodsConfigIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 5:
               if (schemeField.type == 15) {
                  list = iprot.readListBegin();
                  struct.posBanquetV1TOS = new ArrayList(list.size);

                  for(index = 0; index < list.size; ++index) {
                     PosBanquetV1TO elem = new PosBanquetV1TO();
                     elem.read(iprot);
                     struct.posBanquetV1TOS.add(elem);
                  }

                  iprot.readListEnd();
                  struct.setPosBanquetV1TOSIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 6:
               if (schemeField.type == 15) {
                  list = iprot.readListBegin();
                  struct.basicCategories = new ArrayList(list.size);

                  for(index = 0; index < list.size; ++index) {
                     PosCategoryV1TO elem = new PosCategoryV1TO();
                     elem.read(iprot);
                     struct.basicCategories.add(elem);
                  }

                  iprot.readListEnd();
                  struct.setBasicCategoriesIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 7:
               if (schemeField.type == 15) {
                  list = iprot.readListBegin();
                  struct.displayCategories = new ArrayList(list.size);

                  for(index = 0; index < list.size; ++index) {
                     PosCategoryV1TO elem = new PosCategoryV1TO();
                     elem.read(iprot);
                     struct.displayCategories.add(elem);
                  }

                  iprot.readListEnd();
                  struct.setDisplayCategoriesIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 8:
               if (schemeField.type == 15) {
                  list = iprot.readListBegin();
                  struct.posComboList = new ArrayList(list.size);

                  for(index = 0; index < list.size; ++index) {
                     PosComboV1TO elem = new PosComboV1TO();
                     elem.read(iprot);
                     struct.posComboList.add(elem);
                  }

                  iprot.readListEnd();
                  struct.setPosComboListIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 9:
               if (schemeField.type == 15) {
                  list = iprot.readListBegin();
                  struct.posGoodsSpuList = new ArrayList(list.size);

                  for(index = 0; index < list.size; ++index) {
                     PosGoodsSpuV1TO elem = new PosGoodsSpuV1TO();
                     elem.read(iprot);
                     struct.posGoodsSpuList.add(elem);
                  }

                  iprot.readListEnd();
                  struct.setPosGoodsSpuListIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 10:
               // Checks byte 8, as in CURR_EFFECTIVE_CATEGORY_FIELD_DESC, before reading. A value
               // sent with another type byte is not stored, and bit 0 stays as it was.
               if (schemeField.type == 8) {
                  struct.currEffectiveCategory = iprot.readI32();
                  struct.setCurrEffectiveCategoryIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 11:
               if (schemeField.type == 15) {
                  list = iprot.readListBegin();
                  struct.allGoodsMethodGroupList = new ArrayList(list.size);

                  for(index = 0; index < list.size; ++index) {
                     PosMethodGroupV1TO elem = new PosMethodGroupV1TO();
                     elem.read(iprot);
                     struct.allGoodsMethodGroupList.add(elem);
                  }

                  iprot.readListEnd();
                  struct.setAllGoodsMethodGroupListIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 12:
               // Checks byte 10 for the long. Only a match reads the value and sets bit 1.
               if (schemeField.type == 10) {
                  struct.currEffectiveCategoryGroupCode = iprot.readI64();
                  struct.setCurrEffectiveCategoryGroupCodeIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 13:
               // Checks byte 12 before building a new PosGoodsRankV1TO, as for the other single
               // struct field.
               if (schemeField.type == 12) {
                  struct.posGoodsRankV1TO = new PosGoodsRankV1TO();
                  struct.posGoodsRankV1TO.read(iprot);
                  struct.setPosGoodsRankV1TOIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 14:
               if (schemeField.type == 15) {
                  list = iprot.readListBegin();
                  struct.posFormulas = new ArrayList(list.size);

                  for(index = 0; index < list.size; ++index) {
                     PosFormulaTO elem = new PosFormulaTO();
                     elem.read(iprot);
                     struct.posFormulas.add(elem);
                  }

                  iprot.readListEnd();
                  struct.setPosFormulasIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            // Ids outside 1 to 14 go to TProtocolUtil.skip with their type byte, and the loop then
            // moves to the next header.
            default:
               TProtocolUtil.skip(iprot, schemeField.type);
            }

            // Called after every field, whichever branch ran, including the branches that store
            // nothing.
            iprot.readFieldEnd();
         }
      }

      /**
       * Runs validate, then writes the struct descriptor and each field in id order. Null
       * reference fields are left out. The int and the long are always written, whatever their
       * presence bits say, so a standard reader of this output marks both of them present.
       */
      public void write(TProtocol oprot, PosAllGoodsV1TO struct) throws TException {
         struct.validate();
         oprot.writeStructBegin(PosAllGoodsV1TO.STRUCT_DESC);
         Iterator i;
         if (struct.posMenuList != null) {
            oprot.writeFieldBegin(PosAllGoodsV1TO.POS_MENU_LIST_FIELD_DESC);
            // The list header carries element type byte 12 and the current size. The elements are
            // then written by their own write methods, and writeListEnd() and writeFieldEnd() are called after them in
            // that order.
            oprot.writeListBegin(new TList((byte)12, struct.posMenuList.size()));
            i = struct.posMenuList.iterator();

            while(i.hasNext()) {
               PosMenusV1TO elem = (PosMenusV1TO)i.next();
               elem.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
         }

         if (struct.posCategoryList != null) {
            oprot.writeFieldBegin(PosAllGoodsV1TO.POS_CATEGORY_LIST_FIELD_DESC);
            oprot.writeListBegin(new TList((byte)12, struct.posCategoryList.size()));
            i = struct.posCategoryList.iterator();

            while(i.hasNext()) {
               PosGoodsCateV1TO elem = (PosGoodsCateV1TO)i.next();
               elem.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
         }

         if (struct.posAttrList != null) {
            oprot.writeFieldBegin(PosAllGoodsV1TO.POS_ATTR_LIST_FIELD_DESC);
            oprot.writeListBegin(new TList((byte)12, struct.posAttrList.size()));
            i = struct.posAttrList.iterator();

            while(i.hasNext()) {
               PosAttrV1TO elem = (PosAttrV1TO)i.next();
               elem.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
         }

         // A single struct field gets its descriptor and its own write, then writeFieldEnd(); it has no list
         // header and no writeListEnd() call.
         if (struct.posTableAreaGoodsConfig != null) {
            oprot.writeFieldBegin(PosAllGoodsV1TO.POS_TABLE_AREA_GOODS_CONFIG_FIELD_DESC);
            struct.posTableAreaGoodsConfig.write(oprot);
            oprot.writeFieldEnd();
         }

         if (struct.posBanquetV1TOS != null) {
            oprot.writeFieldBegin(PosAllGoodsV1TO.POS_BANQUET_V1_TOS_FIELD_DESC);
            oprot.writeListBegin(new TList((byte)12, struct.posBanquetV1TOS.size()));
            i = struct.posBanquetV1TOS.iterator();

            while(i.hasNext()) {
               PosBanquetV1TO elem = (PosBanquetV1TO)i.next();
               elem.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
         }

         if (struct.basicCategories != null) {
            oprot.writeFieldBegin(PosAllGoodsV1TO.BASIC_CATEGORIES_FIELD_DESC);
            oprot.writeListBegin(new TList((byte)12, struct.basicCategories.size()));
            i = struct.basicCategories.iterator();

            while(i.hasNext()) {
               PosCategoryV1TO elem = (PosCategoryV1TO)i.next();
               elem.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
         }

         if (struct.displayCategories != null) {
            oprot.writeFieldBegin(PosAllGoodsV1TO.DISPLAY_CATEGORIES_FIELD_DESC);
            oprot.writeListBegin(new TList((byte)12, struct.displayCategories.size()));
            i = struct.displayCategories.iterator();

            while(i.hasNext()) {
               PosCategoryV1TO elem = (PosCategoryV1TO)i.next();
               elem.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
         }

         if (struct.posComboList != null) {
            oprot.writeFieldBegin(PosAllGoodsV1TO.POS_COMBO_LIST_FIELD_DESC);
            oprot.writeListBegin(new TList((byte)12, struct.posComboList.size()));
            i = struct.posComboList.iterator();

            while(i.hasNext()) {
               PosComboV1TO elem = (PosComboV1TO)i.next();
               elem.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
         }

         if (struct.posGoodsSpuList != null) {
            oprot.writeFieldBegin(PosAllGoodsV1TO.POS_GOODS_SPU_LIST_FIELD_DESC);
            oprot.writeListBegin(new TList((byte)12, struct.posGoodsSpuList.size()));
            i = struct.posGoodsSpuList.iterator();

            while(i.hasNext()) {
               PosGoodsSpuV1TO elem = (PosGoodsSpuV1TO)i.next();
               elem.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
         }

         // No null or presence check here: an unset currEffectiveCategory goes out as its stored
         // value.
         oprot.writeFieldBegin(PosAllGoodsV1TO.CURR_EFFECTIVE_CATEGORY_FIELD_DESC);
         oprot.writeI32(struct.currEffectiveCategory);
         oprot.writeFieldEnd();
         if (struct.allGoodsMethodGroupList != null) {
            oprot.writeFieldBegin(PosAllGoodsV1TO.ALL_GOODS_METHOD_GROUP_LIST_FIELD_DESC);
            oprot.writeListBegin(new TList((byte)12, struct.allGoodsMethodGroupList.size()));
            i = struct.allGoodsMethodGroupList.iterator();

            while(i.hasNext()) {
               PosMethodGroupV1TO elem = (PosMethodGroupV1TO)i.next();
               elem.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
         }

         // Written unconditionally like the int, so bit 1 has no effect on standard output.
         oprot.writeFieldBegin(PosAllGoodsV1TO.CURR_EFFECTIVE_CATEGORY_GROUP_CODE_FIELD_DESC);
         oprot.writeI64(struct.currEffectiveCategoryGroupCode);
         oprot.writeFieldEnd();
         if (struct.posGoodsRankV1TO != null) {
            oprot.writeFieldBegin(PosAllGoodsV1TO.POS_GOODS_RANK_V1_TO_FIELD_DESC);
            struct.posGoodsRankV1TO.write(oprot);
            oprot.writeFieldEnd();
         }

         if (struct.posFormulas != null) {
            oprot.writeFieldBegin(PosAllGoodsV1TO.POS_FORMULAS_FIELD_DESC);
            oprot.writeListBegin(new TList((byte)12, struct.posFormulas.size()));
            i = struct.posFormulas.iterator();

            while(i.hasNext()) {
               PosFormulaTO elem = (PosFormulaTO)i.next();
               elem.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
         }

         // writeFieldStop() and writeStructEnd() are called once after the last field, ending the write.
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }
}
