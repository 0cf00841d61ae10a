/*
 * Holds a PSP status string and an optional drug list that is null by default; as a plain class,
 * it compares by reference.
 */
package ru.briratec.superapp.domain.lightpsp.model

class LightPspSendDrugsResult(val pspStatus:String, val drugs: List<String>? = null )
