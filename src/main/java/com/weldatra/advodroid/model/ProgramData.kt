package com.weldatra.advodroid.model

/**
 * A program as kept in the `programs` table: the program itself, keyed by its id and slug, with
 * whether the user has logged in to it and whether it is the current one.
 */
data class ProgramData(
    var idSlug: String,
    var id: String,
    var slug: String,
    var program: Program,
    var logged: Boolean,
    var currentProgram: Boolean
)
