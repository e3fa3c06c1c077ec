/*
 * Dagger factory that builds UpdateAppInfoUseCase from a SettingsRepository and a
 * DispatcherProvider. Each dependency comes from its own provider on every get, and a new use case
 * is constructed each time. newInstance lets callers that already hold both objects skip the
 * providers.
 */
package com.belrifen.domainsettings.domain.usecase.settings;

import repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import com.belrifen.moajanat.DispatcherProvider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class UpdateAppInfoUseCase_Factory implements Factory<UpdateAppInfoUseCase> {
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * Parameters come repository first, then dispatcher, matching newInstance and the use case
     * constructor; the fields are declared in the reverse order, which does not affect behaviour.
     */
    public UpdateAppInfoUseCase_Factory(Provider<SettingsRepository> settingsRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static UpdateAppInfoUseCase_Factory create(Provider<SettingsRepository> settingsRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new UpdateAppInfoUseCase_Factory(settingsRepositoryProvider, dispatcherProvider);
    }

    public static UpdateAppInfoUseCase newInstance(SettingsRepository settingsRepository, DispatcherProvider dispatcherProvider) {
        return new UpdateAppInfoUseCase(settingsRepository, dispatcherProvider);
    }

    @Override
    public UpdateAppInfoUseCase get() {
        // Both providers are queried on every call, so any sharing of the repository or dispatcher
        // comes from their scopes and not from this factory.
        return newInstance(this.settingsRepositoryProvider.get(), this.dispatcherProvider.get());
    }
}
