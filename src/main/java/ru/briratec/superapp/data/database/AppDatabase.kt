/*
 * Declares the app's Room database: its entity tables, its type converters and a DAO accessor for
 * each data area. getInstance opens the database file "app-database" with Room's builder. Callers
 * get the DAOs from that instance, and the DAOs run all reads and writes.
 */
package ru.briratec.superapp.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.briratec.superapp.data.database.analytics.AnalyticsDao
import ru.briratec.superapp.data.database.analytics.AnalyticsEntity
import ru.briratec.superapp.data.database.chat.ChatDao
import ru.briratec.superapp.data.database.chat.ChatEntity
import ru.briratec.superapp.data.database.chat.ChatMessageEntity
import ru.briratec.superapp.data.database.chat.ChatUserEntity
import ru.briratec.superapp.data.database.chatdraft.ChatMessageDraftInfoDao
import ru.briratec.superapp.data.database.chatdraft.ChatMessageDraftInfoEntity
import ru.briratec.superapp.data.database.converter.AuthenticatorTypeConverter
import ru.briratec.superapp.data.database.converter.DialogTypeConverter
import ru.briratec.superapp.data.database.converter.DialogTypesListConverter
import ru.briratec.superapp.data.database.converter.GenderTypeConverter
import ru.briratec.superapp.data.database.converter.ListStringTypeConverter
import ru.briratec.superapp.data.database.converter.ListUserDocumentTypeConverter
import ru.briratec.superapp.data.database.converter.PwdStatusTypeConverter
import ru.briratec.superapp.data.database.newmessage.NewMessageDao
import ru.briratec.superapp.data.database.newmessage.NewMessageEntity
import ru.briratec.superapp.data.database.user.UserDao
import ru.briratec.superapp.data.database.user.UserEntity
import ru.briratec.superapp.ui_modules.stepcounter.data.local.StepCounterDao
import ru.briratec.superapp.ui_modules.stepcounter.data.local.StepsCountEntity

/**
 * Each listed entity becomes a table; exportSchema false means Room writes no schema JSON at build
 * time.
 */
@Database(
    entities = [
        ChatEntity::class,
        ChatMessageEntity::class,
        ChatUserEntity::class,
        ChatMessageDraftInfoEntity::class,
        NewMessageEntity::class,
        UserEntity::class,
        StepsCountEntity::class,
        AnalyticsEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
/**
 * These converters apply to every entity and DAO in this database, so any custom column type used
 * here must have a converter listed.
 */
@TypeConverters(
    AuthenticatorTypeConverter::class,
    DialogTypeConverter::class,
    DialogTypesListConverter::class,
    GenderTypeConverter::class,
    ListStringTypeConverter::class,
    ListUserDocumentTypeConverter::class,
    PwdStatusTypeConverter::class,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao

    abstract fun chatsDao(): ChatDao

    abstract fun newMessageDao(): NewMessageDao

    abstract fun stepCounterDao(): StepCounterDao

    abstract fun chatMessageDraftInfoDao(): ChatMessageDraftInfoDao

    abstract fun analyticsDao(): AnalyticsDao

    companion object {
        private const val APP_DATABASE_NAME = "app-database"

        /**
         * Every call builds a new database object; nothing here caches it.
         */
        fun getInstance(context: Context): AppDatabase {
            // When the stored schema version differs and no migration is given, Room drops and
            // recreates all tables, losing their data.
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                APP_DATABASE_NAME,
            ).fallbackToDestructiveMigration()
                .build()
        }
    }
}
