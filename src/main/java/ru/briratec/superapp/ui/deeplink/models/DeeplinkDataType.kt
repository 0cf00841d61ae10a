/*
 * Common supertype for deeplink payloads; every implementation must also be Parcelable.
 */
package ru.briratec.superapp.ui.deeplink.models

import android.os.Parcelable

interface DeeplinkDataType : Parcelable
