/*
 * Singleton holding one mutable program tag, shared by every caller in the process.
 */
package ru.briratec.superapp.data.net.lightpsp

object LightPspPspTagContainer {
    var pspTag: String = ""
}
