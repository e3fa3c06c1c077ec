package com.belrifen.domaincategoriesrecipes.data.local.mapper

/**
 * Turns one model into another, e.g. a database row into a domain object.
 */
fun interface Mapper<I, O> {
    fun map(input: I): O
}
