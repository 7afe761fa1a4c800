package app.auth.phone

/** Where the phone sign-in goes next: the code entry or the terms, each with the typed phone. */
abstract class PhoneAction : PhoneEvent
