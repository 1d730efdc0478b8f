/*
 * 配置查询结果：配置版本号 cv 与各模块的配置。是 thrift 结构（端上按返回类型收 thrift）：1 cv（i64）、
 * 2 configsTO；各模块的配置 ConfigsTO 是 json 形状的类，在 thrift 里以它的 json 文本传。
 */
package com.sankuai.sjst.rms.ls.config.model;

import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;

import java.io.Serializable;

import lombok.Data;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

@Data
public class ConfigRespThrift implements TBase<ConfigRespThrift, ConfigRespThrift._Fields>, Serializable {

    /**
     * Field descriptors used by write. Ids 1 and 2 must match _Fields and the ids that read
     * accepts.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ConfigRespThrift");
    private static final TField CV_FIELD_DESC = new TField("cv", TType.I64, (short) 1);
    /**
     * configsTO travels as a Thrift STRING holding its Gson JSON, not as a nested struct.
     */
    private static final TField CONFIGS_TO_FIELD_DESC = new TField("configsTO", TType.STRING, (short) 2);

    /**
     * Primitive, so an unset version reads as 0, and write always emits it.
     */
    public long cv;

    private ConfigsTO configsTO;

    public enum _Fields implements TFieldIdEnum {
        CV((short) 1, "cv"),
        CONFIGS_TO((short) 2, "configsTO");

        private final short thriftId;
        private final String fieldName;

        _Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        @Override
        public String getFieldName() {
            return fieldName;
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            if (field.id == 1 && field.type == TType.I64) {
                cv = iprot.readI64();
            } else if (field.id == 2 && field.type == TType.STRING) {
                // The string is parsed back with Gson; invalid JSON makes Gson throw, and this
                // method does not catch it.
                configsTO = GsonUtil.getGson().fromJson(iprot.readString(), ConfigsTO.class);
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(CV_FIELD_DESC);
        oprot.writeI64(cv);
        oprot.writeFieldEnd();
        // A null configsTO is left out entirely, so a reader sees it as absent rather than as
        // empty JSON.
        if (configsTO != null) {
            oprot.writeFieldBegin(CONFIGS_TO_FIELD_DESC);
            oprot.writeString(GsonUtil.getGson().toJson(configsTO));
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Any other id yields null.
        return fieldId == 1 ? _Fields.CV : fieldId == 2 ? _Fields.CONFIGS_TO : null;
    }

    @Override
    public boolean isSet(_Fields field) {
        // CV always counts as set because a primitive has no unset state; any other field is set
        // only when configsTO is non-null.
        return field == _Fields.CV || configsTO != null;
    }

    @Override
    public Object getFieldValue(_Fields field) {
        return field == _Fields.CV ? (Object) cv : configsTO;
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        if (field == _Fields.CV) {
            // A null value resets cv to 0; a value that is not a Long fails the cast.
            cv = value == null ? 0 : (Long) value;
        } else {
            configsTO = (ConfigsTO) value;
        }
    }

    @Override
    public ConfigRespThrift deepCopy() {
        ConfigRespThrift copy = new ConfigRespThrift();
        copy.cv = cv;
        // Copies configsTO through a Gson round trip rather than field by field.
        copy.configsTO = configsTO == null ? null
                : GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(configsTO), ConfigsTO.class);
        return copy;
    }

    @Override
    public void clear() {
        cv = 0;
        configsTO = null;
    }

    @Override
    public int compareTo(ConfigRespThrift other) {
        // Orders by cv only, so two responses with the same version compare as 0 even if their
        // configs differ.
        return Long.compare(cv, other.cv);
    }
}
