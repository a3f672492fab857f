/*
 * Each builder call writes its flag into one shared options object, and build() returns that
 * object itself, not a copy.
 */
package com.bugtags.library;

/**
 * Stand-in for the Bugtags SDK in this project: start options, kept but not acted on.
 */
public class BugtagsOptions {

    private boolean trackingLocation;
    private boolean trackingCrashLog;
    private boolean trackingConsoleLog;
    private boolean trackingUserSteps;
    private boolean capturePlus;

    public static class Builder {
        private final BugtagsOptions options = new BugtagsOptions();

        public Builder trackingLocation(boolean track) {
            options.trackingLocation = track;
            return this;
        }

        public Builder trackingCrashLog(boolean track) {
            options.trackingCrashLog = track;
            return this;
        }

        public Builder trackingConsoleLog(boolean track) {
            options.trackingConsoleLog = track;
            return this;
        }

        public Builder trackingUserSteps(boolean track) {
            options.trackingUserSteps = track;
            return this;
        }

        public Builder enableCapturePlus(boolean enable) {
            options.capturePlus = enable;
            return this;
        }

        public BugtagsOptions build() {
            return options;
        }
    }
}
