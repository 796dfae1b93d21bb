package com.ixrevan.sns.internal.features.data.repository.dynamic

/**
 * What a [DataKeeper] holds: nothing yet, a fresh value, or the error of the last update beside
 * the value held before it. Only a success is valid.
 */
sealed class DataState<T> {
    abstract val value: T?

    class Empty<T> : DataState<T>() {
        override val value: T? = null
    }

    data class Success<T>(override val value: T) : DataState<T>()

    data class Error<T>(override val value: T?, val error: Throwable) : DataState<T>()

    fun isValid(): Boolean = this is Success

    fun getOrNull(): T? = value

    fun getOrThrow(): T = when (this) {
        is Success -> value
        is Error -> throw error
        is Empty -> throw IllegalStateException("No data")
    }

    companion object {
        fun <T> success(value: T): DataState<T> = Success(value)

        fun <T> error(value: T?, error: Throwable): DataState<T> = Error(value, error)
    }
}
