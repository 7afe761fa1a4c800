package app.screens.callbacks

import app.lambdas.TimedMessage
import app.nodes.TaskExecutor

/**
 * Singly linked history with the newest entry at head, trimmed once the pushed text exceeds
 * maxLength characters.
 */
class TextHistory {

    var head: TaskExecutor? = null
    var tail: TaskExecutor? = null
    var totalLength: Int = 0
    var lastTime: Long? = null
    var forceNext: Boolean = false
    val maxLength: Int = 100000

    fun pushText(entry: TimedMessage) {
        forceNext = false
        val currentNode = head
        // Pushing the entry already at head changes nothing.
        if (entry == currentNode?.value) {
            return
        }
        val currentText = entry.message.text
        val nodeText = (head?.value as TimedMessage?)?.message?.text
        // Same text as head: the head entry is replaced in place, with no new node and no added
        // length.
        if (currentText == nodeText) {
            head?.value = entry
            return
        }
        val currentHead = head
        val newNode = TaskExecutor(6, currentHead, entry)
        head = newNode
        tail = null
        totalLength += entry.message.text.length
        if (totalLength > maxLength) {
            // Drop the oldest node once the stored text grows too large
            var lastNode = head
            // A lone node is never dropped.
            if (lastNode?.next == null) {
                return
            }
            // Stops at the second-to-last node so the last can be unlinked.
            while (true) {
                val nodeNext = lastNode?.next as TaskExecutor?
                if (nodeNext?.next == null) {
                    break
                }
                lastNode = lastNode?.next as TaskExecutor?
            }
            if (lastNode != null) {
                val dropped = lastNode.next as TaskExecutor?
                totalLength -= (dropped?.value as TimedMessage?)?.message?.text?.length ?: 0
                lastNode.next = null
            }
        }
    }

    companion object {
        @JvmStatic
        fun updateThrottled(history: TextHistory, entry: TimedMessage) {
            val currentTime = System.currentTimeMillis()
            if (!history.forceNext) {
                val nodeTime = history.lastTime
                val safeTime = nodeTime ?: 0L
                // Without forceNext, a push within 5000 ms of the last one is skipped. A null
                // lastTime counts as 0.
                if (currentTime <= safeTime + 5000) {
                    return
                }
            }
            // Updated even when pushText then ignores the entry as a duplicate.
            history.lastTime = currentTime
            history.pushText(entry)
        }
    }
}
