/*
 * Base of the schema element classes: each parsed element of a schema document becomes this class
 * or a subclass, and the tree is walked recursively. process visits child schema elements
 * depth-first. outputWiki writes each element's tag line, then its children and text. outputOObj
 * writes each element's own part through outputOObj0, which is empty here, before its children.
 * contentIndent is one static counter shared by all instances, so a change made through one
 * element is seen by every other.
 */
package org.brinefen.schema;

import java.io.IOException;
import java.io.Writer;

import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.brinefen.cml.AbstractCMLDocument;
import org.brinefen.cml.CMLException;

/**
 * An element of a schema document; the subclasses handle particular xsd: elements.
 */
public class SchemaBaseImpl extends ElementImpl {

	/** wiki heading openers and closers, by level */
	public static final String[] WIKI_HA = {"= ", "== ", "=== ", "==== ", "===== ", "====== "};
	/**
	 * Entry i pairs with WIKI_HA[i], so index 0 wraps a title as = title =.
	 */
	public static final String[] WIKI_HB = {" =", " ==", " ===", " ====", " =====", " ======"};

	// the heading level shared by all elements
	static int contentIndent = 0;

	protected SchemaBaseImpl() {
	}

	protected SchemaBaseImpl(String tagName, AbstractCMLDocument doc) {
		super(doc, tagName);
	}

	public String getClassTagName() {
		return getTagName();
	}

	public SchemaDocument getSchemaDocument() {
		return (SchemaDocument) getOwnerDocument();
	}

	/**
	 * Depth-first over child schema elements only; text and plain DOM nodes are skipped.
	 */
	public void process() throws CMLException {
		NodeList nl = this.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i) instanceof SchemaBaseImpl) {
				((SchemaBaseImpl) nl.item(i)).process();
			}
		}
	}

	/**
	 * Adds delta to the shared counter and returns the new value, so a delta of 0 only reads it;
	 * from 0, calls with 1 then -1 return 1 then 0.
	 */
	public int getContentIndent(int delta) {
		contentIndent += delta;
		return contentIndent;
	}

	public int getMinOccurs() {
		return getOccurs("minOccurs");
	}

	public int getMaxOccurs() {
		return getOccurs("maxOccurs");
	}

	// 1 when absent, -1 for unbounded
	int getOccurs(String attName) {
		String s = this.getAttribute(attName);
		if (s.equals("")) {
			return 1;
		}
		// Example: "unbounded" gives -1 and "3" gives 3; any other non-numeric text makes parseInt
		// throw NumberFormatException.
		return s.equals("unbounded") ? -1 : Integer.parseInt(s);
	}

	/**
	 * Takes the values as given: (0, -1) gives 0..* and (1, 3) gives 1..3.
	 */
	public String getMinMaxString(int min, int max) {
		return min+".."+((max == -1) ? "*" : ""+max);
	}

	public void writeSpaces(Writer w, int n) throws IOException {
		for (int i = 0; i < n; i++) {
			w.write(" ");
		}
	}

	/** the wiki page name: Cml and the name with its first letter upper-cased */
	public String getCmlWikiString(String name) {
		// Without this guard substring(0, 1) would throw on an empty name; otherwise unitsType
		// becomes CmlUnitsType.
		if (name.length() == 0) {
			return "Cml";
		}
		return "Cml"+name.substring(0, 1).toUpperCase()+name.substring(1);
	}

	public void outputWiki(Writer w) throws IOException {
		outputWiki0(w);
	}

	/**
	 * Children are taken in document order and each child schema element writes through its own
	 * outputWiki, so a subclass that overrides it controls its whole subtree; text is written
	 * verbatim.
	 */
	public void outputWiki0(Writer w) throws IOException {
		writeTag(w);
		NodeList nl = this.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			Node node = nl.item(i);
			if (node instanceof SchemaBaseImpl) {
				((SchemaBaseImpl) node).outputWiki(w);
			} else if (node instanceof Text) {
				w.write(node.getNodeValue());
			}
		}
	}

	/**
	 * Pre-order: this element's own part first, then each child schema element recursively; text
	 * children are not written.
	 */
	public void outputOObj(Writer w) throws IOException {
		outputOObj0(w);
		NodeList nl = this.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i) instanceof SchemaBaseImpl) {
				((SchemaBaseImpl) nl.item(i)).outputOObj(w);
			}
		}
	}

	/**
	 * Empty hook for subclasses that write their own part of the object dump.
	 */
	public void outputOObj0(Writer w) throws IOException {
	}

	/** writes the tag and attributes of this element and of its child elements */
	public void debug(Writer w) throws IOException {
		// Goes only one level down, so grandchildren are not written.
		writeTag(w);
		NodeList nl = this.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i) instanceof SchemaBaseImpl) {
				((SchemaBaseImpl) nl.item(i)).writeTag(w);
			}
		}
	}

	// one line: the tag and its attributes
	void writeTag(Writer w) throws IOException {
		// The newline at both ends leaves a blank line between consecutive tags; attributes follow
		// the order of the NamedNodeMap.
		w.write("\n"+getTagName());
		NamedNodeMap atts = this.getAttributes();
		for (int i = 0; i < atts.getLength(); i++) {
			w.write(" "+atts.item(i).getNodeName()+"="+atts.item(i).getNodeValue());
		}
		w.write("\n");
	}
}
