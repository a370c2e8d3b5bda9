/*
 * Any lookup into the map must use these exact @StringKey strings, so moving or renaming a view
 * model class also needs its key changed here.
 */
package device.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.eventreminder.AddEventReminderViewModel;
import com.valrevo.device.eventreminder.EventReminderViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The event reminder screens' view models, bound into the component's map under their class names.
 */
@Module
public abstract class EventReminderViewModelModule {

    private EventReminderViewModelModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.eventreminder.EventReminderViewModel")
    public abstract ViewModel bindEventReminderViewModel(EventReminderViewModel viewModel);

    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.eventreminder.AddEventReminderViewModel")
    public abstract ViewModel bindAddEventReminderViewModel(AddEventReminderViewModel viewModel);
}
