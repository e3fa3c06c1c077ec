/*
 * Empty Dagger module installed in Hilt's singleton component and linked through its
 * originating-element annotation to CategoriesRecipesModule.
 */
package com.belrifen.domaincategoriesrecipes.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = CategoriesRecipesModule.class)
public final class HiltWrapper_CategoriesRecipesModule {
}
