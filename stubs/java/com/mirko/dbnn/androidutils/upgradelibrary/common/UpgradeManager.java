/*
 * Stand-in for the upgrade library's UpgradeManager, which no package registry serves: the app only
 * declares a field of this type.
 */
package com.mirko.dbnn.androidutils.upgradelibrary.common;

public class UpgradeManager {
}
