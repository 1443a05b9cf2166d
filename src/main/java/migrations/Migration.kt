package migrations

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The migrations of AppDatabase from its older versions. The older schemas are not in the
 * sources, so each one brings the database to the current tables: a table that is missing is
 * created, and the rows of an existing one stay.
 */
class Migration(startVersion: Int, endVersion: Int, private val kind: Int) :
    androidx.room.migration.Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        createTables(db)
    }

    companion object {
        fun createTables(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `Saved_Media` (`type` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT, `uri` TEXT, `downloaded` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastModifiedTime` INTEGER NOT NULL, `shouldShowCheckBoxes` INTEGER NOT NULL, `typeHeader` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `message_recovery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sender_name` TEXT, `message` TEXT, `received_time` TEXT, `date` TEXT, `whatsApp` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isMe` INTEGER NOT NULL, `pkg` TEXT NOT NULL, `tag` TEXT NOT NULL, `profileIcon` TEXT NOT NULL, `counter` INTEGER NOT NULL, `messageId` INTEGER NOT NULL)")
        }
    }
}
