// Stand-in for the Audience Network's Ad interface, with the load configuration its ads build.
package com.facebook.ads;

public interface Ad {

    // What buildLoadAdConfig().withAdListener(..).build() gives: the listener to answer.
    final class LoadConfig<L extends AdListener> {
        L listener;

        public LoadConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return this;
        }
    }
}
