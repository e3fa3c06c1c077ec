/*
 * Tells Hilt how to build the settings dependencies in the singleton component: the Retrofit API
 * interface for settings, and the three mappers that SettingsRepositoryImpl takes in its
 * constructor. The providers live in a companion object because the module itself is an interface.
 * None of them has a scope annotation, so each injection gets a new instance.
 */
package com.belrifen.domainsettings.di

import com.belrifen.domaincategoriesrecipes.data.local.mapper.Mapper
import settings.SettingsApi
import com.belrifen.domainsettings.data.mapper.AppInfoEntityToModelMapper
import com.belrifen.domainsettings.data.mapper.AppInfoResponseToDomainMapper
import com.belrifen.domainsettings.data.mapper.AppSettingsResponseMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import com.belrifen.domainsettings.data.model.AppInfoModel
import com.belrifen.domainsettings.data.model.AppInfoResponse
import com.belrifen.domainsettings.data.model.AppSettingsResponse
import com.belrifen.domainsettings.domain.model.AppInfoEntity
import com.belrifen.domainsettings.domain.model.AppInfoResponseEntity
import com.belrifen.domainsettings.domain.model.AppSettingsEntity

@Module
@InstallIn(SingletonComponent::class)
interface SettingsModule {

    companion object {

        @Provides
        fun provideSettingsApi(retrofit: Retrofit): SettingsApi {
            // Retrofit generates the SettingsApi implementation from the interface's annotated
            // methods.
            return retrofit.create(SettingsApi::class.java)
        }

        @Provides
        fun provideAppSettingsMapper(): Mapper<AppSettingsResponse, AppSettingsEntity> {
            return AppSettingsResponseMapper()
        }

        @Provides
        fun provideAppInfoEntityMapper(): Mapper<AppInfoEntity, AppInfoModel> {
            return AppInfoEntityToModelMapper()
        }

        @Provides
        fun provideAppInfoResponseMapper(): Mapper<AppInfoResponse, AppInfoResponseEntity> {
            return AppInfoResponseToDomainMapper()
        }
    }
}
