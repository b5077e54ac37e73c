/*
 * Creates PriorityThread instances, reading priority and threadName at each newThread call, so
 * later field changes apply only to later threads.
 */
package app.media;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public int priority;
    public String threadName;

    public PriorityThreadFactory() { }

    @Override
    public final Thread newThread(Runnable runnable) {
        // threadName must be set first, because the Thread constructor throws NullPointerException
        // for a null name.
        return new PriorityThread(runnable, threadName, priority);
    }
}
