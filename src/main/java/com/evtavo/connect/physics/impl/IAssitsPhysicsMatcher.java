package com.evtavo.connect.physics.impl;

/** Decides whether a write goes to an assist device instead of the current one. */
public interface IAssitsPhysicsMatcher {
    boolean isMatch(byte[] buffer, int offset, int length);
}
