package callback;

/**
 * The result of a blood pressure measurement: systolic and diastolic, in mmHg.
 */
public interface BpMeasurementCallback {
    void onResult(int high, int low);
}
