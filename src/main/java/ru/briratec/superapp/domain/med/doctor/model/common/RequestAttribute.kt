/*
 * Models a typed request attribute that holds a list of parameters and an optional external id,
 * and writes it to a Parcel by hand. Creator must read the fields back in exactly the order
 * writeToParcel writes them.
 */
package ru.briratec.superapp.domain.med.doctor.model.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class RequestAttribute(
    val parameters: List<Parameter>,
    val type: String,
    val externalId: String? = null,
) : java.io.Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parameter count is written first so that createFromParcel knows how many Parameter
     * records to decode before it reads the two strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(parameters.size)
        for (parameter in parameters) {
            parameter.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeString(externalId)
    }

    class Creator : Parcelable.Creator<RequestAttribute> {
        override fun createFromParcel(parcel: Parcel): RequestAttribute {
            val parametersSize = parcel.readInt()
            val parameters = ArrayList<Parameter>(parametersSize)
            for (i in 0 until parametersSize) {
                parameters.add(parcelableCreator<Parameter>().createFromParcel(parcel))
            }
            // If the parcel holds a null type, the cast to String throws; externalId may
            // legitimately come back null.
            return RequestAttribute(
                parameters,
                parcel.readString() as String,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RequestAttribute?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestAttribute> = Creator()
    }
}
