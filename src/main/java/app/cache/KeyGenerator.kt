package app.cache

import p5.l_2

interface KeyGenerator <T> {
        fun generateKey(value:T, provider: l_2):String
    }
