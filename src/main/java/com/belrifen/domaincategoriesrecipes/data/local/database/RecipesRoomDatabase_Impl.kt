/*
 * Implements RecipesRoomDatabase for Room: it creates category_table and recipes_table, checks on
 * open that their columns match what the entities expect, and hands out DAO instances. Room calls
 * createOpenDelegate to get the callbacks for creating, migrating, validating and opening the
 * database, and createInvalidationTracker to watch both tables for changes. The DAOs are built
 * lazily against this database and run their queries through it. No migrations or auto-migrations
 * are supplied, so only version 1 is handled.
 */
package com.belrifen.domaincategoriesrecipes.data.local.database

import com.belrifen.domaincategoriesrecipes.data.local.dao.CategoryDao
import com.belrifen.domaincategoriesrecipes.data.local.dao.RecipeDao
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

internal class RecipesRoomDatabase_Impl : RecipesRoomDatabase() {
  /**
   * lazy builds each DAO on first access and then returns the same instance; Kotlin's default lazy
   * mode is synchronized, so concurrent first calls still create only one.
   */
  private val _categoryDao: Lazy<CategoryDaoImpl> = lazy {
    CategoryDaoImpl(this)
  }

  private val _recipeDao: Lazy<RecipeDaoImpl> = lazy {
    RecipeDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Delegate for schema version 1; the first hash is the one also stored in room_master_table by
    // createAllTables.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "cccc3aa18ad91327b4812ce46412d59c", "506c24ec9fb48aaa53923397f238ac62") {
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on this connection, which the invalidation tracker needs before
        // it can notify observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun createAllTables(connection: SQLiteConnection) {
        // Both tables use a TEXT primary key, every column is NOT NULL, and IF NOT EXISTS makes a
        // repeat call harmless.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`catId` TEXT NOT NULL, `catName` TEXT NOT NULL, `catFolderName` TEXT NOT NULL, `catIcon` TEXT NOT NULL, PRIMARY KEY(`catId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recipes_table` (`id` TEXT NOT NULL, `fileLink` TEXT NOT NULL, `img` TEXT NOT NULL, `title` TEXT NOT NULL, `noOfVisitors` TEXT NOT NULL, `isFav` INTEGER NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash, letting Room compare it with the delegate's hash on
        // later opens and detect a schema the code doesn't expect.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cccc3aa18ad91327b4812ce46412d59c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the two entity tables are dropped; room_master_table stays.
        connection.execSQL("DROP TABLE IF EXISTS `category_table`")
        connection.execSQL("DROP TABLE IF EXISTS `recipes_table`")
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsCategoryTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, type, not-null flag, primary-key position, default value and origin:
        // catId is position 1 of the key, while 0 marks the other columns as outside it.
        _columnsCategoryTable.put("catId", TableInfo.Column("catId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryTable.put("catName", TableInfo.Column("catName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryTable.put("catFolderName", TableInfo.Column("catFolderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryTable.put("catIcon", TableInfo.Column("catIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategoryTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCategoryTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCategoryTable: TableInfo = TableInfo("category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable)
        // Reads the table's actual shape from the database so it can be compared with the expected
        // TableInfo.
        val _existingCategoryTable: TableInfo = read(connection, "category_table")
        // On a mismatch validation stops here, before recipes_table is checked, and returns a
        // failure carrying both the expected and found descriptions.
        if (!_infoCategoryTable.equals(_existingCategoryTable)) {
          return ValidationResult(false,
              "category_table(com.belrifen.domaincategoriesrecipes.data.local.models.CategoryDto).\n Expected:\n" +
              _infoCategoryTable + "\n Found:\n" + _existingCategoryTable)
        }
        val _columnsRecipesTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRecipesTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipesTable.put("fileLink", TableInfo.Column("fileLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipesTable.put("img", TableInfo.Column("img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipesTable.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipesTable.put("noOfVisitors", TableInfo.Column("noOfVisitors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipesTable.put("isFav", TableInfo.Column("isFav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipesTable.put("categoryId", TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipesTable.put("categoryName", TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecipesTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecipesTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecipesTable: TableInfo = TableInfo("recipes_table", _columnsRecipesTable, _foreignKeysRecipesTable, _indicesRecipesTable)
        val _existingRecipesTable: TableInfo = read(connection, "recipes_table")
        if (!_infoRecipesTable.equals(_existingRecipesTable)) {
          return ValidationResult(false,
              "recipes_table(com.belrifen.domaincategoriesrecipes.data.local.models.RecipeDto).\n Expected:\n" +
              _infoRecipesTable + "\n Found:\n" + _existingRecipesTable)
        }
        // Reached only when both tables match exactly.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views exist, so both maps stay empty and the tracker watches just the
    // two entity tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_table", "recipes_table")
  }

  public override fun clearAllTables() {
    // false tells Room the tables have no foreign keys, matching the empty foreign key sets in
    // onValidateSchema.
    super.performClear(false, "category_table", "recipes_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Lists, per DAO interface, the type converter classes its implementation requires.
    _typeConvertersMap.put(RecipeDao::class, RecipeDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(CategoryDao::class, CategoryDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Empty: no auto-migration specs exist at version 1.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No auto-migrations are defined, so the list stays empty.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Both DAO getters return the lazily created single instance.
   */
  public override fun recipeDao(): RecipeDao = _recipeDao.value

  public override fun categoryDao(): CategoryDao = _categoryDao.value
}
