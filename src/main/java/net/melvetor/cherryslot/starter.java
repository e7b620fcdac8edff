/*
 * Holds only a process-globals initialiser that sets nothing.
 */
package net.melvetor.cherryslot;

// The process's service module: it holds no process globals of its own.
public class starter {
public static String  _process_globals() throws Exception{
return "";
}
}
