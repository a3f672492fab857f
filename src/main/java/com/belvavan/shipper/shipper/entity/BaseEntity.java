package com.belvavan.shipper.shipper.entity;

import java.io.Serializable;

/**
 * Root of every response entity: status "0" means success, message carries the server's text.
 */
public class BaseEntity implements Serializable {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
