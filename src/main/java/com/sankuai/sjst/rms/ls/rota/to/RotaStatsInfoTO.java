/*
 * Holds one record of rota statistics as an Apache Thrift struct with twenty optional fields: a
 * string id, two ints, four longs, two booleans and eleven nested statistics structs. Presence is
 * tracked in two ways. The string and struct fields count as set when they are non-null, while
 * each of the eight primitive fields owns one bit in __isset_bit_vector, which its setter raises
 * and its unset method clears. equals, compareTo, toString and both wire encodings go by those
 * presence checks rather than by raw values. read and write pick the tagged standard encoding or
 * the packed tuple encoding through the schemes map, and Java serialization reuses that path over
 * TCompactProtocol.
 */
package com.sankuai.sjst.rms.ls.rota.to;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Implements TBase so that generic Thrift code can read, write, copy, compare and inspect this
 * struct by _Fields constant. Serializable is backed by writeObject and readObject near the end,
 * which delegate to the Thrift encoding instead of default Java field serialization.
 */
public class RotaStatsInfoTO implements org.apache.thrift.TBase<RotaStatsInfoTO, RotaStatsInfoTO._Fields>, java.io.Serializable, Cloneable {
    /**
     * Struct header passed to writeStructBegin by the standard scheme; the tuple scheme writes no
     * header at all.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("RotaStatsInfoTO");

    /**
     * Each descriptor pairs a field name with its wire type and numeric id. The standard writer
     * emits the id and type before every value, and the standard reader dispatches on the same
     * ids, so changing an id or type here breaks compatibility with any peer that still uses the
     * old numbering.
     */
    private static final org.apache.thrift.protocol.TField ROTA_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("rotaId", org.apache.thrift.protocol.TType.STRING, (short)1);
    /**
     * rotaNo travels as a 32-bit integer under id 2; the reader only accepts it when the incoming
     * type is also I32, otherwise it skips the value.
     */
    private static final org.apache.thrift.protocol.TField ROTA_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("rotaNo", org.apache.thrift.protocol.TType.I32, (short)2);
    /**
     * The four long fields (ids 3 to 6) are all declared I64; the units and meaning of these
     * values are not defined in this class, only their width.
     */
    private static final org.apache.thrift.protocol.TField ROTA_BEGIN_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("rotaBeginTime", org.apache.thrift.protocol.TType.I64, (short)3);
    private static final org.apache.thrift.protocol.TField ROTA_END_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("rotaEndTime", org.apache.thrift.protocol.TType.I64, (short)4);
    private static final org.apache.thrift.protocol.TField STATS_BEGIN_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("statsBeginTime", org.apache.thrift.protocol.TType.I64, (short)5);
    private static final org.apache.thrift.protocol.TField STATS_END_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("statsEndTime", org.apache.thrift.protocol.TType.I64, (short)6);
    /**
     * Struct-typed descriptors mark nested records; on the wire the nested struct's own write
     * output sits between this field's begin and end markers.
     */
    private static final org.apache.thrift.protocol.TField AMOUNT_STATS_FIELD_DESC = new org.apache.thrift.protocol.TField("amountStats", org.apache.thrift.protocol.TType.STRUCT, (short)7);
    private static final org.apache.thrift.protocol.TField INCOME_STATS_FIELD_DESC = new org.apache.thrift.protocol.TField("incomeStats", org.apache.thrift.protocol.TType.STRUCT, (short)8);
    private static final org.apache.thrift.protocol.TField COUPON_STATS_FIELD_DESC = new org.apache.thrift.protocol.TField("couponStats", org.apache.thrift.protocol.TType.STRUCT, (short)9);
    private static final org.apache.thrift.protocol.TField ORDER_STATS_FIELD_DESC = new org.apache.thrift.protocol.TField("orderStats", org.apache.thrift.protocol.TType.STRUCT, (short)10);
    private static final org.apache.thrift.protocol.TField DEBTOR_STATS_FIELD_DESC = new org.apache.thrift.protocol.TField("debtorStats", org.apache.thrift.protocol.TType.STRUCT, (short)11);
    private static final org.apache.thrift.protocol.TField DEPOSIT_STATS_FIELD_DESC = new org.apache.thrift.protocol.TField("depositStats", org.apache.thrift.protocol.TType.STRUCT, (short)12);
    private static final org.apache.thrift.protocol.TField SENSITIVE_OPER_STATS_FIELD_DESC = new org.apache.thrift.protocol.TField("sensitiveOperStats", org.apache.thrift.protocol.TType.STRUCT, (short)13);
    private static final org.apache.thrift.protocol.TField UNFINISHED_ORDER_STATS_FIELD_DESC = new org.apache.thrift.protocol.TField("unfinishedOrderStats", org.apache.thrift.protocol.TType.STRUCT, (short)14);
    private static final org.apache.thrift.protocol.TField SKIP_STRIKE_STATS_FIELD_DESC = new org.apache.thrift.protocol.TField("skipStrikeStats", org.apache.thrift.protocol.TType.STRUCT, (short)15);
    /**
     * Shares the StrikeStatsTO type with skipStrikeStats, so only the id (15 versus 16) tells the
     * two values apart on the wire.
     */
    private static final org.apache.thrift.protocol.TField SKIP_STRUCK_STATS_FIELD_DESC = new org.apache.thrift.protocol.TField("skipStruckStats", org.apache.thrift.protocol.TType.STRUCT, (short)16);
    /**
     * rotaType has id 17, after the block of struct fields, so its position in the tuple encoding
     * is bit 16, not next to rotaNo.
     */
    private static final org.apache.thrift.protocol.TField ROTA_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("rotaType", org.apache.thrift.protocol.TType.I32, (short)17);
    private static final org.apache.thrift.protocol.TField MEMBER_STATS_FIELD_DESC = new org.apache.thrift.protocol.TField("memberStats", org.apache.thrift.protocol.TType.STRUCT, (short)18);
    private static final org.apache.thrift.protocol.TField NETWORK_FIELD_DESC = new org.apache.thrift.protocol.TField("network", org.apache.thrift.protocol.TType.BOOL, (short)19);
    private static final org.apache.thrift.protocol.TField EXPIRED_FIELD_DESC = new org.apache.thrift.protocol.TField("expired", org.apache.thrift.protocol.TType.BOOL, (short)20);

    /**
     * Maps each scheme class reported by a protocol to the factory that builds the matching
     * reader/writer. Only StandardScheme and TupleScheme are registered, so read and write work
     * only with protocols that report one of these two.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        // Tagged encoding: every present field is written with its id and type, which lets readers
        // skip ids they do not know.
        schemes.put(StandardScheme.class, new RotaStatsInfoTOStandardSchemeFactory());
        // Tuple encoding: a presence bit vector followed by the bare values in fixed order, with
        // no ids; both sides must agree on the exact field list.
        schemes.put(TupleScheme.class, new RotaStatsInfoTOTupleSchemeFactory());
    }

    /**
     * Public fields can be assigned directly, but for primitive fields that bypasses the isset
     * bit. For example, writing obj.rotaNo = 5 leaves isSetRotaNo() false, so the value is neither
     * serialized nor compared; use setRotaNo(5) instead.
     */
    public String rotaId;
    /**
     * Presence of rotaNo lives in bit 0 of __isset_bit_vector, not in the value, so 0 can be a
     * real set value.
     */
    public int rotaNo;
    /**
     * Together with the next three longs, presence is held in bits 1 to 4 of __isset_bit_vector;
     * an unset long still reads as 0 or its last value through the getter.
     */
    public long rotaBeginTime;
    public long rotaEndTime;
    public long statsBeginTime;
    public long statsEndTime;
    /**
     * For this and every other struct field, null means unset; isSetAmountStats simply tests for
     * non-null.
     */
    public AmountStatsTO amountStats;
    public IncomeStatsTO incomeStats;
    public CouponStatsTO couponStats;
    public OrderStatsTO orderStats;
    public DebtorStatsTO debtorStats;
    public DepositStatsTO depositStats;
    public SensitiveOperStatsTO sensitiveOperStats;
    public UnfinishedOrderStatsTO unfinishedOrderStats;
    /**
     * skipStrikeStats and skipStruckStats are independent instances of the same type; each is
     * copied, compared and serialized on its own.
     */
    public StrikeStatsTO skipStrikeStats;
    public StrikeStatsTO skipStruckStats;
    /**
     * Presence tracked by bit 5.
     */
    public int rotaType;
    public MemberStatsTO memberStats;
    /**
     * network and expired use bits 6 and 7; without those bits an explicit false would be
     * indistinguishable from never having been set.
     */
    public boolean network;
    public boolean expired;

    /**
     * The set of fields this struct contains, along with convenience
     * methods for finding and manipulating them.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * Each constant repeats the id and name used in the matching FIELD_DESC and metaDataMap
         * entry; findByThriftId, findByName and the scheme switches all rely on these values
         * staying aligned.
         */
        ROTA_ID((short)1, "rotaId"),
        ROTA_NO((short)2, "rotaNo"),
        ROTA_BEGIN_TIME((short)3, "rotaBeginTime"),
        ROTA_END_TIME((short)4, "rotaEndTime"),
        STATS_BEGIN_TIME((short)5, "statsBeginTime"),
        STATS_END_TIME((short)6, "statsEndTime"),
        AMOUNT_STATS((short)7, "amountStats"),
        INCOME_STATS((short)8, "incomeStats"),
        COUPON_STATS((short)9, "couponStats"),
        ORDER_STATS((short)10, "orderStats"),
        DEBTOR_STATS((short)11, "debtorStats"),
        DEPOSIT_STATS((short)12, "depositStats"),
        SENSITIVE_OPER_STATS((short)13, "sensitiveOperStats"),
        UNFINISHED_ORDER_STATS((short)14, "unfinishedOrderStats"),
        SKIP_STRIKE_STATS((short)15, "skipStrikeStats"),
        SKIP_STRUCK_STATS((short)16, "skipStruckStats"),
        ROTA_TYPE((short)17, "rotaType"),
        MEMBER_STATS((short)18, "memberStats"),
        NETWORK((short)19, "network"),
        EXPIRED((short)20, "expired");

        /**
         * Name lookup table filled once when the enum class initializes; the keys are the field
         * names exactly as written on the constants.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // EnumSet.allOf walks the constants in declaration order, so all twenty names are
            // present before any call to findByName can run.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps a wire id straight to its constant; ids 1 to 20 are the only ones recognised.
            switch(fieldId) {
                case 1: // ROTA_ID
                    return ROTA_ID;
                case 2: // ROTA_NO
                    return ROTA_NO;
                case 3: // ROTA_BEGIN_TIME
                    return ROTA_BEGIN_TIME;
                case 4: // ROTA_END_TIME
                    return ROTA_END_TIME;
                case 5: // STATS_BEGIN_TIME
                    return STATS_BEGIN_TIME;
                case 6: // STATS_END_TIME
                    return STATS_END_TIME;
                case 7: // AMOUNT_STATS
                    return AMOUNT_STATS;
                case 8: // INCOME_STATS
                    return INCOME_STATS;
                case 9: // COUPON_STATS
                    return COUPON_STATS;
                case 10: // ORDER_STATS
                    return ORDER_STATS;
                case 11: // DEBTOR_STATS
                    return DEBTOR_STATS;
                case 12: // DEPOSIT_STATS
                    return DEPOSIT_STATS;
                case 13: // SENSITIVE_OPER_STATS
                    return SENSITIVE_OPER_STATS;
                case 14: // UNFINISHED_ORDER_STATS
                    return UNFINISHED_ORDER_STATS;
                case 15: // SKIP_STRIKE_STATS
                    return SKIP_STRIKE_STATS;
                case 16: // SKIP_STRUCK_STATS
                    return SKIP_STRUCK_STATS;
                case 17: // ROTA_TYPE
                    return ROTA_TYPE;
                case 18: // MEMBER_STATS
                    return MEMBER_STATS;
                case 19: // NETWORK
                    return NETWORK;
                case 20: // EXPIRED
                    return EXPIRED;
                default:
                    // Unknown ids, for example 21 sent by a peer with a newer field list, return
                    // null so callers can skip the field instead of failing.
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Delegates to the null-returning lookup and turns null into an exception, for callers
            // that treat an unknown id as an error.
            _Fields fields = findByThriftId(fieldId);
            // For fieldId 42 the message reads "Field 42 doesn't exist!".
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if it is not found.
         */
        public static _Fields findByName(String name) {
            // Case-sensitive exact match on the field name; "rotaid" or a null name returns null
            // because no such key was stored.
            return byName.get(name);
        }

        /**
         * Wire id returned by getThriftFieldId; kept as a short to match the TField id type.
         */
        private final short _thriftId;
        /**
         * Field name as used in the descriptors and in toString output.
         */
        private final String _fieldName;

        /**
         * Enum constructors run once per constant during class initialization.
         */
        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            // Required by TFieldIdEnum so generic Thrift code can map a constant back to its wire
            // id.
            return _thriftId;
        }

        @Override
        public String getFieldName() {
            // Lets generic code print or look up the field by the same name used on the wire.
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int __ROTANO_ISSET_ID = 0;
    /**
     * Bit positions 0 to 7 are handed out in field-id order to the eight primitive fields only;
     * string and struct fields need no bit because null already marks them unset.
     */
    private static final int __ROTABEGINTIME_ISSET_ID = 1;
    private static final int __ROTAENDTIME_ISSET_ID = 2;
    private static final int __STATSBEGINTIME_ISSET_ID = 3;
    private static final int __STATSENDTIME_ISSET_ID = 4;
    private static final int __ROTATYPE_ISSET_ID = 5;
    private static final int __NETWORK_ISSET_ID = 6;
    /**
     * Last of the eight positions; if a primitive field is added, it needs the next free index
     * here and an update to the BitSet size below.
     */
    private static final int __EXPIRED_ISSET_ID = 7;
    /**
     * Sized for the eight primitive presence flags; a fresh instance starts with every bit clear,
     * so every primitive field begins unset.
     */
    private BitSet __isset_bit_vector = new BitSet(8);
    private _Fields optionals[] = {_Fields.ROTA_ID,_Fields.ROTA_NO,_Fields.ROTA_BEGIN_TIME,_Fields.ROTA_END_TIME,_Fields.STATS_BEGIN_TIME,_Fields.STATS_END_TIME,_Fields.AMOUNT_STATS,_Fields.INCOME_STATS,_Fields.COUPON_STATS,_Fields.ORDER_STATS,_Fields.DEBTOR_STATS,_Fields.DEPOSIT_STATS,_Fields.SENSITIVE_OPER_STATS,_Fields.UNFINISHED_ORDER_STATS,_Fields.SKIP_STRIKE_STATS,_Fields.SKIP_STRUCK_STATS,_Fields.ROTA_TYPE,_Fields.MEMBER_STATS,_Fields.NETWORK,_Fields.EXPIRED};
    /**
     * Public, read-only description of every field (name, requirement, value type) that generic
     * Thrift utilities consult by reflection-free lookup.
     */
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        // An EnumMap keeps entries in _Fields declaration order, which is the id order 1 to 20.
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
        // Every field is registered as OPTIONAL, which is why validate has nothing to check and
        // why any subset of fields may be absent on the wire.
        tmpMap.put(_Fields.ROTA_ID, new org.apache.thrift.meta_data.FieldMetaData("rotaId", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.ROTA_NO, new org.apache.thrift.meta_data.FieldMetaData("rotaNo", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.ROTA_BEGIN_TIME, new org.apache.thrift.meta_data.FieldMetaData("rotaBeginTime", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.ROTA_END_TIME, new org.apache.thrift.meta_data.FieldMetaData("rotaEndTime", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.STATS_BEGIN_TIME, new org.apache.thrift.meta_data.FieldMetaData("statsBeginTime", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.STATS_END_TIME, new org.apache.thrift.meta_data.FieldMetaData("statsEndTime", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        // Struct fields record the nested class, so metadata consumers can descend into
        // AmountStatsTO and the other nested types.
        tmpMap.put(_Fields.AMOUNT_STATS, new org.apache.thrift.meta_data.FieldMetaData("amountStats", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AmountStatsTO.class)));
        tmpMap.put(_Fields.INCOME_STATS, new org.apache.thrift.meta_data.FieldMetaData("incomeStats", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, IncomeStatsTO.class)));
        tmpMap.put(_Fields.COUPON_STATS, new org.apache.thrift.meta_data.FieldMetaData("couponStats", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, CouponStatsTO.class)));
        tmpMap.put(_Fields.ORDER_STATS, new org.apache.thrift.meta_data.FieldMetaData("orderStats", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderStatsTO.class)));
        tmpMap.put(_Fields.DEBTOR_STATS, new org.apache.thrift.meta_data.FieldMetaData("debtorStats", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, DebtorStatsTO.class)));
        tmpMap.put(_Fields.DEPOSIT_STATS, new org.apache.thrift.meta_data.FieldMetaData("depositStats", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, DepositStatsTO.class)));
        tmpMap.put(_Fields.SENSITIVE_OPER_STATS, new org.apache.thrift.meta_data.FieldMetaData("sensitiveOperStats", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, SensitiveOperStatsTO.class)));
        tmpMap.put(_Fields.UNFINISHED_ORDER_STATS, new org.apache.thrift.meta_data.FieldMetaData("unfinishedOrderStats", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, UnfinishedOrderStatsTO.class)));
        // Both strike statistics fields point at StrikeStatsTO; the metadata distinguishes them
        // only by their _Fields key.
        tmpMap.put(_Fields.SKIP_STRIKE_STATS, new org.apache.thrift.meta_data.FieldMetaData("skipStrikeStats", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, StrikeStatsTO.class)));
        tmpMap.put(_Fields.SKIP_STRUCK_STATS, new org.apache.thrift.meta_data.FieldMetaData("skipStruckStats", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, StrikeStatsTO.class)));
        tmpMap.put(_Fields.ROTA_TYPE, new org.apache.thrift.meta_data.FieldMetaData("rotaType", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.MEMBER_STATS, new org.apache.thrift.meta_data.FieldMetaData("memberStats", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MemberStatsTO.class)));
        tmpMap.put(_Fields.NETWORK, new org.apache.thrift.meta_data.FieldMetaData("network", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
        tmpMap.put(_Fields.EXPIRED, new org.apache.thrift.meta_data.FieldMetaData("expired", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
        // Wrapped as unmodifiable so callers cannot alter the shared metadata after class
        // initialization.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map in Thrift's global per-class registry, making it reachable from
        // FieldMetaData.getStructMetaDataMap(RotaStatsInfoTO.class).
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(RotaStatsInfoTO.class, metaDataMap);
    }
    /**
     * Leaves all object fields null and all isset bits clear, so every field starts unset.
     */
    public RotaStatsInfoTO() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RotaStatsInfoTO(RotaStatsInfoTO other) {
        // Copies the presence bits first: clear then or yields an exact copy of the other bit
        // vector without replacing this object's BitSet instance.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetRotaId()) {
            // The String reference is shared; Strings are immutable, so sharing it cannot leak
            // changes between the copies.
            this.rotaId = other.rotaId;
        }
        // Primitive values are copied unconditionally; that is harmless because the bits copied
        // above still decide whether each one counts as set.
        this.rotaNo = other.rotaNo;
        this.rotaBeginTime = other.rotaBeginTime;
        this.rotaEndTime = other.rotaEndTime;
        this.statsBeginTime = other.statsBeginTime;
        this.statsEndTime = other.statsEndTime;
        if (other.isSetAmountStats()) {
            // Each present struct field is rebuilt through its own copy constructor rather than
            // sharing the other object's reference; null fields stay null.
            this.amountStats = new AmountStatsTO(other.amountStats);
        }
        if (other.isSetIncomeStats()) {
            this.incomeStats = new IncomeStatsTO(other.incomeStats);
        }
        if (other.isSetCouponStats()) {
            this.couponStats = new CouponStatsTO(other.couponStats);
        }
        if (other.isSetOrderStats()) {
            this.orderStats = new OrderStatsTO(other.orderStats);
        }
        if (other.isSetDebtorStats()) {
            this.debtorStats = new DebtorStatsTO(other.debtorStats);
        }
        if (other.isSetDepositStats()) {
            this.depositStats = new DepositStatsTO(other.depositStats);
        }
        if (other.isSetSensitiveOperStats()) {
            this.sensitiveOperStats = new SensitiveOperStatsTO(other.sensitiveOperStats);
        }
        if (other.isSetUnfinishedOrderStats()) {
            this.unfinishedOrderStats = new UnfinishedOrderStatsTO(other.unfinishedOrderStats);
        }
        if (other.isSetSkipStrikeStats()) {
            this.skipStrikeStats = new StrikeStatsTO(other.skipStrikeStats);
        }
        if (other.isSetSkipStruckStats()) {
            // skipStrikeStats and skipStruckStats are copied separately even if they refer to the
            // same instance in the source.
            this.skipStruckStats = new StrikeStatsTO(other.skipStruckStats);
        }
        this.rotaType = other.rotaType;
        if (other.isSetMemberStats()) {
            this.memberStats = new MemberStatsTO(other.memberStats);
        }
        this.network = other.network;
        this.expired = other.expired;
    }

    @Override
    public RotaStatsInfoTO deepCopy() {
        return new RotaStatsInfoTO(this);
    }

    @Override
    public void clear() {
        this.rotaId = null;
        // Clearing the bit is what makes the field unset; zeroing the value next only removes the
        // stale number.
        setRotaNoIsSet(false);
        this.rotaNo = 0;
        setRotaBeginTimeIsSet(false);
        this.rotaBeginTime = 0;
        setRotaEndTimeIsSet(false);
        this.rotaEndTime = 0;
        setStatsBeginTimeIsSet(false);
        this.statsBeginTime = 0;
        setStatsEndTimeIsSet(false);
        this.statsEndTime = 0;
        // Nulling a struct field is enough to mark it unset, since its presence check tests for
        // non-null.
        this.amountStats = null;
        this.incomeStats = null;
        this.couponStats = null;
        this.orderStats = null;
        this.debtorStats = null;
        this.depositStats = null;
        this.sensitiveOperStats = null;
        this.unfinishedOrderStats = null;
        this.skipStrikeStats = null;
        this.skipStruckStats = null;
        setRotaTypeIsSet(false);
        this.rotaType = 0;
        this.memberStats = null;
        setNetworkIsSet(false);
        // network and expired fall back to false, the Java default for booleans.
        this.network = false;
        setExpiredIsSet(false);
        this.expired = false;
    }

    public String getRotaId() {
        // Returns null when the id is unset.
        return this.rotaId;
    }

    /**
     * Stores the reference as given; passing null is the same as calling unsetRotaId. Returns this
     * so setters can be chained.
     */
    public RotaStatsInfoTO setRotaId(String rotaId) {
        this.rotaId = rotaId;
        return this;
    }

    public void unsetRotaId() {
        // Unsetting the string field and nulling it are the same operation.
        this.rotaId = null;
    }

    /** Returns true if field rotaId is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaId() {
        // Presence of the id is defined purely by non-null, with no bit involved.
        return this.rotaId != null;
    }

    /**
     * Only false has an effect; true cannot make a null field present, so callers must assign a
     * value first, as the standard reader does.
     */
    public void setRotaIdIsSet(boolean value) {
        if (!value) {
            this.rotaId = null;
        }
    }

    public int getRotaNo() {
        // Returns the stored int even when unset, in which case it is 0 or a value left from
        // before unsetRotaNo; check isSetRotaNo to tell the cases apart.
        return this.rotaNo;
    }

    /**
     * Assigns the value and raises bit 0 together, so a later write or equals sees the field;
     * returns this for chaining.
     */
    public RotaStatsInfoTO setRotaNo(int rotaNo) {
        this.rotaNo = rotaNo;
        setRotaNoIsSet(true);
        return this;
    }

    public void unsetRotaNo() {
        // Clears only the presence bit; the old number stays in the field but is no longer
        // serialized, compared or printed.
        __isset_bit_vector.clear(__ROTANO_ISSET_ID);
    }

    /** Returns true if field rotaNo is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaNo() {
        // Reads bit 0, independent of the stored value.
        return __isset_bit_vector.get(__ROTANO_ISSET_ID);
    }

    public void setRotaNoIsSet(boolean value) {
        // Sets or clears bit 0 without touching the value; the readers call this with true right
        // after assigning the decoded number.
        __isset_bit_vector.set(__ROTANO_ISSET_ID, value);
    }

    public long getRotaBeginTime() {
        // Like every primitive getter, returns the raw value whether or not bit 1 is set.
        return this.rotaBeginTime;
    }

    public RotaStatsInfoTO setRotaBeginTime(long rotaBeginTime) {
        // Assigning through this setter, not the public field, is what marks the value as present.
        this.rotaBeginTime = rotaBeginTime;
        setRotaBeginTimeIsSet(true);
        return this;
    }

    public void unsetRotaBeginTime() {
        // Leaves rotaBeginTime holding its last value; only bit 1 goes false.
        __isset_bit_vector.clear(__ROTABEGINTIME_ISSET_ID);
    }

    /** Returns true if field rotaBeginTime is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaBeginTime() {
        return __isset_bit_vector.get(__ROTABEGINTIME_ISSET_ID);
    }

    public void setRotaBeginTimeIsSet(boolean value) {
        __isset_bit_vector.set(__ROTABEGINTIME_ISSET_ID, value);
    }

    public long getRotaEndTime() {
        return this.rotaEndTime;
    }

    public RotaStatsInfoTO setRotaEndTime(long rotaEndTime) {
        // Sets bit 2 alongside the value.
        this.rotaEndTime = rotaEndTime;
        setRotaEndTimeIsSet(true);
        return this;
    }

    public void unsetRotaEndTime() {
        __isset_bit_vector.clear(__ROTAENDTIME_ISSET_ID);
    }

    /** Returns true if field rotaEndTime is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaEndTime() {
        return __isset_bit_vector.get(__ROTAENDTIME_ISSET_ID);
    }

    public void setRotaEndTimeIsSet(boolean value) {
        __isset_bit_vector.set(__ROTAENDTIME_ISSET_ID, value);
    }

    public long getStatsBeginTime() {
        return this.statsBeginTime;
    }

    public RotaStatsInfoTO setStatsBeginTime(long statsBeginTime) {
        // Sets bit 3 alongside the value.
        this.statsBeginTime = statsBeginTime;
        setStatsBeginTimeIsSet(true);
        return this;
    }

    public void unsetStatsBeginTime() {
        // After this call the value is still held but toString, equals, compareTo and both
        // encodings ignore it.
        __isset_bit_vector.clear(__STATSBEGINTIME_ISSET_ID);
    }

    /** Returns true if field statsBeginTime is set (has been assigned a value) and false otherwise */
    public boolean isSetStatsBeginTime() {
        return __isset_bit_vector.get(__STATSBEGINTIME_ISSET_ID);
    }

    public void setStatsBeginTimeIsSet(boolean value) {
        __isset_bit_vector.set(__STATSBEGINTIME_ISSET_ID, value);
    }

    public long getStatsEndTime() {
        return this.statsEndTime;
    }

    public RotaStatsInfoTO setStatsEndTime(long statsEndTime) {
        // Sets bit 4 alongside the value.
        this.statsEndTime = statsEndTime;
        setStatsEndTimeIsSet(true);
        return this;
    }

    public void unsetStatsEndTime() {
        __isset_bit_vector.clear(__STATSENDTIME_ISSET_ID);
    }

    /** Returns true if field statsEndTime is set (has been assigned a value) and false otherwise */
    public boolean isSetStatsEndTime() {
        return __isset_bit_vector.get(__STATSENDTIME_ISSET_ID);
    }

    public void setStatsEndTimeIsSet(boolean value) {
        __isset_bit_vector.set(__STATSENDTIME_ISSET_ID, value);
    }

    public AmountStatsTO getAmountStats() {
        // Returns the live nested object; changes made through it show up in this record, while
        // deepCopy gives the copy its own instance.
        return this.amountStats;
    }

    public RotaStatsInfoTO setAmountStats(AmountStatsTO amountStats) {
        // Keeps the caller's reference rather than copying it, so the caller and this record share
        // one nested object afterwards.
        this.amountStats = amountStats;
        return this;
    }

    public void unsetAmountStats() {
        this.amountStats = null;
    }

    /** Returns true if field amountStats is set (has been assigned a value) and false otherwise */
    public boolean isSetAmountStats() {
        return this.amountStats != null;
    }

    /**
     * As with every object-typed field, true is a no-op and false nulls the field.
     */
    public void setAmountStatsIsSet(boolean value) {
        if (!value) {
            this.amountStats = null;
        }
    }

    public IncomeStatsTO getIncomeStats() {
        return this.incomeStats;
    }

    public RotaStatsInfoTO setIncomeStats(IncomeStatsTO incomeStats) {
        // Stores the reference as given; null leaves the field unset.
        this.incomeStats = incomeStats;
        return this;
    }

    public void unsetIncomeStats() {
        this.incomeStats = null;
    }

    /** Returns true if field incomeStats is set (has been assigned a value) and false otherwise */
    public boolean isSetIncomeStats() {
        return this.incomeStats != null;
    }

    public void setIncomeStatsIsSet(boolean value) {
        if (!value) {
            this.incomeStats = null;
        }
    }

    public CouponStatsTO getCouponStats() {
        return this.couponStats;
    }

    public RotaStatsInfoTO setCouponStats(CouponStatsTO couponStats) {
        // Stores the reference as given; null leaves the field unset.
        this.couponStats = couponStats;
        return this;
    }

    public void unsetCouponStats() {
        this.couponStats = null;
    }

    /** Returns true if field couponStats is set (has been assigned a value) and false otherwise */
    public boolean isSetCouponStats() {
        return this.couponStats != null;
    }

    public void setCouponStatsIsSet(boolean value) {
        if (!value) {
            this.couponStats = null;
        }
    }

    public OrderStatsTO getOrderStats() {
        return this.orderStats;
    }

    public RotaStatsInfoTO setOrderStats(OrderStatsTO orderStats) {
        // Stores the reference as given; null leaves the field unset.
        this.orderStats = orderStats;
        return this;
    }

    public void unsetOrderStats() {
        this.orderStats = null;
    }

    /** Returns true if field orderStats is set (has been assigned a value) and false otherwise */
    public boolean isSetOrderStats() {
        return this.orderStats != null;
    }

    public void setOrderStatsIsSet(boolean value) {
        if (!value) {
            this.orderStats = null;
        }
    }

    public DebtorStatsTO getDebtorStats() {
        return this.debtorStats;
    }

    public RotaStatsInfoTO setDebtorStats(DebtorStatsTO debtorStats) {
        // Stores the reference as given; null leaves the field unset.
        this.debtorStats = debtorStats;
        return this;
    }

    public void unsetDebtorStats() {
        this.debtorStats = null;
    }

    /** Returns true if field debtorStats is set (has been assigned a value) and false otherwise */
    public boolean isSetDebtorStats() {
        return this.debtorStats != null;
    }

    public void setDebtorStatsIsSet(boolean value) {
        if (!value) {
            this.debtorStats = null;
        }
    }

    public DepositStatsTO getDepositStats() {
        return this.depositStats;
    }

    public RotaStatsInfoTO setDepositStats(DepositStatsTO depositStats) {
        // Stores the reference as given; null leaves the field unset.
        this.depositStats = depositStats;
        return this;
    }

    public void unsetDepositStats() {
        this.depositStats = null;
    }

    /** Returns true if field depositStats is set (has been assigned a value) and false otherwise */
    public boolean isSetDepositStats() {
        return this.depositStats != null;
    }

    public void setDepositStatsIsSet(boolean value) {
        if (!value) {
            this.depositStats = null;
        }
    }

    public SensitiveOperStatsTO getSensitiveOperStats() {
        return this.sensitiveOperStats;
    }

    public RotaStatsInfoTO setSensitiveOperStats(SensitiveOperStatsTO sensitiveOperStats) {
        // Stores the reference as given; null leaves the field unset.
        this.sensitiveOperStats = sensitiveOperStats;
        return this;
    }

    public void unsetSensitiveOperStats() {
        this.sensitiveOperStats = null;
    }

    /** Returns true if field sensitiveOperStats is set (has been assigned a value) and false otherwise */
    public boolean isSetSensitiveOperStats() {
        return this.sensitiveOperStats != null;
    }

    public void setSensitiveOperStatsIsSet(boolean value) {
        if (!value) {
            this.sensitiveOperStats = null;
        }
    }

    public UnfinishedOrderStatsTO getUnfinishedOrderStats() {
        return this.unfinishedOrderStats;
    }

    public RotaStatsInfoTO setUnfinishedOrderStats(UnfinishedOrderStatsTO unfinishedOrderStats) {
        // Stores the reference as given; null leaves the field unset.
        this.unfinishedOrderStats = unfinishedOrderStats;
        return this;
    }

    public void unsetUnfinishedOrderStats() {
        this.unfinishedOrderStats = null;
    }

    /** Returns true if field unfinishedOrderStats is set (has been assigned a value) and false otherwise */
    public boolean isSetUnfinishedOrderStats() {
        return this.unfinishedOrderStats != null;
    }

    public void setUnfinishedOrderStatsIsSet(boolean value) {
        if (!value) {
            this.unfinishedOrderStats = null;
        }
    }

    public StrikeStatsTO getSkipStrikeStats() {
        return this.skipStrikeStats;
    }

    public RotaStatsInfoTO setSkipStrikeStats(StrikeStatsTO skipStrikeStats) {
        // Stores the reference in skipStrikeStats only; skipStruckStats, despite sharing the type,
        // is untouched.
        this.skipStrikeStats = skipStrikeStats;
        return this;
    }

    public void unsetSkipStrikeStats() {
        this.skipStrikeStats = null;
    }

    /** Returns true if field skipStrikeStats is set (has been assigned a value) and false otherwise */
    public boolean isSetSkipStrikeStats() {
        return this.skipStrikeStats != null;
    }

    public void setSkipStrikeStatsIsSet(boolean value) {
        if (!value) {
            this.skipStrikeStats = null;
        }
    }

    public StrikeStatsTO getSkipStruckStats() {
        return this.skipStruckStats;
    }

    public RotaStatsInfoTO setSkipStruckStats(StrikeStatsTO skipStruckStats) {
        // Stores the reference in skipStruckStats only.
        this.skipStruckStats = skipStruckStats;
        return this;
    }

    public void unsetSkipStruckStats() {
        this.skipStruckStats = null;
    }

    /** Returns true if field skipStruckStats is set (has been assigned a value) and false otherwise */
    public boolean isSetSkipStruckStats() {
        return this.skipStruckStats != null;
    }

    public void setSkipStruckStatsIsSet(boolean value) {
        if (!value) {
            this.skipStruckStats = null;
        }
    }

    public int getRotaType() {
        // Returns 0 when unset and never set; check isSetRotaType to tell that apart from a real
        // 0.
        return this.rotaType;
    }

    public RotaStatsInfoTO setRotaType(int rotaType) {
        // Sets bit 5 together with the value.
        this.rotaType = rotaType;
        setRotaTypeIsSet(true);
        return this;
    }

    public void unsetRotaType() {
        // Clears bit 5 only, leaving the value in place.
        __isset_bit_vector.clear(__ROTATYPE_ISSET_ID);
    }

    /** Returns true if field rotaType is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaType() {
        return __isset_bit_vector.get(__ROTATYPE_ISSET_ID);
    }

    public void setRotaTypeIsSet(boolean value) {
        __isset_bit_vector.set(__ROTATYPE_ISSET_ID, value);
    }

    public MemberStatsTO getMemberStats() {
        return this.memberStats;
    }

    public RotaStatsInfoTO setMemberStats(MemberStatsTO memberStats) {
        // Stores the reference as given; null leaves the field unset.
        this.memberStats = memberStats;
        return this;
    }

    public void unsetMemberStats() {
        this.memberStats = null;
    }

    /** Returns true if field memberStats is set (has been assigned a value) and false otherwise */
    public boolean isSetMemberStats() {
        return this.memberStats != null;
    }

    public void setMemberStatsIsSet(boolean value) {
        if (!value) {
            this.memberStats = null;
        }
    }

    public boolean isNetwork() {
        // Returns false both when unset and when explicitly set to false; isSetNetwork
        // distinguishes the two.
        return this.network;
    }

    public RotaStatsInfoTO setNetwork(boolean network) {
        // Sets bit 6 together with the value, so an explicit false still counts as present and is
        // written out.
        this.network = network;
        setNetworkIsSet(true);
        return this;
    }

    public void unsetNetwork() {
        __isset_bit_vector.clear(__NETWORK_ISSET_ID);
    }

    /** Returns true if field network is set (has been assigned a value) and false otherwise */
    public boolean isSetNetwork() {
        return __isset_bit_vector.get(__NETWORK_ISSET_ID);
    }

    public void setNetworkIsSet(boolean value) {
        __isset_bit_vector.set(__NETWORK_ISSET_ID, value);
    }

    public boolean isExpired() {
        return this.expired;
    }

    public RotaStatsInfoTO setExpired(boolean expired) {
        // Sets bit 7 together with the value, so false is stored as a present value rather than as
        // absence.
        this.expired = expired;
        setExpiredIsSet(true);
        return this;
    }

    public void unsetExpired() {
        __isset_bit_vector.clear(__EXPIRED_ISSET_ID);
    }

    /** Returns true if field expired is set (has been assigned a value) and false otherwise */
    public boolean isSetExpired() {
        return __isset_bit_vector.get(__EXPIRED_ISSET_ID);
    }

    public void setExpiredIsSet(boolean value) {
        __isset_bit_vector.set(__EXPIRED_ISSET_ID, value);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ROTA_ID:
                // Null is the only way this method clears a field; it routes to the matching unset
                // method.
                if (value == null) {
                    unsetRotaId();
                } else {
                    setRotaId((String)value);
                }
                break;

            case ROTA_NO:
                if (value == null) {
                    unsetRotaNo();
                } else {
                    // The cast to Integer is unboxed into the int parameter, which sets bit 0
                    // through setRotaNo.
                    setRotaNo((Integer)value);
                }
                break;

            case ROTA_BEGIN_TIME:
                if (value == null) {
                    unsetRotaBeginTime();
                } else {
                    // Requires a Long; an Integer holding the same number is still rejected by the
                    // cast.
                    setRotaBeginTime((Long)value);
                }
                break;

            case ROTA_END_TIME:
                if (value == null) {
                    unsetRotaEndTime();
                } else {
                    setRotaEndTime((Long)value);
                }
                break;

            case STATS_BEGIN_TIME:
                if (value == null) {
                    unsetStatsBeginTime();
                } else {
                    setStatsBeginTime((Long)value);
                }
                break;

            case STATS_END_TIME:
                if (value == null) {
                    unsetStatsEndTime();
                } else {
                    setStatsEndTime((Long)value);
                }
                break;

            case AMOUNT_STATS:
                if (value == null) {
                    unsetAmountStats();
                } else {
                    // Keeps the passed object itself, the same as calling setAmountStats directly.
                    setAmountStats((AmountStatsTO)value);
                }
                break;

            case INCOME_STATS:
                if (value == null) {
                    unsetIncomeStats();
                } else {
                    setIncomeStats((IncomeStatsTO)value);
                }
                break;

            case COUPON_STATS:
                if (value == null) {
                    unsetCouponStats();
                } else {
                    setCouponStats((CouponStatsTO)value);
                }
                break;

            case ORDER_STATS:
                if (value == null) {
                    unsetOrderStats();
                } else {
                    setOrderStats((OrderStatsTO)value);
                }
                break;

            case DEBTOR_STATS:
                if (value == null) {
                    unsetDebtorStats();
                } else {
                    setDebtorStats((DebtorStatsTO)value);
                }
                break;

            case DEPOSIT_STATS:
                if (value == null) {
                    unsetDepositStats();
                } else {
                    setDepositStats((DepositStatsTO)value);
                }
                break;

            case SENSITIVE_OPER_STATS:
                if (value == null) {
                    unsetSensitiveOperStats();
                } else {
                    setSensitiveOperStats((SensitiveOperStatsTO)value);
                }
                break;

            case UNFINISHED_ORDER_STATS:
                if (value == null) {
                    unsetUnfinishedOrderStats();
                } else {
                    setUnfinishedOrderStats((UnfinishedOrderStatsTO)value);
                }
                break;

            case SKIP_STRIKE_STATS:
                if (value == null) {
                    unsetSkipStrikeStats();
                } else {
                    setSkipStrikeStats((StrikeStatsTO)value);
                }
                break;

            case SKIP_STRUCK_STATS:
                if (value == null) {
                    unsetSkipStruckStats();
                } else {
                    setSkipStruckStats((StrikeStatsTO)value);
                }
                break;

            case ROTA_TYPE:
                if (value == null) {
                    unsetRotaType();
                } else {
                    // Same Integer requirement as ROTA_NO.
                    setRotaType((Integer)value);
                }
                break;

            case MEMBER_STATS:
                if (value == null) {
                    unsetMemberStats();
                } else {
                    setMemberStats((MemberStatsTO)value);
                }
                break;

            case NETWORK:
                if (value == null) {
                    unsetNetwork();
                } else {
                    // Unboxes to the primitive setter, which also raises the network bit.
                    setNetwork((Boolean)value);
                }
                break;

            case EXPIRED:
                if (value == null) {
                    unsetExpired();
                } else {
                    // Unboxes to the primitive setter, which also raises the expired bit.
                    setExpired((Boolean)value);
                }
                break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ROTA_ID:
                return getRotaId();

            case ROTA_NO:
                // Boxing uses valueOf, which may return a cached instance for small values.
                return Integer.valueOf(getRotaNo());

            case ROTA_BEGIN_TIME:
                return Long.valueOf(getRotaBeginTime());

            case ROTA_END_TIME:
                return Long.valueOf(getRotaEndTime());

            case STATS_BEGIN_TIME:
                return Long.valueOf(getStatsBeginTime());

            case STATS_END_TIME:
                return Long.valueOf(getStatsEndTime());

            case AMOUNT_STATS:
                return getAmountStats();

            case INCOME_STATS:
                return getIncomeStats();

            case COUPON_STATS:
                return getCouponStats();

            case ORDER_STATS:
                return getOrderStats();

            case DEBTOR_STATS:
                return getDebtorStats();

            case DEPOSIT_STATS:
                return getDepositStats();

            case SENSITIVE_OPER_STATS:
                return getSensitiveOperStats();

            case UNFINISHED_ORDER_STATS:
                return getUnfinishedOrderStats();

            case SKIP_STRIKE_STATS:
                return getSkipStrikeStats();

            case SKIP_STRUCK_STATS:
                return getSkipStruckStats();

            case ROTA_TYPE:
                return Integer.valueOf(getRotaType());

            case MEMBER_STATS:
                return getMemberStats();

            case NETWORK:
                // Returns Boolean.FALSE for an unset flag, the same as for an explicit false.
                return Boolean.valueOf(isNetwork());

            case EXPIRED:
                return Boolean.valueOf(isExpired());

        }
        // Reached only if a _Fields constant has no case above; all twenty are currently handled.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        // An explicit null check gives IllegalArgumentException rather than the
        // NullPointerException a switch on null would throw.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        // Dispatches to the per-field presence check, so the answer follows the same bit-or-null
        // rule as the typed isSet methods.
        switch (field) {
            case ROTA_ID:
                return isSetRotaId();
            case ROTA_NO:
                return isSetRotaNo();
            case ROTA_BEGIN_TIME:
                return isSetRotaBeginTime();
            case ROTA_END_TIME:
                return isSetRotaEndTime();
            case STATS_BEGIN_TIME:
                return isSetStatsBeginTime();
            case STATS_END_TIME:
                return isSetStatsEndTime();
            case AMOUNT_STATS:
                return isSetAmountStats();
            case INCOME_STATS:
                return isSetIncomeStats();
            case COUPON_STATS:
                return isSetCouponStats();
            case ORDER_STATS:
                return isSetOrderStats();
            case DEBTOR_STATS:
                return isSetDebtorStats();
            case DEPOSIT_STATS:
                return isSetDepositStats();
            case SENSITIVE_OPER_STATS:
                return isSetSensitiveOperStats();
            case UNFINISHED_ORDER_STATS:
                return isSetUnfinishedOrderStats();
            case SKIP_STRIKE_STATS:
                return isSetSkipStrikeStats();
            case SKIP_STRUCK_STATS:
                return isSetSkipStruckStats();
            case ROTA_TYPE:
                return isSetRotaType();
            case MEMBER_STATS:
                return isSetMemberStats();
            case NETWORK:
                return isSetNetwork();
            case EXPIRED:
                return isSetExpired();
        }
        // Reached only if a _Fields constant has no case above.
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Null and objects of any other class are never equal to this record.
        if (that == null) {
            return false;
        }
        if (that instanceof RotaStatsInfoTO) {
            // The cast selects the typed overload, which does the field-by-field comparison.
            return this.equals((RotaStatsInfoTO)that);
        }
        return false;
    }

    /**
     * Compares field by field in id order and stops at the first difference. For each field, both
     * sides must agree on presence, and if present the values must match; absent-on-both counts as
     * equal whatever raw value is stored.
     */
    public boolean equals(RotaStatsInfoTO that) {
        if (that == null) {
            return false;
        }

        // The leading true is a no-op, so each flag is just the presence check.
        boolean this_present_rotaId = true && this.isSetRotaId();
        boolean that_present_rotaId = true && that.isSetRotaId();
        // Example: this has rotaNo set to 0 and that has it unset. One side is present, so the
        // next test sees presence differ and returns false even though both raw values are 0.
        if (this_present_rotaId || that_present_rotaId) {
            if (!(this_present_rotaId && that_present_rotaId))
                return false;
            // Safe to dereference because presence of rotaId means non-null on both sides at this
            // point.
            if (!this.rotaId.equals(that.rotaId))
                return false;
        }

        boolean this_present_rotaNo = true && this.isSetRotaNo();
        boolean that_present_rotaNo = true && that.isSetRotaNo();
        if (this_present_rotaNo || that_present_rotaNo) {
            if (!(this_present_rotaNo && that_present_rotaNo))
                return false;
            // Primitive values are compared only when both sides have the bit set.
            if (this.rotaNo != that.rotaNo)
                return false;
        }

        boolean this_present_rotaBeginTime = true && this.isSetRotaBeginTime();
        boolean that_present_rotaBeginTime = true && that.isSetRotaBeginTime();
        if (this_present_rotaBeginTime || that_present_rotaBeginTime) {
            if (!(this_present_rotaBeginTime && that_present_rotaBeginTime))
                return false;
            if (this.rotaBeginTime != that.rotaBeginTime)
                return false;
        }

        boolean this_present_rotaEndTime = true && this.isSetRotaEndTime();
        boolean that_present_rotaEndTime = true && that.isSetRotaEndTime();
        if (this_present_rotaEndTime || that_present_rotaEndTime) {
            if (!(this_present_rotaEndTime && that_present_rotaEndTime))
                return false;
            if (this.rotaEndTime != that.rotaEndTime)
                return false;
        }

        boolean this_present_statsBeginTime = true && this.isSetStatsBeginTime();
        boolean that_present_statsBeginTime = true && that.isSetStatsBeginTime();
        if (this_present_statsBeginTime || that_present_statsBeginTime) {
            if (!(this_present_statsBeginTime && that_present_statsBeginTime))
                return false;
            if (this.statsBeginTime != that.statsBeginTime)
                return false;
        }

        boolean this_present_statsEndTime = true && this.isSetStatsEndTime();
        boolean that_present_statsEndTime = true && that.isSetStatsEndTime();
        if (this_present_statsEndTime || that_present_statsEndTime) {
            if (!(this_present_statsEndTime && that_present_statsEndTime))
                return false;
            if (this.statsEndTime != that.statsEndTime)
                return false;
        }

        boolean this_present_amountStats = true && this.isSetAmountStats();
        boolean that_present_amountStats = true && that.isSetAmountStats();
        if (this_present_amountStats || that_present_amountStats) {
            if (!(this_present_amountStats && that_present_amountStats))
                return false;
            // Nested structs are compared with their own equals, so equality is deep as far as
            // those classes define it.
            if (!this.amountStats.equals(that.amountStats))
                return false;
        }

        boolean this_present_incomeStats = true && this.isSetIncomeStats();
        boolean that_present_incomeStats = true && that.isSetIncomeStats();
        if (this_present_incomeStats || that_present_incomeStats) {
            if (!(this_present_incomeStats && that_present_incomeStats))
                return false;
            if (!this.incomeStats.equals(that.incomeStats))
                return false;
        }

        boolean this_present_couponStats = true && this.isSetCouponStats();
        boolean that_present_couponStats = true && that.isSetCouponStats();
        if (this_present_couponStats || that_present_couponStats) {
            if (!(this_present_couponStats && that_present_couponStats))
                return false;
            if (!this.couponStats.equals(that.couponStats))
                return false;
        }

        boolean this_present_orderStats = true && this.isSetOrderStats();
        boolean that_present_orderStats = true && that.isSetOrderStats();
        if (this_present_orderStats || that_present_orderStats) {
            if (!(this_present_orderStats && that_present_orderStats))
                return false;
            if (!this.orderStats.equals(that.orderStats))
                return false;
        }

        boolean this_present_debtorStats = true && this.isSetDebtorStats();
        boolean that_present_debtorStats = true && that.isSetDebtorStats();
        if (this_present_debtorStats || that_present_debtorStats) {
            if (!(this_present_debtorStats && that_present_debtorStats))
                return false;
            if (!this.debtorStats.equals(that.debtorStats))
                return false;
        }

        boolean this_present_depositStats = true && this.isSetDepositStats();
        boolean that_present_depositStats = true && that.isSetDepositStats();
        if (this_present_depositStats || that_present_depositStats) {
            if (!(this_present_depositStats && that_present_depositStats))
                return false;
            if (!this.depositStats.equals(that.depositStats))
                return false;
        }

        boolean this_present_sensitiveOperStats = true && this.isSetSensitiveOperStats();
        boolean that_present_sensitiveOperStats = true && that.isSetSensitiveOperStats();
        if (this_present_sensitiveOperStats || that_present_sensitiveOperStats) {
            if (!(this_present_sensitiveOperStats && that_present_sensitiveOperStats))
                return false;
            if (!this.sensitiveOperStats.equals(that.sensitiveOperStats))
                return false;
        }

        boolean this_present_unfinishedOrderStats = true && this.isSetUnfinishedOrderStats();
        boolean that_present_unfinishedOrderStats = true && that.isSetUnfinishedOrderStats();
        if (this_present_unfinishedOrderStats || that_present_unfinishedOrderStats) {
            if (!(this_present_unfinishedOrderStats && that_present_unfinishedOrderStats))
                return false;
            if (!this.unfinishedOrderStats.equals(that.unfinishedOrderStats))
                return false;
        }

        boolean this_present_skipStrikeStats = true && this.isSetSkipStrikeStats();
        boolean that_present_skipStrikeStats = true && that.isSetSkipStrikeStats();
        if (this_present_skipStrikeStats || that_present_skipStrikeStats) {
            if (!(this_present_skipStrikeStats && that_present_skipStrikeStats))
                return false;
            if (!this.skipStrikeStats.equals(that.skipStrikeStats))
                return false;
        }

        boolean this_present_skipStruckStats = true && this.isSetSkipStruckStats();
        boolean that_present_skipStruckStats = true && that.isSetSkipStruckStats();
        if (this_present_skipStruckStats || that_present_skipStruckStats) {
            if (!(this_present_skipStruckStats && that_present_skipStruckStats))
                return false;
            // The two strike fields are compared independently; swapping their contents makes two
            // records unequal.
            if (!this.skipStruckStats.equals(that.skipStruckStats))
                return false;
        }

        boolean this_present_rotaType = true && this.isSetRotaType();
        boolean that_present_rotaType = true && that.isSetRotaType();
        if (this_present_rotaType || that_present_rotaType) {
            if (!(this_present_rotaType && that_present_rotaType))
                return false;
            if (this.rotaType != that.rotaType)
                return false;
        }

        boolean this_present_memberStats = true && this.isSetMemberStats();
        boolean that_present_memberStats = true && that.isSetMemberStats();
        if (this_present_memberStats || that_present_memberStats) {
            if (!(this_present_memberStats && that_present_memberStats))
                return false;
            if (!this.memberStats.equals(that.memberStats))
                return false;
        }

        boolean this_present_network = true && this.isSetNetwork();
        boolean that_present_network = true && that.isSetNetwork();
        if (this_present_network || that_present_network) {
            if (!(this_present_network && that_present_network))
                return false;
            if (this.network != that.network)
                return false;
        }

        boolean this_present_expired = true && this.isSetExpired();
        boolean that_present_expired = true && that.isSetExpired();
        if (this_present_expired || that_present_expired) {
            if (!(this_present_expired && that_present_expired))
                return false;
            // Booleans reach this test only when both sides have bit 7 set.
            if (this.expired != that.expired)
                return false;
        }

        // Every field matched in presence and, where present, in value.
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(RotaStatsInfoTO other) {
        // Guards against subclasses: instances of different classes are ordered by class name
        // instead of by content.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so a record without rotaId compares as less
        // than one with it; for example unset versus set gives -1.
        lastComparison = Boolean.valueOf(isSetRotaId()).compareTo(other.isSetRotaId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Only this side is tested because the presence comparison above already returned unless
        // both sides match.
        if (isSetRotaId()) {
            // String comparison is lexicographic via String.compareTo, so "B" sorts before "a".
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rotaId, other.rotaId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaNo()).compareTo(other.isSetRotaNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaNo()) {
            // Ints are compared numerically, so rotaNo 2 sorts before 10.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rotaNo, other.rotaNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaBeginTime()).compareTo(other.isSetRotaBeginTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaBeginTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rotaBeginTime, other.rotaBeginTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaEndTime()).compareTo(other.isSetRotaEndTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaEndTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rotaEndTime, other.rotaEndTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStatsBeginTime()).compareTo(other.isSetStatsBeginTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStatsBeginTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.statsBeginTime, other.statsBeginTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStatsEndTime()).compareTo(other.isSetStatsEndTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStatsEndTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.statsEndTime, other.statsEndTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAmountStats()).compareTo(other.isSetAmountStats());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAmountStats()) {
            // Nested structs are ordered by their own compareTo.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.amountStats, other.amountStats);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIncomeStats()).compareTo(other.isSetIncomeStats());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIncomeStats()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.incomeStats, other.incomeStats);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCouponStats()).compareTo(other.isSetCouponStats());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCouponStats()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.couponStats, other.couponStats);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOrderStats()).compareTo(other.isSetOrderStats());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderStats()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderStats, other.orderStats);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDebtorStats()).compareTo(other.isSetDebtorStats());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDebtorStats()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.debtorStats, other.debtorStats);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDepositStats()).compareTo(other.isSetDepositStats());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDepositStats()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.depositStats, other.depositStats);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSensitiveOperStats()).compareTo(other.isSetSensitiveOperStats());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSensitiveOperStats()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sensitiveOperStats, other.sensitiveOperStats);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUnfinishedOrderStats()).compareTo(other.isSetUnfinishedOrderStats());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUnfinishedOrderStats()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.unfinishedOrderStats, other.unfinishedOrderStats);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSkipStrikeStats()).compareTo(other.isSetSkipStrikeStats());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSkipStrikeStats()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.skipStrikeStats, other.skipStrikeStats);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSkipStruckStats()).compareTo(other.isSetSkipStruckStats());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSkipStruckStats()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.skipStruckStats, other.skipStruckStats);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaType()).compareTo(other.isSetRotaType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaType()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rotaType, other.rotaType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMemberStats()).compareTo(other.isSetMemberStats());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMemberStats()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.memberStats, other.memberStats);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNetwork()).compareTo(other.isSetNetwork());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNetwork()) {
            // For the boolean fields false sorts before true.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.network, other.network);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExpired()).compareTo(other.isSetExpired());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpired()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.expired, other.expired);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // No field differed, matching the result equals would give.
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Unknown ids yield null, which lets generic code skip them.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        // Same dispatch as read, choosing standard or tuple encoding from the output protocol.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RotaStatsInfoTO(");
        // first suppresses the separator before whichever present field comes first, since any
        // field may be the first one printed.
        boolean first = true;

        if (isSetRotaId()) {
            sb.append("rotaId:");
            if (this.rotaId == null) {
                sb.append("null");
            } else {
                sb.append(this.rotaId);
            }
            first = false;
        }
        if (isSetRotaNo()) {
            if (!first) sb.append(", ");
            sb.append("rotaNo:");
            // Primitives print their raw value, which is meaningful here because the bit
            // guarantees it was set.
            sb.append(this.rotaNo);
            first = false;
        }
        if (isSetRotaBeginTime()) {
            if (!first) sb.append(", ");
            sb.append("rotaBeginTime:");
            sb.append(this.rotaBeginTime);
            first = false;
        }
        if (isSetRotaEndTime()) {
            if (!first) sb.append(", ");
            sb.append("rotaEndTime:");
            sb.append(this.rotaEndTime);
            first = false;
        }
        if (isSetStatsBeginTime()) {
            if (!first) sb.append(", ");
            sb.append("statsBeginTime:");
            sb.append(this.statsBeginTime);
            first = false;
        }
        if (isSetStatsEndTime()) {
            if (!first) sb.append(", ");
            sb.append("statsEndTime:");
            sb.append(this.statsEndTime);
            first = false;
        }
        if (isSetAmountStats()) {
            if (!first) sb.append(", ");
            sb.append("amountStats:");
            if (this.amountStats == null) {
                sb.append("null");
            } else {
                // StringBuilder.append(Object) uses the nested struct's toString.
                sb.append(this.amountStats);
            }
            first = false;
        }
        if (isSetIncomeStats()) {
            if (!first) sb.append(", ");
            sb.append("incomeStats:");
            if (this.incomeStats == null) {
                sb.append("null");
            } else {
                sb.append(this.incomeStats);
            }
            first = false;
        }
        if (isSetCouponStats()) {
            if (!first) sb.append(", ");
            sb.append("couponStats:");
            if (this.couponStats == null) {
                sb.append("null");
            } else {
                sb.append(this.couponStats);
            }
            first = false;
        }
        if (isSetOrderStats()) {
            if (!first) sb.append(", ");
            sb.append("orderStats:");
            if (this.orderStats == null) {
                sb.append("null");
            } else {
                sb.append(this.orderStats);
            }
            first = false;
        }
        if (isSetDebtorStats()) {
            if (!first) sb.append(", ");
            sb.append("debtorStats:");
            if (this.debtorStats == null) {
                sb.append("null");
            } else {
                sb.append(this.debtorStats);
            }
            first = false;
        }
        if (isSetDepositStats()) {
            if (!first) sb.append(", ");
            sb.append("depositStats:");
            if (this.depositStats == null) {
                sb.append("null");
            } else {
                sb.append(this.depositStats);
            }
            first = false;
        }
        if (isSetSensitiveOperStats()) {
            if (!first) sb.append(", ");
            sb.append("sensitiveOperStats:");
            if (this.sensitiveOperStats == null) {
                sb.append("null");
            } else {
                sb.append(this.sensitiveOperStats);
            }
            first = false;
        }
        if (isSetUnfinishedOrderStats()) {
            if (!first) sb.append(", ");
            sb.append("unfinishedOrderStats:");
            if (this.unfinishedOrderStats == null) {
                sb.append("null");
            } else {
                sb.append(this.unfinishedOrderStats);
            }
            first = false;
        }
        if (isSetSkipStrikeStats()) {
            if (!first) sb.append(", ");
            sb.append("skipStrikeStats:");
            if (this.skipStrikeStats == null) {
                sb.append("null");
            } else {
                sb.append(this.skipStrikeStats);
            }
            first = false;
        }
        if (isSetSkipStruckStats()) {
            if (!first) sb.append(", ");
            sb.append("skipStruckStats:");
            if (this.skipStruckStats == null) {
                sb.append("null");
            } else {
                sb.append(this.skipStruckStats);
            }
            first = false;
        }
        if (isSetRotaType()) {
            if (!first) sb.append(", ");
            sb.append("rotaType:");
            sb.append(this.rotaType);
            first = false;
        }
        if (isSetMemberStats()) {
            if (!first) sb.append(", ");
            sb.append("memberStats:");
            if (this.memberStats == null) {
                sb.append("null");
            } else {
                sb.append(this.memberStats);
            }
            first = false;
        }
        if (isSetNetwork()) {
            if (!first) sb.append(", ");
            sb.append("network:");
            sb.append(this.network);
            first = false;
        }
        if (isSetExpired()) {
            if (!first) sb.append(", ");
            sb.append("expired:");
            sb.append(this.expired);
            first = false;
        }
        // A record with no fields set prints as "RotaStatsInfoTO()".
        sb.append(")");
        return sb.toString();
    }

    /**
     * Called at the end of standard read and the start of standard write; every field is optional,
     * so the body has nothing to enforce and never throws.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Java serialization hook: instead of default field-by-field output, the whole record is
     * written through a TCompactProtocol wrapped around the object stream, which uses the standard
     * scheme.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            // Thrift failures are rethrown as IOException, the only checked type this hook may
            // declare besides what the stream itself throws.
            throw new java.io.IOException(te);
        }
    }

    /**
     * Counterpart to writeObject, decoding the compact Thrift bytes back into this instance.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // field initializers are not run during deserialization
            __isset_bit_vector = new BitSet(1);
            // A BitSet grows on demand, so the small initial size still holds all eight presence
            // bits set by the reader.
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            // Decoding errors surface to the caller of ObjectInputStream as IOException.
            throw new java.io.IOException(te);
        }
    }

    /**
     * Produces a new stateless standard scheme object on each request.
     */
    private static class RotaStatsInfoTOStandardSchemeFactory implements SchemeFactory {
        @Override
        public RotaStatsInfoTOStandardScheme getScheme() {
            return new RotaStatsInfoTOStandardScheme();
        }
    }

    /**
     * Tagged reader/writer: each present field is written as id, type and value, and the reader
     * tolerates unknown, reordered or mistyped fields by skipping them.
     */
    private static class RotaStatsInfoTOStandardScheme extends StandardScheme<RotaStatsInfoTO> {

        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, RotaStatsInfoTO struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            // The struct header is consumed but not checked against a name.
            iprot.readStructBegin();
            // Runs field by field until the protocol reports the STOP marker written after the
            // last field.
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // STOP ends the struct; no field is read after it.
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                // Dispatch is by numeric id only; field names on the wire play no part in
                // decoding.
                switch (schemeField.id) {
                    case 1: // ROTA_ID
                        // A value arrives only if its wire type matches the declared type;
                        // otherwise it is skipped and the field keeps whatever value it had.
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.rotaId = iprot.readString();
                            // The field already counts as set because a non-null string was just
                            // assigned; this call with true changes nothing.
                            struct.setRotaIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // ROTA_NO
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.rotaNo = iprot.readI32();
                            // Raising bit 0 is what makes the decoded number count as present.
                            struct.setRotaNoIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // ROTA_BEGIN_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.rotaBeginTime = iprot.readI64();
                            struct.setRotaBeginTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // ROTA_END_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.rotaEndTime = iprot.readI64();
                            struct.setRotaEndTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // STATS_BEGIN_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.statsBeginTime = iprot.readI64();
                            struct.setStatsBeginTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // STATS_END_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.statsEndTime = iprot.readI64();
                            struct.setStatsEndTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // AMOUNT_STATS
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            // A fresh nested instance is created and filled from the same
                            // protocol, replacing any previous value rather than merging into it.
                            struct.amountStats = new AmountStatsTO();
                            struct.amountStats.read(iprot);
                            struct.setAmountStatsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // INCOME_STATS
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.incomeStats = new IncomeStatsTO();
                            struct.incomeStats.read(iprot);
                            struct.setIncomeStatsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // COUPON_STATS
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.couponStats = new CouponStatsTO();
                            struct.couponStats.read(iprot);
                            struct.setCouponStatsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // ORDER_STATS
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.orderStats = new OrderStatsTO();
                            struct.orderStats.read(iprot);
                            struct.setOrderStatsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // DEBTOR_STATS
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.debtorStats = new DebtorStatsTO();
                            struct.debtorStats.read(iprot);
                            struct.setDebtorStatsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // DEPOSIT_STATS
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.depositStats = new DepositStatsTO();
                            struct.depositStats.read(iprot);
                            struct.setDepositStatsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // SENSITIVE_OPER_STATS
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.sensitiveOperStats = new SensitiveOperStatsTO();
                            struct.sensitiveOperStats.read(iprot);
                            struct.setSensitiveOperStatsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14: // UNFINISHED_ORDER_STATS
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.unfinishedOrderStats = new UnfinishedOrderStatsTO();
                            struct.unfinishedOrderStats.read(iprot);
                            struct.setUnfinishedOrderStatsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15: // SKIP_STRIKE_STATS
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            // Ids 15 and 16 each get their own new StrikeStatsTO, so the two
                            // fields never share an instance after decoding.
                            struct.skipStrikeStats = new StrikeStatsTO();
                            struct.skipStrikeStats.read(iprot);
                            struct.setSkipStrikeStatsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 16: // SKIP_STRUCK_STATS
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.skipStruckStats = new StrikeStatsTO();
                            struct.skipStruckStats.read(iprot);
                            struct.setSkipStruckStatsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 17: // ROTA_TYPE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.rotaType = iprot.readI32();
                            struct.setRotaTypeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 18: // MEMBER_STATS
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.memberStats = new MemberStatsTO();
                            struct.memberStats.read(iprot);
                            struct.setMemberStatsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 19: // NETWORK
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            // The bit is set even when the decoded value is false, so an explicit
                            // false survives a round trip.
                            struct.network = iprot.readBool();
                            struct.setNetworkIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 20: // EXPIRED
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.expired = iprot.readBool();
                            struct.setExpiredIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids outside 1 to 20 are consumed and discarded so the rest of the struct can
                    // still be read.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Closes every field, including skipped ones, so the protocol stays in step for
                // the next field header.
                iprot.readFieldEnd();
            }
            // Ends the struct after STOP, before the presence-independent validate check.
            iprot.readStructEnd();

            struct.validate();
        }

        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, RotaStatsInfoTO struct) throws org.apache.thrift.TException {
            // Validation runs before anything is written, so a failure would leave no partial
            // struct on the wire.
            struct.validate();

            // Header first; the fields follow in id order, then the STOP marker.
            oprot.writeStructBegin(STRUCT_DESC);
            // For string and struct fields the null test and the presence check coincide, since
            // presence means non-null.
            if (struct.rotaId != null) {
                if (struct.isSetRotaId()) {
                    oprot.writeFieldBegin(ROTA_ID_FIELD_DESC);
                    oprot.writeString(struct.rotaId);
                    oprot.writeFieldEnd();
                }
            }
            // Primitive fields are written only when their bit is set, so unset ones take no
            // space.
            if (struct.isSetRotaNo()) {
                oprot.writeFieldBegin(ROTA_NO_FIELD_DESC);
                oprot.writeI32(struct.rotaNo);
                oprot.writeFieldEnd();
            }
            if (struct.isSetRotaBeginTime()) {
                oprot.writeFieldBegin(ROTA_BEGIN_TIME_FIELD_DESC);
                oprot.writeI64(struct.rotaBeginTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetRotaEndTime()) {
                oprot.writeFieldBegin(ROTA_END_TIME_FIELD_DESC);
                oprot.writeI64(struct.rotaEndTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetStatsBeginTime()) {
                oprot.writeFieldBegin(STATS_BEGIN_TIME_FIELD_DESC);
                oprot.writeI64(struct.statsBeginTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetStatsEndTime()) {
                oprot.writeFieldBegin(STATS_END_TIME_FIELD_DESC);
                oprot.writeI64(struct.statsEndTime);
                oprot.writeFieldEnd();
            }
            if (struct.amountStats != null) {
                if (struct.isSetAmountStats()) {
                    oprot.writeFieldBegin(AMOUNT_STATS_FIELD_DESC);
                    // The nested struct writes itself through the same protocol between the field
                    // markers.
                    struct.amountStats.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.incomeStats != null) {
                if (struct.isSetIncomeStats()) {
                    oprot.writeFieldBegin(INCOME_STATS_FIELD_DESC);
                    struct.incomeStats.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.couponStats != null) {
                if (struct.isSetCouponStats()) {
                    oprot.writeFieldBegin(COUPON_STATS_FIELD_DESC);
                    struct.couponStats.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.orderStats != null) {
                if (struct.isSetOrderStats()) {
                    oprot.writeFieldBegin(ORDER_STATS_FIELD_DESC);
                    struct.orderStats.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.debtorStats != null) {
                if (struct.isSetDebtorStats()) {
                    oprot.writeFieldBegin(DEBTOR_STATS_FIELD_DESC);
                    struct.debtorStats.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.depositStats != null) {
                if (struct.isSetDepositStats()) {
                    oprot.writeFieldBegin(DEPOSIT_STATS_FIELD_DESC);
                    struct.depositStats.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.sensitiveOperStats != null) {
                if (struct.isSetSensitiveOperStats()) {
                    oprot.writeFieldBegin(SENSITIVE_OPER_STATS_FIELD_DESC);
                    struct.sensitiveOperStats.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.unfinishedOrderStats != null) {
                if (struct.isSetUnfinishedOrderStats()) {
                    oprot.writeFieldBegin(UNFINISHED_ORDER_STATS_FIELD_DESC);
                    struct.unfinishedOrderStats.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.skipStrikeStats != null) {
                if (struct.isSetSkipStrikeStats()) {
                    oprot.writeFieldBegin(SKIP_STRIKE_STATS_FIELD_DESC);
                    struct.skipStrikeStats.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.skipStruckStats != null) {
                if (struct.isSetSkipStruckStats()) {
                    oprot.writeFieldBegin(SKIP_STRUCK_STATS_FIELD_DESC);
                    struct.skipStruckStats.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            // rotaType is emitted in id order, after the strike statistics and before memberStats.
            if (struct.isSetRotaType()) {
                oprot.writeFieldBegin(ROTA_TYPE_FIELD_DESC);
                oprot.writeI32(struct.rotaType);
                oprot.writeFieldEnd();
            }
            if (struct.memberStats != null) {
                if (struct.isSetMemberStats()) {
                    oprot.writeFieldBegin(MEMBER_STATS_FIELD_DESC);
                    struct.memberStats.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetNetwork()) {
                oprot.writeFieldBegin(NETWORK_FIELD_DESC);
                // A set false is written as a real value, not left out.
                oprot.writeBool(struct.network);
                oprot.writeFieldEnd();
            }
            if (struct.isSetExpired()) {
                oprot.writeFieldBegin(EXPIRED_FIELD_DESC);
                oprot.writeBool(struct.expired);
                oprot.writeFieldEnd();
            }
            // Marks the end of the fields so the reader's loop stops.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Produces a new stateless tuple scheme object on each request.
     */
    private static class RotaStatsInfoTOTupleSchemeFactory implements SchemeFactory {
        @Override
        public RotaStatsInfoTOTupleScheme getScheme() {
            return new RotaStatsInfoTOTupleScheme();
        }
    }

    /**
     * Compact positional encoding: a 20-bit presence vector, then the present values in field-id
     * order with no ids or types. Reader and writer must have the same field list and order, or
     * every value after the first difference is misread.
     */
    private static class RotaStatsInfoTOTupleScheme extends TupleScheme<RotaStatsInfoTO> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, RotaStatsInfoTO struct) throws org.apache.thrift.TException {
            // This scheme is chosen only when the protocol reports TupleScheme, which is what
            // makes the cast hold.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks the field with id i + 1 as present; for example rotaId and expired alone
            // give bits 0 and 19.
            BitSet optionals = new BitSet();
            if (struct.isSetRotaId()) {
                // Bit positions here are independent of __isset_bit_vector numbering; they cover
                // all twenty fields, not just the primitives.
                optionals.set(0);
            }
            if (struct.isSetRotaNo()) {
                optionals.set(1);
            }
            if (struct.isSetRotaBeginTime()) {
                optionals.set(2);
            }
            if (struct.isSetRotaEndTime()) {
                optionals.set(3);
            }
            if (struct.isSetStatsBeginTime()) {
                optionals.set(4);
            }
            if (struct.isSetStatsEndTime()) {
                optionals.set(5);
            }
            if (struct.isSetAmountStats()) {
                optionals.set(6);
            }
            if (struct.isSetIncomeStats()) {
                optionals.set(7);
            }
            if (struct.isSetCouponStats()) {
                optionals.set(8);
            }
            if (struct.isSetOrderStats()) {
                optionals.set(9);
            }
            if (struct.isSetDebtorStats()) {
                optionals.set(10);
            }
            if (struct.isSetDepositStats()) {
                optionals.set(11);
            }
            if (struct.isSetSensitiveOperStats()) {
                optionals.set(12);
            }
            if (struct.isSetUnfinishedOrderStats()) {
                optionals.set(13);
            }
            if (struct.isSetSkipStrikeStats()) {
                optionals.set(14);
            }
            if (struct.isSetSkipStruckStats()) {
                optionals.set(15);
            }
            if (struct.isSetRotaType()) {
                optionals.set(16);
            }
            if (struct.isSetMemberStats()) {
                optionals.set(17);
            }
            if (struct.isSetNetwork()) {
                optionals.set(18);
            }
            if (struct.isSetExpired()) {
                optionals.set(19);
            }
            // Writes exactly 20 flags, packed by TTupleProtocol into whole bytes, so three bytes
            // precede the values.
            oprot.writeBitSet(optionals, 20);
            // Values follow in the same order as the bits, and only for bits that were set, so the
            // reader can consume them positionally.
            if (struct.isSetRotaId()) {
                oprot.writeString(struct.rotaId);
            }
            if (struct.isSetRotaNo()) {
                oprot.writeI32(struct.rotaNo);
            }
            if (struct.isSetRotaBeginTime()) {
                oprot.writeI64(struct.rotaBeginTime);
            }
            if (struct.isSetRotaEndTime()) {
                oprot.writeI64(struct.rotaEndTime);
            }
            if (struct.isSetStatsBeginTime()) {
                oprot.writeI64(struct.statsBeginTime);
            }
            if (struct.isSetStatsEndTime()) {
                oprot.writeI64(struct.statsEndTime);
            }
            if (struct.isSetAmountStats()) {
                // The nested struct writes with the same tuple protocol, so it uses its own tuple
                // encoding.
                struct.amountStats.write(oprot);
            }
            if (struct.isSetIncomeStats()) {
                struct.incomeStats.write(oprot);
            }
            if (struct.isSetCouponStats()) {
                struct.couponStats.write(oprot);
            }
            if (struct.isSetOrderStats()) {
                struct.orderStats.write(oprot);
            }
            if (struct.isSetDebtorStats()) {
                struct.debtorStats.write(oprot);
            }
            if (struct.isSetDepositStats()) {
                struct.depositStats.write(oprot);
            }
            if (struct.isSetSensitiveOperStats()) {
                struct.sensitiveOperStats.write(oprot);
            }
            if (struct.isSetUnfinishedOrderStats()) {
                struct.unfinishedOrderStats.write(oprot);
            }
            if (struct.isSetSkipStrikeStats()) {
                struct.skipStrikeStats.write(oprot);
            }
            if (struct.isSetSkipStruckStats()) {
                struct.skipStruckStats.write(oprot);
            }
            if (struct.isSetRotaType()) {
                // rotaType keeps its place after the struct fields, matching bit 16.
                oprot.writeI32(struct.rotaType);
            }
            if (struct.isSetMemberStats()) {
                struct.memberStats.write(oprot);
            }
            if (struct.isSetNetwork()) {
                oprot.writeBool(struct.network);
            }
            if (struct.isSetExpired()) {
                // The final value written; nothing follows it, not even an end marker.
                oprot.writeBool(struct.expired);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, RotaStatsInfoTO struct) throws org.apache.thrift.TException {
            // Same cast as in write; the scheme is only reached through a tuple protocol.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must read the same width of 20 that write used, or the bit vector and the following
            // values fall out of step.
            BitSet incoming = iprot.readBitSet(20);
            // Each set bit means a value is next in the stream; clear bits consume nothing and
            // leave that field as it was.
            if (incoming.get(0)) {
                struct.rotaId = iprot.readString();
                // No effect for the string field, which already counts as set once assigned; kept
                // for symmetry with the primitive fields.
                struct.setRotaIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.rotaNo = iprot.readI32();
                struct.setRotaNoIsSet(true);
            }
            if (incoming.get(2)) {
                struct.rotaBeginTime = iprot.readI64();
                struct.setRotaBeginTimeIsSet(true);
            }
            if (incoming.get(3)) {
                struct.rotaEndTime = iprot.readI64();
                struct.setRotaEndTimeIsSet(true);
            }
            if (incoming.get(4)) {
                struct.statsBeginTime = iprot.readI64();
                struct.setStatsBeginTimeIsSet(true);
            }
            if (incoming.get(5)) {
                struct.statsEndTime = iprot.readI64();
                struct.setStatsEndTimeIsSet(true);
            }
            if (incoming.get(6)) {
                // A new nested instance is filled from the stream, replacing any previous value.
                struct.amountStats = new AmountStatsTO();
                struct.amountStats.read(iprot);
                struct.setAmountStatsIsSet(true);
            }
            if (incoming.get(7)) {
                struct.incomeStats = new IncomeStatsTO();
                struct.incomeStats.read(iprot);
                struct.setIncomeStatsIsSet(true);
            }
            if (incoming.get(8)) {
                struct.couponStats = new CouponStatsTO();
                struct.couponStats.read(iprot);
                struct.setCouponStatsIsSet(true);
            }
            if (incoming.get(9)) {
                struct.orderStats = new OrderStatsTO();
                struct.orderStats.read(iprot);
                struct.setOrderStatsIsSet(true);
            }
            if (incoming.get(10)) {
                struct.debtorStats = new DebtorStatsTO();
                struct.debtorStats.read(iprot);
                struct.setDebtorStatsIsSet(true);
            }
            if (incoming.get(11)) {
                struct.depositStats = new DepositStatsTO();
                struct.depositStats.read(iprot);
                struct.setDepositStatsIsSet(true);
            }
            if (incoming.get(12)) {
                struct.sensitiveOperStats = new SensitiveOperStatsTO();
                struct.sensitiveOperStats.read(iprot);
                struct.setSensitiveOperStatsIsSet(true);
            }
            if (incoming.get(13)) {
                struct.unfinishedOrderStats = new UnfinishedOrderStatsTO();
                struct.unfinishedOrderStats.read(iprot);
                struct.setUnfinishedOrderStatsIsSet(true);
            }
            if (incoming.get(14)) {
                struct.skipStrikeStats = new StrikeStatsTO();
                struct.skipStrikeStats.read(iprot);
                struct.setSkipStrikeStatsIsSet(true);
            }
            if (incoming.get(15)) {
                struct.skipStruckStats = new StrikeStatsTO();
                struct.skipStruckStats.read(iprot);
                struct.setSkipStruckStatsIsSet(true);
            }
            if (incoming.get(16)) {
                // Position 16 is rotaType, read as a 32-bit integer, with bit 5 raised after it.
                struct.rotaType = iprot.readI32();
                struct.setRotaTypeIsSet(true);
            }
            if (incoming.get(17)) {
                struct.memberStats = new MemberStatsTO();
                struct.memberStats.read(iprot);
                struct.setMemberStatsIsSet(true);
            }
            if (incoming.get(18)) {
                struct.network = iprot.readBool();
                struct.setNetworkIsSet(true);
            }
            if (incoming.get(19)) {
                // Last possible value; once read, the record is complete and, unlike the standard
                // reader, validate is not called.
                struct.expired = iprot.readBool();
                struct.setExpiredIsSet(true);
            }
        }
    }

}
