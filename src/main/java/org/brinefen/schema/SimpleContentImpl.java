/*
 * Models xsd:simpleContent, finding the base type name through its xsd:restriction or
 * xsd:extension child. Its wiki output delegates to each child schema element. The child lookups
 * are redone on every call, and their results are kept in fields.
 */
package org.brinefen.schema;

import java.io.IOException;
import java.io.Writer;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.brinefen.cml.AbstractCMLDocument;

import uk.co.demon.ursus.dom.pmr.PMRDOMUtil;

public class SimpleContentImpl extends SchemaBaseImpl {
	/**
	 * Each holds the result of the last lookup, which is null when no such child exists.
	 */
	ExtensionImpl extension;
	RestrictionImpl restriction;
	String base;
	
	protected SimpleContentImpl() {
	}
	
	protected SimpleContentImpl(AbstractCMLDocument doc) {
		super("xsd:simpleContent", doc);
	}
	
	public String getClassTagName() {
		return "xsd:simpleContent";
	}

	public ExtensionImpl getExtension() {
		this.extension = (ExtensionImpl) 
			PMRDOMUtil.getFirstChildWithElementName(this, "xsd:extension");
		return extension;
	}
	
	public RestrictionImpl getRestriction() {
		this.restriction = (RestrictionImpl) 
			PMRDOMUtil.getFirstChildWithElementName(this, "xsd:restriction");
		return restriction;
	}

	/**
	 * Extension is checked after restriction, so if both children exist the extension's base wins.
	 * If neither exists, the previously stored base is returned unchanged.
	 */
	public String getBase() {
		getRestriction();
		getExtension();
		if (restriction != null) {
			base = this.restriction.getAttribute("base");
		}
		if (extension != null) {
			base = this.extension.getAttribute("base");
		}
		return base;
	}

    /**
     * Only refreshes the base field; nothing is written.
     */
    public void outputOObj0(Writer w) throws IOException {
    	base = this.getBase();
    }
	
    public void outputWiki0(Writer w) throws IOException {
    	this.getContentIndent(0);
    	NodeList nl = this.getChildNodes();
    	for (int i = 0; i < nl.getLength(); i++) {
			Node node = nl.item(i);
			// Non-schema nodes, such as whitespace text, are written as a marker naming their
			// class.
			if (node instanceof SchemaBaseImpl) {
				((SchemaBaseImpl) node).outputWiki(w);
			} else {
				w.write("//**********unsupported**********"+node.getClass()+"++++++++++++");
			}
		}
    }
	
    
}
