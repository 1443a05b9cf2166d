package providers

import androidx.sqlite.db.SupportSQLiteDatabase
import migrations.Migration

/**
 * The migration of AppDatabase that ends at version, from the one before it.
 */
class DatabaseProvider(version: Int) : androidx.room.migration.Migration(version - 1, version) {

    override fun migrate(db: SupportSQLiteDatabase) {
        Migration.createTables(db)
    }
}
