package garvira.cellphone.lostdevicetracker.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvira.cellphone.lostdevicetracker.utils.CheckInternetConnection;

/**
 * Fills the activity's connection checker. The field is assigned directly, so it must stay visible
 * to this package.
 */
public final class TrackMeActivity_MembersInjector implements MembersInjector<TrackMeActivity> {
  private final Provider<CheckInternetConnection> checkInternetConnectionProvider;

  public TrackMeActivity_MembersInjector(
      Provider<CheckInternetConnection> checkInternetConnectionProvider) {
    this.checkInternetConnectionProvider = checkInternetConnectionProvider;
  }

  public static MembersInjector<TrackMeActivity> create(
      Provider<CheckInternetConnection> checkInternetConnectionProvider) {
    return new TrackMeActivity_MembersInjector(checkInternetConnectionProvider);
  }

  @Override
  public void injectMembers(TrackMeActivity instance) {
    // Asks the provider on every injection, so the binding's scope decides whether instances share
    // one checker.
    injectCheckInternetConnection(instance, checkInternetConnectionProvider.get());
  }

  public static void injectCheckInternetConnection(TrackMeActivity instance,
      CheckInternetConnection checkInternetConnection) {
    instance.checkInternetConnection = checkInternetConnection;
  }
}
