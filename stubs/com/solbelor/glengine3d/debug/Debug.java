// Stand-in for the engine's Debug (the maker's engine is not in the source): log switches and
// log lines, printed to standard output.
package com.solbelor.glengine3d.debug;

public class Debug {
    public static boolean debugMode = false;
    public static boolean printFPS = false;

    public static void err(String msg) {
        if (debugMode) {
            System.out.println("E/engine: " + msg);
        }
    }

    public static void print(String msg) {
        if (debugMode) {
            System.out.println("I/engine: " + msg);
        }
    }
}
