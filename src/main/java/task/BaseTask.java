package task;

/**
 * A long job run for the user (a firmware update...), with its type and whether it is running. The
 * subclass says what each ending means.
 */
public abstract class BaseTask {
    private volatile boolean running;

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public abstract int getType();

    public abstract void onCanceled();

    public abstract void onFailed();

    public abstract void onTimeout();

    public abstract void onComplete();

    public abstract void onProgress(int progress);
}
