/*
 * Unpacks the first two bytes into four 4-bit fields: byte 0 gives current (high nibble) and led
 * (low nibble), and byte 1 gives motorMode and motorSpeed.
 */
package com.fennelio.tuneage.ble

class ModeStatus(byteArray: ByteArray) {
    /**
     * For example, 0x5A gives current 5 and led 10.
     */
    var current: Int = (byteArray[0].toInt() and 0xff).shr(4)
    var motorMode: Int = (byteArray[1].toInt() and 0xff).shr(4)
    var motorSpeed: Int = byteArray[1].toInt() and 0xf
    var led: Int = byteArray[0].toInt() and 0xf


    override fun toString(): String {
        return "ModeStatus(current=$current, led=$led, motorMode=$motorMode, motorSpeed=$motorSpeed)"
    }
}
