package app.network

import httpchain.RealChain
import okhttp3.Interceptor
import okhttp3.Response

object ChainInterceptor : Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {

        val realChain = chain as RealChain

        // proceed on a copy of the chain that carries the exchange opened for this call
        return realChain.copy(exchange = realChain.call().initExchange(realChain))
            .proceed(realChain.currentRequest())
    }
}
