/*
 * Implements the step-count DAO on a Room database, storing rows of recordDate text and stepsCount
 * in the StepsCount table. Every method passes its database work and the Continuation to a DBUtil
 * suspending helper and returns Object, following Kotlin's suspend convention. Writes go through
 * one shared insert adapter that uses INSERT OR REPLACE, and saveStepsCount runs the interface's
 * own default logic inside a transaction. Reads turn each row into a StepsCountEntity, read a null
 * recordDate column as null and narrow stepsCount to int.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.local;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StepCounterDao_Impl implements StepCounterDao {
  // Database that every query and transaction in this DAO runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert, so its SQL is defined in one place.
  private final EntityInsertAdapter<StepsCountEntity> __insertAdapterOfStepsCountEntity;

  public StepCounterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStepsCountEntity = new EntityInsertAdapter<StepsCountEntity>() {
      @Override
      protected String createQuery() {
        // The placeholder order must match the bind indices below: 1 is recordDate and 2 is
        // stepsCount.
        return "INSERT OR REPLACE INTO `StepsCount` (`recordDate`,`stepsCount`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StepsCountEntity entity) {
        // A null date is bound as SQL NULL instead of being passed to bindText.
        if (entity.getRecordDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRecordDate());
        }
        // The int step count is widened to long, the only integer type the statement binds.
        statement.bindLong(2, entity.getStepsCount());
      }
    };
  }

  @Override
  public Object saveStepsCountRecord(final StepsCountEntity stepsCountEntity,
      final Continuation<? super Unit> $completion) {
    // The flags request a writable connection that runs inside a transaction; reads below pass the
    // reverse, read-only and not in a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfStepsCountEntity.insert(_connection, stepsCountEntity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object saveStepsCount(final StepsCountEntity stepsCountEntity,
      final Continuation<? super Unit> $completion) {
    // StepCounterDao.super calls the interface's default saveStepsCount, so any database calls it
    // makes commit or roll back together.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> StepCounterDao.super.saveStepsCount(stepsCountEntity, __cont), $completion);
  }

  @Override
  public Object getStepsCountRecord(final String currentTimestamp,
      final Continuation<? super StepsCountEntity> $completion) {
    final String _sql = "SELECT * FROM StepsCount WHERE recordDate = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null timestamp binds NULL, and in SQL "recordDate = NULL" matches no row, so the
        // result is null.
        if (currentTimestamp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, currentTimestamp);
        }
        // Columns are found by name because SELECT * does not fix their positions; a missing
        // column throws.
        final int _columnIndexOfRecordDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordDate");
        final int _columnIndexOfStepsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stepsCount");
        final StepsCountEntity _result;
        // Only the first matching row is read; with no match the method returns null.
        if (_stmt.step()) {
          final String _tmpRecordDate;
          if (_stmt.isNull(_columnIndexOfRecordDate)) {
            _tmpRecordDate = null;
          } else {
            _tmpRecordDate = _stmt.getText(_columnIndexOfRecordDate);
          }
          final int _tmpStepsCount;
          // Stored values are read as long and cast to int, so a value outside int range wraps,
          // for example 2147483648 becomes -2147483648.
          _tmpStepsCount = (int) (_stmt.getLong(_columnIndexOfStepsCount));
          _result = new StepsCountEntity(_tmpRecordDate,_tmpStepsCount);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding or mapping throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAllStepsCountRecords(
      final Continuation<? super List<StepsCountEntity>> $completion) {
    final String _sql = "SELECT * FROM StepsCount";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfRecordDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordDate");
        final int _columnIndexOfStepsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stepsCount");
        // An empty table gives an empty list, never null.
        final List<StepsCountEntity> _result = new ArrayList<StepsCountEntity>();
        while (_stmt.step()) {
          final StepsCountEntity _item;
          final String _tmpRecordDate;
          if (_stmt.isNull(_columnIndexOfRecordDate)) {
            _tmpRecordDate = null;
          } else {
            _tmpRecordDate = _stmt.getText(_columnIndexOfRecordDate);
          }
          final int _tmpStepsCount;
          _tmpStepsCount = (int) (_stmt.getLong(_columnIndexOfStepsCount));
          _item = new StepsCountEntity(_tmpRecordDate,_tmpStepsCount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteStepsCountRecords(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM StepsCount";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE, which removes every row and returns no result rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // No type converters are declared, so this list is always empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
