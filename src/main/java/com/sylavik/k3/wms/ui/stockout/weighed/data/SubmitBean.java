/*
 * Holds a status code, a message and a nested SubmitData as public fields; SubmitData carries
 * success and full flags plus its own message. Both toString methods print these fields.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.data;

public class SubmitBean {

        public int status;
        public String message;

        public SubmitData data;

        @Override
        public String toString() {
                return "SubmitBean{" +
                        "Status=" + status  +
                        ", Message='" + message + '\'' +
                        ", data=" + data +
                        '}';
        }

        /**
         * Because this is a non-static inner class, each SubmitData needs an enclosing SubmitBean
         * instance before it can be created.
         */
        public class SubmitData{
                public boolean success;
                public boolean full;

                public String message;

                @Override
                public String toString() {
                        return "Data{" +
                                "IsSuccess=" + success +
                                ", IsFull=" + full +
                                ", message=" + message +
                                '}';
                }
        }


}
