package com.evtavo.connect.physics.impl;

/** An extra link (such as a TPMS gun) that takes the writes its matcher accepts. */
public interface IAssitsPhysics {
    IAssitsPhysicsMatcher getAssitsPhysicsMatcher();

    void setAssitsPhysicsMatcher(IAssitsPhysicsMatcher matcher);

    IPhysics getPhysics();
}
