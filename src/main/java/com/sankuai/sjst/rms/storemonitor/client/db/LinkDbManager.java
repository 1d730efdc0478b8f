/*
 * Buffers link events in lx.db under the configured db path through one shared connection guarded
 * by a reentrant lock. init loads the driver, opens the file, creates the event table and passes
 * its row count to the link message manager. After that, insert writes each event as JSON with its
 * uuid and a millisecond timestamp, select reads ascending pages after a given id, and the deletes
 * drop rows by id list or oldest first. Each data method locks in getConnection, which runs init
 * when the connection is null, and unlocks in its finally block.
 */
package com.sankuai.sjst.rms.storemonitor.client.db;

import com.sankuai.sjst.rms.storemonitor.client.configuration.LinkConfigManager;
import com.sankuai.sjst.rms.storemonitor.client.entity.LinkEvent;
import com.sankuai.sjst.rms.storemonitor.client.helper.CodeLogLogs;
import com.sankuai.sjst.rms.storemonitor.client.helper.Gsons;
import com.sankuai.sjst.rms.storemonitor.client.helper.LinkLogs;
import com.sankuai.sjst.rms.storemonitor.client.message.LinkMessageManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class LinkDbManager {

    /**
     * Single shared instance, built when the class loads.
     */
    private static LinkDbManager sInstance = new LinkDbManager();

    public static LinkDbManager getInstance() {
        return sInstance;
    }

    /**
     * Becomes true once the driver loads and lx.db opens; table and count failures are logged
     * inside their helpers and do not keep it false.
     */
    private boolean init = false;

    public boolean isInitialized(){
        return init;
    }

    /**
     * One lock for every data method so statements on the shared connection never overlap;
     * reentrancy lets getConnection call init while holding it.
     */
    private ReentrantLock reentrantLock = new ReentrantLock();

    /**
     * Volatile because init may replace it from any thread; releaseConnection only unlocks and
     * leaves it open.
     */
    private volatile Connection connection = null;

    /**
     * 初始化连接
     */
    public void init(){
        try {
            // If loading the driver class or opening the file throws, the catch logs it, so init
            // stays false.
            Class.forName("org.sqlite.d");
            connection = DriverManager.getConnection("jdbc:sqlite:" + LinkConfigManager.getInstance().getLinkConfig().getDbPath() + "/lx.db");
            // Table creation comes before the count, since counting a missing table fails.
            createEventTable();
            initWaitCount();
            init = true;
        } catch (Exception e) {
            LinkLogs.error(log,"rms-store-monitor-client-link LinkDbManager initializeLink error",e);
        }
    }

    /**
     * 插入数据
     */
    public Boolean insert(LinkEvent event){
        // Logs and returns false on an SQLException, leaving the connection as it is; create_time
        // is the write time in epoch milliseconds.
        String sql = "INSERT INTO event(uuid,content,create_time) VALUES(?,?,?);";
        PreparedStatement statement = null;
        try {
            connection = getConnection();
            statement = connection.prepareStatement(sql);
            statement.setString(1, String.valueOf(event.getUuid()));
            // The full event goes into content as JSON; uuid is also kept in its own text column.
            statement.setString(2, Gsons.beanToJSONString(event));
            statement.setLong(3, System.currentTimeMillis());
            statement.execute();
            return true;
        } catch (SQLException e) {
            LinkLogs.error(log,"rms-store-monitor-client-link LinkDbManager insert error",e);
            return false;
        }finally {
            releaseConnection();
            closeRsAndStatement(null,statement);
        }
    }


    /**
     * 根据id及limit查询数据
     */
    public List<LinkEventDO> select(int id,int limit) {
        // Gives at most limit rows with id above the given one, ascending; feeding back the last
        // id returned reads the next page, e.g. select(0,50) then select(50,50). On an
        // SQLException the list holds the rows read before it.
        List<LinkEventDO> resultList = new ArrayList<LinkEventDO>();
        Statement statement = null;
        ResultSet resultSet = null;
        // %d takes only the int arguments, so the query text holds nothing but numbers there.
        String sql = String.format("SELECT * FROM event WHERE id > %d ORDER BY id ASC LIMIT %d;",id,limit);
        try {
            connection = getConnection();
            statement = connection.createStatement();
            resultSet = statement.executeQuery(sql);
            while (resultSet.next()){
                LinkEventDO linkEventDO = new LinkEventDO();
                linkEventDO.setId(resultSet.getInt("id"));
                linkEventDO.setUuid(resultSet.getString("uuid"));
                linkEventDO.setContent(resultSet.getString("content"));
                linkEventDO.setCreateTime(resultSet.getLong("create_time"));
                resultList.add(linkEventDO);
            }
        }catch (SQLException e){
            LinkLogs.error(log,"rms-store-monitor-client-link LinkDbManager select error",e);
        }finally {
            releaseConnection();
            closeRsAndStatement(resultSet,statement);
        }
        return resultList;
    }

    /**
     * 根据条件删除数据
     * @param dos 删除数据id集合
     */
    public Boolean delete(List<LinkEventDO> dos){
        // Nothing to delete counts as success and avoids calling substring(0, -1) on an empty
        // builder.
        if (dos == null || dos.isEmpty()){
            return true;
        }
        StringBuilder sb = new StringBuilder();
        for (LinkEventDO linkEventDO : dos) {
            sb.append(linkEventDO.getId()).append(",");
        }
        // Ids 12 and 15 give "12,15," trimmed to "12,15"; ids already gone are not matched.
        String sql = "DELETE FROM event WHERE id IN (" + sb.substring(0, sb.length() - 1) + ");";
        Statement statement = null;
        try {
            connection = getConnection();
            statement = connection.createStatement();
            statement.execute(sql);
            return true;
        }catch (SQLException e){
            LinkLogs.error(log,"rms-store-monitor-client-link LinkDbManager delete error",e);
            return false;
        }finally {
            releaseConnection();
            closeRsAndStatement(null,statement);
        }
    }

    /**
     * 根据数目删除数据
     * @param num 删除数目
     */
    public Boolean delete(int num){
        // Removes the num rows with the smallest ids, the oldest ones; a negative num removes all
        // rows, since SQLite reads a negative LIMIT as no limit.
        String sql = "DELETE FROM event WHERE id IN ( select id from event order by id asc limit " + num + ");";
        Statement statement = null;
        try {
            connection = getConnection();
            statement = connection.createStatement();
            statement.execute(sql);
            return true;
        }catch (SQLException e){
            CodeLogLogs.error(log,"rms-store-monitor-client-link CodeLogDbManager delete num error",e);
            return false;
        }finally {
            releaseConnection();
            closeRsAndStatement(null,statement);
        }
    }


    /**
     * Comes back holding the lock, which the caller frees in finally; an interrupt while waiting
     * becomes a RuntimeException that skips the SQLException catches but not the finally blocks.
     */
    private Connection getConnection() throws SQLException {
        try {
            reentrantLock.lockInterruptibly();
        } catch (InterruptedException e) {
            throw new RuntimeException("unable to lock current database", e);
        }
        if (connection == null){
            CodeLogLogs.error(log,"rms-store-monitor-client-link CodeLogDbManager getConnection is null");
            // init runs while this thread holds the lock; if it fails, connection stays null and
            // the check below throws.
            init();
        }
        if (connection == null) {
            // Callers log this and return false or an empty list.
            throw new SQLException("rms-store-monitor-client-link LinkDbManager connection is null");
        }
        return connection;
    }

    private void releaseConnection() {
        //释放锁
        if (reentrantLock.isHeldByCurrentThread()){
            reentrantLock.unlock();
        }
    }


    private void createEventTable(){
        // AUTOINCREMENT makes ids strictly rising and never reused, which the select cursor and
        // oldest-first delete depend on.
        String sql = "CREATE TABLE IF NOT EXISTS event("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "uuid TEXT,"
                + "content TEXT,"
                + "create_time INTEGER"
                + ");";
        Statement statement = null;
        try {
            // Reads the field without the lock, as init calls this right after opening the
            // connection.
            statement = connection.createStatement();
            statement.execute(sql);
        } catch (SQLException e) {
            LinkLogs.error(log,"rms-store-monitor-client-link LinkDbManager createEventTable error",e);
        }finally {
            closeRsAndStatement(null,statement);
        }
    }

    private void initWaitCount(){
        Statement statement = null;
        ResultSet resultSet = null;
        try{
            statement = connection.createStatement();
            // Rows still stored from earlier runs become the link message manager's initial wait
            // count.
            resultSet = statement.executeQuery("SELECT COUNT(*) FROM 'event';");
            if (resultSet.next()){
                LinkMessageManager.getInstance().setInitialWaitCount(resultSet.getInt(1));
            }
        } catch (SQLException e) {
            LinkLogs.error(log,"rms-store-monitor-client-link LinkDbManager initWaitCount error",e);
        }finally {
            closeRsAndStatement(resultSet,statement);
        }
    }

    /**
     * Null arguments are skipped; close failures are only logged, so they do not change the
     * caller's result.
     */
    private void closeRsAndStatement(ResultSet resultSet, Statement statement) {
        try {
            if (resultSet != null && !resultSet.isClosed()) {
                resultSet.close();
            }
            if (statement != null && !statement.isClosed()) {
                statement.close();
            }
        } catch (SQLException e) {
            LinkLogs.error(log,"rms-store-monitor-client-link LinkDbManager closeRsAndStatement error",e);
        }
    }

}
