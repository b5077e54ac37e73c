/*
 * Creates threads for an executor. Each runnable is wrapped in a TaskRunnable that also holds this
 * factory, the thread comes from the JDK default factory, and the thread is then given a numbered
 * name.
 */
package app.executor;

import android.os.StrictMode;

import app.dispatch.TaskRunnable;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
   /**
    * Shared by all instances; it creates the actual thread, which newThread then renames.
    */
   public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
   public final AtomicLong threadCount = new AtomicLong();
   public final String namePrefix;
   public final int priority;
   public final StrictMode.ThreadPolicy policy;

   public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy policy) {
      this.namePrefix = namePrefix;
      this.priority = priority;
      this.policy = policy;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      runnable = new TaskRunnable(this, 29, runnable);
      Thread thread = DEFAULT_FACTORY.newThread((Runnable)runnable);
      // Numbers count from 0 for each factory, so the prefix "Sync" gives "Sync Thread #0", then
      // "Sync Thread #1". Locale.ROOT keeps the digits ASCII whatever the device locale.
      thread.setName(String.format(Locale.ROOT, "%s Thread #%d", this.namePrefix, this.threadCount.getAndIncrement()));
      return thread;
   }
}
