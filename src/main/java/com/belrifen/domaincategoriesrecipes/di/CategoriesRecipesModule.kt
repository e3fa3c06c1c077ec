/*
 * Sets up the Hilt bindings for the recipe data layer: one Room database, the two DAOs taken from
 * it, and the mappers between database rows, domain models and the bundled recipe data. Everything
 * is provided from the companion object, so the bindings are plain static functions. The DAO
 * providers depend on the database provider, which is the only place that holds state.
 */
package com.belrifen.domaincategoriesrecipes.di

import android.content.Context
import androidx.room.Room
import com.belrifen.domaincategoriesrecipes.data.local.dao.CategoryDao
import com.belrifen.domaincategoriesrecipes.data.local.dao.RecipeDao
import com.belrifen.domaincategoriesrecipes.data.local.database.RecipesRoomDatabase
import com.belrifen.domaincategoriesrecipes.data.local.mapper.Mapper
import com.belrifen.domaincategoriesrecipes.data.local.models.CategoryDto
import com.belrifen.domaincategoriesrecipes.data.local.models.RecipeDto
import com.belrifen.domaincategoriesrecipes.data.local.models.RecipesListResponse
import com.belrifen.domaincategoriesrecipes.domain.models.Category
import com.belrifen.domaincategoriesrecipes.domain.models.Recipe
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface CategoriesRecipesModule {

    companion object {
        /**
         * Caches the database together with the application context it was built for. It is
         * written and read only inside synchronized(this).
         */
        private var database: Pair<Context, RecipesRoomDatabase>? = null

        /**
         * One database per application: every DAO request gets the same instance.
         */
        @Provides
        fun provideRecipesDatabase(context: Context): RecipesRoomDatabase = synchronized(this) {
            // The cache is keyed on the application context, not the caller's context, so an
            // Activity and a Service share one database. For example, a second call from the same
            // app returns the cached instance, while a different application context builds a new
            // database and replaces the cache.
            val app = context.applicationContext
            database?.takeIf { it.first === app }?.second
                ?: Room.databaseBuilder(app, RecipesRoomDatabase::class.java, "recipes_database").build()
                    .also { database = app to it }
        }

        /**
         * Each call asks the database for its DAO; the database itself comes from the cached
         * provider above.
         */
        @Provides
        fun provideCategoryDao(database: RecipesRoomDatabase): CategoryDao = database.categoryDao()

        @Provides
        fun provideRecipesDao(database: RecipesRoomDatabase): RecipeDao = database.recipeDao()

        /** Database row to category. */
        @Provides
        fun provideCategoryDtoToDomainMapper(): Mapper<CategoryDto, Category> =
            Mapper { Category(it.catId, it.catName, it.catFolderName, it.catIcon) }

        /** Category to database row. */
        @Provides
        fun provideCategoryDomainToDtoMapper(): Mapper<Category, CategoryDto> =
            Mapper { CategoryDto(it.id, it.name, it.folderName, it.icon) }

        /** Database row to recipe. */
        @Provides
        fun provideRecipeDtoToDomainMapper(): Mapper<RecipeDto, Recipe> = Mapper {
            // Arguments are positional, so their order has to follow Recipe's constructor. The
            // row's title becomes the recipe's name.
            Recipe(it.id, it.title, it.img, it.fileLink, it.noOfVisitors, it.isFav, it.categoryId, it.categoryName)
        }

        /** Recipe to database row. */
        @Provides
        fun provideRecipeDomainToDtoMapper(): Mapper<Recipe, RecipeDto> = Mapper {
            RecipeDto(it.id, it.fileLink, it.img, it.name, it.noOfVisitors, it.isFav, it.categoryId, it.categoryName)
        }

        /** A recipe of the bundled data to a recipe; missing values become empty, not favourite. */
        @Provides
        fun provideRecipeResponseToDomainMapper(): Mapper<RecipesListResponse.RecipeResponse, Recipe> = Mapper {
            Recipe(
                it.id.orEmpty(), it.title.orEmpty(), it.img.orEmpty(), it.fileLink.orEmpty(),
                it.no_of_visitors.orEmpty(), false, it.cat_id.orEmpty(), it.cat_name.orEmpty()
            )
        }
    }
}
