/*
 * Lazily creates one shared Bus, and synchronization stops concurrent first calls from creating
 * two.
 */
package com.velvoza.lottery.utils

import com.hwangjr.rxbus.Bus

object RxBus {
    private var sBus: Bus? = null

    @Synchronized
    fun get(): Bus {
        if (sBus == null) {
            sBus = Bus()
        }
        return sBus!!
    }
}
