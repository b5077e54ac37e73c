package app.media;

public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable paramRunnable, String paramString, int paramInt) {
        super(paramRunnable, paramString);
        priority = paramInt;
    }

    @Override
    public final void run() {
        // Set inside run so the priority applies to the new thread itself, not the thread that
        // created it.
        android.os.Process.setThreadPriority(priority);
        super.run();
    }
}
