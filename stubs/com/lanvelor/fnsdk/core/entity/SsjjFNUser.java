/*
 * Stand-in for the platform SDK (a sign-in and platform service, not rebuilt): only what the
 * game calls, doing the plain work described in the README.
 */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNUser {
    public String name;
    public String uid;
    public String ext;
}
