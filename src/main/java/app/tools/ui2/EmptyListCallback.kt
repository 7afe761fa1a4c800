package app.tools.ui2

/**
 * Пустой обработчик списка.
 * Синглтон: один экземпляр на весь процесс.
 */
private object EmptyListCallback {
    /**
     * Ignores whatever list it receives; every caller shares this one lambda.
     */
    val instance: (List<Any?>) -> Unit = { }
}
