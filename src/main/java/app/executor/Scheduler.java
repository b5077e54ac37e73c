/*
 * Starts scheduling for a handle and returns the future that drives it.
 */
package app.executor;

import parcel.TaskHandle;

import java.util.concurrent.ScheduledFuture;

public abstract interface Scheduler {
   public abstract ScheduledFuture schedule(TaskHandle listener);
}
