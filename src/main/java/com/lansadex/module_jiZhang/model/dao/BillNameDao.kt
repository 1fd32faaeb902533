package com.lansadex.module_jiZhang.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lansadex.module_jiZhang.model.entity.BillNameEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface BillNameDao {
    /**
     * Adding a name that conflicts with an existing key is ignored, so repeated adds leave one
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addName(entity:BillNameEntity)

    @Query("select name from bill_name_entity")
    fun getAllName(): Flow<List<String>>


    /**
     * Only the name row is removed here; bill rows still holding that billName stay until
     * deleteBill is called.
     */
    @Query("delete from bill_name_entity where name=:name")
    suspend fun removeName(name:String)

    /**
     * Renaming onto a name that exists replaces that row, so the two ledgers merge into one.
     */
    @Query("update or replace bill_name_entity set name=:newName where name=:oldName")
    suspend fun renameBill(oldName:String, newName:String)
}
