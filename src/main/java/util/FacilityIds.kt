package util

/** The facility ids to offer: [expected] first (when set), then the cached ones, without repeats. */
fun mergeFacilityIds(expected: String?, cached: List<String>): List<String> =
    (listOfNotNull(expected) + cached).distinct()
