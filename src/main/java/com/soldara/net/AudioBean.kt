package com.soldara.net

import com.google.gson.annotations.SerializedName

/**
 * Fields map by name except the three with SerializedName, which read snake_case keys from the JSON.
 */
data class AudioBean(
    val id: Int,
    val lang: String,
    val name: String,
    val singer: String,
    val special: String,
    @SerializedName("cover_image")
    val coverImage: String,
    @SerializedName("source_type")
    val sourceType: String,
    @SerializedName("source_url")
    val sourceUrl: String,
    val word: String
)
