/*
 * Implements SpeedDialDao with prepared statements on the RoomDatabase passed in. getAll wraps its
 * SELECT in a flow that maps each row to a SpeedDialItem by column index, while insert and delete
 * each run one statement through performSuspending as writes inside a transaction.
 */
package com.obdenix.music.db.daos

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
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
        // Indexes are looked up by column name on each run, so a missing column throws instead of
        // reading the wrong one.
        val _cSecondaryId: Int = getColumnIndexOrThrow(_stmt, "secondaryId")
        val _cTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _cSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _cThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _cType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _cExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _cCreateDate: Int = getColumnIndexOrThrow(_stmt, "createDate")
        val _result: MutableList<SpeedDialItem> = mutableListOf()
        // step returns false after the last row, so an empty table yields an empty list.
        while (_stmt.step()) {
          // Nullable columns are checked with isNull first; explicit reads as true for any nonzero
          // stored value.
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

  public override suspend fun insert(item: SpeedDialItem) {
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare("INSERT OR REPLACE INTO `speed_dial_item` (`id`,`secondaryId`,`title`,`subtitle`,`thumbnailUrl`,`type`,`explicit`,`createDate`) VALUES (?,?,?,?,?,?,?,?)").use { _stmt ->
        _stmt.bindText(1, item.id)
        // Parameter indexes 1 to 8 follow the column list, and null fields bind SQL NULL.
        if (item.secondaryId == null) _stmt.bindNull(2) else _stmt.bindText(2, item.secondaryId)
        _stmt.bindText(3, item.title)
        if (item.subtitle == null) _stmt.bindNull(4) else _stmt.bindText(4, item.subtitle)
        if (item.thumbnailUrl == null) _stmt.bindNull(5) else _stmt.bindText(5, item.thumbnailUrl)
        _stmt.bindText(6, item.type)
        _stmt.bindLong(7, if (item.explicit) 1L else 0L)
        _stmt.bindLong(8, item.createDate)
        // Example: inserting an item with id "a" while a row for "a" exists removes the old row
        // and stores the new one, so at most one row per id remains.
        _stmt.step()
      }
    }
  }

  public override suspend fun delete(id: String) {
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare("DELETE FROM speed_dial_item WHERE id = ?").use { _stmt ->
        _stmt.bindText(1, id)
        // An id with no row deletes nothing and does not throw.
        _stmt.step()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
