/*
 * Defines the Room database for wallpaper records at schema version 3, with one DAO and
 * DbConverters for non-primitive columns. It builds one shared instance on the application
 * context, with migrations that step older files from 1 to 2 and 2 to 3.
 */
package com.torvalia.wallpaper.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import app.wallpaper.store.WallpaperStore
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.model.WallpaperItemData

@Database(entities = [WallpaperItemData::class], version = 3, exportSchema = false)
@TypeConverters(
    DbConverters::class
)
abstract class AppDataBase : RoomDatabase() {

    abstract fun wallpaperDao() : WallpaperStore

    companion object {

        /**
         * Existing rows get isFooter 0, since the new column is NOT NULL.
         */
        val migration_1_2 = Migration(1, 2) { database ->
            database.execSQL("ALTER TABLE wallpaper_record ADD COLUMN isFooter INTEGER NOT NULL DEFAULT 0 ")
        }

        val migration_2_3 = Migration(2, 3) { database ->
            database.execSQL("ALTER TABLE wallpaper_record ADD COLUMN video TEXT ")
            // Existing rows get an empty effect_config, which json2EffectConfig reads back as a
            // default EffectConfig.
            database.execSQL("ALTER TABLE wallpaper_record ADD COLUMN effect_config TEXT NOT NULL DEFAULT '' ")
        }

        /**
         * A version 1 file passes through both migrations in order.
         */
        val db: AppDataBase =
            Room.databaseBuilder(MvsApp.AppAccessor.getInstance(), AppDataBase::class.java, "wallpaper.db")
                .addMigrations(migration_1_2)
                .addMigrations(migration_2_3)
                .build()
    }
}
