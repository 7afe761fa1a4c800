package app.accounts

/** Where the login screen goes next; [NavigateToHome] carries the role whose home opens. */
sealed class NavigationEvent : AccountsEvent
