/*
 * Declares the Android permission name string for interacting across users, in a nested permission
 * class.
 */
package com.brivevel.pmsg.bj;

/**
 * 权限申明
 */
public final class Manifest {
    public final static class permission{
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}
