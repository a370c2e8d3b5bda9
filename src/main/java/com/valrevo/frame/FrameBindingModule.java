package com.valrevo.frame;

import app.di.CardViewModule;
import app.di.ItemViewModule;
import app.di.AppBindingModule;

import dagger.Module;

/**
 * The frame's own bindings: the view subcomponents and the app's bindings.
 */
@Module(
        includes = {
                CardViewModule.class,
                ItemViewModule.class,
                AppBindingModule.class,
        })
public final class FrameBindingModule {
}
