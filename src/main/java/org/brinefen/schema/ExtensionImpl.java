/*
 * Element class for xsd:extension; the no-argument form is only a prototype for matching tag
 * names.
 */
package org.brinefen.schema;

import org.brinefen.cml.AbstractCMLDocument;

public class ExtensionImpl extends SchemaBaseImpl {
	
	protected ExtensionImpl() {
	}
	
	protected ExtensionImpl(AbstractCMLDocument doc) {
		super("xsd:extension", doc);
	}
	
	public String getClassTagName() {
		return "xsd:extension";
	}
}
