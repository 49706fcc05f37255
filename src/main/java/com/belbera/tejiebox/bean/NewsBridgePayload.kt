/*
 * Carries an action plus one news item's details as plain strings. Each defaults to empty, so a
 * payload can be built from only the fields available.
 */
package com.belbera.tejiebox.bean

data class NewsBridgePayload(
    val action: String = "",
    val newsId: String = "",
    val detailUrl: String = "",
    val title: String = "",
    val summary: String = "",
    val source: String = "",
    val sourceUrl: String = "",
    val publishedAt: String = "",
    val category: String = "",
    val platform: String = "",
    val language: String = "",
    val gameId: String = "",
    val videoUrl: String = "",
    val poster: String = "",
)
