/*
 * Room row in bill_name_entity; the unique index allows only one row per name, and an id of 0 lets
 * Room generate the key.
 */
package com.lansadex.module_jiZhang.model.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "bill_name_entity",
    indices = [Index(value = ["name"], unique = true)]
)
data class BillNameEntity(
    val name: String,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
