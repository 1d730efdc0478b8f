/*
 * Lets an interceptor see the where clause of each query, delete and update built through this
 * DAO's builders, just before the statement is prepared. Each builder factory returns an anonymous
 * subclass whose prepare passes the data class and the where object to the interceptor, then calls
 * ORMLite's own prepare. The interceptor field is read when prepare runs, so setting it also
 * affects builders created earlier, and leaving it null skips the hook.
 */
package com.sankuai.sjst.local.server.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * ORMLite 的 DAO 实现：它给出的 QueryBuilder/DeleteBuilder/UpdateBuilder 在生成语句前
 * 把 where 子句交给 DaoInterceptor（未设置拦截器时不做处理）
 */
public class CommonDaoImpl<T, ID> extends BaseDaoImpl<T, ID> {

    /**
     * volatile so that an interceptor set on one thread is visible to prepare calls running on
     * other threads.
     */
    private volatile DaoInterceptor interceptor;

    public CommonDaoImpl(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public void setInterceptor(DaoInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public QueryBuilder<T, ID> queryBuilder() {
        // The ORMLite check throws IllegalStateException when the DAO has not been initialized.
        checkForInitialized();
        return new QueryBuilder<T, ID>(databaseType, tableInfo, this) {
            @Override
            public PreparedQuery<T> prepare() throws SQLException {
                if (interceptor != null) {
                    // Runs before super.prepare, so any change the interceptor makes to where
                    // becomes part of the generated query.
                    interceptor.interceptQuery(getDataClass(), where);
                }
                return super.prepare();
            }
        };
    }

    @Override
    public DeleteBuilder<T, ID> deleteBuilder() {
        checkForInitialized();
        return new DeleteBuilder<T, ID>(databaseType, tableInfo, this) {
            @Override
            public PreparedDelete<T> prepare() throws SQLException {
                if (interceptor != null) {
                    // The interceptor sees the delete's where before the statement is built, in
                    // the same way as for queries.
                    interceptor.interceptDelete(getDataClass(), where);
                }
                return super.prepare();
            }
        };
    }

    @Override
    public UpdateBuilder<T, ID> updateBuilder() {
        checkForInitialized();
        return new UpdateBuilder<T, ID>(databaseType, tableInfo, this) {
            @Override
            public PreparedUpdate<T> prepare() throws SQLException {
                if (interceptor != null) {
                    // The interceptor sees the update's where before the statement is built, in
                    // the same way as for queries.
                    interceptor.interceptUpdate(getDataClass(), where);
                }
                return super.prepare();
            }
        };
    }
}
