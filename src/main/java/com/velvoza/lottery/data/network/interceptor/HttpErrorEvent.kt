package com.velvoza.lottery.data.network.interceptor

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide bus for HTTP failures raised inside the network layer.
 */
class HttpErrorEvent {

    enum class Type {
        UNAUTHORIZED,
        SERVER_ERROR,
        MAINTENANCE
    }

    class Event(private val message: String, val type: Type)

    companion object {
        /**
         * PublishSubject keeps no history: subscribers only see events emitted after they
         * subscribe. Serialized, as several OkHttp threads may emit at once.
         */
        private val eventSubject = PublishSubject.create<Event>().toSerialized()

        fun subscribe(): Observable<Event> {
            return eventSubject
        }

        /**
         * Called from OkHttp threads, so subscribers receive events on those threads unless they
         * observe elsewhere.
         */
        fun emit(event: Event) {
            eventSubject.onNext(event)
        }
    }
}
