/*
 * Runs database writes one after another on a single background thread. dispatch wraps a
 * GCDbThreadBean in a task. The task calls DbManager.update when the bean's action type equals
 * CommonConstants.actionUpdate, and DbManager.insert for any other value. The task then goes to
 * execute, which adds a catch so a failing write is logged instead of escaping to the executor.
 */
package com.bradaza.gcframework.dispatcher;

import com.bradaza.gcframework.bean.db.GCDbThreadBean;
import com.bradaza.gcframework.config.CommonConstants;
import com.bradaza.gcframework.db.DbManager;
import com.bradaza.gcframework.utils.GCLogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 数据库操作线程: every write runs on one background thread, in order.
 */
public class DbThreadDispatcher {
    private static DbThreadDispatcher instance;

    /**
     * A single-thread executor runs its tasks one at a time in submission order. An update
     * dispatched after an insert therefore always runs after that insert finishes.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * synchronized so two threads calling at the same moment still share one dispatcher and so one
     * write queue.
     */
    public static synchronized DbThreadDispatcher getInstance() {
        if (instance == null) {
            instance = new DbThreadDispatcher();
        }
        return instance;
    }

    public void dispatch(final GCDbThreadBean gcDbThreadBean) {
        execute(new Runnable() {
            @Override
            public void run() {
                if (CommonConstants.actionUpdate.equals(gcDbThreadBean.getActionType())) {
                    DbManager.getInstance().update(gcDbThreadBean.getGcDbBaseBean());
                } else {
                    DbManager.getInstance().insert(gcDbThreadBean.getGcDbBaseBean());
                }
            }
        });
    }

    // runs the task on the database thread, after everything dispatched before it
    public void execute(final Runnable task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The catch logs the failure inside the worker, so the exception never leaves the
                // executor's thread and the next queued task still runs.
                try {
                    task.run();
                } catch (Exception e) {
                    GCLogUtil.e(CommonConstants.logErrorTag, e);
                }
            }
        });
    }
}
