/*
 * Removes the team member with the given id through the team repository's api.
 */
package app.work.repository

class TeamMemberRemoval(private val owner: TeamRepository, private val memberId: String) {
    suspend operator fun invoke() = owner.api.removeTeamMember(memberId)
}
