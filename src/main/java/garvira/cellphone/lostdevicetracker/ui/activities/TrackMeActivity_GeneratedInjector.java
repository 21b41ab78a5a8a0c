package garvira.cellphone.lostdevicetracker.ui.activities;

/**
 * Lets the component fill this activity's injected fields.
 */
public interface TrackMeActivity_GeneratedInjector {
  void injectTrackMeActivity(TrackMeActivity trackMeActivity);
}
