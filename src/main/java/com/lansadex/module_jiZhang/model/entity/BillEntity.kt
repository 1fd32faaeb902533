package com.lansadex.module_jiZhang.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(
    tableName = "bill"
)
/**
 * A null id lets Room assign the key on insert. The entity is Serializable so it can be passed as
 * one object.
 */
data class BillEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val name: String,
    val billType: String,
    val type: String,
    val amount: Double,
    val date: Long,
    val lastUpdateTimestamp: Long
) : Serializable
