package garvira.cellphone.lostdevicetracker.ui.activities;

/**
 * Lets the component fill this activity's injected fields.
 */
public interface ClapActivity_GeneratedInjector {
  void injectClapActivity(ClapActivity clapActivity);
}
