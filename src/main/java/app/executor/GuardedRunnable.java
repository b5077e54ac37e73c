/*
 * Runs a task and reports its outcome to the ScheduledFutureTask held as the listener's target,
 * which matches the handle that ScheduledFutureTask builds in its constructor. The mode decides
 * whether a normal return completes that result and whether a failure is rethrown. Only Exception
 * is caught, so Errors pass through in every mode.
 */
package app.executor;

import future.PendingResult;

import parcel.TaskHandle;

public final class GuardedRunnable implements Runnable {
   public final int mode;
   public final Runnable task;
   public final TaskHandle listener;

   public GuardedRunnable(Runnable task, TaskHandle listener, int mode) {
      this.mode = mode;
      this.task = task;
      this.listener = listener;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      TaskHandle listener = this.listener;
      Runnable task = this.task;
      switch(mode) {
      case 0:
         // report the failure and let it reach the scheduler as well
         try {
            task.run();
            return;
         } catch (Exception e) {
            PendingResult future = (ScheduledFutureTask)listener.target;
            future.fail(e);
            throw e;
         }
      // One-shot run: a normal return completes the result with null, and a failure marks it
      // failed without rethrowing.
      case 1:
         try {
            task.run();
            PendingResult future = (ScheduledFutureTask)listener.target;
            future.complete(null);
         } catch (Exception e) {
            PendingResult future = (ScheduledFutureTask)listener.target;
            future.fail(e);
         }
         return;
      // Repeating run: a normal return leaves the result pending, and a failure marks it failed
      // and goes no further.
      default:
         try {
            task.run();
         } catch (Exception e) {
            PendingResult future = (ScheduledFutureTask)listener.target;
            future.fail(e);
         }
         return;
      }
   }
}
