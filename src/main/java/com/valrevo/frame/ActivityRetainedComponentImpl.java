package com.valrevo.frame;

import dagger.Module;

import main.MainViewModelModule;

/**
 * The view models the screens retain, each bound into the component's map under its class name.
 */
@Module(
        includes = {
                MainViewModelModule.class,
        })
public final class ActivityRetainedComponentImpl {
}
