package garvira.cellphone.lostdevicetracker.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvira.cellphone.lostdevicetracker.adopters.ViewIntrudersAdapter;

/**
 * Supplies the activity's list adapter. The field is assigned directly and must stay visible to
 * this package.
 */
public final class ViewIntrudersActivity_MembersInjector implements MembersInjector<ViewIntrudersActivity> {
  private final Provider<ViewIntrudersAdapter> adapterProvider;

  public ViewIntrudersActivity_MembersInjector(Provider<ViewIntrudersAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ViewIntrudersActivity> create(
      Provider<ViewIntrudersAdapter> adapterProvider) {
    return new ViewIntrudersActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ViewIntrudersActivity instance) {
    // Asks the provider on each injection. An unscoped binding gives each activity its own
    // adapter.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(ViewIntrudersActivity instance, ViewIntrudersAdapter adapter) {
    instance.adapter = adapter;
  }
}
