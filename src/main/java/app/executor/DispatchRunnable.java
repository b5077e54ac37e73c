/*
 * Each run hands the task to owner.executor inside a new GuardedRunnable bound to the same
 * listener. The thread that fires this runnable only dispatches the task, and the task itself runs
 * on that executor.
 */
package app.executor;

import parcel.TaskHandle;

public final class DispatchRunnable implements Runnable {
   public final int mode;
   public final ExecutorPair owner;
   public final Runnable task;
   public final TaskHandle listener;

   public DispatchRunnable(ExecutorPair owner, Runnable task, TaskHandle listener, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.task = task;
      this.listener = listener;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      TaskHandle listener = this.listener;
      Runnable task = this.task;
      ExecutorPair owner = this.owner;
      Runnable runnable;
      // The dispatch mode is translated into a guard mode. Mode 0 stays 0, which reports a failure
      // and rethrows it. Mode 1 becomes 2, which reports a failure only. Any other mode becomes 1,
      // which completes the result after a single run.
      switch(mode) {
      case 0:
         runnable = new GuardedRunnable(task, listener, 0);
         owner.executor.execute(runnable);
         return;
      case 1:
         runnable = new GuardedRunnable(task, listener, 2);
         owner.executor.execute(runnable);
         return;
      default:
         runnable = new GuardedRunnable(task, listener, 1);
         owner.executor.execute(runnable);
         return;
      }
   }
}
