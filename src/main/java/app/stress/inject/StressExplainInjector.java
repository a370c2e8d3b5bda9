/*
 * Declares one method that takes a StressExplainActivity for member injection.
 */
package app.stress.inject;

import com.valrevo.stress.explain.StressExplainActivity;

public interface StressExplainInjector {
    void injectStressExplainActivity(StressExplainActivity stressExplainActivity);
}
