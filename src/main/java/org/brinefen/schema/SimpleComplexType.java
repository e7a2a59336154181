package org.brinefen.schema;

import java.util.Hashtable;

import uk.co.demon.ursus.dom.pmr.PMRDOMUtil;

/**
 * A named type's entry in the type table, bound to its schema element.
 */
public class SimpleComplexType {
	// named types by name
	public static Hashtable typeTable = new Hashtable();

	/**
	 * Null until setSchemaBase is called.
	 */
	SchemaBaseImpl schemaBase;

	public void setSchemaBase(SchemaBaseImpl schemaBase) {
		this.schemaBase = schemaBase;
	}

	public RestrictionImpl getRestriction() {
		// The cast holds because SchemaDocument.createElement builds every xsd:restriction as
		// RestrictionImpl.
		return (RestrictionImpl) PMRDOMUtil.getFirstChildWithElementName(schemaBase, "xsd:restriction");
	}

	public ExtensionImpl getExtension() {
		return (ExtensionImpl) PMRDOMUtil.getFirstChildWithElementName(schemaBase, "xsd:extension");
	}
}
