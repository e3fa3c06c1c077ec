/*
 * Dagger members injector that fills the updateAppInfoUseCase field of MyFirebaseMessagingService.
 * injectMembers asks the provider for a value on each call and passes it to the static setter,
 * which assigns the field directly. For that reason the field cannot be private.
 */
package com.belrifen.moajanat.fcm;

import com.belrifen.domainsettings.domain.usecase.settings.UpdateAppInfoUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  /**
   * The provider decides whether each get returns a shared or a new use case.
   */
  private final Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider) {
    this.updateAppInfoUseCaseProvider = updateAppInfoUseCaseProvider;
  }

  /**
   * Static factory that Dagger's components call instead of the constructor.
   */
  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider) {
    return new MyFirebaseMessagingService_MembersInjector(updateAppInfoUseCaseProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Reads the provider at injection time, not at construction, so each injection gets the
    // provider's current result.
    injectUpdateAppInfoUseCase(instance, updateAppInfoUseCaseProvider.get());
  }

  /**
   * Records which field the static setter writes, so the mapping can be checked.
   */
  @InjectedFieldSignature("com.belrifen.moajanat.fcm.MyFirebaseMessagingService.updateAppInfoUseCase")
  public static void injectUpdateAppInfoUseCase(MyFirebaseMessagingService instance,
      UpdateAppInfoUseCase updateAppInfoUseCase) {
    instance.updateAppInfoUseCase = updateAppInfoUseCase;
  }
}
