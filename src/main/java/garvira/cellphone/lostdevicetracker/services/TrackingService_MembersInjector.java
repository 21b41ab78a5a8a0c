package garvira.cellphone.lostdevicetracker.services;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the service's location client and notification builder from their providers. Both fields
 * are assigned directly, so they must stay visible to this package.
 */
public final class TrackingService_MembersInjector implements MembersInjector<TrackingService> {
  private final Provider<FusedLocationProviderClient> clientProvider;

  private final Provider<NotificationCompat.Builder> baseNotificationBuilderProvider;

  public TrackingService_MembersInjector(
      Provider<FusedLocationProviderClient> clientProvider,
      Provider<NotificationCompat.Builder> baseNotificationBuilderProvider) {
    this.clientProvider = clientProvider;
    this.baseNotificationBuilderProvider = baseNotificationBuilderProvider;
  }

  public static MembersInjector<TrackingService> create(
      Provider<FusedLocationProviderClient> clientProvider,
      Provider<NotificationCompat.Builder> baseNotificationBuilderProvider) {
    return new TrackingService_MembersInjector(clientProvider, baseNotificationBuilderProvider);
  }

  @Override
  public void injectMembers(TrackingService instance) {
    // Each call asks the providers again, so the binding's scope decides whether the objects are
    // shared. The two assignments are independent, so their order does not matter.
    injectClient(instance, clientProvider.get());
    injectBaseNotificationBuilder(instance, baseNotificationBuilderProvider.get());
  }

  /**
   * Static so a caller can set one field without building a provider.
   */
  public static void injectClient(TrackingService instance, FusedLocationProviderClient client) {
    instance.client = client;
  }

  public static void injectBaseNotificationBuilder(TrackingService instance,
      NotificationCompat.Builder baseNotificationBuilder) {
    instance.baseNotificationBuilder = baseNotificationBuilder;
  }
}
