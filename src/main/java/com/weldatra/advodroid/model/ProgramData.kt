package com.weldatra.advodroid.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A program the user belongs to, as kept in the `programs` table: [idSlug] (id followed by slug) is the key,
 * [program] is stored as JSON, [logged] tells whether the user is signed in to it and [currentProgram] whether
 * it is the one in use.
 */
@Entity(tableName = "programs")
data class ProgramData(
    @PrimaryKey @ColumnInfo(name = "idSlug") val idSlug: String,
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "slug") val slug: String,
    @ColumnInfo(name = "program") var program: Program,
    @ColumnInfo(name = "logged") var logged: Boolean,
    @ColumnInfo(name = "currentProgram") val currentProgram: Boolean
)
