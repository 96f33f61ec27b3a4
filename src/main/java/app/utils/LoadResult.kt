package app.utils

/**
 * The outcome of an ad load: the ad, or why there is none.
 */
sealed class LoadResult<out T> {
    class Success<out T>(val value: T) : LoadResult<T>()
    class Failure(val error: Exception) : LoadResult<Nothing>()
}

/**
 * Gives null for a Success and the stored error for a Failure.
 */
fun LoadResult<*>.exceptionOrNull(): Exception? = (this as? LoadResult.Failure)?.error
