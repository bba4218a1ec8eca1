/*
 * Carries one integer position, so data class equality compares events by position alone.
 */
package com.velvoza.lottery.data.model

data class NavigationEvent(val position: Int)
