package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The tax data of a person paid through the wallet: self-employed (INN and the НПД certificate)
 * or employed ([taxStatus] "employed", paid as salary outside the app).
 */
@Serializable
data class TaxProfileDto(
    val inn: String? = null,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("tax_status") val taxStatus: String = "self_employed",
    @SerialName("certificate_date") val certificateDate: String? = null,
    @SerialName("has_certificate_file") val hasCertificateFile: Boolean = false,
    @SerialName("offer_accepted") val offerAccepted: Boolean = false,
) {
    val isEmployed: Boolean get() = taxStatus == "employed"

    /** A self-employed profile is complete with an INN of 10 or 12 digits and an accepted offer. */
    val isComplete: Boolean
        get() = isEmployed || (inn != null && (inn.length == 10 || inn.length == 12) && inn.all { it.isDigit() } && offerAccepted)
}

/** The body of a tax profile save: only the fields given are changed. */
@Serializable
data class TaxProfileBody(
    @SerialName("tax_status") val taxStatus: String? = null,
    val inn: String? = null,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("certificate_date") val certificateDate: String? = null,
    @SerialName("offer_accepted") val offerAccepted: Boolean? = null,
)
