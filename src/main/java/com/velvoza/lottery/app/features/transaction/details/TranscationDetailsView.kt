/*
 * The view contract for the details presenter. It declares no members, so implementing it requires
 * no overrides.
 */
package com.velvoza.lottery.app.features.transaction.details

interface TranscationDetailsView {

}
