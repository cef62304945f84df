package com.pelnelio.conet.euboxm.net.bean;

/** ShowAPI's reply envelope. */
public class ShowApiClassResponse<T> {
    public int showapi_res_code;
    public String showapi_res_error;
    public T showapi_res_body;
}
