package com.renrirex.model.response;

/**
 * Request body that uploads the device's push client id.
 */
public class ClientBody {
    private String clientId;

    public ClientBody(String clientId) {
        this.clientId = clientId;
    }
}
