/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelnelio.conet.euboxm.ui.web;

public class dtes {}
