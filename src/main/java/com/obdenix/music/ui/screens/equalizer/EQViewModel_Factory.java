/*
 * Builds EQViewModel objects: get() asks the stored providers for an EQProfileRepository and an
 * EqualizerService and passes them to newInstance, which calls the constructor. The constructor is
 * private, so create() is the only way to get a factory.
 */
package com.obdenix.music.ui.screens.equalizer;

import com.obdenix.music.eq.EqualizerService;
import com.obdenix.music.eq.data.EQProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EQViewModel_Factory implements Factory<EQViewModel> {
  private final Provider<EQProfileRepository> eqProfileRepositoryProvider;

  private final Provider<EqualizerService> equalizerServiceProvider;

  private EQViewModel_Factory(Provider<EQProfileRepository> eqProfileRepositoryProvider,
      Provider<EqualizerService> equalizerServiceProvider) {
    this.eqProfileRepositoryProvider = eqProfileRepositoryProvider;
    this.equalizerServiceProvider = equalizerServiceProvider;
  }

  @Override
  public EQViewModel get() {
    // Both providers are asked on every call, in constructor-argument order, so each get() returns
    // a new view model. Whether the repository and service are shared between view models depends
    // on what the providers return.
    return newInstance(eqProfileRepositoryProvider.get(), equalizerServiceProvider.get());
  }

  public static EQViewModel_Factory create(
      Provider<EQProfileRepository> eqProfileRepositoryProvider,
      Provider<EqualizerService> equalizerServiceProvider) {
    return new EQViewModel_Factory(eqProfileRepositoryProvider, equalizerServiceProvider);
  }

  public static EQViewModel newInstance(EQProfileRepository eqProfileRepository,
      EqualizerService equalizerService) {
    return new EQViewModel(eqProfileRepository, equalizerService);
  }
}
