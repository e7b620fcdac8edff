/*
 * Holds only a process-globals initialiser that sets nothing.
 */
package net.melvetor.cherryslot;

// Code module of shared functions: it holds no process globals of its own.
public class funz {
public static String  _process_globals() throws Exception{
return "";
}
}
