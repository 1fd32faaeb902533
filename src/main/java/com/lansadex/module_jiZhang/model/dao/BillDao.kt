/*
 * Room access to bill_entity, where every query is limited to one billName, which is the ledger.
 * Writes are suspend functions. The reads return Flows that Room emits again whenever the table
 * changes, so callers collect them rather than query again. Dates are compared as raw Long values
 * with BETWEEN, which includes both ends.
 */
package com.lansadex.module_jiZhang.model.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.lansadex.module_jiZhang.model.entity.BillEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface BillDao {
    /**
     * IGNORE skips an insert that clashes with an existing key and raises no error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun add(entity: BillEntity)

    @Update
    suspend fun update(entity: BillEntity)

    @Query("SELECT * FROM bill_entity WHERE date BETWEEN :minDate AND :maxDate AND billName=:name ORDER BY date ASC")
    fun getMonthData(name:String,minDate: Long, maxDate: Long): Flow<List<BillEntity>>

    @Query("SELECT * FROM bill_entity WHERE date =:date AND billName=:name ORDER BY id DESC")
    fun getData(date: Long,name:String): Flow<List<BillEntity>>

    @Delete
    suspend fun delete(entity: BillEntity)
    @Query("delete from bill_entity where billName=:name")
    suspend fun deleteBill(name:String)
    /**
     * This moves every bill from oldName to newName. The matching bill_name_entity row is renamed
     * by BillNameDao, not here.
     */
    @Query("update bill_entity set billName=:newName where billName=:oldName")
    suspend fun renameBill(oldName:String, newName:String)

    @Query("select count(*) from bill_entity where billName=:billName")
    suspend fun getBillCount(billName:String):Int

    @Query(
        "select SUM(CASE when billType='收入' THEN amount ELSE amount END) from bill_entity where billName=:name and date between :minDate and :maxDate and billType=:billType"
    )
    /**
     * SUM over zero matching rows gives SQL NULL, hence the nullable Double.
     */
    fun getMonthAmount(
        name: String,
        minDate: Long,
        maxDate: Long,
        billType: String
    ): Flow<Double?>

    /**
     * distinct returns each date once even when several bills share it.
     */
    @Query("select distinct date from bill_entity where billName=:name and date between :minDate and :maxDate")
    fun getMapDate(name: String, minDate: Long, maxDate: Long): Flow<List<Long>>
}
