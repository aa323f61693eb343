package com.obdenix.music.db.daos

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import com.obdenix.music.db.entities.SpeedDialItem
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

class SpeedDialDao_Impl(
  __db: RoomDatabase,
) : SpeedDialDao {
  private val __db: RoomDatabase = __db

  public override fun getAll(): Flow<List<SpeedDialItem>> {
    // The table list names every table the query reads, so writes to it re-run the query.
    return createFlow(__db, false, arrayOf("speed_dial_item")) { _connection ->
      _connection.prepare("SELECT * FROM speed_dial_item ORDER BY createDate DESC").use { _stmt ->
        val _cId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cSecondaryId: Int = getColumnIndexOrThrow(_stmt, "secondaryId")
        val _cTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _cSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _cThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _cType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _cExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _cCreateDate: Int = getColumnIndexOrThrow(_stmt, "createDate")
        val _result: MutableList<SpeedDialItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(
            SpeedDialItem(
              id = _stmt.getText(_cId),
              secondaryId = if (_stmt.isNull(_cSecondaryId)) null else _stmt.getText(_cSecondaryId),
              title = _stmt.getText(_cTitle),
              subtitle = if (_stmt.isNull(_cSubtitle)) null else _stmt.getText(_cSubtitle),
              thumbnailUrl = if (_stmt.isNull(_cThumbnailUrl)) null else _stmt.getText(_cThumbnailUrl),
              type = _stmt.getText(_cType),
              explicit = _stmt.getLong(_cExplicit) != 0L,
              createDate = _stmt.getLong(_cCreateDate),
            ),
          )
        }
        _result
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
