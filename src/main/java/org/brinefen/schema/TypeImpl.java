/*
 * A minimal schema element for a "type" tag that only supplies its tag name to the base class.
 */
package org.brinefen.schema;

import org.brinefen.cml.AbstractCMLDocument;

public class TypeImpl extends SchemaBaseImpl {
	
	protected TypeImpl() {
	}
	
	protected TypeImpl(AbstractCMLDocument doc) {
		super("type", doc);
	}
	
	public String getClassTagName() {
		return "type";
	}
	

}
