package com.melveren.adapter.bean

/**
 * A course item that carries class videos.
 */
interface IClassVideo<T> {
    val videos: MutableList<T>?
}
