/*
 * Keeps the running DownloadTasks by task id so a task can be cancelled or forgotten once it ends.
 */
package download;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager2 {

    private static volatile DownloadManager2 instance;
    private final ConcurrentHashMap<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();

    private DownloadManager2() {
    }

    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    public void addTask(int taskId, DownloadTask task) {
        tasks.put(taskId, task);
    }

    public void removeTask(int taskId) {
        tasks.remove(taskId);
    }

    /**
     * Marks the task's request cancelled; the worker stops at its next check.
     */
    public void cancelTask(int taskId) {
        DownloadTask task = tasks.get(taskId);
        if (task != null && task.request != null) {
            task.request.setCancelled(true);
        }
    }
}
