/*
 * Runs a woven @Transactional method inside an ORMLite transaction on its module's
 * ConnectionSource, or runs it directly when no annotation or data source applies.
 * TransactionManager.callInTransaction commits when the callable returns and rolls back when it
 * throws, wrapping non-SQL exceptions in an SQLException. invoke therefore wraps non-Exception
 * Throwables in TransactionFailure on the way in and unwraps causes on the way out, so callers see
 * the method's own exception after rollback.
 */
package com.sankuai.sjst.local.server.db.aspectj;

import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.db.datasource.DataSourceContext;
import com.sankuai.sjst.local.server.db.transaction.Transactional;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 事务切面：被织入的 @Transactional 方法调用经 invoke 在其模块数据库的事务中执行，
 * 抛出异常时回滚并原样抛出
 */
public class DefaultTransactionAspect {

    private static final DefaultTransactionAspect INSTANCE = new DefaultTransactionAspect();

    /**
     * AspectJ obtains the aspect through aspectOf; the single instance holds no state.
     */
    public static DefaultTransactionAspect aspectOf() {
        return INSTANCE;
    }

    public Object invoke(final ProceedingJoinPoint joinPoint) throws Throwable {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Transactional transactional = method == null ? null : method.getAnnotation(Transactional.class);
        ConnectionSource connectionSource = transactional == null ? null
                : DataSourceContext.getDataSourceBean(transactional.moduleName());
        // Without an annotation, or without a data source for its moduleName, the call proceeds
        // with no transaction.
        if (connectionSource == null) {
            return joinPoint.proceed();
        }
        try {
            return TransactionManager.callInTransaction(connectionSource, new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    try {
                        return joinPoint.proceed();
                    } catch (Exception e) {
                        throw e;
                    } catch (Throwable e) {
                        // proceed declares Throwable but call may throw only Exception, so other
                        // Throwables are wrapped here and unwrapped after rollback.
                        throw new TransactionFailure(e);
                    }
                }
            });
        } catch (java.sql.SQLException e) {
            // callInTransaction 回滚后把回调抛出的非 SQLException 包成 SQLException：取回原异常
            Throwable cause = e.getCause();
            if (cause instanceof TransactionFailure) {
                throw cause.getCause();
            }
            // For example, a RuntimeException from the method arrives as the cause and is rethrown
            // unchanged, while an SQLException with no cause falls through to the final throw.
            if (cause != null && !(cause instanceof java.sql.SQLException)) {
                throw cause;
            }
            throw e;
        }
    }

    /**
     * A private type, so the unwrap step recognizes only wrappers created in this class.
     */
    private static class TransactionFailure extends Exception {
        TransactionFailure(Throwable cause) {
            super(cause);
        }
    }
}
