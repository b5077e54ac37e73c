/*
 * A Scheduler that holds the timing of a repeating task. schedule starts the task on the owner's
 * scheduler and wraps each firing in a DispatchRunnable bound to the given handle, so the work
 * itself runs on the owner's executor.
 */
package app.executor;

import parcel.TaskHandle;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements Scheduler {
   public final int mode;
   public final ExecutorPair owner;
   public final Runnable task;
   public final long delay;
   public final long period;
   public final TimeUnit unit;

   public ScheduledTask(ExecutorPair owner, Runnable task, long delay, long period, TimeUnit unit, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.task = task;
      this.delay = delay;
      this.period = period;
      this.unit = unit;
   }

   @Override
   public final ScheduledFuture schedule(TaskHandle listener) {
      int mode = this.mode;
      Runnable task = this.task;
      ExecutorPair owner = this.owner;
      switch(mode) {
      // Mode 0 uses a fixed delay, where period is the gap after each run ends, and guard mode 2,
      // so a failing run is reported but not rethrown.
      case 0:
         {
            long delay = this.delay;
            long period = this.period;
            TimeUnit unit = this.unit;
            return owner.scheduler.scheduleWithFixedDelay(new DispatchRunnable(owner, task, listener, 1), delay, period, unit);
         }
      default:
         {
            long delay = this.delay;
            long period = this.period;
            TimeUnit unit = this.unit;
            return owner.scheduler.scheduleAtFixedRate(new DispatchRunnable(owner, task, listener, 0), delay, period, unit);
         }
      }
   }
}
