/*
 * Holds a list of Section items under a single data field.
 */
package com.velvoza.lottery.data.model

data class SectionListResponse(
    val data: List<Section>
)
