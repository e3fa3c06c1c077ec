/*
 * Dagger factory that builds ObserveOrFetchAppSettingsUseCase instances around a
 * SettingsRepository. It keeps the repository provider and queries it on each get, so every call
 * constructs a new use case. newInstance performs the same construction for callers that already
 * hold a repository.
 */
package com.belrifen.domainsettings.domain.usecase.settings;

import repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ObserveOrFetchAppSettingsUseCase_Factory implements Factory<ObserveOrFetchAppSettingsUseCase> {
    private final Provider<SettingsRepository> repositoryProvider;

    public ObserveOrFetchAppSettingsUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ObserveOrFetchAppSettingsUseCase_Factory create(Provider<SettingsRepository> repositoryProvider) {
        return new ObserveOrFetchAppSettingsUseCase_Factory(repositoryProvider);
    }

    public static ObserveOrFetchAppSettingsUseCase newInstance(SettingsRepository repository) {
        return new ObserveOrFetchAppSettingsUseCase(repository);
    }

    @Override
    public ObserveOrFetchAppSettingsUseCase get() {
        // Whether successive use cases share one repository depends on the scope behind the
        // supplied provider, not on this factory.
        return newInstance(this.repositoryProvider.get());
    }
}
