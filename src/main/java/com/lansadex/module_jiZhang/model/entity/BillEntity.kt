/*
 * Room row stored in bill_entity; leaving id null on insert lets Room generate the key, and
 * Serializable allows Java serialization.
 */
package com.lansadex.module_jiZhang.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(
    tableName = "bill_entity"
)
data class BillEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val billName: String,
    val billType: String,
    val type: String,
    val amount: Double,
    val date: Long,
    val updateTime: Long
) : Serializable
