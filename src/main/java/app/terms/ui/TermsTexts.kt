package app.terms.ui

import app.resources.LegalTexts

// The three documents the terms screen opens in a sheet, as LegalTexts holds them.
internal val TERMS_OF_USE_TEXT: String get() = LegalTexts.thirdText
internal val PRIVACY_POLICY_TEXT: String get() = LegalTexts.secondText
internal val LICENSE_AGREEMENT_TEXT: String get() = LegalTexts.encodedText
