/*
 * Runs either one wrapped task or the queue of an OrderedExecutor. In queue mode, drainQueue
 * claims the executor under the queue lock, then polls and runs tasks one at a time outside the
 * lock until the queue is empty. The worker state on the executor keeps a second worker from
 * draining at the same time and is reset whenever draining stops.
 */
package app.executor;

import app.generated.misc.PreferenceUtils;

import java.util.logging.Level;

public final class SequentialWorker implements Runnable {
   public int state;
   public final OrderedExecutor executor;
   public Runnable task;

   /**
    * Queue-draining form: state 1 sends run to drainQueue.
    */
   public SequentialWorker(OrderedExecutor executor) {
      this.state = 1;
      this.executor = executor;
   }

   /**
    * The variant argument is ignored; this builds the same queue-draining worker.
    */
   public SequentialWorker(OrderedExecutor executor, int variant) {
      this(executor);
   }

   /**
    * Single-task form: state 0 makes run and toString act on the task directly.
    */
   public SequentialWorker(OrderedExecutor executor, Runnable task) {
      this.state = 0;
      this.executor = executor;
      this.task = task;
   }

   public final void drainQueue() {
      int i = 0;
      boolean interrupted = false;

      try {
         while(true) {
            synchronized(this.executor.queue) {
               // Only the first pass claims the executor: if a worker is already running it
               // returns at once, otherwise it counts the run and takes ownership.
               if (i == 0) {
                  OrderedExecutor owner = this.executor;
                  // 4 marks a worker as already running
                  if (owner.workerState == 4) {
                     return;
                  }

                  owner.workerRunCount += 1L;
                  owner.workerState = 4;
                  i = 1;
               }

               // An empty poll releases ownership while still holding the lock, so a task added
               // afterwards finds no running worker.
               if ((this.task = (Runnable)this.executor.queue.poll()) == null) {
                  this.executor.workerState = 1;
                  return;
               }
            }

            // Thread.interrupted clears the flag before each task; any interrupt seen is restored
            // once draining ends.
            interrupted |= Thread.interrupted();

            try {
               this.task.run();
            } catch (RuntimeException e) {
               // A RuntimeException from one task is logged, and the loop continues with the next
               // task.
               OrderedExecutor.LOGGER.log(Level.SEVERE, "Exception while executing runnable " + this.task, e);
            } finally {
               this.task = null;
            }
         }
      } finally {
         if (interrupted) {
            Thread.currentThread().interrupt();
         }
      }
   }

   @Override
   public final void run() {
      switch(this.state) {
      case 0:
         this.task.run();
         return;
      default:
         try {
            this.drainQueue();
            return;
         } catch (Error e) {
            synchronized(this.executor.queue) {
               this.executor.workerState = 1;
            }
            throw e;
         }
      }
   }

   @Override
   public final String toString() {
      switch(this.state) {
      case 0:
         return this.task.toString();
      default:
         Runnable runnable = this.task;
         return runnable != null ? "SequentialExecutorWorker{running=" + runnable + "}" : ("SequentialExecutorWorker{state=" + PreferenceUtils.stateName(this.executor.workerState) + "}");
      }
   }
}
