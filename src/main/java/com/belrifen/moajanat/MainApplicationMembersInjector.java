/*
 * Static helpers that write a category seeder and an app-info update use case straight into a
 * MainApplication's fields; each call only assigns the given value, with no null check, so a later
 * call replaces the earlier one.
 */
package com.belrifen.moajanat;

import com.belrifen.domainsettings.domain.usecase.settings.UpdateAppInfoUseCase;

import dagger.MembersInjector;

import app.seed.data.CategorySeeder;

public abstract class MainApplicationMembersInjector implements MembersInjector {

    /**
     * Overwrites the application's seeder field with the supplied instance, null included.
     */
    public static void injectSeeder(MainApplication application, CategorySeeder seeder) {
        application.seeder = seeder;
    }

    public static void injectUpdateAppInfoUseCase(MainApplication application, UpdateAppInfoUseCase updateAppInfoUseCase) {
        application.updateAppInfoUseCase = updateAppInfoUseCase;
    }

}
