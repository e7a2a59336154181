/*
 * Checked exception declared by process(); it adds no members of its own.
 */
package org.brinefen.cml;

public class CMLException extends Exception {
}
