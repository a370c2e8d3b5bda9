package app.di;

import com.valrevo.frame.ActivityRetainedComponentImpl;
import com.valrevo.frame.FrameBindingModule;

import dagger.Component;
import dagger.hilt.android.internal.managers.OooO0O0_2;

import javax.inject.Singleton;

import app.di2.AppModule;

import app.di.binding.BindingModule;

import app.di.injectable.InjectableComponent;

import network.ActivityModule;
import network.NetworkModule;
import network.PreferencesModule;

/**
 * Represents application base singleton component
 */
@Component(
        modules = {
                ActivityRetainedComponentImpl.class,
                FrameBindingModule.class,
                AppModule.class,
                NetworkModule.class,
                BindingModule.class,
                ActivityModule.class,
                PreferencesModule.class,

        }
)
@Singleton
public abstract class AppComponent implements
        AppInjector,
        OooO0O0_2.OooO0O0_3,
        dagger.hilt.android.internal.managers.OooOOO0_2.OooO00o_2,
        InjectableComponent {

}
