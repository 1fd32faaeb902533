/*
 * Declares the Room database over the BillEntity and BillNameEntity tables and hands out its three
 * DAOs from one lazily built instance per process. getInstance needs BaseApplication.application
 * to be set first, because the !! throws otherwise.
 */
package com.lansadex.module_jiZhang.model.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.module_jiZhang.model.dao.BillDao
import com.lansadex.module_jiZhang.model.dao.BillNameDao
import com.lansadex.module_jiZhang.model.dao.BillTongjiDao
import com.lansadex.module_jiZhang.model.entity.BillEntity
import com.lansadex.module_jiZhang.model.entity.BillNameEntity

/**
 * Version 1 with no migrations and no exported schema.
 */
@Database(
    entities = [BillEntity::class, BillNameEntity::class],
    views = [],
    version = 1,
    autoMigrations = [],
    exportSchema = false
)
abstract class BillDatabase : RoomDatabase() {
    abstract fun billDao(): BillDao
    abstract fun billTongjiDao(): BillTongjiDao
    abstract fun billNameDao(): BillNameDao

    companion object {
        @Volatile
        private var instance: BillDatabase? = null
        fun getInstance(): BillDatabase = instance ?: synchronized(this) {
            // Checked again under the lock: another thread may have built it meanwhile.
            instance ?: Room.databaseBuilder(
                BaseApplication.application!!,
                BillDatabase::class.java,
                "custom.db"
            ).build().also { instance = it }
        }
    }
}
