package com.raldalor.utils;

import java.io.Serializable;

/**
 * The payload of an "IntentActionApiResponse" broadcast, sent as the Serializable extra "data".
 */
public class ResponseModel implements Serializable {

    private String status;
    private String type;

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
