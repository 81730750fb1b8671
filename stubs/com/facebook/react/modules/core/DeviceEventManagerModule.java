// Stand-in for React Native's com.facebook.react.modules.core.DeviceEventManagerModule (the React
// Native SDK is not available here and its JS engine cannot run). Its RCTDeviceEventEmitter, which
// native code gets from ReactApplicationContext.getJSModule, sends events to JS listeners; here it
// records each event in a list that can be read.
package com.facebook.react.modules.core;

import java.util.ArrayList;
import java.util.List;

public class DeviceEventManagerModule {

    public static class RCTDeviceEventEmitter {

        private final List<Event> mEvents = new ArrayList<>();

        public void emit(String eventName, Object data) {
            synchronized (mEvents) {
                mEvents.add(new Event(eventName, data));
            }
        }

        /**
         * The events emitted so far, oldest first.
         */
        public List<Event> getEmittedEvents() {
            synchronized (mEvents) {
                return new ArrayList<>(mEvents);
            }
        }
    }

    public static class Event {
        public final String name;
        public final Object data;

        Event(String name, Object data) {
            this.name = name;
            this.data = data;
        }
    }
}
