package app.di;

import com.valrevo.frame.DemoActivity;

public interface DemoActivityInjector {
    /**
     * Members-injection method: injected fields stay unset until this has run.
     */
    void injectMembers(DemoActivity injectedInstance);
}
