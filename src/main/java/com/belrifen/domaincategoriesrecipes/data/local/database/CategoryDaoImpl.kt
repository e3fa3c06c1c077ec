package com.belrifen.domaincategoriesrecipes.data.local.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.belrifen.domaincategoriesrecipes.data.local.models.CategoryDto
import com.belrifen.domaincategoriesrecipes.data.local.dao.CategoryDao
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class CategoryDaoImpl(
  __db: RoomDatabase,
) : CategoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCategoryDto: EntityInsertAdapter<CategoryDto>

  private val __deleteAdapterOfCategoryDto: EntityDeleteOrUpdateAdapter<CategoryDto>

  private val __updateAdapterOfCategoryDto: EntityDeleteOrUpdateAdapter<CategoryDto>

  init {
    this.__db = __db
    this.__insertAdapterOfCategoryDto = CategoryInsertAdapter()
    this.__deleteAdapterOfCategoryDto = CategoryDeleteAdapter()
    this.__updateAdapterOfCategoryDto = CategoryUpdateAdapter()
  }

  public override suspend fun insert(dto: CategoryDto): Long = performSuspending(__db, false, true)
      { _connection ->
    return@performSuspending __insertAdapterOfCategoryDto.insertAndReturnId(_connection, dto)
  }

  public override fun getAllCategories(): Flow<List<CategoryDto>> {
    val _sql: String = "SELECT * from category_table"
    return createFlow(__db, false, arrayOf("category_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCatId: Int = getColumnIndexOrThrow(_stmt, "catId")
        val _columnIndexOfCatName: Int = getColumnIndexOrThrow(_stmt, "catName")
        val _columnIndexOfCatFolderName: Int = getColumnIndexOrThrow(_stmt, "catFolderName")
        val _columnIndexOfCatIcon: Int = getColumnIndexOrThrow(_stmt, "catIcon")
        val _result: MutableList<CategoryDto> = mutableListOf()
        while (_stmt.step()) {
          val _item: CategoryDto
          val _tmpCatId: String
          _tmpCatId = _stmt.getText(_columnIndexOfCatId)
          val _tmpCatName: String
          _tmpCatName = _stmt.getText(_columnIndexOfCatName)
          val _tmpCatFolderName: String
          _tmpCatFolderName = _stmt.getText(_columnIndexOfCatFolderName)
          val _tmpCatIcon: String
          _tmpCatIcon = _stmt.getText(_columnIndexOfCatIcon)
          _item = CategoryDto(_tmpCatId,_tmpCatName,_tmpCatFolderName,_tmpCatIcon)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  private class CategoryInsertAdapter : EntityInsertAdapter<CategoryDto>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `category_table` (`catId`,`catName`,`catFolderName`,`catIcon`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CategoryDto) {
      statement.bindText(1, entity.catId)
      statement.bindText(2, entity.catName)
      statement.bindText(3, entity.catFolderName)
      statement.bindText(4, entity.catIcon)
    }
  }

  private class CategoryDeleteAdapter : EntityDeleteOrUpdateAdapter<CategoryDto>() {
    protected override fun createQuery(): String = "DELETE FROM `category_table` WHERE `catId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CategoryDto) {
      statement.bindText(1, entity.catId)
    }
  }

  private class CategoryUpdateAdapter : EntityDeleteOrUpdateAdapter<CategoryDto>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `category_table` SET `catId` = ?,`catName` = ?,`catFolderName` = ?,`catIcon` = ? WHERE `catId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CategoryDto) {
      statement.bindText(1, entity.catId)
      statement.bindText(2, entity.catName)
      statement.bindText(3, entity.catFolderName)
      statement.bindText(4, entity.catIcon)
      statement.bindText(5, entity.catId)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
