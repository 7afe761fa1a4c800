package app.work.repository;

import java.util.List;

public final class UnconfirmedTasksException extends Exception {
    public final TaskBatch batch;

    public UnconfirmedTasksException(TaskBatch taskBatch) {
        super("Создано задач: 0. Не подтверждено: " + taskBatch.unconfirmedIds.size() + ". "
                + firstOrEmpty(taskBatch.unconfirmedIds));
        this.batch = taskBatch;
    }

    // Первый неподтверждённый идентификатор или пустая строка.
    private static String firstOrEmpty(List ids) {
        String first = (String) kotlin.collections.CollectionsKt.firstOrNull(ids);
        // A null from the lookup becomes an empty string, so the message never ends in the word
        // null.
        return first == null ? "" : first;
    }
}
