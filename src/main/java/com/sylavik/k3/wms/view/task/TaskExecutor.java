/*
 * Process-wide singleton around a cached thread pool: tasks run on reused idle threads or on new
 * ones, with no upper bound on the thread count.
 */
package com.sylavik.k3.wms.view.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务执行器：所有任务在一个共享的线程池中执行。
 */
public class TaskExecutor {

    private static volatile TaskExecutor instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                // Double-checked locking; the volatile field makes the fully built instance
                // visible to other threads.
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
