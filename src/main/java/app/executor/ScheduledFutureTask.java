/*
 * A pending result that also acts as the ScheduledFuture of a scheduled task. The constructor
 * starts scheduling through the given Scheduler, passing a handle that points back at this object.
 * Delay and ordering queries are answered by the underlying future. Once the result is done,
 * afterDone cancels that future.
 */
package app.executor;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import future.CancelledState;
import future.PendingResult;

import parcel.TaskHandle;

public final class ScheduledFutureTask extends PendingResult implements ScheduledFuture {
   public final ScheduledFuture delegate;

   public ScheduledFutureTask(Scheduler scheduler) {
      this.delegate = scheduler.schedule(new TaskHandle(this, 10));
   }

   @Override
   public final void afterDone() {
      Future future = this.delegate;
      Object state = this.value;
      // interrupt the scheduled run only when the cancellation asked for it
      future.cancel(state instanceof CancelledState && ((CancelledState)state).mayInterrupt);
   }

   @Override
   public final int compareTo(Object other) {
      Delayed delayed = (Delayed)other;
      return this.delegate.compareTo(delayed);
   }

   @Override
   public final long getDelay(TimeUnit unit) {
      return this.delegate.getDelay(unit);
   }
}
