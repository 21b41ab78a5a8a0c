package garvira.cellphone.lostdevicetracker.ui.activities;

/**
 * Lets the component fill this activity's injected fields.
 */
public interface WhisleDetectionActivity_GeneratedInjector {
  void injectWhisleDetectionActivity(WhisleDetectionActivity whisleDetectionActivity);
}
