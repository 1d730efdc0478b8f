/*
 * Wraps the generic ORMLite DAO so that builder-based reads, deletes and updates are scoped to the
 * POI id from MasterPosContext when that id is positive. Entities of CommonEntity or
 * SyncCommonEntity get their poiId filled before they are inserted or updated. The Where-based
 * methods pick one of four cases from two facts: whether the context poiId is positive, and
 * whether the caller's Where is empty. They then add an equality on the POI_ID column. Raw SQL,
 * batch deletes and counts go straight to the parent without that filter. SQLException from the
 * parent is rethrown as DatabaseAccessException.
 */
package com.sankuai.sjst.rms.ls.common.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DatabaseResultsMapper;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.dao.RawRowObjectMapper;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.db.dao.OperationEnum;
import com.sankuai.sjst.local.server.db.dao.impl.GenericDao;
import com.sankuai.sjst.local.server.db.exception.Assert;
import com.sankuai.sjst.local.server.db.exception.DataAccessException;
import com.sankuai.sjst.local.server.db.exception.DatabaseAccessException;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;
import com.sankuai.sjst.rms.ls.common.db.entity.SyncCommonEntity;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 公共DAO基类，提供公共字段自动填充或通过poiId查询数据的约束
 *
 * @param <T>  Entity实体类
 * @param <ID> Entity主键ID
 */
public abstract class CommonDao<T, ID extends Serializable> extends GenericDao<T, ID> {

  /**
   * DAO操作日志记录器
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(CommonDao.class);
  /**
   * where语句为空时返回的字符串
   */
  private static final String EMPTY_WHERE_CHAR = "empty where clause";

  /**
   * 设置数据库数据库连接
   *
   * @param connectionSource 数据库连接
   */
  public void setConnectionSource(ConnectionSource connectionSource) {
    Assert.notNull(connectionSource,
            String.format("method : %s ,parameter : connectionSource must not be null", "setConnectionSource"));
    super.setConnectionSource(connectionSource);
  }


  /**
   * 初始化DAO，SQLException转换为DatabaseAccessException抛出
   */
  @Override
  public void setCommonDao() {
    try {
      // The parent's initialisation throws the checked SQLException. This override declares
      // nothing, so the error is rewrapped with the same message and cause.
      super.setCommonDao();
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * Returns the inner ORMLite Dao. Calls made on it directly skip the POI_ID scoping and the poiId
   * filling this class adds.
   */
  public Dao<T, ID> getCommonDao() {
    return commonDao;
  }


  /**
   * 根据Where子句条件查询结果集，自动填充poiId查询约束条件
   *
   * @param where Where子句
   * @return 返回结果列表，List<T>
   */
  public List<T> query(Where<T, ID> where) throws DataAccessException {
    Assert.notNull(where, String.format("method : %s ,parameter : Where(where) must not be null", "query"));
    // Each branch below tests whether where.toString() equals EMPTY_WHERE_CHAR, which is the text
    // an ORMLite Where gives when it holds no clause yet.
    try {
      List<T> resultList;
      //当where条件不为空 并且 POIID >0  ，自动加上poiId过滤条件
      if (MasterPosContext.getPoiId() > 0&& !StringUtils.equalsIgnoreCase(where.toString(),
              EMPTY_WHERE_CHAR)) {
        // The and() call needs an existing clause to join, so it is used only when the Where
        // already has one. For example, with poiId 5 and NAME = 'x', the query becomes NAME = 'x'
        // AND POI_ID = 5. The caller's Where object is changed in place.
        resultList = where.and()
            .eq("POI_ID",
                MasterPosContext.getPoiId()).query();
      }
      //当where条件为空 并且 POIID >0  ，自动加上poiId过滤条件
      else if (MasterPosContext.getPoiId() > 0
              && StringUtils.equalsIgnoreCase(where.toString(), EMPTY_WHERE_CHAR)) {
        // With no earlier clause, the POI_ID equality becomes the whole condition, so a bare
        // where() from this DAO returns only rows of the current POI.
        resultList= where.eq("POI_ID", MasterPosContext.getPoiId()).query();
      }
      //当where条件不为空 并且 POIID <=0 ，不添加过滤条件
      else if (MasterPosContext.getPoiId() <= 0
              && !StringUtils.equalsIgnoreCase(where.toString(), EMPTY_WHERE_CHAR)) {
        // Without a positive poiId, a non-empty Where runs exactly as the caller built it, with no
        // POI_ID condition.
        resultList = where.query();
      }
      //当where条件为空 并且 POIID <=0 ，查询全部记录
      else {
        // The caller's empty Where is not used here. A fresh query builder with no condition
        // returns every row of the table.
        resultList= commonDao.queryBuilder().query();
      }
      return resultList;
    } catch (SQLException e) {
      LOGGER.error(e.getMessage(), e);
      // The error is logged and then wrapped with a method tag. The plain raw-SQL pass-through
      // methods below rethrow without logging.
      throw new DatabaseAccessException("@query - CommonDao error", e);
    }
  }


  /**
   * 根据Where子句条件查询一条记录，自动填充poiId查询约束条件
   *
   * @param where Where子句
   * @return 根据查询条件返回结果，T
   */
  public T queryForFirst(Where<T, ID> where) throws DataAccessException {
    // Uses the same four-way choice as query(Where), but returns only the first matching row, or
    // null when nothing matches.
    Assert.notNull(where, String.format("method : %s ,parameter : Where(where) must not be null", "queryForFirst"));
    try {
      T resultModel;
      //当where条件不为空 并且 POIID >0  ，自动加上poiId过滤条件
      if (MasterPosContext.getPoiId() > 0 && !StringUtils.equalsIgnoreCase(where.toString(), EMPTY_WHERE_CHAR)) {
        resultModel = where.and()
                .eq("POI_ID", MasterPosContext.getPoiId())
                .queryForFirst();
      }
      //当where条件为空 并且 POIID >0  ，自动加上poiId过滤条件
      else if (MasterPosContext.getPoiId() > 0 && StringUtils.equalsIgnoreCase(where.toString(), EMPTY_WHERE_CHAR)) {
        resultModel = where.eq("POI_ID", MasterPosContext.getPoiId()).queryForFirst();
      }
      //当where条件不为空 并且 POIID <=0 ，不添加过滤条件
      else if (MasterPosContext.getPoiId() <= 0 && !StringUtils.equalsIgnoreCase(where.toString(), EMPTY_WHERE_CHAR)) {
        resultModel = where.queryForFirst();
      }
      //当where条件为空 并且 POIID <=0 ，查询全部记录
      else {
        // As in query(Where), the empty Where is set aside and an unconditioned builder supplies
        // the first row of the table.
        resultModel = commonDao.queryBuilder().queryForFirst();
      }
      return resultModel;
    } catch (SQLException e) {
      LOGGER.error(e.getMessage(), e);
      throw new DatabaseAccessException("@queryForFirst - CommonDao error", e);
    }
  }

  /**
   * 删除DeleteBuilder构造出来的查询子句数据，自动填充poiId查询约束条件
   *
   * @param deleteBuilder DeleteBuilder构造对象
   * @param where         Where子句
   * @return 返回影响行数
   */
  public int delete(DeleteBuilder<T, ID> deleteBuilder, Where<T, ID> where) throws DataAccessException {
    Assert.notNull(deleteBuilder,
            String.format("method : %s ,parameter : DeleteBuilder(deleteBuilder) must not be null", "delete"));
    Assert.notNull(where, String.format("method : %s ,parameter : Where(where) must not be null", "delete"));
    // Only three cases change the Where here. A non-empty Where with poiId at or below zero is
    // used as given. An empty Where with poiId at or below zero gets POI_ID = 0, so the delete
    // never runs with no condition at all.
    try {
      //当where条件不为空 并且 POIID >0  ，自动加上poiId过滤条件
      if (MasterPosContext.getPoiId() > 0 && !StringUtils.equalsIgnoreCase(where.toString(), EMPTY_WHERE_CHAR)) {
        where.and().eq("POI_ID", MasterPosContext.getPoiId());
      }
      //当where条件为空 并且 POIID >0  ，自动加上poiId过滤条件
      else if (MasterPosContext.getPoiId() > 0 && StringUtils.equalsIgnoreCase(where.toString(), EMPTY_WHERE_CHAR)) {
        where.eq("POI_ID", MasterPosContext.getPoiId());
      }
      //当where条件为空 并且 POIID <=0，对POI_ID添加值为0的约束条件
      else if (MasterPosContext.getPoiId() <= 0 && StringUtils.equalsIgnoreCase(where.toString(), EMPTY_WHERE_CHAR)) {
        where.eq("POI_ID", 0);
      }
      // The Where has been changed in place before it is attached. Passing the same Where object a
      // second time therefore adds the POI_ID condition again.
      deleteBuilder.setWhere(where);
      // Returns the row count the builder reports. With poiId 5 and a clause that also matches
      // rows of other POIs, only rows with POI_ID 5 are removed and counted.
      return deleteBuilder.delete();
    } catch (SQLException e) {
      LOGGER.error(e.getMessage(), e);
      throw new DatabaseAccessException("@delete - CommonDao error",
              e);
    }
  }

  /**
   * 更新UpdateBuilder构造出来的查询子句数据，自动填充poiId查询约束条件
   *
   * @param updateBuilder UpdateBuilder构造对象
   * @param where         Where子句
   * @return 返回影响行数
   */
  public int update(UpdateBuilder<T, ID> updateBuilder, Where<T, ID> where) throws DataAccessException {
    // Mirrors delete(DeleteBuilder, Where): the same three cases adjust the Where, and a non-empty
    // Where is left untouched when no positive poiId is set.
    Assert.notNull(updateBuilder,
            String.format("method : %s ,parameter : UpdateBuilder(updateBuilder) must not be null", "update"));
    Assert.notNull(where, String.format("method : %s ,parameter : Where(where) must not be null", "update"));
    try {
      //当where条件不为空 并且 POIID >0  ，自动加上poiId过滤条件
      if (MasterPosContext.getPoiId() > 0 && !StringUtils.equalsIgnoreCase(where.toString(), EMPTY_WHERE_CHAR)) {
        where.and().eq("POI_ID", MasterPosContext.getPoiId());
      }
      //当where条件为空 并且 POIID >0  ，自动加上poiId过滤条件
      else if (MasterPosContext.getPoiId() > 0 && StringUtils.equalsIgnoreCase(where.toString(), EMPTY_WHERE_CHAR)) {
        where.eq("POI_ID", MasterPosContext.getPoiId());
      }
      //当where条件为空 并且 POIID <=0，对POI_ID添加值为0的约束条件
      else if (MasterPosContext.getPoiId() <= 0 && StringUtils.equalsIgnoreCase(where.toString(), EMPTY_WHERE_CHAR)) {
        where.eq("POI_ID", 0);
      }
      // Only the condition comes from this method. The SET part stays as the caller built it on
      // updateBuilder, and any where set on it earlier is replaced by this one.
      updateBuilder.setWhere(where);
      return updateBuilder.update();
    } catch (SQLException e) {
      LOGGER.error(e.getMessage(), e);
      throw new DatabaseAccessException("@update - CommonDao error",
              e);
    }
  }


  /**
   * 通过ID查询单个entity单条实体信息，自动填充poiId查询约束条件
   *
   * @param id 主键ID
   * @return 通过ID查询并返回相应的T
   */

  @Override
  public T queryById(ID id) throws DataAccessException {
    Assert.notNull(id, String.format("method : %s ,parameter : ID(id) must not be null", "queryById"));
    try {
        // With a positive poiId, matching the id is not enough; the row must also carry the
        // current POI_ID, so an id belonging to another POI yields null. The id column name is
        // read from the table info. Without a positive poiId, the parent's lookup is used.
        return MasterPosContext.getPoiId() > 0 ? commonDao.queryBuilder().where()
                .eq(((com.j256.ormlite.table.TableInfo) commonDao.getTableInfo()).getIdField().getColumnName(), id).and()
                .eq("POI_ID", MasterPosContext.getPoiId())
                .queryForFirst() : super.queryById(id);
    } catch (SQLException e) {
      LOGGER.error(e.getMessage(), e);
      throw new DatabaseAccessException("@queryById - CommonDao error", e);
    }
  }

  /**
   * 执行SQL语句，返回结果集，String[]
   *
   * @param sql SQL语句
   * @param arg 查询参数
   * @return GenericRawResults，String[]
   */
  @Override
  public GenericRawResults<String[]> query(String sql, String... arg) throws DataAccessException {
    Assert.notNull(sql, String.format("method : %s ,parameter : SQL must not be null", "query"));
    try {
      // Raw SQL is passed through as written. No POI_ID condition is added, so callers must write
      // it into the SQL themselves when they need it.
      return super.query(sql, arg);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }

  }

  /**
   * 执行SQL语句，返回结果集，T
   *
   * @param sql    SQL语句
   * @param mapper 内部接口类RawRowMapper
   * @param arg    查询参数
   * @return GenericRawResults，T
   */
  @Override
  public GenericRawResults<T> query(String sql, RawRowMapper<T> mapper, String... arg) throws DataAccessException {
    Assert.notNull(sql, "SQL must not be null");
    Assert.notNull(mapper, String.format("method : %s ,parameter : RawRowMapper(mapper) must not be null", "query"));
    try {
      // Like the other raw-SQL overloads, this adds only null checks and exception wrapping around
      // the parent call.
      return super.query(sql, mapper, arg);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * 执行SQL语句，支持默认数据类型，返回结果集，T
   *
   * @param sql         SQL语句
   * @param columnTypes 数据库表各列数据类型
   * @param mapper      内部接口类RawRowObjectMapper
   * @param arg         查询参数
   * @return GenericRawResults，T
   */
  @Override
  public GenericRawResults<T> query(String sql, DataType[] columnTypes, RawRowObjectMapper<T> mapper,
                                    String... arg) throws DataAccessException {
    Assert.notNull(sql, "SQL must not be null");
    Assert.notNull(columnTypes,
            String.format("method : %s ,parameter : DataType[](columnTypes) must not be null", "query"));
    Assert.notNull(mapper,
            String.format("method : %s ,parameter : RawRowObjectMapper(mapper) must not be null", "query"));
    try {
      return super.query(sql, columnTypes, mapper, arg);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * 执行SQL语句，支持默认数据类型，返回结果集，Object[]
   *
   * @param sql         SQL语句
   * @param columnTypes 数据库表各列数据类型
   * @param arg         查询参数
   * @return GenericRawResults，Object[]
   */
  @Override
  public GenericRawResults<Object[]> query(String sql, DataType[] columnTypes, String... arg)
          throws DataAccessException {
    Assert.notNull(sql, "SQL must not be null");
    Assert.notNull(columnTypes,
            String.format("method : %s ,parameter : DataType[](columnTypes) must not be null", "query"));
    try {
      return super.query(sql, columnTypes, arg);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * 执行SQL语句，返回结果集，T
   *
   * @param sql    SQL语句
   * @param mapper 内部接口类DatabaseResultsMapper
   * @param arg    查询参数
   * @return GenericRawResults，T
   */
  @Override
  public GenericRawResults<T> query(String sql, DatabaseResultsMapper<T> mapper, String... arg)
          throws DataAccessException {
    Assert.notNull(sql, "SQL must not be null");
    Assert.notNull(mapper,
            String.format("method : %s ,parameter : DatabaseResultsMapper(mapper) must not be null", "query"));
    try {
      return super.query(sql, mapper, arg);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }


  /**
   * 查询全部数据，并自动填充poiId查询约束条件
   *
   * @return 查询结果列表T
   */
  @Override
  public List<T> queryAll() throws DataAccessException {
    try {
        // A positive poiId limits the result to rows whose POI_ID equals it. Otherwise the
        // parent's queryAll result is returned.
        return MasterPosContext.getPoiId() > 0 ? commonDao.queryBuilder().where()
                .eq("POI_ID", MasterPosContext.getPoiId())
                .query() : super.queryAll();
    } catch (SQLException e) {
      LOGGER.error(e.getMessage(), e);
      throw new DatabaseAccessException(
          "@queryAll - CommonDao error",
          e);
    }
  }

  /**
   * 插入单个对象数据并自动填充poiId字段数据
   *
   * @param entity 要插入的实体对象
   */
  @Override
  public void save(T entity) throws DataAccessException {
    Assert.notNull(entity, String.format("method : %s ,parameter : T(entity) must not be null", "save"));
    // CommonEntity is tested first, so an entity of both types gets only the CommonEntity filling.
    // Entities of neither type are saved unchanged.
    if (entity instanceof CommonEntity) {
      this.fillCommonColumnValue(entity, OperationEnum.INSERT);
    } else if (entity instanceof SyncCommonEntity) {
      this.fillSyncCommonColumnValue(entity, OperationEnum.INSERT);
    }
    try {
      // The fill step has already changed the entity, so its poiId stays changed even if the save
      // then fails.
      super.save(entity);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * 更新单个对象并自动填充poiId字段数据
   *
   * @param entity 更新实体数据
   */
  @Override
  public void update(T entity) throws DataAccessException {
    Assert.notNull(entity, String.format("method : %s ,parameter : T(entity) must not be null", "update"));
    if (entity instanceof CommonEntity) {
      this.fillCommonColumnValue(entity, OperationEnum.UPDATE);
    } else if (entity instanceof SyncCommonEntity) {
      this.fillSyncCommonColumnValue(entity, OperationEnum.UPDATE);
    }
    try {
      super.update(entity);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * 根据ID查询是否存在记录，然后分别按更新或插入场景填充poiId
   *
   * @param entity 传入实体
   */
  @Override
  public void saveOrUpdate(T entity) throws DataAccessException {
    Assert.notNull(entity, String.format("method : %s ,parameter : T(entity) must not be null", "saveOrUpdate"));
    if (entity instanceof CommonEntity) {
      // Calling exist issues an id lookup before the save, which costs one extra query. An entity
      // with a null id is treated as an insert and takes the context poiId.
      this.fillCommonColumnValue(entity, exist(entity) ? OperationEnum.UPDATE : OperationEnum.INSERT);
    } else if (entity instanceof SyncCommonEntity) {
      this.fillSyncCommonColumnValue(entity, exist(entity) ? OperationEnum.UPDATE : OperationEnum.INSERT);
    }
    try {
      super.saveOrUpdate(entity);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * 插入单个对象并返回主键ID，同时自动填充poiId字段数据
   *
   * @param entity 传入实体
   * @return ID主键
   */
  @Override
  public ID saveReturnId(T entity) throws DataAccessException {
    Assert.notNull(entity, String.format("method : %s ,parameter : T(entity) must not be null", "saveReturnId"));
    if (entity instanceof CommonEntity) {
      this.fillCommonColumnValue(entity, OperationEnum.INSERT);
    } else if (entity instanceof SyncCommonEntity) {
      this.fillSyncCommonColumnValue(entity, OperationEnum.INSERT);
    }
    try {
      return super.saveReturnId(entity);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * 插入多个对象数据并自动填充poiId字段数据
   *
   * @param tList 插入数据结合
   */
  @Override
  public void batchSave(List<T> tList) throws DataAccessException {
    Assert.notEmpty(tList, String.format("method : %s ,parameter : tList must not be null", "batchSave"));
    //处理公共字段
    if (tList.get(0) instanceof CommonEntity) {
      // Only the first element's type picks the branch. Every element is then cast to that type,
      // so any later element of another type fails the cast. If the first element is of neither
      // type, no element is filled.
      for (T entity : tList) {
        this.fillCommonColumnValue(entity, OperationEnum.INSERT);
      }
    } else if (tList.get(0) instanceof SyncCommonEntity) {
      for (T entity : tList) {
        this.fillSyncCommonColumnValue(entity, OperationEnum.INSERT);
      }
    }
    try {
      super.batchSave(tList);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * 更新多个对象数据并自动填充poiId字段数据
   *
   * @param tList 更新数据集合
   */
  @Override
  public void batchUpdate(List<T> tList) throws DataAccessException {
    Assert.notEmpty(tList, String.format("method : %s ,parameter : tList must not be null", "batchUpdate"));
    // Follows the same first-element rule as batchSave, but with update filling, so each entity
    // keeps its own positive poiId.
    if (tList.get(0) instanceof CommonEntity) {
      for (T entity : tList) {
        this.fillCommonColumnValue(entity, OperationEnum.UPDATE);
      }
    } else if (tList.get(0) instanceof SyncCommonEntity) {
      for (T entity : tList) {
        this.fillSyncCommonColumnValue(entity, OperationEnum.UPDATE);
      }
    }
    try {
      super.batchUpdate(tList);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * 删除多个对象数据
   *
   * @param tList T实体List
   */
  @Override
  public void batchDelete(List<T> tList) throws DataAccessException {
    // This batch delete is not limited by POI_ID, unlike delete(T) and deleteById.
    Assert.notEmpty(tList, String.format("method : %s ,parameter : tList must not be null", "batchDelete"));
    try {
      super.batchDelete(tList);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * 根据主键ID列表删除多个对象数据
   *
   * @param idList 主键ID列表
   */
  @Override
  public void batchDeleteIds(List<ID> idList) throws DataAccessException {
    // Ids are deleted without any POI_ID check.
    Assert.notEmpty(idList, String.format("method : %s ,parameter : ids must not be null", "batchDeleteIds"));
    try {
      super.batchDeleteIds(idList);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }


  /**
   * 根据主键ID查询是否存在记录，然后分别按更新或插入场景填充poiId
   *
   * @param entity 传入实体
   * @return 主键ID
   */
  @Override
  public ID saveOrUpdateReturnId(T entity) throws DataAccessException {
    Assert.notNull(entity,
            String.format("method : %s ,parameter : T(entity) must not be null", "saveOrUpdateReturnId"));
    // Uses the same existence check as saveOrUpdate to choose insert or update filling before the
    // parent saves the entity and returns its id.
    if (entity instanceof CommonEntity) {
      this.fillCommonColumnValue(entity, exist(entity) ? OperationEnum.UPDATE : OperationEnum.INSERT);
    } else if (entity instanceof SyncCommonEntity) {
      this.fillSyncCommonColumnValue(entity, exist(entity) ? OperationEnum.UPDATE : OperationEnum.INSERT);
    }
    try {
      return super.saveOrUpdateReturnId(entity);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * 纯执行SQL语句
   *
   * @param sql SQL语句
   */
  @Override
  public void execute(String sql) throws DataAccessException {
    Assert.notNull(sql, String.format("method : %s, parameter : SQL must not be null", "execute"));
    try {
      super.execute(sql);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }


  /**
   * 执行SQL语句，带参数
   *
   * @param sql SQL语句
   * @param arg 参数
   */
  @Override
  public void execute(String sql, String... arg) throws DataAccessException {
    Assert.notNull(sql, String.format("method : %s, parameter : SQL must not be null", "execute"));
    try {
      super.execute(sql, arg);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }

  }


  /**
   * 执行UPDATE类SQL语句
   *
   * @param sql 更新SQL值
   * @param arg 参数
   */
  @Override
  public void update(String sql, String... arg) throws DataAccessException {
    Assert.notNull(sql, String.format("method : %s, parameter : SQL must not be null", "update"));
    try {
      // Runs the statement as given; no POI_ID scoping is applied.
      super.update(sql, arg);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * 获取数据库中的数据总数
   *
   * @return 数据总数
   */
  @Override
  public long countOf() throws DataAccessException {
    try {
      // No POI_ID condition is added here, unlike queryAll.
      return super.countOf();
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * 根据T实体进行删除
   *
   * @param entity 要删除的实体
   * @return 返回影响行数
   */
  @Override
  public int delete(T entity) throws DataAccessException {
    Assert.notNull(entity, String.format("method : %s ,parameter : T(entity) must not be null", "delete"));
    try {
      int resultNum;
        // With a positive poiId, the parent delete is bypassed. A delete builder matches both the
        // entity's extracted id and the current POI_ID, so deleting an entity that belongs to
        // another POI removes 0 rows.
        if (MasterPosContext.getPoiId() > 0) {
            DeleteBuilder deleteBuilder = commonDao.deleteBuilder();
            deleteBuilder.where()
                .eq(((com.j256.ormlite.table.TableInfo) commonDao.getTableInfo()).getIdField().getColumnName(), commonDao.extractId(entity))
                .and().eq("POI_ID", MasterPosContext.getPoiId());
            resultNum= deleteBuilder.delete();
        } else {
            // Without a positive poiId, the parent deletes by the entity alone.
            resultNum=super.delete(entity);
        }
        return resultNum;
    } catch (SQLException e) {
      LOGGER.error(e.getMessage(), e);
      throw new DatabaseAccessException(
          "@delete - CommonDao error", e);
    }
  }

  /**
   * 根据主键ID删除指定记录，并自动填充poiId约束条件。
   *
   * @param id 主键ID
   * @return 返回影响行数
   */
  @Override
  public int deleteById(ID id) throws DataAccessException {
    Assert.notNull(id, String.format("method : %s ,parameter : id must not be null", "deleteById"));
    try {
      int resultNum;
        // Applies the same scoping as delete(T), but uses the given id directly instead of
        // extracting one from an entity.
        if (MasterPosContext.getPoiId() > 0) {
            DeleteBuilder deleteBuilder = commonDao.deleteBuilder();
            deleteBuilder.where()
                .eq(((com.j256.ormlite.table.TableInfo) commonDao.getTableInfo()).getIdField().getColumnName(), id)
                .and().eq("POI_ID", MasterPosContext.getPoiId());
            resultNum= deleteBuilder.delete();
        } else {
            resultNum=super.deleteById(id);
        }
        return resultNum;
    } catch (SQLException e) {
      LOGGER.error(e.getMessage(), e);
      throw new DatabaseAccessException(
          "@delete - CommonDao error", e);
    }
  }

  /**
   * 根据PreparedQuery查询并返回结果中的对象数量
   *
   * @param preparedQuery 查询语句
   * @return 返回结果中的对象数量
   */
  public long countOf(PreparedQuery<T> preparedQuery) throws DataAccessException {
    Assert.notNull(preparedQuery,
            String.format("method : %s ,parameter : preparedQuery must not be null", "countOf"));
    try {
      // The caller's prepared query is counted as is; no POI_ID condition is added.
      return super.countOf(preparedQuery);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * 根据ID进行更新，并填充公共字段数据
   *
   * @param entity 实体
   * @param id     主键ID
   */
  @Override
  public int updateId(T entity, ID id) throws DataAccessException {
    Assert.notNull(entity, String.format("method : %s ,parameter : T(entity) must not be null", "updateId"));
    Assert.notNull(id, String.format("method : %s ,parameter : ID(id) must not be null", "updateId"));
    // Fills as an update: an entity with a positive poiId keeps it, and one with poiId 0 or less
    // takes the context value before the row with this id is updated.
    if (entity instanceof CommonEntity) {
      this.fillCommonColumnValue(entity, OperationEnum.UPDATE);
    } else if (entity instanceof SyncCommonEntity) {
      this.fillSyncCommonColumnValue(entity, OperationEnum.UPDATE);
    }
    try {
      return super.updateId(entity, id);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }

  /**
   * 批量任务处理
   *
   * @param callable 可调用的方法
   */
  @Override
  public <CT> CT callBatchTasks(Callable<CT> callable) throws DataAccessException {
    Assert.notNull(callable,
            String.format("method : %s ,parameter : callable must not be null", "callBatchTasks"));
    try {
      // Only SQLException is translated; the callable's result is returned unchanged.
      return super.callBatchTasks(callable);
    } catch (SQLException e) {
      throw new DatabaseAccessException(e.getMessage(), e);
    }
  }


  /**
   * 注册监听事件
   *
   * @param daoObserver 监听事件
   */
  @Override
  public void registerObserver(Dao.DaoObserver daoObserver) throws DataAccessException {
    Assert.notNull(daoObserver,
            String.format("method : %s ,parameter : daoObserver must not be null", "registerObserver"));
    super.registerObserver(daoObserver);
  }

  /**
   * 取消注册监听事件
   *
   * @param dao 监听事件
   */
  @Override
  public void unregisterObserver(Dao.DaoObserver dao) throws DataAccessException {
    Assert.notNull(dao,
            String.format("method : %s ,parameter : Dao(dao) must not be null", "unregisterObserver"));
    super.unregisterObserver(dao);
  }

  /**
   * 获取数据库表名称
   */
  @Override
  public String getTableName() throws DataAccessException {
    return super.getTableName();
  }

  /**
   * 根据主键ID查询是否存在记录
   *
   * @param entity entity实体
   * @return true-存在；false-不存在
   */
  private boolean exist(T entity) throws DataAccessException {
    try {
      // The entity's primary key is read first. A null key returns false without touching the
      // database, so such entities are filled as inserts.
      Serializable id = this.extractId(entity);
      // The cast to ID is unchecked. idExists looks up the key alone, without any POI_ID
      // condition.
      return id != null && this.commonDao.idExists((ID) id);
    } catch (SQLException e) {
      LOGGER.error(e.getMessage(), e);
      throw new DatabaseAccessException("@exist - CommonDao error",
          e);
    }
  }

  /**
   * 填充公共字段值，分别处理插入和更新场景下的poiId字段填充
   *
   * @param entity 实体
   * @param operationEnum  更新或插入值
   */
  private void fillCommonColumnValue(T entity, OperationEnum operationEnum) {
    //根据操作类型分别处理公共字段
    CommonEntity commonEntity = (CommonEntity) entity;
    // INSERT always overwrites the entity's poiId with the context value, while UPDATE keeps a
    // positive one. For example, with entity poiId 3 and context 7, INSERT gives 7 and UPDATE
    // keeps 3. With entity poiId 0 and context 7, both give 7.
    switch (operationEnum) {
      //数据插入处理
      case INSERT:
        // A context poiId of 0 or below is written to the entity as it is.
        commonEntity.setPoiId(MasterPosContext.getPoiId());
        break;
      case UPDATE:
        commonEntity.setPoiId(commonEntity.getPoiId() > 0 ? commonEntity.getPoiId() : MasterPosContext.getPoiId());
        break;
      // Any other operation value leaves the entity unchanged.
      default:
        break;
    }
  }

  /**
   * 填充公共字段值，分别处理插入和更新场景下的poiId字段填充
   *
   * @param entity        实体
   * @param operationEnum 更新或插入值
   */
  private void fillSyncCommonColumnValue(T entity, OperationEnum operationEnum) {
    //根据操作类型分别处理公共字段
    SyncCommonEntity syncCommonEntity = (SyncCommonEntity) entity;
    // Applies the same INSERT and UPDATE rules as fillCommonColumnValue, through the
    // SyncCommonEntity type.
    switch (operationEnum) {
      //数据插入处理
      case INSERT:
        syncCommonEntity.setPoiId(MasterPosContext.getPoiId());
        break;
      case UPDATE:
        syncCommonEntity.setPoiId(syncCommonEntity.getPoiId() > 0 ? syncCommonEntity.getPoiId() : MasterPosContext.getPoiId());
        break;
      default:
        break;
    }
  }
}
