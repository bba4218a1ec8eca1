package com.velvoza.lottery.data.model

/**
 * Posted on the event bus by a bet-slip row: type 1 remove, 2 plus, 3 minus, 4 edit.
 */
data class PlayItemChangeEvent(
    val type: Int,
    val position: Int,
    val item: PlayItem
)
