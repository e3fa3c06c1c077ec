/*
 * Gives the app one shared Room database for recipes, categories and promotions, built on the
 * first getDatabase call and reused after that.
 */
package com.belrifen.data.local

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import u3.CategoryDao
import u3.PromotionDao
import u3.RecipeDao

abstract class RecipesRoomDatabase() : RoomDatabase() {
    abstract val recipeDao: RecipeDao
    abstract val categoryDao: CategoryDao
    abstract val promotionDao: PromotionDao

    companion object {
        /**
         * Volatile lets a thread that reads INSTANCE outside the lock see an instance another
         * thread has just stored.
         */
        @Volatile
        private var INSTANCE: RecipesRoomDatabase? = null

        /**
         * Get database instance
         * If not null, the previously created instance is returned
         * Otherwise, create new instance
         */
        fun getDatabase(application: Application): RecipesRoomDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building a database; a schema version change drops and
                // recreates the tables rather than migrating them.
                INSTANCE ?: (Room.databaseBuilder(
                    application.applicationContext.applicationContext,
                    RecipesRoomDatabase::class.java,
                    "recipe_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                        .also {
                        // Stored before returning, so later calls take the fast path without
                        // locking.
                        INSTANCE = it
                    })
            }
    }
}
