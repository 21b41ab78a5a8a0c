package garvira.cellphone.lostdevicetracker.ui.activities;

/**
 * Lets the component fill this activity's injected fields.
 */
public interface CallAnnouncerActivity_GeneratedInjector {
  void injectCallAnnouncerActivity(CallAnnouncerActivity callAnnouncerActivity);
}
