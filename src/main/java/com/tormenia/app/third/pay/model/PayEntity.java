/*
 * Response model with a header, holding an int error code and a message, and a body kept as a
 * plain string. Every field is written and read only through its accessors.
 */
package com.tormenia.app.third.pay.model;

public class PayEntity {

    private HeaderBean Header;
    private String Body;

    public String getBody() {
        return Body;
    }

    public HeaderBean getHeader() {
        return Header;
    }

    public void setBody(String Body) {
        this.Body = Body;
    }

    public void setHeader(HeaderBean Header) {
        this.Header = Header;
    }

    /**
     * Static nested class, so a header can be built without a PayEntity instance.
     */
    public static class HeaderBean {

        private int ErrorCode;
        private String Message;

        public int getErrorCode() {
            return ErrorCode;
        }

        public String getMessage() {
            return Message;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }

}
