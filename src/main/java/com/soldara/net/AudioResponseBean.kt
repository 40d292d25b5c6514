/*
 * Gson-mapped envelope of an audio list reply with status and message.
 */
package com.soldara.net

data class AudioResponseBean(
    val status: Int,
    val msg: String,
    val data: List<AudioBean>
)
