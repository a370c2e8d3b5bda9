/*
 * Holds a mutable on/off state for a Spo2 or Stress switch.
 */
package com.valrevo.device

class SwitchConfig(var isEnabled: Boolean, var type: Type) : IData {
    enum class Type {
        Spo2,  Stress
    }
}
