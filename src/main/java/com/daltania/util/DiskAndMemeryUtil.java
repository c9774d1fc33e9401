/*
 * Prints the disk space of each filesystem root and heap memory figures to standard output. Memory
 * is read in two ways: from the platform MemoryMXBean and from Runtime. Nothing is returned, and
 * every figure is converted with integer division, so fractions are dropped.
 */
package com.daltania.util;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;

public class DiskAndMemeryUtil {

    private DiskAndMemeryUtil() {
    }

    public static void disk() {
        System.out.println("disk():");
        File[] root = File.listRoots();
        for (File file : root) {
            System.out.println(file.getPath()+"信息如下:");
            // Integer division truncates, so 1.9 GB free prints as 1G.
            System.out.println("空闲未使用 = " + file.getFreeSpace() / 1024 / 1024 / 1024 + "G");
            System.out.println("已经使用 = " + (file.getTotalSpace() - file.getFreeSpace()) /1024 / 1024 / 1024 + "G");
            System.out.println("总容量 = "  + file.getTotalSpace() /1024 / 1024/ 1024 + "G");
            System.out.println();
        }
    }

    /**
     * 通过 MemoryMXBean 打印堆内存信息
     */
    public static void memery1() {
        System.out.println("memery1() MemoryMXBean:");
        MemoryMXBean mem = ManagementFactory.getMemoryMXBean();  
        MemoryUsage aMax = mem.getHeapMemoryUsage();  
        // The initial heap size is printed under the TotalMemory label.
        long init = aMax.getInit();
        // MemoryUsage.getMax returns -1 when no maximum is defined, which prints as 0M after the
        // divisions.
        long max = aMax.getMax();
        long used = aMax.getUsed();
        // Committed size minus used.
        long proper = aMax.getCommitted() - used;
        System.out.println("TotalMemory=" + init / 1024 / 1024 + "M");
        System.out.println("FreeMemory=" + proper / 1024 / 1024 + "M");
        System.out.println("MaxMemory=" + max / 1024 / 1024 + "M");
        System.out.println("UsedMemory=" + used / 1024 / 1024 + "M");
        System.out.println();
    }
    
    /**
     * 通过 Runtime 打印内存信息
     */
    public static void memery2() {
        System.out.println("memery2() Runtime.getRuntime():");
        System.out.println("TotalMemory=" + Runtime.getRuntime().totalMemory() / 1024 / 1024 + "M");
        System.out.println("FreeMemory=" + Runtime.getRuntime().freeMemory() / 1024 / 1024 + "M");
        System.out.println("MaxMemory=" + Runtime.getRuntime().maxMemory() / 1024 / 1024 + "M");
        // Each Runtime call reads a fresh value, so the used figure may not equal the printed
        // total minus the printed free exactly.
        System.out.println("UsedMemory=" + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024 / 1024 + "M");
        System.out.println();
    }

}
