/*
 * Reads a schema file with Xerces into a document of this class, so every element the parser
 * creates goes through createElement and becomes a schema class chosen by tag name. read removes
 * whitespace-only text, then runs process from the root before it returns. main then dumps the
 * object view to standard output or writes wiki output into a directory. It sets wikiDir first so
 * that elements can find the directory.
 */
package org.brinefen.schema;

import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.brinefen.cml.AbstractCMLDocument;

/**
 * A schema read into a DOM whose elements are the schema classes; the start of the program.
 */
public class SchemaDocument extends AbstractCMLDocument {

	// prototypes of the schema classes, matched on getClassTagName()
	static SchemaBaseImpl[] prototypes = {
		new AnnotationImpl(), new ExtensionImpl(), new RestrictionImpl(), new SequenceImpl(),
		new SimpleContentImpl(), new SimpleTypeImpl(), new TypeImpl(), new UnionImpl(),
	};

	/**
	 * Null until main is given a wiki directory.
	 */
	String wikiDir;

	public String getWikiDir() {
		return wikiDir;
	}

	/**
	 * Linear search of the prototypes; the first whose tag name equals tagName is instantiated by
	 * reflection through its one-argument document constructor.
	 */
	public Element createElement(String tagName) {
		for (int i = 0; i < prototypes.length; i++) {
			if (prototypes[i].getClassTagName().equals(tagName)) {
				try {
					return prototypes[i].getClass()
						.getDeclaredConstructor(AbstractCMLDocument.class).newInstance(this);
				} catch (Exception e) {
					// A subclass without that constructor fails here at parse time as an unchecked
					// exception.
					throw new RuntimeException(e);
				}
			}
		}
		// Tags with no matching prototype still become SchemaBaseImpl, so the casts to it
		// elsewhere hold for every element.
		return new SchemaBaseImpl(tagName, this);
	}

	public static SchemaDocument read(String file) throws Exception {
		DOMParser parser = new DOMParser();
		parser.setProperty("http://apache.org/xml/properties/dom/document-class-name",
			SchemaDocument.class.getName());
		// raw xsd: names, as the schema classes compare them
		parser.setFeature("http://xml.org/sax/features/namespaces", false);
		parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
		parser.setFeature("http://apache.org/xml/features/include-comments", false);
		parser.parse(file);
		SchemaDocument doc = (SchemaDocument) parser.getDocument();
		// Done before process so that later walks see only elements and real text.
		removeWhitespace(doc.getDocumentElement());
		((SchemaBaseImpl) doc.getDocumentElement()).process();
		return doc;
	}

	// drops whitespace-only text below node
	static void removeWhitespace(Node node) {
		NodeList nl = node.getChildNodes();
		// Runs backwards so that removing a child does not shift the indexes still to visit.
		for (int i = nl.getLength() - 1; i >= 0; i--) {
			Node child = nl.item(i);
			// The text must be blank after trim; other children are searched recursively.
			if (child instanceof Text && child.getNodeValue().trim().equals("")) {
				node.removeChild(child);
			} else {
				removeWhitespace(child);
			}
		}
	}

	/** SCHEMA.xsd: object dump to standard output; SCHEMA.xsd WIKIDIR: wiki pages */
	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.out.println("usage: SchemaDocument SCHEMA.xsd [WIKIDIR]");
			return;
		}
		SchemaDocument doc = read(args[0]);
		SchemaBaseImpl root = (SchemaBaseImpl) doc.getDocumentElement();
		if (args.length == 1) {
			Writer w = new OutputStreamWriter(System.out);
			root.outputOObj(w);
			w.flush();
		} else {
			doc.wikiDir = args[1];
			// FileWriter throws if the directory does not exist; the top-level page goes into
			// CmlSchemaComponents.
			Writer w = new FileWriter(args[1]+"/CmlSchemaComponents");
			root.outputWiki(w);
			w.close();
		}
	}
}
