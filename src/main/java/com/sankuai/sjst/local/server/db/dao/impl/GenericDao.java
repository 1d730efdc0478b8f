/*
 * Wraps one ORMLite dao per entity type behind typed create, read, update, delete, raw SQL and
 * batch calls. The constructor resolves the entity class from the subclass's generic declaration.
 * setConnectionSource then builds commonDao on a given source, and every data method forwards to
 * that commonDao. setConnectionSource must therefore run before any other call, since commonDao
 * stays null until it does.
 */
package com.sankuai.sjst.local.server.db.dao.impl;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DatabaseResultsMapper;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.dao.RawRowObjectMapper;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.db.dao.CommonDaoImpl;
import com.sankuai.sjst.local.server.db.exception.DatabaseAccessException;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 泛型 DAO 基类：按子类声明的实体类型在连接源上建 ORMLite DAO（commonDao），
 * 并提供按实体、按主键、按原生 SQL 的增删改查
 *
 * @param <T>  实体类
 * @param <ID> 主键类型
 */
public abstract class GenericDao<T, ID extends Serializable> {

    protected ConnectionSource connectionSource;

    protected CommonDaoImpl<T, ID> commonDao;

    /**
     * Resolved once in the constructor and never changed; every commonDao built here is for this
     * class.
     */
    private final Class<T> entityClass;

    @SuppressWarnings("unchecked")
    protected GenericDao() {
        // getClass() here is the concrete subclass even though this runs in the base constructor,
        // which is what lets the entity type be read from its declaration.
        entityClass = (Class<T>) resolveFromSubclass();
    }

    /**
     * 实体类型：继承链上第一个给出具体类型的泛型参数（CommonDao<T, ID> 等中间层由具体子类给出）
     */
    private Class<?> resolveFromSubclass() {
        // Walks up from the subclass's generic superclass. For FooDao extends GenericDao<Foo,
        // Long>, the first type argument Foo is a Class and is returned at once. For FooDao
        // extends Mid<Foo> it is also Foo, because the first parameterized supertype with a class
        // argument wins. An argument that is a type variable or a parameterized type sends the
        // walk on to that raw type's own superclass. Reaching Object ends the walk with the
        // exception below.
        Type type = getClass().getGenericSuperclass();
        while (type != null) {
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
                type = ((Class<?>) ((ParameterizedType) type).getRawType()).getGenericSuperclass();
            } else {
                type = ((Class<?>) type).getGenericSuperclass();
            }
        }
        throw new IllegalStateException("entity class of " + getClass() + " not declared");
    }

    /**
     * 设置连接源并在其上建 commonDao
     */
    public void setConnectionSource(ConnectionSource connectionSource) {
        this.connectionSource = connectionSource;
        try {
            // A SQLException from building the dao is rethrown unchecked as
            // DatabaseAccessException, so callers of this setter handle no checked exception.
            setCommonDao();
        } catch (SQLException e) {
            throw new DatabaseAccessException(e.getMessage(), e);
        }
    }

    /**
     * Replaces commonDao with a new dao for entityClass on the current connectionSource.
     */
    public void setCommonDao() throws SQLException {
        commonDao = new CommonDaoImpl<T, ID>(connectionSource, entityClass);
    }

    public Dao<T, ID> getCommonDao() {
        return commonDao;
    }

    public T queryById(ID id) throws SQLException {
        return commonDao.queryForId(id);
    }

    public List<T> queryAll() throws SQLException {
        return commonDao.queryForAll();
    }

    public GenericRawResults<String[]> query(String sql, String... arg) throws SQLException {
        return commonDao.queryRaw(sql, arg);
    }

    public GenericRawResults<T> query(String sql, RawRowMapper<T> mapper, String... arg) throws SQLException {
        return commonDao.queryRaw(sql, mapper, arg);
    }

    public GenericRawResults<T> query(String sql, DataType[] columnTypes, RawRowObjectMapper<T> mapper,
            String... arg) throws SQLException {
        return commonDao.queryRaw(sql, columnTypes, mapper, arg);
    }

    public GenericRawResults<Object[]> query(String sql, DataType[] columnTypes, String... arg) throws SQLException {
        return commonDao.queryRaw(sql, columnTypes, arg);
    }

    public GenericRawResults<T> query(String sql, DatabaseResultsMapper<T> mapper, String... arg)
            throws SQLException {
        return commonDao.queryRaw(sql, mapper, arg);
    }

    public void save(T entity) throws SQLException {
        commonDao.create(entity);
    }

    public void update(T entity) throws SQLException {
        commonDao.update(entity);
    }

    public void saveOrUpdate(T entity) throws SQLException {
        commonDao.createOrUpdate(entity);
    }

    /**
     * The id is read back from the entity after create, so it is whatever value the entity holds
     * once create returns.
     */
    public ID saveReturnId(T entity) throws SQLException {
        commonDao.create(entity);
        return commonDao.extractId(entity);
    }

    public ID saveOrUpdateReturnId(T entity) throws SQLException {
        commonDao.createOrUpdate(entity);
        return commonDao.extractId(entity);
    }

    public void batchSave(final List<T> tList) throws SQLException {
        commonDao.create(tList);
    }

    public void batchUpdate(final List<T> tList) throws SQLException {
        // Each update runs inside callBatchTasks, so the whole list goes through one batch call.
        // An exception from one update stops the remaining ones and reaches the caller as a
        // SQLException.
        callBatchTasks(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (T entity : tList) {
                    commonDao.update(entity);
                }
                return null;
            }
        });
    }

    public void batchDelete(List<T> tList) throws SQLException {
        commonDao.delete(tList);
    }

    public void batchDeleteIds(List<ID> idList) throws SQLException {
        commonDao.deleteIds(idList);
    }

    /**
     * A call with only a SQL string resolves to this overload rather than the varargs one, because
     * Java picks the fixed-arity match first.
     */
    public void execute(String sql) throws SQLException {
        commonDao.executeRawNoArgs(sql);
    }

    public void execute(String sql, String... arg) throws SQLException {
        commonDao.executeRaw(sql, arg);
    }

    public void update(String sql, String... arg) throws SQLException {
        commonDao.updateRaw(sql, arg);
    }

    public long countOf() throws SQLException {
        return commonDao.countOf();
    }

    public long countOf(PreparedQuery<T> preparedQuery) throws SQLException {
        return commonDao.countOf(preparedQuery);
    }

    public int delete(T entity) throws SQLException {
        return commonDao.delete(entity);
    }

    public int deleteById(ID id) throws SQLException {
        return commonDao.deleteById(id);
    }

    public int updateId(T entity, ID id) throws SQLException {
        return commonDao.updateId(entity, id);
    }

    /**
     * A SQLException passes through unchanged. Any other Exception, runtime ones included, is
     * wrapped in a SQLException that keeps its message and cause, so callers deal with a single
     * checked type.
     */
    public <CT> CT callBatchTasks(Callable<CT> callable) throws SQLException {
        try {
            return commonDao.callBatchTasks(callable);
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    /**
     * Registered observers, such as SyncDaoObserver, get onChange after this dao changes its
     * table.
     */
    public void registerObserver(Dao.DaoObserver daoObserver) {
        commonDao.registerObserver(daoObserver);
    }

    public void unregisterObserver(Dao.DaoObserver daoObserver) {
        commonDao.unregisterObserver(daoObserver);
    }

    public String getTableName() {
        return commonDao.getTableName();
    }

    public ID extractId(T entity) throws SQLException {
        return commonDao.extractId(entity);
    }
}
