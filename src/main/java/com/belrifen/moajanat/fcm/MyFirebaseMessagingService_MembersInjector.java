package com.belrifen.moajanat.fcm;

import com.belrifen.domainsettings.domain.usecase.settings.UpdateAppInfoUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.c_2;
import dagger.internal.h_2;
import dagger.internal.m_2;

@c_2
@m_2
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider) {
    this.updateAppInfoUseCaseProvider = updateAppInfoUseCaseProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider) {
    return new MyFirebaseMessagingService_MembersInjector(updateAppInfoUseCaseProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Calls get() on every injection. Whether the instance is shared depends on the provider's
    // scope.
    injectUpdateAppInfoUseCase(instance, updateAppInfoUseCaseProvider.get());
  }

  @h_2
  public static void injectUpdateAppInfoUseCase(MyFirebaseMessagingService instance,
      UpdateAppInfoUseCase updateAppInfoUseCase) {
    // Assigns the field directly, so updateAppInfoUseCase must not be private.
    instance.updateAppInfoUseCase = updateAppInfoUseCase;
  }
}
