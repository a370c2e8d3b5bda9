package app.inject.common;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * Lets listeners be registered to be told when the owner is cleared.
 */
public interface ClearListenerRegistry {

    /**
     * Registers a listener to be told when the owner is cleared.
     *
     * @param listener the listener to add
     */
    @MainThread
    void addOnClearedListener(@NonNull ClearListenerRegistry.OnClearedListener listener);

    /**
     * Unregisters a previously added listener.
     *
     * @param listener the listener to remove
     */
    @MainThread
    void removeOnClearedListener(@NonNull ClearListenerRegistry.OnClearedListener listener);

    /**
     * Listener for clear events.
     */
    interface OnClearedListener {
        /**
         * No arguments are passed, so a listener that needs the owner or other state must capture
         * it when it is created.
         */
        void onCleared();
    }
}
