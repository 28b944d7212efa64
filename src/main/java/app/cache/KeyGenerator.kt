/*
 * Turns a value plus request options into a cache-key string.
 */
package app.cache

import coil.request.Options

interface KeyGenerator <T> {
        fun generateKey(value:T, provider: Options):String
    }
