/*
 * Keeps one SQLite connection to cat.db under the configured db path and uses it as a local buffer
 * of code log records. insert stores each record as JSON with its device union id and a timestamp,
 * select pages through rows by ascending id, and the two delete methods remove rows by an id list
 * or oldest first. Every data method takes the shared lock through getConnection, which calls init
 * when no connection is open, and gives the lock back in finally through releaseConnection. init
 * creates the table and reports the current row count to the message manager, and a "cannot open"
 * SQLite error makes the connection close and reopen.
 */
package com.sankuai.sjst.rms.storemonitor.client.db;

import com.sankuai.sjst.rms.storemonitor.client.configuration.CodeLogConfigManager;
import com.sankuai.sjst.rms.storemonitor.client.entity.CodeLog;
import com.sankuai.sjst.rms.storemonitor.client.helper.CodeLogLogs;
import com.sankuai.sjst.rms.storemonitor.client.helper.Gsons;
import com.sankuai.sjst.rms.storemonitor.client.message.CodeLogMessageManager;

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
import org.sqlite.SQLiteErrorCode;

@Slf4j
public class CodeLogDbManager {

    /**
     * Created when the class loads; all callers share its connection and lock.
     */
    private static CodeLogDbManager sInstance = new CodeLogDbManager();

    public static CodeLogDbManager getInstance() {
        return sInstance;
    }

    /**
     * Set once the driver loads and the file opens; table and count errors are caught inside their
     * helpers, so they do not keep it false.
     */
    private boolean init = false;

    public boolean isInitialized(){
        return init;
    }

    /**
     * Serializes all use of the one connection across threads; being reentrant lets getConnection
     * call init while holding it.
     */
    private ReentrantLock reentrantLock = new ReentrantLock();

    /**
     * Volatile so a connection replaced by init or handleCanNotOpen is seen by other threads;
     * releaseConnection never closes it.
     */
    private volatile Connection connection = null;

    /**
     * 初始化连接
     */
    public void init(){
        try {
            // The driver class is loaded by name first; if that fails, the catch below logs it and
            // init stays false.
            Class.forName("org.sqlite.d");
            connection = DriverManager.getConnection("jdbc:sqlite:" + CodeLogConfigManager.getInstance().getCodeLogConfig().getDbPath() + "/cat.db");
            // The table must exist before its rows can be counted, so these two steps run in this
            // order.
            createCodeLogTable();
            initWaitCount();
            init = true;
        } catch (Exception e) {
            CodeLogLogs.error(log,"rms-store-monitor-client-code-log CodeLogDbManager initializeLink error",e);
        }
    }

    /**
     * 插入数据
     */
    public Boolean insert(CodeLog codeLog){
        // Returns false on any SQLException and true otherwise; create_time is the moment of
        // insertion in epoch milliseconds, not a time taken from the record.
        String sql = "INSERT INTO code_log(union_id,content,create_time) VALUES(?,?,?);";
        PreparedStatement statement = null;
        try {
            connection = getConnection();
            statement = connection.prepareStatement(sql);
            statement.setString(1, String.valueOf(codeLog.getCodeLogDevice().getDeviceUnionId()));
            // The whole record goes into content as JSON, so select hands it back as a string, not
            // as a CodeLog.
            statement.setString(2, Gsons.beanToJSONString(codeLog));
            statement.setLong(3, System.currentTimeMillis());
            statement.execute();
            return true;
        } catch (SQLException e) {
            CodeLogLogs.error(log,"rms-store-monitor-client-code-log CodeLogDbManager insert error",e);
            // This runs in the catch, before finally unlocks, so any reopening happens while this
            // thread still holds the lock.
            handleCanNotOpen(e);
            return false;
        }finally {
            releaseConnection();
            closeRsAndStatement(null,statement);
        }
    }

    /**
     * Pages forward by id: rows with id above the given one, ascending, at most limit. With 250
     * rows and limit 100, select(0,100) gives ids 1-100 and select(100,100) gives 101-200. On an
     * SQLException the rows read so far are returned, so an empty list does not prove the table is
     * empty.
     */
    public List<CodeLogDO> select(int id,int limit){
        List<CodeLogDO> resultList = new ArrayList<CodeLogDO>();
        Statement statement = null;
        ResultSet resultSet = null;
        // Both arguments are ints formatted with %d, so only digits reach the SQL text.
        String sql = String.format("SELECT * FROM code_log WHERE id > %d ORDER BY id ASC LIMIT %d;",id,limit);
        try {
            connection = getConnection();
            statement = connection.createStatement();
            resultSet = statement.executeQuery(sql);
            while (resultSet.next()){
                CodeLogDO codeLogDO = new CodeLogDO();
                codeLogDO.setId(resultSet.getInt("id"));
                codeLogDO.setUnionId(resultSet.getString("union_id"));
                codeLogDO.setContent(resultSet.getString("content"));
                codeLogDO.setCreateTime(resultSet.getLong("create_time"));
                resultList.add(codeLogDO);
            }
        }catch (SQLException e){
            CodeLogLogs.error(log,"rms-store-monitor-client-code-log CodeLogDbManager select error",e);
            handleCanNotOpen(e);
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
    public Boolean delete(List<CodeLogDO> dos){
        // A null or empty list counts as success without touching the database, and keeps the
        // substring below from getting an end index of -1.
        if (dos == null || dos.isEmpty()){
            return true;
        }
        StringBuilder sb = new StringBuilder();
        for (CodeLogDO codeLogDO : dos) {
            sb.append(codeLogDO.getId()).append(",");
        }
        // Ids 3, 7 and 9 build "3,7,9,", trimmed to "3,7,9" inside IN ( ); ids no longer stored
        // are simply not matched.
        String sql = "DELETE FROM code_log WHERE id IN (" + sb.substring(0, sb.length() - 1) + ");";
        Statement statement = null;
        try {
            connection = getConnection();
            statement = connection.createStatement();
            statement.execute(sql);
            return true;
        }catch (SQLException e){
            CodeLogLogs.error(log,"rms-store-monitor-client-code-log CodeLogDbManager delete error",e);
            handleCanNotOpen(e);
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
        // Removes the num smallest ids, which are the oldest rows; num 0 removes none, and a
        // negative num removes all, since SQLite reads a negative LIMIT as no limit.
        String sql = "DELETE FROM code_log WHERE id IN ( select id from code_log order by id asc limit " + num + ");";
        Statement statement = null;
        try {
            connection = getConnection();
            statement = connection.createStatement();
            statement.execute(sql);
            return true;
        }catch (SQLException e){
            CodeLogLogs.error(log,"rms-store-monitor-client-code-log CodeLogDbManager delete num error",e);
            handleCanNotOpen(e);
            return false;
        }finally {
            releaseConnection();
            closeRsAndStatement(null,statement);
        }
    }

    /**
     * Returns with the lock held, so each caller must call releaseConnection in finally. An
     * interrupt while waiting becomes a RuntimeException, which passes the callers' SQLException
     * catches but still runs their finally blocks.
     */
    private Connection getConnection() throws SQLException {
        try {
            reentrantLock.lockInterruptibly();
        } catch (InterruptedException e) {
            throw new RuntimeException("unable to lock current database", e);
        }
        if (connection == null){
            CodeLogLogs.error(log,"rms-store-monitor-client-code-log CodeLogDbManager getConnection is null");
            // init reopens the file under the lock; if it fails, connection stays null and the
            // check below throws.
            init();
        }
        if (connection == null) {
            // The caller logs this and returns false or an empty list.
            throw new SQLException("rms-store-monitor-client-code-log CodeLogDbManager connection is null");
        }
        return connection;
    }

    private void releaseConnection() {
        //释放锁
        if (reentrantLock.isHeldByCurrentThread()){
            reentrantLock.unlock();
        }
    }

    private void handleCanNotOpen(SQLException e){
        // Only the SQLITE_CANTOPEN code triggers a reopen; other errors leave the connection as it
        // is.
        if (e != null && e.getErrorCode() == SQLiteErrorCode.SQLITE_CANTOPEN.code) {
            try {
                if (connection !=null){
                    CodeLogLogs.error(log,"rms-store-monitor-client-code-log CodeLogDbManager handleCanNotOpen");
                    connection.close();
                    // Cleared before reopening, so if getConnection on the next line throws, the
                    // field is null and the next getConnection runs init.
                    connection = null;
                    // Reopens the same cat.db path without rerunning table creation or the row
                    // count.
                    connection = DriverManager.getConnection("jdbc:sqlite:" + CodeLogConfigManager.getInstance().getCodeLogConfig().getDbPath() + "/cat.db");
                }
            } catch (SQLException e1) {
                CodeLogLogs.error(log,"rms-store-monitor-client-code-log CodeLogDbManager handleCanNotOpen error",e1);
            }
        }
    }

    private void createCodeLogTable(){
        // AUTOINCREMENT keeps ids rising and never reused, which the id cursor in select and the
        // oldest-first order of delete(int) rely on.
        String sql = "CREATE TABLE IF NOT EXISTS code_log("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "union_id TEXT,"
                + "content TEXT,"
                + "create_time INTEGER"
                + ");";
        Statement statement = null;
        try {
            // Uses the field without the lock, as init calls this right after opening the
            // connection.
            statement = connection.createStatement();
            statement.execute(sql);
        } catch (SQLException e) {
            CodeLogLogs.error(log,"rms-store-monitor-client-code-log CodeLogDbManager createCodeLogTable error",e);
        }finally {
            closeRsAndStatement(null,statement);
        }
    }

    private void initWaitCount(){
        Statement statement = null;
        ResultSet resultSet = null;
        try{
            statement = connection.createStatement();
            // Rows left from earlier runs become the message manager's starting wait count.
            resultSet = statement.executeQuery("SELECT COUNT(*) FROM 'code_log';");
            if (resultSet.next()){
                CodeLogMessageManager.getInstance().setInitialWaitCount(resultSet.getInt(1));
            }
        } catch (SQLException e) {
            CodeLogLogs.error(log,"rms-store-monitor-client-code-log CodeLogDbManager initWaitCount error",e);
        }finally {
            closeRsAndStatement(resultSet,statement);
        }
    }

    /**
     * Either argument may be null; close errors are only logged, so they do not change the
     * caller's return value.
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
            CodeLogLogs.error(log,"rms-store-monitor-client-code-log CodeLogDbManager closeRsAndStatement error",e);
        }
    }
}
