/*
 * Element class for xsd:annotation; the no-argument form serves as a prototype whose tag name
 * SchemaDocument matches.
 */
package org.brinefen.schema;

import org.brinefen.cml.AbstractCMLDocument;

public class AnnotationImpl extends SchemaBaseImpl {
	
	protected AnnotationImpl() {
	}
	
	protected AnnotationImpl(AbstractCMLDocument doc) {
		super("xsd:annotation", doc);
	}
	
	public String getClassTagName() {
		return "xsd:annotation";
	}
}
