package com.pelnelio.conet.euboxm.net.bean;

import java.util.List;

/** The body of ShowAPI's lottery-kind reply. */
public class ClassBeanShowApi {
    private List<ClassBean> result;

    public List<ClassBean> getResult() {
        return result;
    }
}
