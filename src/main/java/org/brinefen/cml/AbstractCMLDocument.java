/*
 * Abstract Xerces DOM document that the schema document extends; it adds nothing.
 */
package org.brinefen.cml;

import org.apache.xerces.dom.DocumentImpl;

public abstract class AbstractCMLDocument extends DocumentImpl {
}
