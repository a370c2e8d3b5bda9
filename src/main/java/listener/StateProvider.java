package listener;

/**
 * Follows a task: its progress, its completion, or the state it ended in (1 canceled, 2 failed).
 */
public interface StateProvider {
    void onComplete();

    void onProgress(int progress);

    void onError(int state);
}
