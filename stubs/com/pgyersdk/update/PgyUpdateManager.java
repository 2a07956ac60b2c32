/*
 * Stand-in for the Pgyer SDK's update check (com.pgyersdk), which no registry serves: the
 * Pgyer update service is not part of this build, so registering checks nothing.
 */
package com.pgyersdk.update;

public class PgyUpdateManager {

    public static class Builder {
        private boolean forced;
        private boolean userCanRetry;

        public Builder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            this.userCanRetry = userCanRetry;
            return this;
        }

        public void register() {
        }
    }
}
