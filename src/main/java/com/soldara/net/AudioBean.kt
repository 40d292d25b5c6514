package com.soldara.net

import json.JsonKey

/**
 * Fields map by name except the three with JsonKey, which read snake_case keys from the JSON.
 */
data class AudioBean(
    val id: Int,
    val lang: String,
    val name: String,
    val singer: String,
    val special: String,
    @JsonKey("cover_image")
    val coverImage: String,
    @JsonKey("source_type")
    val sourceType: String,
    @JsonKey("source_url")
    val sourceUrl: String,
    val word: String
)
