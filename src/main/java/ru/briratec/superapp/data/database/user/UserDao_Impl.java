/*
 * Persists and reads back a user profile row in the Users table of a Room database, converting
 * between the table's 41 columns and the fields of UserEntity. saveUser hands the entity to an
 * insert adapter that binds each field to its numbered placeholder and runs INSERT OR REPLACE
 * inside a write transaction. observeUser and getUser run the same single-row SELECT and rebuild
 * an entity field by field, yielding null when the table has no rows. observeUser re-queries
 * whenever Room reports that Users changed, so writes from saveUser and clear reach its
 * collectors. Five converter instances are shared by the write and read paths to turn list and DTO
 * values into text and back.
 */
package ru.briratec.superapp.data.database.user;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.briratec.superapp.data.database.converter.AuthenticatorTypeConverter;
import ru.briratec.superapp.data.database.converter.GenderTypeConverter;
import ru.briratec.superapp.data.database.converter.ListStringTypeConverter;
import ru.briratec.superapp.data.database.converter.ListUserDocumentTypeConverter;
import ru.briratec.superapp.data.database.converter.PwdStatusTypeConverter;
import ru.briratec.superapp.data.net.auth.model.AuthenticatorTypeDto;
import ru.briratec.superapp.data.net.common.model.GenderDto;
import ru.briratec.superapp.data.net.user.model.PwdStatusDto;
import ru.briratec.superapp.data.net.user.model.UserDocumentDto;

/**
 * Silences unchecked and deprecation warnings for the whole class, so warnings raised inside the
 * adapter and the query lambdas do not show up at build time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every operation runs against; the insert adapter, the suspending helpers and the
  // flow all receive it, and the flow also uses it to watch the Users table for writes.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every saveUser call; it owns both the INSERT text
  // and the mapping from entity getters to placeholder positions 1 to 41.
  private final EntityInsertAdapter<UserEntity> __insertAdapterOfUserEntity;

  // Turns the aud list into a single text column and back; the write path calls toStringData and
  // both readers call fromStringData, so the two directions must stay inverse to each other or a
  // saved list reads back changed.
  private final ListStringTypeConverter __listStringTypeConverter = new ListStringTypeConverter();

  // Maps the amr value to and from the text in column 7; when toStringData returns null, the
  // column is stored as SQL NULL.
  private final AuthenticatorTypeConverter __authenticatorTypeConverter = new AuthenticatorTypeConverter();

  // Maps gender to and from the text in column 18, with the same null handling as the other
  // converters.
  private final GenderTypeConverter __genderTypeConverter = new GenderTypeConverter();

  // Serializes the documents list into one text column, number 40, and parses it back when a row
  // is read.
  private final ListUserDocumentTypeConverter __listUserDocumentTypeConverter = new ListUserDocumentTypeConverter();

  // Maps pwdStatus to and from the text in the last column, 41.
  private final PwdStatusTypeConverter __pwdStatusTypeConverter = new PwdStatusTypeConverter();

  // Takes the database the DAO will use; no query runs here, only the insert adapter is prepared.
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter keeps the SQL text and the binding logic side by side; createQuery and
    // bind must agree on column order, because bind addresses placeholders by position, not by
    // name.
    this.__insertAdapterOfUserEntity = new EntityInsertAdapter<UserEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns the insert into an upsert: when the new row clashes with an existing
        // one on a primary key or unique constraint, SQLite deletes the old row and inserts this
        // one, so saving the same user twice leaves one row. The nth ? fills the nth listed
        // column, e.g. the 7th is amr and the 41st is pwdStatus.
        return "INSERT OR REPLACE INTO `Users` (`id`,`iss`,`sub`,`aud`,`iat`,`rat`,`amr`,`authTime`,`subHash`,`preferredUsername`,`nickname`,`name`,`givenName`,`middleName`,`familyName`,`picture`,`birthdate`,`gender`,`locale`,`localeLanguage`,`localeTerritory`,`officeId`,`createdAt`,`updatedAt`,`newsletterSubscription`,`guid`,`actualAddress`,`timezoneOffset`,`isVoluntaryConsentCreationAgreed`,`email`,`emailVerified`,`emailReserved`,`emailVerifiedReserved`,`phoneNumber`,`phoneNumberVerified`,`phoneNumberReserved`,`phoneNumberVerifiedReserved`,`contactPhoneNumber`,`contactEmail`,`documents`,`pwdStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserEntity entity) {
        // SQLite parameters are 1-based, so index 1 is id; it is bound as a long with no null
        // branch, so the entity always supplies a value for it.
        statement.bindLong(1, entity.getId());
        // Each nullable text field follows one pattern: a null getter result is bound as SQL NULL,
        // anything else as text, so an absent value is stored as NULL and not as the text "null".
        if (entity.getIss() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getIss());
        }
        if (entity.getSub() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSub());
        }
        // The converter runs before the null check, so it is the converter's null result that
        // stores NULL; the stored text format is whatever ListStringTypeConverter produces.
        final String _tmp = __listStringTypeConverter.toStringData(entity.getAud());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        // Nullable numeric fields are bound as 64-bit integers; a non-null Integer widens to long
        // without loss, e.g. 42 is stored as 42.
        if (entity.getIat() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getIat());
        }
        if (entity.getRat() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getRat());
        }
        // Text from the authenticator converter goes into column 7, or NULL when the converter
        // returns null.
        final String _tmp_1 = __authenticatorTypeConverter.toStringData(entity.getAmr());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        if (entity.getAuthTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getAuthTime());
        }
        if (entity.getSubHash() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getSubHash());
        }
        if (entity.getPreferredUsername() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getPreferredUsername());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getNickname());
        }
        if (entity.getName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getName());
        }
        if (entity.getGivenName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getGivenName());
        }
        if (entity.getMiddleName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getMiddleName());
        }
        if (entity.getFamilyName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getFamilyName());
        }
        if (entity.getPicture() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getPicture());
        }
        if (entity.getBirthdate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getBirthdate());
        }
        // Gender is stored as converter text in column 18 under the same null rule.
        final String _tmp_2 = __genderTypeConverter.toStringData(entity.getGender());
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_2);
        }
        if (entity.getLocale() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getLocale());
        }
        if (entity.getLocaleLanguage() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getLocaleLanguage());
        }
        if (entity.getLocaleTerritory() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getLocaleTerritory());
        }
        // officeId, createdAt and updatedAt are all stored as plain text, so any ordering or
        // parsing of the timestamps is left to the code that reads them.
        if (entity.getOfficeId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getOfficeId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getUpdatedAt());
        }
        // Nullable Booleans become a three-state integer: null stays NULL, true becomes 1 and
        // false becomes 0, so a reader can tell an unset flag from a false one.
        final Integer _tmp_3;
        if (entity.getNewsletterSubscription() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getNewsletterSubscription() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_3);
        }
        if (entity.getGuid() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getGuid());
        }
        if (entity.getActualAddress() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getActualAddress());
        }
        // timezoneOffset is bound as text, not as a number, so it reads back exactly as written.
        if (entity.getTimezoneOffset() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getTimezoneOffset());
        }
        // This flag is a primitive boolean, so it is always stored as 0 or 1 and this path never
        // leaves column 29 NULL.
        final int _tmp_4 = entity.isVoluntaryConsentCreationAgreed() ? 1 : 0;
        statement.bindLong(29, _tmp_4);
        if (entity.getEmail() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getEmail());
        }
        // Same three-state encoding as the newsletter flag, here for column 31.
        final Integer _tmp_5;
        if (entity.getEmailVerified() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getEmailVerified() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_5);
        }
        if (entity.getEmailReserved() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getEmailReserved());
        }
        // Columns 33, 35 and 37 repeat this 1, 0 or NULL encoding for the remaining verification
        // flags.
        final Integer _tmp_6;
        if (entity.getEmailVerifiedReserved() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getEmailVerifiedReserved() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_6);
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getPhoneNumber());
        }
        final Integer _tmp_7;
        if (entity.getPhoneNumberVerified() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getPhoneNumberVerified() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_7);
        }
        if (entity.getPhoneNumberReserved() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getPhoneNumberReserved());
        }
        final Integer _tmp_8;
        if (entity.getPhoneNumberVerifiedReserved() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getPhoneNumberVerifiedReserved() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_8);
        }
        if (entity.getContactPhoneNumber() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getContactPhoneNumber());
        }
        if (entity.getContactEmail() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getContactEmail());
        }
        // The documents list is serialized by its converter into column 40; a null result stores
        // NULL.
        final String _tmp_9 = __listUserDocumentTypeConverter.toStringData(entity.getDocuments());
        if (_tmp_9 == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, _tmp_9);
        }
        // pwdStatus comes last at position 41, matching the 41st placeholder; adding a column
        // means extending both the column list in createQuery and this run of indices.
        final String _tmp_10 = __pwdStatusTypeConverter.toStringData(entity.getPwdStatus());
        if (_tmp_10 == null) {
          statement.bindNull(41);
        } else {
          statement.bindText(41, _tmp_10);
        }
      }
    };
  }

  // Called from Kotlin as a suspend function: the Continuation carries the caller's coroutine and
  // the Object result is either Unit or a marker that the call has suspended.
  @Override
  public Object saveUser(final UserEntity user,
      final Continuation<? super Unit> $completion) {
    // A null entity is rejected before any database work, so no transaction is opened for it.
    if (user == null) {
      throw new java.lang.NullPointerException();
    }
    // false marks the work as a write and true wraps it in a transaction, so the insert either
    // commits whole or not at all.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter prepares its INSERT on this connection, fills it through bind and executes it.
      __insertAdapterOfUserEntity.insert(_connection, user);
      // The interface method returns Unit, so the row id of the insert is discarded.
      return Unit.INSTANCE;
    }, $completion);
  }

  // Returns a Flow that runs the query when collected and again whenever Room's invalidation
  // tracking sees a write to Users, each time emitting the current row or null.
  @Override
  public Flow<UserEntity> observeUser() {
    // LIMIT 1 caps the result at one row; with no ORDER BY, when the table holds several rows the
    // one returned is whichever SQLite yields first.
    final String _sql = "SELECT * FROM Users LIMIT 1";
    // The array names the tables whose writes re-trigger the query; only Users is read, so only
    // Users is listed, and false runs each read outside a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"Users"}, (_connection) -> {
      // A fresh statement is prepared for every emission and closed in the finally block, so
      // nothing is held between runs.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name rather than assumed, so the mapping survives a
        // change in column order; a missing column makes this throw before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIss = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iss");
        final int _columnIndexOfSub = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sub");
        final int _columnIndexOfAud = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aud");
        final int _columnIndexOfIat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iat");
        final int _columnIndexOfRat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rat");
        final int _columnIndexOfAmr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amr");
        final int _columnIndexOfAuthTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authTime");
        final int _columnIndexOfSubHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subHash");
        final int _columnIndexOfPreferredUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preferredUsername");
        final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfGivenName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "givenName");
        final int _columnIndexOfMiddleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "middleName");
        final int _columnIndexOfFamilyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "familyName");
        final int _columnIndexOfPicture = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "picture");
        final int _columnIndexOfBirthdate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "birthdate");
        final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gender");
        final int _columnIndexOfLocale = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locale");
        final int _columnIndexOfLocaleLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localeLanguage");
        final int _columnIndexOfLocaleTerritory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localeTerritory");
        final int _columnIndexOfOfficeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "officeId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfNewsletterSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsletterSubscription");
        final int _columnIndexOfGuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "guid");
        final int _columnIndexOfActualAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualAddress");
        final int _columnIndexOfTimezoneOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timezoneOffset");
        final int _columnIndexOfIsVoluntaryConsentCreationAgreed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVoluntaryConsentCreationAgreed");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfEmailVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emailVerified");
        final int _columnIndexOfEmailReserved = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emailReserved");
        final int _columnIndexOfEmailVerifiedReserved = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emailVerifiedReserved");
        final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber");
        final int _columnIndexOfPhoneNumberVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumberVerified");
        final int _columnIndexOfPhoneNumberReserved = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumberReserved");
        final int _columnIndexOfPhoneNumberVerifiedReserved = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumberVerifiedReserved");
        final int _columnIndexOfContactPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactPhoneNumber");
        final int _columnIndexOfContactEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactEmail");
        final int _columnIndexOfDocuments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documents");
        final int _columnIndexOfPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pwdStatus");
        // _result is assigned on both branches, so the lambda returns either a complete entity or
        // null.
        final UserEntity _result;
        // step moves to the first row and returns false when the table is empty.
        if (_stmt.step()) {
          final long _tmpId;
          // id is read directly with no NULL check, matching the long that the write path always
          // binds.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpIss;
          // Every text column is checked with isNull before getText, so a NULL maps to null and is
          // not turned into some default string.
          if (_stmt.isNull(_columnIndexOfIss)) {
            _tmpIss = null;
          } else {
            _tmpIss = _stmt.getText(_columnIndexOfIss);
          }
          final String _tmpSub;
          if (_stmt.isNull(_columnIndexOfSub)) {
            _tmpSub = null;
          } else {
            _tmpSub = _stmt.getText(_columnIndexOfSub);
          }
          // _tmp holds the raw aud text; a NULL column is passed to the converter as null, so the
          // converter decides what an absent list becomes.
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAud)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAud);
          }
          final List<String> _tmpAud;
          _tmpAud = __listStringTypeConverter.fromStringData(_tmp);
          final Integer _tmpIat;
          if (_stmt.isNull(_columnIndexOfIat)) {
            _tmpIat = null;
          } else {
            // The stored long is narrowed to int; anything written through the Integer getter fits
            // in an int, so it reads back unchanged, e.g. 42 stays 42.
            _tmpIat = (int) (_stmt.getLong(_columnIndexOfIat));
          }
          final Integer _tmpRat;
          if (_stmt.isNull(_columnIndexOfRat)) {
            _tmpRat = null;
          } else {
            _tmpRat = (int) (_stmt.getLong(_columnIndexOfRat));
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAmr)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAmr);
          }
          final AuthenticatorTypeDto _tmpAmr;
          // amr text is decoded only after the null check, mirroring how it was encoded on write.
          _tmpAmr = __authenticatorTypeConverter.fromStringData(_tmp_1);
          final Integer _tmpAuthTime;
          if (_stmt.isNull(_columnIndexOfAuthTime)) {
            _tmpAuthTime = null;
          } else {
            _tmpAuthTime = (int) (_stmt.getLong(_columnIndexOfAuthTime));
          }
          final String _tmpSubHash;
          if (_stmt.isNull(_columnIndexOfSubHash)) {
            _tmpSubHash = null;
          } else {
            _tmpSubHash = _stmt.getText(_columnIndexOfSubHash);
          }
          final String _tmpPreferredUsername;
          if (_stmt.isNull(_columnIndexOfPreferredUsername)) {
            _tmpPreferredUsername = null;
          } else {
            _tmpPreferredUsername = _stmt.getText(_columnIndexOfPreferredUsername);
          }
          final String _tmpNickname;
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpGivenName;
          if (_stmt.isNull(_columnIndexOfGivenName)) {
            _tmpGivenName = null;
          } else {
            _tmpGivenName = _stmt.getText(_columnIndexOfGivenName);
          }
          final String _tmpMiddleName;
          if (_stmt.isNull(_columnIndexOfMiddleName)) {
            _tmpMiddleName = null;
          } else {
            _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName);
          }
          final String _tmpFamilyName;
          if (_stmt.isNull(_columnIndexOfFamilyName)) {
            _tmpFamilyName = null;
          } else {
            _tmpFamilyName = _stmt.getText(_columnIndexOfFamilyName);
          }
          final String _tmpPicture;
          if (_stmt.isNull(_columnIndexOfPicture)) {
            _tmpPicture = null;
          } else {
            _tmpPicture = _stmt.getText(_columnIndexOfPicture);
          }
          final String _tmpBirthdate;
          if (_stmt.isNull(_columnIndexOfBirthdate)) {
            _tmpBirthdate = null;
          } else {
            _tmpBirthdate = _stmt.getText(_columnIndexOfBirthdate);
          }
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfGender);
          }
          final GenderDto _tmpGender;
          // The gender text, or null, is handed to the converter to rebuild the DTO.
          _tmpGender = __genderTypeConverter.fromStringData(_tmp_2);
          final String _tmpLocale;
          if (_stmt.isNull(_columnIndexOfLocale)) {
            _tmpLocale = null;
          } else {
            _tmpLocale = _stmt.getText(_columnIndexOfLocale);
          }
          final String _tmpLocaleLanguage;
          if (_stmt.isNull(_columnIndexOfLocaleLanguage)) {
            _tmpLocaleLanguage = null;
          } else {
            _tmpLocaleLanguage = _stmt.getText(_columnIndexOfLocaleLanguage);
          }
          final String _tmpLocaleTerritory;
          if (_stmt.isNull(_columnIndexOfLocaleTerritory)) {
            _tmpLocaleTerritory = null;
          } else {
            _tmpLocaleTerritory = _stmt.getText(_columnIndexOfLocaleTerritory);
          }
          final String _tmpOfficeId;
          if (_stmt.isNull(_columnIndexOfOfficeId)) {
            _tmpOfficeId = null;
          } else {
            _tmpOfficeId = _stmt.getText(_columnIndexOfOfficeId);
          }
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          // Boolean columns are decoded in two steps: NULL becomes null, and any other value is
          // compared with 0, so 1 gives true, 0 gives false and a stored 5 would also give true.
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfNewsletterSubscription)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfNewsletterSubscription));
          }
          final Boolean _tmpNewsletterSubscription;
          if (_tmp_3 == null) {
            _tmpNewsletterSubscription = null;
          } else {
            _tmpNewsletterSubscription = _tmp_3 != 0;
          }
          final String _tmpGuid;
          if (_stmt.isNull(_columnIndexOfGuid)) {
            _tmpGuid = null;
          } else {
            _tmpGuid = _stmt.getText(_columnIndexOfGuid);
          }
          final String _tmpActualAddress;
          if (_stmt.isNull(_columnIndexOfActualAddress)) {
            _tmpActualAddress = null;
          } else {
            _tmpActualAddress = _stmt.getText(_columnIndexOfActualAddress);
          }
          final String _tmpTimezoneOffset;
          if (_stmt.isNull(_columnIndexOfTimezoneOffset)) {
            _tmpTimezoneOffset = null;
          } else {
            _tmpTimezoneOffset = _stmt.getText(_columnIndexOfTimezoneOffset);
          }
          final boolean _tmpIsVoluntaryConsentCreationAgreed;
          // There is no isNull check here: SQLite returns 0 when a NULL column is read as an
          // integer, so a NULL would read as false, and the entity always receives a primitive
          // boolean.
          _tmpIsVoluntaryConsentCreationAgreed = (int) (_stmt.getLong(_columnIndexOfIsVoluntaryConsentCreationAgreed)) != 0;
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          final Integer _tmp_4;
          // Same NULL-aware decoding as the newsletter flag; the other verification flags below
          // follow it too.
          if (_stmt.isNull(_columnIndexOfEmailVerified)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfEmailVerified));
          }
          final Boolean _tmpEmailVerified;
          if (_tmp_4 == null) {
            _tmpEmailVerified = null;
          } else {
            _tmpEmailVerified = _tmp_4 != 0;
          }
          final String _tmpEmailReserved;
          if (_stmt.isNull(_columnIndexOfEmailReserved)) {
            _tmpEmailReserved = null;
          } else {
            _tmpEmailReserved = _stmt.getText(_columnIndexOfEmailReserved);
          }
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfEmailVerifiedReserved)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfEmailVerifiedReserved));
          }
          final Boolean _tmpEmailVerifiedReserved;
          if (_tmp_5 == null) {
            _tmpEmailVerifiedReserved = null;
          } else {
            _tmpEmailVerifiedReserved = _tmp_5 != 0;
          }
          final String _tmpPhoneNumber;
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber);
          }
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfPhoneNumberVerified)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfPhoneNumberVerified));
          }
          final Boolean _tmpPhoneNumberVerified;
          if (_tmp_6 == null) {
            _tmpPhoneNumberVerified = null;
          } else {
            _tmpPhoneNumberVerified = _tmp_6 != 0;
          }
          final String _tmpPhoneNumberReserved;
          if (_stmt.isNull(_columnIndexOfPhoneNumberReserved)) {
            _tmpPhoneNumberReserved = null;
          } else {
            _tmpPhoneNumberReserved = _stmt.getText(_columnIndexOfPhoneNumberReserved);
          }
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfPhoneNumberVerifiedReserved)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfPhoneNumberVerifiedReserved));
          }
          final Boolean _tmpPhoneNumberVerifiedReserved;
          if (_tmp_7 == null) {
            _tmpPhoneNumberVerifiedReserved = null;
          } else {
            _tmpPhoneNumberVerifiedReserved = _tmp_7 != 0;
          }
          final String _tmpContactPhoneNumber;
          if (_stmt.isNull(_columnIndexOfContactPhoneNumber)) {
            _tmpContactPhoneNumber = null;
          } else {
            _tmpContactPhoneNumber = _stmt.getText(_columnIndexOfContactPhoneNumber);
          }
          final String _tmpContactEmail;
          if (_stmt.isNull(_columnIndexOfContactEmail)) {
            _tmpContactEmail = null;
          } else {
            _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail);
          }
          // The raw documents text is kept separately so NULL can reach the converter as null.
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfDocuments)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfDocuments);
          }
          final List<UserDocumentDto> _tmpDocuments;
          // If the converter throws on the stored text, the exception leaves the lambda and the
          // finally block still closes the statement.
          _tmpDocuments = __listUserDocumentTypeConverter.fromStringData(_tmp_8);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfPwdStatus)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfPwdStatus);
          }
          final PwdStatusDto _tmpPwdStatus;
          // pwdStatus is decoded last, from column 41.
          _tmpPwdStatus = __pwdStatusTypeConverter.fromStringData(_tmp_9);
          // Arguments follow the UserEntity constructor order, which is also the INSERT column
          // order; two adjacent arguments of the same type could be swapped here and still
          // compile, so the order has to be checked against the constructor by eye.
          _result = new UserEntity(_tmpId,_tmpIss,_tmpSub,_tmpAud,_tmpIat,_tmpRat,_tmpAmr,_tmpAuthTime,_tmpSubHash,_tmpPreferredUsername,_tmpNickname,_tmpName,_tmpGivenName,_tmpMiddleName,_tmpFamilyName,_tmpPicture,_tmpBirthdate,_tmpGender,_tmpLocale,_tmpLocaleLanguage,_tmpLocaleTerritory,_tmpOfficeId,_tmpCreatedAt,_tmpUpdatedAt,_tmpNewsletterSubscription,_tmpGuid,_tmpActualAddress,_tmpTimezoneOffset,_tmpIsVoluntaryConsentCreationAgreed,_tmpEmail,_tmpEmailVerified,_tmpEmailReserved,_tmpEmailVerifiedReserved,_tmpPhoneNumber,_tmpPhoneNumberVerified,_tmpPhoneNumberReserved,_tmpPhoneNumberVerifiedReserved,_tmpContactPhoneNumber,_tmpContactEmail,_tmpDocuments,_tmpPwdStatus);
        } else {
          // An empty table yields null, which the flow emits as its current value, e.g. right
          // after clear.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a converter
        // throws.
        _stmt.close();
      }
    });
  }

  // One-shot counterpart of observeUser: it suspends, reads the single row once and resumes the
  // caller with the entity or null, without watching for later writes.
  @Override
  public Object getUser(final Continuation<? super UserEntity> $completion) {
    final String _sql = "SELECT * FROM Users LIMIT 1";
    // true marks the work read-only and false skips the transaction; a single SELECT already reads
    // one consistent state of the table.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Same name-based column lookup as observeUser; when a column is added, both readers and
        // the bind method must change together.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIss = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iss");
        final int _columnIndexOfSub = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sub");
        final int _columnIndexOfAud = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aud");
        final int _columnIndexOfIat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iat");
        final int _columnIndexOfRat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rat");
        final int _columnIndexOfAmr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amr");
        final int _columnIndexOfAuthTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authTime");
        final int _columnIndexOfSubHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subHash");
        final int _columnIndexOfPreferredUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preferredUsername");
        final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfGivenName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "givenName");
        final int _columnIndexOfMiddleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "middleName");
        final int _columnIndexOfFamilyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "familyName");
        final int _columnIndexOfPicture = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "picture");
        final int _columnIndexOfBirthdate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "birthdate");
        final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gender");
        final int _columnIndexOfLocale = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locale");
        final int _columnIndexOfLocaleLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localeLanguage");
        final int _columnIndexOfLocaleTerritory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localeTerritory");
        final int _columnIndexOfOfficeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "officeId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfNewsletterSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newsletterSubscription");
        final int _columnIndexOfGuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "guid");
        final int _columnIndexOfActualAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualAddress");
        final int _columnIndexOfTimezoneOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timezoneOffset");
        final int _columnIndexOfIsVoluntaryConsentCreationAgreed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVoluntaryConsentCreationAgreed");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfEmailVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emailVerified");
        final int _columnIndexOfEmailReserved = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emailReserved");
        final int _columnIndexOfEmailVerifiedReserved = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emailVerifiedReserved");
        final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber");
        final int _columnIndexOfPhoneNumberVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumberVerified");
        final int _columnIndexOfPhoneNumberReserved = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumberReserved");
        final int _columnIndexOfPhoneNumberVerifiedReserved = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumberVerifiedReserved");
        final int _columnIndexOfContactPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactPhoneNumber");
        final int _columnIndexOfContactEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactEmail");
        final int _columnIndexOfDocuments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documents");
        final int _columnIndexOfPwdStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pwdStatus");
        final UserEntity _result;
        // Returns null when no row exists, for instance after clear has run.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpIss;
          if (_stmt.isNull(_columnIndexOfIss)) {
            _tmpIss = null;
          } else {
            _tmpIss = _stmt.getText(_columnIndexOfIss);
          }
          final String _tmpSub;
          if (_stmt.isNull(_columnIndexOfSub)) {
            _tmpSub = null;
          } else {
            _tmpSub = _stmt.getText(_columnIndexOfSub);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAud)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAud);
          }
          final List<String> _tmpAud;
          _tmpAud = __listStringTypeConverter.fromStringData(_tmp);
          final Integer _tmpIat;
          if (_stmt.isNull(_columnIndexOfIat)) {
            _tmpIat = null;
          } else {
            // As in observeUser, the long is narrowed to int, which round-trips any value written
            // from an Integer.
            _tmpIat = (int) (_stmt.getLong(_columnIndexOfIat));
          }
          final Integer _tmpRat;
          if (_stmt.isNull(_columnIndexOfRat)) {
            _tmpRat = null;
          } else {
            _tmpRat = (int) (_stmt.getLong(_columnIndexOfRat));
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAmr)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAmr);
          }
          final AuthenticatorTypeDto _tmpAmr;
          _tmpAmr = __authenticatorTypeConverter.fromStringData(_tmp_1);
          final Integer _tmpAuthTime;
          if (_stmt.isNull(_columnIndexOfAuthTime)) {
            _tmpAuthTime = null;
          } else {
            _tmpAuthTime = (int) (_stmt.getLong(_columnIndexOfAuthTime));
          }
          final String _tmpSubHash;
          if (_stmt.isNull(_columnIndexOfSubHash)) {
            _tmpSubHash = null;
          } else {
            _tmpSubHash = _stmt.getText(_columnIndexOfSubHash);
          }
          final String _tmpPreferredUsername;
          if (_stmt.isNull(_columnIndexOfPreferredUsername)) {
            _tmpPreferredUsername = null;
          } else {
            _tmpPreferredUsername = _stmt.getText(_columnIndexOfPreferredUsername);
          }
          final String _tmpNickname;
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpGivenName;
          if (_stmt.isNull(_columnIndexOfGivenName)) {
            _tmpGivenName = null;
          } else {
            _tmpGivenName = _stmt.getText(_columnIndexOfGivenName);
          }
          final String _tmpMiddleName;
          if (_stmt.isNull(_columnIndexOfMiddleName)) {
            _tmpMiddleName = null;
          } else {
            _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName);
          }
          final String _tmpFamilyName;
          if (_stmt.isNull(_columnIndexOfFamilyName)) {
            _tmpFamilyName = null;
          } else {
            _tmpFamilyName = _stmt.getText(_columnIndexOfFamilyName);
          }
          final String _tmpPicture;
          if (_stmt.isNull(_columnIndexOfPicture)) {
            _tmpPicture = null;
          } else {
            _tmpPicture = _stmt.getText(_columnIndexOfPicture);
          }
          final String _tmpBirthdate;
          if (_stmt.isNull(_columnIndexOfBirthdate)) {
            _tmpBirthdate = null;
          } else {
            _tmpBirthdate = _stmt.getText(_columnIndexOfBirthdate);
          }
          final String _tmp_2;
          // Gender text, possibly null, goes to the same converter instance that observeUser uses.
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfGender);
          }
          final GenderDto _tmpGender;
          _tmpGender = __genderTypeConverter.fromStringData(_tmp_2);
          final String _tmpLocale;
          if (_stmt.isNull(_columnIndexOfLocale)) {
            _tmpLocale = null;
          } else {
            _tmpLocale = _stmt.getText(_columnIndexOfLocale);
          }
          final String _tmpLocaleLanguage;
          if (_stmt.isNull(_columnIndexOfLocaleLanguage)) {
            _tmpLocaleLanguage = null;
          } else {
            _tmpLocaleLanguage = _stmt.getText(_columnIndexOfLocaleLanguage);
          }
          final String _tmpLocaleTerritory;
          if (_stmt.isNull(_columnIndexOfLocaleTerritory)) {
            _tmpLocaleTerritory = null;
          } else {
            _tmpLocaleTerritory = _stmt.getText(_columnIndexOfLocaleTerritory);
          }
          final String _tmpOfficeId;
          if (_stmt.isNull(_columnIndexOfOfficeId)) {
            _tmpOfficeId = null;
          } else {
            _tmpOfficeId = _stmt.getText(_columnIndexOfOfficeId);
          }
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final Integer _tmp_3;
          // NULL stays null and any nonzero value reads as true, exactly as in observeUser.
          if (_stmt.isNull(_columnIndexOfNewsletterSubscription)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfNewsletterSubscription));
          }
          final Boolean _tmpNewsletterSubscription;
          if (_tmp_3 == null) {
            _tmpNewsletterSubscription = null;
          } else {
            _tmpNewsletterSubscription = _tmp_3 != 0;
          }
          final String _tmpGuid;
          if (_stmt.isNull(_columnIndexOfGuid)) {
            _tmpGuid = null;
          } else {
            _tmpGuid = _stmt.getText(_columnIndexOfGuid);
          }
          final String _tmpActualAddress;
          if (_stmt.isNull(_columnIndexOfActualAddress)) {
            _tmpActualAddress = null;
          } else {
            _tmpActualAddress = _stmt.getText(_columnIndexOfActualAddress);
          }
          final String _tmpTimezoneOffset;
          if (_stmt.isNull(_columnIndexOfTimezoneOffset)) {
            _tmpTimezoneOffset = null;
          } else {
            _tmpTimezoneOffset = _stmt.getText(_columnIndexOfTimezoneOffset);
          }
          final boolean _tmpIsVoluntaryConsentCreationAgreed;
          // As in observeUser, a NULL in this column reads as false because SQLite returns 0 for
          // it.
          _tmpIsVoluntaryConsentCreationAgreed = (int) (_stmt.getLong(_columnIndexOfIsVoluntaryConsentCreationAgreed)) != 0;
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfEmailVerified)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfEmailVerified));
          }
          final Boolean _tmpEmailVerified;
          if (_tmp_4 == null) {
            _tmpEmailVerified = null;
          } else {
            _tmpEmailVerified = _tmp_4 != 0;
          }
          final String _tmpEmailReserved;
          if (_stmt.isNull(_columnIndexOfEmailReserved)) {
            _tmpEmailReserved = null;
          } else {
            _tmpEmailReserved = _stmt.getText(_columnIndexOfEmailReserved);
          }
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfEmailVerifiedReserved)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfEmailVerifiedReserved));
          }
          final Boolean _tmpEmailVerifiedReserved;
          if (_tmp_5 == null) {
            _tmpEmailVerifiedReserved = null;
          } else {
            _tmpEmailVerifiedReserved = _tmp_5 != 0;
          }
          final String _tmpPhoneNumber;
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber);
          }
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfPhoneNumberVerified)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfPhoneNumberVerified));
          }
          final Boolean _tmpPhoneNumberVerified;
          if (_tmp_6 == null) {
            _tmpPhoneNumberVerified = null;
          } else {
            _tmpPhoneNumberVerified = _tmp_6 != 0;
          }
          final String _tmpPhoneNumberReserved;
          if (_stmt.isNull(_columnIndexOfPhoneNumberReserved)) {
            _tmpPhoneNumberReserved = null;
          } else {
            _tmpPhoneNumberReserved = _stmt.getText(_columnIndexOfPhoneNumberReserved);
          }
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfPhoneNumberVerifiedReserved)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfPhoneNumberVerifiedReserved));
          }
          final Boolean _tmpPhoneNumberVerifiedReserved;
          if (_tmp_7 == null) {
            _tmpPhoneNumberVerifiedReserved = null;
          } else {
            _tmpPhoneNumberVerifiedReserved = _tmp_7 != 0;
          }
          final String _tmpContactPhoneNumber;
          if (_stmt.isNull(_columnIndexOfContactPhoneNumber)) {
            _tmpContactPhoneNumber = null;
          } else {
            _tmpContactPhoneNumber = _stmt.getText(_columnIndexOfContactPhoneNumber);
          }
          final String _tmpContactEmail;
          if (_stmt.isNull(_columnIndexOfContactEmail)) {
            _tmpContactEmail = null;
          } else {
            _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail);
          }
          // documents and pwdStatus are decoded through the shared converters, as in observeUser.
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfDocuments)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfDocuments);
          }
          final List<UserDocumentDto> _tmpDocuments;
          _tmpDocuments = __listUserDocumentTypeConverter.fromStringData(_tmp_8);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfPwdStatus)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfPwdStatus);
          }
          final PwdStatusDto _tmpPwdStatus;
          _tmpPwdStatus = __pwdStatusTypeConverter.fromStringData(_tmp_9);
          // Builds the entity with the same argument order as observeUser.
          _result = new UserEntity(_tmpId,_tmpIss,_tmpSub,_tmpAud,_tmpIat,_tmpRat,_tmpAmr,_tmpAuthTime,_tmpSubHash,_tmpPreferredUsername,_tmpNickname,_tmpName,_tmpGivenName,_tmpMiddleName,_tmpFamilyName,_tmpPicture,_tmpBirthdate,_tmpGender,_tmpLocale,_tmpLocaleLanguage,_tmpLocaleTerritory,_tmpOfficeId,_tmpCreatedAt,_tmpUpdatedAt,_tmpNewsletterSubscription,_tmpGuid,_tmpActualAddress,_tmpTimezoneOffset,_tmpIsVoluntaryConsentCreationAgreed,_tmpEmail,_tmpEmailVerified,_tmpEmailReserved,_tmpEmailVerifiedReserved,_tmpPhoneNumber,_tmpPhoneNumberVerified,_tmpPhoneNumberReserved,_tmpPhoneNumberVerifiedReserved,_tmpContactPhoneNumber,_tmpContactEmail,_tmpDocuments,_tmpPwdStatus);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when reading a row fails.
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every user row; it suspends like saveUser and resumes the caller with Unit.
  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    // There is no WHERE clause, so all rows go; afterwards getUser returns null and observeUser
    // emits null.
    final String _sql = "DELETE FROM Users";
    // Runs as a write inside a transaction, with the same flags as saveUser.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE produces no result rows, so a single step runs it to completion and its return
        // value is not needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Tells Room that no converter instances have to be supplied from outside; the five used here
  // are created with new in the field initializers.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
