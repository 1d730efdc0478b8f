/*
 * Hooks into the DAO layer to limit queries and deletes to the current store and to report SQLite
 * disk-full errors. interceptQuery and interceptDelete both call decorateWhereWithPoiId. That
 * method uses isDataContainsPoiId to decide whether the entity class has a POI_ID column; if it
 * does, it adds a POI_ID condition to the where clause using the id from MasterPosContext.
 * afterThrowing passes each DAO exception to handleDiskFullError. That method records a DISK_FULL
 * error in SystemContext, and on devices other than the master POS it also posts a DISK_FULL
 * message to the master POS through the injected event service.
 */
package com.sankuai.sjst.rms.ls.common.db.interceptor;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.Where;
import com.sankuai.sjst.local.server.annotation.BeanMap;
import com.sankuai.sjst.local.server.db.dao.DaoInterceptor;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.context.SystemContext;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;
import com.sankuai.sjst.rms.ls.common.db.entity.SyncCommonEntity;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.local.server.push.message.Message;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import java.lang.reflect.Field;
import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.sqlite.SQLiteErrorCode;
import org.sqlite.SQLiteException;

/**
 * 通用的数据库dao拦截器
 * 
 */
@BeanMap
@Singleton
@Slf4j
public class CommonInterceptor implements DaoInterceptor {
    @Inject
    IEventService eventService;

    @Inject
    public CommonInterceptor() {
    }

    /**
     * 此处可以根据不同的clazz和query，在query的where中加上并条件，根据poiId对数据隔离。拦截以后的效果类似于<select ... where .. and poiId=#{poiId}>
     * 当前登录的poiId通过MasterPosContext.getDelayedPoiId获取
     */
    @Override
    public void interceptQuery(Class clazz, Where where) {
        decorateWhereWithPoiId(clazz, where);
    }

    @Override
    public void interceptDelete(Class clazz, Where where) {
        decorateWhereWithPoiId(clazz, where);
    }

    @Override
    public void interceptUpdate(Class clazz, Where where) {

    }

    /**
     * 对where子句补全poi_id过滤条件
     */
    private void decorateWhereWithPoiId(Class clazz, Where where) {
        if (isDataContainsPoiId(clazz)) {
            // A value of zero or below means there is no usable store id: while logged in this
            // throws, but when not logged in the statement runs with no store filter.
            long poiId = MasterPosContext.getDelayedPoiId();
            if (poiId <= 0) {
                if (MasterPosContext.isLogin()) {
                    throw new RmsException(ExceptionCode.SYSTEM_ERROR.getCode(), "门店没有合法的POI_ID");
                } else {
                    return;
                }
            }
            // A null where is left as it is rather than given a new clause, so such statements get
            // no store condition.
            if (where == null) {
                log.info("[DATABASE] 没有查询条件，不做门店隔离");
                return;
            }

            // If the text from where.getStatement() already contains POI_ID, no second condition is added. A
            // failure here only skips the filter, but a failure while adding it throws.
            try {
                if (where.getStatement().contains(CommonEntity.Properties.POI_ID)) {
                    return;
                }
            } catch (SQLException e) {
                log.error("clause buiding throw exception", e);
                return;
            }
            try {
                where.and()
                        .eq(CommonEntity.Properties.POI_ID, poiId);
            } catch (SQLException e) {
                log.error("error while decorate sql with poi_id ", e);
                throw new RmsException(ExceptionCode.SYSTEM_ERROR.getCode(), "门店没有合法的POI_ID");
            }
        }
    }

    /**
     * 是否是需要根据poi_id 隔离的数据
     */
    private boolean isDataContainsPoiId(Class clazz) {
        // Subclasses of the two base entities are checked first because canFindPoiIdField uses
        // getDeclaredFields, which sees only the class's own fields and not inherited ones.
        if (CommonEntity.class.isAssignableFrom(clazz)) {
             return true;
         }

        if (SyncCommonEntity.class.isAssignableFrom(clazz)) {
            return true;
        }

        //查找table是否包含poi_id列
        return canFindPoiIdField(clazz);
    }

    /**
     * 通过反射判断对应data class是否存在poi_id的字段，字段名可以自定义，只需要字段的column name为：POI_ID
     */
    private boolean canFindPoiIdField(Class clazz) {
        // Only fields declared on clazz itself are checked. The Java field may have any name, as
        // long as its DatabaseField columnName is exactly POI_ID; the comparison is
        // case-sensitive.
        Field[] fields = clazz.getDeclaredFields();
        if (fields.length == 0) {
            return false;
        }
        for (Field field : fields) {
            DatabaseField annotation = field.getAnnotation(DatabaseField.class);
            if (annotation != null
                    && CommonEntity.Properties.POI_ID.equals(annotation.columnName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void afterThrowing(Throwable e) {
        handleDiskFullError(e, eventService);
    }

    /**
     * 判断是否是磁盘满了的错误。如果当前设备不是主POS，向主POS发送告警事件
     */
    public static void handleDiskFullError(Throwable e, IEventService eventService) {
        // Only the exception itself and its direct cause are checked, so a SQLiteException nested
        // deeper is not found. Only SQLITE_FULL as the result code takes the disk-full path.
        SQLiteException sqLiteException = null;
        if (e instanceof SQLiteException) {
            sqLiteException = (SQLiteException) e;
        } else if (e.getCause() instanceof SQLiteException) {
            sqLiteException = (SQLiteException) e.getCause();
        }
        if (sqLiteException != null && SQLiteErrorCode.SQLITE_FULL == sqLiteException.getResultCode()) {
            SystemContext.addThrowable(new RmsException(ExceptionCode.DISK_FULL));
            // The master POS only records the error locally; every other device type also sends
            // the message to the master POS.
            if (!DeviceType.MASTER_POS.equals(RequestContext.getDeviceType())) {
                eventService.post(Message.builder()
                        .msgType(MessageEnum.DISK_FULL.getType())
                        .targetDeviceType(DeviceType.MASTER_POS.getType())
                        .build());
            }
        }

    }
}
