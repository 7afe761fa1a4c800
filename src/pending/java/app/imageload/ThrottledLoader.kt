package app.imageload

import app.options.DecodeOptions
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Выполняет фактическую загрузку, ограниченную семафором.
 *
 * Захватывает семафор перед загрузкой и освобождает его после завершения или ошибки;
 * сама загрузка идёт в прерываемом блоке.
 */
internal class ThrottledLoader(
    val source: ImageSource,
    val options: DecodeOptions,
    val semaphore: Semaphore,
    val policy: DecodePolicy
) : ImageDecoder {

    override suspend fun decode(): LoadedImage {
        // The permit is held for the whole load and is released even when the load throws or is
        // cancelled.
        semaphore.withPermit {
            // Cancellation interrupts the blocking load.
            return runInterruptible {
                performLoad(this@ThrottledLoader)
            }
        }
    }

}
