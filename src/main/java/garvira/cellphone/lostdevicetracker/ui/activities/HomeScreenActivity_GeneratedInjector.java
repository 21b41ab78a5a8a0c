package garvira.cellphone.lostdevicetracker.ui.activities;

/**
 * Lets the component fill this activity's injected fields.
 */
public interface HomeScreenActivity_GeneratedInjector {
  void injectHomeScreenActivity(HomeScreenActivity homeScreenActivity);
}
