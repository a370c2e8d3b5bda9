// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

import java.util.List;

/** The workout types shown on the watch, in order. */
public class TGWorkoutMode {
    public List<Integer> workouts;
}
