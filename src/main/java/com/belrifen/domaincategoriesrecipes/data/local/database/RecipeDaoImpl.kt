package com.belrifen.domaincategoriesrecipes.data.local.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.belrifen.domaincategoriesrecipes.data.local.models.RecipeDto
import com.belrifen.domaincategoriesrecipes.data.local.dao.RecipeDao
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class RecipeDaoImpl(
  __db: RoomDatabase,
) : RecipeDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRecipeDto: EntityInsertAdapter<RecipeDto>

  private val __deleteAdapterOfRecipeDto: EntityDeleteOrUpdateAdapter<RecipeDto>

  private val __updateAdapterOfRecipeDto: EntityDeleteOrUpdateAdapter<RecipeDto>

  init {
    this.__db = __db
    this.__insertAdapterOfRecipeDto = RecipeInsertAdapter()
    this.__deleteAdapterOfRecipeDto = RecipeDeleteAdapter()
    this.__updateAdapterOfRecipeDto = RecipeUpdateAdapter()
  }

  public override suspend fun insert(dto: RecipeDto): Long = performSuspending(__db, false, true)
      { _connection ->
    return@performSuspending __insertAdapterOfRecipeDto.insertAndReturnId(_connection, dto)
  }

  public override fun getFavoriteRecipes(): Flow<List<RecipeDto>> {
    val _sql: String = "SELECT * from recipes_table where isFav=1"
    return createFlow(__db, false, arrayOf("recipes_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFileLink: Int = getColumnIndexOrThrow(_stmt, "fileLink")
        val _columnIndexOfImg: Int = getColumnIndexOrThrow(_stmt, "img")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNoOfVisitors: Int = getColumnIndexOrThrow(_stmt, "noOfVisitors")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _result: MutableList<RecipeDto> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecipeDto
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpFileLink: String
          _tmpFileLink = _stmt.getText(_columnIndexOfFileLink)
          val _tmpImg: String
          _tmpImg = _stmt.getText(_columnIndexOfImg)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpNoOfVisitors: String
          _tmpNoOfVisitors = _stmt.getText(_columnIndexOfNoOfVisitors)
          val _tmpIsFav: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp != 0
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
          _item = RecipeDto(_tmpId,_tmpFileLink,_tmpImg,_tmpTitle,_tmpNoOfVisitors,_tmpIsFav,_tmpCategoryId,_tmpCategoryName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun setFavorite(
    id: String,
    isFavorite: Int,
  ): Int {
    val _sql: String = "Update recipes_table set isFav = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, isFavorite.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun searchRecipes(keyword: String, offSet: Int): Flow<List<RecipeDto>> {
    val _sql: String = "SELECT * from recipes_table where title like '%' ||?|| '%' order by id ASC limit ?*20,20"
    return createFlow(__db, false, arrayOf("recipes_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, keyword)
        _argIndex = 2
        _stmt.bindLong(_argIndex, offSet.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFileLink: Int = getColumnIndexOrThrow(_stmt, "fileLink")
        val _columnIndexOfImg: Int = getColumnIndexOrThrow(_stmt, "img")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNoOfVisitors: Int = getColumnIndexOrThrow(_stmt, "noOfVisitors")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _result: MutableList<RecipeDto> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecipeDto
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpFileLink: String
          _tmpFileLink = _stmt.getText(_columnIndexOfFileLink)
          val _tmpImg: String
          _tmpImg = _stmt.getText(_columnIndexOfImg)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpNoOfVisitors: String
          _tmpNoOfVisitors = _stmt.getText(_columnIndexOfNoOfVisitors)
          val _tmpIsFav: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFav).toInt()
          _tmpIsFav = _tmp != 0
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
          _item = RecipeDto(_tmpId,_tmpFileLink,_tmpImg,_tmpTitle,_tmpNoOfVisitors,_tmpIsFav,_tmpCategoryId,_tmpCategoryName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getRecipeById(id: String): RecipeDto = performBlocking(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM recipes_table WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfFileLink: Int = getColumnIndexOrThrow(_stmt, "fileLink")
      val _columnIndexOfImg: Int = getColumnIndexOrThrow(_stmt, "img")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfNoOfVisitors: Int = getColumnIndexOrThrow(_stmt, "noOfVisitors")
      val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
      val _result: RecipeDto
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpFileLink: String
        _tmpFileLink = _stmt.getText(_columnIndexOfFileLink)
        val _tmpImg: String
        _tmpImg = _stmt.getText(_columnIndexOfImg)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpNoOfVisitors: String
        _tmpNoOfVisitors = _stmt.getText(_columnIndexOfNoOfVisitors)
        val _tmpIsFav: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFav).toInt()
        _tmpIsFav = _tmp != 0
        val _tmpCategoryId: String
        _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
        val _tmpCategoryName: String
        _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
        _result = RecipeDto(_tmpId,_tmpFileLink,_tmpImg,_tmpTitle,_tmpNoOfVisitors,_tmpIsFav,_tmpCategoryId,_tmpCategoryName)
      } else {
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.belrifen.domaincategoriesrecipes.`data`.local.models.RecipeDto>.")
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun isFavorite(id: String): Int = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT COUNT(*) FROM recipes_table WHERE id = ? AND isFav = 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override fun getRecipesByCategory(categoryId: String, offSet: Int): List<RecipeDto> =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * from recipes_table where categoryId= ? order by id ASC limit ?*20,20"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, categoryId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, offSet.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfFileLink: Int = getColumnIndexOrThrow(_stmt, "fileLink")
      val _columnIndexOfImg: Int = getColumnIndexOrThrow(_stmt, "img")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfNoOfVisitors: Int = getColumnIndexOrThrow(_stmt, "noOfVisitors")
      val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
      val _result: MutableList<RecipeDto> = mutableListOf()
      while (_stmt.step()) {
        val _item: RecipeDto
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpFileLink: String
        _tmpFileLink = _stmt.getText(_columnIndexOfFileLink)
        val _tmpImg: String
        _tmpImg = _stmt.getText(_columnIndexOfImg)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpNoOfVisitors: String
        _tmpNoOfVisitors = _stmt.getText(_columnIndexOfNoOfVisitors)
        val _tmpIsFav: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFav).toInt()
        _tmpIsFav = _tmp != 0
        val _tmpCategoryId: String
        _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
        val _tmpCategoryName: String
        _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
        _item = RecipeDto(_tmpId,_tmpFileLink,_tmpImg,_tmpTitle,_tmpNoOfVisitors,_tmpIsFav,_tmpCategoryId,_tmpCategoryName)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun update(dto: RecipeDto): Int = performSuspending(__db, false, true)
      { _connection ->
    return@performSuspending __updateAdapterOfRecipeDto.handle(_connection, dto)
  }

  private class RecipeInsertAdapter : EntityInsertAdapter<RecipeDto>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `recipes_table` (`id`,`fileLink`,`img`,`title`,`noOfVisitors`,`isFav`,`categoryId`,`categoryName`) VALUES (?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RecipeDto) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.fileLink)
      statement.bindText(3, entity.img)
      statement.bindText(4, entity.title)
      statement.bindText(5, entity.noOfVisitors)
      val _tmp: Int = if (entity.isFav) 1 else 0
      statement.bindLong(6, _tmp.toLong())
      statement.bindText(7, entity.categoryId)
      statement.bindText(8, entity.categoryName)
    }
  }

  private class RecipeDeleteAdapter : EntityDeleteOrUpdateAdapter<RecipeDto>() {
    protected override fun createQuery(): String = "DELETE FROM `recipes_table` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: RecipeDto) {
      statement.bindText(1, entity.id)
    }
  }

  private class RecipeUpdateAdapter : EntityDeleteOrUpdateAdapter<RecipeDto>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `recipes_table` SET `id` = ?,`fileLink` = ?,`img` = ?,`title` = ?,`noOfVisitors` = ?,`isFav` = ?,`categoryId` = ?,`categoryName` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: RecipeDto) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.fileLink)
      statement.bindText(3, entity.img)
      statement.bindText(4, entity.title)
      statement.bindText(5, entity.noOfVisitors)
      val _tmp: Int = if (entity.isFav) 1 else 0
      statement.bindLong(6, _tmp.toLong())
      statement.bindText(7, entity.categoryId)
      statement.bindText(8, entity.categoryName)
      statement.bindText(9, entity.id)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
