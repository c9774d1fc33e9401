package com.evtavo.connect.physics.downloadbin.util;

/** Hands out the command builder and the answer checker. */
public class MyFactory {
    public static OrderMontage creatorForOrderMontage() {
        return new OrderMontage();
    }

    public static Analysis creatorForAnalysis() {
        return new Analysis();
    }
}
