package photos

/** The review status the curator's photo feed shows; [wire] is the server's name ("all" for every photo). */
enum class PhotoStatus(val title: String, val wire: String) {
    PENDING("На проверке", "pending"),
    APPROVED("Одобренные", "approved"),
    REJECTED("Отклонённые", "rejected"),
    ALL("Все", "all"),
}

/** The kind of photo the feed shows; the shift photos are the only kind served so far. */
enum class PhotoCategory { ALL }
