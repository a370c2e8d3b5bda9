package dailyreminder;

import javax.inject.Provider;

import app.inject.support.OooO0o_2;

public final class DailyReminderViewModelKeyProvider implements Provider<String> {

    @Override
    public String get() {
        return resolveViewModelKey();
    }

    /**
     * Key goes through OooO0o_2.OooO0Oo; get() only delegates to this static method.
     */
    public static String resolveViewModelKey() {
        return OooO0o_2.OooO0Oo(DailyReminderViewModelKeyModule.provideViewModelKey());
    }
}
