/*
 * Base for polling tasks that push local rows to the server and then pull remote data. At
 * construction it finds the concrete event and entity classes from the subclass's generic
 * declaration. Each call opens a DAO on the entity's module data source. The periodic run selects
 * rows through periodQueryWhereWrapper. An event run selects rows through queryWhereWrapper plus
 * any extra equality conditions. Both hand the rows to doUploadData, and every row it returns has
 * its sync flag set to synchronized one by one.
 */
package com.sankuai.sjst.ls.sync;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.db.datasource.DataSourceContext;
import com.sankuai.sjst.local.server.db.entity.SyncBaseEntity;
import com.sankuai.sjst.local.server.db.entity.SyncFlagEnum;
import com.sankuai.sjst.ls.sync.event.SyncEvent;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据上传任务基类：定时轮询时按 periodQueryWhereWrapper 查出未同步的数据，数据变更事件到来时按
 * queryWhereWrapper 查出事件涉及的数据，交给 doUploadData 上传，上传成功的行记为已同步（SYNC_FLAG）；之后执行 doDownloadData。
 * 实体所在的库按实体包名中的业务模块（如 rms.ls.order.domain -> Order）取连接源。
 */
public abstract class AbstractDataSyncTask<E extends SyncEvent, D extends SyncBaseEntity> extends AbstractPollingTask {

    private static final Logger log = LoggerFactory.getLogger(AbstractDataSyncTask.class);

    private static final String MODULE_PACKAGE = "com.sankuai.sjst.rms.ls.";

    private static final String SYNC_FLAG = "SYNC_FLAG";

    private final Class<E> eventClass;

    private final Class<D> entityClass;

    @SuppressWarnings("unchecked")
    protected AbstractDataSyncTask() {
        // Resolved once per instance by walking the superclass chain. For OrderTask extends
        // AbstractDataSyncTask<OrderEvent, OrderDO>, eventClass is OrderEvent and entityClass is
        // OrderDO.
        Type[] args = resolveTypeArguments();
        eventClass = (Class<E>) args[0];
        entityClass = (Class<D>) args[1];
    }

    protected abstract Where<D, ?> queryWhereWrapper(Where<D, ?> where, E event) throws SQLException;

    protected abstract Where<D, ?> periodQueryWhereWrapper(Where<D, ?> where) throws SQLException;

    /**
     * 上传数据，返回上传成功的部分
     */
    protected abstract List<D> doUploadData(List<D> data);

    protected abstract void doDownloadData();

    /**
     * 事件查询的附加条件（列名 -> 值），为 null 时只用 queryWhereWrapper
     */
    protected abstract Map<String, Object> queryConditions(E event);

    @Override
    public void doAction() {
        try {
            Dao<D, Object> dao = getDao();
            // The always-true raw clause keeps the where non-empty, so subclasses and the event
            // path can append conditions with and().
            upload(dao, periodQueryWhereWrapper(dao.queryBuilder().where().raw("1 = 1")).query());
        } catch (SQLException e) {
            log.error("{} period upload fail", getClass().getSimpleName(), e);
        }
        // Runs even after an SQLException in the upload, because that exception is caught and
        // logged above. Other runtime exceptions from the upload skip it.
        doDownloadData();
    }

    /**
     * 数据变更事件：只上传事件涉及的数据；不是本任务的事件时不处理
     */
    public void doAction(SyncEvent event) {
        // A dataSync task gets every published event. Events of another type are ignored here:
        // there is no upload and no download.
        if (!eventClass.isInstance(event)) {
            return;
        }
        E syncEvent = eventClass.cast(event);
        try {
            Dao<D, Object> dao = getDao();
            Where<D, ?> where = queryWhereWrapper(dao.queryBuilder().where().raw("1 = 1"), syncEvent);
            Map<String, Object> conditions = queryConditions(syncEvent);
            // Each extra entry adds an AND column = value clause. A null map adds nothing; an
            // empty map does the same.
            if (conditions != null) {
                for (Map.Entry<String, Object> condition : conditions.entrySet()) {
                    where.and().eq(condition.getKey(), condition.getValue());
                }
            }
            upload(dao, where.query());
        } catch (SQLException e) {
            log.error("{} event upload fail", getClass().getSimpleName(), e);
        }
    }

    private void upload(Dao<D, Object> dao, List<D> data) throws SQLException {
        if (data == null || data.isEmpty()) {
            return;
        }
        List<D> uploaded = doUploadData(data);
        // Returning null, or an empty list, marks nothing. Rows left out stay unsynchronized and
        // can be selected again by a later query.
        if (uploaded == null) {
            return;
        }
        // One UPDATE per row, matched by the row's id. An SQLException stops the loop, leaving the
        // remaining rows unmarked.
        for (D row : uploaded) {
            UpdateBuilder<D, Object> update = dao.updateBuilder();
            update.updateColumnValue(SYNC_FLAG, SyncFlagEnum.SYNCHRONIZED.getValue());
            update.where().idEq(dao.extractId(row));
            update.update();
        }
    }

    private Dao<D, Object> getDao() throws SQLException {
        String name = entityClass.getName();
        // For an entity named com.sankuai.sjst.rms.ls.order.domain.OrderDO, the module is "order",
        // the segment right after the prefix. Entities outside that prefix pass a null module.
        String module = name.startsWith(MODULE_PACKAGE)
                ? name.substring(MODULE_PACKAGE.length(), name.indexOf('.', MODULE_PACKAGE.length())) : null;
        ConnectionSource connectionSource = DataSourceContext.getDataSourceBean(module);
        // A missing data source becomes an SQLException, so the callers above log it like any
        // other query failure.
        if (connectionSource == null) {
            throw new SQLException("no data source for " + name);
        }
        return DaoManager.createDao(connectionSource, entityClass);
    }

    private Type[] resolveTypeArguments() {
        Type type = getClass().getGenericSuperclass();
        while (type != null) {
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                // Only a level whose two type arguments are both concrete classes is accepted. A
                // level that still carries type variables is skipped in favour of its raw type's
                // superclass.
                if (args.length == 2 && args[0] instanceof Class && args[1] instanceof Class) {
                    return args;
                }
                type = ((Class<?>) ((ParameterizedType) type).getRawType()).getGenericSuperclass();
            } else {
                type = ((Class<?>) type).getGenericSuperclass();
            }
        }
        throw new IllegalStateException("event and entity class of " + getClass() + " not declared");
    }
}
