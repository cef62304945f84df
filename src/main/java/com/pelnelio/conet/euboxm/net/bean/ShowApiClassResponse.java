package com.pelnelio.conet.euboxm.net.bean;

/** ShowAPI's reply envelope. */
public class ShowApiClassResponse<T> {
    public T showapi_res_body;
}
