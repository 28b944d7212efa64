package com.weldatra.advodroid.datarepository.assistant.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Row of the first assistant bootstrap table (`assistant_bootstrap`): one bootstrap payload per type.
 * The app now writes the per-program `assistant_bootstrap_redux` table; this one stays in the schema of
 * database version 22.
 */
@Entity(tableName = "assistant_bootstrap", indices = {@Index("bootstrap_type")})
public class AssistantBootstrapEntity {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "bootstrap_type")
    public String bootstrapType;

    @ColumnInfo(name = "bootstrap_data")
    public String bootstrapData;
}
