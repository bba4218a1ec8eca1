/*
 * Wraps a non-null list of Banner entries in a single data field.
 */
package com.velvoza.lottery.data.model

data class BannerListResponse(
    val data: List<Banner>
)
