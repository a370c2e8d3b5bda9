/*
 * Mutable pair of a sleep state code and a float fraction, reachable both as public fields and
 * through getters.
 */
package app.sleep;

public class SleepSegment {

  public int   state;
  public float fraction;

  public SleepSegment(int state, float fraction) {
    this.state = state;
    this.fraction = fraction;
  }

  public int getState() { return state; }

  public float getFraction() {
    return fraction;
  }
}
