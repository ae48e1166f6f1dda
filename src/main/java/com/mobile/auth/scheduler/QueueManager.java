/*
 * Singleton that groups TaskRequests into one RequestQueue per key. The first request for a key
 * creates and schedules a queue, later requests join it, and the queue removes itself from the map
 * when it reports that it is empty.
 */
package com.mobile.auth.scheduler;

import com.mobile.auth.mode.RequestMode;

import java.util.concurrent.ConcurrentHashMap;

public class QueueManager {
    private volatile static QueueManager instance;

    /**
     * Keyed by TaskRequest.getKey(). An entry exists only until its queue reports that it is
     * empty.
     */
    ConcurrentHashMap<String, RequestQueue> queues;

    private QueueManager() {
        queues = new ConcurrentHashMap<String, RequestQueue>();
    }

    public static QueueManager getInstance() {
        if (instance == null) {
            synchronized (QueueManager.class) {
                if (instance == null) {
                    instance = new QueueManager();
                }
            }
        }
        return instance;
    }

    /**
     * 将请求加入队列
     */
    public void submit(TaskRequest request) {
        if (request != null) {
            RequestQueue queue = queues.get(request.getKey());
            if (queue != null) {
                queue.enqueue(request);
                // USE_NEW replaces the queue's task with this request and restarts scheduling, so
                // this request's callable and delay are used instead of the earlier request's.
                if (RequestMode.USE_NEW == request.getMode()) {
                    queue.cancelScheduled();
                    queue.setTask(request);
                    queue.schedule();
                }
            } else {
                queue = new RequestQueue(request, new RequestQueue.EmptyListener() {
                    @Override
                    public void onEmpty(RequestQueue finished) {
                        // Removal uses the key of the queue's current task, which may be a newer
                        // request swapped in by USE_NEW. It finds the right entry because every
                        // request in one queue was looked up by the same key.
                        queues.remove(finished.getTask().getKey());
                    }
                });
                queue.enqueue(request);
                queues.put(request.getKey(), queue);
                queue.schedule();
            }
        }
    }


}
