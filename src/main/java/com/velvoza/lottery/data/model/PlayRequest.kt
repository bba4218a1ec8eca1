/*
 * Bundles a date string, a type string and a list of PlayItem entries.
 */
package com.velvoza.lottery.data.model

data class PlayRequest(
    val date:String,
    val type:String,
    val numbers:List<PlayItem>
)
