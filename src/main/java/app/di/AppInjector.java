package app.di;

import com.valrevo.frame.App;

/**
 * Injector interface for the application.
 */
public interface AppInjector {
    /**
     * Members injection for the App instance; must run before App reads its injected fields.
     */
    void injectApp(App application);
}
