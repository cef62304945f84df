package com.pelnelio.conet.euboxm.net.bean;

import java.util.ArrayList;
import java.util.List;

/** The image urls a banner shows. */
public class BannerModel {
    public List<String> imgs = new ArrayList<>();
}
