package app.signup

/** Steps of the sign-up form, in the order they are filled. */
enum class PreviewFunctions {
    Credentials,
    Name,
    Role,
}
