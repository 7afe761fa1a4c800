package app.work.repository

/**
 * Takes no arguments; invoke asks for the current user's roles.
 */
class MyRolesCall(
    private val repository: RoleRepository,
) {
    suspend operator fun invoke() = repository.api.myRoles()
}
