/*
 * Empty view contract, implemented by PlayYoutubeActivity.
 */
package com.velvoza.lottery.app.features.youtube

interface PlayYoutubeView {
}
