/*
 * Fixed set of SDK steps that ExCollector prints by name when it logs an error.
 */
package com.branedex.ex;

/**
 * The SDK step where an error was caught.
 */
public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
