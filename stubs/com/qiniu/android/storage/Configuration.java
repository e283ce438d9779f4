// Stand-in for the Qiniu storage SDK, which no registry serves: upload settings, only held.
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

public class Configuration {
    private Configuration() {
    }

    public static class Builder {
        /**
         * Every setting is dropped and build returns an empty Configuration, while the real SDK
         * applies them.
         */
        public Builder zone(FixedZone zone) {
            return this;
        }

        public Builder chunkSize(int size) {
            return this;
        }

        public Builder putThreshold(int size) {
            return this;
        }

        public Builder connectTimeout(int seconds) {
            return this;
        }

        public Builder responseTimeout(int seconds) {
            return this;
        }

        public Builder useHttps(boolean https) {
            return this;
        }

        public Builder recorder(FileRecorder recorder, KeyGenerator keyGenerator) {
            return this;
        }

        public Configuration build() {
            return new Configuration();
        }
    }
}
