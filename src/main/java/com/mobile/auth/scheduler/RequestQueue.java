/*
 * Collects subscribers waiting for one task's result, runs the task's callable on a chosen thread
 * and hands the result to the subscribers. QueueManager calls enqueue to add a subscriber and
 * schedule to start work. The finished run calls dispatch, which delivers the result and then
 * either reschedules for subscribers still waiting or tells the EmptyListener the queue is done.
 * enqueue and dispatch are synchronized on the queue, while scheduledTask is changed only by
 * cancelScheduled and schedule.
 */
package com.mobile.auth.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.RunnableScheduledFuture;

/**
 * Queue
 *
 * @param <T>
 */
public class RequestQueue<T extends ConditionCheck> {
    /**
     * Subscribers still waiting. Only enqueue adds to it and only dispatch removes from it.
     */
    List<TaskSubscriber<T>> pending;
    private TaskRequest<T> task;
    /**
     * Non-null once a run has been scheduled; schedule does nothing while it is set.
     */
    private ScheduledTask scheduledTask;
    private EmptyListener listener;

    public RequestQueue(TaskRequest<T> task, EmptyListener listener) {
        this.task = task;
        pending = new ArrayList<TaskSubscriber<T>>();
        this.listener = listener;
    }

    /**
     * 取消执行
     */
    void cancelScheduled() {
        if (scheduledTask != null) {
            // cancel() marks the wrapper cancelled and withdraws its runnable and future from the
            // executor, so a result still being computed is not dispatched. Clearing the field
            // lets schedule start a new run.
            scheduledTask.cancel();
            scheduledTask = null;
        }
    }

    void setDelay(long newDelay) {
        if (task != null) {
            task.setDelay(newDelay);
        }
    }

    void setTask(TaskRequest<T> task) {
        this.task = task;
    }

    /**
     * Called with the callable's result, either from the delayed runnable or from ScheduledTask.
     * Holding the queue lock keeps enqueue from changing pending while it is walked.
     */
    synchronized void dispatch(final T result) {
        if (pending.size() > 0) {
            //最短超时时间
            long minLeft = 0;
            final List<TaskSubscriber<T>> mainThreadSubscribers = new ArrayList<TaskSubscriber<T>>(pending.size());
            for (Iterator<TaskSubscriber<T>> it = pending.iterator(); it.hasNext(); ) {
                final TaskSubscriber<T> subscriber = it.next();
                //超时时间计算
                if (result.isReady()) {
                    final long timeLeft = System.currentTimeMillis() - subscriber.getSubmitTime();
                    if (timeLeft > subscriber.getTimeout()) {
                        minLeft = (minLeft > timeLeft) ? timeLeft : minLeft;
                        continue;
                    }
                }
                // Each subscriber handled by the switch is removed afterwards. A subscriber with
                // an unlisted strategy is also removed, without being called.
                switch (subscriber.getThreadStrategy()) {
                    case THREAD:
                        //调用事件在子线程执行
                        TaskExecutor.getInstance().runOnThread(new Runnable() {
                            @Override
                            public void run() {
                                subscriber.onResult(result);
                            }
                        });
                        break;
                    case THREAD_MAIN:
                        //调用事件在主线程执行
                        TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                subscriber.onResult(result);
                            }
                        });
                        break;
                    // These subscribers are called after the loop, so a callback that enqueues
                    // again does not change pending while it is being iterated.
                    case SAME_WITH_CALLABLE:
                        mainThreadSubscribers.add(subscriber);
                        break;
                    default:
                        break;
                }
                it.remove();
            }
            //在当前线程直接回调
            for (TaskSubscriber<T> subscriber : mainThreadSubscribers) {
                subscriber.onResult(result);
            }
            mainThreadSubscribers.clear();
            if (!pending.isEmpty()) {
                //设置还在等待队列里的调用延时
                setDelay(minLeft);
                //为最后一个超时的等待时间到来后移除队列做准备
                schedule();
            } else {
                //当队列为空的时候，需要移除队列
                if (listener != null) {
                    listener.onEmpty(RequestQueue.this);
                }
            }
        }
    }

    public TaskRequest<T> getTask() {
        return task;
    }

    /**
     * 将请求加入队列
     */
    synchronized void enqueue(TaskRequest<T> request) {
        //设置请求超时时间
        request.getSubscriber().setSubmitTime(request.getDelay() + System.currentTimeMillis());
        // LIST appends to the waiting subscribers. COVER drops all of them and keeps only this
        // one, so three pending plus a COVER request leaves one.
        switch (request.getQueueMode()) {
            case LIST:
                pending.add(request.getSubscriber());
                break;
            case COVER:
                pending.clear();
                pending.add(request.getSubscriber());
                break;
            default:
                break;
        }
        //队列为空时仍加入当前请求的订阅者
        if (pending.isEmpty()) {
            pending.add(request.getSubscriber());
        }
    }

    /**
     * 发起调度请求
     */
    void schedule() {
        // Only one run is outstanding at a time. The USE_NEW path in QueueManager calls
        // cancelScheduled first to force a new run.
        if (scheduledTask == null) {
            //执行完Callable任务后将结果分发
            final Runnable scheduler = new Runnable() {
                @Override
                public void run() {
                    T result = task.getCallable().getResult();
                    //将结果分发给等待的订阅者
                    dispatch(result);
                }
            };
            //设置可以取消的Runnable
            scheduledTask = new ScheduledTask(scheduler);
            // For THREAD the cancellable wrapper is posted at once, and the plain runnable is also
            // scheduled after the task delay, keeping its future so cancel() can withdraw it. For
            // THREAD_MAIN the delayed runnable is posted without keeping a future, and cancel()
            // passes that runnable to cancelRunnable. Any other strategy, such as
            // SAME_WITH_CALLABLE, throws.
            switch (task.getThreadStrategy()) {
                case THREAD:
                    //延时任务运行在子线程
                    TaskExecutor.getInstance().runOnThread(scheduledTask);
                    scheduledTask.setFuture(TaskExecutor.getInstance().scheduleOnThread(scheduler, task.getDelay()));
                    break;
                case THREAD_MAIN:
                    //延时任务运行在主UI线程
                    TaskExecutor.getInstance().runOnMainThread(scheduledTask);
                    TaskExecutor.getInstance().scheduleOnMainThread(scheduler, task.getDelay());
                    break;
                default:
                    throw new IllegalArgumentException("Request Callable ThreadStrategy Illegal");
            }
        }

    }

    /**
     * Cancellable wrapper around the dispatching runnable. The volatile flag lets cancel() on
     * another thread stop a run that has not started, or suppress the dispatch of one already in
     * progress.
     */
    class ScheduledTask implements Runnable {
        private volatile boolean cancelled = false;
        private Runnable runnable = null;
        private RunnableScheduledFuture<?> future = null;

        public ScheduledTask(Runnable runnable) {
            this.runnable = runnable;
        }

        public synchronized void cancel() {
            if (runnable != null) {
                TaskExecutor.getInstance().cancelRunnable(runnable);
            }
            if (future != null) {
                TaskExecutor.getInstance().cancelFuture(future);
            }
            cancelled = true;
        }

        public void setFuture(RunnableScheduledFuture<?> future) {
            this.future = future;
        }

        @Override
        public void run() {
            if (!cancelled) {
                try {
                    // The flag is checked again after call() returns, because cancel() may have
                    // run while the callable was working. An exception from the callable is
                    // printed and nothing is dispatched.
                    T result = task.getCallable().call();
                    if (!cancelled) {
                        dispatch(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * QueueManager uses this to drop the queue from its map.
     */
    public interface EmptyListener {
        /**
         * When no pending requests remain, this callback will be triggered for further processing
         *
         * @param queue Current Queue
         */
        void onEmpty(RequestQueue queue);
    }
}
