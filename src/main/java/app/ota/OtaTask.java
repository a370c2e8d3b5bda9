/*
 * Adapts the BaseTask lifecycle for task type 108 into calls on one shared StateProvider.
 * Cancellation, failure and timeout become onError codes, while completion and progress pass
 * straight through.
 */
package app.ota;

import listener.StateProvider;

import task.BaseTask;

public class OtaTask extends BaseTask {

    public StateProvider listener;

    private OtaTask() {
    }

    public static OtaTask getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Cancel reports 1, failure and timeout report 2, and all three clear the running flag.
     */
    @Override
    public void onCanceled() {
        reportState(1);
        restart();
    }

    @Override
    public void onFailed() {
        reportState(2);
        restart();
    }

    @Override
    public void onTimeout() {
        reportState(2);
        restart();
    }

    /**
     * Each forwarding method does nothing while no listener is assigned.
     */
    @Override
    public void onComplete() {
        if (listener == null) return;
        listener.onComplete();
    }

    @Override
    public void onProgress(int progress) {
        if (listener == null) return;
        listener.onProgress(progress);
    }

    @Override
    public int getType() {
        return 108;
    }

    /**
     * Only clears the running flag through setRunning(false); nothing else is reset.
     */
    public void restart() {
        setRunning(false);
    }

    public final void reportState(int state) {
        if (listener == null)
            return;
        listener.onError(state);
    }


    /**
     * The single instance is created when this holder class is first initialized.
     */
    public static class SingletonHolder {
        public static final OtaTask INSTANCE = new OtaTask();

        private SingletonHolder() {
        }

        public static OtaTask getInstance() {
            return INSTANCE;
        }
    }
}
