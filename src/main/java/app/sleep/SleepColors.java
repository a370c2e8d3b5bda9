/*
 * Turns sleep stage numbers into color ints, reading each color from the app's resources through a
 * stored Context. The per-stage getters each look up one resource, and getColorForStage picks
 * among them.
 */
package app.sleep;

import android.content.Context;

import androidx.annotation.IntRange;

import com.deepblu.deeprio.R;

public class SleepColors {

  /**
   * Kept for the object's whole life; every getter reads its resources through it.
   */
  public final Context context;

  public SleepColors(Context context) {
    this.context = context;
  }

  public final int getActiveColor() {
    // Resources.getColor(int) resolves the color without a theme, and the value is looked up again
    // on each call rather than cached.
    return context.getResources().getColor(R.color.sleep_active_color);
  }

  public final int getLightColor() {
    return context.getResources().getColor(R.color.state_sleep_light_color);
  }

  public final int getClearColor() {
    return context.getResources().getColor(R.color.state_sleep_clear_color);
  }

  public final int getDeepColor() {
    return context.getResources().getColor(R.color.state_sleep_deep_color);
  }

  public final int getRemColor() {
    return context.getResources().getColor(R.color.state_sleep_rem_color);
  }

  // Any stage other than 2 to 5 falls back to the clear color.
  public int getColorForStage(@IntRange(from = 1, to = 5) int stage) {
    // Stage 2 gives the light color, 3 deep, 4 REM and 5 active. The @IntRange of 1 to 5 is only a
    // lint hint and is not checked at run time, so 1, 0 and 6 all reach the default branch.
    switch (stage) {
      case 2:
        return getLightColor();
      case 3:
        return getDeepColor();
      case 4:
        return getRemColor();
      case 5:
        return getActiveColor();
      default:
        return getClearColor();
    }
  }
}
